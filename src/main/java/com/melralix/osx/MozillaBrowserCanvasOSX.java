/*
 * Wraps a native browser view in an AWT canvas and turns each browser operation into a task placed
 * on the shared ControlQueue. Setters store the new value in a field, so the matching getter can
 * answer locally, and then schedule a task that carries the value to the native side. Queries that
 * need an answer from the native browser build a result task, schedule it and then read its
 * result. Each such query tells the task whether the calling thread's name starts with a given
 * prefix. Painting, bounds changes and addNotify send numbered messages through sendMessage, while
 * focus changes are scheduled as tasks. The native handle in mozilla is created lazily by
 * createNSView unless a constructor adopted one.
 */
package com.melralix.osx;

import com.melralix.History;
import com.melralix.IMozillaBrowserCanvas;
import com.melralix.ProxySetting;
import com.melralix.ScrollBarInfo;
import com.melralix.dom.IDocument;
import com.melralix.dom.IElement;
import com.melralix.dom.IRange;
import com.melralix.dom.osx.Document;
import com.melralix.event.HistoryListener;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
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
import java.util.Vector;

public class MozillaBrowserCanvasOSX
  extends NativeBrowserCanvas
  implements IMozillaBrowserCanvas, FocusListener, HierarchyBoundsListener
{

	/**
	 * Shared by every canvas instance: keys are the Integers handed out by makeImageUrl and values
	 * are the registered images.
	 */
	protected static HashMap imgmap = new HashMap();

    int getNativeHandle() {return mozilla;};
	int getNativeState() {return mozilla_browser;};
	
	protected Vector blockedURLs = new Vector();

	protected boolean hasFocus = false;
	
	/**
	 * Native browser handle; 0 means none exists yet, which createNSView checks before creating
	 * one.
	 */
	protected int mozilla = 0;
	protected int mozilla_browser = 0;

	protected int cookieMode;

	protected String proxyBypassess;

	protected boolean popupsEnabled;

	protected boolean showSecurity;

	protected boolean editingModeEnabled;

	protected History browseHistory = new History();

	/**
	 * True until the first paint runs its one-time setup; the adopting constructor clears it, so
	 * an adopted view skips that setup.
	 */
	protected boolean firstTime;

  /**
   * Set by addNotify. Until then setSize only records the size in newSizeX and newSizeY, whose -1
   * means no pending size.
   */
  protected boolean addedNotify = false;
  protected int newSizeX = -1;
  protected int newSizeY = -1;

	ControlQueue queue;
	boolean ready = false;
	/**
	 * Documents registered through addDocument and searched by findDocumentByPointer.
	 */
	Vector documents = new Vector();

    /**
     * Adopts existing native handles. The fields are assigned after this(queue) because that
     * constructor resets mozilla to 0. firstTime is cleared, so paint skips the first-paint
     * message and the window listener.
     */
    MozillaBrowserCanvasOSX(ControlQueue queue, int mozilla, int mozilla_browser, int sizeX, int sizeY) {
		this(queue);
		
		this.firstTime = false;
		this.mozilla = mozilla; 
		this.mozilla_browser = mozilla_browser; 
	}

    /**
     * Sets the defaults: popups, the security dialog and JavaScript are on, editing is off and
     * cookie mode is 1. It then initialises the proxy slots and registers the history, focus,
     * hierarchy-bounds and blocked-URL listeners on this canvas.
     */
    MozillaBrowserCanvasOSX(ControlQueue queue) {
        super(queue);
		this.firstTime = true;
		
		this.queue = queue;
		
		this.browseHistory = new History();
		this.popupsEnabled = true;
		this.showSecurity = true;
		this.javascriptEnabled = true;
		this.editingModeEnabled = false;
		this.cookieMode = 1;
		initProxy();
		
		this.addBrowserListener(new HistoryListener(this.browseHistory));
		this.addFocusListener(this);
		this.addHierarchyBoundsListener(this);
		this.addBrowserListener(new BlockedUrlInterceptor(this));
		this.mozilla = 0;
    }

	/**
	 * Returns 32767 in each direction, so layout managers may grow the canvas as far as they need.
	 */
	public Dimension getMaximumSize() {
		return new Dimension(Short.MAX_VALUE, Short.MAX_VALUE);
	}

	/**
	 * Creates the native browser only while the handle is 0; later calls return the same handle.
	 */
	public int createNSView() {
		if (this.mozilla == 0) {
			this.mozilla = NativeMozillaLibrary.createBrowser();
		} 
		return this.mozilla;
	}

	// Replaces the slashes that follow the token with the platform separator.
	private static String toNativePath(String s) {
    String token = decode2("");
    // The token is matched case-insensitively. When it is found, index moves to the token's last
    // character, so the first advance lands just past it: a token of length 4 at position 7 gives
    // index 10, and conversion starts at 11. When it is not found, index stays -1, so the first
    // advance starts at 0 and every slash in the string is converted.
    int index = s.toLowerCase().indexOf(token.toLowerCase());
    if (index >= 0) index += token.length() - 1;
    char[] chars = s.toCharArray();
    // With controlFlag 0 the loop advances before reading, so the starting index itself is never
    // examined; otherwise the first pass reads the character at the starting index.
    boolean advance = NativeMozillaLibrary.controlFlag == 0;
    while (true) {
      if (advance) {
        if (++index >= chars.length) {
          return new String(chars);
        }
      }
      char c = chars[index];
      if ((c == '/') || (c == '\\')) chars[index] = File.separatorChar;
      advance = true;
    }
  }
    
	public void setBounds(int x, int y, int w, int h) {
		super.setBounds(x,y,w,h);
		// Keeps the AWT bounds and sends the same rectangle to the native view as message 10.
		this.sendMessage(10, new Rectangle(x, y, w, h));
	}


	public void loadURL(String url) {
		// Asynchronous: the page loads only once the queue runs the task.
		queue.schedule(new PostUrlTask(this, url));
	}

	public void addNotify() {
		super.addNotify();
		// The profile path goes out only when BrowserFactory has one set, and always before the
		// library path. addedNotify then lets setSize apply sizes directly.
		if (BrowserFactory.profilePathSet) {
			this.sendMessage(45, BrowserFactory.profilePath);
		}
		this.sendMessage(40, NativeMozillaLibrary.libraryPath);
      addedNotify = true;
	}

	public String getURL() {
    String threadPrefix = "";
		// Synchronous query: the flag tells the task whether the caller's thread name starts with
		// the prefix, and the task's result is read after scheduling and cast to String.
		boolean onEventThread = Thread.currentThread().getName().startsWith(decode2(threadPrefix));
		GetUrlTask task = new GetUrlTask(this, onEventThread);
		queue.schedule(task);
		return (String) task.getResult();
	}

	public void showThreads() {
	}

	/**
	 * Message 5 goes out on every paint. On the first paint only, message 20 is sent and the
	 * nearest Window ancestor gets a ParentWindowFocusListener; when controlFlag is nonzero, one
	 * container level is skipped first. The walk stops at a Window or at the topmost container,
	 * and the listener is added only if that container is a Window.
	 */
	public void paint(Graphics g) {
		this.sendMessage(5, this);
		if (this.firstTime) {
			this.sendMessage(20, this);
			this.firstTime = false;
			Container c = this.getParent();
			if (NativeMozillaLibrary.controlFlag != 0) {
				c = c.getParent();
			}
			// walk up to the top-level window
			while ((c != null) && (c.getParent() != null) && (!(c instanceof Window))) {
				c = c.getParent();
			}
			if (c instanceof Window)
				((Window)c).addWindowFocusListener(new ParentWindowFocusListener(this));
		}
	}

	public String getMozillaVersion() {
		return decode2("");
	}

	/**
	 * Any existing file is deleted before the save task is scheduled, so the old copy is gone even
	 * if the save never completes.
	 */
	public void saveToFile(String fileName) {
		File f = new File(fileName);
		if (f.exists()) {
			f.delete();
		}
		queue.schedule(new TruncateFilenameTask(this, fileName));
	}

	public void allowPopups(boolean allow) {
		this.popupsEnabled = allow;
		queue.schedule(new AllowPopupsTask(this, allow));
	}

	public void autoconfigureProxy(String url) {
		queue.schedule(new AutoconfigureProxyTask(this, url));
	}

	public void cancelSave() {
	}

	public boolean canGoBack() {
    String threadPrefix = "";
		boolean onEventThread = Thread.currentThread().getName().startsWith(decode2(threadPrefix));
		CanGoBackTask task = new CanGoBackTask(this, onEventThread);
		queue.schedule(task);
		// A native result of 1 means true; any other Integer means false.
		if  (((Integer)task.getResult()).intValue() == 1) return true;
		return false;
	}

	public boolean canGoForward() {
    String threadPrefix = "";
		boolean onEventThread = Thread.currentThread().getName().startsWith(decode2(threadPrefix));
		CanGoForwardTask task = new CanGoForwardTask(this, onEventThread);
		queue.schedule(task);
		if  (((Integer)task.getResult()).intValue() == 1) return true;
		return false;
	}

	public void copy() {
		queue.schedule(new CopyTask(this));
		
	}

	public void cut() {
		queue.schedule(new CutTask(this));
		
	}

	public void disableCookies() {
		// Cookie mode 3 means disabled and mode 1 enabled; isCookiesEnabled treats every mode
		// other than 3 as enabled.
		this.setCookieMode(3);
	}

	public void disableHTTPSDialog(boolean disable) {
		this.showSecurity = !disable;
		queue.schedule(new DisableHTTPSDialogTask(this, disable));
	}

	public void disableProxy() {
		queue.schedule(new SimpleCommandTask(this));
		// The flag changes right after scheduling, so isProxyEnabled reports the new state before
		// the native side has run the task.
		this.proxyEnabled = false;
	}

	public void enableCookies() {
		this.setCookieMode(1);
	}

	public void enableProxy() {
		queue.schedule(new BasicCommandTask(this));
		this.proxyEnabled = true;
	}

	public void EventsFireStatus(boolean fire) {
	}

	public boolean getAllowPopups() {
		return this.popupsEnabled;
	}

	public String getBrowserType() {
		return decode2("");
	}

	public Canvas getCanvas() {
		return this;
	}

	public String getCompanyName() {
		return decode2("");
	}

	public IDocument getDocument() {
    String threadPrefix = "";
		boolean onEventThread = Thread.currentThread().getName().startsWith(decode2(threadPrefix));
		GetDomMethodTask task = new GetDomMethodTask(this, onEventThread);
		queue.schedule(task);
		return (Document)task.getResult();
	}

	public byte[] getFullBinaryPOSTData() {
		return null;
	}

	public History getHistory() {
		return this.browseHistory;
	}

	public boolean getHTMLEditingMode() {
		return this.editingModeEnabled;
	}

	public boolean getHTTPSDialog() {
		return this.showSecurity;
	}

	public boolean getPopupParentWindow() {
		return false;
	}

	public String[] getPrinterNames() {
		return null;
	}

	public String getProductName() {
		return decode2("");
	}

	public String getProxyBypasses() {
		return this.proxyBypassess;
	}

	/**
	 * Maps a protocol ID to its storage slot: 1 goes to slot 1, 2 to slot 0, 4 to 2, 8 to 3 and 16
	 * to 4. Any other ID, including 31, reads slot 5. Each call returns a new ProxySetting built
	 * from that slot.
	 */
	public ProxySetting getProxyProtocol(int protocolID) {
		switch (protocolID) {
		case 1:
			return new ProxySetting(this.proxyServers[1]); 
		case 2:
			return new ProxySetting(this.proxyServers[0]); 
		case 4:
			return new ProxySetting(this.proxyServers[2]); 
		case 8:
			return new ProxySetting(this.proxyServers[3]); 
		case 16:
			return new ProxySetting(this.proxyServers[4]); 
		default:
			return new ProxySetting(this.proxyServers[5]); 
		}
	}

	public boolean getStatusBar() {
		return false;
	}

	public String getTitle() {
    String threadPrefix = "";
		boolean onEventThread = Thread.currentThread().getName().startsWith(decode2(threadPrefix));
		GetTitleTask task = new GetTitleTask(this, onEventThread);
		queue.schedule(task);
		return (String) task.getResult();
	}

	public String getVersion() {
		return decode2("");
	}

	public String getMelraLixVersion() {
		// Joins two labels with the Mozilla version and the product version, each pair ending in a
		// newline.
		return new StringBuffer(decode2("")).append(getMozillaVersion()).append("\n").append(decode2("")).append(getVersion()).append("\n").toString();
	}

	public void goBack() {
		queue.schedule(new GoBackTask(this));
	}

	public void goForward() {
		queue.schedule(new GoForwardTask(this));
	}

	public boolean isCookiesEnabled() {
		if (this.getCookieMode() == 3) {
			return false;
		} else return true;
	}

	public boolean isDebugMessages() {
		return false;
	}

	public boolean isPopup() {
		return false;
	}

	public boolean isProxyEnabled() {
		return this.proxyEnabled;
	}

	public boolean isScrollBarsVisible() {
		return true;
	}

	public void loadHTML(byte[] arrayOfByte, String inBaseURL) {
		try {
			// The bytes become a String in the platform default charset. Any exception is
			// swallowed, so a failure loads nothing and reports nothing.
			loadHTML(new String(arrayOfByte), toNativePath(inBaseURL));
		} catch (Exception e) {	}
	}

	public void loadHTML(InputStream in, String inBaseURL) {
		try {
			// Reads the whole stream into memory in 4096-byte chunks until read returns -1, then
			// hands the bytes to the byte-array overload.
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1; )
				out.write(buffer, 0, n);
			byte[] arrayOfByte = out.toByteArray();

			loadHTML(arrayOfByte, toNativePath(inBaseURL));
		} catch (Exception e) {}
	}

	public void loadHTML(String inHTML, String inBaseURL) {
		queue.schedule(new LoadUrlTask(this, inHTML, toNativePath(inBaseURL)));
	}

	public void loadURL(int inMode, String inURL, byte[] inData, String inHeaders, String inContentType) {
		// A null body becomes an empty array, so the post task always receives data.
		if (inData == null) inData = "".getBytes();
		queue.schedule(new PostUrlTask(this, inURL, inData, inContentType, inHeaders));
    }

	public void openFileWithApp(String inPath, String inAppPath) {
	}

	public void paste() {
		queue.schedule(new PasteTask(this));
	}

	public void print(int inMode, String inPrinterName) {
	}

	public void print(int inMode) {
        queue.schedule(new PrintTask(this));
	}

	public int printPreview() {
		queue.schedule(new PrintPreviewTask(this));
		// The preview runs asynchronously, and the return value is always 0.
		return 0;
	}

	public void reload(int inMode) {
		queue.schedule(new ReloadTask(this, inMode));
	}

	public int savePageToBitmapImage(String inOutFile, boolean inCaptureScreen) {
	  String threadPrefix = "";
    boolean onEventThread = Thread.currentThread().getName().startsWith(decode2(threadPrefix));
		ResultTask task = new StringBooleanReturnTask(this, toNativePath(inOutFile), inCaptureScreen, onEventThread);
		queue.schedule(task);
		// Waits on the task's result so the capture completes first, but returns 1 whatever that
		// result is.
		task.getResult();
		return 1;
	}

	public void saveToFile(String inURL, String inDestPath, boolean inDoOverwrite) {
		String destPath = toNativePath(inDestPath);
		// Without overwrite, an existing destination is left in place and nothing is saved. With
		// overwrite, saveToFile(String) deletes it before saving.
		if (!inDoOverwrite && new File(destPath).exists()) return;
		this.saveToFile(destPath);
	}

	public void selectAll() {
		queue.schedule(new SelectAllTask(this));
	}

	public void setDebugMessages(boolean inDebugEnabled) {
	}

	public void setHTMLEditingMode(boolean inEnableHTMLEditing) {
		this.editingModeEnabled = inEnableHTMLEditing;
		queue.schedule(new BooleanMessageTask(this, inEnableHTMLEditing));
	}

	public boolean getJavascriptEnabled() {
		return this.javascriptEnabled;
	}

	public void setJavascriptEnabled(boolean enable) {
		this.javascriptEnabled = enable;
		queue.schedule(new SetJavascriptEnabledTask(this, enable));
	}

	public void setLicense(String companyName, String key) {
		BrowserFactory.setLicenseData(companyName, key);
	}

	public void setPopupParentWindow(boolean inParentPopups) {
	}

	public void setProxyBypasses(String inProxyBypasses) {
		this.proxyBypassess = inProxyBypasses;	
		queue.schedule(new SetProxyBypassesTask(this, inProxyBypasses));
	}

	public void setProxyProtocol(ProxySetting inProxyProtocol) {
    // With controlFlag 0, each protocol ID writes only its own slot; for example, 4 writes slot 2.
    // ID 31 fills all six slots with copies and then stamps each slot with its own ID, so
    // getProxyProtocol reports the protocol for that slot. With a nonzero controlFlag the cases
    // fall through, so ID 2 writes slots 0 to 4 and then the 31 branch overwrites all six. Unknown
    // IDs change no slot, yet the proxy task below is still scheduled.
    int flag = NativeMozillaLibrary.controlFlag;
			switch (inProxyProtocol.getProtocol()) {
      case 2:
        this.proxyServers[0] = new ProxySetting(inProxyProtocol);
        if (flag == 0) break;
        // fall through
      case 1:
        this.proxyServers[1] = new ProxySetting(inProxyProtocol);
        if (flag == 0) break;
        // fall through
      case 4:
        this.proxyServers[2] = new ProxySetting(inProxyProtocol);
        if (flag == 0) break;
        // fall through
      case 8:
        this.proxyServers[3] = new ProxySetting(inProxyProtocol);
        if (flag == 0) break;
        // fall through
      case 16:
        this.proxyServers[4] = new ProxySetting(inProxyProtocol);
        if (flag == 0) break;
        // fall through
      case 31:
        for ( int i = 0 ; i < 6 ; i++) {
          this.proxyServers[i] = new ProxySetting(inProxyProtocol);
        }
        this.proxyServers[0].setProtocol(2);
				this.proxyServers[1].setProtocol(1);
				this.proxyServers[2].setProtocol(4);
				this.proxyServers[3].setProtocol(8);
				this.proxyServers[4].setProtocol(16);
				this.proxyServers[5].setProtocol(31);
        break;
      default:
        break;
    }

		queue.schedule(new ProxyTask(this, inProxyProtocol));
	}

	public void setStatusBar(boolean inShowStatusBar) {
	}

	public void showAboutBox() {
		queue.schedule(new AboutBrowserTask(this));
	}

	public void showScrollBars(boolean inShowScrollBars) {
		queue.schedule(new ShowScrollsTask(this, inShowScrollBars));
	}

	public void stopLoad() {
		queue.schedule(new StopLoadTask(this));
	}

	public void useDefaultProfile(boolean useDefaultProfile) {
	}

	public boolean findInPage(String text, boolean matchCase,
			boolean searchBackwards, boolean wrapSearch) {
	  String threadPrefix = "";
		boolean onEventThread = Thread.currentThread().getName().startsWith(decode2(threadPrefix));
		FindInPageTask task = new FindInPageTask(this, onEventThread, text, matchCase, searchBackwards, wrapSearch);
		queue.schedule(task);
		if  (((Integer)task.getResult()).intValue() == 1) return true;
		return false;
	}

	public boolean findInPage(String text, boolean matchCase,
			boolean matchWholeWord, boolean searchBackwards,
			boolean wrapSearch) {
	  String threadPrefix = "";
		boolean onEventThread = Thread.currentThread().getName().startsWith(decode2(threadPrefix));
		FindInPageTask task = new FindInPageTask(this, onEventThread, text, matchCase, matchWholeWord, searchBackwards, wrapSearch);
		queue.schedule(task);
		if  (((Integer)task.getResult()).intValue() == 1) return true;
		return false;
	}

	public void setCookieMode(int inMode) {
		this.cookieMode = inMode;
		queue.schedule(new CookieModeTask(this, inMode));
	}

	public void setPrefProperty(String inKey, boolean inValue) {
		queue.schedule(new ParamMessageTask(this, inKey, inValue));
	}

	public void setPrefProperty(String inKey, int inValue) {
		queue.schedule(new ParamMessageTask(this, inKey, inValue));
	}

	public void setPrefProperty(String inKey, String inValue) {
		queue.schedule(new ParamMessageTask(this, inKey, inValue));
	}

	public int getCookieMode() {
		return this.cookieMode;
	}
	
 public String makeImageUrl(BufferedImage inImage) {
		// The key is the map's current size: the first image gets 0 and the next gets 1. The map
		// is shared, so numbering continues across all canvases. This class only ever adds
		// entries, so each call gets a fresh key. The returned reference is that key in decimal.
		Integer i = new Integer(imgmap.size());
		imgmap.put(i, inImage);
		queue.schedule(new SetImageTask(this, inImage, i));
		return i.toString();
 }


	public void removeImage(String inRef) {
	}

  public void executeScript(String inScript) {
    queue.schedule(new ExecuteScriptTask(this, inScript));
  }

  public void httpPOST(String inURL, String inData) {
    try {
      loadURL(0, inURL, inData.getBytes(), "", decode2(""));
    } catch (Exception e) {
      System.out.println(decode2(""));
    }
  }

  public void httpPOST(String inURL, File inFile, String inElementName) {
    httpPOST(inURL, inFile, toNativePath(inElementName), "");
  }

  // Builds a multipart body from the optional extra items and the file content.
  public void httpPOST(String inURL, File inFile, String inElementName, String inOtherItems) {
    try {
      // The body opens with an optional part holding the extra items, preceded by the boundary.
      // The file part follows, naming the form element and the file's name.
      String boundary = decode2("");
      String headerText = new String();
      if (inOtherItems.length() != 0) {
        headerText += decode2("");
        headerText += boundary;
        headerText += decode2("");
        headerText += inOtherItems;
      }

      headerText += decode2("");headerText += boundary;
      headerText += decode2("");headerText += toNativePath(inElementName);
      headerText += decode2("");headerText += inFile.getName();headerText += decode2("");
      headerText += decode2("");
      byte[] header = headerText.getBytes(decode2(""));
      FileInputStream fs = new FileInputStream(inFile);
      BufferedInputStream bs = new BufferedInputStream(fs);
      // The file buffer is sized from available() and then filled by readFully.
      int length = bs.available();
      DataInputStream ds = new DataInputStream(bs);
      byte[] bytes = new byte[length];
      ds.readFully(bytes);
      ds.close();
      bs.close();
      fs.close();
      String trailer = decode2("");
      // The body is laid out as header, file bytes, then trailer. For example, a 100-byte header,
      // a 50-byte file and a 10-character trailer give size 160, with the file at 100–149 and the
      // trailer at 150–159.
      int size = length + header.length + trailer.length(); 
      byte[] data = new byte[size];
      for ( int i = 0 ; i < header.length; i++) {
        data[i] = header[i];
      }

      for ( int i = header.length ; i < size - trailer.length(); i++) {
        data[i] = bytes[i - header.length];
      }
      
      byte[] trailerBytes = trailer.getBytes(decode2(""));
      for ( int i = header.length + length ; i < size; i++) {
        data[i] = trailerBytes[i - header.length - length];
      }

      String contentType = new String(decode2(""));
      // The same boundary string is appended to the content type, so the receiver can split the
      // body.
      loadURL(0, inURL, data, "", contentType + boundary);
    } catch (Exception e) {
      // Any failure, such as a missing file or an unsupported encoding, prints a message and sends
      // nothing.
      System.out.println(decode2(""));
    }
    
  }

  public void addBlockedURL(String url) {
    // Duplicates are kept; removeBlockedURL drops only the first match on each call.
    blockedURLs.add(url);
  }
  
  public void removeBlockedURL(String url) {
    for ( int i = 0 ; i < blockedURLs.size(); i++) {
      if (url.equals(blockedURLs.elementAt(i))) {
        blockedURLs.remove(blockedURLs.elementAt(i));
        return;
      }
    }
  }

  public ScrollBarInfo getScrollBarInfo() {
    String threadPrefix = "";
		boolean onEventThread = Thread.currentThread().getName().startsWith(decode2(threadPrefix));
		GetBrowserReturnTask task = new GetBrowserReturnTask(this, onEventThread);
		queue.schedule(task);
		return (ScrollBarInfo) task.getResult();
  }

  public void scrollToX(int x) {
    queue.schedule(new IntMessageTask(this, 510, x));
  }

  public void scrollToY(int y) {
    queue.schedule(new IntMessageTask(this, 520, y));
  }

  public void highlightSelectedText(Color color) {
    // Uses the synchronous getDocument. Nothing happens when there is no document or no selection.
    IDocument doc = getDocument();
    if (doc == null) return;
    IRange range = doc.getSelectionAsRange();
    if (range == null) return;
    IElement element = doc.createElement(decode2(""));

    // drop the alpha component of the ARGB hex value
    String buf = Integer.toHexString(color.getRGB());
    // For example, opaque red has getRGB 0xFFFF0000, which gives hex "ffff0000"; keeping the last
    // six digits gives "ff0000", upper-cased to "FF0000". toHexString drops leading zeros, so a
    // fully transparent colour can yield fewer than six digits, and these are used unpadded.
    if (buf.length() > 6) {
      buf = buf.substring(buf.length() - 6);
    }
    String s = new StringBuffer("" ).append(buf.toUpperCase()).toString();
    element.setAttribute(decode2(""), new StringBuffer(decode2("")).append(s).toString(), 0L);
    range.surroundContents(element);
  }

  public void disableCache() {
    // Both preferences get the same value; enableCache sets the same pair back to true.
    setPrefProperty(decode2(""), false);
    setPrefProperty(decode2(""), false);
  }

  public void enableCache() {
    setPrefProperty(decode2(""), true);
    setPrefProperty(decode2(""), true);
  }

  public String executeScriptWithReturn(String inScript) {
    String threadPrefix = "";
    boolean onEventThread = Thread.currentThread().getName().startsWith(decode2(threadPrefix));
    ExecuteScriptWithReturn task = new ExecuteScriptWithReturn(this, inScript, onEventThread);
    queue.schedule(task);
    return (String) task.getResult();
  }

  //*****resize*****//

  public void setSize(int sizeX, int sizeY) {
    // Before addNotify, the size is only recorded as pending. Afterwards the AWT size is applied
    // at once. With controlFlag 0 the method stops there; otherwise it also records the pending
    // size.
    if (addedNotify) {
      super.setSize(sizeX, sizeY);
      if (NativeMozillaLibrary.controlFlag == 0)
      	return;
    }
    newSizeX = sizeX;
    newSizeY = sizeY;
  }
  
  //*****Focus Support******//

  public void focusGained(FocusEvent event) {
    // The native side gets 1 for gained and 0 for lost; hasFocus is updated after the task is
    // scheduled.
    queue.schedule(new FocusTask(this, 1));
    hasFocus = true;    
  }

  public void focusLost(FocusEvent event) {
    queue.schedule(new FocusTask(this, 0));
    hasFocus = false;    
  }

  public void addDocument(IDocument doc) {
    documents.add(doc);
  }

  Document findDocumentByPointer(int pointer) {
    // Linear scan that returns the first document whose pointer matches, or null when none does.
    for ( int i = 0 ; i < documents.size(); i++) {
      if (((Document)documents.elementAt(i)).getPointer() == pointer) return (Document)documents.elementAt(i);
    }
    return null;
  }

  public void setProxyAuthentication(String inUsername, String inPassword) {
    queue.schedule(new ProxyAuth(this, inUsername, inPassword));
  }
  

  public void ancestorMoved(HierarchyEvent event) {
  }

  public void ancestorResized(HierarchyEvent event) {
    // Requests two repaints on every ancestor resize; each paint also sends message 5 to the
    // native view.
    this.repaint();
    this.repaint();
  }

  public BufferedImage saveToBufferedImage( boolean inCaptureScreen )
  { 
    // Unlike the other synchronous queries, this one tests for the AWT dispatch thread directly
    // instead of checking a thread-name prefix.
    boolean onEventThread = EventQueue.isDispatchThread();
    ResultTask task = new BooleanReturnTask( this, inCaptureScreen, onEventThread );
    queue.schedule(task);
    return ((BufferedImage)task.getResult());
  }

  public void sendKeyPressToElement(int vk, int flags)
  {
    queue.schedule(new SendKeyTask(this, vk, flags));
  }

  public String getCookie(String url) 
  {                                      
    boolean onEventThread = Thread.currentThread().getName().startsWith(decode2(""));
    ResultTask task = new GetStringReturnTask(this, onEventThread, url);
    queue.schedule(task);
    return (String	) task.getResult();
  }
  
  public void setCookie(String url, String value) 
  {
    SetURLCookie cmd = new SetURLCookie(this, url, value);
    queue.schedule(cmd);
  }

/**
 * XORs each character with one of five fixed keys, chosen by the character's position modulo 5. It
 * works on a copied char array and returns a new String. Applying it twice returns the input,
 * because XOR with the same key undoes itself.
 */
private static String decode2(String str) { char[] chars = str.toCharArray(); int len = chars.length; for(int i = 0; i < len; i++) { char key = 0; switch (i % 5) { case 0 : key = 0x74; break; case 1 : key = 0x28; break; case 2 : key = 0x4d; break; case 3 : key = 0x4e; break; default : key = 0x1b; break; } chars[i] ^= key; } return new String(chars); }}
