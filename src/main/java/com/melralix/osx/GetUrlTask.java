/*
 * Reads the page URL into the result holder, or an empty string when there is no native state. On
 * the event dispatch thread it calls getUrl when the browser type equals a decoded constant and
 * getUrlSafari otherwise, returning after the call if flowFlag was 0. Any other path sends message
 * 1000.
 */
package com.melralix.osx;

class GetUrlTask extends ResultTask
{

	public GetUrlTask(NativeBrowserCanvas nativebrowsercanvas, boolean flag)
	{
		super(nativebrowsercanvas, flag);
	}

	public boolean task()
	{
		// flowFlag is captured before any native call, so both checks below test that earlier
		// value.
		int i = NativeMozillaLibrary.flowFlag;
		if(canvas.getNativeState() == 0)
		{
			setResult("");
			return false;
		}
		if(inEventQueue)
		{
			if(canvas.getBrowserType().equals(decodeString("")))
			{
				NativeMozillaLibrary.getUrl(canvas.getNativeHandle(), result);
				if(i == 0)
					return false;
			}
			NativeMozillaLibrary.getUrlSafari(canvas.getNativeHandle(), result);
			if(i == 0)
				return false;
		}
		canvas.sendMessage(1000, result);
		return false;
	}

	// XOR-decodes a string constant with a five-value rotating key
	private static String decodeString(String s){
		char ac[] = s.toCharArray();
		int j = ac.length;
		for(int i = 0; i < j; i++)
		{
			char c = ac[i];
			int k;
			switch(i % 5)
			{
			case 0: // '\0'
				k = 126;
				break;

			case 1: // '\001'
				k = 123;
				break;

			case 2: // '\002'
				k = 15;
				break;

			case 3: // '\003'
				k = 124;
				break;

			default:
				k = 103;
				break;
			}
			// XOR with the same key restores the character, so this routine reverses itself.
			ac[i] = (char)(c ^ k);
		}

		return new String(ac);
	}
}
