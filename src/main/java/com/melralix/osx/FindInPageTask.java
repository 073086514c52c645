/*
 * Runs a find-in-page search through the canvas's native browser, using the result holder, which
 * is set to Integer 0 when there is no native state. task() fills a three-slot array with the
 * result holder, the search text and the options packed as bit flags. It then calls the native
 * library directly on the event dispatch thread, or sends message 1030. The direct path picks the
 * Safari or the generic entry point by comparing the browser type with a decoded constant.
 */
package com.melralix.osx;

class FindInPageTask extends ResultTask
{

	public FindInPageTask(NativeBrowserCanvas nativebrowsercanvas, boolean flag, String s, boolean flag1, boolean flag2, boolean flag3)
	{
		super(nativebrowsercanvas, flag);
		args = new Object[3];
		text = s;
		matchCase = flag1;
		backwards = flag2;
		wrapAround = flag3;
		// This constructor leaves highlighting off; the other one takes it from its last flag.
		highlight = false;
	}

	public FindInPageTask(NativeBrowserCanvas nativebrowsercanvas, boolean flag, String s, boolean flag1, boolean flag2, boolean flag3, boolean flag4)
	{
		super(nativebrowsercanvas, flag);
		args = new Object[3];
		text = s;
		matchCase = flag1;
		backwards = flag2;
		wrapAround = flag3;
		highlight = flag4;
	}

	public boolean task()
	{
		int i = NativeMozillaLibrary.flowFlag;
		if(canvas.getNativeState() == 0)
		{
			setResult(new Integer(0));
			return false;
		}
		// The slots are refilled on every run, so field changes made after construction are picked
		// up.
		args[0] = result;
		args[1] = text;
		// Bits are matchCase 1, backwards 2, wrapAround 4 and highlight 8; for example, matchCase
		// with wrapAround gives 1 + 4 = 5.
		int j = 0;
		if(matchCase)
			j = 1;
		if(backwards)
			j += 2;
		if(wrapAround)
			j += 4;
		if(highlight)
			j += 8;
		args[2] = new Integer(j);
		if(inEventQueue)
		{
			if(canvas.getBrowserType().equals(decodeString("")))
			{
				NativeMozillaLibrary.findInPageSafari(canvas.getNativeHandle(), args);
				if(i == 0)
					return false;
			}
			// When the Safari branch ran and flowFlag was nonzero, control also reaches this call.
			NativeMozillaLibrary.findInPage(canvas.getNativeHandle(), args);
			if(i == 0)
				return false;
		}
		canvas.sendMessage(1030, args);
		return false;
	}

	String text;
	boolean matchCase;
	boolean backwards;
	boolean wrapAround;
	boolean highlight;
	Object args[];

	// XOR-decodes a string constant with a five-value rotating key
	private static String decodeString(String s){
		char ac[] = s.toCharArray();
		int j = ac.length;
		for(int i = 0; i < j; i++)
		{
			char c = ac[i];
			int k;
			// The index modulo 5 picks the key, so the sixth character reuses the first key.
			switch(i % 5)
			{
			case 0: // '\0'
				k = 81;
				break;

			case 1: // '\001'
				k = 6;
				break;

			case 2: // '\002'
				k = 91;
				break;

			case 3: // '\003'
				k = 101;
				break;

			default:
				k = 42;
				break;
			}
			ac[i] = (char)(c ^ k);
		}

		return new String(ac);
	}
}
