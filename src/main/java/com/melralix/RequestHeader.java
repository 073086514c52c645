package com.melralix;

/**
 * Structure to hold the data for a request header. 
 * <br><br> This structure seems pretty useless at first, until you realize that you can
 * retrieve and set a flag to aide in sending request headers about what
 * has been changed.
 * 
 * @see com.melralix.MutableRequestHeaders
 *
 */
public class RequestHeader  {
	String name;
	String value;
	boolean changed = false;

	public String getValue() {
		return value;
	}
	
	public void setValue(String value) {
		
		this.value = value;
		changed = true;
		
	}

	public String getName() {
		
		return name;
		
	}

	/**
	 * Creates a new RequestHeader class with the supplied information.
	 * @param name The name of the request header.
	 * @param value The value of the request header.
	 */
	public RequestHeader(String name,String value) {
		
		this.name = name;
		this.value = value;
		
	}
	
	public String toString() {
		
		return name+decodeRequestHeaderString("")+value+decodeRequestHeaderString("");
		
	}
	
	public boolean hasChanged() {
		
		return changed;
		
	}

	void markChanged() {
		
		changed = true;
		
	}

	
	private static String decodeRequestHeaderString(String s) {
		
		char [] t = s.toCharArray();
		
		int m = t.length;
		
		char n;
		
		int i = 0;
		
		while (i < m) {
			
			switch (i % 5)
			{
				
			case 0: n = 31; break;
			
			case 1:  n = 14; break;
			
			case 2: n = 107; break;
			
			case 3:  n = 81;break;
			
			default: n=25;
			
			}
			
			t[i] ^= n;
			
			i++;
			
		}
		
		String x = new String(t);
		
		return x;
		
	}

}
