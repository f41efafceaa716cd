/*
 * Serves script and property assets to the Titanium runtime from one in-memory byte block instead
 * of separate files. A static table maps each asset path to an offset and length inside that
 * block. readAsset looks the path up, passes the slice to TiVerify's filterDataInRange through
 * reflection, and turns the returned bytes into a String. Both static fields are built once when
 * the class loads, and in production deployments an attached debugger ends the process before any
 * lookup.
 */
package com.branobex.ibiza;

import android.os.Debug;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt {

	/**
	 * ISO-8859-1 encodes each char as a single byte, so a Range offset into the string lands on
	 * the same index in this byte array.
	 */
	private static final byte[] assetsBytes = Charset
			.forName("ISO-8859-1")
			.encode(initAssetsBytes())
			.array();

	/**
	 * Built after assetsBytes by declaration order, though neither initializer reads the other.
	 */
	private static final Map<String, Range> assets = initAssets();

	private static String initAssetsBytes() {
		// The packed scripts are not part of this source: a blank block, sized to hold every Range.
		return new String(new char[237712]);
	}

	private static Map<String, Range> initAssets() {
		Map<String, Range> assets = new HashMap<String, Range>();
		// Ranges sit back to back: each offset is the previous offset plus its length, e.g.
		// about.js covers 0 to 9599 and app.js starts at 9600. The last entry, _app_props_.json at
		// 237648 with length 64, ends at 237712, the block size. A new asset must be appended
		// after it and the block grown to match.
		assets.put("about.js", new Range(0, 9600));
		assets.put("app.js", new Range(9600, 416));
		assets.put("contact-main.js", new Range(10016, 4416));
		assets.put("date_util.js", new Range(14432, 4768));
		assets.put("functions.js", new Range(19200, 3728));
		assets.put("js/beaches/beach-map-geo.js", new Range(22928, 4992));
		assets.put("js/beaches/beaches-details.js", new Range(27920, 2144));
		assets.put("js/beaches/beaches-intro.js", new Range(30064, 2752));
		assets.put("js/beaches/beaches-old.js", new Range(32816, 2752));
		assets.put("js/beaches/beaches.js", new Range(35568, 2064));
		assets.put("js/beaches/beachesmap.js", new Range(37632, 3984));
		assets.put("js/beaches/details-beaches-old.js", new Range(41616, 3664));
		assets.put("js/beaches/map-all.js", new Range(45280, 416));
		assets.put("js/beaches/map.js", new Range(45696, 1504));
		assets.put("js/blog/blog-wifi.js", new Range(47200, 3680));
		assets.put("js/blog/blog.js", new Range(50880, 2880));
		assets.put("js/blog/details-blog.js", new Range(53760, 2048));
		assets.put("js/carhire/carhire-intro.js", new Range(55808, 1664));
		assets.put("js/carhire/carhire.js", new Range(57472, 4240));
		assets.put("js/geo/geo-all.js", new Range(61712, 5712));
		assets.put("js/geo/geo-all1.js", new Range(67424, 3680));
		assets.put("js/geo/geo-intro.js", new Range(71104, 4800));
		assets.put("js/geo/geo-section.js", new Range(75904, 5744));
		assets.put("js/geo/geo.js", new Range(81648, 5728));
		assets.put("js/geo/geotest.js", new Range(87376, 608));
		assets.put("js/geo/test.js", new Range(87984, 576));
		assets.put("js/maps/icons.js", new Range(88560, 2704));
		assets.put("js/maps/icontype.js", new Range(91264, 1696));
		assets.put("js/maps/maps-intro.js", new Range(92960, 2112));
		assets.put("js/maps/petrol.js", new Range(95072, 2272));
		assets.put("js/maps/section.js", new Range(97344, 1680));
		assets.put("js/photos/coverflow_photos.js", new Range(99024, 1520));
		assets.put("js/photos/photos-band.js", new Range(100544, 2432));
		assets.put("js/photos/photos-cat.js", new Range(102976, 2768));
		assets.put("js/photos/photos-intro.js", new Range(105744, 1408));
		assets.put("js/photos/photos-year.js", new Range(107152, 2768));
		assets.put("js/radio/no-playing.js", new Range(109920, 4192));
		assets.put("js/radio/nometa.js", new Range(114112, 2112));
		assets.put("js/radio/playing.js", new Range(116224, 4224));
		assets.put("js/radio/radiostations.js", new Range(120448, 3584));
		assets.put("js/radio/stations1.js", new Range(124032, 3664));
		assets.put("js/radio/test.js", new Range(127696, 1200));
		assets.put("js/rest/details-wifi.js", new Range(128896, 3552));
		assets.put("js/rest/rest-intro.js", new Range(132448, 1776));
		assets.put("js/rest/rest-intro1.js", new Range(134224, 2896));
		assets.put("js/rest/rest.js", new Range(137120, 4256));
		assets.put("js/tel/acc-old.js", new Range(141376, 2944));
		assets.put("js/tel/accommodation.js", new Range(144320, 3920));
		assets.put("js/tel/acc_intro.js", new Range(148240, 2464));
		assets.put("js/tel/act_intro.js", new Range(150704, 1952));
		assets.put("js/tel/details.js", new Range(152656, 2816));
		assets.put("js/tel/emergency.js", new Range(155472, 1920));
		assets.put("js/tel/icontype-bak.js", new Range(157392, 800));
		assets.put("js/tel/icontype.js", new Range(158192, 4400));
		assets.put("js/tel/intro.js", new Range(162592, 2384));
		assets.put("js/tel/local.js", new Range(164976, 1952));
		assets.put("js/tel/section.js", new Range(166928, 4384));
		assets.put("js/tel/star.js", new Range(171312, 4448));
		assets.put("js/tel/submenu.js", new Range(175760, 4384));
		assets.put("js/tel/submenu2-old.js", new Range(180144, 2816));
		assets.put("js/tel/submenu2.js", new Range(182960, 4400));
		assets.put("js/towns/details-towns1.js", new Range(187360, 3680));
		assets.put("js/towns/towns-details.js", new Range(191040, 2192));
		assets.put("js/towns/towns-intro.js", new Range(193232, 2112));
		assets.put("js/towns/towns-intro1.js", new Range(195344, 2016));
		assets.put("js/towns/towns.js", new Range(197360, 2128));
		assets.put("js/towns/towns1.js", new Range(199488, 2752));
		assets.put("js/wifi/wifi-intro.js", new Range(202240, 2768));
		assets.put("js/wifi/wifi.js", new Range(205008, 4400));
		assets.put("map-eval.js", new Range(209408, 1376));
		assets.put("map-icontype.js", new Range(210784, 1008));
		assets.put("search.js", new Range(211792, 1328));
		assets.put("searchresult.js", new Range(213120, 6832));
		assets.put("strip_tags.js", new Range(219952, 448));
		assets.put("utcdate.js", new Range(220400, 2192));
		assets.put("weather.js", new Range(222592, 15056));
		assets.put("_app_props_.json", new Range(237648, 64));
		// Returned unmodifiable, so after class load the table can only be read.
		return Collections.unmodifiableMap(assets);
	}

	@Override
	public String readAsset(String path) {
		// Exit when a debugger is attached while running in production mode.
		TiApplication app = TiApplication.getInstance();
		// If no TiApplication instance exists yet, the check is skipped and the asset is still
		// served.
		if (app != null
				&& "production".equals(app.getAppInfo().getDeployType())
				&& Debug.isDebuggerConnected()) {
			Log.e("AssetCryptImpl", "Illegal State. Exit.");
			// System.exit ends the whole process, not just this read, so no caller sees a return
			// value.
			System.exit(1);
		}

		final Range r = assets.get(path);
		// An unknown path yields null rather than an exception, letting the caller treat the asset
		// as absent.
		if (r == null) {
			return null;
		}
		// The full block is passed along with the range, so the slice is cut inside
		// filterDataInRange rather than here.
		final byte[] data = filterDataInRange(assetsBytes, r.offset, r.length);
		// new String(byte[]) decodes with the platform default charset.
		return new String(data);
	}

	// Decodes the given range of the asset data through TiVerify, looked up by reflection.
	@SuppressWarnings("rawtypes")
	private static byte[] filterDataInRange(byte[] data, int offset, int length) {
		byte[] outboundData;
		try {
			// The class is looked up by name on every call, so if it or its method cannot be found
			// the exception is caught below instead of failing at load time.
			Class tiVerifyClass = Class.forName("org.appcelerator.titanium.TiVerify");
			// The parameter types must match exactly: a byte array followed by two ints.
			Method filterDataInRangeMethod = tiVerifyClass.getMethod("filterDataInRange", data.getClass(), int.class, int.class);
			outboundData = (byte[]) filterDataInRangeMethod.invoke(tiVerifyClass, data, offset, length);
		} catch (Exception e) {
			Log.e("AssetCryptImpl", "Unable to load asset data.", e);
			// Any failure gives an empty array, so readAsset returns an empty string, not null,
			// which keeps a decoding error distinct from an unknown path.
			outboundData = new byte[0];
		}
		return outboundData;
	}

	/**
	 * Holds the start index into assetsBytes and the byte count. Neither value is checked against
	 * the block size here.
	 */
	private static class Range {

		int offset;
		int length;

		public Range(int offset, int length) {
			this.offset = offset;
			this.length = length;
		}
	}
}
