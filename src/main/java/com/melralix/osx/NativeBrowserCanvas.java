package com.melralix.osx;

import com.apple.eawt.CocoaComponent;
import com.melralix.IBrowserCanvas;
import com.melralix.ProxySetting;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ComponentEvent;
import java.awt.image.BufferedImage;

import javax.swing.JInternalFrame;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.InternalFrameEvent;

/*
 * Class to create a melralix browser.
 */

public abstract class NativeBrowserCanvas extends CocoaComponent implements IBrowserCanvas, javax.swing.event.ChangeListener, javax.swing.event.InternalFrameListener, java.awt.event.ComponentListener
{

    protected boolean javascriptEnabled;
    protected java.awt.Dimension prefSize = new java.awt.Dimension(200, 200);
    com.melralix.osx.ControlQueue controlQueue;
    protected com.melralix.ProxySetting proxyServers[] = new com.melralix.ProxySetting[6];
    protected boolean proxyEnabled;
    protected com.melralix.event.internal.BrowserManager browserManager = new com.melralix.event.internal.BrowserManager();
    protected com.melralix.event.internal.MouseManager  mouseManager  = new com.melralix.event.internal.MouseManager();
    protected com.melralix.event.internal.KeyManager keyManager = new com.melralix.event.internal.KeyManager();
    protected com.melralix.event.internal.NetworkManager networkManager = new com.melralix.event.internal.NetworkManager();
    protected com.melralix.event.internal.JavascriptManager javascriptManager = new com.melralix.event.internal.JavascriptManager();
    protected com.melralix.event.internal.DOMManager2 domManager = new com.melralix.event.internal.DOMManager2();
    protected com.melralix.event.internal.ProtocolManager protocolManager = new com.melralix.event.internal.ProtocolManager();
    com.melralix.event.internal.WindowManager windowManager = new com.melralix.event.internal.WindowManager();
    protected com.melralix.event.internal.PromptManager promptManager = new com.melralix.event.internal.PromptManager();
    private boolean  visibleOnTabSwitch = true;
    private boolean  visibleOnTabAttach = true;
    boolean notifyPending = true;
	int  frameCounter = 0;
    private boolean handlerRegistered = true;
    private boolean nativeReady = false;

    boolean tabListenerEnabled = true;
    
    Container parentContainer;
    
    /** Index of this canvas in its parent's component list once embedded in a JInternalFrame */
    int frameIndex = -99;
    
    static int instanceCount = 0;

    boolean imageLoadingEnabled = true; 

    /** Wrapper panel holding the buffered image while the internal frame is deactivated */
    ImagePanel frameWrapper = null;
    
    JInternalFrame internalFrame = null;
    
    boolean shownState = true;
    
    /** If the canvas has been hidden because its internal frame was deactivated */
    boolean hiddenByFrame = false;

    /** Default context menu enabled/disabled? */
    boolean defaultContextMenuEnabled = true;
    
 
    abstract int getNativeHandle();
    abstract int getNativeState();
     

    public void setPrintPageOrientation(int orient) {}
    
    public void loadURL(java.net.URL url)
    {
        loadURL(url.toString());
    }

    NativeBrowserCanvas(ControlQueue controlQueue) {
	this.controlQueue = controlQueue;
        initProxy();
    	 
    }
    
    /**
     * init our various proxy protocol setting with their types
     */
    protected void initProxy(){
        for(int i = 0; i < 6; i++)
            proxyServers[i] = new ProxySetting();
        
        proxyServers[0].setProtocol(2);
        proxyServers[1].setProtocol(1);
        proxyServers[2].setProtocol(4);
        proxyServers[3].setProtocol(8);
        proxyServers[4].setProtocol(16);
        proxyServers[5].setProtocol(31);
        proxyEnabled = false;    
    }
    

    //
    //add javascript listener
    //
    public void addJavascriptListener(com.melralix.event.JavascriptListener jslistener){
        this.javascriptManager.addListener(jslistener);
    }
    
    public void addPrintListener(com.melralix.event.PrintListener listener){
    }
    
    public void removeJavascriptListener(com.melralix.event.JavascriptListener jslistener){
        this.javascriptManager.removeListener(jslistener);
    }
    
    public void removePrintListener(com.melralix.event.PrintListener listener){
    }
    
    
    //
    //add browser listeners
    //
    
    public void addBrowserListener(com.melralix.event.BrowserListener listener){
        this.browserManager.addListener(listener);
    }

    public void removeBrowserListener(com.melralix.event.BrowserListener listener){
        this.browserManager.removeListener(listener);
    }
    
    //
    //add mouse listeners
    //
    
    public void addMouseListener(com.melralix.event.MouseListener listener) {
        this.mouseManager.addListener(listener);
    }
    
    public void removeMouseListener(com.melralix.event.MouseListener listener){
        this.mouseManager.removeListener(listener);
    }

    //
    //add key listeners
    //
    
    public void addKeyListener(com.melralix.event.KeyListener keyListener) {
        this.keyManager.addListener(keyListener);
    }
    
    public void removeKeyListener(com.melralix.event.KeyListener keyListener){
        this.keyManager.removeListener(keyListener);
    }
    //
    //add network listener
    //
    
    public void addNetworkListener(com.melralix.event.NetworkListener networkListener){
        this.networkManager.addListener(networkListener);
    }

    public void removeNetworkListener(com.melralix.event.NetworkListener networkListener){
        this.networkManager.removeListener(networkListener);
    }

    //
    //add dom listener
    //
    
    public void addDomListener(com.melralix.event.DOMListener domListener){
        this.domManager.addListener(domListener);
    }

    public void removeDomListener(com.melralix.event.DOMListener domListener){
        this.domManager.removeListener(domListener);
    }

    /**
     * For web renderer event model the prompt dialog is now an event created by the user.
     * Propogate the dialog/prompt.
     * @param event The constructed prompt dialog.
     * @return boolean Did the user block the default prompt dialog.
     */
    public boolean promptOnPromptDialogPropogator(com.melralix.event.PromptEvent event){
        this.promptManager.propogate(this.promptManager.new PromptDialog(),event);
        return event.getBlockPromptDialog();
    }

    //
    //browser events
    //
    
    void fireTitleChange(com.melralix.event.BrowserEvent browserEvent){
        this.browserManager.propogate(this.browserManager.new TitleChange(),browserEvent);
    }
    
    void fireUrlChange(com.melralix.event.BrowserEvent browserEvent){
        this.browserManager.propogate(this.browserManager.new URLChange(),browserEvent);
    }
    
    void fireLinkChange(com.melralix.event.BrowserEvent browserEvent){
        this.browserManager.propogate(this.browserManager.new LinkChange(),browserEvent);
    }
    
    void fireBeforeNavigate(com.melralix.event.BrowserEvent browserEvent){
        this.browserManager.propogate(this.browserManager.new BeforeNavigate(),browserEvent);
    }
    
    void fireNavigationCanceled(com.melralix.event.BrowserEvent browserEvent){
        this.browserManager.propogate(this.browserManager.new NavigationCanceled(),browserEvent);
    }
    
    boolean fireBlockLoad(com.melralix.event.BrowserEvent browserEvent){
        this.browserManager.propogate(this.browserManager.new BlockLoad(),browserEvent);
        return browserEvent.getBlockLoad();
    }
    
    //
    //network events
    //

    void fireNetworkError(com.melralix.event.NetworkEvent networkEvent){
        this.networkManager.propogate(this.networkManager.new NetworkError(),networkEvent);
    }
    
    void fireNetworkStatus(com.melralix.event.NetworkEvent networkEvent){
        this.networkManager.propogate(this.networkManager.new NetworkStatus(),networkEvent);
    }
    
    void fireDocumentLoad(com.melralix.event.NetworkEvent networkEvent){
        //reset the per-page data before notifying listeners of a new page
        if(this instanceof MozillaBrowserCanvasOSX)
            ((MozillaBrowserCanvasOSX)this).documents.clear();
        this.networkManager.propogate(this.networkManager.new DocumentLoad(),networkEvent);
    }
    
    //
    //fire the stop page event.
    //
    void fireDocumentStop(com.melralix.event.NetworkEvent networkEvent){
        this.networkManager.propogate(this.networkManager.new DocumentStop(),networkEvent);
    }
    
    //
    //progress change event to indicate percent complete of load.
    //
    void fireProgressChange(com.melralix.event.NetworkEvent networkEvent){
        this.networkManager.propogate(this.networkManager.new ProgressChange(),networkEvent);
    }
    
    void fireHttpResponse(com.melralix.event.NetworkEvent networkEvent){
        this.networkManager.propogate(this.networkManager.new NetworkHttpResponse(),networkEvent);
    }
    
    //
    //mouse events
    //
    
    void fireClick(com.melralix.event.MouseEvent mouseEvent){
	this.dispatchEvent(mouseEvent);
        this.mouseManager.propogate(this.mouseManager.new OnClick(),mouseEvent);
    }
    
    void fireDoubleClick(com.melralix.event.MouseEvent mouseEvent){
    	this.dispatchEvent(mouseEvent);
        this.mouseManager.propogate(this.mouseManager.new OnDoubleClick(),mouseEvent);
    }
    
    void fireMouseDown(com.melralix.event.MouseEvent mouseEvent){
    	this.dispatchEvent(mouseEvent);
        this.mouseManager.propogate(this.mouseManager.new OnMouseDown(),mouseEvent);
    }
    
    void fireMouseUp(com.melralix.event.MouseEvent mouseEvent){
    	this.dispatchEvent(mouseEvent);
        this.mouseManager.propogate(this.mouseManager.new OnMouseUp(),mouseEvent);
    }
    
    
    //
    //key events
    //

    
    void fireKeyDown(com.melralix.event.KeyEvent keyEvent){
    	this.dispatchEvent(keyEvent);
        this.keyManager.propogate(this.keyManager.new OnKeyDown(),keyEvent);
    }
    
    void fireKeyUp(com.melralix.event.KeyEvent keyEvent){
    	this.dispatchEvent(keyEvent);
        this.keyManager.propogate(this.keyManager.new OnKeyUp(),keyEvent);
    }
    
    void fireKeyPress(com.melralix.event.KeyEvent keyEvent){
    	this.dispatchEvent(keyEvent);
        this.keyManager.propogate(this.keyManager.new OnKeyPress(),keyEvent);
    }
    
    //
    //dom events (ui)
    //
    
    
    void fireCheckBoxChecked(com.melralix.event.DOMEvent domEvent){
        this.domManager.propogate(this.domManager.new CheckBoxChecked(),domEvent);
    }
    
    void fireCheckBoxUnchecked(com.melralix.event.DOMEvent domEvent){
        this.domManager.propogate(this.domManager.new CheckBoxUnchecked(),domEvent);
    }
    
    void fireRadioSelected(com.melralix.event.DOMEvent domEvent){
        this.domManager.propogate(this.domManager.new RadioSelected(),domEvent);
    }
    
    void fireInputTextChanged(com.melralix.event.DOMEvent domEvent){
        this.domManager.propogate(this.domManager.new InputTextChanged(),domEvent);
    }
    
    void fireButtonClicked(com.melralix.event.DOMEvent domEvent){
        this.domManager.propogate(this.domManager.new ButtonClicked(),domEvent);
    }
    
    public java.awt.Dimension getPreferredSize() {
        return prefSize;
    }

    public java.awt.Dimension getMinimumSize() {
        return new java.awt.Dimension (1, 1);
    }

    public void setPreferredSize(int width, int height){
        prefSize = new java.awt.Dimension(width,height);
    }


    //
    //window events
    //
    
    public void addWindowListener(com.melralix.event.WindowListener listener){
        this.windowManager.addListener(listener);
    }
    
    /**
     * Remove the listener from the window events.
     * @param listener The listener to remove.
     */
    public void removeWindowListener(com.melralix.event.WindowListener listener){
        this.windowManager.removeListener(listener);
    }
    //
    // Schedules the request on the control queue and returns its result.
    //
    public boolean getBoolPrefProperty(String property){
        
    	// not supported by the Safari canvas
    	if(this instanceof SafariBrowserCanvas)
    		return false;
    	
    	Thread currentThread = Thread.currentThread();
    	boolean onEventThread = currentThread.getName().startsWith(NativeBrowserCanvas.decode(""));
    	GetReturnMethodTask getReturnMethodTask = new GetReturnMethodTask(this, onEventThread, property, 1110);
    	controlQueue.schedule(getReturnMethodTask);
    	Integer result = (Integer) getReturnMethodTask.getResult();
    	return result != null ? result.intValue() == 1 : false;
    	
        
    }
    public boolean getdisableHTTPSDialog(){
        	
    	return false;
    }
    //
    // Schedules the request on the control queue and returns its result.
    //
    
    public int getIntPrefProperty(String property){
    	// not supported by the Safari canvas
    	if(this instanceof SafariBrowserCanvas)
    		return 0;
    	
		Thread currentThread = Thread.currentThread();
    	boolean onEventThread = currentThread.getName().startsWith(NativeBrowserCanvas.decode(""));
    	GetReturnMethodTask getReturnMethodTask = new GetReturnMethodTask(this, onEventThread, property, 1100);
    	controlQueue.schedule(getReturnMethodTask);
    	Integer result = (Integer) getReturnMethodTask.getResult();    	
    	return result != null ? result.intValue(): 0;
    	
    }
    
    // 
    // Schedules the request on the control queue and returns its result.
    public String getStringPrefProperty(String property){
    	
    	// not supported by the Safari canvas
    	if(this instanceof SafariBrowserCanvas)
    		return "";
    	
		Thread currentThread = Thread.currentThread();
    	boolean onEventThread = currentThread.getName().startsWith(NativeBrowserCanvas.decode(""));
    	GetReturnMethodTask getReturnMethodTask = new GetReturnMethodTask(this, onEventThread, property, 1090);
    	controlQueue.schedule(getReturnMethodTask);
    	String result = (String) getReturnMethodTask.getResult();    	
    	return result != null ? result : "";
    		
    }
    
    public void disableCache(boolean disableCache){
        //the preference enables the cache, so pass the negation of disableCache.
        setPrefProperty(NativeBrowserCanvas.decode(""),!disableCache);
        
    }
    
    public boolean isCacheDisabled(){
        //make sure to use the negation of the cache property or false will be returned when native method is true.
        return !getBoolPrefProperty(NativeBrowserCanvas.decode(""));
    }
    public void addDOMListener(com.melralix.event.DOMListener listener){
        this.domManager.addListener(listener);
        
    }
    
    /**
     * Dispose of the canvas.
     */

    public void destroy() {
    	
    }
    
    public int getScale(){
      return 0;
    }
    
    public boolean getScaleMode(){ return false; }
    
    public java.lang.String getSelectedText(){
    	
    	// not supported by the Safari canvas
    	if(this instanceof SafariBrowserCanvas)
    		return "";
    	
		Thread currentThread = Thread.currentThread();
    	boolean onEventThread = currentThread.getName().startsWith(NativeBrowserCanvas.decode(""));
    	ResultTask resultTask = new CanvasReturnTask(this, this, onEventThread);
    	controlQueue.schedule(resultTask);
    	
    	return (String) resultTask.getResult();
    }
    
    public void removeDOMListener(com.melralix.event.DOMListener listener){
        this.domManager.removeListener(listener);
    }
    
    
    public void setScale(int scl){}
    public void setScaleMode(boolean scaleMode){}
    
    //
    //a window has been requested.
    //
    void fireNewWindow(com.melralix.event.WindowEvent windowEvent, com.melralix.linux.IPopup iPopup){
        if(this.windowManager.noListeners()){
            return;
         }
    	this.windowManager.propogate(this.windowManager.new NewWindow(),windowEvent);
        
    }
    
    //
    //fire a window resize event.
    void fireWindowResize(com.melralix.event.WindowEvent windowEvent){
        this.windowManager.propogate(this.windowManager.new WindowResize(),windowEvent);        
    }
    
    /**
     * The add notify method called when the component is attached to a swing container.
     * This can be called more than once and only the first call is processed.
     */
    public void addNotify(){
        super.addNotify();
        if(notifyPending){
        	this.notifyPending = false;
            Container parent = this.getParent();
            boolean parentIsVisible = false;
            if(parent!=null){
            parentIsVisible = parent.isVisible();
            while(parent.getParent() != null && parent.isVisible())
                parent = parent.getParent();
            }
            updateVisibilityInTabbedParent(parentIsVisible);
        
        }
        
    }
    

    
    protected void finalize() throws Throwable{
        super.finalize();
    }
    
    
    /**
     * Releases the native browser and then removes the component's peer.
     */
    
     void releaseNative(){
        NativeMozillaLibrary.getReturnMethod(this, 50, new Integer(this.getNativeHandle()));
         super.removeNotify();
         
     }
     
    public void setVisible(boolean visible){
        super.setVisible(visible);
    }
    
    /**
     * Wraps the canvas in an image panel so it can be shown as an image while the internal frame is deactivated.
     * @param frame The internal frame the canvas is embedded in.
     */
    public void enableJInternalFrame(JInternalFrame frame){
        frame.addInternalFrameListener(this);
        Container parent = this.getParent();
        //remember where this canvas sits among its parent's components
        if(this.frameIndex == -99){
            for(int i = 0; i < parent.getComponentCount(); i++){
                if(parent.getComponent(i) == this){
                    this.frameIndex = i;
                    break;
                }
            }
        }
        parent.remove(this);
        this.frameWrapper = new ImagePanel(this, null);
        this.frameWrapper.setLayout(new BorderLayout());
        this.frameWrapper.add(NativeBrowserCanvas.decode(""), this);
        parent.add(this.frameWrapper, this.frameIndex);
    }
    
    public synchronized void showingLightWeightDialog(){
        new Thread(new CanvasWrapRunnable(this)).start();
    }
    
    public synchronized void doneLightWeightDialog(){
        new Thread(new PaintResetTask(this)).start();
    }
    
    public void disableClipping(boolean disable){}
    
    public boolean isDisableClipping(){
        return true;
    }
    
    public void stateChanged(ChangeEvent event){
        try{
            updateVisibilityForTab((JTabbedPane) event.getSource());
        }catch(Exception e){}
    }
    
    public void setVisibleLocal(boolean visible){
        try{
            super.setVisible(visible);
        }catch(Exception e){}
    }
    
    /**
     * Show the canvas only if it lies in the selected tab of the given tabbed pane.
     */
    private void updateVisibilityForTab(JTabbedPane pane){
        try{
            boolean visible = false;
            JTabbedPane tabbedPane = pane;
            int inSelectedTab = 0;
            Container parent = this.getParent();
            Component selectedComponent = tabbedPane.getSelectedComponent();
            while(parent != null && parent != selectedComponent)
                parent = parent.getParent();
            if(parent == selectedComponent)
                inSelectedTab = 1;
            if(inSelectedTab != 0){
                Container tabParent;
                for(tabParent = this.getParent(); tabParent != null && !(tabParent instanceof JTabbedPane); tabParent = tabParent.getParent()){}
                if(tabParent instanceof JTabbedPane){
                    if(tabParent != tabbedPane){
                        Component nestedSelected = ((JTabbedPane) tabParent).getSelectedComponent();
                        Container nestedParent;
                        for(nestedParent = this.getParent(); nestedParent != null && nestedParent != nestedSelected; nestedParent = nestedParent.getParent()){}
                        if(nestedParent == nestedSelected){
                            visible = true;
                        }
                    }
                    else{
                        visible = true;
                    }
                }
            }
            setVisibleLocal(visible);
        }catch(Exception e){}
    }
    
    /**
     * Find the nearest enclosing tabbed pane, update visibility for it and listen to its tab changes.
     */
    private void updateVisibilityInTabbedParent(boolean parentIsVisible){
        try{
            Component parent;
            for(parent = this.getParent(); parent != null && !(parent instanceof JTabbedPane); parent = parent.getParent()){}
            if(parent instanceof JTabbedPane){
                updateVisibilityForTab((JTabbedPane) parent);
                registerTabListener(parent);
            }
        }catch(Exception e){}
    }
    
    void registerTabListener(Component component){
        try{
            if(component instanceof JTabbedPane)
                ((JTabbedPane) component).addChangeListener(this);
        }catch(Exception e){}
    }
    
    public void internalFrameActivated(InternalFrameEvent event){
        if(this.frameIndex != -99 && this.hiddenByFrame)
            setVisible(true);
    }
    
    public void internalFrameClosed(InternalFrameEvent event){}
    
    public void internalFrameClosing(InternalFrameEvent event){}
    
    public void internalFrameDeactivated(InternalFrameEvent event){
        if(this.frameIndex != -99){
            //show a snapshot of the page while the native view is hidden
            BufferedImage image = saveToBufferedImage(false);
            if(this.frameWrapper == null)
                return;
            this.frameWrapper.setBuffered(image);
            this.hiddenByFrame = true;
            setVisible(false);
        }
    }
    
    public void internalFrameDeiconified(InternalFrameEvent event){}
    
    public void internalFrameIconified(InternalFrameEvent event){}
    
    public void internalFrameOpened(InternalFrameEvent event){}
    
    public void componentHidden(ComponentEvent event){}
    
    public void componentMoved(ComponentEvent event){}
    
    public void componentResized(ComponentEvent event){}
    
    public void componentShown(ComponentEvent event){}
  
    public void grabFocus(){
      this.requestFocus();
      
    }
    public void unGrabFocus(){
      this.nextFocus();
    }
    
    
    //
    //a command to retreive a cookie.
    //
    public String getCookie(String url){
        return null;
    }
    
    //
    //a command to set a cookie given an explicit url.
    //is not currently implemented.
    //
    public void setCookie(String url, String cookie){
        
    }
    
    public void setCookieFromHttp(String url, String cookie){
        
      
    }   
    
    public void addPromptListener(com.melralix.event.PromptListener promptListener){
        this.promptManager.addListener(promptListener);
    }
    
    public void removePromptListener(com.melralix.event.PromptListener promptListener){
        this.promptManager.removeListener(promptListener);
    }
    
    /**
     * retrieves a cookie of the currently loaded page.
     */
     public String getCookie(){
        return this.getCookie(this.getURL());
     }
     
    /**
     * set a cookie on the currently loaded page.
     */
    public void setCookie(String cookie){
        this.setCookie(this.getURL(),cookie);
    }
    
    /**
     * Schedules a task to insert the given html.
     */
    public void insertHTML(java.lang.String html){
        controlQueue.schedule(new LoadHTMLTask(this, html));
    }
    
    public void enableDefaultContextMenu(boolean enable){
    	this.defaultContextMenuEnabled = enable;
    	controlQueue.schedule(new ShowPopupOrRefreshTask(this, this));
    }
    
    public boolean getDefaultContextMenuStatus(){
    	return this.defaultContextMenuEnabled;
    }
    
    /**
     * Schedules the deletion of cookies.
     */
    public void deleteCookies(){
    	controlQueue.schedule(new DeleteCookiesTask(this, this));
	}
    
    /**
     * Register a protocol with the native code.
     */
    
    public void registerProtocol(String protocol,com.melralix.event.ProtocolListener listener){
       this.protocolManager.addListener(protocol,listener);
       controlQueue.schedule(new MultiTypeTask(this, 470, protocol));
    }
    
    public void protocolOnStartRequest(int requestId, String url){
    	controlQueue.schedule(new MultiTypeTask(this, 480, requestId, url));
    }
    
    public void protocolOnStopRequest(int status, int requestId){
    	controlQueue.schedule(new MultiTypeTask(this, 500, requestId, status));
    }
    
    public void protocolOnDataAvailable(byte[] data, int requestId){
    	controlQueue.schedule(new MultiTypeTask(this, 490, requestId, data));
    }
    /**
     * Call-back from the native code to propogate the event.
     */
    
    
    public void protocolOnOpenPropogater(com.melralix.event.ProtocolEvent protocolEvent){
    	String url = "";
        url = protocolEvent.getURL();
    	String protocol = url.substring(0,url.indexOf(':'));
        this.protocolManager.onOpen(protocol,protocolEvent);
    }
    
    
    /**
     * Fire an http intercept headers event to the network listeners.
     * @param networkEvent The information associated with the http intercept.
     */
  
    void fireHttpInterceptHeaders(com.melralix.event.NetworkEvent networkEvent){
        this.networkManager.propogate(this.networkManager.new NetworkHttpInterceptHeaders(),networkEvent);
    }
    
    /**
     * Not supported by this canvas.
     * @param history Search document history.
     * @return Always null.
     */
    public com.melralix.dom.IElement getElementAtCaretPosition(boolean history) {
        return null;
    }
    
    /**
     * Function to decrease the text zoom.
     */
    public void decreaseTextZoom(){
    	controlQueue.schedule(new TextZoomDownTask(this, this));
    }
    
    /**
     * Function to increase the text zoom.
     */
    
    public void increaseTextZoom(){
    	controlQueue.schedule(new TextZoomUpTask(this, this));
    }
    
    /**
     * Set the native home directory
     * @param dir The home directory.
     * @return boolean Whether the set operation was a success.
     */
    public boolean setHomeDirectory(String dir){
    	return BrowserFactory.setHomeDirectory( dir );
    }
    
    /**
     * Report the browser's home directory.
     * @return The home directory.
     * @see BrowserFactory#setHomeDirectory
     */
    public String getHomeDirectory(){
    	return BrowserFactory.getHomeDirectory();
    }
    
    /**
     * The browsers total page size.
     * @return The current page's size.
     */
    public Dimension getPageSize(){
		GetPageSize getPageSize = new GetPageSize(this, SwingUtilities.isEventDispatchThread());
		controlQueue.schedule(getPageSize);
    	return (Dimension) getPageSize.getResult();
    }
    
    /**
     * Enable image loading on browser.
     * @param enable Whether to load images.
     */
    public void enableImageLoading(boolean enable){
    	if(enable)
    		controlQueue.schedule(new EnableImagesTask(this, this));
    	else
    		controlQueue.schedule(new DisableImagesTask(this, this));
    }
    
    /**
     * Decodes an obfuscated string by xoring each character with a repeating five value key.
     */
    private static String decode(String encoded){
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        for(int i = 0; i < length; i++){
            int index = i;
            char c = chars[index];
            int key;
            switch(i % 5){
                case 0:
                    key = 41;
                    break;
                case 1:
                    key = 126;
                    break;
                case 2:
                    key = 96;
                    break;
                case 3:
                    key = 15;
                    break;
                default:
                    key = 43;
                    break;
            }
            chars[index] = (char) (c ^ key);
        }
        return new String(chars);
    }
    

    
}
