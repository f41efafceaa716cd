// Stand-in for Titanium's KrollRuntime: holds the one JavaScript runtime and runs modules on it.
package org.appcelerator.kroll;

import android.content.Context;

public abstract class KrollRuntime {

	private static KrollRuntime instance;

	public static void init(Context context, KrollRuntime runtime) {
		instance = runtime;
	}

	public static KrollRuntime getInstance() {
		return instance;
	}

	public abstract void runModule(String source, String filename);
}
