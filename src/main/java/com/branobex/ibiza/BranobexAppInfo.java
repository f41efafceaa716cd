/*
 * Supplies fixed application metadata to the Titanium framework through ITiAppInfo, with every
 * getter returning a hard-coded constant. BranobexApplication creates one instance in onCreate and
 * hands it to the framework.
 */
package com.branobex.ibiza;

import org.appcelerator.titanium.ITiAppInfo;
import org.appcelerator.titanium.TiApplication;

public final class BranobexAppInfo implements ITiAppInfo {

	private static final String LCAT = "AppInfo";

	/**
	 * The TiApplication argument is neither stored nor used, so instances hold no state and can be
	 * built at any time.
	 */
	public BranobexAppInfo(TiApplication app) {}

	@Override
	public String getDeployType() {
		return "production";
	}

	@Override
	public String getId() {
		return "com.branobex.ibiza";
	}

	@Override
	public String getName() {
		return "branobex";
	}

	@Override
	public String getVersion() {
		return "7.0.1";
	}

	@Override
	public String getPublisher() {
		return "sample publisher";
	}

	@Override
	public String getUrl() {
		return "http://app.example";
	}

	@Override
	public String getCopyright() {
		return "2015 by sample publisher";
	}

	/**
	 * Returns an empty string rather than null.
	 */
	@Override
	public String getDescription() {
		return "";
	}

	@Override
	public String getIcon() {
		return "appicon.png";
	}

	/**
	 * Fixed at true, so it cannot be switched off at runtime without changing this method.
	 */
	@Override
	public boolean isAnalyticsEnabled() {
		return true;
	}

	@Override
	public String getGUID() {
		return "00000000-0000-0000-0000-000000000000";
	}

	@Override
	public boolean isFullscreen() {
		return false;
	}

	@Override
	public String getBuildType() {
		// Returns an empty string rather than null.
		return "";
	}

}
