/*
 * Retrieves a value through message 1070 into the result holder. When the native state is 0, or
 * the browser type equals a decoded constant, the result is null and nothing is sent.
 */
package com.melralix.osx;

class GetBrowserReturnTask extends ResultTask
{

	public GetBrowserReturnTask(NativeBrowserCanvas nativebrowsercanvas, boolean flag)
	{
		super(nativebrowsercanvas, flag);
	}

	public boolean task()
	{
		if(canvas.getNativeState() == 0 || canvas.getBrowserType().equals(decodeString("")))
		{
			setResult(null);
			return false;
		}
		// On the event dispatch thread getReturnMethod is called first, and the message is also
		// sent only when flowFlag is nonzero.
		if(inEventQueue)
		{
			NativeMozillaLibrary.getReturnMethod(canvas, 1070, result);
			if(NativeMozillaLibrary.flowFlag == 0)
				return false;
		}
		canvas.sendMessage(1070, result);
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
				k = 41;
				break;

			case 1: // '\001'
				k = 66;
				break;

			case 2: // '\002'
				k = 55;
				break;

			case 3: // '\003'
				k = 120;
				break;

			default:
				k = 25;
				break;
			}
			// XOR with the same key restores the character, so this routine reverses itself.
			ac[i] = (char)(c ^ k);
		}

		return new String(ac);
	}
}
