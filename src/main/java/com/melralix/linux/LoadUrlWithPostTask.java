/*
 * Task that navigates the native browser to strURL with a POST body, target frame name, extra
 * headers and navigation flags, all passed unchanged to loadURLWithPost; it returns true without
 * acting while getMozptr() returns zero.
 */
package com.melralix.linux;

class LoadUrlWithPostTask extends CanvasTask {
	protected int NavConstants;
	protected String strURL;
	protected byte[] POSTData;
	protected String TargetFrameName;
	protected String Headers;

	

	public LoadUrlWithPostTask(final MozillaBrowserCanvas m, int navConstants, String strURL, byte []POSTData, String TargetFrameName, String Headers) {
		super(m);
		this.NavConstants = navConstants;
		this.strURL = strURL;
		// The array reference is stored, so caller changes made before the task runs are what gets
		// sent.
		this.POSTData = POSTData;
		this.TargetFrameName = TargetFrameName;
		this.Headers = Headers;

	}

	public boolean task(TaskContext taskContext) {
		if (canvas.getMozptr() != 0) {
			NativeMozillaLibrary.loadURLWithPost(canvas.getMozptr(), this.NavConstants,this.strURL, this.POSTData, this.TargetFrameName, this.Headers);
			return false;
		}
		return true;
	}
}
