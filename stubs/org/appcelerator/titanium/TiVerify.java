// Stand-in for Titanium's TiVerify: decodes nothing, hands back the bytes of the range as they are.
package org.appcelerator.titanium;

public final class TiVerify {

	public static byte[] filterDataInRange(byte[] data, int offset, int length) {
		byte[] range = new byte[length];
		System.arraycopy(data, offset, range, 0, length);
		return range;
	}
}
