/*
 * Wraps a byte array reference; getBytes returns the very array passed in, not a copy.
 */
package com.melralix.windows;

class ByteArrayHolder {
	byte[] bytes;
	
	public ByteArrayHolder(byte[] arr) {
		bytes = arr;
	}

	public byte[] getBytes() {
		return bytes;
	}
}
