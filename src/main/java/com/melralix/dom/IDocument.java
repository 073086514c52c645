/*
 * Declares the document-level operations a browser host offers: reading and changing page
 * properties such as colours, title, cookie and URL; gathering elements into IElementCollection;
 * finding elements by id or by point; writing content through open, write, writeln and close;
 * ranges and the selection; style sheets; command execution and queries; and scroll tracking.
 * Callers get IElement, IRange and IStyleSheet objects from it and then work through those
 * interfaces.
 */
package com.melralix.dom;

import com.melralix.event.ScrollPositionListener;

public interface IDocument
{
    void setActiveInnerHTML(String html);

    String getActiveInnerHTML();

    void setActiveOuterHTML(String html);

    String getActiveOuterHTML();

    IElement getActiveElement();

    String getAlinkColour();

    void putAlinkColour(String colour);

    IElementCollection getAll();

    IElementCollection getAnchors();

    IElementCollection getApplets();

    String getBgColour();

    void putBgColour(String colour);

    IElement getBody();

    String getCharSet();

    void putCharSet(String charSet);

    /**
     * The Linux Document sends open, write, writeln and close as separate requests and checks no
     * order between them.
     */
    void close();

    String getCookie();

    void putCookie(String cookie);

    IElement createElement(String tagName);

    String getDefaultCharSet();

    void putDefaultCharSet(String charSet);

    String getDesignMode();

    void putDesignMode(String designMode);

    String getDomain();

    void putDomain(String domain);

    IElement elementFromPoint(long x, long y);

    IElementCollection getEmbeds();

    boolean getExpando();

    void putExpando(boolean expando);

    String getFgColour();

    void putFgColour(String colour);

    String getFileCreatedDate();

    String getFileModifiedDate();

    String getFileSize();

    String getFileUpdatedDate();

    IElementCollection getForms();

    IElementCollection getFrames();

    /**
     * Returns IDocument objects, while getFrames returns elements wrapped in an
     * IElementCollection.
     */
    IDocument[] getChildFrames();

    IElementCollection getImages();

    String getLastModified();

    String getLinkColour();

    void putLinkColour(String colour);

    IElementCollection getLinks();

    String getMimeType();

    String getNameProp();

    IElementCollection getPlugins();

    String getProtocol();

    boolean queryCommandEnabled(String command);

    boolean queryCommandIndeterm(String command);

    boolean queryCommandState(String command);

    boolean queryCommandSupported(String command);

    String getReadyState();

    String getReferrer();

    IElementCollection getScripts();

    String getSecurity();

    IStyleSheet[] getStyleSheets();

    String getTitle();

    void putTitle(String title);

    String toString();

    String getURL();

    void putURL(String url);

    String getVlinkColour();

    void putVlinkColour(String colour);

    void open();

    void write(String text);

    void writeln(String text);

    String getSelectedText();

    IRange createRange();

    IRange getSelectionAsRange();

    IElement getElementById(String id);

    /**
     * Overloads rather than overrides Object.equals, so Object-typed comparisons and hash-based
     * collections do not use it; the Linux Document compares native pointers.
     */
    boolean equals(IDocument document);

    /**
     * The Linux Document registers with the browser only on the first add, and removing a listener
     * does not undo that registration.
     */
    void addScrollPositionListener(ScrollPositionListener listener);

    void removeScrollPositionListener(ScrollPositionListener listener);

    void scrollTo(long xOffset, long yOffset);

    void execCommand(String sCommand, boolean bUserInterface, String sValue);

    String getDocumentSource();

    void deleteSelectedText();
}
