/*
 * Defines the contract for an embedded browser component that AWT or Swing code drives through an
 * AWT Canvas. It covers navigation, editing, printing, proxy, cookie, cache and preference
 * control, script execution, DOM access and listener registration. Several methods take int codes,
 * which the constants below supply.
 */
package com.melralix;

import com.melralix.dom.IDocument;
import com.melralix.dom.IElement;
import com.melralix.event.BrowserListener;
import com.melralix.event.DOMListener;
import com.melralix.event.JavascriptListener;
import com.melralix.event.KeyListener;
import com.melralix.event.MouseListener;
import com.melralix.event.NetworkListener;
import com.melralix.event.PrintListener;
import com.melralix.event.PromptListener;
import com.melralix.event.ProtocolListener;
import com.melralix.event.WindowListener;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStream;
import java.net.URL;

import javax.swing.JInternalFrame;

public interface IBrowserCanvas {
	static final int PRINT_ORIENTATION_PORTRAIT = 0;
	static final int PRINT_ORIENTATION_LANDSCAPE = 1;

	/**
	 * Modifiers are separate bits (1 and 2), so Shift with Ctrl is passed as 3 in
	 * sendKeyPressToElement's modifier argument.
	 */
	static final int KEY_MODIFIER_SHIFT_DOWN = 1;
	static final int KEY_MODIFIER_CTRL_DOWN = 2;

	/**
	 * Key codes for the keyCode argument of sendKeyPressToElement.
	 */
	static final int KEY_CODE_BACKSPACE = 8;
	static final int KEY_CODE_TAB = 9;

	static final int KEY_CODE_DELETE = 46;

	/**
	 * Reload values are bit flags for reload(int): BYPASS_PROXY_AND_CACHE (0x3) equals
	 * BYPASS_CACHE (0x1) ORed with BYPASS_PROXY (0x2).
	 */
	static final int RELOAD_NORMAL = 0x0;
	static final int RELOAD_BYPASS_CACHE = 0x1;
	static final int RELOAD_BYPASS_PROXY = 0x2;
	static final int RELOAD_BYPASS_PROXY_AND_CACHE = 0x3;

	/**
	 * Mode values 0 to 3 for the mode argument of print(int) and print(int, String).
	 */
	static final int PRINT_DEFAULT_ACTION = 0x0;
	static final int PRINT_SHOW_DIALOG_BOX = 0x1;
	static final int PRINT_SILENT = 0x2;
	static final int PRINT_SILENT_SHOW_HELP = 0x3;

	String getBrowserType();

	Canvas getCanvas();

	String getProductName();

	String getVersion();

	String getMelraLixVersion();

	String getCompanyName();

	void copy();

	void cut();

	void selectAll();

	void loadURL(String url);

	void loadURL(URL url);

	void stopLoad();

	void reload(int cache);

	/**
	 * The markup can be given as a String, bytes or a stream, and each form is paired with a url
	 * string.
	 */
	void loadHTML(String html, String url);

	void loadHTML(byte[] html, String url);

	void loadHTML(InputStream html, String url);

	boolean canGoBack();

	boolean canGoForward();

	void goBack();

	void goForward();

	String getTitle();

	String getURL();

	boolean isPopup();

	void showAboutBox();

	void enableProxy();

	void disableProxy();

	boolean isProxyEnabled();

	void disableHTTPSDialog(boolean disable);

	boolean getHTTPSDialog();

	boolean getdisableHTTPSDialog();

	/**
	 * The protocol argument uses the ProxySetting.PROTOCOL_* bit values (1, 2, 4, 8, 16, with 31
	 * for all).
	 */
	ProxySetting getProxyProtocol(int protocol);

	void setProxyProtocol(ProxySetting proxy);

	String getProxyBypasses();

	void setProxyBypasses(String bypasses);

	void autoconfigureProxy(String configUrl);

	void cancelSave();

	IDocument getDocument();

	void allowPopups(boolean allow);

	boolean getAllowPopups();

	boolean getJavascriptEnabled();

	void setJavascriptEnabled(boolean enabled);

	History getHistory();

	void saveToFile(String fileName);

	void enableDefaultContextMenu(boolean enable);

	boolean getDefaultContextMenuStatus();

	boolean getHTMLEditingMode();

	boolean getPopupParentWindow();

	/**
	 * The returned names can be passed as the printerName argument of print(int, String).
	 */
	String[] getPrinterNames();

	void setHTMLEditingMode(boolean editing);

	void EventsFireStatus(boolean notify);

	boolean getStatusBar();

	boolean isScrollBarsVisible();

	/**
	 * Fuller form of loadURL that also takes a mode, a POST body, a header string and a request
	 * method.
	 */
	void loadURL(int mode, String url, byte[] POSTData, String headers, String method);

	void openFileWithApp(String fileName, String mimeType);

	void paste();

	void print(int mode);

	void print(int mode, String printerName);

	int printPreview();

	int savePageToBitmapImage(String filename, boolean clip);

	void setPopupParentWindow(boolean set);

	void showScrollBars(boolean on);

	void useDefaultProfile(boolean on);

	/**
	 * Preferences are set through one overload per value type and read back with the typed getters
	 * getBoolPrefProperty, getIntPrefProperty and getStringPrefProperty.
	 */
	void setPrefProperty(String property, boolean value);

	void setPrefProperty(String property, int value);

	void setPrefProperty(String property, String value);

	/**
	 * Each listener type has a matching add and remove method.
	 */
	void addBrowserListener(BrowserListener listen);

	void addJavascriptListener(JavascriptListener listen);

	void addNetworkListener(NetworkListener listen);

	void addMouseListener(MouseListener listen);

	void addKeyListener(KeyListener listen);

	void addPrintListener(PrintListener listen);

	void addWindowListener(WindowListener listen);

	void addPromptListener(PromptListener listen);

	void removeWindowListener(WindowListener listen);

	void removePrintListener(PrintListener listen);

	void removeBrowserListener(BrowserListener listen);

	void removeJavascriptListener(JavascriptListener listen);

	void removeNetworkListener(NetworkListener listen);

	void removeMouseListener(MouseListener listen);

	void removeKeyListener(KeyListener listen);

	void removePromptListener(PromptListener listen);

	void executeScript(String code);

	/**
	 * Unlike executeScript, this variant hands a String result back to the caller.
	 */
	String executeScriptWithReturn(String code);

	void httpPOST(String url, String data);

	/**
	 * Upload overloads take a file and a form field name, with an optional content type.
	 */
	void httpPOST(String url, File fileToUpload, String fieldName, String contentType);

	void httpPOST(String url, File fileToUpload, String fieldName);

	boolean getBoolPrefProperty(String property);

	int getIntPrefProperty(String property);

	String getStringPrefProperty(String property);

	void setPreferredSize(int width, int height);

	Dimension getPreferredSize();

	boolean isCacheDisabled();

	void disableCache();

	void enableCache();

	void addBlockedURL(String url);

	void removeBlockedURL(String url);

	void addDOMListener(DOMListener listner);

	void removeDOMListener(DOMListener listner);

	String getSelectedText();

	void destroy();

	void highlightSelectedText(Color color);

	void enableJInternalFrame(JInternalFrame internframe);

	void enableCookies();

	void disableCookies();

	boolean isCookiesEnabled();

	/**
	 * The String returned here is the value that removeImage takes back.
	 */
	java.lang.String makeImageUrl(BufferedImage image);

	void removeImage(java.lang.String urlToRemove);

	/**
	 * The flag chooses whether the scroll bars are taken into account in the captured image.
	 */
	BufferedImage saveToBufferedImage(boolean takeScrollBarsIntoAccount);

	void disableClipping(boolean disable);

	boolean isDisableClipping();

	void grabFocus();

	/**
	 * Reads one cookie by name, while the overload with no arguments returns a String without
	 * naming one.
	 */
	String getCookie(java.lang.String cookieName);

	String getCookie();

	void setCookie(java.lang.String url);

	void setCookie(java.lang.String url, java.lang.String cookie);

	void deleteCookies();

	/**
	 * Use the KEY_CODE_* and KEY_MODIFIER_* constants above for the two arguments.
	 */
	void sendKeyPressToElement(int keyCode, int modifier);

	IElement getElementAtCaretPosition(boolean allowOptions);

	/**
	 * Takes PRINT_ORIENTATION_PORTRAIT (0) or PRINT_ORIENTATION_LANDSCAPE (1).
	 */
	void setPrintPageOrientation(int orientation);

	void increaseTextZoom();

	void decreaseTextZoom();

	/**
	 * The boolean result reports whether the directory was set.
	 */
	boolean setHomeDirectory(java.lang.String homeDir);

	String getHomeDirectory();

	void insertHTML(java.lang.String html);

	/**
	 * Binds a protocol name to the listener that will handle it.
	 */
	void registerProtocol(java.lang.String sProtocol, ProtocolListener sListener);

	Dimension getPageSize();

	void enableImageLoading(boolean enableImages);

}
