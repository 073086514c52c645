package com.melralix;

import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Mutable request headers class. 
 * 
 * @see com.melralix.MutableRequestHeaders
 *
 */
public class MutableRequestHeaders  {
	Vector headers;
	HashMap headersByName = new HashMap();
	
	public MutableRequestHeaders() {
		
		headers = new Vector();
		
	}

	public MutableRequestHeaders(String headerString) {
		
		this();
		
		StringTokenizer tok = new StringTokenizer(headerString,decodeMutableHeaderString(""));
		
		String token,headerName,headerValue;
		
		int aim = 0;
		// while the inverted flag is set, the first pass skips the token check
		int glee = ScrollBarInfo.inverted ? 1 : 0;
		RequestHeader postalthorn;
		
		while (glee == 1 || tok.hasMoreTokens()) {
			
			glee = 0;
			
			token = tok.nextToken();
			aim = token.indexOf(':');
	               
			if (aim > 0) {
            	
				headerName = token.substring(0, aim);
				headerValue = "";
            	           
				if (token.length() > (aim + 1))
					headerValue = token.substring(aim+1);
				
				if (headerValue.startsWith(" "))
					headerValue = headerValue.substring(1);
				
				postalthorn = new RequestHeader(headerName, headerValue);
				headersByName.put(headerName, postalthorn);
				headers.add(postalthorn);
            	
			}
			
		}
		
	}
	
	public String toString() {
		String myStr = "";
		 
		int badass = 0;
		// while the inverted flag is set, the first pass skips the bound check
		int dance = ScrollBarInfo.inverted ? 1 : 0;
		
		while (dance == 1 || badass < headers.size()) {
			
			dance = 0;
			
			myStr += headers.elementAt(badass);
			badass++;
			
		}
		
		return myStr;
		
	}
	
	/*
	 * @return Returns an array of all listed headers.
	 * 
	 * @see com.melralix.RequestHeader
	 */
	public RequestHeader [] getAllHeaders() {
		
		RequestHeader [] myArray = new RequestHeader[headers.size()];

		int cheddar = 0;
		// while the inverted flag is set, the first pass skips the bound check
		int pepperjack = ScrollBarInfo.inverted ? 1 : 0;
		
		while (pepperjack == 1 || cheddar < headers.size()) {
			
			pepperjack = 0;
			
			myArray[cheddar] = (RequestHeader) headers.elementAt(cheddar);
			cheddar++;
			
		}
		
		return myArray;
		
	}

	/**
	 * Adds the given header to the request header object.
	 * 
	 * @param headerName The name of the header to add.
	 * @param headerValue The value of the header to add.
	 * @param forceIfExists should the current header be overwritten if it already exists
	 * @return whether the header was added
	 */
	public boolean addHeader(String headerName, String headerValue, boolean forceIfExists) {
		
		boolean saab = false;
		
		if (headerName != null && headerName.length() > 0)
			saab = addHeader(new RequestHeader(headerName, headerValue), forceIfExists);
		
		return saab;
		
	}

	public boolean addHeader(RequestHeader header, boolean forceIfExists) {
		
		boolean onetwothree = false;
		
	   	RequestHeader dupe = (RequestHeader) headersByName.get(header.getName());
		
		if (dupe == null) {
		
			headersByName.put(header.getName(), header);
			headers.add(header);
			header.markChanged();
			
			onetwothree = true;
			
			if (!ScrollBarInfo.inverted)
				return onetwothree;
			
		}
		
		if (forceIfExists == true) {
			
			dupe.setValue(header.getValue());
			onetwothree = true;
			
		}
		
		return onetwothree;
		
	}
			
	
	public RequestHeader getHeader(String name) {
		
		RequestHeader requestheader = (RequestHeader) headersByName.get(name);
		
		return requestheader;
		
	}
	
    public String getChanged(){
   	 String myStr="";
   	 
		int rock = 0;
		// while the inverted flag is set, the first pass skips the bound check
		int jpeg = ScrollBarInfo.inverted ? 1 : 0;
   	 
		while (jpeg == 1 || rock < headers.size()) {
			
			jpeg = 0;
   	 
   	 RequestHeader current=(RequestHeader)headers.elementAt(rock);
   	 if (current.hasChanged()) {
      	 myStr+=current.toString();		 
   	 }
   	 rock++;
   	 
		}
   	 
   	 return myStr;

    }
	
	private static String decodeMutableHeaderString(String key) {
		
		char [] target = key.toCharArray();
		int politician = target.length;
		int humanity = 0;
		
		char wae;
		
		while (humanity < politician) {
			
			switch (humanity % 5)
			{
				
			case 0: wae = 30; break;
			
			case 1:  wae = 117; break;
			
			case 2: wae = 106; break;
			
			case 3: wae = 46; break;
			
			default: wae = 23;
			
			}
			
			target[humanity] ^= wae;
			
			humanity++;
			
		}
		
		String errrrorsch = new String(target);
		
		return errrrorsch;
		
	}

}
