/*
 * Base for tasks that hand back a value: getResult blocks, polling the holder, until setResult is
 * first called, and later setResult calls are ignored.
 */
package com.melralix.windows;

abstract class ResultTask extends BrowserTask {
	protected ResultHolder result;
	
	public ResultTask(NativeBrowserCanvas cvs) {
		super(cvs);
		result = new ResultHolder();
	}

	public Object getResult() {
		return result.get();
	}
	
	protected void setResult(Object res) {
		result.set(res);
	}
}
