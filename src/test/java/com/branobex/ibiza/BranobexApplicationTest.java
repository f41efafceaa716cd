/*
 * Starts the app from its launcher intent under Robolectric and checks which activity, application
 * and JavaScript runtime come up, and what was handed to that runtime. A second test reads assets
 * directly from AssetCryptImpl.
 */
package com.branobex.ibiza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import org.appcelerator.kroll.KrollRuntime;
import org.appcelerator.kroll.runtime.v8.V8Runtime;
import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BranobexApplicationTest {

	@Test
	public void launchStartsTheApp() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.branobex.ibiza");
		// The launcher class is looked up by its manifest name. asSubclass throws
		// ClassCastException if that component is not an Activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() runs create, start, post-create and resume in order, which is why isResumed
		// holds below.
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();

		assertTrue(activity instanceof BranobexActivity);
		assertTrue(activity.isResumed());
		// TiApplication's static instance is set only in its onCreate, so this also shows the
		// application was created.
		assertTrue(TiApplication.getInstance() instanceof BranobexApplication);
		assertEquals("com.branobex.ibiza", TiApplication.getInstance().getAppInfo().getId());
		assertEquals("7.0.1", TiApplication.getInstance().getAppInfo().getVersion());
		assertTrue(KrollRuntime.getInstance() instanceof V8Runtime);
		// app.js, read through AssetCryptImpl, was handed to the runtime.
		assertEquals("runModule app.js, 416 chars", ShadowLog.getLogsForTag("V8Runtime").get(0).msg);
	}

	@Test
	public void readAssetGivesEachRangeOrNull() {
		AssetCryptImpl crypt = new AssetCryptImpl();
		assertEquals(9600, crypt.readAsset("about.js").length());
		assertEquals(64, crypt.readAsset("_app_props_.json").length());
		// Null for the upper-case name shows that lookups are case-sensitive, while app.js reads
		// as 416 chars above.
		assertNull(crypt.readAsset("APP.JS"));
	}
}
