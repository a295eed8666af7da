/*
 * Sets up a screen whose WebView runs JavaScript and hands its link handling to SSDKWebViewClient,
 * built over a ShareSDKUtils, then loads the shop home page with isApp=YES. Before that load, the
 * network provider's last known longitude and latitude are saved as strings in the private "test"
 * preferences.
 */
package com.LANVIBEX.zuihaode;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.webkit.WebView;

import com.LANVIBEX.SSDKWebViewClient;
import com.LANVIBEX.ShareSDKUtils;

public class MainActivity extends Activity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		WebView webview = findViewById(R.id.webview);
		webview.getSettings().setJavaScriptEnabled(true);
		ShareSDKUtils shareSDK = new ShareSDKUtils();
		webview.setWebViewClient(new SSDKWebViewClient(shareSDK, this));

		savelocation();
		webview.loadUrl("http://wap.shop.example/?isApp=YES");
	}

	// keeps the last known location where SSDKWebViewClient reads it
	private void savelocation() {
		// If there is no last known fix, or location permission is missing (the
		// SecurityException), earlier saved values stay as they were and the page still loads.
		try {
			LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			Location location = lm.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (location != null) {
				getSharedPreferences("test", Context.MODE_PRIVATE).edit()
						.putString("Longitude", String.valueOf(location.getLongitude()))
						.putString("Latitude", String.valueOf(location.getLatitude()))
						.commit();
			}
		} catch (SecurityException e) {
		}
	}
}
