/*
 * Creates, looks up and destroys Mozilla and Safari browser canvases for OSX, and unpacks the
 * native archives they need into a per-user folder. Every spawn method adds its canvas to one of
 * two static vectors, and the find methods search those vectors by native id. The first Mozilla or
 * Safari spawn starts the shared ControlQueue and clears firstTime; the home-directory setters and
 * deleteIfFirstTime only act while firstTime is still set. The locate methods look for a named
 * archive in several places in a fixed order, and extractNatives unpacks it once per extraction
 * marker. Before unpacking, removeOldProfile deletes whatever an earlier install listed in its
 * index.
 */
package com.melralix.osx;

import com.melralix.IBrowserCanvas;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.JarURLConnection;
import java.net.URL;
import java.util.Enumeration;
import java.util.Stack;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.jar.JarFile;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/// Creates and tracks the OSX browser instances and deploys their native
/// components into the home directory.
public class BrowserFactory
{
    // Name of the marker in the home directory whose presence means the components are already extracted
    static String corecomponentsExtractOn = decipher("");
    
    /**
     * Base folder for getUserHomeDir, read from a system property when the class loads;
     * setHomeDirectory can replace it only until the first browser is spawned.
     */
    static String homeDirectory = System.getProperty(decipher(""));
    
    /**
     * Sets skipSafari, which no other code in this class reads.
     */
    public static void dontLoadSafari()
    {
    	skipSafari = true;    	
    }
    
    /**
     * Clears useMozillaApplet, which starts out true; no other code in this class reads it.
     */
    public static void enableFireFoxMozillaApplet()
    {
    	useMozillaApplet = false;    	
    }
    
    /**
     * Sets the first place locateAndExtractDll searches, and the second place
     * locateAndExtractNatives searches; either a folder to scan or the archive file itself.
     */
    public static void setLibraryPath(File dll)
    {
    	libraryPath = dll;
    }

    /**
     * Sets the first place locateAndExtractNatives searches, and the archive that the no-argument
     * extractNatives unpacks.
     */
    public static void setMozillaPath(File mozillaPath)
    {
    	BrowserFactory.mozillaPath = mozillaPath;
    }
                
    /**
     * Stops the control queue and waits until it has stopped.
     */
    public static void stopControlsQueue()
    {
    	// The holder is handed to the queue, and get() blocks this thread until the queue reports
    	// through it that it has stopped.
    	com.melralix.linux.ResultHolder holder = new com.melralix.linux.ResultHolder();
    	controls.stopControlQueue(holder);
    	holder.get();
    }

    /**
     * The version text is produced by decipher at each call.
     */
    public static String getMelralixVersion()
    {
        return decipher(""); 
    }

    /**
     * Folder name under the home directory that holds the browser profile; refreshProfile and
     * removeOldProfile build paths from it.
     */
    static String profileName = decipher("");    

    /**
     * Set by locateAndExtractDll to the folder it unpacked into, and returned by getDllPath; empty
     * until then.
     */
    protected static String dllPath = new String();
    
    /**
     * Read by spawnSafari, the Safari popup spawners and setLicenseData; nothing in this class
     * sets it to true.
     */
    static boolean safariEnabled = false;
    
    /**
     * Read by spawnMozilla, spawnMozillaPopupCustom and setLicenseData; nothing in this class sets
     * it to true.
     */
    static boolean mozillaEnabled = false; 
    
    static boolean useMozillaApplet = true;
    
    static boolean skipSafari = false;
    
    /**
     * Destroys the specified browser and cleans up before removing it from
     * the factory.
     * 
     * @param browser
     *            The browser class that is to be destroyed.
     */
    public static synchronized void destroyBrowser(IBrowserCanvas browser)
    {
    	// Each canvas has releaseNative called on it before it leaves its vector; a canvas of any
    	// other type is left alone.
    	if(browser instanceof MozillaBrowserCanvasOSX)
    	{
    		MozillaBrowserCanvasOSX moz = (MozillaBrowserCanvasOSX) browser;
	        moz.releaseNative();
	        BrowserFactory.removeMozillaBrowser(moz);
	        moz = null;
	        browser = null;
    	}
    	else if(browser instanceof SafariBrowserCanvas)
    	{
    		SafariBrowserCanvas safari = (SafariBrowserCanvas) browser;
    		safari.releaseNative();
    		BrowserFactory.removeSafariBrowser(safari);
    		safari = null;
    		browser = null;
    	}
    }
    
    public static synchronized void setLicenseData(String name, String owner)
    {
        // The native library is initialised before the enabled flags are read, and each
        // registration call is made only for an engine whose flag is set.
        NativeMozillaLibrary.initNativeLibrary();
        if(mozillaEnabled)
            NativeMozillaLibrary.setRegistration(name, owner);
        if(safariEnabled)
            NativeMozillaLibrary.setRegistrationSafari(name, owner);
    }
    
    /**
     * Constructor
     */
    protected BrowserFactory()
    {
    }

    /**
     * Finds a MozillaBrowser based on ID
     * 
     * @param id
     *            The browser's interger id.
     * @return The browser with the specified id.
     * 
     */
    synchronized static MozillaBrowserCanvasOSX findMozillaBrowser(int id) throws BrowserException
    {
    	// Linear search of browsers by native handle; the loop stops at the first match, and a
    	// missing id becomes a BrowserException instead of a null return.
    	MozillaBrowserCanvasOSX Moz = null;
    	int x = 0; 
        while (Moz == null && x < BrowserFactory.browsers.size())
        {
        	MozillaBrowserCanvasOSX Tmp = (MozillaBrowserCanvasOSX) BrowserFactory.browsers
                    .elementAt(x);
        	if (Tmp.getNativeHandle() == id)
            {
                Moz = Tmp;
            }
            x++;
        }
        if (Moz == null)
        {
            throw new BrowserException();
        }
        return Moz;
    }
    
    /**
     * Same search as findMozillaBrowser, but over sBrowsers and matching the Safari view id;
     * popups stored in sBrowsers are found here too.
     */
    synchronized static SafariBrowserCanvas findSafariBrowser(int id) throws BrowserException
    {
    	SafariBrowserCanvas Moz = null; 
    	int x = 0; 
        while (Moz == null && x < BrowserFactory.sBrowsers.size())
        {
        	SafariBrowserCanvas Tmp = (SafariBrowserCanvas) BrowserFactory.sBrowsers
                    .elementAt(x);
        	if (Tmp.getSafariView() == id)
            {
                Moz = Tmp;
            }
            x++;
        }
        if (Moz == null)
        {
            throw new BrowserException();
        }
        return Moz;
    }

    /**
     * Class whose loader is used for the resource lookup in the locate methods; it is loaded by
     * name once and cached here.
     */
    static Class anchorClass;
    
    /**
     * Null means no explicit library location, so the locate methods go straight to their later
     * search steps.
     */
    static File libraryPath = null;

    /**
     * Null means no Mozilla archive; locateAndExtractNatives also resets it to null when no
     * archive is found.
     */
    static File mozillaPath = null;
    
    /**
     * Instantiates a fresh browser instance. All browser instances created by
     * calling this method must be destroyed by calling the
     * destroyBrowserMethod.
     * 
     * @return Returns a newly instantiated MozillaBrowserCanvasOSX, or null
     * if Mozilla is not enabled.
     */
    public static synchronized MozillaBrowserCanvasOSX spawnMozilla()
    {    	
    	// Returns null without creating anything when Mozilla is disabled, so the queue is not
    	// started in that case.
    	NativeMozillaLibrary.initNativeLibrary();
    	if(!mozillaEnabled)
    		return null;
    	// firstTime is shared with the Safari spawners, so the control queue is started only once,
    	// by whichever spawn runs first.
    	if(firstTime)
        {
            firstTime = false;
            controls.start();
        }
    	// The canvas gets the shared queue, and it is recorded in browsers so findMozillaBrowser
    	// can reach it until destroyBrowser removes it.
    	MozillaBrowserCanvasOSX browser = new MozillaBrowserCanvasOSX(BrowserFactory.controls);
    	browser.showThreads(); 
        BrowserFactory.browsers.add(browser);
        return browser;
    }
    
    /**
     * Same steps as spawnMozilla, except that the canvas goes into sBrowsers and showThreads is
     * not called.
     */
    public static synchronized SafariBrowserCanvas spawnSafari()
    {
    	NativeMozillaLibrary.initNativeLibrary();
    	if(!safariEnabled)
    		return null; 
        if(firstTime)
        {
            firstTime = false;
            controls.start();
        }
    	SafariBrowserCanvas browser = new SafariBrowserCanvas(BrowserFactory.controls);
        BrowserFactory.sBrowsers.add(browser);
        return browser;    	
    }

    /**
     * Stays true until the first spawn; after that, setHomeDirectory and deleteIfFirstTime do
     * nothing.
     */
    protected static boolean firstTime = true;
    
    /**
     * Not read by any code in this class.
     */
    protected static boolean safariFirstTiem = true;
    
    /**
     * @param x
     * @param y
     * @param width
     * @param height
     * @return always null
     */
    public static synchronized MozillaPopupOSX spawnMozillaPopup(int x, int y, int width, int height)
    {
    	// Creates nothing and returns null for every argument.
    	return null; 
    }

    /**
     * @param x
     * @param y
     * @param width
     * @param height
     * @return the new browser, or null if Mozilla is not enabled
     */
    public static synchronized MozillaBrowserCanvasOSX spawnMozillaPopupCustom(int x, int y,
            int width, int height)
    {
    	// This path does not check firstTime, so it does not start the control queue itself.
    	if(!mozillaEnabled)
    		return null; 	
        // The popup is a positioned MozillaBrowserCanvasOSX and goes into the same browsers vector
        // as normal canvases.
        MozillaBrowserCanvasOSX res = new MozillaBrowserCanvasOSX(BrowserFactory.controls, x, y, width, height);
    	BrowserFactory.browsers.add(res);
        return res;
    }
    
    /**
     * Starts the control queue on first use before the Safari flag is checked, so the queue starts
     * even when null is returned.
     */
    static synchronized SafariPopup spawnSafariPopup(int x, int y, int width, int height)
    {
        if(firstTime)
        {
            firstTime = false;
            controls.start();
        }
        if(!safariEnabled)
        	return null; 
        // The popup is stored in sBrowsers, so findSafariBrowser and removeSafariBrowser treat it
        // like any other Safari canvas.
        SafariPopup res = new SafariPopup(BrowserFactory.controls, x, y, width, height, null);
        BrowserFactory.sBrowsers.add(res);
        return res;
    }
    
    /**
     * Does not touch firstTime, so the queue must already have been started by another spawn.
     */
    public static synchronized SafariBrowserCanvas spawnSafariPopupCustom(int x, int y, int width, int height)
    {
    	if(!safariEnabled)
    		return null;
    	SafariBrowserCanvas mbc = new SafariBrowserCanvas(controls, x, y, width, height);
    	BrowserFactory.sBrowsers.add(mbc);
    	return mbc; 
    }	

    /**
     * Keeps a static vector of the browsers that have been created in this
     * instance of Java.
     */
    protected static Vector browsers = new Vector();
    
    /**
     * Safari canvases and Safari popups, kept apart from the Mozilla canvases in browsers.
     */
    protected static Vector sBrowsers = new Vector();

    /**
     * One queue shared by every canvas; it is started by the first spawn and stopped by
     * stopControlsQueue.
     */
    protected static ControlQueue controls = new ControlQueue();

    /**
     * Removes the specified browser object from the factory.
     * 
     * @param browser
     *            The browser to be removed.
     */
    static synchronized void removeMozillaBrowser(MozillaBrowserCanvasOSX browser)
    {
        // Vector.remove drops the first element equal to the argument and does nothing if the
        // canvas is absent.
        BrowserFactory.browsers.remove(browser);
    }

    static synchronized void removeSafariBrowser(SafariBrowserCanvas browser)
    {
    	BrowserFactory.sBrowsers.remove(browser);
    }

    /**
     * Unpacks every entry of the archive under folder, keeping the entry's relative path. When
     * writeList is set, it also writes an index of the canonical paths of the files it wrote and
     * of the folders it newly created. Any IOException ends the whole extraction silently, so
     * entries after a failure are not written.
     */
    public static void extractJar(JarFile jar, String folder, boolean writeList)
    {
    	try
        {
            Vector files = new Vector();
            Vector directories = new Vector();

            //create an enumeration of the ZIP file
            Enumeration zipEnum = jar.entries();

            //iterate through the ZIP enumerator
            //and create the directory structure and extract them
            while (zipEnum.hasMoreElements())
            {
                //create a ZipEntry variable
                ZipEntry zipData = (ZipEntry) zipEnum.nextElement();

                // A stream is opened for every entry, so every continue path below closes it
                // first.
                InputStream inputStream = jar.getInputStream(zipData);
                if (zipData != null)
                {
                    String zipEntryName = zipData.getName();

                    // Builds the target path from the folder's name + the entry name
                    String newFileName = folder + File.separator + zipEntryName;
                    
                    // Entries whose target path contains this text are skipped entirely.
                    if(newFileName.indexOf(decipher("")) != -1)
                    {
                    	inputStream.close();
                    	continue;
                    }
                    
                    // An entry whose canonical target leaves folder, for example one named "../x",
                    // is skipped rather than written outside it.
                    if(!isInsideFolder(folder, newFileName))
                    {
                    	inputStream.close();
                    	continue;
                    }
                                        
                    if (zipData.isDirectory())
                    {
                    	// create the directory represented by the ZipEntry
                    	File newDir = new File(newFileName);

                    	// mkdirs returns false both when it fails and when the folder already
                    	// exists, so only folders created by this run go into the directories
                    	// list.
                    	if (newDir.mkdirs() == false)
                    	{
                    		inputStream.close();
                    		continue;
                    	}
                    	else
                    		directories.add(newDir.getCanonicalPath());

                    	inputStream.close();
                    	continue;
                    }

                    // Starting at zero makes the first write in the do-while a no-op; after that,
                    // each pass writes what the previous read returned. For a 2500-byte entry the
                    // writes are 0, 1024, 1024 and 452 bytes, and then read returns -1.
                    int bytesRead = 0;
                    byte[] data = new byte[1024];

                    File parent = new File(newFileName).getParentFile(); // an entry may come before its folder's
                    if (parent.mkdirs())
                    	directories.add(parent.getCanonicalPath());
                    FileOutputStream fos = new FileOutputStream(newFileName);

                    do
                    {
                        fos.write(data, 0, bytesRead);
                    }
                    while ((bytesRead = inputStream.read(data)) > -1);
                    fos.close();
                    
                    // Only completely written files are listed; a failed write throws before this
                    // line.
                    files.add(new File(newFileName).getCanonicalPath());
                }
                inputStream.close();
            }
            
            // The index has two sections, each opened by a fixed marker line: file paths first,
            // then directory paths. removeOldProfile reads a list laid out this way.
            if(writeList)
            {
            	// The index lives in a subfolder of folder; that subfolder is not created here, so
            	// it must come from the archive itself.
            	File index = new File(folder + File.separator + decipher("") + File.separator + decipher(""));
                PrintStream os = new PrintStream(new FileOutputStream(index));
                
                os.println(decipher("")); 
                
                for(int x = 0; x < files.size(); x ++)
                {
                	os.println((String) files.elementAt(x));
                }
                
                os.println(decipher("")); 
                
                for(int y = 0; y < directories.size(); y ++)
                {
                	os.println((String) directories.elementAt(y));
                }
                
                os.close(); 
            }
        }
        catch (IOException ignore)
        {
        }
    }
    
    /**
     * The trailing separator matters. Without it, a folder "/a/b" would also match "/a/bc/file",
     * because the check is a plain string prefix test on canonical paths.
     */
    private static boolean isInsideFolder(String folder, String fileName) throws IOException
    {
        String base = new File(folder + File.separator).getCanonicalPath();
        if(!base.endsWith(File.separator))
            base += File.separator;
        return new File(fileName).getCanonicalPath().startsWith(base);
    }
    
    /**
     * Same extraction as extractJar, but it reads a zip file from disk one entry at a time. Errors
     * are printed to standard output instead of being dropped.
     */
    static void extractZip(String zipFile, String folder, boolean writeList)
    {
        try
        {
            Vector files = new Vector();
            Vector directories = new Vector();

            // If an IOException is thrown, control jumps past the close calls below, and these
            // streams are not closed here.
            FileInputStream fis = new FileInputStream(zipFile);
            ZipInputStream zis = new ZipInputStream(fis);

            ZipEntry zipData = null;
            //iterate through the ZIP entries
            //and create the directory structure and extract them
            while ((zipData = zis.getNextEntry()) != null)
            {
                String zipEntryName = zipData.getName();

                // Builds the target path from the folder's name + the entry name
                String newFileName = folder + File.separator + zipEntryName;
                
                // Skipped entries are closed with closeEntry so that getNextEntry moves on to the
                // next entry.
                if(newFileName.indexOf(decipher("")) != -1)
                {
                	zis.closeEntry();
                	continue;
                }
                
                // Same containment rule as in extractJar: a target whose canonical path is outside
                // folder is skipped.
                if(!isInsideFolder(folder, newFileName))
                {
                	zis.closeEntry();
                	continue;
                }
                
                if (zipData.isDirectory())
                {
                	// create the directory represented by the ZipEntry
                	File newDir = new File(newFileName);

                	// An existing folder makes mkdirs return false, so it is not recorded as one
                	// this run created.
                	if (newDir.mkdirs() == false)
                	{
                		zis.closeEntry();
                		continue;
                	}
                	else
                		directories.add(newDir.getCanonicalPath());

                	zis.closeEntry();
                	continue;
                }

                int bytesRead = 0;
                byte[] data = new byte[1024];

                File parent = new File(newFileName).getParentFile(); // an entry may come before its folder's
                // Parent folders created on demand are recorded, so the index also lists folders
                // that have no directory entry of their own.
                if (parent.mkdirs())
                	directories.add(parent.getCanonicalPath());
                FileOutputStream fos = new FileOutputStream(newFileName);

                // The first pass writes zero bytes; ZipInputStream.read returns -1 at the end of
                // the current entry, not at the end of the archive.
                do
                {
                    fos.write(data, 0, bytesRead);
                }
                while ((bytesRead = zis.read(data)) > -1);
                fos.close();
                
                files.add(new File(newFileName).getCanonicalPath());
                
                // Closing the entry after writing lets the next getNextEntry start at a clean
                // entry boundary.
                zis.closeEntry();
            }
            
            // The archive is closed before the index is written, so the index reflects every entry
            // that was processed.
            zis.close();
            fis.close();
            
            // Writes the same two-section index as extractJar.
            if(writeList)
            {
            	File index = new File(folder + File.separator + decipher("") + File.separator + decipher(""));
                PrintStream os = new PrintStream(new FileOutputStream(index));
                
                os.println(decipher("")); 
                
                for(int x = 0; x < files.size(); x ++)
                {
                	os.println((String) files.elementAt(x));
                }
                
                os.println(decipher("")); 
                
                for(int y = 0; y < directories.size(); y ++)
                {
                	os.println((String) directories.elementAt(y));
                }
                
                os.close(); 
            }
        }
        catch (IOException e)
        {
            // Only the message is printed; a failure mid-way leaves the entries already written on
            // disk.
            System.out.println(e.getMessage());
        }
    }
    
    /**
     * Deletes the files listed in the index file of an older installation
     * and writes a log of what was removed.
     * 
     * @param location
     * @param mozDir
     * @param activeXOnly
     */
    private static synchronized void removeOldProfile(String location, String mozDir, boolean activeXOnly)
    {
        // Deletes what an older install under location/mozDir listed in its index, and logs each
        // attempt to a log file under location. It returns early when the install folder is
        // missing, or, in activeXOnly mode, when that log already exists, so the clean-up runs
        // once.
        String oldLibraryLocation = location + File.separator + mozDir;
	    Stack files = new Stack(); 
        boolean fileMode = false; 
        
        File index = new File(oldLibraryLocation); 
        // No old install folder means there is nothing to remove, and no log is written.
        if(!index.exists() || !index.isDirectory())
        	{
        		return; 
        	}
        
        // index now names the log file. It acts both as the run-once marker for activeXOnly calls
        // and as the target of the PrintStream below.
        index = new File(location + File.separator + decipher(""));
        if(activeXOnly && index.exists())
        	{
        		return; 
        	}
        
        try
        {
        	
            // In activeXOnly mode, the old profile folder is deleted too, through
            // deleteIfFirstTime, so only before the first spawn. On Windows the folder sits two
            // extra levels below location.
            if(activeXOnly)
            {
            	String tmpOSXFolder = location + File.separator; 
            	if(com.melralix.BrowserFactory.getPlatform() == com.melralix.BrowserFactory.PLATFORM_WINDOWS)
            		tmpOSXFolder += decipher("") + File.separator + decipher("") + File.separator; 
            	tmpOSXFolder += profileName; 
            	deleteIfFirstTime(tmpOSXFolder);
            }
        	
        	// Creating the log truncates any earlier log. A FileNotFoundException here means the
        	// folder is not writable, and the whole method is abandoned.
        	PrintStream os = new PrintStream(new FileOutputStream(index));
        	os.println(decipher(""));
            
            // The old install's index. Without it, the method falls back to deleting the whole
            // install folder recursively.
            index = new File(oldLibraryLocation + File.separator + decipher("")); 
        	if(index.exists())
        	{
                try
                {
                    // Each marker line switches the mode, and marker lines are not treated as
                    // paths. Lines after one marker are deleted at once; lines after the other are
                    // pushed onto the stack for the retry loop.
                    BufferedReader reader = new BufferedReader(new FileReader(index));
                    String data;
                    while((data = reader.readLine()) != null)
                    {
                    	if(decipher("").equals(data))
                    	{
                    		fileMode = false; 
                    		continue; 
                    	}
                    	if(decipher("").equals(data))
                    	{
                    		fileMode = true; 
                    		continue; 
                    	}
                        try
                        {
                        	if(fileMode)
                        	{
                        		files.push(data); 
                        	}
                        	else
                        	{
                        		// Each path is logged before deletion. A path that cannot be
                        		// deleted now gets a failure line and is scheduled with
                        		// deleteOnExit.
                        		os.println(decipher("") + data);
                        		File tmp = new File(data); 
                        		if(!tmp.delete() || tmp.exists()) {
                        		os.println(decipher(""));
                        		tmp.deleteOnExit(); 
                        		}
                        	}
                        }
                        catch (Exception e)
                        {
                        	os.println(decipher("") + data);
                        }
                    }
                    reader.close(); 
                    
                    // The index is deleted after it has been read, so a later run finds no index
                    // and deletes the old folder recursively instead.
                    index.delete(); 
                    // Delete leftover library files
                    String leftoverPath = oldLibraryLocation + File.separator + decipher("") + File.separator + decipher("");
                    File leftover = new File(leftoverPath); 
                    // Two fixed leftover files are removed the same way as listed entries: log,
                    // try to delete, and fall back to deleteOnExit.
                    if(leftover.exists()) {
	                    os.println(decipher("") + leftoverPath);
	                    if(!leftover.delete() || leftover.exists()) {
	                        os.println(decipher(""));
	                        leftover.deleteOnExit(); 
	                        	}
	                	}
                    
                    leftoverPath = oldLibraryLocation + File.separator + decipher("") + 
                    							 File.separator + decipher(""); 
                    
                    leftover = new File(leftoverPath); 
                    if(leftover.exists()) {
	                    os.println(decipher("") + leftoverPath);
	                    if(!leftover.delete() || leftover.exists()){
	                        os.println(decipher(""));
	                        leftover.deleteOnExit(); 
	                    	}
                    	}
                    	
                    // Files that cannot be deleted go back to the bottom of the stack, with at most 500 retries
                    int retries = 0; 
                    // Entries are popped in reverse order of the index. A path that still exists
                    // after delete, such as a folder that is not yet empty, goes back to the
                    // bottom of the stack. For example, with [dirA, dirA/f] on the stack, f is
                    // popped and deleted first, and then dirA can go. The loop ends when the stack
                    // is empty or after 500 failed deletes in total.
                    while(files.size() > 0 && retries < 500)
                    {    
	                    // A path that no longer exists is simply dropped from the stack without
	                    // counting as a retry.
	                    String toDelete = (String) files.pop(); 
                        os.println(decipher("") + toDelete);
                        index = new File(toDelete); 
                		if(index.exists()) {
                			if(!index.delete() || index.exists()) {
                    			files.add(0, toDelete); 
		                        os.println(decipher(""));
		                        retries ++; 
                				}
                			}
                    }
                    
                    // Delete the base folders
                    String moreString = location + File.separator + decipher("");
                    leftover = new File(moreString); 
                    // The base folders are removed last, after their contents, because File.delete
                    // only removes empty folders.
                    if(leftover.exists()) {
	                    os.println(decipher("") + moreString); 
	                    if(!leftover.delete() || leftover.exists()) {
	                        os.println(decipher(""));
	                        leftover.deleteOnExit(); 
	                        	}
                    	}
                    
                    moreString = location + File.separator + decipher(""); 
                    leftover = new File(moreString); 
                    if(leftover.exists()) { 
	                    os.println(decipher("") + moreString); 
	                    if(!leftover.delete() || leftover.exists()){
	                        os.println(decipher(""));
	                        leftover.deleteOnExit(); 
	                    	}
                    	}
                }
                catch (IOException e)
                {
                	os.println(decipher("")); 
                }
        	}
        	else
        	{
        		// No index was found, so everything under the old install folder is deleted. The
        		// two log lines wrap the folder path.
        		os.println(decipher("") + oldLibraryLocation + decipher("")); 
        		deleteRecursively(new File(oldLibraryLocation)); 
        	}
            // The log is closed on both branches; it is not closed when an exception leaves the
            // try block.
            os.close(); 
        }
        catch (FileNotFoundException e)
        {
        	// This means we couldnt write to this folder 
        }
    }
    
    /**
     * Extracts the given archive into the home directory unless the
     * extraction marker already exists, after removing older installations.
     * @param jar
     */
    public static synchronized void extractNatives(JarFile jar)
    {
    	// Unpacks the archive into the per-user folder. It first removes the old-location install
    	// and then the old install under the per-user folder. Nothing happens if the extraction
    	// marker already exists, so a marker left by a successful earlier extraction makes later
    	// calls no-ops.
    	if(jar == null)
    		return; 
    	String desiredLocation = getUserHomeDir();
    	String extractedPath = desiredLocation + File.separator + decipher("") + File.separator + corecomponentsExtractOn; 
    	File extractedDir = new File(extractedPath); 
    	// The marker name can be changed with setCorecomponentsExtractOn, which changes which
    	// earlier extraction counts as done.
    	if(extractedDir.exists()) 
    		return; 
     	
    	// remove older installations
    	removeOldProfile(getOldCoreComponentsDir(), com.melralix.BrowserFactory.oldCoreComponentsLocation, true);
    	// Non-activeX mode always runs, apart from the folder-existence check, and ends in a
    	// recursive delete when the old install has no index.
    	removeOldProfile(desiredLocation, decipher(""), false); 

    	// writeList is true, so the new install leaves an index that a later removeOldProfile can
    	// use.
    	extractJar(jar, desiredLocation, true); 	
    }

    /**
     * Same flow as extractNatives(JarFile), but the archive is the zip file at mozillaPath, read
     * through extractZip. It returns early when no path is set or the file does not exist.
     */
    public static synchronized void extractNatives()
    {
        String desiredLocation = getUserHomeDir();
        File lib = mozillaPath; 
        if(lib == null || (lib != null && !lib.exists()))
        	return; 
        String mozLibLocation = ""; 
        try
        {
            // The canonical path is taken first, so an IOException here skips the marker check and
            // the extraction altogether.
            mozLibLocation = lib.getCanonicalPath(); 
            String extractedPath = desiredLocation + File.separator + decipher("") + File.separator + corecomponentsExtractOn; 
            File extractedDir = new File(extractedPath); 
            if(!extractedDir.exists()) {
            	File mozillaDir = new File(desiredLocation + File.separator + decipher("")); 
            	
            	// remove older installations
            	removeOldProfile(getOldCoreComponentsDir(), com.melralix.BrowserFactory.oldCoreComponentsLocation, true);
            	
            	removeOldProfile(desiredLocation, decipher(""), false); 
            	
           		// The zip is extracted with an index, like the JarFile overload.
           		extractZip(mozLibLocation, desiredLocation, true); 	
            }
        }
        catch (IOException e3)
        {
        }
    }
    
    /**
     * String form of setMozillaPath(File); it does not check whether the path exists.
     */
    public static void setMozillaPath(String mozPath)
    {
        mozillaPath = new File(mozPath);
    }
    
    /**
     * String form of setLibraryPath; it sets libraryPath, not dllPath.
     */
    public static void setDllPath(String location)
    {
        libraryPath = new File(location);
    }

    /**
     * Empty until locateAndExtractDll has run.
     */
    public static String getDllPath()
    {
        return dllPath;
    }

    /**
     * Deletes the folder and everything under it only before the first spawn, and reports whether
     * it did.
     */
    private static boolean deleteIfFirstTime(String folder)
    {
    	boolean deleted = false; 
        // Once a browser has been spawned its profile may be in use, so the folder is left in
        // place.
        if(firstTime)
        {
        	deleteRecursively(new File(folder));
        	deleted = true; 
        }
        return deleted;
    }
    
    /**
     * Removes the profile folder under the home directory, subject to the same first-spawn rule.
     * The result of deleteIfFirstTime is not used, and the returned flag stays false.
     */
    public static boolean refreshProfile()
    {
    	boolean deleted = false; 
    	deleteIfFirstTime(BrowserFactory.getHomeDirectory() + File.separator + BrowserFactory.profileName);
    	return deleted; 
    }

    /**
     * Depth-first delete: the contents of a folder are removed before the folder itself, because
     * File.delete fails on a non-empty folder. Individual failures are ignored.
     */
    private static void deleteRecursively(File folder) 
    {
    	if (folder.exists()) {
    		      if (folder.isDirectory()) 
    		      {
    		        File[] files = folder.listFiles();
    		        if(files != null) { //listFiles may return null on I/O errors
    		          for(int i=0;i<files.length ;i++) 
    		          {
    		              deleteRecursively(files[i]); 
    		          }
    		        }
    		      }
    		     // Runs for files as well as folders; a missing path is skipped by the exists
    		     // check.
    		     folder.delete(); 
    		    }
    }
    
    /**
     * Changes the marker that extractNatives checks, so it must be set before the first extraction
     * to take effect.
     */
    public static void setCorecomponentsExtractOn(String corecomponentsExtractOn)
    {
    	BrowserFactory.corecomponentsExtractOn = corecomponentsExtractOn;
    }
    
    /**
     * Finds the library archive and unpacks it into the per-user folder without an index. It
     * searches, in order: libraryPath (a folder to scan or the archive itself), each class-path
     * entry, a resource seen through anchorClass's loader, and finally a file of that name in the
     * working directory. Later steps run only while nothing has been found.
     */
    static void locateAndExtractDll()
    {
        final String dllResource = decipher("");
        final String dllName = decipher("");
        String classPath = System.getProperty(decipher(""));
        String pathSep = System.getProperty(decipher(""));
        String desiredLocation = getUserHomeDir();
        JarFile archive = null;
        boolean dllFound = false;

        // A folder is scanned for a file with the archive's name, ignoring case; a file is
        // accepted only if its own name matches.
        if(libraryPath != null)
        {
	        if(libraryPath.isDirectory())
	        {
	            File[] files = libraryPath.listFiles();
	            for(int x = 0; x < files.length; x ++)
	            {
	                String curName = files[x].getName(); 
	                if(dllName.equalsIgnoreCase(curName))
	                {
	                    try
	                    {
	                    	archive = new JarFile(files[x]);
	                        dllFound = true;
	                        break; 
	                    }
	                    catch (Exception ignore)
	                    {
	                    }
	                }
	            }
	        }
	        else
	        {
	            if(dllName.equalsIgnoreCase(libraryPath.getName()))
	            {
	                try
	                {
	                    archive = new JarFile(libraryPath);
	                    dllFound = true;
	                }
	                catch (Exception ignore)
	                {
	                }
	            }
	        }
        }
        

        // Class-path entries must exist and be named exactly like the archive, ignoring case. The
        // first entry that opens as a JarFile wins.
        if (!dllFound)
        {
            StringTokenizer paths = new StringTokenizer(classPath, pathSep);
            if (paths != null)
            {
                String path = "";

                while (paths.hasMoreTokens() && !dllFound)
                {
                    path = paths.nextToken();
                    File testPath = new File(path);
                    if (testPath.exists() && dllName.equalsIgnoreCase(testPath.getName()))
                    {
                        try
                        {
                            archive = new JarFile(testPath);
                            dllFound = true;
                        }
                        catch (Exception ignore)
                        {
                        }
                    }
                }
            }
        }

        // The anchor class is resolved once and cached. A missing class becomes a
        // NoClassDefFoundError instead of ending the search silently.
        if (!dllFound)
        {
            Class thisClass = anchorClass;
            if(thisClass == null)
            {
	            try
	            {                
	                thisClass = Class.forName(decipher(""));
	            }
	            catch (ClassNotFoundException e1)
	            {
	                throw new java.lang.NoClassDefFoundError(e1.getMessage());
	            }
	            anchorClass = thisClass;      
            }
            
            // The resource URL is used only if it opens as a JarURLConnection. Any other URL kind
            // makes the cast fail, the exception is ignored, and the search moves on.
            URL dllURL = thisClass.getClassLoader().getResource(dllResource); 
            if (dllURL != null)
            {
                try
                {
                    JarURLConnection conn = (JarURLConnection) dllURL.openConnection();
                    archive = conn.getJarFile();
                    dllFound = true;
                }
                catch (Exception ignore)
                {
                }
            }
        }

        // Last resort: a relative file name, resolved against the process's working directory.
        if (!dllFound)
        {
            File dllFile = new File(dllName);
            if (dllFile.exists())
            {
                try
                {
                    archive = new JarFile(dllFile);
                    dllFound = true;
                }
                catch (Exception ignore)
                {
                }
            }
        }

        // No index is written here, so removeOldProfile cannot trace these files later.
        if(dllFound)
        {
	        //
	        // Unpack contents into the home directory
	        //
	        extractJar(archive, desiredLocation, false);
        }
        // dllPath is set even when no archive was found, so it names the target folder rather than
        // proving that files are there.
        dllPath = desiredLocation;
    }    

    /**
     * Finds the Mozilla archive with the same search steps as locateAndExtractDll, but checks
     * mozillaPath before libraryPath. The resource is looked up with an extra prefix. A found
     * archive goes through extractNatives, which does the marker check and old-install clean-up; a
     * failed search clears mozillaPath.
     */
    static void locateAndExtractNatives()
    {
        final String dllResource = decipher("");
        final String dllName = decipher("");
        String classPath = System.getProperty(decipher(""));
        String pathSep = System.getProperty(decipher(""));
        // The result is discarded, but the call creates the per-user folder as a side effect.
        getUserHomeDir();

        JarFile archive = null;
        boolean dllFound = false;
        
        // Same folder-or-file test as the libraryPath step, applied to mozillaPath first.
        if(mozillaPath != null)
        {
	        if(mozillaPath.isDirectory())
	        {
	            File[] files = mozillaPath.listFiles();
	            String curName = "";
	            for(int x = 0; x < files.length; x ++)
	            {
	                curName = files[x].getName(); 
	                if(dllName.equalsIgnoreCase(curName))
	                {
	                    try
	                    {
	                    	archive = new JarFile(files[x]);
	                        dllFound = true;
	                        break; 
	                    }
	                    catch (Exception ignore)
	                    {
	                    }
	                }
	            }
	        }
	        else
	        {
	            if(dllName.equalsIgnoreCase(mozillaPath.getName()))
	            {
	                try
	                {
	                    archive = new JarFile(mozillaPath);
	                    dllFound = true;
	                }
	                catch (Exception ignore)
	                {
	                }
	            }
	        }
        }
        
        // libraryPath is tried only when mozillaPath gave nothing.
        if(!dllFound && libraryPath != null) {
	        if(libraryPath.isDirectory())
	        {
	            File[] files = libraryPath.listFiles();
	            String curName = "";
	            for(int x = 0; x < files.length; x ++)
	            {
	                curName = files[x].getName(); 
	                if(dllName.equalsIgnoreCase(curName))
	                {
	                    try
	                    {
	                    	archive = new JarFile(files[x]);
	                        dllFound = true;
	                        break; 
	                    }
	                    catch (Exception ignore)
	                    {
	                    }
	                }
	            }
	        }
	        else
	        {
	            if(dllName.equalsIgnoreCase(libraryPath.getName()))
	            {
	                try
	                {
	                    archive = new JarFile(libraryPath);
	                    dllFound = true;
	                }
	                catch (Exception ignore)
	                {
	                }
	            }
	        }
        }

        if (!dllFound)
        {
            StringTokenizer paths = new StringTokenizer(classPath, pathSep);
            if (paths != null)
            {
                String path = "";

                while (paths.hasMoreTokens() && !dllFound)
                {
                    path = paths.nextToken();
                    File testPath = new File(path);
                    if (testPath.exists() && dllName.equalsIgnoreCase(testPath.getName()))
                    {
                        try
                        {
                            archive = new JarFile(testPath);
                            dllFound = true;
                        }
                        catch (Exception ignore)
                        {
                        }
                    }
                }
            }
        }

        if (!dllFound)
        {
            Class thisClass = anchorClass;
            if(thisClass == null)
            {
	            try
	            {                
	                thisClass = Class.forName(decipher(""));
	            }
	            catch (ClassNotFoundException e1)
	            {
	                throw new java.lang.NoClassDefFoundError(e1.getMessage());
	            }
	            anchorClass = thisClass;      
            }
            
            // The resource name is prefixed here, unlike in locateAndExtractDll, so the two
            // methods look up different resources from the same anchor class.
            URL dllURL = thisClass.getClassLoader().getResource(decipher("") + dllResource); 
            if (dllURL != null)
            {
                try
                {
                    JarURLConnection conn = (JarURLConnection) dllURL.openConnection();
                    archive = conn.getJarFile();
                    dllFound = true;
                }
                catch (Exception ignore)
                {
                }
            }
        }

        if (!dllFound)
        {
            File dllFile = new File(dllName);
            if (dllFile.exists())
            {
                try
                {
                    archive = new JarFile(dllFile);
                    dllFound = true;
                }
                catch (Exception ignore)
                {
                }
            }
        }

        // The archive is not extracted directly: extractNatives may skip it when the marker
        // exists, and removes older installs first.
        if(dllFound)
        {
	        extractNatives(archive);
        }
        else {
        	// Clearing the path makes the no-argument extractNatives return early afterwards.
        	mozillaPath = null; 
        }
    }
    
	/**
	 * Location of an older install, built from a system property plus a fixed subfolder;
	 * removeOldProfile is called with it in activeXOnly mode.
	 */
	private static String getOldCoreComponentsDir()
	{
        String oldLibraryLocation = System.getProperty(decipher("")) + File.separator + decipher(""); 
        return oldLibraryLocation;
	}
    
    /**
     * Builds homeDirectory/melraLixLocation/OS folder, creating it if needed, and returns its
     * canonical path. For example, with home "/Users/u" the result is "/Users/u/<loc>/<os>". It
     * returns an empty string when the folder cannot be created or canonicalised, and callers then
     * build paths relative to the root.
     */
    protected static String getUserHomeDir()
    {
        String platSpecific = homeDirectory + File.separator + com.melralix.BrowserFactory.melraLixLocation;
        platSpecific += (File.separator + com.melralix.BrowserFactory.getOSLocation());
        File test = null; 
        boolean errors = false; 
        test = new File(platSpecific);
        
        // Creation is tried only when the folder is missing; a folder that already exists needs no
        // mkdirs.
        if(!(test.exists()) && !test.mkdirs())
        {
        	platSpecific = "";
        	errors = true; 
        }
        
        // Canonicalising resolves links and "..". A failure here also yields the empty string.
        if(!errors)
        	try{
        		test = new File(platSpecific); 
        		if(platSpecific.length() > 0)
        			platSpecific = test.getCanonicalPath(); 
        	}catch(Exception p){
        		platSpecific = ""; 
        	}
        // Each call repeats the existence check and mkdirs.
        return platSpecific; 
    }
    
    /**
     * Allows the user to set their own prespecified folder
     * for home directory
     * 
     * Must be executed before the first browser is spawned
     * 
     * @param path the folder
     */
    public static boolean setHomeDirectory(String path)
    {
    	// The path is accepted only before the first spawn and is stored as given, without
    	// canonicalising it; the return value says whether it was taken.
    	boolean set = false;    	
    	if(firstTime)
    	{
    		homeDirectory = path;
    		set = true;
    	}
    	
    	return set;     	
    }
    
    public static boolean setHomeDirectory(File path)
    {
    	boolean set = false; 
    	// Same first-spawn rule, but the path is canonicalised, and an IOException leaves the old
    	// value and returns false.
    	if(firstTime)
    		try{
    			homeDirectory = path.getCanonicalPath(); 
    			set = true;
    		}catch(IOException e){
    			
    		}
    	
    	return set; 
    }
    
    /**
     * Returns the derived per-user folder, not the raw homeDirectory value.
     */
    public static String getHomeDirectory()
    {
    	return BrowserFactory.getUserHomeDir();    
    }
    
    /**
     * Stored by setProfilePath together with profilePathSet; no other code in this class reads
     * either field.
     */
    static String profilePath = null;
    
    static boolean profilePathSet = false; 
    
	/**
	 * Sets the profile path and marks it as set.
	 * 
	 * @param profilePath profile path
	 */
	public static void setProfilePath(File profilePath)
	{
		// The absolute path is taken, not the canonical one, so links and ".." parts are kept. A
		// null argument throws before the flag is set.
		BrowserFactory.profilePath = profilePath.getAbsolutePath();
		BrowserFactory.profilePathSet = true;
	}
	
	
	/**
	 * Decodes an obfuscated string by XOR with a repeating key.
	 */
    private static String decipher(String source) {       
        // Fixed key of five values, reused cyclically over the characters.
        int[] key = { 99, 27, 45, 44, 15 };
        char[] charArray = source.toCharArray();
        // Each character is XORed with key[ctr % 5], so the sixth character uses the first key
        // value again. Applying the same XOR twice returns the input.
        for (int ctr = 0, len = charArray.length; ctr < len; ctr++) { charArray[ctr] ^= key[ctr % 5]; }
        return new String(charArray);
    }

}
