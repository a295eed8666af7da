/*
 * Robolectric tests of the WebViewClient that MainActivity installs, after a full activity setup.
 * One test feeds links through shouldOverrideUrlLoading and checks, for each link, which activity
 * was started for a result and which URL the WebView last loaded. The other checks which page
 * events the client refuses and which it hands to an inner WebViewClient.
 */
package com.LANVIBEX;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.http.SslError;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowLog;

import com.LANVIBEX.zuihaode.MainActivity;
import com.LANVIBEX.zuihaode.R;

@RunWith(RobolectricTestRunner.class)
public class SSDKWebViewClientTest {
	private static final String SHOP = "http://wap.shop.example/";
	private static final String ORDER = "100 #Intent;component=com.LANVIBEX.zuihaode/.OrderidActivity;S.orderid=";
	private MainActivity activity;
	private WebView webview;
	private SSDKWebViewClient client;

	@Before
	public void start() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		webview = activity.findViewById(R.id.webview);
		// The client is read back from the WebView shadow rather than built here, so the tests use
		// the instance MainActivity installed, with its ShareSDKUtils.
		client = (SSDKWebViewClient) shadowOf(webview).getWebViewClient();
	}

	// follows url, which the client must handle itself; gives the request code and intent it started, then the page loaded
	private String follow(String url) {
		assertTrue(client.shouldOverrideUrlLoading(webview, url));
		IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		// A link that starts nothing gives an empty prefix. getLastLoadedUrl keeps the last load
		// even when this link loaded nothing, so a step can end in a URL loaded earlier, as the
		// tel and RichScan checks do with the home URL.
		return (started == null ? "" : started.requestCode + " " + started.intent.toUri(0)) + " " + shadowOf(webview).getLastLoadedUrl();
	}

	@Test
	public void routesLinks() {
		// The coordinates are written straight into the preferences MainActivity fills. The
		// ShopPageByXY and SharkIt checks below expect x=116.4&y=39.9 in place of the link's own
		// x=1&y=1.
		activity.getSharedPreferences("test", Context.MODE_PRIVATE).edit()
				.putString("Longitude", "116.4").putString("Latitude", "39.9").commit();
		String home = SHOP + "?isApp=YES";
		assertEquals(" " + home, follow(SHOP));
		// Request code -1 is what Android records for a plain startActivity, so the dial intent is
		// not started for a result.
		assertEquals("-1 tel:4008001234#Intent;action=android.intent.action.DIAL;end " + home, follow("tel:4008001234"));
		assertEquals("2 #Intent;component=com.LANVIBEX.zuihaode/com.zijunlin.Zxing.Demo.CaptureActivity;end " + home,
				follow(SHOP + "RichScan"));
		// ORDER followed by ";end" means OrderidActivity is started with request code 100 and an
		// empty orderid extra. DingDanDetail instead carries its id, 2016121601, into that extra.
		assertEquals(ORDER + ";end " + SHOP + "User/ShopPageByXY?x=116.4&y=39.9", follow(SHOP + "User/ShopPageByXY?x=1&y=1"));
		assertEquals(ORDER + ";end " + SHOP + "Mall/SharkIt?x=116.4&y=39.9", follow(SHOP + "Mall/SharkIt"));
		assertEquals(ORDER + "2016121601;end " + SHOP + "User/DingDanDetail?id=2016121601",
				follow(SHOP + "User/DingDanDetail?id=2016121601"));
		assertEquals(ORDER + ";end " + SHOP + "Mall/Index", follow(SHOP + "Mall/Index"));
		assertEquals(ORDER + ";end " + SHOP + "Mall/Index", follow("sharesdk://init"));
		// Robolectric clears ShadowLog between tests, so this count covers only this test's run.
		assertEquals(1, ShadowLog.getLogsForTag("ShareSDKUtils").size());
	}

	@Test
	public void pageEventsGoToInnerClientOrAreRefused() {
		Handler handler = new Handler(Looper.getMainLooper());
		// Each message has a target handler, so whichever one the client sends lands on the main
		// looper's queue. hasMessages then shows which of each pair was chosen: cancel 1 and
		// don't-resend 3 must be sent, and continue 2 and resend 4 must not.
		client.onTooManyRedirects(webview, Message.obtain(handler, 1), Message.obtain(handler, 2));
		client.onFormResubmission(webview, Message.obtain(handler, 3), Message.obtain(handler, 4));
		assertTrue(handler.hasMessages(1) && handler.hasMessages(3) && !handler.hasMessages(2) && !handler.hasMessages(4));
		StringBuilder seen = new StringBuilder();
		client.onReceivedSslError(webview, new SslErrorHandler() {
			public void cancel() {
				seen.append("ssl ");
			}
		}, null);
		client.onReceivedHttpAuthRequest(webview, new HttpAuthHandler() {
			public void cancel() {
				seen.append("auth ");
			}
		}, SHOP, "shop");
		client.onPageStarted(webview, "sharesdk://init", null);
		assertEquals(1, ShadowLog.getLogsForTag("ShareSDKUtils").size());

		// Once an inner client is set, the SSL error goes to it instead of being cancelled. That
		// is why the next call can pass a null handler and still append "forwarded" after "ssl
		// auth".
		client.setWebViewClient(new WebViewClient() {
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				seen.append("forwarded");
			}
		});
		client.onReceivedSslError(webview, null, null);
		assertEquals("ssl auth forwarded", seen.toString());
	}
}
