package com.melralix.osx;

/**
 * Runs one DOM call of a document (codes 10001-10042), an element (10201-10232) or a range
 * (10401-10415) in the native browser. The native answers through the result setters of
 * NativeMozillaLibrary with the ResultHolder at the head of the arguments, followed by the node
 * pointer and the call's own arguments.
 */
public class GetDomDoc extends ResultTask
{
	protected int code;
	protected Object[] args;

	public GetDomDoc(boolean flag, NativeBrowserCanvas canvas, int pointer, int code)
	{
		this(flag, canvas, pointer, code, new Object[0]);
	}

	public GetDomDoc(boolean flag, NativeBrowserCanvas canvas, int pointer, int code, String s)
	{
		this(flag, canvas, pointer, code, new Object[] { s });
	}

	public GetDomDoc(boolean flag, NativeBrowserCanvas canvas, int pointer, int code, String s1, String s2)
	{
		this(flag, canvas, pointer, code, new Object[] { s1, s2 });
	}

	public GetDomDoc(boolean flag, NativeBrowserCanvas canvas, int pointer, int code, long x, long y)
	{
		this(flag, canvas, pointer, code, new Object[] { new Long(x), new Long(y) });
	}

	public GetDomDoc(boolean flag, NativeBrowserCanvas canvas, int pointer, int code, int other)
	{
		this(flag, canvas, pointer, code, new Object[] { new Integer(other) });
	}

	public GetDomDoc(boolean flag, NativeBrowserCanvas canvas, int pointer, int code, int other, int offset)
	{
		this(flag, canvas, pointer, code, new Object[] { new Integer(other), new Integer(offset) });
	}

	public GetDomDoc(boolean flag, NativeBrowserCanvas canvas, int pointer, int code, boolean b)
	{
		this(flag, canvas, pointer, code, new Object[] { new Boolean(b) });
	}

	/**
	 * args[0] holds result as it stands after super, and args[1] the boxed pointer, then the
	 * extras. For example, an (x, y) call gives four entries.
	 */
	private GetDomDoc(boolean flag, NativeBrowserCanvas canvas, int pointer, int code, Object[] extra)
	{
		super(canvas, flag);
		this.code = code;
		args = new Object[extra.length + 2];
		args[0] = result;
		args[1] = new Integer(pointer);
		System.arraycopy(extra, 0, args, 2, extra.length);
	}

	public boolean task()
	{
		// With native state 0 the default is set and nothing is sent.
		if(canvas.getNativeState() == 0)
		{
			setResult(defaultResult());
			return false;
		}
		// In the event queue the call runs directly and stops there if flowFlag is then 0;
		// otherwise the message is also sent.
		if(inEventQueue)
		{
			NativeMozillaLibrary.getDomMethod(canvas, code, args);
			if(NativeMozillaLibrary.flowFlag == 0)
				return false;
		}
		canvas.sendMessage(code, args);
		return false;
	}

	/** The callers that read a number unbox it without a check. */
	protected Object defaultResult()
	{
		// Only these codes default to Integer 0; every other code, strings included, defaults to
		// null.
		switch(code)
		{
			case 10210: case 10214: case 10215: case 10216: case 10217: case 10221: case 10224:
			case 10228: case 10402: case 10403:
				return new Integer(0);
			default:
				return null;
		}
	}
}
