/*
 * SOAP 1.1 client built on ksoap2 for one web service at Url. Each method wraps its argument as an
 * "encryptstr" property of a single operation and makes a blocking HTTP call. It returns a new
 * webserver instance that serves only as a result holder: returnstr carries the response text, and
 * errnum is 1 with errMsg set on failure. Callers should check errnum before reading returnstr.
 * Every exception is caught, including a call made on Android's main thread, and is reported as
 * errnum 1.
 */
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
     /**
      * These three fields are filled on the returned reply object, not on the instance the method
      * was called on.
      */
     public String returnstr;
     public int errnum;
     public String errMsg;
     public webserver HQorder(String orderid) {
    	 webserver reply = new webserver();
         SoapObject request = new SoapObject(namesoap, "OrderInfo");
         request.addProperty("encryptstr", orderid);
         SoapSerializationEnvelope Envelope = new SoapSerializationEnvelope(
                 SoapEnvelope.VER11);
         Envelope.bodyOut = request;
         // Makes ksoap2 format the request body the way .NET ASMX services expect.
         Envelope.dotNet = true;
         HttpTransportSE ht = new HttpTransportSE(Url);
         SoapPrimitive retsoap;
         try {
              ht.call(namesoap + "OrderInfo", Envelope);
              if (Envelope.getResponse() != null) {
                   // The response is expected to be a primitive; any other type raises
                   // ClassCastException, which the catch below turns into errnum 1.
                   retsoap = (SoapPrimitive) Envelope.getResponse();
                   reply.returnstr=retsoap.toString();
                   reply.errnum=0;
                   System.out.println("ththh58");
              } else {
                   reply.errnum=1;
                   reply.errMsg="网络错误";
                   System.out.println("err");
              }
          } catch (Exception e) {
               System.out.println(e);
               reply.errnum=1;
               reply.errMsg="网络错误";
               System.out.println("err"+e);
          }
          return reply;
   }
     /**
      * Same request flow as HQorder, but errnum is never set on success and stays at its default
      * of 0.
      */
     public webserver HQorderState(String encryptstr) {
    	 webserver reply = new webserver();
         SoapObject request = new SoapObject(namesoap, "OrderStateChange");
         request.addProperty("encryptstr", encryptstr);
         System.out.println("yyyy");
         SoapSerializationEnvelope Envelope = new SoapSerializationEnvelope(
                 SoapEnvelope.VER11);
         Envelope.bodyOut = request;
         Envelope.dotNet = true;
         HttpTransportSE ht = new HttpTransportSE(Url);
         SoapObject result;
         try {
              System.out.println("ththh55");
              ht.call(namesoap + "OrderStateChange", Envelope);
              System.out.println("ththh56");
              if (Envelope.getResponse() != null) {
                  System.out.println("ththh57");
                  // Unlike HQorder, the response here must be a complex object; its first property
                  // becomes returnstr, and an empty object throws, which ends in the catch.
                  result = (SoapObject) Envelope.getResponse();
                  reply.returnstr=result.getProperty(0).toString();
              } else {
                   reply.errnum=1;
                   reply.errMsg="\u7f03\u6220\u7cb6\u95bf\u6b12\ue1e4";
              }
          } catch (Exception e) {
               System.out.println(e);
               reply.errnum=1;
               reply.errMsg="\u7f03\u6220\u7cb6\u95bf\u6b12\ue1e4";
          }
          return reply;
   }
}
