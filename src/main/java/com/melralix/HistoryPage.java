package com.melralix;

import java.util.Date;

/**
 * This class simply records a history page. It stores the URL and
 * the date it was created. Both String and Date types are used.
 * It also has some additional methods for sorting.
 * 
 *
 */
public class HistoryPage {

	/**
	 * The date the page was recorded
	 */
	private Date date;
	/**
	 * The page URL
	 */
	private String url;
	
	/**
	 * The default constructor
	 *
	 */
	protected HistoryPage() {
		
	}
	
	/**
	 * The constructor taking a URL
	 * @param url
	 */
	public HistoryPage(String url) {
		this.url = url;		
		this.date = new Date(System.currentTimeMillis());
	}

	/**
	 * Check if this page is newer than the passed page
	 * @param page
	 * @return true or false
	 */
	public boolean isNewer(HistoryPage page) {
		if (page != null) {
			return this.date.after(page.date);
		}
		return false;
	}
	
	/**
	 * Check if this page is exactly the same URL as the passed page
	 * @param page
	 * @return true or false
	 */
	public boolean isSame(HistoryPage page) {
		if (page != null) {
			return this.url.equals(page.url);	
		}
		return false;
	}
	
	/**
	 * Compares this page's URL with the passed page
	 * @param page
	 * @return true or false
	 */
	public boolean sameDomain(HistoryPage page) {
		if (page != null) {
			if (this.url.compareTo(page.url) == 0) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * Get the URL of the page
	 * @return url
	 */
	public String getURL() {
		if (url == null) {
			return new String();
		} else {
			return url.toString();
		}
	}

	/**
	 * Get the Date of the page
	 * @return the date
	 */
	public Date getDate() {
		return date;
	}

	/**
	 * Get the URL and then the date
	 */
	public String toString() {
		return getURL() + decryptString("") + getDate().toString() + "\n";
	}

	/**
	 * A simple xor deciphering filter for the encoded strings.
	 * @param encryptedText - The encrypted text that needs to be modified
	 * @return The string that has been modified.
	 */
	private static String decryptString(String encryptedText) {
		char[] text = encryptedText.toCharArray();
		int map = -1;
		for (int i = 0, c = text.length; i < c; i++) {			
			switch (i % 5) {
				case 0 : map = 0x79; break; 
				case 1 : map = 0x5A; break;
				case 2 : map = 0x26; break; 
				case 3 : map = 0x52; break;
				default: map = 0x42; break;
			}				
			text[i] ^= map;
		}
		return new String(text);
	}
}
