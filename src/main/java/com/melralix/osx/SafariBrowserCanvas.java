/*
 * Embeds a native browser view in an AWT Canvas. Each browser operation becomes a NativeTask
 * scheduled on the ControlQueue, and each query method reads its answer back from its task after
 * scheduling it. The canvas keeps two native handles: safari, which is the view handle from
 * createNSView or the constructor, and safari_browser, which getNativeState returns and which the
 * task classes test before sending a message. The first paint sends a single init message and
 * hooks a window focus listener. Images are stored in a static map under integer keys, and the
 * string form of each key serves as the image URL.
 */
package com.melralix.osx;

import com.melralix.History;
import com.melralix.ISafariBrowserCanvas;
import com.melralix.ProxySetting;
import com.melralix.dom.IDocument;
import com.melralix.event.HistoryListener;

import java.applet.Applet;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashMap;

public class SafariBrowserCanvas extends NativeBrowserCanvas implements
      ISafariBrowserCanvas, HierarchyBoundsListener {

  int getSafariView() { return safari; }
  int getNativeHandle() { return safari; }
  /**
   * The task classes send their messages only while this value is nonzero, so every operation
   * scheduled before the native browser exists sends nothing.
   */
  int getNativeState() { return safari_browser; }

  /**
   * Runs the main constructor first, which zeroes safari, and only afterwards stores the handles
   * passed in, so the caller's values are the ones kept.
   */
  SafariBrowserCanvas(ControlQueue cq, int safari2, int safari_browser2, int w, int h) { this(cq); safari = safari2; safari_browser = safari_browser2; }

    protected boolean popupsEnabled;

    /**
     * This is the same History object that the constructor hands to the HistoryListener and that
     * getHistory returns.
     */
    protected History browseHistory = new History();

    protected int safari = 0;
	protected int safari_browser = 0;

    /**
     * Reports a maximum of Short.MAX_VALUE in both dimensions, so layout managers may stretch the
     * canvas as far as they like.
     */
    public Dimension getMaximumSize() {
        return new Dimension(Short.MAX_VALUE, Short.MAX_VALUE);
    }

    /**
     * While true, the next paint performs the one-time native initialisation. The popup subclass
     * clears it because its view already exists.
     */
    boolean needsInit;
    /**
     * Starts with no view handle, pops up and JavaScript enabled, and a HistoryListener
     * registered. The canvas also listens to its own hierarchy bounds so that ancestorResized can
     * repaint it.
     */
    SafariBrowserCanvas(ControlQueue cq) {
        super(cq);
        safari = 0;
        needsInit = true;
        browseHistory = new History();
        popupsEnabled=true;
        javascriptEnabled=true;
        addBrowserListener(new HistoryListener(browseHistory));
        addHierarchyBoundsListener(this);
    }

    /**
     * Spawns the native view only on the first call. Later calls return the same nonzero handle
     * without spawning again.
     */
    public int createNSView() {
    	if( safari == 0 ) {
    		safari = com.melralix.osx.NativeMozillaLibrary.spawnSafari();
    	}
    	return safari;
    }

    /**
     * Forwards the new bounds as a Rectangle with message 10, but only after a view handle exists;
     * before that only the AWT bounds change.
     */
    public void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
        Rectangle r = new Rectangle(x, y, width, height);
        if( safari != 0 ) sendMessage(10, r);
    }

    /**
     * Prefixes the URL when the indexOf test finds no match, replaces each space through
     * String.replaceAll, and then schedules a PostUrlTask carrying only the URL.
     */
    public void loadURL(String url) {
        if ( url.indexOf("") == -1)
            url = decode3("") + url;
        
        url = url.replaceAll(" ", decode3(""));
        
        controlQueue.schedule(new PostUrlTask(this, url));
    }

    public void addNotify() {
        super.addNotify();
    }
    
    /**
     * Loaded by name once and cached for the whole JVM; afterwards only its class loader is used.
     */
    static Class canvasClass;
    /**
     * Sends message 5 with this canvas on every paint. Initialisation then runs only while
     * needsInit is set.
     */
    public void paint(Graphics g) {
    	sendMessage(5, this);
    	
        if(this.needsInit) {
        	
        	// Walks up the parent chain until it reaches either an Applet or the top. The flag
        	// becomes 1 only if an Applet ancestor was found.
        	int isApplet = 0;
		  	Container test = this.getParent();
		  	while(true) {
		  		if( test == null || test instanceof Applet ) {
		  			if( test instanceof Applet ) isApplet = 1;
		  			break;
		  		}
		  		test = test.getParent();
		  	}
		  
        	// The init message carries four slots, in this order: the canvas, a new
        	// NativeMozillaLibrary, a class loader, and the applet flag as an Integer.
        	Object[] args = new Object[4];
        	args[0] = this;
        	args[1] = new NativeMozillaLibrary();
        	if (canvasClass == null) {
        		try {
        			canvasClass = Class.forName(decode3(""));
        		} catch (ClassNotFoundException e) {
        			// A missing class is rethrown as the unchecked NoClassDefFoundError, so paint
        			// does not have to declare a checked exception.
        			throw new NoClassDefFoundError(e.getMessage());
        		}
        	}
        	args[2] = canvasClass.getClassLoader();
        	args[3] = new Integer(isApplet);
        	sendMessage(20, args);
        	// The flag is cleared before the listener search, so a canvas that has no Window
        	// ancestor at its first paint never gets the focus listener.
        	needsInit=false;
        	
        	/* register focuslistener */
        	test = this.getParent();
		  	// Registers a SafariFocusListener on the nearest Window ancestor, and stops at the
		  	// first parent that has no parent of its own.
		  	while(true) {
		  		if( test == null ) {
		  			break;
		  		}
		  		if( test instanceof Window ) {
		  			((Window)test).addWindowFocusListener(new SafariFocusListener(this));
		  			break;
		  		}
		  		if( test.getParent() == null ) break;
		  		test = test.getParent();
		  	}
        }

    }

    /**
     * Schedules the HTML and the base URL together in a single LoadUrlTask.
     */
    public void loadHTML(String html, String baseURL) {
        controlQueue.schedule(new LoadUrlTask(this, html, baseURL));
    }

    public Canvas getCanvas() {
        return this;
    }

    public void destroyMe() {
    }

    /**
     * Records the choice locally so that getAllowPopups can answer without a native round trip,
     * and then schedules the native change.
     */
    public void allowPopups(boolean allowPopups) {
        popupsEnabled = allowPopups;
        controlQueue.schedule(new AllowPopupsTask(this, allowPopups));
    }

    public void autoconfigureProxy(String url) {}

    public void cancelSave() {}

    /**
     * @return true if a previous page exists
     */
    public boolean canGoBack() {
        // The onEventThread flag comes from the current thread's name prefix. The task reports its
        // answer as an Integer, and only the value 1 counts as true.
        boolean onEventThread = Thread.currentThread().getName().startsWith(decode3(""));
        CanGoBackTask task = new CanGoBackTask(this, onEventThread);
        controlQueue.schedule(task);
        Integer ret = (Integer) task.getResult();
        return ret.intValue() == 1;
    }

    /**
     * @return true if a following page exists
     */
    public boolean canGoForward() {
        boolean onEventThread = Thread.currentThread().getName().startsWith(decode3(""));
        CanGoForwardTask task = new CanGoForwardTask(this, onEventThread);
        controlQueue.schedule(task);
        Integer ret = (Integer) task.getResult();
        return ret.intValue() == 1;
    }

    public void copy() {
    }

    public void cut() {
    }

    public void disableCookies() {
    }

    public void disableHTTPSDialog(boolean disable) {
    }

    public void disableProxy() {
    }

    public void enableCookies() {
    }

    public void enableProxy() {
    }

    public void EventsFireStatus(boolean fire) {
    }

    public void executeScript(String script) {
        controlQueue.schedule(new ExecuteScriptTask(this, script));
    }

    public boolean getAllowPopups() {
        return popupsEnabled;
    }

    public String getBrowserType() {
        return decode3("");
    }

    public String getCompanyName() {
        return decode3("");
    }

    /**
     * Works the same way as the other queries, except that the result is cast to the OS X Document
     * implementation before it is returned.
     */
    public IDocument getDocument() {
        boolean onEventThread = Thread.currentThread().getName().startsWith(decode3(""));
        GetDomMethodTask getDomAction = new GetDomMethodTask(this, onEventThread);
        controlQueue.schedule(getDomAction);
        com.melralix.dom.osx.Document doc = (com.melralix.dom.osx.Document) getDomAction
                .getResult();
        return doc;
    }

    /**
     * @return Null
     */
    public byte[] getFullBinaryPOSTData() {
        return null;
    }

    public History getHistory() {
        return browseHistory;
    }

    public boolean getHTMLEditingMode() {
        return false;
    }
    
    

    public boolean getHTTPSDialog() {
        return false;
    }

    public boolean getPopupParentWindow() {
        return false;
    }

    public String[] getPrinterNames() {
        return null;
    }

    public String getProductName() {
        return decode3("");
    }

    public String getProxyBypasses() {
        return null;
    }

    public ProxySetting getProxyProtocol(int protocol) {
        return null;
    }

    public boolean getStatusBar() {
        return false;
    }

    public String getTitle() {
        boolean onEventThread = Thread.currentThread().getName().startsWith(decode3(""));
        GetTitleTask getTitleAction = new GetTitleTask(this, onEventThread);
        controlQueue.schedule(getTitleAction);
        String title = (String) getTitleAction.getResult();
        return title;
    }

    public String getURL() {
        boolean onEventThread = Thread.currentThread().getName().startsWith(decode3(""));
        GetUrlTask getUrlAction = new GetUrlTask(this, onEventThread);
        controlQueue.schedule(getUrlAction);
        String url = (String) getUrlAction.getResult();
        return url;
    }

    public String getVersion() {
        return decode3("");
    }

    public String getMelraLixVersion() {
        return decode3("") + getVersion();
    }

    public void goBack() {
        controlQueue.schedule(new GoBackTask(this));
    }

    public void goForward() {
        controlQueue.schedule(new GoForwardTask(this));
    }

    public boolean isCookiesEnabled() {
        return true;
    }

    public boolean isDebugMessages() {
        return false;
    }

    public boolean isPopup() {
        return false;
    }

    public boolean isProxyEnabled() {
        return false;
    }

    public boolean isScrollBarsVisible() {
        return false;
    }

    /**
     * Decodes the bytes with the platform default charset. Any exception from the load is
     * swallowed, so failures go unreported.
     */
    public void loadHTML(byte[] content, String url) {
        try {
            loadHTML(new String(content), asIs(url));
        } catch (Exception ex) {
        }
    }

    private static String asIs(String url) {
        return url;
    }

    /**
     * Reads the stream to its end in 4096-byte chunks and then loads the collected bytes. The
     * stream is not closed here, and exceptions are swallowed.
     */
    public void loadHTML(InputStream inputStream, String baseURL) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = inputStream.read(buffer)) != -1; )
                out.write(buffer, 0, n);
            byte[] bytes = out.toByteArray();
            loadHTML(bytes, asIs(baseURL));
        } catch (Exception ex) {
        }
    }

    /**
     * Null post data is replaced by a byte array so that PostUrlTask never receives null. The
     * flags argument is not read.
     */
    public void loadURL(int flags, String url, byte[] postData, String headers,
            String contentType) {
        if (postData == null) {
            postData = "".getBytes();
        }
        controlQueue.schedule(new PostUrlTask(this, url, postData, contentType,
                headers));
    }

    public void openFileWithApp(String file, String app) {
    }

    public void paste() {
    }

    public void print(int flags, String printerName) {
    }

    /**
     * Schedules a PrintTask whatever value showDialog has.
     */
    public void print(int showDialog) {
        controlQueue.schedule(new PrintTask(this));
    }

    public int printPreview() {
        return 0;
    }

    public void reload(int reloadFlags) {
        controlQueue.schedule(new ReloadTask(this, reloadFlags));
    }

   /**
    * Returns 1 right after scheduling the task, without reading its result.
    */
   public int savePageToBitmapImage(String fileName, boolean complete) {
        boolean onEventThread = Thread.currentThread().getName().startsWith(decode3(""));
        StringBooleanReturnTask task = new StringBooleanReturnTask(this, asIs(fileName), complete, onEventThread);
        controlQueue.schedule(task);
        return 1;
    }

    public void saveToFile(String fileName, String option, boolean flag) {
    }

    public void saveToFile(String fileName) {
    }

    public void selectAll() {
        controlQueue.schedule(new SelectAllTask(this));
    }

    public void setDebugMessages(boolean enabled) {
    }

    public void setHTMLEditingMode(boolean enabled) {
    }

    public void setLicense(String licenseName, String licenseKey) {
        BrowserFactory.setLicenseData(licenseName, licenseKey);
    }

    public void setPopupParentWindow(boolean enabled) {
    }

    /**
     * Acts only when the name matches one fixed name, ignoring case: true schedules
     * SetPrefTrueTask and false schedules SetPrefFalseTask. Any other name does nothing.
     */
    public void setPrefProperty(String name, boolean value) {
        if (decode3("")
                .equalsIgnoreCase(name)) {
            if (value) {
                controlQueue.schedule(new SetPrefTrueTask(this, this));
                return;
            }
            controlQueue.schedule(new SetPrefFalseTask(this, this));
        }
    }

    public void setPrefProperty(String name, int value) {
    }

    public void setPrefProperty(String name, String value) {
    }

    public void setProxyBypasses(String bypasses) {
    }

    public void setProxyProtocol(ProxySetting setting) {
    }

    public void setStatusBar(boolean visible) {
    }

    public void showAboutBox() {
        controlQueue.schedule(new AboutBrowserTask(this));
    }

    public void showScrollBars(boolean visible) {
    }

    public void stopLoad() {
        controlQueue.schedule(new StopLoadTask(this));
    }

    public void useDefaultProfile(boolean useProfile) {

    }

    /**
     * new Integer(String) throws NumberFormatException for a non-numeric id. Both the local map
     * entry and the native image are removed under the same key.
     */
    public void removeImage(String imageId) {
        Integer key = new Integer(imageId);
        imgmap.remove(key);
        controlQueue.schedule(new RemoveImageTask(this, key));
    }

    /**
     * The map is static, so all canvases share a single key space for their images.
     */
    static protected HashMap imgmap = new HashMap();

    /**
     * Tries the current map size as the key first and moves up until it finds a free key. For
     * example, with keys {0,1,2} and key 1 removed, the size is 2, but 2 is taken, so the new
     * image gets key 3.
     */
    public String makeImageUrl(BufferedImage image) {
        Integer key = new Integer(imgmap.size());
        while (imgmap.containsKey(key)) key = new Integer(key.intValue() + 1); // a removed image frees a key below the size
        imgmap.put(key, image);
        controlQueue.schedule(new SetImageTask(this, image, key));
        return key.toString();
    }

    /**
     * Passes the search text and the three flags to the task. A result Integer of 1 means a match
     * was found.
     */
    public boolean findInPage(String search, boolean remove, boolean highlight,
            boolean matchCase) {
        boolean onEventThread = Thread.currentThread().getName().startsWith(decode3(""));
        FindInPageTask findTask = new FindInPageTask(this, onEventThread,search, remove, highlight,
                matchCase);
        controlQueue.schedule(findTask);
        Object ret = findTask.getResult();
        return ((Integer) ret).intValue() == 1;
    }

    public boolean getJavascriptEnabled() {
        return javascriptEnabled;
    }
    
    /**
     * Caches the flag for getJavascriptEnabled and then schedules SetJavascriptEnabledTask, which
     * sends message 260 or 270.
     */
    public void setJavascriptEnabled(boolean enabled) {
        javascriptEnabled = enabled;
        controlQueue.schedule(
              new SetJavascriptEnabledTask(this, enabled));
    }

    /**
     * Encodes the data with the platform default charset and posts it with empty headers and a
     * fixed content type. On failure it prints a fixed message instead of throwing.
     */
    public void httpPOST(String url, String data) {
        try {
            loadURL(0, url, data.getBytes(), "", decode3(""));
        } catch (Exception ex) {
            System.out.println(decode3(""));
        }
    }

    public void httpPOST(String url, File file, String varName)
    {
        httpPOST(url, file, asIs(varName), "");
    }
    
    /**
     * Builds a multipart body in three pieces: a header, the raw file bytes, and a footer. The
     * boundary reuses the subtype string, and the same boundary is appended to the content type.
     */
    public void httpPOST(String url, File file, String varName,
            String extraPostVars) {
        try {
            String subtype = decode3("");
            String boundary = subtype;
            String totalheader = new String();
            // An optional first part, added only when extraPostVars is non-empty, holds those
            // variables after the boundary.
            if (extraPostVars.length() != 0) {
                totalheader += decode3("");
                totalheader += boundary;

                totalheader += decode3("");
                totalheader += extraPostVars;
            }
            totalheader += decode3("");
            totalheader += boundary;

            totalheader += decode3("");

            // build previous headers to the data

            totalheader += asIs(varName);

            totalheader += decode3("");
            totalheader += file.getName();
            totalheader += decode3("");
            totalheader += decode3("");
            // The header string is encoded with a named charset, so its byte length can differ
            // from its character count.
            byte[] header = totalheader.getBytes(decode3(""));

            FileInputStream fis = new FileInputStream(file);

            BufferedInputStream bis = new BufferedInputStream(fis);
            // available() sets the buffer size, and readFully then fills exactly that many bytes,
            // throwing if the stream ends sooner.
            int i = bis.available();
            DataInputStream dis = new DataInputStream(bis);
            byte[] imageBytes = new byte[i];
            dis.readFully(imageBytes);
            dis.close();
            bis.close();
            fis.close();

            totalheader = decode3("");
            byte footer[] = totalheader.getBytes(decode3(""));

            // actual packet content
            byte data[] = new byte[i + header.length + totalheader.length()];
            // Copies the header to the front of the array. For example, with a 100-byte header, a
            // 10-byte file and a 6-character footer, the array is 116 long: the header fills 0–99,
            // the file 100–109 and the footer 110–115.
            for (int pos = 0; pos < header.length; pos++) {
                data[pos] = header[pos];
            }

            // The file bytes start at header.length and stop where the footer's character count
            // begins.
            for (int image = 0, pos = header.length; pos < data.length
                    - totalheader.length(); pos++, image++) {
                data[pos] = imageBytes[image];
            }

            // The footer bytes fill the array from the end of the file bytes through to its last
            // slot.
            for (int foot = 0, pos = header.length + i; pos < data.length; pos++, foot++) {
                data[pos] = footer[foot];
            }

            subtype = new String(decode3(""));
            // Posts the assembled body with the subtype and the boundary joined as the content
            // type.
            loadURL(0, url, data, "", subtype + boundary);

        } catch (Exception ex) {
            System.out.println(decode3(""));
        }

    }

    public void addBlockedURL(String str) {};

    public void removeBlockedURL(String str) {};
    
    public void highlightSelectedText(Color color){};

    public void disableCache(){};

    public void enableCache(){};

    /**
     * Returns the script result as a String, read from the task after it has been scheduled.
     */
    public String executeScriptWithReturn(String script) {
        boolean onEventThread = Thread.currentThread().getName().startsWith(decode3(""));
        ExecuteScriptWithReturn action = new ExecuteScriptWithReturn(this, script, onEventThread);
        controlQueue.schedule(action);
        String url = (String) action.getResult();
        return url;
    }
    
    public void ancestorMoved(HierarchyEvent e) {};

    /**
     * Repainting makes paint send message 5 again after an ancestor changes size.
     */
    public void ancestorResized(HierarchyEvent e) {
        repaint();
        repaint();
    };
    
    /**
     * The task carries the contentOnly flag, and its result is cast to a BufferedImage.
     */
    public BufferedImage saveToBufferedImage(boolean contentOnly){
 		boolean onEventThread = Thread.currentThread().getName().startsWith(decode3(""));
 		BooleanReturnTask task = new BooleanReturnTask(this, contentOnly, onEventThread);
 		controlQueue.schedule(task);
 		Object ret = task.getResult();
 		return (BufferedImage)ret;
 	};
    
    public void sendKeyPressToElement(int vk, int mod) {};

    /**
     * XORs each character with one of five keys chosen by its position mod 5, so running the
     * function twice gives back the input. The final 0 branch is never reached for non-negative
     * positions.
     */
    static private String decode3(String in) {
      char[] c = in.toCharArray();
      int len = c.length;
      for (int x = 0; x < len; x++) {
        c[x] = (char) (c[x] ^
          (
          (x % 5) == 0 ? 'L' :
          (x % 5) == 1 ? 'Z' :
          (x % 5) == 2 ? 'x' :
          (x % 5) == 3 ? 't' :
          (x % 5) == 4 ? 0x4 :
          0));
      }
      return new String(c);
    }

 }
