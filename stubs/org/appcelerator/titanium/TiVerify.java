// Stand-in for Titanium's TiVerify: decodes nothing, hands back the bytes of the range as they are.
package org.appcelerator.titanium;

import java.util.Arrays;

public final class TiVerify {

	public static byte[] filterDataInRange(byte[] data, int offset, int length) {
		return Arrays.copyOfRange(data, offset, offset + length);
	}
}
