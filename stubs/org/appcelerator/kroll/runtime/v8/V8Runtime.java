// Stand-in for Titanium's V8 engine: runs no JavaScript, logs the module's name and length.
package org.appcelerator.kroll.runtime.v8;

import android.util.Log;
import org.appcelerator.kroll.KrollRuntime;

public final class V8Runtime extends KrollRuntime {

	@Override
	public void runModule(String source, String filename) {
		Log.i("V8Runtime", "runModule " + filename + ", " + source.length() + " chars");
	}
}
