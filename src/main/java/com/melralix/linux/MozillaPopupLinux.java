/*
 * A browser canvas shown in its own top-level AWT Frame instead of inside a host component. The
 * owned-popup constructor schedules a PopupInitTask on the Swing event thread. createWindow builds
 * the Frame and registers close, browser and window listeners, spawnNative creates the native
 * widget on the calling thread, and showWindow sizes, fills and shows the Frame. The standalone
 * constructor skips this setup, so close and setPopupSize touch the Frame only for owned popups.
 * The static headless flag is read throughout the package to choose between branches.
 */
package com.melralix.linux;

import com.melralix.IBrowserCanvas;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.SwingUtilities;

public class MozillaPopupLinux extends MozillaBrowserCanvas implements IPopup {
    private boolean initialized;
    private boolean pending;
    private boolean standalone;
    /**
     * ParentWindowListener sets this before calling close, so close skips finalize after a
     * window-closing event.
     */
    boolean closing;
    public boolean dontClose;
    private MozillaBrowserCanvas owningCanvas;
    private String url;
    private int width;
    private int height;
    protected Frame window;
    /**
     * Read by the tasks, ResultHolder and OpenPDFThread; at 0 each takes its primary branch.
     */
    public static int headless;
    /** Like headless, these stay 0. */
    public static int controlFlag;
    static int popupFlag;

    /**
     * Standalone popup: no owning canvas and no init task, so window stays null and close and
     * setPopupSize leave the Frame alone.
     */
    MozillaPopupLinux(ControlQueue controlQueue, int mozptr) {
        super(controlQueue);
        this.width = 600;
        this.height = 400;
        this.standalone = true;
        this.closing = false;
        this.dontClose = false;
    }

    MozillaPopupLinux(ControlQueue eventBridge, MozillaBrowserCanvas owningCanvas) {
        super(eventBridge);
        this.width = 600;
        this.height = 400;
        this.owningCanvas = owningCanvas;
        this.standalone = false;
        this.initialized = false;
        this.closing = false;
        this.dontClose = false;
        this.pending = false;
        SwingUtilities.invokeLater(new PopupInitTask(this));
    }

    void createWindow() {
        this.window = new Frame();
        this.window.setLayout(new BorderLayout());
        this.window.addWindowListener(new PopupCloseListener(this));
        this.pending = false;
        this.addBrowserListener(new PopupBrowserListener(this));
        this.addWindowListener(new PopupWindowListener(this));
    }

    /**
     * Runs the creation task directly on the calling thread with a null context, which
     * CreateBrowserTask.task never reads, and creates the widget with visible and sandboxed both
     * true.
     */
    void spawnNative() {
        this.firstTime = false;
        CreateBrowserTask createTask = new CreateBrowserTask(this, true, true);
        createTask.task((TaskContext)null);
        this.mozptr = ((Integer)createTask.getResult()).intValue();
        this.firstTime = false;
    }

    /**
     * Only owned popups are torn down. finalize runs unless a window-closing event already marked
     * the popup as closing, and any Throwable is swallowed so the Frame is still hidden and
     * disposed.
     */
    public void close() {
        if (!this.standalone) {
            try {
                if (!this.closing) {
                    this.finalize();
                }
            } catch (Throwable ignored) {
                ;
            }

            this.window.setVisible(false);
            this.window.dispose();
        }
    }

    public boolean isPopup() {
        return true;
    }

    public boolean isDialog() {
        return false;
    }

    void showWindow() {
        this.window.setSize(this.width, this.height);
        // The decoded string is the BorderLayout constraint under which this canvas is added.
        this.window.add(decodeString2(""), this);
        this.window.show();
    }

    /**
     * Pads the requested content size by 16 horizontally and 24 vertically, so 600x400 becomes
     * 616x424. The padded values are stored even for standalone popups, whose Frame is left
     * untouched.
     */
    void setPopupSize(int width, int height) {
        this.width = width + 16;
        this.height = height + 24;
        if (!this.standalone) {
            this.setSize(this.width, this.height);
            this.window.setSize(this.width, this.height);
            this.window.setSize(this.width, this.height);
        }

    }

    public IBrowserCanvas getOwningBrowser() {
        return this.owningCanvas;
    }

    static void setPendingUrl(MozillaPopupLinux popup, String oldString) {
        popup.url = oldString;
    }

    /**
     * XORs each character with one of five fixed keys chosen by its index mod 5, so indices 0 and
     * 5 share a key. Applying it twice restores the input.
     */
    private static String decodeString2(String encoded2) {
        char[] chars = encoded2.toCharArray();
        int length = chars.length;

        for(int i = 0; i < length; ++i) {
            char c = chars[i];
            switch(i % 5) {
            case 0:
                c = (char)(c ^ 105);
                break;
            case 1:
                c = (char)(c ^ 60);
                break;
            case 2:
                c = (char)(c ^ 12);
                break;
            case 3:
                c = (char)(c ^ 62);
                break;
            default:
                c = (char)(c ^ 54);
            }

            chars[i] = c;
        }

        String decoded = new String(chars);
        return decoded;
    }
}
