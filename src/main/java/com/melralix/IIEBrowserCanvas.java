/*
 * Extends the common browser contract with page setup, selection and undo editing, caret access,
 * direct scrolling and print variants that take header, footer or page range strings.
 */
package com.melralix;

import com.melralix.dom.IElement;

import java.awt.Point;

public interface IIEBrowserCanvas extends IBrowserCanvas {
	void pageSetup();

	void clearSelection();

	void saveToPage(String location);

	/**
	 * These print overloads take an explicit Url plus either header and footer text or a page
	 * range.
	 */
	void print(int nMethod, String Url, String headerStr, String footerStr);

	void print(int nMethod, String Url, String pageRange);

	void setPrintBackground(boolean shouldPrint);

	void setPrintMargins(String left, String top, String right, String bottom);

	void spawnSystemBrowser(String location);

	void setStatusBar(boolean enable);

	void showFindDialog();

	void delete();

	void undo();

	void redo();

	int getIEBrowserHandle();

	void insertHTML(String html);

	/**
	 * Scroll state is returned as a ScrollBarInfo and set one axis at a time.
	 */
	ScrollBarInfo getScrollBarInfo();

	void scrollToY(int y);

	void scrollToX(int x);

	void disableSelection(boolean disable);

	Point getCaretPosition();

	void insertTextAtCaretPosition(java.lang.String text);

	IElement getElementAtCaretPosition();

}
