package com.LANVIBEX.zuihaode;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class webserver {

	public String Url = "https://service.shop.example/WechatPay/WechatPay.asmx";
     public String namesoap = "http://tempuri.org/";
     public static String md5key2 = "YOUR_MD5_KEY";
     public String returnstr;
     public int errnum;
     public String errMsg;
     public webserver HQorder(String orderid) {
    	 webserver jgcs = new webserver();
         String serviceUrl = Url;
         SoapObject request = new SoapObject(namesoap, "OrderInfo");
         request.addProperty("encryptstr", orderid);
         SoapSerializationEnvelope Envelope = new SoapSerializationEnvelope(
                 SoapEnvelope.VER11);
         Envelope.bodyOut = request;
         Envelope.dotNet = true;
         HttpTransportSE ht = new HttpTransportSE(serviceUrl);
         SoapPrimitive retsoap;
         try {
              ht.call(namesoap + "OrderInfo", Envelope);
              if (Envelope.getResponse() != null) {
                   retsoap = (SoapPrimitive) Envelope.getResponse();
                   jgcs.returnstr=retsoap.toString();
                   jgcs.errnum=0;
                   System.out.println("ththh58");
              } else {
                   jgcs.errnum=1;
                   jgcs.errMsg="网络错误";
                   System.out.println("err");
              }
          } catch (Exception e) {
               System.out.println(e);
               jgcs.errnum=1;
               jgcs.errMsg="网络错误";
               System.out.println("err"+e);
          }
          return jgcs;
   }
     public webserver HQorderState(String encryptstr) {
    	 webserver jgcs = new webserver();
         String serviceUrl = Url;
         SoapObject request = new SoapObject(namesoap, "OrderStateChange");
         request.addProperty("encryptstr", encryptstr);
         System.out.println("yyyy");
         SoapSerializationEnvelope Envelope = new SoapSerializationEnvelope(
                 SoapEnvelope.VER11);
         Envelope.bodyOut = request;
         Envelope.dotNet = true;
         HttpTransportSE ht = new HttpTransportSE(serviceUrl);
         SoapObject result;
         try {
              System.out.println("ththh55");
              ht.call(namesoap + "OrderStateChange", Envelope);
              System.out.println("ththh56");
              if (Envelope.getResponse() != null) {
                  System.out.println("ththh57");
                  result = (SoapObject) Envelope.getResponse();
                  jgcs.returnstr=result.getProperty(0).toString();
              } else {
                   jgcs.errnum=1;
                   jgcs.errMsg="\u7f03\u6220\u7cb6\u95bf\u6b12\ue1e4";
              }
          } catch (Exception e) {
               System.out.println(e);
               jgcs.errnum=1;
               jgcs.errMsg="\u7f03\u6220\u7cb6\u95bf\u6b12\ue1e4";
          }
          return jgcs;
   }
}
