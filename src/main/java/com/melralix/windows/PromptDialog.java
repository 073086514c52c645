/*
 * Runs the canvas's prompt propagator for a PromptEvent of the given dialog type, then stores the
 * boolean answer as Integer 1 or 0 in a ResultHolder for another thread to fetch.
 */
package com.melralix.windows;

import com.melralix.event.PromptEvent;

public class PromptDialog extends BrowserEventTask
{

    protected ResultHolder result;
    protected PromptEvent e;
    protected int dlgType;

    public PromptDialog(NativeBrowserCanvas cvs, int dlgType)
    {
        super(cvs);
        e = new PromptEvent(cvs, dlgType);
        result = new ResultHolder();
    }

    public void propogate()
    {
        // This local boolean shadows the result field; setResult still writes to the holder.
        boolean result = canvas.promptOnPromptDialogPropogator(e);
        Integer value = new Integer(result ? 1 : 0);
        setResult(value);
    }

    /**
     * Blocks until propogate has stored a value, then drops the holder, so it is called once per
     * dialog.
     */
    public Object getResult()
    {
        Object value = result.get();
        result = null;
        return value;
    }

    protected void setResult(Object res)
    {
    	result.set(res);
    }
}
