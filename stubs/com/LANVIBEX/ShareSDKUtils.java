// Stand-in for the ShareSDK web bridge, a social sharing and sign-in service that can't be had here.
package com.LANVIBEX;

import android.util.Log;

public class ShareSDKUtils {
	public void onInit() {
		Log.i("ShareSDKUtils", "sharing initialised");
	}
}
