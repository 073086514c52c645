/*
 * Runs on the Swing event thread after a document completes. It sets the status text from an
 * encoded prefix plus the frame's name, and optionally appends the URL, wrapped in two encoded
 * pieces, to the frame title. For one encoded browser type, matched case-insensitively, it also
 * deactivates the internal frame when that frame is not selected.
 */
package com.melralix.windows;

final class DocumentCompleteTask implements Runnable {

    final DocumentCompleteAdapter owner;

    public void run() {
        NativeBrowserCanvas.setStatusText(xorText("") + DocumentCompleteAdapter.getCanvas(owner).frame.getName());
        // Appends to the current title, so each completed load while this setting is on lengthens
        // the title further.
        if (NativeBrowserCanvas.isUrlInTitle()) {
            DocumentCompleteAdapter.getCanvas(owner).frame.setTitle(DocumentCompleteAdapter.getCanvas(owner).frame.getTitle() + xorText("") + DocumentCompleteAdapter.getCanvas(owner).getURL() + xorText(""));
        }

        if (DocumentCompleteAdapter.getCanvas(owner).getBrowserType().equalsIgnoreCase(xorText("")))
        {
            if (!DocumentCompleteAdapter.getCanvas(owner).frame.isSelected()) {
                // A null event is passed because no real frame event triggered this call.
                DocumentCompleteAdapter.getCanvas(owner).internalFrameDeactivated(null);
            }
        }
    }

    DocumentCompleteTask(DocumentCompleteAdapter d){
	owner = d;
    }
    
    /**
     * XORs each character with one of five fixed keys picked by index modulo 5, repeating every
     * five characters; index 7, for example, uses the case-2 key. The output has the input's
     * length, and applying the method twice returns the input.
     */
    private static String xorText(String toenc) {
        char[] eStr = toenc.toCharArray();
        int eStrLen = eStr.length;
        char guard;
        int i=0;
        for (; i < eStrLen; i++) {
            guard = eStr[i];
            switch (i % 5) {
                case 0:
                    guard = (char) (guard ^ 95);
                    break;
                case 1:
                    guard = (char) (guard ^ 115);
                    break;
                case 2:
                    guard = (char) (guard ^ 111);
                    break;
                case 3:
                    guard = (char) (guard ^ 57);
                    break;
                default:
                    guard = (char) (guard ^ 5);
                    break;
            }
            eStr[i] = guard;
        }

        return new String(eStr);
    }
}
