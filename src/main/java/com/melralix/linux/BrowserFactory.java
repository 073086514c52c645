package com.melralix.linux;

import com.melralix.IBrowserCanvas;
import com.melralix.IIEBrowserCanvas;
import com.melralix.IMozillaBrowserCanvas;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.ref.WeakReference;
import java.net.URL;
import java.net.URLDecoder;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * <p>Title: BrowserFactory class file</p>
 * <p>Description: Linux implementation of the BrowserFactory class. See the JavaDoc
 * for com.melralix.BrowserFactory</p>
 * @see com.melralix.BrowserFactory
 */
public class BrowserFactory {

	/* Release package location */
	static File libraryDir = null; // Location of main library or zip
	static File mozillaDir = null; // Location of mozilla or zip
	static String profilePath = null; 
	static boolean profilePathSet = false;
	static boolean forceProfileRefresh = false; 

	private static  String homeDirectory 
			= System.getProperty(decodeString(""));
	static String coreComponentsName = decodeString("");
	protected static String dllPath = new String();
	static String dllName = decodeString("");
	static String profileFileName     = decodeString("");

	/* Indicates the first time a component must do something */
	protected static boolean mozillaFirstTime = true; 
	protected static boolean ieFirstTime      = true;

	/* Internal use */
	static boolean nativesExtracted = false;
	static String mozillaLibraryName = decodeString("");
	static String libraryNameSuffix  = decodeString("");
	static String coreLibraryName    = libraryNameSuffix;
	static String libraryFileName    = decodeString("");
	static String melralixVersion = decodeString("");
	static String resourceName = decodeString("");
	static boolean pendingLicense = false;
	static String licenseKey = ""; 
	static String licenseData = "";
	/** The focus policy; empty is the default policy. */
	static String focusPolicy = "";
	static String browserName = "";
	/* The last values given to the special preferences */
	static boolean boolPrefOverride = false;
	static String stringPrefOverride = null;

	static {
		/* Platform dependent names */
		if (com.melralix.BrowserFactory.getPlatform() == com.melralix.BrowserFactory.PLATFORM_SOLARIS) {
			mozillaLibraryName = decodeString(""); 
			libraryNameSuffix = decodeString("");
			coreLibraryName = decodeString("");
			libraryFileName = decodeString("");
			melralixVersion = decodeString("");
			coreComponentsName = decodeString("");
			resourceName = decodeString("");
		}
	}
	
	protected static ControlQueue controls = new ControlQueue();
	/* Spawned browsers, held by weak references */
	protected static Vector browsers = new Vector();
	protected static int count = 0;
	
	static boolean busy = false;

	/* Class whose class loader is used to look up resources */
	static Class ownerClass = null;

	/**
	 * Sets the location of the MelraLix library file (or ZIP archive
	 * containing the library file) on this machine.
	 * @param libraryDir
	 *            Full path and file name of the MelraLix library file or ZIP
	 *            archive containing the library file.
	 */
	public static void setLibraryPath(File libraryDir) {
		/* Remember path information */
		BrowserFactory.libraryDir = libraryDir;
	}

	/**
	 * Sets the location of the Mozilla ZIP archive on this machine.
	 * @param mozillaDir
	 *            Full path and file name of the Mozilla ZIP archive.
	 * @see BrowserFactory#setDllPath(String)
	 */
	public static void setMozillaPath(File mozillaDir) {
		/* Remember mozilla file for later extraction if necessary */
		BrowserFactory.mozillaDir = mozillaDir;
	}

	/**
	 * Returns version number of the MelraLix library as a String object<br>
	 * @return Version string of the MelraLix library
	 */
	public static String getMelralixVersion() {
		return melralixVersion;
	}
	
	/**
	 * Sets the location of the MelraLix library file or the ZIP archive
	 * containing it.
	 * @param libraryDir
	 *            The <code>String</code> path to the library on this machine.
	 */
	public static void setDllPath(String libraryDir) {
		BrowserFactory.libraryDir = new File(libraryDir);
	}

	/**
	 * Sets the location of the Mozilla ZIP archive.
	 * @param mozillaDir The <code>String</code> path to the Mozilla ZIP archive on this machine.
	 * @see BrowserFactory#setDllPath(String)
	 */
	public static void setMozillaPath(String mozillaDir) {
		BrowserFactory.mozillaDir = new File(mozillaDir);
	}

	/**
	 * Returns the directory the main library has been extracted to.
	 * @return The location of the MelraLix library on this machine.
	 */
	public static String getDllPath() {
		return dllPath;
	}
	
	/**
	 * Deletes the given profile on the first start or when a refresh is forced.
	 * @param profileFile The profile to delete
	 * @return a flag indicating whether the profile was deleted
	 */
	private static boolean loadProfile (String profileFile) {
		boolean refreshed = false;
		/* check if the forceProfileRefresh flag causes reloading of the profile */
		if (mozillaFirstTime || forceProfileRefresh) {
			/* erase the profile */
			File profileFileObj = new File(profileFile);
			deleteRecursively(profileFileObj);
			refreshed = true;
		}
		return refreshed;
	}
	
	/**
	 * Deletes the profile in the MelraLix home directory if it may be refreshed.
	 * Any persistent data, including cookies, remembered passwords, 
	 * as well as form information will be forgotten. 
	 * @return always <code>false</code>
	 */
	public static boolean refreshProfile() {
		boolean replaced = false;
		String profileFile = getHomeDirectory() + File.separator + profileFileName;
		loadProfile(profileFile);
		return replaced;
	}

	/**
	 * Use this method to stop control events processing.  
	 * Waits until the control queue has stopped.
	 */
	public static void stopControlsQueue(){
		ResultHolder bool = new ResultHolder();  /// we ignore the result 
		controls.stopControlQueue(bool);
		bool.get();
	}
	
	/**
	 * Not meant to be instantiated.
	 */
	protected BrowserFactory() {}
	
	/**
	 * Destroys the Mozilla peer of a single MozillaBrowserCanvas.
	 * @param browser the target browser to destroy the mozilla peer for
	 * @see com.melralix.BrowserFactory#destroyBrowser(IBrowserCanvas)
	 */
	public static synchronized void destroyBrowser(IBrowserCanvas browser) {
		if (browser instanceof MozillaBrowserCanvas) {
			((MozillaBrowserCanvas) browser).destroy();
		}
	}

	/**
	 * Spawns a new, separate MozillaBrowser instance in the Mozilla environment.
	 * On the first call the control queue is initialised and started.
	 * 
	 * @return a newly created MozillaBrowserCanvas
	 * 
	 * @see com.melralix.BrowserFactory#spawnMozilla()
	 */
	public static synchronized IMozillaBrowserCanvas spawnMozilla() {
		if (mozillaFirstTime) {
			controls.schedule(new ResourceCleanupTask(null));
			controls.schedule(new SetLicenceData(null, licenseKey, licenseData));
			controls.schedule(new ProcessGtkEventsTask());
			controls.start();
			mozillaFirstTime = false;
		}
		MozillaBrowserCanvas mc = new MozillaBrowserCanvas(controls);
		WeakReference ref = new WeakReference(mc);
		browsers.add(ref);
		++count;
		return mc;
	}

	/**
	 * This is a helper method for the creation for a MozillaPopup object
	 * @param owner owning MozillaBrowser for which the Popup will be created
	 * @return the newly created popup
	 */
	public static synchronized MozillaPopupLinux spawnMozillaPopup (MozillaBrowserCanvas owner) {
		if (mozillaFirstTime) {
			controls.schedule(new ResourceReleaseTask(null));
			controls.schedule(new SetLicenceData(null, licenseKey, licenseData));
			controls.schedule(new ProcessGtkEventsTask());
			controls.start();
			mozillaFirstTime = false;
		}
		MozillaPopupLinux mp = new MozillaPopupLinux (controls, owner);
		WeakReference ref = new WeakReference(mp);
		browsers.add(ref);
		++count;
		return mp;
	}

	/**
	 * This is a helper method for the creation for a default MozillaPopup object
	 * @return the newly created popup
	 */
	static synchronized MozillaPopupLinux spawnDefaultMozillaPopup() {
		if (mozillaFirstTime) {
			controls.schedule(new ResourceFlushTask(null));
			controls.schedule(new SetLicenceData(null, licenseKey, licenseData));
			controls.schedule(new ProcessGtkEventsTask());
			controls.start();
			mozillaFirstTime = false;
		}
		MozillaPopupLinux mp = new MozillaPopupLinux (controls, 1);
		WeakReference ref = new WeakReference(mp);
		browsers.add(ref);
		++count;
		return mp;
	}
	
	/**
	 * Set licence data  
	 * @param key
	 * @param data
	 */
	public static synchronized void setLicenseData(String key, String data) {
		if (mozillaFirstTime) {
			/* kept until the control queue is started */
			licenseKey = key;
			licenseData = data;
			return;
		}
		        controls.schedule(new SetLicenceData(null, key, data));
	}

	
	
	/**
	 * Internet Explorer is not available on this platform.
	 * @return always <code>null</code>
	 * @see com.melralix.BrowserFactory#spawnInternetExplorer()
	 */
	public static synchronized IIEBrowserCanvas spawnInternetExplorer() {
		ieFirstTime = false;
		return null;
	}

	/* Abstraction to connect a callback from a native "raw" mozilla pointer to a MozillaBrowserCanvas */
	static synchronized MozillaBrowserCanvas findBrowserById(int ptr)
			throws NativeCallException {
		MozillaBrowserCanvas target = null;
		for (int loop = 0; target == null && loop < browsers.size(); loop++) {
			WeakReference next = (WeakReference) browsers.elementAt(loop);
			MozillaBrowserCanvas mb = (MozillaBrowserCanvas) next.get();
			if (mb != null) {
				if (mb.getMozptr() == ptr)
					target = mb;
			}
		}
		if (target == null)
			throw new NativeCallException();
		return target;
	}

	public static void extractZip(String zipFileName, String extractDir, boolean generateListing) {
	    try {
	        Vector created = new Vector();
	        Vector dirs = new Vector();
	        FileInputStream fis = new FileInputStream(zipFileName);
	        ZipInputStream zis = new ZipInputStream(fis);
	        ZipEntry entry;
	        while ((entry = zis.getNextEntry()) != null) {
	        	String name = entry.getName();
	            String concat = extractDir + File.separator + name; 
	            if (concat.indexOf(decodeString("")) == -1 && isWithinDir(extractDir, new File(concat))) {
	                if (entry.isDirectory()) {
	                	File dir = new File(concat);
	                	if (dir.mkdirs()) {
	                		dirs.add(dir.getCanonicalPath());
	                	}
	                } else {
		                int count = 0;
	                	byte[] buffer = new byte[1024];
		                File parent = new File(concat).getParentFile(); // an entry may come before its folder's
		                if (parent.mkdirs()) {
		                	dirs.add(parent.getCanonicalPath());
		                }
		                FileOutputStream fos = new FileOutputStream(concat);
		                while ((count = zis.read(buffer)) > -1) {
		                    fos.write(buffer, 0, count);
		                }
		                fos.close();
		                File ffile = new File(concat);
		                String fn = ffile.getCanonicalPath();
		                created.add(fn);
	                }
	            }
	            // get next entry
	            zis.closeEntry();
	        }    
	        zis.close();
	        fis.close();
	        if (!generateListing) return;
	        /* listing of the extracted files followed by the created directories */
	        File osFile = new File( extractDir + File.separator + decodeString("") + File.separator  + decodeString("") );
	        PrintStream scanFile =
	            new PrintStream( new FileOutputStream(osFile) );
	        scanFile.println(decodeString(""));
	        for (int a = 0; a < created.size(); a++) {
	            scanFile.println ((String) created.elementAt(a));
	        }
	        scanFile.println(decodeString(""));
	        for (int b = 0; b < dirs.size(); b++) {
	            scanFile.println ((String) dirs.elementAt(b));
	        }
	        scanFile.close();
	    } catch (IOException e) { System.out.println(e.getMessage()); }      
	}
	
	public static void extractZipLibrary(String zipFileName, String extractDir) {
	    try {
	        Vector created = new Vector();
	        Vector dirs = new Vector();
	        FileInputStream fis = new FileInputStream(zipFileName);
	        ZipInputStream zis = new ZipInputStream(fis);
	        ZipEntry entry;
	        while ((entry = zis.getNextEntry()) != null) {
	        	String name = entry .getName();
	            String concat = extractDir + File.separator + name; 
	            if (concat.indexOf(libraryNameSuffix) != -1 && isWithinDir(extractDir, new File(concat))) {
					/* find the first numbered file name that is not taken yet */
					int x = 0;
					File test = new File(concat + x);
					while (test.exists()) {
				    	test = new File(concat + ++x);
					}
   	                libraryNameSuffix += x;
   	                test.getParentFile().mkdirs();
   	                test.createNewFile();
	                test.deleteOnExit();
	                int count = 0;
	                byte[] buffer = new byte[1024];
	                FileOutputStream fos = new FileOutputStream(test);
	                while (( count = zis.read(buffer) ) > -1) {
	                    fos.write(buffer, 0, count);
	                }
	                fos.close();
            	}
                // get next entry
                zis.closeEntry();
            }      
	        zis.close();
	        fis.close();
	    } catch (IOException e) { System.out.println(e.getMessage()); }
	}

	private static boolean isWithinDir(String dir, File target) throws IOException {
		String base = new File(dir + File.separator).getCanonicalPath();
		if (!base.endsWith(File.separator)) base += File.separator;
		return target.getCanonicalPath().startsWith(base);
	}

	private static synchronized void cleanupExtracted(String anchor, String forDelete, boolean coreC) {
		String tryNative = anchor + File.separator + forDelete; 
		Stack deq = new Stack();
	    File dir = new File(tryNative);
	    if (dir.exists() && dir.isDirectory()) {
	        File osFile = new File( anchor + File.separator + decodeString(""));
	        if ( !coreC || (coreC && !osFile.exists()) ) {
	            try {
	                PrintStream removedFile = null;
		            if ( coreC ) {
		                String componentsDirName = anchor + File.separator;
		                if (com.melralix.BrowserFactory.getPlatform() == com.melralix.BrowserFactory.PLATFORM_WINDOWS) {
		                    componentsDirName += decodeString("") + File.separator  + decodeString("") + File.separator;
		                }
	            		String profile = componentsDirName + profileFileName;
	            		loadProfile (profile);
		            }
	                removedFile = new PrintStream( new FileOutputStream(osFile) );
	                removedFile.println(decodeString(""));
	                File fileList = new File( tryNative + File.separator  + decodeString(""));
	                if (fileList.exists()) {
	                	try {            
	                        
	                        BufferedReader br = new BufferedReader(new FileReader( fileList ));
	                        String curLn;
	                        boolean directoriesFollow = false;
	    	        	    /// files are deleted right away, directories are
	    	        	    /// collected and deleted after their contents
	                        while ((curLn = br.readLine()) != null) {
	                        	if (decodeString("").equals(curLn)) {
	                        		directoriesFollow = false;
	                        		continue;
	                        	}
	                        	if (decodeString("").equals(curLn)) {
	                        		directoriesFollow = true;
	                        		continue;
	                        	}
	                        	try {
		                        	if (directoriesFollow) {
		                    			deq.push ( curLn );
		                        		continue;
		                        	}
	                            	removedFile.println(decodeString("") + curLn);
	                            	File test = new File( curLn );
	    		                if ( !test.delete() || test.exists())   {
	                                    removedFile.println(decodeString(""));
	                                    test.deleteOnExit();
	                                }
	                        	}
	                        	catch (Exception deleteException) {
	                            	removedFile.println(decodeString("") + curLn);
	                            	
	                        	}
	    		            }
	                        br.close();
	                        
	                        fileList.delete(); /// delete the file listing
	                        File test = new File(tryNative + File.separator + decodeString("") + File.separator + decodeString(""));
	                            if (test.exists()) {
	                                removedFile.println(decodeString("") + tryNative + File.separator + decodeString("") + File.separator + decodeString(""));
	                                if ( !test.delete() || test.exists()) {
	                                    removedFile.println(decodeString(""));
	                                    test.deleteOnExit();
	                                }
	                            }
	                            test = new File(tryNative + File.separator +
	                                    decodeString("") + File.separator  + decodeString(""));
	                                if (test.exists()) {
	                                    removedFile.println(decodeString("") + tryNative + File.separator + decodeString("") + File.separator + decodeString(""));
	                                    if ( !test.delete() || test.exists() ) {
	                                        removedFile.println(decodeString(""));
	                                        test.deleteOnExit();
	                                    }
	                                }
	                        /* directories that cannot be deleted yet are retried later, up to 500 times */
	                        int failsafe = 0;
	                        while (deq.size() > 0 && failsafe < 500) {
	                            String entry = (String) deq.pop();
	                            removedFile.println(decodeString("") + entry);
	                            if ((new File(entry )).exists() && (!(new File(entry )).delete() || (new File(entry )).exists()))
	                            {
	                                deq.add(0, entry);
	                                removedFile.println(decodeString(""));
	                                failsafe++;
	                            }
	                        }
	                        String libPath = coreC? coreLibraryName : libraryNameSuffix;
	                        test = new File(anchor + File.separator + libPath);
	                        if (test.exists()) {
	                            removedFile.println(decodeString("") +
	                                    anchor + File.separator + libPath);
	                            if ( !test.delete() || test.exists() ) {
	                                removedFile.println(decodeString(""));
	                                test.deleteOnExit();
	                            }
	                        }        
	                    } catch (IOException e) {
	                        removedFile.println(decodeString(""));
	                    }
	       			}
	                else {
	                    removedFile.println(decodeString("") + tryNative + decodeString(""));
	       			    deleteRecursively(dir);
	                }
	           	    removedFile.close();
	       		} catch (FileNotFoundException e2) {}
	        }
	    }       
	}

	/**
	 * Cleans up previously extracted files and extracts the Mozilla archive
	 * into the user's MelraLix home directory.
	 */
	public static void extractNatives() {
		String returnPath = getUserHomeDir();
		File mozDir = mozillaDir;
		if (mozDir != null) {
			if (mozDir.exists()) {
				try {
					/* extract only if the core components directory is missing */			
		            String coreDirName = returnPath + File.separator + decodeString("") 
		            + File.separator  + coreComponentsName;
		            File osFile = new File(coreDirName);
		            if (!osFile.exists()) {
						/// Clean up previously extracted files...
						cleanupExtracted(getSystemComponentsPath(), com.melralix.BrowserFactory.oldCoreComponentsLocation, true);
						cleanupExtracted (returnPath, decodeString(""), false);
		                
		        	    extractZip(mozDir.getCanonicalPath(), returnPath, true);
		        	}
				} catch (IOException e) {
				}
			}
		}
	}

	private static void deleteRecursively(File currentFile) {
		if (!currentFile.exists())
			return;

		if (currentFile.isDirectory()) {
			File contents[] = currentFile.listFiles();
			if (contents != null) {
				for (int loop = 0; loop < contents.length; loop++) deleteRecursively(contents[loop]);				
			}
		}
		decodeString("");
		try {
            String dir = currentFile.getCanonicalPath();
        } catch (IOException e) {}
		currentFile.delete();
	}

	static synchronized void releaseBrowser(MozillaBrowserCanvas target) {
		/* Just remember that we lost one browser */
		--count;
	}

	static synchronized void removeBrowser(MozillaBrowserCanvas target) {
		for (int loop = 0; loop < browsers.size(); loop++) {
			if (((WeakReference) browsers.elementAt(loop)).get() == target) {
				browsers.removeElementAt(loop);
				--count;
				return;
			}
		}
	}

	/**
	 * Blocking of mouse input has no effect on this platform.
	 *  
	 * @param enable
	 *            ignored
	 */
	public static synchronized void blockMouseInput(boolean enable) {
	}

	public static void setCorecomponentsExtractOn(String version) {
		coreComponentsName  = version;
	}

	static void locateAndExtractLibrary() {
		String libName      = libraryNameSuffix;
		String libFileName  = libraryFileName;
		String path         = System.getProperty(decodeString(""));
		String pathSep      = System.getProperty(decodeString(""));
		String returnPath   = getUserHomeDir();
		File loadFile = null;
		boolean loadFileFound = false;
		/// search in the library path if possible
		if (libraryDir != null) 
		{  
	        if ( libraryDir.isDirectory() )
	        {
	            File locations[] = libraryDir.listFiles();
	            for (int loop = 0; loop < locations.length; loop++) 
	            {
		            if ( libFileName.equalsIgnoreCase(locations[loop].getName()) )
		            {
		                loadFileFound = true;
		                loadFile = locations[loop];
		                break;
	                }
	            }
	        }
	        else if (libFileName.equalsIgnoreCase(libraryDir.getName()))
	        {
                loadFileFound = true;
                loadFile = libraryDir;
	        }
		}
		if (!loadFileFound) {
			StringTokenizer tokens = new StringTokenizer( path, pathSep );
			if (tokens != null) {
				while (tokens.hasMoreTokens() && (!loadFileFound)) {
					String loc = tokens.nextToken();
					File locatedFile = new File(loc);
					if ( locatedFile.exists() && libFileName.equalsIgnoreCase( locatedFile.getName() ) ) {
						loadFileFound = true;
						loadFile = locatedFile;
					}
				}
			}
		}
		if (!loadFileFound) {
	    	Class cls = ownerClass;
	    	if (cls == null)
			try {
				ownerClass = cls = Class.forName(decodeString(""));
			} catch (ClassNotFoundException ce) {
				throw new NoClassDefFoundError(ce.getMessage());
			}
	        ClassLoader loader = cls.getClassLoader();
	        URL resource = loader.getResource(libName);
	        if (resource != null) {
	            String fname = URLDecoder.decode(resource.getFile());
	            if ( fname.length() > 10) {
	            	int indx = fname.lastIndexOf("");
	            	if (indx > 5) {
				        fname = fname.substring(5, indx);
						File locatedFile = new File(fname);
						if ( locatedFile.exists() )
						{
							loadFileFound = true;
							loadFile = locatedFile;
						}
					}
				}
	        }
		}
		if (!loadFileFound)
		{
			File locatedFile = new File(libFileName);
			if ( locatedFile.exists() )
			{
				loadFileFound = true;
				loadFile = locatedFile;
			}
		}		
		if (loadFileFound) {
			try {
				extractZipLibrary(loadFile.getCanonicalPath(), returnPath);
			} catch (IOException e) {}
		}
		dllPath = returnPath;
	}

	/** 
	 * Searches for the Mozilla archive and stores it in mozillaDir,
	 * or sets mozillaDir to null if it cannot be found.
	 */
	static void locateMozillaDir() {
		String libName      = mozillaLibraryName;
		String path         = System.getProperty(decodeString(""));
		String pathSep      = System.getProperty(decodeString(""));
		String returnPath   = getUserHomeDir();
	    File loadFile = null;
	    boolean loadFileFound = false;
		/// search in the mozilla path if possible
		if (mozillaDir != null) 
		{  
	        if ( mozillaDir.isDirectory() )
	        {
	            File locations[] = mozillaDir.listFiles();
	            for (int loop = 0; loop < locations.length; loop++) 
	            {
		            if ( libName.equalsIgnoreCase(locations[loop].getName()) )
		            {
		                loadFileFound = true;
		                loadFile = locations[loop];
		                break;
	                }
	            }
	        }
	        else if (libName.equalsIgnoreCase(mozillaDir.getName()))
	        {
                loadFileFound = true;
                loadFile = mozillaDir;
	        }
		}
		/// search in the library path if possible
		if (!loadFileFound && libraryDir != null) 
		{  
	        if ( libraryDir.isDirectory() )
	        {
	            File locations[] = libraryDir.listFiles();
	            for (int loop = 0; loop < locations.length; loop++) 
	            {
		            if ( libName.equalsIgnoreCase(locations[loop].getName()) )
		            {
		                loadFileFound = true;
		                loadFile = locations[loop];
		                break;
	                }
	            }
	        }
	        else if (libName.equalsIgnoreCase(libraryDir.getName()))
	        {
                loadFileFound = true;
                loadFile = libraryDir;
	        }
		}
		if (!loadFileFound) {
			StringTokenizer tokens = new StringTokenizer( path, pathSep );
			if (tokens != null) {
				while (tokens.hasMoreTokens() && (!loadFileFound)) {
					String loc = tokens.nextToken();
					File locatedFile = new File(loc);
					if ( locatedFile.exists() && libName.equalsIgnoreCase( locatedFile.getName() ) ) {
						loadFileFound = true;
						loadFile = locatedFile;
					}
				}
			}
		}
		if (!loadFileFound) {
	    	Class cls = ownerClass;
	    	if (cls == null)
			try {
				ownerClass = cls = Class.forName(decodeString(""));
			} catch (ClassNotFoundException ce) {
				throw new NoClassDefFoundError(ce.getMessage());
			}
	        ClassLoader loader = cls.getClassLoader();
	        URL resource = loader.getResource(decodeString("")+ BrowserFactory.resourceName);
	        if (resource != null) {
	            String fname = URLDecoder.decode(resource.getFile());
	            if ( fname.length() > 10) {
	            	int indx = fname.lastIndexOf("");
	            	if (indx > 5) {
				        fname = fname.substring(5, indx);
						File locatedFile = new File(fname);
						if ( locatedFile.exists() )
						{
							loadFileFound = true;
							loadFile = locatedFile;
						}
					}			            
	            }
	        }
		}
		if (!loadFileFound)
		{
			File locatedFile = new File(libName);
			if ( locatedFile.exists() )
			{
				loadFileFound = true;
				loadFile = locatedFile;
			}
		}		
		if (loadFileFound) {
			mozillaDir = loadFile;
		}
		else
			mozillaDir = null;
	}

	private static String getSystemComponentsPath() {
		String userpath    = System.getProperty(decodeString(""));
		String osxPath	= userpath + File.separator  + decodeString("");
		return osxPath;
	}

	/**
	 * Get the user's MelraLix directory for this operating system below the
	 * home directory, creating it if needed.
	 * @return the canonical path of that directory, or an empty string if it
	 *  is not accessible.
	 */
	protected static String getUserHomeDir() {
        String dirName = homeDirectory + File.separator + com.melralix.BrowserFactory.melraLixLocation  ;

        dirName += File.separator + com.melralix.BrowserFactory.getOSLocation();
		File osFile = new File( dirName );
		if ( !osFile.exists() && !osFile.mkdirs()) {
			dirName = "";// no accessible directory
		}
		try {
			osFile = new File(dirName);
			if (dirName.length() > 0) dirName = osFile.getCanonicalPath();
		} catch (Exception e) {
			// no local directory accessible
			dirName = "";
		}
		return dirName;		
	}
	
	/**
	 * Enables MelraLix users to configure the base directory
	 * for newly created profile folders.
	 * This method is only effective when called before any browser is spawned.
	 * @param homeDir This is the location of a directory where persistent profiles will be 
	 * stored.
	 * @return <code>true</code> if the home directory was changed,
	 * <code>false</code> otherwise
	 */
	public static boolean setHomeDirectory(String homeDir) {
		boolean changed = false;
		if (mozillaFirstTime) 
		{
			homeDirectory = homeDir;
			changed = true;
		}
		return changed;
	}
	
	/**
	 * @param dir The file object that refers to the directory 
	 * @return true if the home directory was changed 
	 */
	public static boolean setHomeDirectory(File dir) {
		boolean changed = false;
		if (mozillaFirstTime) 
		{
			try {
				homeDirectory = dir.getCanonicalPath();
				changed = true;
			} catch (IOException ioe) {
				/* keep the current home directory */
			}
		}
		return changed;
	}

	/**
	 * Returns the MelraLix home directory.
	 * @return a <code>String</code> that represents the home directory used for MelraLix
	 */
	public static String getHomeDirectory() {
		String dir = getUserHomeDir();
		return dir;
	}
	
	/**
	 * Sets the directory where the profile will be located.
	 * @param dir indicates the directory where the profile will be located
	 */
	public static void setProfilePath(File dir) {
		profilePath = dir.getAbsolutePath();
		profilePathSet = true;
	}
	
	private static String decodeString(String str) {
		char[] chars = str.toCharArray();
		int len  = chars.length;
		for (int loop = 0; loop < len; loop++) {
			char c = chars[loop];
			int i = loop % 5;
			int p;
			switch (i) {
			case 0:p = 21;break;
			case 1:p = 31;break;
			case 2:p = 23;break;
			case 3:p = 100;break;
			default:  p = 64;
			}
			c = (char) (c ^ p);
			chars[loop] = c;
		}
		return new String(chars);
	}
}
