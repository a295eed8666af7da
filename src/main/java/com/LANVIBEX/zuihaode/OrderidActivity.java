/*
 * Starts, shows the orderid layout, and at once returns the received "orderid" extra to its caller
 * as result code 100, then finishes.
 */
package com.LANVIBEX.zuihaode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class OrderidActivity extends Activity {

 private String orderid = "";
 
 @Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  requestWindowFeature(Window.FEATURE_NO_TITLE);
  setContentView(R.layout.orderid);

  Intent intent = this.getIntent();
  Bundle bundle = intent.getExtras();
  
  // getExtras returns null when the intent carries no extras, so callers must always put
  // "orderid", as each launch in SSDKWebViewClient does.
  orderid = bundle.getString("orderid");
  Intent intent2 = new Intent();
  intent2.putExtra("orderid", orderid);
  setResult(100,intent2);
  finish();
 } 

}
