/*
 * Embeds a native web browser in an AWT Canvas and exposes it through the IMozillaBrowserCanvas
 * interface. Nearly every operation wraps its request in a task object and hands it to the
 * ControlQueue thread; getters then read that task's result. The native handle mozptr is created
 * lazily: by the first paint, or early in addNotify on some toolkits, through CreateBrowserTask,
 * with InitBrowserTask attaching it and again after removeNotify detaches it. Listeners are kept
 * in one manager per event category, and the package-private dispatch methods forward native
 * callbacks to them. The class also keeps Java-side mirrors of some settings (proxies, JavaScript,
 * scroll bars, edit mode) and hides or swaps itself out when an enclosing tab or internal frame is
 * not showing.
 */
package com.melralix.linux;

import com.melralix.History;
import com.melralix.IMozillaBrowserCanvas;
import com.melralix.ProxySetting;
import com.melralix.ScrollBarInfo;
import com.melralix.dom.IDocument;
import com.melralix.dom.IElement;
import com.melralix.dom.IRange;
import com.melralix.dom.linux.Document;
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
import com.melralix.event.PrintListener;
import com.melralix.event.PromptEvent;
import com.melralix.event.PromptListener;
import com.melralix.event.ProtocolEvent;
import com.melralix.event.ProtocolListener;
import com.melralix.event.WindowEvent;
import com.melralix.event.WindowListener;
import com.melralix.event.internal.BrowserManager;
import com.melralix.event.internal.DOMManager2;
import com.melralix.event.internal.JavascriptManager;
import com.melralix.event.internal.KeyManager;
import com.melralix.event.internal.MouseManager;
import com.melralix.event.internal.NetworkManager;
import com.melralix.event.internal.PromptManager;
import com.melralix.event.internal.ProtocolManager;
import com.melralix.event.internal.WindowManager;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.image.BufferedImage;
import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.InternalFrameEvent;
import javax.swing.event.InternalFrameListener;

/**
 * This class represents the embed Mozilla browser.
 */

public class MozillaBrowserCanvas
	extends Canvas
	implements IMozillaBrowserCanvas, FocusListener, AWTEventListener,  InternalFrameListener, ComponentListener, ChangeListener


{
	/**
	 * Set true only after focusGained has handed a FocusTask to the native side and set false by
	 * focusLost. In mouse focus mode it suppresses repeated gain or loss notices, and
	 * eventDispatched forwards key presses only while it is true.
	 */
	protected boolean hasFocus;
	/**
	 * Set by initOffscreen; when true, the first paint skips CreateBrowserTask because the handle
	 * already came from spawnOffscreen.
	 */
	protected boolean isOffscreen = false;
	/**
	 * Registered with the default Toolkit in the constructor and removed again in destroy, so the
	 * toolkit stops delivering events to this canvas once it is destroyed.
	 */
	protected FocusEventListener mozAWTEventListener;
    /**
     * Holds the inverse of the flag last passed to disableHTTPSDialog; both getHTTPSDialog and
     * getdisableHTTPSDialog return it as stored, without asking the native side.
     */
    protected boolean showSecurity;
    /**
     * Java-side copy written by setJavascriptEnabled; getJavascriptEnabled reads this value rather
     * than querying the browser.
     */
    protected boolean javaScriptEnabled;
    /**
     * Mirror of the last showScrollBars request, returned by isScrollBarsVisible.
     */
    protected boolean showScrollBars;
    
    //default preferred size
    protected Dimension prefSize = new Dimension(200, 200); 
    
    /**
     * Strings added by addBlockedURL; duplicates are kept, and removeBlockedURL removes only the
     * first equal entry. The constructor replaces this initial Vector with a new empty one.
     */
    protected Vector blockedURLs = new Vector();
    /**
     * When true, dispatchDocumentStop re-sends the editing-mode task after every page stops
     * loading, so editing stays on across navigations.
     */
    protected boolean inEditMode = false;


	protected final String COMPANY_NAME = decodeString("");
	protected final String PRODUCT_NAME = decodeString("");
	protected final String PRODUCT_VERSION = "";
	protected final String BROWSER_TYPE = decodeString("");

    /**
     * Queue thread that runs every native task; focusGained compares Thread.currentThread() with
     * it to detect that it is already running on that thread.
     */
    protected ControlQueue controls;

    /**
     * Cleared by the first paint; addNotify looks for enclosing tabbed panes and may create the
     * browser early only while it is still true.
     */
    protected boolean firstTime = true;
    /**
     * True until the native browser has been created; paint and addNotify both test it so creation
     * happens once.
     */
    protected boolean firstTimeCreate = true;
    /**
     * Set when removeNotify has detached the native widget with RemoveNotifyTask. The next
     * addNotify runs InitBrowserTask and clears it. While it is set, removeNotify does nothing at
     * all.
     */
    protected boolean offscreenFromRemoveNotify = false;


    /**
     * Native browser handle passed to tasks through getMozptr; 0 means no browser exists. destroy
     * resets it to 0, and removeNotify then only calls super.
     */
    protected int mozptr;
    protected boolean isDestroyed = false;
    /**
     * Six slots tagged by initProxy with protocol flags 2, 1, 4, 8, 16 and 31 in that order;
     * getProxyProtocol and setProxyProtocol map a flag to its slot index.
     */
    protected ProxySetting[] proxyServers = new ProxySetting[6];
    /**
     * Records the last enable or disable request as soon as it is queued; it does not confirm that
     * the native side applied it.
     */
    protected boolean proxyEnabled;
    protected boolean popupsOn;
    /**
     * Filled by the HistoryListener registered in the constructor and returned as is by
     * getHistory.
     */
    protected History browseHistory = new History();

    /**
     * Static, so all canvases share it; makeImageUrl uses its current size as the next key.
     */
    protected static HashMap imgmap = new HashMap();

    /**
     * Each manager holds the listeners of one category; the dispatch methods below call propogate
     * with a new inner-class object naming which callback to invoke.
     */
    protected BrowserManager browserManager = new BrowserManager();
    protected NetworkManager networkManager = new NetworkManager();
    protected WindowManager windowManager = new WindowManager();
    protected JavascriptManager javascriptManager = new JavascriptManager();
    protected MouseManager mouseManager = new MouseManager();
    protected KeyManager keyManager = new KeyManager();
    protected DOMManager2 domManager = new DOMManager2();
    protected PromptManager promptManager = new PromptManager();
    protected ProtocolManager protocolManager = new ProtocolManager();

    private boolean reservedFlag = true;
    private boolean spareFlag = true;
    
    /**
     * Static and shared by all canvases; the constructor toggles it in mouse focus mode when
     * MozillaPopupLinux.controlFlag is nonzero, and initProxy reads it.
     */
    public static boolean alternateEventMode;
    /** Read by ScrollBarInfo; it stays false. */
    public static boolean inverted;

    
    /**
     * Rewrites every '/' and '\\' from a start position onward to File.separatorChar and returns a
     * new String; the input is not changed. A null path throws NullPointerException at the
     * toLowerCase call.
     */
    private static String toNativePath(String userPath)
    {
    	String prefix = decodeString("");
    	// The prefix is searched case-insensitively, so a match does not depend on the letter case
    	// of the caller's path.
    	int separatorIndex = userPath.toLowerCase().indexOf(prefix.toLowerCase());
    	// On a match, separatorIndex moves to the prefix's last character, so with controlFlag
    	// zero the conversion starts just past the prefix and leaves the prefix's own characters
    	// untouched.
    	if (separatorIndex >= 0)
    		separatorIndex += prefix.length() - 1;
    	char[] stringArray = userPath.toCharArray();
    	// Without a match separatorIndex is -1, and with controlFlag zero start becomes 0: on a
    	// platform whose separator is '/', "dir\\sub\\page.html" becomes "dir/sub/page.html".
    	int start = MozillaPopupLinux.controlFlag != 0 ? separatorIndex : separatorIndex + 1;
    	for(int i = start; i < stringArray.length; i++)
    	{
    		char currChar = stringArray[i];
    		if (currChar == '/' || currChar == '\\')
    			stringArray[i] = File.separatorChar;
    	}
    	return new String(stringArray);
    }
    
    public void setOffscreenCanvasSize(int width, int height)
    {
    }

    public void setPrintPageOrientation(int orientation)
    {
    }
         
	/**
	 * Delegates to loadURL(String) with url.toString(), so a null URL throws NullPointerException
	 * here before anything is queued.
	 */
	public void loadURL(URL url)
	{
		loadURL(url.toString());
	}
    
	
	/**
	 * Order matters: listeners are registered first, then the toolkit-wide focus listener, and
	 * only then are proxy defaults and the JavaScript setting applied. The final repaint requests
	 * the paint that creates the native browser.
	 */
	MozillaBrowserCanvas(ControlQueue controls)
	{
		blockedURLs = new Vector();
		this.controls = controls; 
		addComponentListener(new CanvasComponentListener(this));

		popupsOn = true;
		browseHistory = new History();
		// Keeps browseHistory, which getHistory returns, in step with the browser events the
		// manager propagates.
		addBrowserListener(new HistoryListener(browseHistory));
		addBrowserListener(new CanvasBrowserListener(this));	
		
		// This canvas listens to its own focus events only when the focus policy matches the
		// configured value and neither skipFocusListener nor mouseFocusMode is set; otherwise
		// focus reaches it through mozAWTEventListener.
		if ( BrowserFactory.focusPolicy.equals(decodeString("")) && !NativeMozillaLibrary.skipFocusListener && !NativeMozillaLibrary.mouseFocusMode )
			addFocusListener(this);
		
		// Focus events are always watched; mouse focus mode adds mouse events unless controlFlag
		// is nonzero, in which case the mask goes back to focus events only.
		long eventMask = AWTEvent.FOCUS_EVENT_MASK; 
		if (NativeMozillaLibrary.mouseFocusMode)
		{
			eventMask = AWTEvent.FOCUS_EVENT_MASK | AWTEvent.MOUSE_EVENT_MASK;
			if (MozillaPopupLinux.controlFlag != 0)
			{
				alternateEventMode = !alternateEventMode;
				eventMask = AWTEvent.FOCUS_EVENT_MASK;  
			}
		}
		mozAWTEventListener = new FocusEventListener(this, controls);
		// A toolkit AWTEventListener sees matching events from every component in the application,
		// not only from this canvas.
		Toolkit.getDefaultToolkit().addAWTEventListener(mozAWTEventListener, eventMask);	

		initProxy();	
		setJavascriptEnabled(true);	
		showSecurity = true;
		showScrollBars = true;
		
		repaint();
	}
	
	/**
	 * Tells the native browser it has focus with FocusTask(this, 1). In mouse focus mode, a second
	 * gain while hasFocus is already true is ignored.
	 */
	public void focusGained(FocusEvent f) 
	{	
		if (NativeMozillaLibrary.mouseFocusMode && hasFocus)
			return;
		// Under any other focus policy the canvas also asks AWT for keyboard focus before the
		// native side is told.
		if ( !BrowserFactory.focusPolicy.equals(decodeString("")) )
			requestFocus();
		ResultTask task = new FocusTask(this, 1);
		// On the control thread the task is run directly with task(null) instead of being queued
		// behind the work that thread is currently doing.
		if (Thread.currentThread() == controls)
		{
			task.task(null);
			if (MozillaPopupLinux.controlFlag != 0)
				controls.schedule(task);
		}
		else
			controls.schedule(task);
		// hasFocus is set only after getResult returns, so eventDispatched does not forward keys
		// before the focus task has been handled.
		task.getResult();

		hasFocus = true;
	}
	
	/**
	 * Tells the native browser it lost focus with FocusTask(this, 0). focusLost(null) skips the
	 * first branch and takes the second, so a caller can force a loss without an event.
	 */
	public void focusLost(FocusEvent f) 
	{
		if (!hasFocus && NativeMozillaLibrary.mouseFocusMode)
			return;
		try
		{
			// A loss with a known opposite component means focus moved to another component of
			// this application; with controlFlag zero the method ends after this single loss task.
			if ( f!=null && f.getOppositeComponent()!=null )
			{
				ResultTask task = new FocusTask(this, 0);
				controls.schedule(task);
				task.getResult();
				hasFocus = false;
				if (MozillaPopupLinux.controlFlag == 0)
					return;
			}				
			if ( (f==null)  || BrowserFactory.focusPolicy.equals(decodeString("")) )
			{
				ResultTask task = new FocusTask(this, 0);
				controls.schedule(task);
				task.getResult();
				hasFocus = false;
			}
		}
		catch (java.lang.NoSuchMethodError e)
		{
			hasFocus = false;
			ResultTask task = new FocusTask(this, 0);
			controls.schedule(task);
			task.getResult();			
		}
	}
	
	
	/**
	 * destroy checks isDestroyed, so finalizing a canvas that was already destroyed does nothing
	 * more.
	 */
	protected void finalize() throws Throwable
	{
		destroy();
		super.finalize();
	}


	
	/**
	 * On the first paint the native browser is created, unless it is offscreen, and the returned
	 * handle is stored in mozptr. When controlFlag is zero, that path sets both flags, resizes and
	 * returns. Each paint ends by resizing so the native widget matches the canvas.
	 */
	public void paint(Graphics gc)
	{
		if (firstTimeCreate)
		{
			if (!isOffscreen)
			{
				CreateBrowserTask createTask = new CreateBrowserTask(this);
				controls.schedule(createTask);
				// CreateBrowserTask reports the native handle as an Integer.
				mozptr = ((Integer) createTask.getResult()).intValue();			

				if (MozillaPopupLinux.controlFlag == 0)
				{
					firstTime = false;
					firstTimeCreate = false;
					this.setSize(getWidth(), getHeight());
					return;
				}
			}

			// For an offscreen browser, InitBrowserTask runs, and then a ParentWindowListener is
			// attached to the nearest enclosing Window.
			InitBrowserTask initTask = new InitBrowserTask(this);
			controls.schedule(initTask);
			initTask.getResult();

			Container parent = this.getParent();
			if (MozillaPopupLinux.controlFlag != 0)
				parent = parent.getParent();
			// Climbs the containment chain to the first Window; if the canvas is not yet inside a
			// window, no listener is added.
			while (parent != null && !(parent instanceof Window))
				parent = parent.getParent();
			if (parent instanceof Window) 
				((Window)parent).addWindowListener(new ParentWindowListener(this));
		}
		firstTime = false;
		firstTimeCreate = false;
		// setSize forwards only positive sizes, so painting a canvas that still has zero width or
		// height sends no ResizeTask.
		this.setSize(getWidth(), getHeight());
	}

	/**
	 * Must be called before the first paint: it sets isOffscreen so paint skips CreateBrowserTask,
	 * and it gets the handle by a direct native call instead of through the queue.
	 */
	void initOffscreen()
	{
		isOffscreen = true;
		mozptr = NativeMozillaLibrary.spawnOffscreen();
	}
	
	int getMozptr()
	{
		return mozptr;
	}
	
	public String getCompanyName()
	{
		return decodeString("");
	}
	public String getVersion()
	{
		return BrowserFactory.getMelralixVersion();
	}
	/**
	 * Builds two lines, each a label followed by a version and "\n": first getMozillaVersion, then
	 * getVersion.
	 */
	public String getMelraLixVersion()
	{
		return((new StringBuffer( decodeString("") ))
		.append(this.getMozillaVersion()).append("\n")
		.append(decodeString("") ).append( this.getVersion()).append("\n")
		.toString());
	}
	public String getProductName()
	{
		return decodeString("");
	}
	public String getBrowserType()
	{
		return decodeString("");
	}




	/**
	 * Both the AWT size and the native widget are updated, but only for positive dimensions; for
	 * example setSize(0, 300) changes nothing. Layout code that calls setBounds does not pass
	 * through this method.
	 */
	public void setSize(int width, int height)
	{
		if (width > 0 && height > 0)
		{
			super.setSize(width, height);
			controls.schedule(new ResizeTask(this, width, height));
		}		
	}
	
	/**
	 * Only queues a LoadUrlTask and reads no result; page progress is reported later through the
	 * network and browser listeners.
	 */
	public void loadURL(String url)
	{
		controls.schedule(new LoadUrlTask(this, url));		
	}



	public void stopLoad()
	{
		controls.schedule(new StopLoadTask(this));		
	}


	/**
	 * The native side answers with a Boolean, which is unboxed here; canGoForward works the same
	 * way.
	 */
	public boolean canGoBack()
	{
		CanGoBackTask task = new CanGoBackTask(this);
		controls.schedule(task);
		return ((Boolean) task.getResult()).booleanValue();
	}


	public boolean canGoForward()
	{
		CanGoForwardTask task = new CanGoForwardTask(this);
		controls.schedule(task);
		return ((Boolean) task.getResult()).booleanValue();

	}


	public void goBack()
	{
		controls.schedule(new GoBackTask(this));
	}


	public void goForward()
	{
		controls.schedule(new GoForwardTask(this));
	}


	public void reload(int reloadType)
	{
		controls.schedule(new ReloadTask(this, reloadType));
	}


	public String getTitle()
	{
		GetTitleTask task = new GetTitleTask(this);
		controls.schedule(task);
		return (String) task.getResult();
	}


	public String getURL()
	{
		GetUrlTask task = new GetUrlTask(this);
		controls.schedule(task);
		return (String) task.getResult();
	}


	/**
	 * grabFocus runs first so that the edit command acts on the browser holding focus; selectAll,
	 * cut and paste follow the same order.
	 */
	public void copy()
	{
		grabFocus();
		controls.schedule(new CopyTask(this));
	}


	public void selectAll()
	{
		grabFocus();
		controls.schedule(new SelectAllTask(this));
	}


	public void cut()
	{
		grabFocus();
		controls.schedule(new CutTask(this));
	}


	/**
	 * new String(byte[]) decodes with the platform default charset. Any exception, including one
	 * from a null array, is swallowed, and nothing is loaded.
	 */
	public void loadHTML(byte[] html, String baseURL)
	{
		try {
			loadHTML(new String(html), baseURL);
		} catch (Exception e)
		{
		}
	}


	/**
	 * Reads the stream in 4096-byte chunks until read returns -1, then loads the collected bytes.
	 * The stream is not closed here, so the caller keeps ownership. A read error loads nothing and
	 * is swallowed.
	 */
	public void loadHTML(InputStream html, String baseURL)
	{
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] b = new byte[4096];
			for (int n; (n = html.read(b)) != -1; )
				out.write(b, 0, n);
			loadHTML(out.toByteArray(), baseURL);
		}
		catch (Exception e)
		{
		}
	}


	/**
	 * baseURL goes through toNativePath, so a null base throws NullPointerException here; the
	 * byte[] and InputStream overloads catch that error and drop it.
	 */
	public void loadHTML(String html, String baseURL)
	{
		controls.schedule(new LoadHtmlTask(this, html, toNativePath(baseURL)));
	}


	public void print(int mode)
	{
		controls.schedule(new PrintTask(this, mode));
	}


	public boolean isPopup()
	{
		return false;
	}


	public void showAboutBox()
	{
		controls.schedule(new ShowAboutTask(this));
	}


	public void enableCookies()
	{
		setCookieMode(1);
	}


	public void disableCookies()
	{
		setCookieMode(3);
	}


	/**
	 * Asks the native side on every call. Only mode 3, the value disableCookies sets, counts as
	 * disabled; any other mode, such as 1 from enableCookies, reports true.
	 */
	public boolean isCookiesEnabled()
	{
		if (getCookieMode() == 3)
			return false;
		return true;
	}

	public History getHistory()
	{
		return browseHistory;
	}
	
	/**
	 * Tags each slot with its flag; 31 is 1+2+4+8+16, the combination of all five single flags,
	 * and that slot is the fallback used by getProxyProtocol.
	 */
	protected void initProxy()
	{
		for (int i = 0;i < 6; i++)
			proxyServers[i] = new ProxySetting();
		proxyServers[0].setProtocol(2);
		proxyServers[1].setProtocol(1);
		proxyServers[2].setProtocol(4);
		proxyServers[3].setProtocol(8);
		proxyServers[4].setProtocol(16);
		proxyServers[5].setProtocol(31);

		proxyEnabled = false;
		if (alternateEventMode)
			MozillaPopupLinux.controlFlag += 1;
	}


	/**
	 * 1 turns proxies on and 3 turns them off, the same codes the cookie methods use; proxyEnabled
	 * is updated right after the task is queued.
	 */
	public void enableProxy()
	{
		controls.schedule(new UseProxyTask(this, 1));
		proxyEnabled = true;
	}
	

	public void disableProxy()
	{
		controls.schedule(new UseProxyTask(this, 3));
		proxyEnabled = false;
	}

	public boolean isProxyEnabled()
	{
		return proxyEnabled;
	}

	/**
	 * Returns a new ProxySetting built from the matching slot. Any type that is not one of the
	 * five single flags, such as 3 or 31, is answered from slot 5.
	 */
	public ProxySetting getProxyProtocol(int type)
	{
		switch (type)
		{
			case 2 : 
				return new ProxySetting(proxyServers[0]);
			case 1 :
				return new ProxySetting(proxyServers[1]);
			case 4 :
				return new ProxySetting(proxyServers[2]);
			case 8 :
				return new ProxySetting(proxyServers[3]);
			case 16 :
				return new ProxySetting(proxyServers[4]);
		}		
		return new ProxySetting(proxyServers[5]);
	}

	/**
	 * With controlFlag zero, a single flag updates only its own slot: protocol 8 writes slot 3. A
	 * setting with 31 overwrites all six slots and tags them again. An unknown protocol changes no
	 * slot.
	 */
	public void setProxyProtocol(ProxySetting proxies)
	{
		// each protocol flag has its own slot; 31 applies the setting to all of them
		switch (proxies.getProtocol())
		{
			case 2 : 
				proxyServers[0] = new ProxySetting(proxies);
				if (MozillaPopupLinux.controlFlag == 0)
					break;
			case 1 :
				proxyServers[1] = new ProxySetting(proxies);
				if (MozillaPopupLinux.controlFlag == 0)
					break;
			case 4 :
				proxyServers[2] = new ProxySetting(proxies);
				if (MozillaPopupLinux.controlFlag == 0)
					break;
			case 8 :
				proxyServers[3] = new ProxySetting(proxies);
				if (MozillaPopupLinux.controlFlag == 0)
					break;
			case 16 :
				proxyServers[4] = new ProxySetting(proxies);
				if (MozillaPopupLinux.controlFlag == 0)
					break;
			case 31:
				for (int i = 0;i < 6; i++)
					proxyServers[i] = new ProxySetting(proxies);
				proxyServers[0].setProtocol(2);
				proxyServers[1].setProtocol(1);
				proxyServers[2].setProtocol(4);
				proxyServers[3].setProtocol(8);
				proxyServers[4].setProtocol(16);
				proxyServers[5].setProtocol(31);
		}
		// The native side receives the caller's setting whatever its protocol, including one that
		// matched no case above.
		controls.schedule(new SetProxyTask(this, proxies));
	}

	protected void saveProxyFile()
	{

	}

	/**
	 * The bypass list is not mirrored in Java; each call asks the native side.
	 */
	public String getProxyBypasses()
	{
		GetProxyBypassesTask task = new GetProxyBypassesTask(this);
		controls.schedule(task);
		return (String) task.getResult();
	}

	public void setProxyBypasses(String addresses)
	{
		controls.schedule(new SetProxyBypassTask(this, addresses));
	}


	public void autoconfigureProxy(String location)
	{
		controls.schedule(new AutoconfigureProxyTask(this, location));
	}



	/**
	 * Writes the mirror field before queuing the task, so getJavascriptEnabled reflects the
	 * request at once.
	 */
	public void setJavascriptEnabled(boolean enabled)
	{
		this.javaScriptEnabled = enabled;
		controls.schedule(new SetJavascriptTask(this, enabled));
	}


	public boolean getJavascriptEnabled()
	{
		return javaScriptEnabled;
	}


	/**
	 * Every call asks for the current document pointer and builds a new Document around it; the
	 * wrapper is not added to documents here. This method never returns null.
	 */
	public IDocument getDocument()
	{
		GetDocumentPointerTask pointerTask = new GetDocumentPointerTask(this);
		controls.schedule(pointerTask);
		int documentPtr = ((Integer) pointerTask.getResult()).intValue();
		return new com.melralix.dom.linux.Document(documentPtr, controls, this);
	}


	/**
	 * Each add/remove pair only changes a manager's list and tells the native side nothing.
	 * addMouseListener and addKeyListener take this library's listener types, so they are
	 * overloads, and Component's AWT listener methods still work separately.
	 */
	public void addBrowserListener(BrowserListener listener)
	{
		browserManager.addListener(listener);
	}


	public void removeBrowserListener(BrowserListener listener)
	{
		browserManager.removeListener(listener);
	}


	public void addJavascriptListener(JavascriptListener listener)
	{
		javascriptManager.addListener(listener);
	}


	public void removeJavascriptListener(JavascriptListener listener)
	{
		javascriptManager.removeListener(listener);
	}


	public void addWindowListener(WindowListener listener)
	{
		windowManager.addListener(listener);
	}


	public void removeWindowListener(WindowListener listener)
	{
		windowManager.removeListener(listener);
	}


	public void addNetworkListener(NetworkListener listener)
	{
		networkManager.addListener(listener);
	}


	public void removeNetworkListener(NetworkListener listener)
	{
		networkManager.removeListener(listener);
	}


	public void addMouseListener(MouseListener listener)
	{
		mouseManager.addListener(listener);
	}


	public void removeMouseListener(MouseListener listener)
	{
		mouseManager.removeListener(listener);
	}


	public void addKeyListener(KeyListener listener)
	{
		keyManager.addListener(listener);
	}


	public void removeKeyListener(KeyListener listener)
	{
		keyManager.removeListener(listener);
	}


	/**
	 * Any existing file at the converted path is deleted at once, before the save is queued, so a
	 * file found there afterwards was written by this save.
	 */
	public void saveToFile(String fileName)
	{
		String nativePath = toNativePath(fileName);
		File file = new File(nativePath);
		if (file.exists())
			file.delete();
		controls.schedule(new SaveToFileTask(this, nativePath));		
	}


	/**
	 * The search result is 1 when a match was found; any other value gives false. Afterwards
	 * focusGained is called, which sends a focus task and sets hasFocus. This overload passes
	 * changeFocus as false.
	 */
	public boolean findInPage(String toFind, boolean matchCase, boolean wrap, boolean forward)
	{
		FindInPageTask task =  new FindInPageTask(this, toFind, matchCase, wrap, forward, false);
		controls.schedule(task);
		int scroll = ((Integer) task.getResult()).intValue();
		focusGained(new FocusEvent(this, FocusEvent.FOCUS_GAINED));
		if (scroll == 1)
		{			
			return true;			
		}
		return false;	
	}

	public boolean findInPage(String toFind, boolean matchCase, boolean wrap, boolean forward, boolean changeFocus)
	{
		FindInPageTask task =  new FindInPageTask(this, toFind, matchCase, wrap, forward, changeFocus);
		controls.schedule(task);
		int scroll = ((Integer) task.getResult()).intValue();
		focusGained(new FocusEvent(this, FocusEvent.FOCUS_GAINED));
		if (scroll == 1)
		{			
			return true;			
		}
		return false;	
	}

	public void setHTMLEditingMode(boolean enable)
	{
		this.inEditMode = enable;
		controls.schedule(new SwitchEditingModeTask(this, enable));		
	}


	public void setCookieMode(int mode)
	{
		controls.schedule(new SetCookieModeTask(this, mode));
	}


	public int getCookieMode()
	{
		GetCookieModeTask task = new GetCookieModeTask(this);
		controls.schedule(task);
		return ((Integer) task.getResult()).intValue();
	}





	/**
	 * Listeners may mark the event as blocked; the flag is read only after propogate has returned,
	 * so every listener gets the chance to set it.
	 */
	public boolean promptOnPromptDialogPropogator(PromptEvent event)
	{
		promptManager.propogate(promptManager.new PromptDialog(), event);
		return event.getBlockPromptDialog();
	}
	
	/**
	 * Same pattern as the prompt dispatch: a true result from the event means the load is to be
	 * blocked.
	 */
	boolean dispatchBlockLoad(BrowserEvent event)
	{
		browserManager.propogate(browserManager.new BlockLoad(), event);
		return event.getBlockLoad();
	}


	void dispatchUrlChange(BrowserEvent event)
	{
		browserManager.propogate(browserManager.new URLChange(), event);
	}
	
	
	void dispatchTitleChange(BrowserEvent event)
	{
		browserManager.propogate(browserManager.new TitleChange(), event);
	}
	
	
	void dispatchLinkChange(BrowserEvent event)
	{
		browserManager.propogate(browserManager.new LinkChange(), event);
	}
	
	
	void dispatchBeforeNavigate(BrowserEvent event)
	{
		browserManager.propogate(browserManager.new BeforeNavigate(), event);
	}
	
	
	void dispatchNavigationCanceled(BrowserEvent event)
	{
		browserManager.propogate(browserManager.new NavigationCanceled(), event);
	}
	
	
	void dispatchJavascriptStatus(JavascriptEvent event)
	{
		javascriptManager.propogate(javascriptManager.new StatusChange(), event);
	}
	
	
	void dispatchProgressChange(NetworkEvent event)
	{
		networkManager.propogate(networkManager.new ProgressChange(), event);
	}
	
	
	/**
	 * documents is cleared before listeners run, so wrappers registered for the previous page are
	 * gone and findDocumentByPointer returns null until new ones are added.
	 */
	void dispatchDocumentLoad(NetworkEvent event)
	{
		documents.clear();
		networkManager.propogate(networkManager.new DocumentLoad(), event);
	}
	
	
	void dispatchDocumentStop(NetworkEvent event)
	{
		networkManager.propogate(networkManager.new DocumentStop(), event);
		if (inEditMode) 
			controls.schedule(new SwitchEditingModeTask(this, true));
	}
	
	
	void dispatchNetworkStatus(NetworkEvent event)
	{
		networkManager.propogate(networkManager.new NetworkStatus(), event);
	}
	
	
	void dispatchNetworkError(NetworkEvent event)
	{
		networkManager.propogate(networkManager.new NetworkError(), event);
	}
	
	
	void dispatchHttpResponse(NetworkEvent event)
	{
		networkManager.propogate(networkManager.new NetworkHttpResponse(), event);
	}
	
	
	/**
	 * The event is first delivered through AWT with Component.dispatchEvent and only then to this
	 * library's key listeners; the other key and mouse propagators use the same order.
	 */
	public void domKeyDownPropogator(KeyEvent event)
	{
		dispatchEvent(event);
		keyManager.propogate(keyManager.new OnKeyDown(), event);
	}
	
	
	public void domKeyUpPropogator(KeyEvent event)
	{
		dispatchEvent(event);
		keyManager.propogate(keyManager.new OnKeyUp(), event);
	}
	
	
	public void domKeyPressPropogator(KeyEvent event)
	{
		dispatchEvent(event);
		keyManager.propogate(keyManager.new OnKeyPress(), event);
	}
	
	
	public void domClickPropogator(MouseEvent event)
	{
		dispatchEvent(event);
		mouseManager.propogate(mouseManager.new OnClick(), event);
	}
	
	
	public void domDblClickPropogator(MouseEvent event)
	{
		dispatchEvent(event);
		mouseManager.propogate(mouseManager.new OnDoubleClick(), event);
	}
	
	
	public void domMouseDownPropogator(MouseEvent event)
	{
		dispatchEvent(event);
		mouseManager.propogate(mouseManager.new OnMouseDown(), event);
	}
	
	
	public void domMouseUpPropogator(MouseEvent event)
	{
		dispatchEvent(event);
		mouseManager.propogate(mouseManager.new OnMouseUp(), event);
	}
	
	
	public void domMouseMovePropogator(MouseEvent event)
	{
		// MouseListener has no move method, so a move reaches no listener
	}
	
	
	
	/**
	 * With no window listeners registered, the popup is sized from the event, and when controlFlag
	 * is zero nothing is propagated.
	 */
	void dispatchNewWindow(WindowEvent event, MozillaPopupLinux popup)
	{
		if (windowManager.noListeners())
		{
			popup.setPopupSize(event.getWidth(), 
				event.getHeight());
			if (MozillaPopupLinux.controlFlag == 0)
				return;
		}
		windowManager.propogate(windowManager.new NewWindow(), event);
	}
	
	
	void dispatchWindowResize(WindowEvent event)
	{
		windowManager.propogate(windowManager.new WindowResize(), event);
	}
	
	
	void dispatchWindowDestroy(WindowEvent event)
	{
		windowManager.propogate(windowManager.new WindowDestroy(), event);
	}

	
	
	void dispatchCheckBoxChecked(DOMEvent event)
	{
		domManager.propogate(domManager.new CheckBoxChecked(), event);
	}

	
	
	
	void dispatchCheckBoxUnchecked(DOMEvent event)
	{
		domManager.propogate(domManager.new CheckBoxUnchecked(), event);
	}

	
	
	
	void dispatchRadioSelected(DOMEvent event)
	{
		domManager.propogate(domManager.new RadioSelected(), event);
	}
	
	
	
	
	void dispatchInputTextChanged(DOMEvent event)
	{
		domManager.propogate(domManager.new InputTextChanged(), event);
	}
	
	
	
	
	void dispatchButtonClicked(DOMEvent event)
	{
		domManager.propogate(domManager.new ButtonClicked(), event);
	}
	
	
	
	void dispatchHttpInterceptHeaders(NetworkEvent event)
	{
		networkManager.propogate(networkManager.new NetworkHttpInterceptHeaders(), event);
	}
	
	
	/**
	 * Only the Java flag changes; no task is queued.
	 */
	public void allowPopups(boolean enable)
	{
		this.popupsOn = enable;
	}
	
	
	public boolean getAllowPopups()
	{
		return popupsOn;
	}
	
	
	
	public void cancelSave()
	{
		
	}

	/**
	 * The cast assumes only key events reach this method; any other AWTEvent throws
	 * ClassCastException. Key presses are queued to the native browser only while hasFocus is
	 * true.
	 */
	public void eventDispatched(AWTEvent act)
	{
		java.awt.event.KeyEvent key = (java.awt.event.KeyEvent) act;
		if (hasFocus && key.getID() == java.awt.event.KeyEvent.KEY_PRESSED)
		{
			controls.schedule(new KeyEventTask(this, key.getID(), key.getKeyCode(), 
				key.getModifiers(), key.getWhen(), key.getKeyChar()));
			if (MozillaPopupLinux.controlFlag == 0)
				return;
		}
		// When a system property starts with the configured value and the event came from this
		// canvas, a copy of the key event is aimed at the focused Swing component of the enclosing
		// window and dispatched to it.
		if (System.getProperty(decodeString("")).startsWith(decodeString("")) && 
			key.getSource() == this)
		{
			Component parent = getParent();
			if (MozillaPopupLinux.controlFlag != 0)
				parent = parent.getParent();
			while (parent != null && !(parent instanceof Window))
				parent = parent.getParent();
			if (parent instanceof Window)
			{
				Component focus = ((Window)parent).getFocusOwner();
				if (focus instanceof JComponent)
				{
					java.awt.event.KeyEvent ke = new java.awt.event.KeyEvent(focus, key.getID(), 
						key.getWhen(), key.getModifiers(), key.getKeyCode(), key.getKeyChar());
						((JComponent)focus).dispatchEvent(ke);
				}
			}
		}
	}
	
	
	/**
	 * Only the user name is checked; licensekey is passed to the native library unchecked, and the
	 * call is made directly rather than through the queue.
	 */
	public void setLicense(String username, String licensekey)
    {
		//the user name must not be null
        if(username == null) 
        {
            throw new NullPointerException();
        }
		
		com.melralix.linux.NativeMozillaLibrary.setRegistration(username, licensekey);
    }

	public void addPrintListener(PrintListener listener){ }
	public void removePrintListener(PrintListener listener){ }
	public void enableDefaultContextMenu(boolean enable){ }
	public boolean getDefaultContextMenuStatus() {return false;}
	public byte[] getFullBinaryPOSTData(){return null;};
	public boolean getHTMLEditingMode(){return inEditMode;}
	public boolean getPopupParentWindow(){return false;}
	public String[] getPrinterNames(){return null;}
	public void EventsFireStatus( boolean set ) {}
	public Canvas getCanvas() { return this; }
	public boolean getStatusBar(){ return false; }
	public boolean isDebugMessages() { return false; }
	public boolean isScrollBarsVisible() { return showScrollBars; }

    /**
     * A null PostData becomes an empty array, so LoadUrlWithPostTask always receives an array.
     */
    public void loadURL(int Flags, String URL, byte[] PostData, String PostDataType, String Referrer)
    {
        if(PostData == null)
            PostData = "".getBytes();
        controls.schedule(new LoadUrlWithPostTask(this, Flags, URL, PostData, PostDataType, Referrer));        
    }

	public void openFileWithApp(String fileName, String applicationName){}
    	
	public void paste()
	{
		grabFocus();
		controls.schedule(new PasteTask(this));
	}

	public void print(int printParams, String rowName){}
	public int printPreview(){return 0;}
	
	/**
	 * The task's result is read so the method returns after the save task, but the method returns
	 * 1 whatever that result is.
	 */
	public int savePageToBitmapImage(String fileName, boolean secureCertComp)
	{
		SavePageBitmapTask saveTask = new SavePageBitmapTask(this, toNativePath(fileName), secureCertComp);
		controls.schedule(saveTask);
		saveTask.getResult();
		return 1;
	}

	/**
	 * baseURL and saveAssociatedFiles are not used; only the converted fileName reaches
	 * saveToFile.
	 */
	public void saveToFile(String baseURL, String fileName, boolean saveAssociatedFiles)
	{
		saveToFile(toNativePath(fileName));
	}
	public void setDebugMessages(boolean mesgs){}
	public void setPopupParentWindow(boolean popWindow){}
	public void setStatusBar(boolean set){}
	public void showScrollBars(boolean show)
	{
		showScrollBars = show;
		controls.schedule(new SetShowScrollBars(this, show));
	}
	public void useDefaultProfile( boolean set ){}
	
	public String getMozillaVersion()
	{
		return decodeString("");
	}


	/**
	 * A 1x1 minimum lets layout managers shrink the browser almost to nothing.
	 */
	public Dimension getMinimumSize()
	{
		return new Dimension(1,1);
	}


	/**
	 * Returns the stored Dimension itself, so a caller that changes it changes the preferred size.
	 * Component.setPreferredSize(Dimension) has a different signature and does not affect what is
	 * returned here.
	 */
	public Dimension getPreferredSize()
	{
		return prefSize;
	}
	
	public boolean getHTTPSDialog()
	{
		return showSecurity;
	}

	public void disableHTTPSDialog(boolean disable)
	{
		showSecurity = !disable;
		controls.schedule(new SetHttpsDialogTask(this, disable));
	}

    /**
     * One key, matched regardless of case, is kept in BrowserFactory.boolPrefOverride; with
     * controlFlag zero that key is not sent to the native side. Every other key is sent as a
     * boolean preference.
     */
    public void setPrefProperty(String nmePrefKey, boolean valBoolPropty)
    {
    	if (decodeString("").equalsIgnoreCase(nmePrefKey))
    	{
    		BrowserFactory.boolPrefOverride = valBoolPropty;
    		if (MozillaPopupLinux.controlFlag == 0)
    			return;
    	}
        controls.schedule(new SetPrefBoolTask(this, nmePrefKey, valBoolPropty));
    }

    /**
     * Sends the value as an integer preference; no key is handled specially here.
     */
    public void setPrefProperty(String nmePrefKey, int valBoolPropty)
    {
        controls.schedule(new SetPrefIntTask(this, nmePrefKey, valBoolPropty));
    }

    /**
     * Like the boolean overload: one key is kept in BrowserFactory.stringPrefOverride and, with
     * controlFlag zero, is not forwarded.
     */
    public void setPrefProperty(String nmePrefKey, String valBoolPropty)
    {
    	if (decodeString("").equalsIgnoreCase(nmePrefKey))
    	{
    		BrowserFactory.stringPrefOverride = valBoolPropty;
    		if (MozillaPopupLinux.controlFlag == 0)
    			return;
    	}
        controls.schedule(new SetPrefStringTask(this, nmePrefKey, valBoolPropty));
    }

    /**
     * The key is the map size before insertion: the first image gets "0", the next "1". In this
     * class imgmap is only added to, so keys based on its size do not repeat.
     */
    public String makeImageUrl(BufferedImage img)
    {
        Integer key = new Integer(imgmap.size());
        imgmap.put(key,img);
        controls.schedule(new MakeImageUrlTask(this, key, img));
        return key.toString(); 
    }

    public void executeScript(String script)
    {
        controls.schedule(new ExecuteScriptTask(this, script));
    }

    public ScrollBarInfo getScrollBarInfo()
    {
        GetScrollBars bars = new GetScrollBars(this);
        controls.schedule(bars);
        return (ScrollBarInfo) bars.getResult();
    }

    public void scrollToY(int y)
    {
        controls.schedule(new ScrollToY(this,y));
    }

    public void scrollToX(int x)
    {
        controls.schedule(new ScrollToX(this,x));
    }

    public void removeImage(String url)
    {
        //@todo implement
    }

    /**
     * The body string is encoded with the platform default charset; a failure is only printed to
     * standard output.
     */
    public void httpPOST(String urlString, String reqBodyString)
	{
		try
		{
            loadURL(0, urlString, reqBodyString.getBytes(), "", decodeString(""));
		}
		catch (Exception ex)
		{
			System.out.println(decodeString(""));
		}

	}


    public void httpPOST(String url, File file, String reqName)
    {
    	httpPOST(url, file, toNativePath(reqName), "");
    }

	/**
	 * Builds a multipart body: an optional text part, then a header for the file part carrying
	 * reqName and the file name, then the file bytes, then a closing trailer, all joined into one
	 * array. Any error, such as a missing file, is only printed.
	 */
	public void httpPOST(String urlString, File file, String reqName, String reqBodyString)
	{
		try
		{
			String boundary =   decodeString("");
			String PostData = new String();
			byte[] body;
			byte[] PostDataName;
			// The text part is written only for a non-empty reqBodyString; a null value throws
			// NullPointerException, which the catch below turns into a printed message.
			if (reqBodyString.length() != 0) //if a text part is needed
			{
				PostData += decodeString("") + boundary;
	            PostData += decodeString("");
	            PostData += reqBodyString;
			}

			PostData += decodeString("") + boundary;
            PostData += decodeString("");
            PostData += toNativePath(reqName);
            PostData += decodeString("") + file.getName() + decodeString("");
            PostData += decodeString("");
            PostDataName = PostData.getBytes(decodeString(""));
            FileInputStream fis = new FileInputStream(file);
            BufferedInputStream bis = new BufferedInputStream(fis);
            // The file's byte count is taken from available() before reading, and readFully then
            // fills exactly that many bytes.
            int imgSize = bis.available();
            DataInputStream dis = new DataInputStream(bis);
            byte[] img = new byte[imgSize];
            dis.readFully(img);
            dis.close();
            bis.close();
            fis.close();
            PostData = decodeString("");
            // Layout of the body array: with a 120-byte header, a 1000-byte file and a
            // 30-character trailer, PostLength is 1150; the header fills 0..119, the file
            // 120..1119 and the trailer 1120..1149.
            int i, PostLength = imgSize + PostDataName.length + PostData.length();
            body = new byte [PostLength];
            int j = 0;
            for (i = 0; i < PostDataName.length; i++)
                body[i] = PostDataName[i];
            for (i = PostDataName.length; i < PostLength - PostData.length();)
            {
                body[i] = img[j];
                i++;
                j++;
            }
            byte[] PostDataEnd = PostData.getBytes(decodeString(""));
            j = 0;
            for (i = imgSize + PostDataName.length; i < PostLength; i++)
            {
                body[i] = PostDataEnd[j];
                j++;
            }
            String PostDataType = new String(decodeString(""));
            PostDataType += boundary;
            loadURL(0, urlString, body, "", PostDataType);
		}
		catch (Exception ex)
		{
			System.out.println(decodeString(""));
		}
    }

    /**
     * The native side answers with an Integer; only 1 counts as true.
     */
    public boolean getBoolPrefProperty(String nmePrefKey)
    {
        GetBoolPrefTask task = new GetBoolPrefTask(this, nmePrefKey);
        controls.schedule(task);
        return ((Integer)task.getResult()).intValue() == 1;
    }


    public boolean getdisableHTTPSDialog()
    {
        return showSecurity;
    }


    public int getIntPrefProperty(String nmePrefKey)
    {
        GetIntPrefTask task = new GetIntPrefTask(this, nmePrefKey);
        controls.schedule(task);
        return ((Integer)task.getResult()).intValue();
    }



    public String getStringPrefProperty(String nmePrefKey)
    {
        GetStringPrefTask task = new GetStringPrefTask(this, nmePrefKey);
        controls.schedule(task);
        return ((String)task.getResult());
    }


    public void setPreferredSize(int width, int height)
    {
        prefSize = new Dimension(width, height);
    }

    /**
     * Writes the inverse of disable to a preference key; isCacheDisabled reads the same key and
     * inverts it again.
     */
    public void disableCache(boolean disable)
    {
        setPrefProperty(decodeString(""), !disable);
    }

    public boolean isCacheDisabled()
    {
        return !getBoolPrefProperty(decodeString(""));
    }

    public void addBlockedURL(String url)
    {
        blockedURLs.add(url);
    }

    public void addDOMListener(DOMListener listener)
    {
        domManager.addListener(listener);
    }

    /**
     * The isDestroyed guard makes later calls do nothing. On most threads a DestroyTask runs on
     * the queue before the canvas is removed from BrowserFactory. On a thread with the configured
     * name, the widget is killed directly without the queue. mozptr is reset to 0 afterwards.
     */
    public void destroy()
    {
        if (!isDestroyed())
        {
            setDestroyed(true);
            Toolkit.getDefaultToolkit().removeAWTEventListener(mozAWTEventListener);
            if (!Thread.currentThread().getName().equals(decodeString("")))
            {
                DestroyTask task = new DestroyTask(this);
                controls.schedule(task);
                task.getResult();
                BrowserFactory.removeBrowser(this);
                if (MozillaPopupLinux.controlFlag != 0)
                {
                    NativeMozillaLibrary.killGtkWidget(getMozptr());
                    BrowserFactory.removeBrowser(this);
                }
            }
            else
            {
                NativeMozillaLibrary.killGtkWidget(getMozptr());
                BrowserFactory.removeBrowser(this);
            }
            mozptr = 0;        
        }

    }

    public int getScale()
    {
    	return 0;
    }

	public boolean getScaleMode()
    {
    	return false;    
    }

	public String getSelectedText()
    {
		ResultTask task =  new GetSelectedTextTask(this, this);
		controls.schedule(task);
        return (String)task.getResult();

    }

	/**
	 * Removes only the first entry equal to url. A null url throws NullPointerException once the
	 * list has entries.
	 */
	public void removeBlockedURL(String url)
    {
        for (int i = 0; i < blockedURLs.size(); i++)
            if (url.equals(blockedURLs.elementAt(i)))
            {
                blockedURLs.remove(blockedURLs.elementAt(i));
                return;
            }
    }

    public void removeDOMListener(DOMListener listener)
    {
        domManager.removeListener(listener);    
    }

	public void setScale(int toScale){}
	public void setScaleMode(boolean enableScale){}

    /**
     * Wraps the current selection in a new element whose attribute carries the colour as hex.
     * getRGB includes alpha: opaque red gives "ffff0000", trimmed to the last six characters and
     * upper-cased to "FF0000". Short values are not padded, so fully transparent black gives "0".
     */
    public void highlightSelectedText(Color color)
    {
        IDocument document = getDocument();
        if(document!=null)
        {
            IRange range = document.getSelectionAsRange();
            if(range!=null)
            {
                IElement element = document.createElement( decodeString("") );
                String red = Integer.toHexString(color.getRGB());
                if(red.length()>6) red = red.substring(red.length()-6);
                red = ""+red.toUpperCase();
                element.setAttribute( decodeString(""), decodeString("") + red, 0L );
                range.surroundContents(element);
            }
        }
    }

    /**
     * On the first add, the canvas registers with any enclosing JTabbedPane. On toolkits whose
     * description contains a marker, it also creates the native browser here when none exists and
     * it is not offscreen. After a removeNotify, it re-attaches the detached browser with
     * InitBrowserTask.
     */
    public void addNotify() {
        super.addNotify();
        if(firstTime)
        {
            Container parent = this.getParent();
            if (MozillaPopupLinux.controlFlag != 0)
                parent = parent.getParent();
            while(parent!=null && !(parent instanceof JTabbedPane))
                parent = parent.getParent();
            if(parent instanceof JTabbedPane)
            {
                updateTabVisibility(parent);
            }
            boolean checkOffscreen = false;
            if(firstTimeCreate)
            {
                if(Toolkit.getDefaultToolkit().toString().indexOf(decodeString(""))!=-1)
                {
                    if(mozptr==0 && !isOffscreen)
                    {
                        CreateBrowserTask createTask = new CreateBrowserTask(this);
                        controls.schedule(createTask);
                        mozptr = ((Integer) createTask.getResult()).intValue();
                        firstTimeCreate = false;
                        checkOffscreen = MozillaPopupLinux.controlFlag != 0;
                    }
                }
            }
            // With checkOffscreen false the first add ends here, so the re-attach step below runs
            // only on later adds, or on a first add where controlFlag is nonzero.
            if (!checkOffscreen)
                return;
        }
        if(offscreenFromRemoveNotify)
        {
            InitBrowserTask initTask = new InitBrowserTask(this);
            controls.schedule(initTask);
            initTask.getResult();
            offscreenFromRemoveNotify = false;
        }

    }

    /**
     * Adds this canvas as a ChangeListener on every enclosing tabbed pane, working upward through
     * them. It hides the canvas when it is not inside the selected tab. visibleOnTab is only ever
     * cleared in this file.
     */
    void updateTabVisibility(Component parent)
    {
        if(parent instanceof JTabbedPane)
        {
            ((JTabbedPane)parent).addChangeListener(this);
            Component tabbedComponent = ((JTabbedPane)parent).getSelectedComponent();

            //recurse to end of hierarchy to find any higher order tabbed pane and also
            //set the current visibilty. I.e. the tabbed pane selected=true on the first
            //one, but in the second tabbed pane it is set elsewhere

            Component compWeFocusingOn = this.getParent();
            if (MozillaPopupLinux.controlFlag != 0)
                compWeFocusingOn = compWeFocusingOn.getParent();
            // Climbs from the canvas's parent until it reaches the selected tab's component or
            // runs out of ancestors; reaching it means the canvas is on the showing tab.
            while(compWeFocusingOn!=null && compWeFocusingOn != tabbedComponent)
                compWeFocusingOn = compWeFocusingOn.getParent();
                    
            if(compWeFocusingOn == tabbedComponent)
            {
                if(visibleOnTab)
                {
                    this.setVisible(true); 
                    tabShowing = true;
                    tabActive = true;    
                    if (MozillaPopupLinux.controlFlag != 0)
                    {
                        this.setVisible(false);
                        tabShowing = false;
                        tabActive = false;
                        visibleOnTab = false;
                    }
                }
            }
            else
            {
                this.setVisible(false);
                tabShowing = false;
                tabActive = false;
                visibleOnTab = false;
            }                
        }
        // The search continues above this pane, so nested tabbed panes are each handled; the
        // recursion stops when no higher JTabbedPane exists.
        Component grandComp = parent.getParent();
        if (MozillaPopupLinux.controlFlag != 0)
            grandComp = grandComp.getParent();
        while( grandComp!=null && !(grandComp instanceof JTabbedPane))
        {
            grandComp = grandComp.getParent();
        }
        if(grandComp instanceof JTabbedPane)
        {
            updateTabVisibility(grandComp);
        }
    }

    /**
     * With no native handle, only the AWT peer is removed. A popup, which by this class's isPopup
     * is never the case here, reports destruction to the native library. Otherwise
     * RemoveNotifyTask detaches the widget before the peer goes away, and the flag set afterwards
     * makes addNotify re-attach it.
     */
    public void removeNotify()
    {
        if(!this.offscreenFromRemoveNotify)
        {
            if(this.mozptr==0)
                super.removeNotify();
            else
            {
                if ((isPopup()))
                {
                    if(!isDestroyed)
                        NativeMozillaLibrary.onBrowserDestruction(getMozptr());
                    super.removeNotify();
                }
                else
                {
                    RemoveNotifyTask task = new RemoveNotifyTask(this);
                    controls.schedule(task);
                    task.getResult();
                    super.removeNotify();
                    offscreenFromRemoveNotify = true;
                }
            }
        }
    }

    public void setVisible(boolean visible) {
        super.setVisible(visible);
    }

    /**
     * Sets two cache-related preferences to false; enableCache sets the same two to true.
     */
    public void disableCache()
    {
        setPrefProperty(decodeString(""), false);
        setPrefProperty(decodeString(""), false);
    }

    public void enableCache()
    {
        setPrefProperty(decodeString(""), true);
        setPrefProperty(decodeString(""), true);
    }

    /**
     * The canvas listens to the frame so that deactivating it swaps the live browser for a
     * snapshot label and activating it swaps the browser back.
     */
    public void enableJInternalFrame(JInternalFrame frame)
    {
        frame.addInternalFrameListener(this);
        frame.addComponentListener(this);
        addBrowserListener(new InternalFrameBrowserListener(this,frame));
    }
    
    boolean visibleOnTab = true;
    /**
     * -99 marks that the canvas's index in parentContainer is not yet known; once found, it is
     * reused to put the canvas back in the same slot.
     */
    int componentIndex = -99;
    Container parentContainer;
    LightweightDialogPanel dialogPanel;
    JLabel snapshotLabel;
    /**
     * Static counter shared by all canvases, used in snapshot file names.
     */
    static int screenshotCount = 0;
    boolean pendingLoad = true;
    /**
     * doneLightWeightDialog restores the canvas only when this reaches 0.
     */
    int lightweightDepth = 0;
    boolean savedVisible = true;
    /**
     * tabActive records that the canvas was last made visible by a tab change, so stateChanged
     * saves and hides it only once per switch away.
     */
    boolean tabShowing = false;
    boolean tabActive = false;

    /**
     * On the first call, the canvas is moved into a new LightweightDialogPanel placed at its own
     * index in the parent, and the LightweightDialogTask runs on a new thread. On later calls the
     * task's run is called directly on the caller's thread. The method is synchronized, so calls
     * are handled one at a time.
     */
    public synchronized void showingLightWeightDialog()
    {
        boolean initialDialog = false;
        if(dialogPanel==null)
        {
            initialDialog = true;
        }
        if(dialogPanel==null)
        {
            parentContainer = this.getParent();
            if(parentContainer!=null)
            {
                // The index is found by identity; with controlFlag zero the loop stops at the
                // first match.
                for(int i=0;i<parentContainer.getComponentCount();i++)
                {
                    if(parentContainer.getComponent(i)==this)
                    {
                        componentIndex = i;
                        if (MozillaPopupLinux.controlFlag == 0)
                            break;
                    }
                }
                // If the canvas was not found in its parent, it is not wrapped and dialogPanel
                // stays null.
                if(componentIndex!=-99)
                {
                    parentContainer.remove(this);
                    dialogPanel = new LightweightDialogPanel(this,null);
                    dialogPanel.setLayout( new BorderLayout() );
                    parentContainer.add(dialogPanel, componentIndex);
                    dialogPanel.add(decodeString(""), this);
                    parentContainer.validate();
                    parentContainer.repaint();
                    dialogPanel.addComponentListener( new ComponentResizeListener(this));
                }
            }
        }

        Thread t = new Thread(new LightweightDialogTask(this, initialDialog));
        if(initialDialog)
        {
            t.start();
            if( MozillaPopupLinux.controlFlag != 0 )
                t.run();            

        }
        else
            t.run();

        Object o = null;
    }

    /**
     * Each call lowers the depth. Going from 1 to 0 with a panel present shows the canvas again
     * and drops the panel's buffered image. A call at depth 0 goes to -1, restores nothing, and is
     * clamped back to 0.
     */
    public synchronized void doneLightWeightDialog()
    {
        lightweightDepth--;
        if(lightweightDepth==0 && componentIndex!=-99 && dialogPanel!=null)
        {
            setVisible(true);
            if(dialogPanel==null)
                return;
            dialogPanel.setBuffered(null);
            System.gc();
        }
        if(lightweightDepth<0)
            lightweightDepth = 0;
    }

    /**
     * Finds the canvas's index if it is not known yet, then removes any snapshot label and puts
     * the live canvas back in that slot.
     */
    public void internalFrameActivated(InternalFrameEvent e)
    {
        if(componentIndex==-99)
        {
            parentContainer = this.getParent();
            for(int i=0;i<parentContainer.getComponentCount();i++)
            {
                if(parentContainer.getComponent(i)==this)
                {
                    componentIndex = i;
                    if (MozillaPopupLinux.controlFlag == 0)
                        break;
                }
            }
        }
        if(componentIndex!=-99)
        {
            if(snapshotLabel!=null)
                parentContainer.remove(snapshotLabel);
            parentContainer.add(this, componentIndex);
            setVisible(true);
        }
    }

    public void internalFrameClosed(InternalFrameEvent e) {}
    public void internalFrameClosing(InternalFrameEvent e) {}
    /**
     * Saves the page to an image file under the home directory, named with screenshotCount, and
     * shows that image in a JLabel in the canvas's slot while the canvas is hidden. This keeps a
     * picture in place while the frame is inactive.
     */
    public void internalFrameDeactivated(InternalFrameEvent e)
    {
        if(componentIndex==-99)
        {
            parentContainer = this.getParent();
            for(int i=0;i<parentContainer.getComponentCount();i++)
            {
                if(parentContainer.getComponent(i)==this)
                {
                    componentIndex = i;
                    if (MozillaPopupLinux.controlFlag == 0)
                        break;
                }
            }
        }
        if(componentIndex!=-99)
        {
            String sLocal = BrowserFactory.getHomeDirectory()+ java.io.File.separator;

            String sHomeDir = sLocal + decodeString("")+java.io.File.separator+ decodeString("")+screenshotCount+decodeString("");
            String sHomeDirPrevious = null;
            if (screenshotCount > 0)
                sHomeDirPrevious = sLocal + decodeString("")+java.io.File.separator+ decodeString("")+screenshotCount+decodeString("");
            
            // savePageToBitmapImage reads its task result before returning, and only then is the
            // file loaded into the ImageIcon.
            savePageToBitmapImage(sHomeDir,false);
            screenshotCount++;
            ImageIcon img = new ImageIcon(sHomeDir);
            snapshotLabel = new JLabel(img);
            parentContainer.remove(this);
            parentContainer.add(snapshotLabel,componentIndex);
            setVisible(false);
            (new File(sHomeDir)).deleteOnExit();
            if (null != sHomeDirPrevious)
                (new File( sHomeDirPrevious )).delete();
        }
    }
    public void internalFrameDeiconified(InternalFrameEvent e) {}
    public void internalFrameIconified(InternalFrameEvent e) {}
    public void internalFrameOpened(InternalFrameEvent e) {}
    public void componentHidden(ComponentEvent e) {}
    public void componentMoved(ComponentEvent e) {}
    /**
     * Revalidates the parent so the layout follows size changes of the internal frame this canvas
     * listens to.
     */
    public void componentResized(ComponentEvent e)
    {
        if(parentContainer!=null)
            parentContainer.validate();
    }
    public void componentShown(ComponentEvent e) {}

    public String executeScriptWithReturn(String str)
    {
        ExecuteScriptWithRet ret = new ExecuteScriptWithRet(this,str);
        controls.schedule(ret);
        return (String) ret.getResult();
    }

	public void disableClipping(boolean disable){}


	public boolean isDisableClipping(){ return true; }

    /**
     * Cache of Document wrappers filled by addDocument and emptied by dispatchDocumentLoad at
     * every document load.
     */
    protected Vector documents = new Vector();

    public void addDocument(IDocument document)
    {
        documents.add(document);
    }

    /**
     * Linear search returning the first wrapper with the given pointer, or null. Every entry is
     * cast to Document, so an IDocument of another class added through addDocument throws
     * ClassCastException here.
     */
    Document findDocumentByPointer(int pointer)
    {
        for(int i = 0;i < documents.size();i++)
        {
            if( ((Document)documents.elementAt(i)).getPointer() == pointer )
            {
                return (Document)documents.elementAt(i);
            }
        }
        return null;
    }

    public void setProxyAuthentication(String username, String password)
    {
        controls.schedule(new ProxyAuth(this,username,password));
    }

    /**
     * Decides whether the canvas lies inside the selected tab of the pane that changed, and also
     * of its nearest enclosing pane if that is a different one. Example: for a canvas on tab B,
     * selecting tab A saves isVisible() into savedVisible and hides the canvas; selecting B again
     * restores that saved visibility.
     */
    public void stateChanged(ChangeEvent e)
    {
        boolean thisVisible = false;
        JTabbedPane tabs = (JTabbedPane)e.getSource();
        Container ctr = this.getParent();
        Component tabSelected = tabs.getSelectedComponent();
        //recurse up the hierarchy to find what tabbed pane this component is on it is on.
        //if the component is on this tabbed pane and visiblity is set then make calls to
        //set tabs visibility to true, with alteast one of the condition satisfied
        //it is not visible
        if (MozillaPopupLinux.controlFlag != 0)
            ctr = ctr.getParent();
        while( ctr!=null && ctr!=tabSelected)
            ctr = ctr.getParent();
        if(ctr==tabSelected)
            thisVisible = true; //if on any tab on the tabbed pane keep showing the component
        
        //Now check of you are on any sub tab
        if(thisVisible)
        {
            Container child = this.getParent();
            if (MozillaPopupLinux.controlFlag != 0)
                child = child.getParent();
            while(child!=null && !(child instanceof JTabbedPane))
                child = child.getParent();
            // Only a nearer pane different from the event's source can veto visibility: if its own
            // selected tab does not contain the canvas, the canvas stays hidden.
            if( child instanceof JTabbedPane && ((JTabbedPane)child)!=tabs )
            {
                 JTabbedPane tabPane = (JTabbedPane) child;
                 Component comp = tabPane.getSelectedComponent();
                 Container c = this.getParent();
                 if (MozillaPopupLinux.controlFlag != 0)
                    c = c.getParent();
                 while( c!=null && c!=comp )
                 {
                    c = c.getParent();
                 }

                 if( c!=comp )
                 {
                    thisVisible = false;
                 }
            }

        }

        if(thisVisible)
        {
            setVisible(savedVisible);
            tabActive = true;        
            if (MozillaPopupLinux.controlFlag == 0)
                return;
        }
        if(tabActive)
        {
            //keep a reference of the previous visibility of this mozilla component
            savedVisible = this.isVisible();

            setVisible(false);
            tabActive = false;
        }
    }


    /**
     * Under the configured focus policy, AWT focus is requested, and the focus listener then calls
     * focusGained; under any other policy, focusGained is called directly.
     */
    public void grabFocus()
    {
        if (BrowserFactory.focusPolicy.equals(decodeString("")))
        {
            requestFocus();
            if (MozillaPopupLinux.controlFlag == 0)
                return;
        }
        focusGained(new FocusEvent(this, FocusEvent.FOCUS_GAINED));
    }


    /**
     * Moves AWT focus to the next component.
     */
    public void unGrabFocus()
    {
        nextFocus();
    }

	public String getCookie(String url)
	{
		GetCookieTask task = new GetCookieTask(this, url);
		controls.schedule(task);
		return (String) task.getResult();
	}

	public void setCookie(String url, String cookieValue)
	{
        controls.schedule(new SetCookieTask(this, url, cookieValue));
	}

    public void addPromptListener(PromptListener listener)
    {
        promptManager.addListener(listener);
    }

    public void removePromptListener(PromptListener listener)
    {
        promptManager.removeListener(listener);
    }

    /**
     * Two queued round trips: one for the current URL and one for its cookie. setCookie(String)
     * also uses the current URL.
     */
    public String getCookie()
    {
        return getCookie(getURL());
    }

    public void setCookie(String cookieValue)
    {
        setCookie(getURL(), cookieValue);
    }

    public void insertHTML(String html)
    {
        controls.schedule(new InsertHtmlTask(this, html));
    }

    public BufferedImage saveToBufferedImage( boolean includeSecComp )
    {
        SaveToImageTask task = new SaveToImageTask(this, includeSecComp);
        controls.schedule(task);
        return (BufferedImage) task.getResult();
    }

    public void sendKeyPressToElement(int keyCode, int keyCode2)
    {
        SendKeyTask task = new SendKeyTask(this, keyCode, keyCode2);
        controls.schedule(task);
    }

    public void deleteCookies() {
        this.controls.schedule(new DeleteCookiesTask(this,this));
    }

    /**
     * The accessor pair is synchronized on this canvas, so a flag change made by one thread is
     * seen by the others.
     */
    public synchronized boolean isDestroyed() {
        return isDestroyed;
    }

    public synchronized void setDestroyed(boolean destroyed) {
        isDestroyed = destroyed;
    }

    /**
     * The listener is stored under the protocol name before the native side is asked to route that
     * protocol to this canvas.
     */
    public void registerProtocol(String nmeProtocol, ProtocolListener protListener)
    {
        protocolManager.addListener(nmeProtocol, protListener);
        controls.schedule(new ProtocolTask(this, nmeProtocol));
    }

    /**
     * The ProtocolTask overloads are chosen by argument types: a protocol name for the start, a
     * result code for the stop, and a byte array for data, each tagged with streamId.
     */
    public void protocolOnStartRequest(int streamId, String nmeProtocol)
    {
        controls.schedule(new ProtocolTask(this, streamId, nmeProtocol));
    }

    public void protocolOnStopRequest(int nResult, int streamId)
    {
        controls.schedule(new ProtocolTask(this, streamId, nResult));
    }

    public void protocolOnDataAvailable(byte[] data, int streamId)
    {
        controls.schedule(new ProtocolTask(this, streamId, data));
    }

    /**
     * The protocol is the text before the first ':'; for "myapp:open?id=1" it is "myapp". A URL
     * with no ':' makes substring(0, -1) throw StringIndexOutOfBoundsException.
     */
    void dispatchProtocolOpen(ProtocolEvent e)
    {
        String protocol = "";
        String url = e.getURL();
        int pos = url.indexOf(':');
        protocol = url.substring(0,pos);
        protocolManager.onOpen(protocol, e);
    }

	public IElement getElementAtCaretPosition( boolean includeSecure )
	{
		return null;
	}


    /**
     * Static: the task goes to BrowserFactory's shared queue with a null canvas, so no browser
     * instance is needed.
     */
    static public void generateWebPageImageOffscreen(String url, String afterEmailName)
    {
        BrowserFactory.controls.schedule(new GenerateImageTask(null, url, afterEmailName));
    }

    /**
     * Queues TextZoomResetTask; increaseTextZoom queues TextZoomUpTask.
     */
    public void decreaseTextZoom()
    {
        controls.schedule( new TextZoomResetTask(this,this) );
    }

    public void increaseTextZoom()
    {
        controls.schedule( new TextZoomUpTask(this,this) );
    }

    public boolean setHomeDirectory(String str)
	{
		return BrowserFactory.setHomeDirectory(str) ;
	}
    public String getHomeDirectory()
	{
		return BrowserFactory.getHomeDirectory() ;
	}
	
	public Dimension getPageSize()
	{
		GetPageSize sz = new GetPageSize(this);
		controls.schedule(sz);
		return (Dimension)sz.getResult();
	}

	public void enableImageLoading(boolean enable)
    {
        EnableLoadImages task = new EnableLoadImages(this,enable);
        controls.schedule( task );
    }
    
	// string constants are XOR-masked with a repeating five-value key
	private static String decodeString(String data)
	{
		// Works on a copy of the characters, so the argument is not changed, and the result has
		// the same length as the input.
		char[] arr = data.toCharArray();
		
		for (int i = 0, n = arr.length; i < n; i++)
		{
			int key;
			// The value XORed into a character depends only on its position modulo 5: positions 0,
			// 5 and 10 use the first value, and positions 4 and 9 use the last. Because XOR undoes
			// itself, applying this method twice returns the original text.
			switch (i % 5)
			{
				case 0:
					key = 0x3C;
					break;
				case 1:
					key = 0x2B;
					break;
				case 2:
					key = 0x65;
					break;
				case 3:
					key = 0x2D;
					break;
				default:
					key = 0x34;
					break;
			}
			arr[i] = (char)(arr[i] ^ key);
		}

		return new String(arr);
	}

}
