/*
 * Robolectric tests of app start-up and two other entry points: MainActivity with a faked network
 * location, OrderidActivity returning its extra, and a WeChat refresh broadcast that must end in a
 * registerApp call on the WeChat stub.
 */
package com.LANVIBEX.zuihaode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import com.LANVIBEX.SSDKWebViewClient;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private final Context app = RuntimeEnvironment.getApplication();

	@Test
	public void startLoadsHomePageThroughSSDKClientAndKeepsLocation() {
		Location location = new Location(LocationManager.NETWORK_PROVIDER);
		location.setLongitude(116.4);
		location.setLatitude(39.9);
		// The fake fix has to be in place before the activity is built, because onCreate reads it
		// once. The doubles are saved through String.valueOf, so 116.4 and 39.9 come back as
		// "116.4 39.9".
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
				.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location);

		WebView webview = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.webview);
		assertTrue(webview.getSettings().getJavaScriptEnabled());
		assertTrue(shadowOf(webview).getWebViewClient() instanceof SSDKWebViewClient);
		assertEquals("http://wap.shop.example/?isApp=YES", shadowOf(webview).getLastLoadedUrl());
		SharedPreferences sp = app.getSharedPreferences("test", Context.MODE_PRIVATE);
		assertEquals("116.4 39.9", sp.getString("Longitude", "") + " " + sp.getString("Latitude", ""));
	}

	@Test
	public void orderidActivityGivesBackItsOrderId() {
		Intent intent = new Intent(app, OrderidActivity.class).putExtra("orderid", "2016121601");
		// OrderidActivity must finish during setup, with result code 100 (the same code
		// SSDKWebViewClientTest expects when the client starts it) and the orderid it was given.
		OrderidActivity activity = Robolectric.buildActivity(OrderidActivity.class, intent).setup().get();
		assertTrue(activity.isFinishing());
		assertEquals(100, shadowOf(activity).getResultCode());
		assertEquals("2016121601", shadowOf(activity).getResultIntent().getStringExtra("orderid"));
	}

	@Test
	public void wechatRefreshBroadcastRegistersApp() {
		app.sendBroadcast(new Intent("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
		// The broadcast is delivered on the main looper, so the looper must be idled before the
		// WXAPI log is read.
		ShadowLooper.idleMainLooper();
		assertEquals("registerApp YOUR_WECHAT_APP_ID", ShadowLog.getLogsForTag("WXAPI").get(0).msg);
	}
}
