/*
 * Holds an integer code together with its message text.
 */
package com.melralix.osx;

class CodeMessagePair {
	int code;
	String message;

	public CodeMessagePair(int code, String message) {
		this.code = code;
		this.message = message;
	}
}
