/*
 * Application entry point: after the base TiApplication setup, it installs the fixed metadata, an
 * asset decryptor, the V8-backed Kroll runtime and a stylesheet, then calls postOnCreate.
 */
package com.branobex.ibiza;

import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;
import org.appcelerator.titanium.TiRootActivity;

public final class BranobexApplication extends TiApplication {

	private static final String TAG = "BranobexApplication";

	@Override
	public void onCreate() {
		super.onCreate();

		appInfo = new BranobexAppInfo(this);
		postAppInfo();

		KrollAssetHelper.setAssetCrypt(new AssetCryptImpl());
		KrollRuntime.init(this, new V8Runtime());
		stylesheet = new ApplicationStylesheet();

		postOnCreate();
	}

	/**
	 * Left empty, so custom modules are not verified here.
	 */
	@Override
	public void verifyCustomModules(TiRootActivity tiRootActivity) {
	}
}
