// Stand-in for the old WeChat SDK (not served): only what AppRegister calls.
package com.tencent.mm.sdk.openapi;

public interface IWXAPI {
	boolean registerApp(String appId);
}
