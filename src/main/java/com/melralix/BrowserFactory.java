package com.melralix;

import com.melralix.osx.SafariBrowserCanvas;
import com.melralix.windows.IEBrowserCanvas;

import java.io.File;
import java.io.IOException;

/**
 * 
 * Factory class for melralix browser creation.<P>
 * 
 * The spawn and destroy methods in here are synchronized.
 * 
 */

public class BrowserFactory {
	
	/**
	 * The base location for web renderer folders, etc. DLLs, etc.
	 */
	public static String melraLixLocation = decryptString("");

	/**
	 * The location for the corecomponents, plugins, etc.
	 */
	public static final String coreComponentsLocation = "";

	/**
	 * The old location for the corecomponents, plugins, etc.
	 * Set to a different value on Solaris.
	 */
	public static String oldCoreComponentsLocation = decryptString("");
	
	/**
	 * Linux platform
	 */
	public static final int PLATFORM_LINUX = 1;
	
	/**
	 * OSX platform
	 */
	public static final int PLATFORM_OSX = 2;
	
	/**
	 * Windows platform
	 */
	public static final int PLATFORM_WINDOWS = 0;
	
	/**
	 * Solaris Platform
	 */
	public static final int PLATFORM_SOLARIS = 3;
	
	/**
	 * Everything else (might not be supported)
	 */
	public static final int PLATFORM_OTHER = -1;
	
	/**
	 * The current platform
	 */
	private static int platform = PLATFORM_OTHER;
	
	/**
	 * The OS location
	 */
	private static String osLocation = decryptString("");
	
	/**
	 * Static initializer for the factory
	 */
	static {
		String osName = System.getProperty(decryptString("")).toLowerCase();
		if (osName.indexOf(decryptString("")) != -1) {
			platform = PLATFORM_LINUX;
			osLocation = decryptString("");
		} else if (osName.indexOf(decryptString("")) != -1 || osName.indexOf(decryptString("")) != -1) {
			platform = PLATFORM_SOLARIS;
			osLocation = decryptString("");
			oldCoreComponentsLocation = decryptString("");
		} else if (osName.indexOf(decryptString("")) != -1) {
			platform = PLATFORM_OSX;
			osLocation = decryptString("");
		} else if (osName.indexOf(decryptString("")) != -1) {
			platform = PLATFORM_WINDOWS;
			osLocation = decryptString("");
		}
	}
	
	/**
	 * Get the OS Location
	 * @return the location of the OS (like windows or linux)
	 */
	public static String getOSLocation() {
		return osLocation;
	}
	
	/**
	 * Get the platform id
	 * @return the platform id
	 */
	public static int getPlatform() {
		return platform;
	}

	/**
	 * Refresh the profile and start using the latest settings.
	 * @return true - profile was refreshed.
	 * false - the profile was not refreshed or the platform is not supported.
	 */
	public static boolean refreshProfile() {
		boolean retVal = false;
		switch (platform) {
			case PLATFORM_LINUX:
			case PLATFORM_SOLARIS:
				retVal = com.melralix.linux.BrowserFactory.refreshProfile();
				break;
			case PLATFORM_WINDOWS:
				retVal = com.melralix.windows.BrowserFactory.refreshProfile();
				break;
			case PLATFORM_OSX:
				retVal = com.melralix.osx.BrowserFactory.refreshProfile();
				break;
		}
		return retVal;
	}

	/**
	 * Get the Web Renderer version.
	 * @return the version, or null on unsupported platforms
	 */
	public static String getMelralixVersion() {
		String version = null;
		switch (platform) {
			case PLATFORM_LINUX:
			case PLATFORM_SOLARIS:
				version = com.melralix.linux.BrowserFactory.getMelralixVersion();
				break;
			case PLATFORM_WINDOWS:
				version = com.melralix.windows.BrowserFactory.getMelralixVersion();
				break;
			case PLATFORM_OSX:
				version = com.melralix.osx.BrowserFactory.getMelralixVersion();
				break;
		}
		return version;
	}
	
	/**
	 * get the internet explorer version
	 * @return the IE version
	 * null - couldn't get the version
	 */
	public static String getIEVersion() {
		String version = null;
		switch (platform) {
			case PLATFORM_LINUX:
			case PLATFORM_SOLARIS:
				version = decryptString("");
				break;
			case PLATFORM_WINDOWS:
				version = com.melralix.windows.BrowserFactory.getIEVersion();
				break;
		}
		return version;
	}
	
	/**
	 * Set the global Mozilla path to load. Set this before any MozillaBrowser instances
	 * are loaded.<P>
	 * 
	 * Set this to point to a local Mozilla folder.
	 * @param p - The full path to use, should be seen as a folder (like /home/mozilla or c:\mozilla etc.)
	 */
	public static void setMozillaPath(String p) {
		switch (platform) {
			case PLATFORM_LINUX:
			case PLATFORM_SOLARIS:
				com.melralix.linux.BrowserFactory.setMozillaPath(p);
				break;
			case PLATFORM_WINDOWS:
				com.melralix.windows.BrowserFactory.setMozillaPath(p);
				break;
			case PLATFORM_OSX:
				com.melralix.osx.BrowserFactory.setMozillaPath(p);
				break;
		}
	}

	/**
	 * Get the global DLL path
	 * @return the path of the dll
	 */
	public static String getLibraryPath() {
		String path = null;
		switch (platform) {
			case PLATFORM_LINUX:
			case PLATFORM_SOLARIS:
				path = com.melralix.linux.BrowserFactory.getDllPath();
				break;
			case PLATFORM_WINDOWS:
				path = com.melralix.windows.BrowserFactory.getDllPath();
				break;
			case PLATFORM_OSX:
				path = com.melralix.osx.BrowserFactory.getDllPath();
				break;
		}
		return path;
	}
	
	
	/**
	 * Default empty constructor.
	 */
	protected BrowserFactory() {
	}

	/**
	 * Method to create a new Mozilla browser canvas.
	 * @return the new canvas, or null on unsupported platforms
	 */
	public static synchronized IMozillaBrowserCanvas spawnMozilla() {
		IMozillaBrowserCanvas returnValue = null;
		switch (platform) {
			case PLATFORM_LINUX:
			case PLATFORM_SOLARIS:
				returnValue = com.melralix.linux.BrowserFactory.spawnMozilla();
				break;
			case PLATFORM_WINDOWS:
				returnValue = com.melralix.windows.BrowserFactory.spawnMozilla();
				break;
			case PLATFORM_OSX:
				returnValue = com.melralix.osx.BrowserFactory.spawnMozilla();
				break;
		}
		return returnValue;
	}
	
	/**
	 * Method to set the required license data.
	 * @param nodeKey - The node key
	 * @param userKey - The user key
	 */
	public static synchronized void setLicenseData(String nodeKey, String userKey) {
		switch (platform) {
			case PLATFORM_LINUX:
			case PLATFORM_SOLARIS:
				com.melralix.linux.BrowserFactory.setLicenseData(nodeKey, userKey);
				break;
			case PLATFORM_WINDOWS:
				com.melralix.windows.BrowserFactory.setLicenseData(nodeKey, userKey);
				break;
			case PLATFORM_OSX:
				com.melralix.osx.BrowserFactory.setLicenseData(nodeKey, userKey);
				break;
		}
	}
	
	/**
	 * Create a new Internet Explorer Browser. This can
	 * only work on Windows based platforms.
	 * @return the IIEBrowserCanvas
	 */
	public static synchronized IIEBrowserCanvas spawnInternetExplorer() {
		IEBrowserCanvas returnValue = null;
		switch (platform) {
			case PLATFORM_WINDOWS:
				returnValue = com.melralix.windows.BrowserFactory.spawnInternetExplorer();
				break;
		}
		return returnValue;
	}
	
	/**
	 * Set the global melralix library path. This lets 
	 * you tell Web Renderer to look somewhere else for
	 * its dynamic libraries. This must point to the dlls
	 * AND/OR shared objects.
	 * @param filePath - the path to the directory storing the libs
	 */
	public static synchronized void setLibraryPath(String filePath) {
		switch (platform) {
			case PLATFORM_LINUX:
			case PLATFORM_SOLARIS:
				com.melralix.linux.BrowserFactory.setDllPath(filePath);
				break;
			case PLATFORM_WINDOWS:
				com.melralix.windows.BrowserFactory.setDllPath(filePath);
				break;
			case PLATFORM_OSX:
				com.melralix.osx.BrowserFactory.setDllPath(filePath);
				break;
		}
	}
	
	/**
	 * Set the global melralix library path. This lets 
	 * you tell Web Renderer to look somewhere else for
	 * its dynamic libraries. This must point to the dlls
	 * AND/OR shared objects.
	 * @param filePath - the path to the library
	 */
	public static synchronized void setLibraryPath(File filePath) {
		switch (platform) {
			case PLATFORM_LINUX:
			case PLATFORM_SOLARIS:
				com.melralix.linux.BrowserFactory.setLibraryPath(filePath);
				break;
			case PLATFORM_WINDOWS:
				com.melralix.windows.BrowserFactory.setLibraryPath(filePath);
				break;
			case PLATFORM_OSX:
				com.melralix.osx.BrowserFactory.setLibraryPath(filePath);
				break;
		}
	}
	
	/**
	 * Set the global Mozilla path to load. Set this before any MozillaBrowser instances
	 * are loaded.<P>
	 * 
	 * Set this to point to a local Mozilla folder.
	 */
	public static synchronized void setMozillaPath(File dirPath) {
		switch (platform) {
			case PLATFORM_LINUX:
			case PLATFORM_SOLARIS:
				com.melralix.linux.BrowserFactory.setMozillaPath(dirPath);
				break;
			case PLATFORM_WINDOWS:
				com.melralix.windows.BrowserFactory.setMozillaPath(dirPath);
				break;
			case PLATFORM_OSX:
				com.melralix.osx.BrowserFactory.setMozillaPath(dirPath);
				break;
		}
	}
	
	/**
	 * Create a new Safari Browser. This can
	 * only work on OSX based platforms.
	 * @return the ISafariBrowserCanvas
	 */
	public static synchronized ISafariBrowserCanvas spawnSafari() {
		SafariBrowserCanvas returnValue = null;
		switch (platform) {
			case PLATFORM_OSX:
				returnValue = com.melralix.osx.BrowserFactory.spawnSafari();
				break;
		}
		return returnValue;
	}
	
	
	/**
	 * Destroy a browser that is no longer used. Do not use the canvas
	 * after calling this method.
	 * @param browserCanvas - The browser derived class to destroy. 
	 */
	public static synchronized void destroyBrowser(IBrowserCanvas browserCanvas) {
		switch (platform) {
			case PLATFORM_LINUX:
			case PLATFORM_SOLARIS:
				com.melralix.linux.BrowserFactory.destroyBrowser(browserCanvas);
				break;
			case PLATFORM_WINDOWS:
				com.melralix.windows.BrowserFactory.destroyBrowser(browserCanvas);
				break;
			case PLATFORM_OSX:
				com.melralix.osx.BrowserFactory.destroyBrowser(browserCanvas);
				break;
		}
	}
	
	/**
	 * Set the global block state for mouse input. Only applied on
	 * Windows, Linux and Solaris.
	 */
	public static synchronized void blockMouseInput(boolean doBlock) {
		switch (platform) {
			case PLATFORM_LINUX:
			case PLATFORM_SOLARIS:
				com.melralix.linux.BrowserFactory.blockMouseInput(doBlock);
				break;
			case PLATFORM_WINDOWS:
				com.melralix.windows.BrowserFactory.blockMouseInput(doBlock);
				break;
		}
	}

	/**
	 * Set whether keyboard input is allowed in IE.
	 * 
	 * PLEASE NOTE<P> 
	 * This is a STATIC method and it will apply to IE in general.
	 * It only has an effect on Windows.
	 */
	public static void setAllowKeyboardInput(boolean s) {
		switch (platform) {
			case PLATFORM_WINDOWS:
				com.melralix.windows.BrowserFactory.setAllowKeyboardInput(s);
				break;
		}
	}
	
	/**
	 * Setting this directory property lets you set where any Mozilla related
	 * data will be extracted to. Ensure this directory and all sub-directories are
	 * writeable/readable.<P>
	 * 
	 * PLEASE NOTE<P>
	 * This is a STATIC method and it will be applied globally.
	 */
	public static void setCorecomponentsExtractOn(String dirLoc) {
		switch (platform) {
			case PLATFORM_LINUX:
			case PLATFORM_SOLARIS:
				com.melralix.linux.BrowserFactory.setCorecomponentsExtractOn(dirLoc);
				break;
			case PLATFORM_WINDOWS:
				com.melralix.windows.BrowserFactory.setCorecomponentsExtractOn(dirLoc);
				break;
			case PLATFORM_OSX:
				com.melralix.osx.BrowserFactory.setCorecomponentsExtractOn(dirLoc);
				break;
		}
	}
	
	/**
	 * Set the melralix home directory. If you call this directly, it must be
	 * called before any new browsers are created.
	 * @param directoryPath - The new directory location
	 * @return true - the new home directory has successfully been set
	 * false - failed to set the home directory.
	 */
	public static boolean setHomeDirectory(String directoryPath) {
		boolean retVal = false;
		switch (platform) {
			case PLATFORM_LINUX:
			case PLATFORM_SOLARIS:
				retVal = com.melralix.linux.BrowserFactory.setHomeDirectory(directoryPath);
				break;
			case PLATFORM_WINDOWS:
				retVal = com.melralix.windows.BrowserFactory.setHomeDirectory(directoryPath);
				break;
			case PLATFORM_OSX:
				retVal = com.melralix.osx.BrowserFactory.setHomeDirectory(directoryPath);
				break;
		}
		return retVal;
	}
	
	/**
	 * Set the melralix home directory. If you call this directly, it must be
	 * called before any new browsers are created.
	 * @param directoryPath - The new directory location
	 * @return true - the new home directory has successfully been set
	 * false - failed to set the home directory.
	 */
	public static boolean setHomeDirectory(File directoryPath) {
		boolean retVal = false;
		try {
			String dirPath = directoryPath.getCanonicalPath();
			switch (platform) {
				case PLATFORM_LINUX:
				case PLATFORM_SOLARIS:
					retVal = com.melralix.linux.BrowserFactory.setHomeDirectory(dirPath);
					break;
				case PLATFORM_WINDOWS:
					retVal = com.melralix.windows.BrowserFactory.setHomeDirectory(dirPath);
					break;
				case PLATFORM_OSX:
					retVal = com.melralix.osx.BrowserFactory.setHomeDirectory(dirPath);
					break;
			}
		} catch (IOException e) {}
		return retVal;
	}
	
	/**
	 * Get the current melralix home directory
	 * @return the home directory
	 */
	public static String getHomeDirectory() {
		String path = "";
		switch (platform) {
			case PLATFORM_LINUX:
			case PLATFORM_SOLARIS:
				path = com.melralix.linux.BrowserFactory.getHomeDirectory();
				break;
			case PLATFORM_WINDOWS:
				path = com.melralix.windows.BrowserFactory.getHomeDirectory();
				break;
			case PLATFORM_OSX:
				path = com.melralix.osx.BrowserFactory.getHomeDirectory();
				break;
		}
		return path;
	}
	
	/**
	 * Call this to set where you want the profile directory to be
	 * located for Mozilla.
	 * @param path - the profile directory
	 */
	public static void setProfilePath(File path) {
		switch (platform) {
			case PLATFORM_LINUX:
			case PLATFORM_SOLARIS:
				com.melralix.linux.BrowserFactory.setProfilePath(path);
				break;
			case PLATFORM_WINDOWS:
				com.melralix.windows.BrowserFactory.setProfilePath(path);
				break;
			case PLATFORM_OSX:
				com.melralix.osx.BrowserFactory.setProfilePath(path);
				break;
		}
	}

	/**
	 * Set the web renderer directory name
	 * @param wrLoc The base location for web renderer folders, etc. DLLs, etc.
	 */
	public static void setMelraLixDirectoryName(String wrLoc) {
		BrowserFactory.melraLixLocation = wrLoc;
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
				case 0 : map = 0x76; break; 
				case 1 : map = 0x43; break;
				case 2 : map = 0x58; break; 
				case 3 : map = 0x16; break;
				default: map = 0x12; break;
			}				
			text[i] ^= map;
		}
		return new String(text);
	}
	
	
}
