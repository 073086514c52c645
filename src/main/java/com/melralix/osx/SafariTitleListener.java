/*
 * Listens for browser title changes and sets the popup frame's title to a decoded prefix followed
 * by the event's title.
 */
package com.melralix.osx;

import com.melralix.event.BrowserAdapter;
import com.melralix.event.BrowserEvent;

final class SafariTitleListener extends BrowserAdapter
{

	final SafariPopup popup;

	SafariTitleListener(SafariPopup safaripopup)
	{
		super();
		popup = safaripopup;
	}

	public void onTitleChange(BrowserEvent browserevent)
	{
		// The StringBuffer puts the decoded prefix first and the new title after it, replacing the
		// whole frame title on each change.
		popup.frame.setTitle((new StringBuffer(decodeString(""))).append(browserevent.getTitle()).toString());
	}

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
				k = 34;
				break;

			case 1: // '\001'
				k = 97;
				break;

			case 2: // '\002'
				k = 55;
				break;

			case 3: // '\003'
				k = 35;
				break;

			default:
				k = 15;
				break;
			}
			// XOR with the same key restores the character, so this routine reverses itself.
			ac[i] = (char)(c ^ k);
		}

		return new String(ac);
	}
}
