/*
 * Adds in-page text search to the common contract and restates its image URL methods.
 */
package com.melralix;

import java.awt.image.BufferedImage;

public interface ISafariBrowserCanvas extends IBrowserCanvas {
	java.lang.String makeImageUrl(BufferedImage image);

	void removeImage(java.lang.String imageUrl);

	boolean findInPage(java.lang.String text, boolean matchCase,
			boolean wrapAround, boolean backwards);

}
