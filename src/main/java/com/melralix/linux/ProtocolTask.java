/*
 * Task carrying one step of a custom protocol exchange with the native browser, with the step
 * chosen by the constructor used and recorded in kind. Kind 0 registers a protocol name. Kind 1
 * starts stream streamId with a content type. Kind 2 delivers a data chunk to it. Kind 3 stops it
 * with a status.
 */
package com.melralix.linux;

class ProtocolTask extends CanvasTask
{
    public ProtocolTask(final MozillaBrowserCanvas m, final String _protocol) {
        super(m);
        this.protocol = _protocol;
        this.kind = 0;
    }
    
    /**
     * Told apart from the status overload only by the type of the third argument: String here, int
     * there.
     */
    public ProtocolTask(final MozillaBrowserCanvas m, final int _streamId, final String _contentType) {
        super(m);
        this.streamId = _streamId;
        this.contentType = _contentType;
        this.kind = 1;
    }
    
    public ProtocolTask(final MozillaBrowserCanvas m, final int _streamId, final int _status) {
        super(m);
        this.streamId = _streamId;
        this.status = _status;
        this.kind = 3;
    }
    
    /**
     * The data array is kept by reference and sent as it stands when the task runs.
     */
    public ProtocolTask(final MozillaBrowserCanvas m, final int _streamId, final byte[] _data) {
        super(m);
        this.streamId = _streamId;
        this.data = _data;
        this.kind = 2;
    }
    
    /**
     * Returns false once the step is sent, and true when getMozptr() returns zero or kind matches
     * none of the four cases.
     */
    public boolean task(final TaskContext taskContext) {
        if (this.canvas.getMozptr() != 0) {
            switch (this.kind) {
                case 0: {
                    NativeMozillaLibrary.registerProtocol(this.canvas.getMozptr(), this.protocol);
                    return false;
                }
                case 1: {
                    NativeMozillaLibrary.protocolOnStart(this.canvas.getMozptr(), this.streamId, this.contentType);
                    return false;
                }
                case 2: {
                    NativeMozillaLibrary.protocolOnData(this.canvas.getMozptr(), this.streamId, this.data);
                    return false;
                }
                case 3: {
                    NativeMozillaLibrary.protocolOnStop(this.canvas.getMozptr(), this.streamId, this.status);
                    return false;
                }
            }
        }
        return true;
    }
    
    protected String protocol;
    protected String contentType;
    /**
     * Selects the native call; fields the chosen constructor does not set keep their defaults,
     * null or zero.
     */
    int kind;
    int streamId;
    int status;
    byte[] data;
}
