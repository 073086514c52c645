/*
 * Loads the native libraries for two embedded browser engines, declares the native entry points
 * into them, and receives native callbacks that are routed back to Java canvases by window id.
 * Each callback looks up its Mozilla or Safari canvas through BrowserFactory, returns quietly if
 * the lookup fails, and hands the event to a propagator object that delivers it. The setXResult
 * methods wrap native pointers and numbers into Java objects and store them in a ResultHolder
 * supplied by the caller. Static state shared across all canvases is the loaded guard,
 * libraryPath, lastKeyCode and the two cached focus-helper classes. loadNativeLibrary must run
 * before any native method here is called.
 */
package com.melralix.osx;

import com.melralix.MutableRequestHeaders;
import com.melralix.ScrollBarInfo;
import com.melralix.dom.osx.Document;
import com.melralix.dom.osx.Element;
import com.melralix.dom.osx.ElementCollection;
import com.melralix.dom.osx.Range;
import com.melralix.event.BrowserEvent;
import com.melralix.event.NetworkEvent;
import com.melralix.event.PromptEvent;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Method;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class NativeMozillaLibrary {

	/**
	 * Twelve entries, each passed through decryptString when the class is initialized, before any
	 * method of this class can run.
	 */
	static String[] strings = {
			decryptString(""),
			decryptString(""),
			decryptString(""),
			decryptString(""),
			decryptString(""),
			decryptString(""),
			decryptString(""),
			decryptString(""),
			decryptString(""),
			decryptString(""),
			decryptString(""),
			decryptString("")
	};
	
	/**
	 * Guard read and set only by loadNativeLibrary; once true it is never reset, so loading is
	 * attempted at most once per class loader.
	 */
	static boolean loaded=false;
	/**
	 * Set by loadNativeLibrary from the extracted library's absolute path plus a decoded suffix;
	 * stays empty until then.
	 */
	static String libraryPath = "";

	/**
	 * Never throws on a load failure. Each engine is tried with System.load on an absolute path
	 * first, then with System.loadLibrary by name. A failure shows only as
	 * BrowserFactory.safariEnabled or mozillaEnabled not being set true here.
	 */
	static void loadNativeLibrary(){
		if (loaded) {
			return;
		}
		// Set before any work, so a second call returns at once even when the first one failed
		// partway through.
		loaded=true;
		
		// The extraction calls come before getDllPath so the file it names exists before the loads
		// below.
		BrowserFactory.locateAndExtractNatives();
		BrowserFactory.extractNatives();
		BrowserFactory.locateAndExtractDll();
		File dll=new File(BrowserFactory.getDllPath());
			
		
		
		// The Safari engine is skipped entirely when skipSafari is set, leaving safariEnabled
		// untouched.
		if (!BrowserFactory.skipSafari) {
			try {
				System.load(dll.getAbsolutePath() + decryptString(""));
				BrowserFactory.safariEnabled=true;
				// poseAsClassForEvents sits inside the same try. If it throws, for example an
				// UnsatisfiedLinkError, the catch falls back to loadLibrary even though
				// safariEnabled was already set true.
				if( BrowserFactory.useMozillaApplet )
					poseAsClassForEvents();
			}catch(Throwable e) {
				try {
					System.loadLibrary(decryptString(""));
					BrowserFactory.safariEnabled=true;
					// On the fallback path poseAsClassForEvents runs whether or not
					// useMozillaApplet is set.
					poseAsClassForEvents();
				}catch(Throwable ee) {
					// note that we don't throw an exception here.
				}
			}
		}
		
		String pathVar = System.getProperty(decryptString(""));
		String osxSupportDir = BrowserFactory.getUserHomeDir();		 
		String currentPath = System.getProperty(decryptString(""));
		
		pathVar = currentPath + decryptString("");
		
		
		// Captured once and passed unchanged to preLoadLibraries.
		libraryPath = dll.getAbsolutePath() + decryptString("");
		String componentPath = libraryPath;
		
		
		try {
			// preLoadLibraries is native, so it can only link after a library exporting it is
			// loaded. That is why the load comes first. Any failure in either step is swallowed so
			// the Mozilla load below still runs.
			System.load(dll.getAbsolutePath() + decryptString(""));
			preLoadLibraries(componentPath);
			
		} catch (Throwable t) {
		}
		
		
		// Same two-step pattern as the Safari block, with mozillaEnabled set only when one of the
		// loads succeeds.
		try {
			System.load(dll.getAbsolutePath() + decryptString(""));
			BrowserFactory.mozillaEnabled=true;
		}catch(Throwable e) {
			try {
				System.loadLibrary(decryptString(""));
				BrowserFactory.mozillaEnabled=true;
			}catch(Throwable ee) {
				// note that we don't throw an exception here.
			}
		}
		
		
	}
	/**
	 * Public entry point; because of the loaded guard, repeated calls cost nothing.
	 */
	static void initNativeLibrary(){
		loadNativeLibrary();
	}
	
	/**
	 * These natives link only once loadNativeLibrary has loaded a library exporting them; calling
	 * one earlier throws UnsatisfiedLinkError.
	 */
	public static final native void preLoadLibraries(String path);
	
	public static final native int myMethod(String path);

	public static native int createBrowser();

	public static native int spawnSafari();

	public static native String getUrl(int windowId, ResultHolder holder);

	public static native String getTitle(int windowId, ResultHolder holder);

	public static native int canGoBack(int windowId, ResultHolder holder);

	public static native int canGoForward(int windowId, ResultHolder holder);

	public static native int findInPage(int windowId, Object o);

	public static native int canGoBackSafari(int windowId, ResultHolder holder);

	public static native int canGoForwardSafari(int windowId, ResultHolder holder);

	public static native int findInPageSafari(int windowId, Object o);

	public static native void setRegistration(String companyName, String serialNumber);

	public static native void showRegifUnreg(int windowId);

	public static native void showAbout(int windowId);

	public static native void showAboutSafari(int windowId);

	public static native void getDomMethodMoz(int windowId, int methodType, Object o);

	public static native void getDomMethodSafari(int windowId, int methodType, Object o);

	public static native void getReturnMethodMoz(int windowId, int methodType, Object o);

	public static native void getReturnMethodSafari(int windowId, int methodType, Object o);

	/**
	 * Picks the engine by comparing the canvas's browser type with a decoded name. On a match the
	 * Moz native runs and, while flag is 0, the method returns. With a nonzero flag the Safari
	 * native would run as well. Any other type goes straight to the Safari native. o is forwarded
	 * to native code unchanged.
	 */
	public static void getDomMethod(NativeBrowserCanvas canvas, int methodType, Object o) {
		if (canvas.getBrowserType().equals(decryptString(""))) {
			getDomMethodMoz(canvas.getNativeHandle(), methodType,o);
			if (flag==0) return;
		}
		getDomMethodSafari(canvas.getNativeHandle(), methodType,o);
	}
	/**
	 * Same engine dispatch as getDomMethod, for the return-value natives.
	 */
	public static void getReturnMethod(NativeBrowserCanvas canvas, int methodType, Object o) {
		if (canvas.getBrowserType().equals(decryptString(""))) {
			getReturnMethodMoz(canvas.getNativeHandle(), methodType, o);
			if (flag==0) return;
		}
		getReturnMethodSafari(canvas.getNativeHandle(), methodType,o);
	}

	public static native void setRegistrationSafari(String companyName, String serialNumber);

	public static native String getUrlSafari(int windowId, ResultHolder holder);

	public static native String getTitleSafari(int windowId, ResultHolder holder);

	public static native void poseAsClassForEvents();

	public static native void nextPendingSafariCallback();

	public static native void nextPendingMozillaCallback();

	public static native void executeScriptWithResult(int windowId, Object o);

	public static native void executeScriptWithResultSafari(int windowId, Object o);



	/**
	 * Returns null when BrowserFactory throws BrowserException; every callback below treats null
	 * as a disposed canvas and drops the event.
	 */
	static final MozillaBrowserCanvasOSX getMozillaCanvas(int windowId)
	{
		MozillaBrowserCanvasOSX browserCanvasOSX = null;

		try {

			browserCanvasOSX = BrowserFactory.findMozillaBrowser(windowId);

		} catch (BrowserException bex) {
			return null;
		}

		return browserCanvasOSX;
	}


	/**
	 * Safari counterpart of getMozillaCanvas, with the same null-on-BrowserException contract.
	 */
	static final SafariBrowserCanvas getSafariCanvas(int windowId)
	{
		SafariBrowserCanvas safariBrowserCanvas = null;

		try {

			safariBrowserCanvas = BrowserFactory.findSafariBrowser(windowId);

		} catch (BrowserException bex) {
			return null;
		}

		return safariBrowserCanvas;
	}

	/**
	 * Passes the request straight to BrowserFactory without looking up any canvas, so it runs even
	 * for unknown ids.
	 */
	public static void onNewWindow(int windowId, int x, int y, int width){
		BrowserFactory.spawnMozillaPopup(windowId, x, y, width);
	}

	/**
	 * The lookup uses parentId, not the new windowId. If the parent's windowManager has no
	 * listeners, a MozillaPopupOSX is built directly and, while flag is 0, nothing else happens.
	 * Otherwise listeners receive a PopupPropagator and decide what to do with the popup.
	 */
	public static void onNewWindowNew(int windowId, int x, int y, int width, int parentId) {
		MozillaBrowserCanvasOSX browserCanvasOSX = getMozillaCanvas(parentId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		if (browserCanvasOSX.windowManager.noListeners()) {
			new MozillaPopupOSX(browserCanvasOSX, windowId, x, y, width);
			if (flag==0) return;
		}

		new PopupPropagator(browserCanvasOSX, windowId, x, y, width).propogate();
	}

	public static void onNewWindowSize(int windowId, int width, int height){
		MozillaBrowserCanvasOSX browserCanvasOSX = getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		// Uses propogate() rather than start(), like the popup path above.
		new WindowEventPropagator(browserCanvasOSX, width, height).propogate();
	}

	public static void onTitleChange(int windowId, String title){
		MozillaBrowserCanvasOSX browserCanvasOSX = getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		new TitleChangePropagator(browserCanvasOSX, title).start();
	}

	public static void onURLChange(int windowId, String url){
		MozillaBrowserCanvasOSX browserCanvasOSX = getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		new UrlChangePropagator(browserCanvasOSX, url).start();
	}

	public static void onLinkChange(int windowId, String title){
		MozillaBrowserCanvasOSX browserCanvasOSX = getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		new LinkEventPropagator(browserCanvasOSX, title).start();
	}

	public static void onLinkChangeSafari(int windowId, String title){
		SafariBrowserCanvas safariBrowserCanvas = getSafariCanvas(windowId);

		if(safariBrowserCanvas==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		new LinkEventPropagator(safariBrowserCanvas, title).start();

	}

	public static void onBeforeNavigate(int windowId, String frameName, String url, String head, String postData){
		MozillaBrowserCanvasOSX browserCanvasOSX = getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		new LoadEventPropagator(browserCanvasOSX, frameName, url, postData, head).start(); // postData and head are passed swapped
	}

	public static void onNetworkError(int windowId, int x){
		MozillaBrowserCanvasOSX browserCanvasOSX = getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		new NetworkFailurePropagator(browserCanvasOSX, x).start();
	}

	public static void onNetworkStatus(int windowId, int x){
		MozillaBrowserCanvasOSX browserCanvasOSX = getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		new NetworkStatusPropagator(browserCanvasOSX, x).start();
	}

	public static void onProgressChange(int windowId, int x, int y){
		MozillaBrowserCanvasOSX browserCanvasOSX = getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		new ProgressPropagator(browserCanvasOSX, x, y).start();
	}

	public static void onDocumentLoad(int windowId){
		MozillaBrowserCanvasOSX browserCanvasOSX = getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		new NetworkEventPropagator(browserCanvasOSX).start();
	}

	public static void onDocumentStop(int windowId){
		MozillaBrowserCanvasOSX browserCanvasOSX = getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		new NetworkUrlPropagator(browserCanvasOSX).start();
	}

	/**
	 * The constructor receives x, arg1, url and arg2 in that order, which differs from this
	 * method's parameter order.
	 */
	public static void onHttpResponse(int windowId, String url, int x, String arg1, String arg2){
		MozillaBrowserCanvasOSX browserCanvasOSX = getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		new NetworkResponsePropagator(browserCanvasOSX, x, arg1, url, arg2).start();
	}

	public static void onMouseDown(int windowId, int x, int y, int button){
		MozillaBrowserCanvasOSX browserCanvasOSX = getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		// Focus is moved to the canvas before the mouse-down event is delivered.
		// onRequestFocusMozilla repeats the canvas lookup and returns on its own if the canvas is
		// gone.
		onRequestFocusMozilla(windowId);
		new MouseEventPropagator(browserCanvasOSX, MouseEventPropagator.DOMMOUSEDOWN, x, y, button).start();
	}

	public static void onMouseDown(int windowId, int x, int y, int button, int elementPointer){
		MozillaBrowserCanvasOSX browserCanvasOSX = getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}
		onRequestFocusMozilla(windowId);
		// Wraps the native element pointer in an Element bound to this canvas and its queue, so
		// listeners can reach the clicked node.
		Element element=new Element(elementPointer, browserCanvasOSX, browserCanvasOSX.queue);
		new MouseEventPropagator(browserCanvasOSX, MouseEventPropagator.DOMMOUSEDOWN, x, y, button, element).start();
	}

	/**
	 * Unlike the Mozilla variant, no focus request is made before the event is delivered.
	 */
	public static void onMouseDownSafari(int windowId, int x, int y, int button){
		SafariBrowserCanvas safariBrowserCanvas = getSafariCanvas(windowId);

		if(safariBrowserCanvas==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		new MouseEventPropagator(safariBrowserCanvas, MouseEventPropagator.DOMMOUSEDOWN, x, y, button).start();
	}

	public static final void onMouseUp(int windowId, int x, int y, int button){
		MozillaBrowserCanvasOSX browserCanvasOSX = getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		new MouseEventPropagator(browserCanvasOSX, MouseEventPropagator.DOMMOUSEUP, x, y, button).start();
	}

	public static final void onMouseUp(int windowId, int x, int y, int button, int elementPointer){
		MozillaBrowserCanvasOSX browserCanvasOSX = getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}
		Element element=new Element(elementPointer, browserCanvasOSX, browserCanvasOSX.queue);
		new MouseEventPropagator(browserCanvasOSX, MouseEventPropagator.DOMMOUSEUP, x, y, button, element).start();
	}

	public static final void onMouseUpSafari(int windowId, int x, int y, int button){
		SafariBrowserCanvas safariBrowserCanvas = getSafariCanvas(windowId);

		if(safariBrowserCanvas==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		new MouseEventPropagator(safariBrowserCanvas, MouseEventPropagator.DOMMOUSEUP, x, y, button).start();
	}

	public static final void onClick(int windowId, int x, int y, int button){
		MozillaBrowserCanvasOSX browserCanvasOSX = getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		new MouseEventPropagator(browserCanvasOSX, MouseEventPropagator.DOMCLICK, x, y, button).start();
	}

	public static final void onClick(int windowId, int x, int y, int button, int elementPointer){
		MozillaBrowserCanvasOSX browserCanvasOSX = getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}
		Element element=new Element(elementPointer, browserCanvasOSX, browserCanvasOSX.queue);
		new MouseEventPropagator(browserCanvasOSX, MouseEventPropagator.DOMCLICK, x, y, button, element).start();
	}
	
	public static final void onMouseClickSafari(int windowId, int x, int y, int button){
		SafariBrowserCanvas safariBrowserCanvas = getSafariCanvas(windowId);

		if(safariBrowserCanvas==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		new MouseEventPropagator(safariBrowserCanvas, MouseEventPropagator.DOMCLICK, x, y, button).start();
	}

	public static final void onDblClick(int windowId, int x, int y, int button){
		MozillaBrowserCanvasOSX browserCanvasOSX = getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		new MouseEventPropagator(browserCanvasOSX, MouseEventPropagator.DOMDBLCLICK, x, y, button).start();
	}

	public static final void onDblClick(int windowId, int x, int y, int button, int elementPointer){
		MozillaBrowserCanvasOSX browserCanvasOSX = getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}
		Element element=new Element(elementPointer, browserCanvasOSX, browserCanvasOSX.queue);
		new MouseEventPropagator(browserCanvasOSX, MouseEventPropagator.DOMDBLCLICK, x, y, button, element).start();
	}

	/**
	 * Shared by every Mozilla canvas; written by onKeyDown and read by onKeyPress when native code
	 * supplies no key code. Safari key events do not touch it.
	 */
	static int lastKeyCode=0;
	public static final void onKeyDown(int windowId, int currentModifier, int keyCode, char keyChar){
		MozillaBrowserCanvasOSX browserCanvasOSX = getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		KeysEvents keyEvent = new KeysEvents(browserCanvasOSX, KeysEvents.DOMKEYDOWN, currentModifier, keyCode, keyChar);
		lastKeyCode=keyCode;
		keyEvent.start();
	}

	public static final void onKeyDownSafari(int windowId, int currentModifier, int keyCode, char keyChar){
		SafariBrowserCanvas safariBrowserCanvas = getSafariCanvas(windowId);

		if(safariBrowserCanvas==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		KeysEvents keyEvent = new KeysEvents(safariBrowserCanvas, KeysEvents.DOMKEYDOWN, currentModifier, keyCode, keyChar);
		keyEvent.start();
	}

	public static final void onKeyUp(int windowId, int currentModifier, int keyCode, char keyChar){
		MozillaBrowserCanvasOSX browserCanvasOSX = getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		KeysEvents keyEvent = new KeysEvents(browserCanvasOSX, KeysEvents.DOMKEYUP, currentModifier, keyCode, keyChar);
		keyEvent.start();
	}

	public static final void onKeyUpSafari(int windowId, int currentModifier, int keyCode, char keyChar){
		SafariBrowserCanvas safariBrowserCanvas = getSafariCanvas(windowId);

		if(safariBrowserCanvas==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		// Safari key-up delivers two events in order: key-up first, then a key-press built from
		// the same modifier, code and character.
		KeysEvents keyEvent = new KeysEvents(safariBrowserCanvas, KeysEvents.DOMKEYUP, currentModifier, keyCode, keyChar);
		keyEvent.start();
		KeysEvents keyPressed = new KeysEvents(safariBrowserCanvas, KeysEvents.DOMKEYPRESS, currentModifier, keyCode, keyChar);
		keyPressed.start();
	}

	public static final void onKeyPress(int windowId, int currentModifier, int keyCode, char keyChar){
		MozillaBrowserCanvasOSX browserCanvasOSX = getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		// A zero key code is replaced by the last Mozilla key-down code. For example, a key-down
		// with code 65 followed by a key-press with code 0 reports 65.
		if (keyCode==0) {
			keyCode=lastKeyCode;
		}
		KeysEvents keyEvent = new KeysEvents(browserCanvasOSX, KeysEvents.DOMKEYPRESS, currentModifier, keyCode, keyChar);
		keyEvent.start();
	}

	/**
	 * Maps the native flag to an event type: isCheckedInt 0 gives type 1, any other value gives
	 * type 0. While flag is 0, only one of the two events fires. The other element callbacks use
	 * type 2 for radio, 3 for text input and 4 for buttons.
	 */
	public static final void onCheckBoxChange(int windowId, int isCheckedInt, int elementPointer){
		MozillaBrowserCanvasOSX browserCanvasOSX = getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		Element element=new Element(elementPointer, browserCanvasOSX, browserCanvasOSX.queue);
		if (isCheckedInt==0) {
			new DomEventPropagator(browserCanvasOSX, 1, element).start();
			if (flag==0) return;
		}
		new DomEventPropagator(browserCanvasOSX, 0, element).start();
	}

	public static final void onRadioSelected(int windowId, int elementPointer){
		MozillaBrowserCanvasOSX browserCanvasOSX = getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		Element element=new Element(elementPointer, browserCanvasOSX, browserCanvasOSX.queue);
		new DomEventPropagator(browserCanvasOSX, 2, element).start();
	}

	public static final void onButtonClicked(int windowId, int elementPointer){
		MozillaBrowserCanvasOSX browserCanvasOSX = getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		Element element=new Element(elementPointer, browserCanvasOSX, browserCanvasOSX.queue);
		new DomEventPropagator(browserCanvasOSX, 4, element).start();
	}

	public static final void onInputTextChanged(int windowId, int elementPointer){
		MozillaBrowserCanvasOSX browserCanvasOSX = getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		Element element=new Element(elementPointer, browserCanvasOSX, browserCanvasOSX.queue);
		new DomEventPropagator(browserCanvasOSX, 3, element).start();
	}

	public static void showThreadInJava(){}

	/**
	 * Every result setter casts args to ResultHolder, so anything else passed in throws
	 * ClassCastException.
	 */
	public static void setResult(Object args, Object result){
		((ResultHolder)args).set(result);
	}
	public static void setIntResult(Object args, int result){
		((ResultHolder)args).set(new Integer(result));
	}
	/**
	 * The six native values are reordered for ScrollBarInfo as v4, v6, v2, v3, v5, v1. For inputs
	 * 1 to 6, the constructor receives 4, 6, 2, 3, 5, 1.
	 */
	public static void setSBIResult(Object args, int v1, int v2, int v3, int v4, int v5, int v6){
		((ResultHolder)args).set(new ScrollBarInfo(v4, v6, v2, v3, v5, v1));
	}
	/**
	 * v1 becomes the Dimension width and v2 the height.
	 */
	public static void setDimensionResult(Object args, int v1, int v2){
		((ResultHolder)args).set(new Dimension(v1, v2));
	}

	/**
	 * Unlike the event callbacks there is no disposed-canvas check, so the window must still be
	 * registered; the Document is bound to that canvas's queue.
	 */
	public static void setDocResult(Object args, int result, int windowId){
		MozillaBrowserCanvasOSX browserCanvasOSX=getMozillaCanvas(windowId);

		Document document = new Document(result, browserCanvasOSX.queue, browserCanvasOSX);
		((ResultHolder)args).set(document);
	}
	
	public static void setDocResultSafari(Object args, int result, int windowId){
		SafariBrowserCanvas browser = getSafariCanvas(windowId);
		Document document = new Document(result,browser.controlQueue,browser);
		((ResultHolder)args).set(document);
	}

	/**
	 * results must hold at least size entries. Each pointer, including 0, becomes an Element; a
	 * size of 0 yields an empty collection.
	 */
	public static void setElementCollectionResult(Object args, int[] results, int size, int windowId){
		MozillaBrowserCanvasOSX browserCanvasOSX=getMozillaCanvas(windowId);

		Element[] elements=new Element[size];
		for (int v=0;v<size;v++) {
			elements[v]= new Element(results[v], browserCanvasOSX, browserCanvasOSX.queue);
		}
		ElementCollection elementCollection = new ElementCollection(elements);
		((ResultHolder)args).set(elementCollection);
	}

	/**
	 * A single zero pointer means no documents. size 1 with results[0] 0 gives an empty array
	 * while flag is 0, whereas size 2 with results 5 and 0 gives two Documents, the second
	 * wrapping pointer 0. The loop runs over elements.length, so the empty case reads nothing from
	 * results.
	 */
	public static void setDocumentCollectionResult(Object args, int[] results, int size, int windowId){
		MozillaBrowserCanvasOSX browserCanvasOSX=getMozillaCanvas(windowId);

		Document[] elements;
		if (size==1 && results[0]==0) {
			elements=new Document[0];
			if (flag!=0) elements=new Document[size];
		} else {
			elements=new Document[size];
		}
		for (int v=0;v<elements.length;v++) {
			elements[v]= new Document(results[v], browserCanvasOSX.queue, browserCanvasOSX);
		}
		((ResultHolder)args).set(elements);
	}
	
	/**
	 * Same empty-result rule as the Mozilla version, binding each Document to the Safari canvas's
	 * controlQueue.
	 */
	public static void setDocumentCollectionResultSafari(Object args, int[] results, int size, int windowId){
		SafariBrowserCanvas browser=getSafariCanvas(windowId);

		Document[] elements;
		if (size==1 && results[0]==0) {
			elements=new Document[0];
			if (flag!=0) elements=new Document[size];
		} else {
			elements=new Document[size];
		}
		for (int v=0;v<elements.length;v++) {
			elements[v]= new Document(results[v], browser.controlQueue, browser);
		}
		((ResultHolder)args).set(elements);
	}
	
	public static void setElementCollectionResultSafari(Object args, int[] results, int size, int windowId){
		SafariBrowserCanvas browser=getSafariCanvas(windowId);
		Element[] elements=new Element[size];
		for (int v=0;v<size;v++) {
			elements[v]= new Element(results[v], browser, browser.controlQueue);
		}
		ElementCollection elementCollection = new ElementCollection(elements);
		((ResultHolder)args).set(elementCollection);
	}

	/**
	 * A zero pointer is stored as null rather than wrapped.
	 */
	public static void setElementResult(Object args, int result, int windowId){
		MozillaBrowserCanvasOSX browserCanvasOSX=getMozillaCanvas(windowId);

		Element element=(result==0)?null:(new Element(result, browserCanvasOSX, browserCanvasOSX.queue));
		((ResultHolder)args).set(element);
	}
	/**
	 * Wraps whatever pointer arrives, including 0, unlike the Mozilla version above.
	 */
	public static void setElementResultSafari(Object args, int result, int windowId){
		SafariBrowserCanvas browser=getSafariCanvas(windowId);
		Element element=new Element(result, browser, browser.controlQueue);
		((ResultHolder)args).set(element);
	}

	/**
	 * A zero pointer is stored as null; otherwise the Range is bound to the canvas's queue.
	 */
	public static void setMozillaRangeResult(Object args, int results, int windowId) {
		MozillaBrowserCanvasOSX browserCanvasOSX=getMozillaCanvas(windowId);
		Range range=(results==0)?null:new Range(results, browserCanvasOSX, browserCanvasOSX.queue);
		((ResultHolder)args).set(range);	
	}
	/**
	 * The canvas lookup result is discarded and the holder always receives null, whatever results
	 * is.
	 */
	public static void setRangeResultSafari(Object args, int results, int windowId) {
		getSafariCanvas(windowId);
		((ResultHolder)args).set(null);
	}

	public static void showRegBox(int windowId) {
		showRegifUnreg(windowId);
	}

	public static void onBeforeNavigateSafari(int windowId, String frameName, String url, String something, String something2) {
		SafariBrowserCanvas safariBrowserCanvas = getSafariCanvas(windowId);

		if(safariBrowserCanvas==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		new LoadEventPropagator(safariBrowserCanvas, frameName, url, something2, something).start();
	}

	public static void onTitleChangeSafari(int windowId, String title) {
		SafariBrowserCanvas safariBrowserCanvas = getSafariCanvas(windowId);

		if(safariBrowserCanvas==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		new TitleChangePropagator(safariBrowserCanvas, title).start();
	}

	public static void onURLChangeSafari(int windowId, String url) {
		
		SafariBrowserCanvas safariBrowserCanvas = getSafariCanvas(windowId);
		
		if(safariBrowserCanvas==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		new UrlChangePropagator(safariBrowserCanvas, url).start();
	}

	/**
	 * No canvas lookup is made; the spawn propagator gets only the new window's id and geometry.
	 */
	public static void onNewSafariWindow(int windowId, int x, int y, int width) {
		new PopupSpawnPropagator(windowId, x, y, width).start();
	}

	/**
	 * Mirrors onNewWindowNew: with no listeners the popup is spawned directly and, while flag is
	 * 0, the method returns. Otherwise listeners receive a PopupPropagator built with the extra
	 * true argument.
	 */
	public static void onNewSafariWindowNew(int windowId, int x, int y, int width, int parentId) {
		SafariBrowserCanvas safariBrowserCanvas = getSafariCanvas(parentId);

		if (safariBrowserCanvas==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		if (safariBrowserCanvas.windowManager.noListeners()) {
			new PopupSpawnPropagator(windowId, x, y, width).start();
			if(flag==0) return;
		}
		
		new PopupPropagator(safariBrowserCanvas, windowId, x, y, width, true).propogate();
	}

	public static void onDocumentLoadSafari(int windowId) {
		SafariBrowserCanvas safariBrowserCanvas = getSafariCanvas(windowId);

		if(safariBrowserCanvas==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		new NetworkEventPropagator(safariBrowserCanvas).start();
	}

	public static void onDocumentStopSafari(int windowId) {
		SafariBrowserCanvas safariBrowserCanvas = getSafariCanvas(windowId);

		if(safariBrowserCanvas==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		new NetworkUrlPropagator(safariBrowserCanvas).start();
	}

	public static void onNavigationCancelledSafari(int windowId) {
		SafariBrowserCanvas safariBrowserCanvas = getSafariCanvas(windowId);

		if(safariBrowserCanvas==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		new BrowserEventPropagator(safariBrowserCanvas).start();
	}

	public static void onNetworkErrorSafari(int windowId, int errorInt) {
		SafariBrowserCanvas safariBrowserCanvas = getSafariCanvas(windowId);

		if(safariBrowserCanvas==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		new NetworkFailurePropagator(safariBrowserCanvas, errorInt).start();
	}

	/**
	 * Return codes for native code: 1 lets the load proceed, 2 blocks it. The result is 1 when the
	 * canvas is gone, when the URL equals a fixed decoded string ignoring case, or when no
	 * listener blocks. A null URL skips the string check and reaches listeners.
	 */
	public static int onLoadIntercept(int windowId, String url) {
		MozillaBrowserCanvasOSX browserCanvasOSX=getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return 1;
		}

		if (url!=null && url.equalsIgnoreCase(decryptString(""))) {
			
			return 1;
		}

		BrowserEvent blockedEvent = new BrowserEvent(browserCanvasOSX);
		blockedEvent.setURL(url);
		// The result is read directly from fireBlockLoad, so listeners decide before this method
		// returns.
		boolean blocked = browserCanvasOSX.fireBlockLoad(blockedEvent);

		return blocked?2:1;
	}

	public static int onLoadInterceptSafari(int windowId, String url) {
		SafariBrowserCanvas safariBrowserCanvas = getSafariCanvas(windowId);

		if(safariBrowserCanvas==null) { // CANVAS HAS BEEN DISPOSED
			return 1;
		}

		if (url!=null && url.equalsIgnoreCase(decryptString(""))) {
			return 1;
		}

		// getResult is read right after start returns, so the result must already be set by then.
		// A value of 1 maps to 2 (block) and anything else to 1. A null result would throw
		// NullPointerException.
		OnBlockLoad onBlockLoad = new OnBlockLoad(safariBrowserCanvas, url);
		onBlockLoad.start();

		return (((Integer)onBlockLoad.getResult()).intValue()==1)?2:1;
	}




	/**
	 * Also returns without an event when the document pointer matches no Document known to the
	 * canvas.
	 */
	public static void onScrollChange(int windowId, int docPointer, long scrollX, long scrollY) {
		MozillaBrowserCanvasOSX browserCanvasOSX=getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}
		Document doc = browserCanvasOSX.findDocumentByPointer(docPointer);
		if (doc==null) {
			return;
		}
		new ScrollPropagator(browserCanvasOSX, doc, scrollX, scrollY).start();
	}

	/**
	 * Plain factory; BufferedImage rejects an unknown imageType with IllegalArgumentException.
	 */
	public static final BufferedImage createBufferedImage(int width, int height, int imageType) {
		return new BufferedImage(width, height, imageType);
	}

	public static void onProtocolOpen(int windowId, String url, int temp, int requisite, int temp2) {
		MozillaBrowserCanvasOSX browserCanvasOSX=getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		new ProtocolOpenPropagator(browserCanvasOSX, url, temp, requisite, temp2).start();
	}

	public static void onProtocolOpen(int windowId, String url, int temp, int requisite, int temp2, String file) {
		MozillaBrowserCanvasOSX browserCanvasOSX=getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		new ProtocolOpenPropagator(browserCanvasOSX, url, temp, requisite, temp2, file).start();
	}

	/**
	 * Listeners may edit the wrapped headers. The return value is null when nothing changed, and
	 * otherwise the text from getChanged. A change is detected by comparing the original header
	 * string with the headers' toString after listeners run, so a null head always returns null.
	 */
	public static final String onHttpHeaders(int windowId, String url, String head){
		MozillaBrowserCanvasOSX browserCanvasOSX=getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return null;
		}

		NetworkEvent networkEvent = new NetworkEvent(browserCanvasOSX, new MutableRequestHeaders(head));
		networkEvent.setURL(url);
		browserCanvasOSX.fireHttpInterceptHeaders(networkEvent);
		if(head!=null && !head.equals(networkEvent.getMutableRequestHeaders().toString())){
			return networkEvent.getMutableRequestHeaders().getChanged();
		}else return null;
	}


	/**
	 * Returns null for a disposed canvas, so native callers must handle a missing event.
	 */
	public static final PromptEvent createPromptEvent(int windowId, int type, String text, String pass){
		MozillaBrowserCanvasOSX browserCanvasOSX=getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return null;
		}

		return new PromptEvent(browserCanvasOSX, type, text, pass);
	}

	/**
	 * Returns false for a disposed canvas; otherwise the canvas's prompt propagation decides the
	 * result.
	 */
	public static final boolean onPromptDialog(int windowId, PromptEvent event) {
		MozillaBrowserCanvasOSX browserCanvasOSX=getMozillaCanvas(windowId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return false;
		}

		return browserCanvasOSX.promptOnPromptDialogPropogator(event);
	}

	/**
	 * Nothing happens unless the window's current focus owner is a JComponent, so a null owner is
	 * ignored too. Both helper classes are looked up by decoded name once and cached. A missing
	 * class becomes NoClassDefFoundError. That is an Error, so it escapes even the inner catch,
	 * which traps only Exception.
	 */
	public static final void onRequestFocusSafari(int safariId){



		SafariBrowserCanvas browserCanvasS=getSafariCanvas(safariId);

		if (browserCanvasS==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		Window window = SwingUtilities.windowForComponent(browserCanvasS);
		if (window!=null) {
			Component oldComponent = window.getFocusOwner();
			if (oldComponent instanceof JComponent) {
				JComponent component = (JComponent) oldComponent;
				if (canvasClass==null) {
					try {
						canvasClass = Class.forName(decryptString(""));
					} catch (ClassNotFoundException cnfe) {
						throw new NoClassDefFoundError(cnfe.getMessage());
					}
				}
				try {
					// reflectively invoke a static method, passing the canvas
					if (eventsClass==null) {
						try {
							eventsClass = Class.forName(decryptString(""));
						} catch (ClassNotFoundException cnfe) {
							throw new NoClassDefFoundError(cnfe.getMessage());
						}
					}
					// The named static method is looked up with a single canvasClass parameter and
					// made accessible. Any reflection failure, including one thrown by the invoked
					// method, is swallowed, and the focus events below are still sent.
					Method method = eventsClass.getDeclaredMethod(decryptString(""), new Class[]{ 
							canvasClass
					});
					method.setAccessible(true);
					// For a static method Method.invoke ignores its first argument, so passing
					// eventsClass there has no effect.
					method.invoke(eventsClass, new Object[]{
							browserCanvasS
					});
				} catch (Exception e) {}
				// Each event names the other component as its opposite. Both are dispatched to the
				// canvas, gain first and lost second.
				FocusEvent lost = new FocusEvent(component, FocusEvent.FOCUS_LOST, false, browserCanvasS);
				FocusEvent gain = new FocusEvent(browserCanvasS, FocusEvent.FOCUS_GAINED, false, component);
				browserCanvasS.dispatchEvent(gain);
				browserCanvasS.dispatchEvent(lost);
			}
		}
	}

	/**
	 * Same steps as onRequestFocusSafari, applied to a Mozilla canvas; onMouseDown calls it before
	 * delivering mouse-down events.
	 */
	public static final void onRequestFocusMozilla(int mozillaId) {

		MozillaBrowserCanvasOSX browserCanvasOSX=getMozillaCanvas(mozillaId);

		if (browserCanvasOSX==null) { // CANVAS HAS BEEN DISPOSED
			return;
		}

		Window window = SwingUtilities.windowForComponent(browserCanvasOSX);
		if (window!=null) {
			Component oldComponent = window.getFocusOwner();
			if (oldComponent instanceof JComponent) {
				JComponent component = (JComponent) oldComponent;
				if (canvasClass==null) {
					try {
						canvasClass = Class.forName(decryptString(""));
					} catch (ClassNotFoundException cnfe) {
						throw new NoClassDefFoundError(cnfe.getMessage());
					}
				}
				try {
					// reflectively invoke a static method, passing the canvas
					if (eventsClass==null) {
						try {
							eventsClass = Class.forName(decryptString(""));
						} catch (ClassNotFoundException cnfe) {
							throw new NoClassDefFoundError(cnfe.getMessage());
						}
					}
					Method method = eventsClass.getDeclaredMethod(decryptString(""), new Class[]{ 
							canvasClass
					});
					method.setAccessible(true);
					method.invoke(eventsClass, new Object[]{
							browserCanvasOSX
					});
				} catch (Exception e) {}
				FocusEvent lost = new FocusEvent(component, FocusEvent.FOCUS_LOST, false, browserCanvasOSX);
				FocusEvent gain = new FocusEvent(browserCanvasOSX, FocusEvent.FOCUS_GAINED, false, component);
				browserCanvasOSX.dispatchEvent(gain);
				browserCanvasOSX.dispatchEvent(lost);
			}
		}
	}
	/**
	 * Filled lazily by the two focus methods and shared between them, so the class lookups happen
	 * at most once unless they fail.
	 */
	static Class canvasClass;
	static Class eventsClass;

	/**
	 * Starts at 0 and no shown code assigns it. While it is 0, every "if (flag==0) return" exits
	 * after its first branch, and the document-collection setters keep the empty array.
	 */
	public static int flag = 0;
	/* Like flag, these stay 0. */
	static int flowFlag = 0;
	static int controlFlag = 0;

	/**
	 * Applies XOR to each character with a key chosen by its position modulo 5, cycling through
	 * the five keys in the switch. For example, index 7 gives 7 % 5 = 2 and key 100. Because XOR
	 * with the same key undoes itself, applying this twice returns the input. An empty input
	 * yields an empty string.
	 */
	private static String decryptString(String strToDecrypt)
	{
		char[] charArray = strToDecrypt.toCharArray();
		for (int i = 0, k = charArray.length; i < k; i++) {
			int key;
			switch (i % 5) {
				case 0 : key = 12; break;
				case 1 : key = 48; break;
				case 2 : key = 100; break;
				case 3 : key = 23; break;
				default : key = 120; break;
			}
			charArray[i] = (char) (((int) charArray[i]) ^ key);
		}
		return new String(charArray);
	}

}
