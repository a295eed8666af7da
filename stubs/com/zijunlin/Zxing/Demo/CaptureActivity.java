// Stand-in for the camera QR scanner (a device): finishes at once, scanning nothing.
package com.zijunlin.Zxing.Demo;

import android.app.Activity;
import android.os.Bundle;

public class CaptureActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
