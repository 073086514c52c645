package com.melralix;

/**
 * Proxy setting for the current browser. 
 * <br><br> Provides a method to easily pass and line proxy settings to the browser.
 * 
 * @see com.melralix.ProxySetting
 *
 */
public class ProxySetting {
	/**
	 * The ProxySetting protocol field has to match one of these
	 * protocol types.
	 */
	public static final int PROTOCOL_FTP = 1;
	public static final int PROTOCOL_HTTP = 2;
	public static final int PROTOCOL_HTTPS = 4;
	public static final int PROTOCOL_SOCKS = 8;
	public static final int PROTOCOL_GOPHER = 16;
	public static final int PROTOCOL_ALL = 31;
	

	protected int protocol;
	protected int port;
	protected String server;
	
	/**
	 * Constructs an empty proxy setting object.
	 */
	public ProxySetting() {
		
		this(31,"",0);
		
	}

	/**
	 * Constructs a filled proxy setting object.
	 * @param protocol the protocol for this proxy setting object.
	 * @param server the server to use for proxying. 
	 * @param port the port that should be used for the the server.
	 * 
	 * @see com.melralix.ProxySetting#PROTOCOL_FTP
	 */
	public ProxySetting(int protocol,String server,int port) {
		
		this.protocol = protocol;
		this.server = server;
		this.port = port;
		
	}

	/**
	 * Clone a ProxySetting object
	 * @param p the ProxySetting object to clone
	 */
	public ProxySetting(ProxySetting p) {
		
		this.protocol = p.protocol;
		this.server = p.server;
		this.port = p.port;
		
	}

	/**
	 * Gets the current port being used.
	 * @return Returns the current port to be used on the server.
	 *
	 */
	public int getPort() {
		
		return port;
		
	}
	/**
	 * Gets the current protocol being used.
	 * @return Returns the current protocol to be used.
	 *
	 * @see com.melralix.ProxySetting#PROTOCOL_FTP
	 *
	 */
	public int getProtocol() {
		
		return protocol;
		
	}


	/**
	 * Gets the current server being used.
	 * @return Returns the current server to be used for proxying.
	 *
	 */
	public String getServer() {
		
		return server;
		
	}

	/**
	 * Set the port to be used on the proxy server.
	 * @param port the port to use on the proxy server
	 */
	public void setPort(int port) {
		
		this.port = port;
		
	}

	/**
	 * Set the protocol to be used for the proxy server.
	 * @param protocol the protocol to use for the proxy server.
	 */
	public void setProtocol(int protocol) {
		
		this.protocol = protocol;
		
	}

	/**
	 * Sets the server to be used as the proxy.
	 * @param server The server to be used as the proxy for the supplied protocol.
	 */
	public void setServer(String server) {
		
		this.server = server;
		
	}
	
	
	/*
	 * Test if this Proxy settings object equals another object.
	 */
	public boolean equals(Object obj) {
		
		if(!(obj instanceof ProxySetting))
			return false;
		
		ProxySetting o = (ProxySetting) obj;
		
		boolean sameServer = false;
		
		if (server != null) {
			sameServer = server.equals(o.server);
			if (ScrollBarInfo.inverted)
				sameServer = o.server == null;
		}
		else
			sameServer = o.server == null;
		
		if(sameServer && port == o.port && protocol == o.protocol)
			return true;
		else
			return false;
		
	}
	/*
	 * Gets a string representation of this proxy setting.
	 */
	public String toString() {
		
		return new StringBuffer(decodeProxySettingString(""))
													.append(server)
													.append("")
													.append(port)
													.append(decodeProxySettingString(""))
													.append(protocol)
													.append("").toString();
		
	}
	
	private static String decodeProxySettingString(String code) {
		
		char [] chars = code.toCharArray();
		
		int length = chars.length;

		int index = 0;
		
		char key;
		
		while (index < length) {
			
			switch (index % 5)
			{
				
			case 0: key = 30; break;
			
			case 1: key = 49; break;
			
			case 2: key = 70; break;
			
			case 3: key = 39; break;
			
			default: key = 31;
			
			}
			
			chars[index] ^= key;
			
			index++;
			
		}
		
		return new String(chars);
		
	}

}
