/*
 * Bridges Java and the native browser engine on Linux. It loads the shared libraries, declares the
 * native entry points that drive a browser widget and its DOM, and receives callbacks keyed by an
 * int browser id. initNativeLibraries must run first, because a native method throws
 * UnsatisfiedLinkError until a library defining it is loaded. Each callback resolves its id to a
 * MozillaBrowserCanvas through BrowserFactory, ignores the call when no canvas matches, and
 * usually queues a task on the Swing event thread. Callbacks whose caller needs an answer, such as
 * load blocking, new windows, prompts and header rewriting, compute it on the calling thread
 * instead, while property names, library file names and messages are restored from masked
 * constants by decodeString at each use.
 */
package com.melralix.linux;

import com.melralix.MutableRequestHeaders;
import com.melralix.dom.linux.Document;
import com.melralix.dom.linux.Element;
import com.melralix.event.NetworkEvent;
import com.melralix.event.PromptEvent;

import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.SwingUtilities;

/**
 * Every member is static, so the flags and loading state here are shared by all canvases in the
 * process.
 */
final class NativeMozillaLibrary {

	/**
	 * Computed once at class initialization by testing whether a system property starts with a
	 * fixed prefix. The value is passed to setMozPath at the end of initNativeLibraries, and it
	 * also gates the control-focus branches of the five-argument onMouseDown.
	 */
	static final boolean hasModifierFlag = System.getProperty(decodeString("")).startsWith(decodeString(""));
	/**
	 * Set the same way as hasModifierFlag, from its own property and prefix, and fixed for the
	 * life of the class.
	 */
	static final boolean useAltPath = System.getProperty(decodeString("")).startsWith(decodeString(""));

	/** Focus handling switches of the canvases; all are off. */
	static boolean skipFocusListener = false;
	static boolean mouseFocusMode = false;
	static boolean initialized = false;
	static boolean suppressFocus = false;

	/**
	 * Like the other native methods here, this throws UnsatisfiedLinkError if called before a
	 * library defining it has been loaded. initNativeLibraries calls it last, after all loads.
	 */
	public final static native void setMozPath(String path, boolean modifierFlag);
	/**
	 * Called inside initNativeLibraries right after the first library of the property-dependent
	 * branch loads, with the same libDir later passed to setMozPath.
	 */
	public final static native void setEnvPath(String path);

	/**
	 * Loads one library by absolute path. A failure is printed to standard output together with
	 * the path and then swallowed, so the caller's sequence of loads carries on and no error is
	 * reported back.
	 */
	private static void loadLibraryFile(String libPath) {
		try {
			System.load(libPath);
		} catch (UnsatisfiedLinkError e) {
			System.out.println(new StringBuffer(decodeString("")).append(libPath).toString());
		}
	}

	/**
	 * Prepares the browser files and loads the native libraries; it must finish before any native
	 * method is used. The three BrowserFactory steps run with forceProfileRefresh raised, and it
	 * is lowered again afterward, so if one of those steps throws, the flag stays true.
	 */
	static void initNativeLibraries() {
		BrowserFactory.forceProfileRefresh = true;
		BrowserFactory.locateMozillaDir();
		BrowserFactory.extractNatives();
		BrowserFactory.locateAndExtractLibrary();
		BrowserFactory.forceProfileRefresh = false;
		// libDir is the user home directory, a fixed subdirectory name and a trailing separator,
		// so appending a bare file name yields a full path. For example, a home of /home/u with
		// subdirectory d gives /home/u/d/.
		String s = BrowserFactory.getUserHomeDir();
		String libDir = new StringBuffer(String.valueOf(s)).append(File.separator).append(decodeString("")).append(File.separator).toString();
		// When the lowercased property starts with the prefix, one library loads and setEnvPath
		// receives libDir. If headless is then 0, the block exits and the seventeen loads below
		// are skipped; for any other headless value they run as well. When the prefix test fails,
		// only the seventeen loads run.
		loadLibraries: {
			if(System.getProperty(decodeString("")).toLowerCase().startsWith(decodeString(""))) {
				loadLibraryFile(new StringBuffer(String.valueOf(libDir)).append(decodeString("")).toString());
				setEnvPath(libDir);
				if(MozillaPopupLinux.headless == 0)
					break loadLibraries;
			}
			// Seventeen libraries load one after another from libDir in this fixed order. A
			// missing one is only printed by loadLibraryFile, and the remaining loads still run.
			loadLibraryFile(new StringBuffer(String.valueOf(libDir)).append(decodeString("")).toString());
			loadLibraryFile(new StringBuffer(String.valueOf(libDir)).append(decodeString("")).toString());
			loadLibraryFile(new StringBuffer(String.valueOf(libDir)).append(decodeString("")).toString());
			loadLibraryFile(new StringBuffer(String.valueOf(libDir)).append(decodeString("")).toString());
			loadLibraryFile(new StringBuffer(String.valueOf(libDir)).append(decodeString("")).toString());
			loadLibraryFile(new StringBuffer(String.valueOf(libDir)).append(decodeString("")).toString());
			loadLibraryFile(new StringBuffer(String.valueOf(libDir)).append(decodeString("")).toString());
			loadLibraryFile(new StringBuffer(String.valueOf(libDir)).append(decodeString("")).toString());
			loadLibraryFile(new StringBuffer(String.valueOf(libDir)).append(decodeString("")).toString());
			loadLibraryFile(new StringBuffer(String.valueOf(libDir)).append(decodeString("")).toString());
			loadLibraryFile(new StringBuffer(String.valueOf(libDir)).append(decodeString("")).toString());
			loadLibraryFile(new StringBuffer(String.valueOf(libDir)).append(decodeString("")).toString());
			loadLibraryFile(new StringBuffer(String.valueOf(libDir)).append(decodeString("")).toString());
			loadLibraryFile(new StringBuffer(String.valueOf(libDir)).append(decodeString("")).toString());
			loadLibraryFile(new StringBuffer(String.valueOf(libDir)).append(decodeString("")).toString());
			loadLibraryFile(new StringBuffer(String.valueOf(libDir)).append(decodeString("")).toString());
			loadLibraryFile(new StringBuffer(String.valueOf(libDir)).append(decodeString("")).toString());
		}
		// This library comes from the home directory itself, not libDir, joined with
		// BrowserFactory.libraryNameSuffix. If that fails, a library with a fixed name is searched
		// for on java.library.path by System.loadLibrary, and a second failure only prints a
		// message.
		try {
			System.load(new StringBuffer(String.valueOf(s)).append(File.separator).append(BrowserFactory.libraryNameSuffix).toString());
		} catch (UnsatisfiedLinkError e) {
			try {
				System.loadLibrary(decodeString(""));
			} catch (UnsatisfiedLinkError e1) {
				System.out.println(decodeString(""));
			}
		}
		// Runs after every load, since it is native itself. It passes libDir and the class-load
		// value of hasModifierFlag.
		setMozPath(libDir, hasModifierFlag);
	}

	public final static native void initPaths();

	public final static native void killGtkWidget(int widgetID);

	public final static native void processGtkEvents();

	/**
	 * Unlike most entry points, this takes the canvas object rather than an int id and returns an
	 * int. The callbacks below identify browsers only by int ids, which they resolve back to
	 * canvases through BrowserFactory.findBrowserById.
	 */
	public final static native int spawnTheBeast(MozillaBrowserCanvas frame, boolean hidden, boolean notCustomHome, String homeDirPath);

	public final static native int spawnOffscreen();

	public final static native void showWidget(int widgetID);

	public final static native void reparentOffscreen(MozillaBrowserCanvas frame, int widgetID);

	public final static native void moveToOffscreen(int widgetID);

	public final static native int getCanvasID(MozillaBrowserCanvas frame, int widgetID);

	public final static native int getMozillaID(int widgetID);

	public final static native void putMozillaInCanvas(int widgetID, int canvasID, int realID);

	public final static native void showThePopup(MozillaBrowserCanvas frame, int paramInt1, int paramInt2, int flags);

	public final static native void setFocus(int widgetID, int flags);

	public final static native void forwardKeyEvent(int widgetID, int eventType, int keyChar, long when, int modifiers);

	public final static native void generateWebPageImageOffscreen(String url, String filename);

	public final static native void resize(int widgetID, int width, int height);

	public final static native void loadURL(int widgetID, String url);

	public final static native void stopLoad(int widgetID);

	public final static native boolean canGoBack(int widgetID);

	public final static native boolean canGoForward(int widgetID);

	public final static native void goBack(int widgetID);

	public final static native void goForward(int widgetID);

	public final static native void reload(int widgetID, int flags);

	public final static native String getTitle(int widgetID);

	public final static native String getURL(int widgetID);

	public final static native void loadHTML(int widgetID, String html, String path, String url);

	public final static native void loadURLWithPost(int widgetID, int isString, String url, byte[] stringOrBytes, String mime, String postData);

	public final static native void blockMouseInput(int paramInt);

	public final static native String getCookie(String url);

	public final static native void setCookie(String url, String cookie);

	/**
	 * Each network and navigation callback below reads this on the calling thread before queueing
	 * its task. The event therefore carries the id that was current when the callback arrived, not
	 * the id at the moment the task runs.
	 */
	public final static native int getTransactionID(int widgetID);

	public final static native String getPageSource(int widgetID, int id);

	public final static native int setProxySettings(String proxyType, int host, int port);

	public final static native int useProxy(int proxyType);

	public final static native int autoconfigureProxy(String configUrl);

	public final static native int setProxyBypasses(String bypasses);

	public final static native String getProxyBypasses();

	public final static native void saveToFile(int browserId, String url, String file, boolean isPdf);

	public final static native void setCookieMode(int mode);

	public final static native int getCookieMode();

	public final static native int findInPage(int widgetID, String text, boolean wholeWord, boolean backward, boolean matchCase, boolean matchWildcard);

	public final static native void switchEditingMode(int widgetID, boolean editable);

	public final static native void print(int widgetID, int options);

	public final static native void copy(int widgetID);

	public final static native void cut(int widgetID);

	public final static native void paste(int widgetID);

	public final static native void selectAll(int widgetID);

	public final static native void setJavascriptEnabled(boolean enableJS);

	public final static native int savePageToBitmapImage(String url, boolean high, int timeout);

	public final static native BufferedImage savePageToBufferedImage(int browserId, boolean ignoreHttpStatus);

	public final static native void setHttpsDialog(boolean enableDialogs);

	/**
	 * The overload is chosen at compile time from the static type of the second argument.
	 * setPrefProperty(name, true), setPrefProperty(name, 1) and setPrefProperty(name, "1") each
	 * reach a different native function.
	 */
	public final static native int setPrefProperty(String name, boolean enable);

	public final static native int setPrefProperty(String name, int value);

	public final static native int setPrefProperty(String name, String value);

	public final static native String getStringPref(String name);

	public final static native int getIntPref(String name);

	/**
	 * Returns an int rather than a boolean, so callers must compare the number themselves.
	 */
	public final static native int getBoolPref(String name);

	public final static native void makeImageUrl(int browserId, int imageId, BufferedImage map);

	public final static native int getScrollBarTotalHeight(int widgetID);

	public final static native int getScrollBarCurrentHeight(int widgetID);

	public final static native int getScrollBarYPos(int widgetID);

	public final static native void scrollToY(int widgetID, int yPos);

	public final static native void setShowScrollBars(int widgetID, boolean showScrolls);

	public final static native int getScrollBarTotalWidth(int widgetID);

	public final static native int getScrollBarCurrentWidth(int widgetID);

	public final static native int getScrollBarXPos(int widgetID);

	public final static native void scrollToX(int widgetID, int xPos);

	public final static native void executeScript(int widgetID, String script);

	public final static native String executeScriptWithResult(int widgetID, String script);

	public final static native void setClipBounds(int browserId, int x, int y, int width, int height);

	public final static native void setProxyAuth(int browserId, String user, String password);

	public final static native void sendKeyToFocused(int widgetID, int keycode, int nonchar);

	public final static native String getSelectedText(int widgetID);

	public final static native void deleteAllCookies();

	public final static native void registerProtocol(int widgetID, String protocol);

	public final static native void protocolOnStart(int widgetID, int streamId, String contentType);

	public final static native void protocolOnStop(int widgetID, int streamId, int status);

	public final static native void protocolOnData(int widgetID, int streamId, byte[] data);

	public final static native void textZoom(int widgetID, int direction);

	public final static native void insertHTML(int widgetID, String html);

	public final static native void enableLoadImages(int widgetID, boolean loadImages);

	public final static native void showAbout(int widgetID);

	/**
	 * Documents, elements, collections, locations and ranges cross this boundary as int handles.
	 * The callbacks below wrap element handles in Element and look up document handles with
	 * findDocumentByPointer.
	 */
	public final static native int getDocument(int widgetID);

	public final static native String getDocTitle(int pointer);

	public final static native String getBGColor(int pointer);

	public final static native String getAlinkColor(int pointer);

	public final static native String getCharSet(int pointer);

	public final static native String getCookie(int pointer);

	public final static native String getDomain(int pointer);

	public final static native String getFgColour(int pointer);

	public final static native String getFileModifiedDate(int pointer);

	public final static native String getLinkColour(int pointer);

	public final static native int getAll(int pointer);

	public final static native int getActiveElement(int pointer);

	public final static native void putBgColor(int pointer, String value);

	public final static native int getAnchors(int pointer);

	public final static native int getBody(int pointer);

	public final static native void putAlinkColor(int pointer, String value);

	public final static native int getApplets(int pointer);

	public final static native void putCookie(int pointer, String value);

	public final static native int createElement(int pointer, String tagName);

	public final static native int getEmbeds(int pointer);

	public final static native void docWrite(int pointer, String text);

	public final static native void docWriteln(int pointer, String text);

	public final static native void docOpen(int pointer);

	public final static native void docClose(int pointer);

	public final static native void putFgColour(int pointer, String value);

	public final static native String getReferrer(int pointer);

	public final static native int getLocation(int pointer);

	/**
	 * Takes both the widget id and a document handle, and its coordinates are long, unlike the int
	 * coordinates of the mouse callbacks.
	 */
	public final static native int getElementFromPoint(int widgetID, int pointer, long x, long y);

	public final static native int getForms(int pointer);

	public final static native int getFrames(int pointer);

	public final static native int getImages(int pointer);

	public final static native void putLinkColour(int pointer, String value);

	public final static native int getLinks(int pointer);

	public final static native String getVLinkColour(int pointer);

	public final static native void putVLinkColour(int pointer, String value);

	public final static native String getDocURL(int pointer);

	public final static native void putDocTitle(int pointer, String value);

	public final static native String getDocSelectedText(int widgetID, int pointer);

	public final static native int createRange(int pointer);

	public final static native int getSelectionAsRange(int widgetID, int checkEditable);

	public final static native int getElementById(int pointer, String id);

	/**
	 * The only native here that returns several handles at once, as an int array.
	 */
	public final static native int[] getChildFrames(int pointer);

	public final static native void addScrollBarListener(int widgetID, int pointer);

	public final static native void documentScrollTo(int pointer, long x, long y);

	public final static native void deleteSelectedText(int pointer);

	public final static native boolean execCommand(int pointer, String command, boolean userInterface, String argument);

	public final static native int getElementCollectionLength(int pointer);

	public final static native int getElementCollectionItem(int pointer, int index);

	public final static native int getElementCollectionTags(int pointer, String tagName);

	public final static native String getElementTag(int pointer);

	public final static native String getElementInnerHTML(int pointer);

	public final static native String getElementClassName(int pointer);

	public final static native void putElementClassName(int pointer, String value);

	public final static native String getElementID(int pointer);

	public final static native void putElementID(int pointer, String value);

	public final static native String getElementAttribute(int pointer, String name);

	public final static native void putElementInnerHTML(int pointer, String value);

	public final static native void insertElementAdjHTML(int widgetID, String where, String html);

	public final static native void scrollElementIntoView(int widgetID, boolean topAlign);

	public final static native String getElementTitle(int pointer);

	public final static native void putElementTitle(int pointer, String value);

	public final static native void ElementClick(int pointer);

	/**
	 * ElementContains and ElementEquals return int, while isElementTextNode returns boolean, so
	 * callers of the first two must test the number.
	 */
	public final static native int ElementContains(int pointer, int other);

	public final static native int getElementParentElement(int pointer);

	public final static native String getElementOuterHTML(int pointer);

	public final static native void putElementOuterHTML(int pointer, String value);

	public final static native void setElementAttribute(int pointer, String name, String value);

	public final static native int removeElementAttribute(int pointer, String name);

	public final static native int getElementOffsetTop(int pointer);

	public final static native int getElementOffsetLeft(int pointer);

	public final static native int getElementOffsetWidth(int pointer);

	public final static native int getElementOffsetHeight(int pointer);

	public final static native int getElementSourceIndex(int pointer);

	public final static native int getElementOffsetParent(int pointer);

	public final static native String getElementLang(int pointer);

	public final static native void putElementLang(int pointer, String value);

	public final static native int getElementChildren(int pointer);

	public final static native boolean isElementTextNode(int pointer);

	public final static native String getElementTextNodeText(int pointer);

	public final static native String getElementValue(int pointer);

	public final static native void setElementValue(int pointer, String value);

	public final static native int ElementEquals(int pointer, int other);

	public final static native void assignLocation(int pointer, String url);

	public final static native String getLocationPathName(int pointer);

	public final static native String getLocationHref(int pointer);

	public final static native void putLocationHref(int pointer, String url);

	public final static native String getLocationToString(int pointer);

	public final static native String getLocationHash(int pointer);

	public final static native String getLocationHost(int pointer);

	public final static native String getLocationHostname(int pointer);

	public final static native String getLocationPort(int pointer);

	public final static native String getLocationProtocol(int pointer);

	public final static native String getLocationSearch(int pointer);

	public final static native String reloadLocation(int pointer, boolean forceGet);

	public final static native String replaceLocation(int pointer, String url);

	public final static native String rangeToString(int pointer);

	public final static native int getRangeEndOffset(int pointer);

	public final static native int getRangeEndContainer(int pointer);

	public final static native int getRangeStartOffset(int pointer);

	public final static native int getRangeStartContainer(int pointer);

	public final static native void surroundRangeContents(int pointer, int newParent);

	public final static native void deleteRangeContents(int pointer);

	public final static native void setRangeStart(int pointer, int node, int offset);

	public final static native void setRangeEndAfter(int pointer, int node);

	public final static native void setRangeStartBefore(int pointer, int node);

	public final static native void setRangeStartAfter(int pointer, int node);

	public final static native void setRangeEnd(int pointer, int node, int offset);

	public final static native void setRangeEndBefore(int pointer, int node);

	public final static native void collapseRange(int pointer, boolean toStart);

	public final static native int getRangeAncestorContainer(int pointer);

	/**
	 * Maps an int browser id to its canvas. An id that findBrowserById rejects with
	 * NativeCallException gives null, as does an id it maps to nothing, and every callback below
	 * treats null as a reason to ignore the event.
	 */
	private static final MozillaBrowserCanvas getCanvas(int browser) {
		MozillaBrowserCanvas frame = null;
		try {
			frame = BrowserFactory.findBrowserById(browser);
		} catch (NativeCallException e) {
			// unknown browser id, treated as no canvas
		}
		if (frame == null)
			return null;
		return frame;
	}

	/**
	 * The canvas is resolved on the calling thread, but UrlChangeThread runs later on the Swing
	 * event thread. Listeners therefore see URL changes in queue order and always on the event
	 * thread.
	 */
	public final static void onURLChange(int frame, String urlLocation) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
		SwingUtilities.invokeLater(new UrlChangeThread(cl, urlLocation));
	}

	public final static void onTitleChange(int frame, String title) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
		SwingUtilities.invokeLater(new TitleEventThread(cl, title));
	}

	public final static void onLinkChange(int frame, String link) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
		SwingUtilities.invokeLater(new LinkEventThread(cl, link));
	}

	/**
	 * The transaction id is fetched now, before queueing, so it matches the navigation that
	 * triggered this call.
	 */
	public final static void onBeforeNavigate(int frame, String location) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
		int transId = getTransactionID(frame);
		SwingUtilities.invokeLater(new UrlEventThread(cl, location, transId));
	}

	/**
	 * Returns true only when OnBlockLoad reports the Integer 1. An unknown frame returns false
	 * without consulting listeners, and so does a location equal to one fixed string, ignoring
	 * case. A null location skips that string test and goes straight to OnBlockLoad.
	 */
	public final static boolean onLoadIntercept(int frame, String location) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return false;
		}
		if (location != null && location.equalsIgnoreCase(decodeString(""))) {
			return false;
		}
		// runs on the calling thread so the result is available right away
		OnBlockLoad load = new OnBlockLoad(cl, location);
		load.run();
		return ((Integer) load.getResult()).intValue() == 1;
	}

	/**
	 * This overload queues a UrlEventThread carrying the post data, format and charset, then
	 * returns false at once. Its result never depends on the listeners, since they run later on
	 * the event thread.
	 */
	public final static boolean onBeforeNavigate(int frame, String location, String post_string, String charset, String format) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return false;
		}
		int transId = getTransactionID(frame);
		SwingUtilities.invokeLater(new UrlEventThread(cl, location, post_string, format, charset, transId));
		return false;
	}

	public final static void onJavascriptStatusChange(int frame, String text) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
		SwingUtilities.invokeLater(new JavascriptStatusThread(cl, text));
	}

	public final static void onProgressChange(int frame, int progress, int status) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
		int transId = getTransactionID(frame);
		SwingUtilities.invokeLater(new NetworkProgressThread(cl, progress, status, transId));
	}

	/**
	 * onDocumentLoad queues the start event and onDocumentStop the completion event, each tagged
	 * with the transaction id read when the callback arrives.
	 */
	public final static void onDocumentLoad(int frame) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
		int transId = getTransactionID(frame);
		SwingUtilities.invokeLater(new NetworkStartThread(cl, transId));
	}

	public final static void onDocumentStop(int frame) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
		int transId = getTransactionID(frame);
		SwingUtilities.invokeLater(new NetworkCompleteThread(cl, transId));
	}

	public final static void onNetworkStatus(int frame, int httpStatus) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
		int transId = getTransactionID(frame);
		SwingUtilities.invokeLater(new NetworkStatusThread(cl, httpStatus, transId));
	}

	/**
	 * NetworkResponseThread takes the code, message, uri, transaction id and headers in that
	 * order, which differs from this method's parameter order.
	 */
	public final static void onHttpResponse(int frame, String uri, int httpCode, String httpMessage, String headers) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
		int transId = getTransactionID(frame);
		SwingUtilities.invokeLater(new NetworkResponseThread(cl, httpCode, httpMessage, uri, transId, headers));
	}

	public final static void onNetworkError(int frame, int status) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
		int transId = getTransactionID(frame);
		SwingUtilities.invokeLater(new NetworkErrorThread(cl, status, transId));
	}

	/**
	 * Returns the native pointer of a new browser, or 0 to refuse the window. The pointer is
	 * returned before any queued task runs, so the caller can bind to the new browser immediately.
	 */
	public final static int onNewWindow(int frame, int flag) {
		// Flag 1 skips both the opener lookup and the popup permission check, and spawns a default
		// popup with its native side created right away.
		if (flag == 1) {
			MozillaPopupLinux can = BrowserFactory.spawnDefaultMozillaPopup();
			can.spawnNative();
			return can.getMozptr();
		}
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return 0;
		}
		// A canvas that disallows popups refuses every window request that is not flag 1.
		if (!cl.getAllowPopups()) {
			return 0;
		}
		// With no window listeners on the opener, a popup canvas is built offscreen and completed
		// later by PopupFinishTask on the event thread.
		if (cl.windowManager.noListeners()) {
			MozillaPopupLinux can = BrowserFactory.spawnMozillaPopup(cl);
			can.initOffscreen();
			SwingUtilities.invokeLater(new PopupFinishTask(can));
			return can.getMozptr();
		}
		// Otherwise a plain canvas is built offscreen, and WindowOpenThread hands it to the
		// opener's listeners with a default size of 640 by 480.
		MozillaBrowserCanvas can = (MozillaBrowserCanvas) BrowserFactory.spawnMozilla();
		can.initOffscreen();
		SwingUtilities.invokeLater(new WindowOpenThread(cl, 640, 480, can));
		return can.getMozptr();
	}

	public final static void onBrowserDestruction(int frame) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
		SwingUtilities.invokeLater(new DestroyWindow(cl));
	}

	public final static void onWindowResize(int frame, int width, int height) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
		// For a popup, WindowOpenThread receives the new size. When headless is 0 that is all that
		// happens; for any other headless value, a WindowResizeThread is queued as well. Non-popup
		// canvases get only the resize task.
		if (cl.isPopup()) {
			SwingUtilities.invokeLater(new WindowOpenThread((MozillaPopupLinux) cl, width, height));
			if (MozillaPopupLinux.headless == 0)
				return;
		}
		SwingUtilities.invokeLater(new WindowResizeThread(cl, width, height));
	}

	public final static void onVisibilityChange(int frame, int visibility) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
	}

	/**
	 * The key code, the second int and the character pass unchanged to KeysEvents tagged
	 * DOMKEYDOWN. onKeyUp and onKeyPress differ only in their tag.
	 */
	public final static void onKeyDown(int frame, int keyCode, int arg3, char eventChar) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
		SwingUtilities.invokeLater(new KeysEvents(cl, KeysEvents.DOMKEYDOWN, keyCode, arg3, eventChar));
	}

	public final static void onKeyUp(int frame, int arg, int arg2, char arg3) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
		SwingUtilities.invokeLater(new KeysEvents(cl, KeysEvents.DOMKEYUP, arg, arg2, arg3));
	}

	public final static void onKeyPress(int frame, int arg, int arg2, char arg3) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
		SwingUtilities.invokeLater(new KeysEvents(cl, KeysEvents.DOMKEYPRESS, arg, arg2, arg3));
	}

	public final static void onClick(int frame, int clickCount, int x_pos, int y_pos) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
		SwingUtilities.invokeLater(new MouseEvents(cl, MouseEvents.DOMCLICK, clickCount, x_pos, y_pos));
	}

	/**
	 * The overloads with a domElement wrap the handle in an Element bound to this canvas and its
	 * controls on the calling thread, then queue it with the mouse event. The overloads without
	 * one queue the event alone.
	 */
	public final static void onClick(int frame, int clickCount, int x_pos, int y_pos, int domElement) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
		Element element = new Element(domElement, cl, cl.controls);
		SwingUtilities.invokeLater(new MouseEvents(cl, MouseEvents.DOMCLICK, clickCount, x_pos, y_pos, element));
	}

	public final static void onDblClick(int frame, int clickCount, int x_pos, int y_pos) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
		SwingUtilities.invokeLater(new MouseEvents(cl, MouseEvents.DOMDBLCLICK, clickCount, x_pos, y_pos));
	}

	public final static void onDblClick(int frame, int clickCount, int x_pos, int y_pos, int domElement) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
		Element element = new Element(domElement, cl, cl.controls);
		SwingUtilities.invokeLater(new MouseEvents(cl, MouseEvents.DOMDBLCLICK, clickCount, x_pos, y_pos, element));
	}

	/**
	 * If resourceName matches a fixed string, the canvas requests focus, and when headless is 0
	 * nothing more is done. Otherwise focusGained is called directly, on the calling thread, with
	 * a synthesized FOCUS_GAINED event. The mouse-down event is queued in every case.
	 */
	public final static void onMouseDown(int frame, int modifiers, int x_pos, int y_pos) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
		focus: {
			if (BrowserFactory.resourceName.equals(decodeString(""))) {
				cl.requestFocus();
				if (MozillaPopupLinux.headless == 0)
					break focus;
			}
			cl.focusGained(new FocusEvent(cl, FocusEvent.FOCUS_GAINED));
		}
		SwingUtilities.invokeLater(new MouseEvents(cl, MouseEvents.DOMMOUSEDOWN, modifiers, x_pos, y_pos));
	}

	public final static void onMouseDown(int frame, int modifiers, int x_pos, int y_pos, int domElement) {
		// headless is read once here, so every branch of this call sees the same value.
		int headless = MozillaPopupLinux.headless;
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
		boolean doControlFocus = false;
		// When resourceName matches and hasModifierFlag is set, only the control-focus task is
		// scheduled if headless is 0. When it matches without the flag, the canvas requests focus.
		// When it does not match, either the button test below applies or, without the flag,
		// focusGained runs directly.
		focus: {
			if (BrowserFactory.resourceName.equals(decodeString(""))) {
				if (hasModifierFlag) {
					doControlFocus = true;
					if (headless == 0)
						break focus;
				}
				cl.requestFocus();
				if (headless == 0)
					break focus;
			}
			// Worked example with hasModifierFlag set, resourceName not matching and headless 0.
			// Modifiers of 16 (BUTTON1_MASK) give 16 & 16 = 16, so doControlFocus is set and
			// focusGained is skipped. Modifiers of 4 (BUTTON3_MASK) give 0, and no focus action
			// happens at all.
			if (hasModifierFlag) {
				// only a press with the first mouse button requests the control focus
				if ((modifiers & InputEvent.BUTTON1_MASK) == 0)
					break focus;
				doControlFocus = true;
				if (headless == 0)
					break focus;
			}
			cl.focusGained(new FocusEvent(cl, FocusEvent.FOCUS_GAINED));
		}
		Element element = new Element(domElement, cl, cl.controls);
		SwingUtilities.invokeLater(new MouseEvents(cl, MouseEvents.DOMMOUSEDOWN, modifiers, x_pos, y_pos, element));
		// CanvasFocusTask is queued after the mouse event, and invokeLater runs tasks in order, so
		// listeners see the press before the focus change.
		if (doControlFocus)
			SwingUtilities.invokeLater(new CanvasFocusTask(cl));
	}

	public final static void onMouseUp(int frame, int modifiers, int x_pos, int y_pos) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
		SwingUtilities.invokeLater(new MouseEvents(cl, MouseEvents.DOMMOUSEUP, modifiers, x_pos, y_pos));
	}

	public final static void onMouseUp(int frame, int modifiers, int x_pos, int y_pos, int domElement) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
		Element element = new Element(domElement, cl, cl.controls);
		SwingUtilities.invokeLater(new MouseEvents(cl, MouseEvents.DOMMOUSEUP, modifiers, x_pos, y_pos, element));
	}

	/**
	 * A boolValue of 0 queues DomEventThread kind 1, and when headless is non-zero, kind 0 is also
	 * queued after it. Any other boolValue queues only kind 0.
	 */
	public final static void onCheckBoxChange(int frame, int boolValue, int domElement) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
		Element element = new Element(domElement, cl, cl.controls);
		if (boolValue == 0) {
			SwingUtilities.invokeLater(new DomEventThread(cl, 1, element));
			if (MozillaPopupLinux.headless == 0)
				return;
		}
		SwingUtilities.invokeLater(new DomEventThread(cl, 0, element));
	}

	public final static void onRadioSelected(int frame, int domElement) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
		Element element = new Element(domElement, cl, cl.controls);
		SwingUtilities.invokeLater(new DomEventThread(cl, 2, element));
		return;
	}

	public final static void onButtonClicked(int frame, int domElement) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
		Element element = new Element(domElement, cl, cl.controls);
		SwingUtilities.invokeLater(new DomEventThread(cl, 4, element));
		return;
	}

	/**
	 * The DomEventThread kinds used in this class are 0 and 1 for a checkbox, 2 for a radio
	 * selection, 3 for text input and 4 for a button click.
	 */
	public final static void onInputTextChanged(int frame, int domElement) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
		Element element = new Element(domElement, cl, cl.controls);
		SwingUtilities.invokeLater(new DomEventThread(cl, 3, element));
		return;
	}

	/**
	 * Drops the event when this canvas has no Document for the handle. The scroll coordinates stay
	 * long all the way to ScrollEventThread.
	 */
	public final static void onScrollChange(int frame, int doc, long x_pos, long y_pos) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
		Document document = cl.findDocumentByPointer(doc);
		if (document == null) {
			return;
		}
		SwingUtilities.invokeLater(new ScrollEventThread(cl, document, x_pos, y_pos));
	}

	/**
	 * depth is passed as the BufferedImage image type, so it must be one of the TYPE_ constants.
	 * BufferedImage throws IllegalArgumentException for an unknown type or for a width or height
	 * that is not positive.
	 */
	public final static BufferedImage createBufferedImage(int width, int height, int depth) {
		return new BufferedImage(width, height, depth);
	}

	/**
	 * Returns null for an unknown frame, so the caller receives no event to hand to
	 * onPromptDialog.
	 */
	public final static PromptEvent createPromptEvent(int frame, int flag, String message, String inputPrompt) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return null;
		}
		return new PromptEvent(cl, flag, message, inputPrompt);
	}

	/**
	 * Runs the prompt listeners synchronously on the calling thread and returns their answer
	 * directly. An unknown frame gives false.
	 */
	public final static boolean onPromptDialog(int frame, PromptEvent event) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return false;
		}
		return cl.promptOnPromptDialogPropogator(event);
	}

	/**
	 * Starts a new ProtocolEventThread for each call instead of using the Swing event thread, so
	 * protocol work runs concurrently with the caller. The fifth argument is always 0 in both
	 * overloads.
	 */
	public final static void onProtocolOpen(int frame, String uri, int id, int type) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
		(new ProtocolEventThread(cl, uri, id, type, 0)).start();
	}

	public final static void onProtocolOpen(int frame, String uri, int id, int type, String header) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return;
		}
		(new ProtocolEventThread(cl, uri, id, type, 0, header)).start();
	}

	/**
	 * Lets listeners rewrite request headers synchronously. The result is null when the frame is
	 * unknown or nothing changed; otherwise it is the changed header text.
	 */
	public final static String onHttpHeaders(int frame, String uri, String headers) {
		MozillaBrowserCanvas cl = getCanvas(frame);
		if (cl == null) {
			return null;
		}
		NetworkEvent event = new NetworkEvent(cl, new MutableRequestHeaders(headers));
		event.setURL(uri);
		cl.dispatchHttpInterceptHeaders(event);
		// The check compares text: the original header string against the toString of the mutable
		// headers after dispatch. A null headers string, or equal text, returns null, and any
		// difference returns getChanged.
		if (headers != null && !headers.equals(event.getMutableRequestHeaders().toString())) {
			return event.getMutableRequestHeaders().getChanged();
		}
		return null;
	}

	public final static native void setRegistration(String path, String mozillaHome);

	/**
	 * Opens the PDF at the given absolute file path on a separate thread.
	 */
	public final static void onOpenPDF(String absoluteFilePath) {
		(new OpenPDFThread(absoluteFilePath)).start();
	}

	// Decodes a string masked with a repeating five-key XOR.
	private static String decodeString(String withEncodedText) {
		// toCharArray gives a fresh array, so masking changes only this copy and never the
		// argument.
		char[] chars = withEncodedText.toCharArray();
		int i = 0;
		for (int len = chars.length; i < len; i++) {
			int x = i;
			char c = chars[x];
			// The key depends on position modulo 5. For example, index 7 gives 7 % 5 = 2 and key
			// 69, while index 10 gives 0 and key 32.
			int j = i % 5;
			int k = 0;

			switch (j) {
				case 0:
					k = 32;
					break;
				case 1:
					k = 83;
					break;
				case 2:
					k = 69;
					break;
				case 3:
					k = 29;
					break;
				case 4:
				// Because i is never negative, j is always between 0 and 4, so default shares the
				// key of case 4 and adds no other value.
				default:
					k = 78;
					break;
			}
			// XOR with the same key is its own inverse, so applying the routine twice returns the
			// input. Every key is below 128, so only the low seven bits of each character can
			// change.
			chars[x] = (char) (c ^ k);
		}
		return new String(chars);
	}
}
