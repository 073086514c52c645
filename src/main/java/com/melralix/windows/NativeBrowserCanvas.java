/*
 * The public setters store each setting in a field and, where a native call exists, also send it
 * to the native browser, so the getters report the value set from Java. The native browser is made
 * in addNotify once the canvas has a peer and released by destroyCanvas; refreshBounds and
 * destroyCanvas check the created flag before touching it. Most callbacks post a task with
 * invokeLater and return at once. onLoadIntercept, onPromptDialog, onContextMenu and onNewWindow
 * instead answer the native library with a boolean that decides whether the load, dialog, default
 * menu or window goes ahead. Documents fetched through getDocument stay listed until the next
 * document load, so that scroll callbacks can find them by pointer.
 */
package com.melralix.windows;

import com.melralix.History;
import com.melralix.ProxySetting;
import com.melralix.ScrollBarInfo;
import com.melralix.dom.IDocument;
import com.melralix.dom.IElement;
import com.melralix.dom.windows.Document;
import com.melralix.dom.windows.Element;
import com.melralix.event.BrowserEvent;
import com.melralix.event.BrowserListener;
import com.melralix.event.DOMEvent;
import com.melralix.event.DOMListener;
import com.melralix.event.HistoryListener;
import com.melralix.event.JavascriptEvent;
import com.melralix.event.JavascriptListener;
import com.melralix.event.KeyEvent;
import com.melralix.event.KeyListener;
import com.melralix.event.MouseEvent;
import com.melralix.event.MouseListener;
import com.melralix.event.NetworkEvent;
import com.melralix.event.NetworkListener;
import com.melralix.event.PrintEvent;
import com.melralix.event.PrintListener;
import com.melralix.event.PromptEvent;
import com.melralix.event.PromptListener;
import com.melralix.event.ProtocolEvent;
import com.melralix.event.ProtocolListener;
import com.melralix.event.WindowEvent;
import com.melralix.event.WindowListener;
import com.melralix.event.internal.JavascriptManager;
import com.melralix.event.internal.NetworkManager;
import com.melralix.event.internal.PromptManager;
import com.melralix.event.internal.ProtocolManager;

import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Vector;

import javax.swing.JInternalFrame;
import javax.swing.SwingUtilities;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

/**
 * The browser canvas of the windows backend: a heavyweight canvas that holds a native IE or
 * Mozilla browser. The browser work is done by the native library; listeners, settings, proxy
 * slots and history are kept here. The native library calls the on* methods below, which hand
 * the event to the event thread as one of the Task classes of this package.
 */
public abstract class NativeBrowserCanvas extends Canvas implements com.melralix.IBrowserCanvas, InternalFrameListener
{
	/* These stay false. */
	static boolean flowFlag = false;
	static boolean legacyModeFlag = false;

	/**
	 * Runs once at class initialisation, before any constructor or native method of this class can
	 * run.
	 */
	static
	{
		BrowserFactory.loadWRLibrary();
	}

	/**
	 * Fixed at construction and passed to createNative as the kind of browser to make.
	 */
	protected String browserType;
	/** The id of the native popup browser this canvas wraps, 0 for a browser of its own. */
	protected int childControlID = 0;
	/**
	 * True only while the native browser exists. It is set from createNative's answer and cleared
	 * before destroyNative.
	 */
	protected boolean created = false;

	/**
	 * The getters read these fields, so they report what was last set from Java, starting from the
	 * defaults shown.
	 */
	protected boolean javaScriptEnabled = true;
	protected boolean enableCache = true;
	protected boolean popupsAllowed = true;
	protected boolean popupParentWindow = false;
	protected boolean defaultContextMenu = true;
	protected boolean showSecurity = true;
	protected boolean showScrollBars = true;
	protected boolean editingMode = false;
	protected boolean statusBar = false;
	protected boolean proxyEnabled = false;
	/**
	 * Six slots, created in the constructor and then tagged by setProtocols: the five single
	 * protocol flags in slots 0-4 and the combined value in slot 5.
	 */
	protected ProxySetting[] proxyServers = new ProxySetting[6];
	protected String proxyBypasses = "";
	/**
	 * Returned by getPreferredSize until setPreferredSize(int, int) replaces it.
	 */
	protected Dimension prefSize = new Dimension(100, 100);
	/**
	 * Kept up to date by the HistoryListener that the constructor registers as a browser listener.
	 */
	protected History browseHistory = new History();
	/**
	 * Checked by onLoadIntercept with Vector.contains, so a URL is blocked only when its text is
	 * equal to an entry.
	 */
	protected Vector blockedURLs = new Vector();
	/**
	 * Filled by getDocument, searched by findDocumentByPointer for scroll events, and emptied at
	 * each document load.
	 */
	protected Vector documents = new Vector();

	/**
	 * The last height given to setBounds.
	 */
	int height = 0;
	/**
	 * Set by onDocumentLoad, in the callback's own thread, before its task is posted.
	 */
	boolean documentLoading = false;
	/**
	 * Both frame and imagePanel are set only by enableJInternalFrame, which is also what registers
	 * this canvas as the frame's listener.
	 */
	JInternalFrame frame;
	BufferedImagePanel imagePanel;

	/**
	 * One dispatcher or manager for each kind of listener. The add/remove methods and the
	 * propogators use the same object, so a listener added here receives what the matching
	 * propogator sends.
	 */
	protected BrowserEventDispatcher browserDispatcher = new BrowserEventDispatcher();
	protected DOMEventDispatcher domDispatcher = new DOMEventDispatcher();
	protected MouseEventDispatcher mouseDispatcher = new MouseEventDispatcher();
	protected KeyEventDispatcher keyDispatcher = new KeyEventDispatcher();
	protected PrintStatusDispatcher printDispatcher = new PrintStatusDispatcher();
	protected WindowEventDispatcher windowDispatcher = new WindowEventDispatcher();
	protected NetworkManager networkManager = new NetworkManager();
	protected JavascriptManager javascriptManager = new JavascriptManager();
	protected PromptManager promptManager = new PromptManager();
	protected ProtocolManager protocolManager = new ProtocolManager();

	/**
	 * No native browser is made here; that waits for addNotify. The history listener goes through
	 * addBrowserListener, so history follows the same browser events that other listeners get.
	 */
	public NativeBrowserCanvas(String browserType)
	{
		this.browserType = browserType;
		// Every slot needs an object before setProtocols calls setProtocol on it.
		for (int i = 0; i < 6; i++)
			proxyServers[i] = new ProxySetting();
		setProtocols();
		addBrowserListener(new HistoryListener(browseHistory));
		addComponentListener(new CanvasComponentListener(this));
	}

	/**
	 * Wraps the native popup browser that the native new-window event named by its id.
	 */
	public NativeBrowserCanvas(String browserType, int childControlID)
	{
		this(browserType);
		// Set after the shared setup. addNotify passes it to createNative, and a non-zero value
		// makes isPopup true.
		this.childControlID = childControlID;
	}

	/* ---- the native library ---- */

	static native String getIEVersion();
	static native void setKeyCodeState(int keyCode, int scanCode, boolean state);
	static native void initPaths(String libDirs, String mozPath, String userName, String licenseKey);
	static native void initPathsWithProfile(String libDirs, String mozPath, String userName, String licenseKey, String profilePath);
	static native void setPOSTInterception(boolean turnInterceptionOn);
	static native boolean getPOSTinterception();
	static native void blockMouseInput(boolean block);
	static native void setAllowKeyboardInput(boolean allow);
	static native boolean getAllowKeyboardInput();

	/** Creates the native browser in this canvas, or attaches the popup browser of the id. */
	private native boolean createNative(String type, int childID);
	private native void destroyNative();
	private native void setNativeBounds(int width, int height);
	private native IDocument getNativeDocument();
	private native void applyProxy(int protocol, String server, int port);
	private native void useProxy(boolean use);
	private native void setNativeProxyBypasses(String bypasses);
	private native void registerNativeProtocol(String protocol);
	private native void setNativeEditingMode(boolean editing);
	private native void setNativeScrollBars(boolean on);
	private native void setNativeStatusBar(boolean enable);
	private native void setNativeHTTPSDialog(boolean show);

	public native void copy();
	public native void cut();
	public native void paste();
	public native void selectAll();
	public native void loadURL(String url);
	public native void loadURL(int mode, String url, byte[] POSTData, String headers, String method);
	public native void stopLoad();
	/**
	 * Package-private alias that calls the native reload.
	 */
	void refresh() { reload(); }
	public native void reload();
	public native void execCommand(int commandId, int option);
	public native boolean canGoBack();
	public native boolean canGoForward();
	public native void goBack();
	public native void goForward();
	public native String getTitle();
	public native String getURL();
	public native void loadHTML(String html, String url);
	public native void showAboutBox();
	public native String getProductName();
	public native String getCompanyName();
	public native String getVersion();
	public native void cancelSave();
	public native void autoconfigureProxy(String configUrl);
	public native void saveToFile(String fileName);
	public native void saveToPage(String location);
	public native String[] getPrinterNames();
	public native void EventsFireStatus(boolean notify);
	public native void openFileWithApp(String fileName, String mimeType);
	public native void print(int mode);
	public native void print(int mode, String printerName);
	public native void print(int nMethod, String Url, String headerStr, String footerStr);
	public native void print(int nMethod, String Url, String pageRange);
	public native void setPrintBackground(boolean shouldPrint);
	public native int printPreview();
	public native int savePageToBitmapImage(String filename, boolean clip);
	public native void useDefaultProfile(boolean on);
	public native void setPrefProperty(String property, boolean value);
	public native void setPrefProperty(String property, int value);
	public native void setPrefProperty(String property, String value);
	public native boolean getBoolPrefProperty(String property);
	public native int getIntPrefProperty(String property);
	public native String getStringPrefProperty(String property);
	public native void executeScript(String code);
	public native String executeScriptWithReturn(String code);
	public native String getSelectedText();
	public native void enableCookies();
	public native void disableCookies();
	public native boolean isCookiesEnabled();
	public native void setCookieMode(int acceptCookieMode);
	public native String getCookie(String url);
	public native void setCookie(String url, String cookie);
	public native void deleteCookies();
	public native String makeImageUrl(BufferedImage image);
	public native void removeImage(String urlToRemove);
	public native BufferedImage saveToBufferedImage(boolean takeScrollBarsIntoAccount);
	public native void sendKeyPressToElement(int keyCode, int modifier);
	public native IElement getElementAtCaretPosition(boolean allowOptions);
	public native IElement getElementAtCaretPosition();
	public native Point getCaretPosition();
	public native void insertTextAtCaretPosition(String text);
	public native void insertHTML(String html);
	public native void increaseTextZoom();
	public native void decreaseTextZoom();
	public native Dimension getPageSize();
	public native void enableImageLoading(boolean enableImages);
	public native ScrollBarInfo getScrollBarInfo();
	public native void scrollToX(int x);
	public native void scrollToY(int y);
	public native int getIEBrowserHandle();
	public native String getMozillaVersion();
	public native boolean findInPage(String text, boolean matchCase, boolean wrapAround, boolean backwards);
	public native boolean findInPage(String text, boolean matchCase, boolean wrapAround, boolean backwards, boolean dontShowDialog);
	public native void setProxyAuthentication(String name, String password);
	public native void httpPOST(String url, String data);
	public native void httpPOST(String url, File fileToUpload, String fieldName);
	public native void httpPOST(String url, File fileToUpload, String fieldName, String contentType);
	public native void protocolOnStartRequest(int requestId, String s);
	public native void protocolOnStopRequest(int status, int requestId);
	public native void protocolOnDataAvailable(byte[] data, int requestId);

	/* ---- the canvas ---- */

	static String getDllPath()
	{
		return BrowserFactory.dllPath;
	}

	/** Resizes the native browser to the canvas. */
	static void refreshBounds(NativeBrowserCanvas canvas)
	{
		// Skipped before addNotify has made the native browser and after destroyCanvas, so no
		// bounds are sent when no browser exists.
		if (canvas.created)
			canvas.setNativeBounds(canvas.getWidth(), canvas.getHeight());
	}

	/** The status line and title options of an application: this library shows neither. */
	static void setStatusText(String text)
	{
	}

	static boolean isUrlInTitle()
	{
		return false;
	}

	public void addNotify()
	{
		// Runs first so the canvas has its peer before the native browser is made in it.
		super.addNotify();
		if (!created)
		{
			// If createNative answers false, created stays false and the next addNotify tries
			// again.
			created = createNative(browserType, childControlID);
			// onCanvasReady is called only for an IEBrowserCanvas, and only when creation
			// succeeded.
			if (created && this instanceof IEBrowserCanvas)
				((IEBrowserCanvas) this).onCanvasReady();
		}
		// A canvas that is not yet inside a window gets no close adapter.
		Window window = SwingUtilities.getWindowAncestor(this);
		if (window != null)
			window.addWindowListener(new CanvasWindowCloseAdapter(this));
		// The refresh is posted rather than run, so it happens after this addNotify has returned.
		SwingUtilities.invokeLater(new CanvasRefreshTask(this));
	}

	public void setBounds(int x, int y, int width, int height)
	{
		super.setBounds(x, y, width, height);
		// Only the height is kept; the width is read back with getWidth where it is needed.
		this.height = height;
	}

	void destroyCanvas()
	{
		if (created)
		{
			// created is cleared before destroyNative runs, so a second call, or a refreshBounds
			// made meanwhile, does nothing.
			created = false;
			destroyNative();
		}
	}

	public void destroy()
	{
		destroyCanvas();
	}

	public Canvas getCanvas()
	{
		return this;
	}

	public String getBrowserType()
	{
		return browserType;
	}

	public String getMelraLixVersion()
	{
		return BrowserFactory.getMelralixVersion();
	}

	public boolean isPopup()
	{
		// A non-zero child id means this canvas wraps a popup browser.
		return childControlID != 0;
	}

	public void loadURL(URL url)
	{
		loadURL(url.toString());
	}

	public void loadHTML(byte[] html, String url)
	{
		// new String(byte[]) decodes the bytes with the platform's default charset.
		loadHTML(new String(html), url);
	}

	public void loadHTML(InputStream html, String url)
	{
		try
		{
			// Sizes the buffer from html.available() and fills it with a single read. Any
			// exception in this block means nothing is loaded and the caller is not told.
			byte[] b = new byte[html.available()];
			html.read(b);
			loadHTML(b, url);
		}
		catch (Exception e)
		{
		}
	}

	public History getHistory()
	{
		return browseHistory;
	}

	public IDocument getDocument()
	{
		// Each call asks the native side again and appends the answer to documents, so repeated
		// calls add repeated entries until the next load clears the list. The cast expects the
		// native side to return this package's Document. A null answer is neither cast nor stored.
		IDocument document = getNativeDocument();
		if (document != null)
		{
			((Document) document).setOwningBrowser(this);
			addDocument(document);
		}
		return document;
	}

	public void addDocument(IDocument document)
	{
		documents.add(document);
	}

	Document findDocumentByPointer(int pointer)
	{
		// Linear search in which the first document with that native pointer wins. It gives null
		// when nothing matches, for example after a load has emptied the list.
		for (int i = 0; i < documents.size(); i++)
			if (((Document) documents.elementAt(i)).getPointer() == pointer)
				return (Document) documents.elementAt(i);
		return null;
	}

	public String getCookie()
	{
		// Asks the native browser for the current URL first, then reads the cookie for that URL.
		return getCookie(getURL());
	}

	public void setCookie(String cookie)
	{
		setCookie(getURL(), cookie);
	}

	public boolean setHomeDirectory(String homeDir)
	{
		return BrowserFactory.setHomeDirectory(homeDir);
	}

	public String getHomeDirectory()
	{
		return BrowserFactory.getHomeDirectory();
	}

	public void allowPopups(boolean allow)
	{
		// Only stored. onNewWindow reads it the next time a page asks for a window.
		popupsAllowed = allow;
	}

	public boolean getAllowPopups()
	{
		return popupsAllowed;
	}

	public boolean getJavascriptEnabled()
	{
		return javaScriptEnabled;
	}

	public void enableDefaultContextMenu(boolean enable)
	{
		// Only stored. onContextMenu returns its opposite to the native library.
		defaultContextMenu = enable;
	}

	public boolean getDefaultContextMenuStatus()
	{
		return defaultContextMenu;
	}

	public void setPopupParentWindow(boolean set)
	{
		popupParentWindow = set;
	}

	public boolean getPopupParentWindow()
	{
		return popupParentWindow;
	}

	public void setHTMLEditingMode(boolean editing)
	{
		// The field is what getHTMLEditingMode returns, and the native side is told in the same
		// call.
		editingMode = editing;
		setNativeEditingMode(editing);
	}

	public boolean getHTMLEditingMode()
	{
		return editingMode;
	}

	public void showScrollBars(boolean on)
	{
		showScrollBars = on;
		setNativeScrollBars(on);
	}

	public boolean isScrollBarsVisible()
	{
		return showScrollBars;
	}

	public void setStatusBar(boolean enable)
	{
		statusBar = enable;
		setNativeStatusBar(enable);
	}

	public boolean getStatusBar()
	{
		return statusBar;
	}

	public void disableHTTPSDialog(boolean disable)
	{
		// The value is inverted. For example, disableHTTPSDialog(true) stores false, sends false
		// to the native side, and makes getHTTPSDialog false and getdisableHTTPSDialog true.
		showSecurity = !disable;
		setNativeHTTPSDialog(showSecurity);
	}

	public boolean getHTTPSDialog()
	{
		return showSecurity;
	}

	public boolean getdisableHTTPSDialog()
	{
		return !showSecurity;
	}

	/** The canvas is a native window, so it is always clipped as a whole. */
	public void disableClipping(boolean disable)
	{
	}

	public boolean isDisableClipping()
	{
		return true;
	}

	public void grabFocus()
	{
		requestFocus();
	}

	public void setPreferredSize(int width, int height)
	{
		// Only the field changes and no revalidate is requested, so a layout picks up the size the
		// next time it runs.
		prefSize = new Dimension(width, height);
	}

	public Dimension getPreferredSize()
	{
		return prefSize;
	}

	public Dimension getMinimumSize()
	{
		// Lets layouts shrink the canvas to 1 by 1.
		return new Dimension(1, 1);
	}

	/* ---- proxies: one slot for each protocol flag, 31 stands for all ---- */

	private void setProtocols()
	{
		// Slots 0-4 get the single flags 2, 1, 4, 8 and 16, and slot 5 gets 31, their sum. slot
		// finds a protocol only by these tags, so the tags must be restored after a bulk copy.
		proxyServers[0].setProtocol(2);
		proxyServers[1].setProtocol(1);
		proxyServers[2].setProtocol(4);
		proxyServers[3].setProtocol(8);
		proxyServers[4].setProtocol(16);
		proxyServers[5].setProtocol(31);
	}

	private int slot(int protocol)
	{
		// Only slots 0-4 are searched, so 31, or any value that no single slot carries, falls to
		// slot 5. For example, slot(8) is 3, while slot(31) and slot(64) are both 5.
		for (int i = 0; i < 5; i++)
			if (proxyServers[i].getProtocol() == protocol)
				return i;
		return 5;
	}

	public ProxySetting getProxyProtocol(int protocol)
	{
		// Returns a new ProxySetting built from the entry in the matching slot. Asking for 31
		// reads slot 5.
		return new ProxySetting(proxyServers[slot(protocol)]);
	}

	public void setProxyProtocol(ProxySetting proxy)
	{
		// For 31, every slot takes the new setting, and setProtocols then re-tags slots 0-4 with
		// their single flags so that slot can still find them. Any other protocol replaces only
		// its own slot, or slot 5 when no single slot carries it.
		if (proxy.getProtocol() == 31)
		{
			for (int i = 0; i < 6; i++)
				proxyServers[i] = new ProxySetting(proxy);
			setProtocols();
		}
		else
			proxyServers[slot(proxy.getProtocol())] = new ProxySetting(proxy);
		// The native side is told about every change, with the protocol exactly as given, 31
		// included.
		applyProxy(proxy.getProtocol(), proxy.getServer(), proxy.getPort());
	}

	public void enableProxy()
	{
		useProxy(true);
		proxyEnabled = true;
	}

	public void disableProxy()
	{
		useProxy(false);
		proxyEnabled = false;
	}

	public boolean isProxyEnabled()
	{
		return proxyEnabled;
	}

	public String getProxyBypasses()
	{
		return proxyBypasses;
	}

	public void setProxyBypasses(String bypasses)
	{
		proxyBypasses = bypasses;
		setNativeProxyBypasses(bypasses);
	}

	/* ---- listeners ---- */

	public void addBrowserListener(BrowserListener listen) { browserDispatcher.addListener(listen); }
	public void removeBrowserListener(BrowserListener listen) { browserDispatcher.removeListener(listen); }
	public void addDOMListener(DOMListener listen) { domDispatcher.addListener(listen); }
	public void removeDOMListener(DOMListener listen) { domDispatcher.removeListener(listen); }
	public void addMouseListener(MouseListener listen) { mouseDispatcher.addListener(listen); }
	public void removeMouseListener(MouseListener listen) { mouseDispatcher.removeListener(listen); }
	public void addKeyListener(KeyListener listen) { keyDispatcher.addListener(listen); }
	public void removeKeyListener(KeyListener listen) { keyDispatcher.removeListener(listen); }
	public void addPrintListener(PrintListener listen) { printDispatcher.addListener(listen); }
	public void removePrintListener(PrintListener listen) { printDispatcher.removeListener(listen); }
	public void addWindowListener(WindowListener listen) { windowDispatcher.addListener(listen); }
	public void removeWindowListener(WindowListener listen) { windowDispatcher.removeListener(listen); }
	/**
	 * Network, JavaScript and prompt listeners go to managers from the event.internal package. The
	 * other kinds go to this package's dispatchers.
	 */
	public void addNetworkListener(NetworkListener listen) { networkManager.addListener(listen); }
	public void removeNetworkListener(NetworkListener listen) { networkManager.removeListener(listen); }
	public void addJavascriptListener(JavascriptListener listen) { javascriptManager.addListener(listen); }
	public void removeJavascriptListener(JavascriptListener listen) { javascriptManager.removeListener(listen); }
	public void addPromptListener(PromptListener listen) { promptManager.addListener(listen); }
	public void removePromptListener(PromptListener listen) { promptManager.removeListener(listen); }

	public void registerProtocol(String sProtocol, ProtocolListener sListener)
	{
		// The listener is stored before the native side learns about the scheme.
		// protocolOnOpenPropogater later looks it up by the text before the first ':' of the URL.
		protocolManager.addListener(sProtocol, sListener);
		registerNativeProtocol(sProtocol);
	}

	public void addBlockedURL(String url)
	{
		blockedURLs.add(url);
	}

	public void removeBlockedURL(String url)
	{
		// Vector.remove drops only the first equal entry, so a URL that was added twice needs two
		// removals.
		blockedURLs.remove(url);
	}

	/* ---- callbacks of the native library ---- */

	/** Asked before a load: true when it is blocked, by addBlockedURL or by a listener. */
	boolean onLoadIntercept(String url)
	{
		BrowserEvent event = new BrowserEvent(this);
		event.setURL(url);
		// The block-list match is recorded before the listeners run. BrowserEvent offers only
		// blockLoad, so a listener can add a block but cannot lift one. This runs in the caller's
		// thread because the answer goes straight back to the native library.
		if (blockedURLs.contains(url))
			event.blockLoad();
		browserDispatcher.propogate(new BrowserManager$BlockLoad(browserDispatcher), event);
		return event.getBlockLoad();
	}

	/** Asked before a script dialog: true when a listener blocked it. */
	boolean onPromptDialog(int type)
	{
		// Unlike most callbacks, this one reads the posted task's result before returning. A
		// result of Integer 1 means the dialog is blocked, and any other number lets it show.
		PromptDialog task = new PromptDialog(this, type);
		SwingUtilities.invokeLater(task);
		return ((Integer) task.getResult()).intValue() == 1;
	}

	void onBeforeNavigate(String url, String postData, String targetFrame, String headers, int transactionId)
	{
		SwingUtilities.invokeLater(new BeforeNavigateTask(this, url, postData, targetFrame, headers, transactionId));
	}

	void onNavigationCanceled(String url, String postData, String targetFrame, String headers, int transactionId)
	{
		SwingUtilities.invokeLater(new NavigationCanceledTask(this, url, postData, targetFrame, headers, transactionId));
	}

	/**
	 * These callbacks return at once; the listeners run later, on the event thread.
	 */
	void onTitleChange(String title) { SwingUtilities.invokeLater(new TitleChangeTask(this, title)); }
	void onURLChange(String url) { SwingUtilities.invokeLater(new UrlChangeTask(this, url)); }
	void onLinkChange(String link) { SwingUtilities.invokeLater(new LinkChangeTask(this, link)); }

	/** Asked before the context menu: true when the default menu is not shown. */
	boolean onContextMenu(int x, int y)
	{
		// The listeners are notified only after this method has returned, so they cannot change
		// the answer, which comes from enableDefaultContextMenu alone. For example, after
		// enableDefaultContextMenu(false) this returns true.
		SwingUtilities.invokeLater(new ContextMenuTask(this, x, y));
		return !defaultContextMenu;
	}

	/** Asked when a page opens a window: true when it is refused. With no window listener the popup opens in a PopupFrame. */
	boolean onNewWindow(int width, int height, int childID)
	{
		// When popups are disallowed the request is refused at once and no listener is told.
		if (!popupsAllowed)
			return true;
		// With no window listener, spawnPopup runs right here in the callback's thread. Otherwise
		// NewWindowTask hands the request to the listeners later, on the event thread.
		if (windowDispatcher.getListeners().isEmpty())
			BrowserFactory.spawnPopup(this, childID);
		else
			SwingUtilities.invokeLater(new NewWindowTask(this, width, height, childID));
		return false;
	}

	void onWindowResize(int width, int height) { SwingUtilities.invokeLater(new WindowResizeTask(this, width, height)); }
	void onWindowClose() { SwingUtilities.invokeLater(new WindowClose(this)); }
	void onPrintStatus(int status) { SwingUtilities.invokeLater(new PrintStatusTask(this, status)); }
	void onDOMEvent(int type, Element target) { SwingUtilities.invokeLater(new DOMEventTask(this, type, target)); }
	void onMouseEvent(int type, int modifiers, int x, int y, IElement target) { SwingUtilities.invokeLater(new DomMouseEventTask(this, type, modifiers, x, y, target)); }
	void onKeyEvent(int type, int modifiers, int keyCode, char keyChar) { SwingUtilities.invokeLater(new KeyEventTask(this, type, modifiers, keyCode, keyChar)); }
	void onJavascriptStatus(String status) { SwingUtilities.invokeLater(new JavascriptStatusChange(this, status)); }
	void onProgress(int progress, int maximum, int transactionId) { SwingUtilities.invokeLater(new NetworkProgressTask(this, progress, maximum, transactionId)); }
	void onNavigateError(String url, String frameName, int status, int transactionId) { SwingUtilities.invokeLater(new NetworkNavigateErrorTask(this, url, frameName, status, transactionId)); }
	void onProtocolOpen(String url, int status, int flags, int requestId, String postData) { SwingUtilities.invokeLater(new ProtocolOpenTask(this, url, status, flags, requestId, postData)); }

	void onDocumentLoad(int transactionId)
	{
		documentLoading = true;
		SwingUtilities.invokeLater(new DocumentLoadTask(this, transactionId));
	}

	void onDocumentComplete(int transactionId, String url)
	{
		SwingUtilities.invokeLater(new DocumentStopTask(this, transactionId, url));
	}

	void onHTTPResponse(String headers, int status, String statusText, int transactionId, String requestHeaders, String url)
	{
		SwingUtilities.invokeLater(new HTTPResponseTask(this, headers, status, statusText, transactionId, requestHeaders, url));
	}

	void onScrollChange(int documentPointer, long x, long y)
	{
		// Only documents fetched through getDocument since the last load can be found, so a scroll
		// of any other document is dropped.
		Document document = findDocumentByPointer(documentPointer);
		if (document != null)
			SwingUtilities.invokeLater(new ScrollPositionTask(this, document, x, y));
	}

	/* ---- propagators, called by the Task classes on the event thread ---- */

	void browserBeforeNavigatePropogator(BrowserEvent e) { browserDispatcher.propogate(new BrowserManager$BeforeNavigate(browserDispatcher), e); }
	void browserNavigationCanceledPropogator(BrowserEvent e) { browserDispatcher.propogate(new BrowserManager$NavigationCancelled(browserDispatcher), e); }
	void browserTitleChangePropogator(BrowserEvent e) { browserDispatcher.propogate(new BrowserManager$TitleChange(browserDispatcher), e); }
	void browserURLChangePropogator(BrowserEvent e) { browserDispatcher.propogate(new BrowserManager$URLChange(browserDispatcher), e); }
	void browserLinkChangePropogator(BrowserEvent e) { browserDispatcher.propogate(new BrowserManager$LinkChange(browserDispatcher), e); }
	void browserContextMenuPropogator(BrowserEvent e) { browserDispatcher.propogate(new BrowserManager$ContextMenu(browserDispatcher), e); }
	/**
	 * Window events go to windowDispatcher, not browserDispatcher.
	 */
	void browserNewWindowPropogator(WindowEvent e) { windowDispatcher.propogate(new WindowManager$NewWindow(windowDispatcher), e); }
	void browserNewWindowSizePropogator(WindowEvent e) { windowDispatcher.propogate(new WindowManager$WindowResize(windowDispatcher), e); }
	void browserCloseWindowPropogator(WindowEvent e) { windowDispatcher.propogate(new WindowManager$WindowDestroy(windowDispatcher), e); }
	void browserPrintStatusPropogator(PrintEvent e) { printDispatcher.propogate(new PrintManager$StatusChange(printDispatcher), e); }
	void domCheckBoxCheckedPropogator(DOMEvent e) { domDispatcher.propogate(new DomManager$CheckBoxChecked(domDispatcher), e); }
	void domCheckBoxUncheckedPropogator(DOMEvent e) { domDispatcher.propogate(new DomManager$CheckBoxUnchecked(domDispatcher), e); }
	void domRadioSelectedPropogator(DOMEvent e) { domDispatcher.propogate(new DomManager$RadioSelected(domDispatcher), e); }
	void domInputTextChangedPropogator(DOMEvent e) { domDispatcher.propogate(new DomManager$InputTextChanged(domDispatcher), e); }
	void domButtonClickedPropogator(DOMEvent e) { domDispatcher.propogate(new DomManager$ButtonClicked(domDispatcher), e); }

	void domClickPropogator(MouseEvent e)
	{
		// Component.dispatchEvent runs first, so the canvas's AWT listeners see the event before
		// the library's mouse listeners do. Every mouse and key propogator follows this order.
		dispatchEvent(e);
		mouseDispatcher.propogate(new MouseManager$OnClick(mouseDispatcher), e);
	}

	void domDblClickPropogator(MouseEvent e)
	{
		dispatchEvent(e);
		mouseDispatcher.propogate(new MouseManager$OnDoubleClick(mouseDispatcher), e);
	}

	void domMouseDownPropogator(MouseEvent e)
	{
		dispatchEvent(e);
		mouseDispatcher.propogate(new MouseManager$OnMouseDown(mouseDispatcher), e);
	}

	void domMouseUpPropogator(MouseEvent e)
	{
		dispatchEvent(e);
		mouseDispatcher.propogate(new MouseManager$OnMouseUp(mouseDispatcher), e);
	}

	void domMouseMovePropogator(MouseEvent e)
	{
		dispatchEvent(e);
		mouseDispatcher.propogate(new MouseManager$OnMouseMove(mouseDispatcher), e);
	}

	void domKeyPressPropogator(KeyEvent e)
	{
		dispatchEvent(e);
		keyDispatcher.propogate(new KeyManager$OnKeyPress(keyDispatcher), e);
	}

	void domKeyDownPropogator(KeyEvent e)
	{
		dispatchEvent(e);
		keyDispatcher.propogate(new KeyManager$OnKeyDown(keyDispatcher), e);
	}

	void domKeyUpPropogator(KeyEvent e)
	{
		dispatchEvent(e);
		keyDispatcher.propogate(new KeyManager$OnKeyUp(keyDispatcher), e);
	}

	void networkDocumentLoadPropogator(NetworkEvent e)
	{
		// The list is cleared before the listeners run. A listener that calls getDocument during
		// DocumentLoad therefore starts the new list, and scroll events from the old page find
		// nothing.
		documents.clear();
		networkManager.propogate(networkManager.new DocumentLoad(), e);
	}

	void networkDocumentStopPropogator(NetworkEvent e) { networkManager.propogate(networkManager.new DocumentStop(), e); }
	void networkHTTPResponse(NetworkEvent e) { networkManager.propogate(networkManager.new NetworkHttpResponse(), e); }
	void networkNavigateErrorPropogator(NetworkEvent e) { networkManager.propogate(networkManager.new NetworkError(), e); }
	void networkProgressChangePropogator(NetworkEvent e) { networkManager.propogate(networkManager.new ProgressChange(), e); }
	void javascriptStatusChangePropogator(JavascriptEvent e) { javascriptManager.propogate(javascriptManager.new StatusChange(), e); }

	public boolean promptOnPromptDialogPropogator(PromptEvent event)
	{
		// Runs the prompt listeners in the current thread and returns getBlockPromptDialog as it
		// stands after all of them have run.
		promptManager.propogate(promptManager.new PromptDialog(), event);
		return event.getBlockPromptDialog();
	}

	public void protocolOnOpenPropogater(ProtocolEvent event)
	{
		String url = event.getURL();
		// The scheme is the text before the first ':'; for example "abc:page" gives "abc", the
		// name used with registerProtocol. A URL with no ':' makes indexOf return -1, and
		// substring then throws StringIndexOutOfBoundsException.
		protocolManager.onOpen(url.substring(0, url.indexOf(':')), event);
	}

	/* ---- JInternalFrame: an inactive frame shows a snapshot in place of the native window ---- */

	public void enableJInternalFrame(JInternalFrame internframe)
	{
		frame = internframe;
		frame.addInternalFrameListener(this);
		addNetworkListener(new DocumentCompleteAdapter(this));
		// The canvas must already have a parent here, because getParent is used without a null
		// check.
		Container parent = getParent();
		int index = 0;
		// Finds the canvas's position so the new panel can take the same index and the parent's
		// layout order is kept.
		while (index < parent.getComponentCount() && parent.getComponent(index) != this)
			index++;
		parent.remove(this);
		imagePanel = new BufferedImagePanel(this, null);
		imagePanel.setLayout(new BorderLayout());
		imagePanel.add(this, BorderLayout.CENTER);
		imagePanel.addComponentListener(new DelayedResizeListener(this));
		parent.add(imagePanel, index);
		// Lays the parent out again after the canvas has been swapped for the panel.
		parent.validate();
	}

	public void internalFrameActivated(InternalFrameEvent e)
	{
		// In an active frame the native canvas is shown again and the snapshot is dropped.
		setVisible(true);
		imagePanel.setBuffered(null);
	}

	public void internalFrameDeactivated(InternalFrameEvent e)
	{
		// The snapshot is taken before the canvas is hidden, while the native window still shows
		// the page, with takeScrollBarsIntoAccount false. The repaint then shows the snapshot in
		// place of the canvas.
		imagePanel.setBuffered(saveToBufferedImage(false));
		setVisible(false);
		imagePanel.repaint();
	}

	public void internalFrameOpened(InternalFrameEvent e) {}
	public void internalFrameClosing(InternalFrameEvent e) {}
	public void internalFrameClosed(InternalFrameEvent e) {}
	public void internalFrameIconified(InternalFrameEvent e) {}
	public void internalFrameDeiconified(InternalFrameEvent e) {}
}
