package com.LANVIBEX;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.LANVIBEX.zuihaode.OrderidActivity;
import com.LANVIBEX.zuihaode.R;
import com.zijunlin.Zxing.Demo.CaptureActivity;

public class SSDKWebViewClient extends WebViewClient {
	/**
	 * Request code for the scan screen, kept apart from the 100 used for OrderidActivity so the
	 * hosting Activity's onActivityResult can tell the two results apart.
	 */
	private static final int SCANNING_REQUEST_CODE = 2;
	/**
	 * These share the names and values of WebViewClient's ERROR_* codes, so errorCode in
	 * onReceivedError can be compared against either set.
	 */
	public static final int ERROR_UNKNOWN = -1;
	public static final int ERROR_HOST_LOOKUP = -2;
	public static final int ERROR_UNSUPPORTED_AUTH_SCHEME = -3;
	public static final int ERROR_AUTHENTICATION = -4;
	public static final int ERROR_PROXY_AUTHENTICATION = -5;
	public static final int ERROR_CONNECT = -6;
	public static final int ERROR_IO = -7;
	public static final int ERROR_TIMEOUT = -8;
	public static final int ERROR_REDIRECT_LOOP = -9;
	public static final int ERROR_UNSUPPORTED_SCHEME = -10;
	public static final int ERROR_FAILED_SSL_HANDSHAKE = -11;
	public static final int ERROR_BAD_URL = -12;
	public static final int ERROR_FILE = -13;
	public static final int ERROR_FILE_NOT_FOUND = -14;
	public static final int ERROR_TOO_MANY_REQUESTS = -15;

	private Context context;
	private LayoutInflater inflater;
	private ShareSDKUtils shareSDK;
	/**
	 * Optional delegate; while it is null, each forwarding callback below either does nothing or
	 * uses its own fallback.
	 */
	private WebViewClient wbClient;
	/**
	 * Holds the id parsed from the latest DingDanDetail URL and keeps it between calls.
	 */
	String orderid;

	public SSDKWebViewClient(ShareSDKUtils shareSDK, Context mContext) {
		this.shareSDK = shareSDK;
		this.context = mContext;
		inflater = LayoutInflater.from(context);
	}

	public void setWebViewClient(WebViewClient wbClient) {
		this.wbClient = wbClient;
	}

	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		inflater.inflate(R.layout.activity_main, null);
		// The custom scheme is consumed here and never loaded; OrderidActivity receives an empty
		// order id before onInit runs.
		if (url.startsWith("sharesdk://init")) {

			Intent intent = new Intent();
			intent.putExtra("orderid", "");
			intent.setClass(context, OrderidActivity.class);
			((Activity) context).startActivityForResult(intent, 100);

			shareSDK.onInit();
			return true;
		}
		// Any URL starting with "tel" qualifies; ACTION_DIAL only fills in the dialer and does not
		// place the call.
		if (url.startsWith("tel")) {
			Intent in = new Intent(Intent.ACTION_DIAL,
					Uri.parse(url));
			((Activity) context).startActivity(in);
		} else if (url.contains("RichScan")) {
			Intent intent2 = new Intent();
			intent2.setClass(context, CaptureActivity.class);
			((Activity) context).startActivityForResult(intent2,
					SCANNING_REQUEST_CODE);
		} else if (url.equals("http://wap.shop.example/")) {
			view.loadUrl("http://wap.shop.example/?isApp=YES");
		}else if (url.equals("http://wap.shop.example/User/ShopPageByXY?x=1&y=1")) {
			SharedPreferences sp = context.getSharedPreferences("test",
					Context.MODE_PRIVATE);
			String Longitude = sp.getString("Longitude", "");
			String Latitude = sp.getString("Latitude", "");
			String shopPageUrl = "http://wap.shop.example/User/ShopPageByXY?x="
					+ Longitude + "&y=" + Latitude;
			
			Intent intent = new Intent();
			intent.putExtra("orderid", "");
			intent.setClass(context, OrderidActivity.class);
			((Activity) context).startActivityForResult(intent, 100);
			
			view.loadUrl(shopPageUrl);
		}else if (url.equals("http://wap.shop.example/Mall/SharkIt")) {

			SharedPreferences sp = context.getSharedPreferences("test",
					Context.MODE_PRIVATE);
			String Longitude = sp.getString("Longitude", "");
			String Latitude = sp.getString("Latitude", "");
			String sharkItUrl = "http://wap.shop.example/Mall/SharkIt?x="
					+ Longitude + "&y=" + Latitude;
			Intent intent = new Intent();
			intent.putExtra("orderid", "");
			intent.setClass(context, OrderidActivity.class);
			((Activity) context).startActivityForResult(intent, 100);
			
			view.loadUrl(sharkItUrl);
			
		}else if (url.indexOf("DingDanDetail")>0) {

			// The order id is everything after the first '=': "...DingDanDetail?id=57" gives "57"
			// and "?id=5&t=1" gives "5&t=1"; with no '=', indexOf returns -1, start becomes 0, and
			// the whole URL is taken.
			int start = url.indexOf("=")+1;
		    orderid = url.substring(start);
			Intent intent = new Intent();
			intent.putExtra("orderid", orderid);
			intent.setClass(context, OrderidActivity.class);
			((Activity) context).startActivityForResult(intent, 100);
			
			view.loadUrl(url);
			
		}else {
			Intent intent = new Intent();
			intent.putExtra("orderid", "");
			intent.setClass(context, OrderidActivity.class);
			((Activity) context).startActivityForResult(intent, 100);
			Log.i("SSDKWebViewClient", url);
			view.loadUrl(url);
			return true;
		}
		// Every path returns true, so the WebView never navigates on its own; each branch either
		// calls loadUrl itself or hands off to another Activity.
		return true;
    }

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// The same init URL can also reach onInit through shouldOverrideUrlLoading, so both paths
		// may fire for one navigation.
		if (url.startsWith("sharesdk://init")) {
			shareSDK.onInit();
		} else {
			if (wbClient != null) {
				wbClient.onPageStarted(view, url, favicon);
			}
		}
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		if (wbClient != null) {
			wbClient.onPageFinished(view, url);
		}
	}

	@Override
	public void onLoadResource(WebView view, String url) {
		if (wbClient != null) {
			wbClient.onLoadResource(view, url);
		}
	}

	@Override
	public void onTooManyRedirects(WebView view, Message cancelMsg,
			Message continueMsg) {
		if (wbClient != null) {
			wbClient.onTooManyRedirects(view, cancelMsg, continueMsg);
		} else {
			// With no delegate, the redirect loop is stopped by sending the cancel message.
			cancelMsg.sendToTarget();
		}
	}

	@Override
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		if (wbClient != null) {
			wbClient.onReceivedError(view, errorCode, description, failingUrl);
		}
	}

	@Override
	public void onFormResubmission(WebView view, Message dontResend,
			Message resend) {
		if (wbClient != null) {
			wbClient.onFormResubmission(view, dontResend, resend);
		} else {
			// With no delegate, the form data is never posted a second time.
			dontResend.sendToTarget();
		}
	}

	@Override
	public void doUpdateVisitedHistory(WebView view, String url,
			boolean isReload) {
		if (wbClient != null) {
			wbClient.doUpdateVisitedHistory(view, url, isReload);
		}
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler,
			SslError error) {
		if (wbClient != null) {
			wbClient.onReceivedSslError(view, handler, error);
		} else {
			// With no delegate, the load that raised the SSL error is aborted.
			handler.cancel();
		}
	}

	@Override
	public void onReceivedHttpAuthRequest(WebView view,
			HttpAuthHandler handler, String host, String realm) {
		if (wbClient != null) {
			wbClient.onReceivedHttpAuthRequest(view, handler, host, realm);
		} else {
			handler.cancel();
		}
	}

	@Override
	public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
		if (wbClient != null) {
			return wbClient.shouldOverrideKeyEvent(view, event);
		}
		// Returning false leaves every key event to the WebView.
		return false;
	}

	@Override
	public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
		if (wbClient != null) {
			wbClient.onUnhandledKeyEvent(view, event);
		}
	}

	@Override
	public void onScaleChanged(WebView view, float oldScale, float newScale) {
		if (wbClient != null) {
			wbClient.onScaleChanged(view, oldScale, newScale);
		}
	}
}
