/*
 * Canvas task that keeps its outcome in a ResultHolder. Subclasses call setResult, and callers
 * read the value back with getResult.
 */
package com.melralix.linux;

abstract class ResultTask extends CanvasTask {
    
protected ResultHolder result = new ResultHolder();

public ResultTask(MozillaBrowserCanvas canvas) {
	super(canvas);
}

public Object getResult(){
	return this.result.get();
	}

protected void setResult(Object e) {
	this.result.set(e);
}
    
    
}
