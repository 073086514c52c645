package com.melralix.windows;

class ResultHolder {
	protected final int WAIT_TIME = 10;
	protected Object result;
	protected boolean noResult;

	public ResultHolder() {
		result = null;
		noResult = true;
	}

	public synchronized void set(Object res) {
		if (noResult) {
			result = res;
			noResult = false;
			notify();
		}
	}

	public synchronized Object get() {
		// poll until a result has been set; interruptions do not end the wait
		while (noResult) {
			try {
				wait(WAIT_TIME);
			} catch (InterruptedException e) {
			}
		}

		return result;
	}
}
