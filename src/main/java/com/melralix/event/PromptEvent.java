package com.melralix.event;

import java.util.EventObject;

/**
 * Event carrying the data of a prompt dialog.
 */
public class PromptEvent extends EventObject {

	// Dialog Types
	public static final int AllowAlert = 0;
	public static final int AlertCheck = 1;
	public static final int AllowConfirm = 2;
	public static final int AllowConfirmCheck = 3;
	public static final int AllowConfirmEx = 4;
	public static final int AllowPromptPassword = 5;
	public static final int AllowPromptUsernameAndPassword = 6;
	public static final int AllowPrompt = 7;
	public static final int AllowUnknownFileType = 8;
	
		
	// Dialog Replies
	public static final int BUTTON_OK = 1;
	public static final int BUTTON_CANCEL = 2;
	public static final int BUTTON_YES = 3;
	public static final int BUTTON_NO = 4;


	protected int DialogType = 0;
	protected boolean result = false;
	protected String userName;
	protected String password;
	protected String strDialogTitle;
	protected boolean bCheckValue = false;
	protected String strDialogText;
	protected int iResult = 0;

	/**
	 * Called in prompt dialog listener to indicate that the
	 * native Prompt dialog should not be displayed
	 */
	public void blockPromptDialog() {
			result = true;
		if (iResult == 0)
			iResult = 1;
	}

	public boolean getBlockPromptDialog() {
		return result;
	}	

	/**
	 * Standard Constructor, where <code>type</code> indicates the type of dialog to be displayed
	 */
	public PromptEvent(Object source, int type) {
		
		super(source);
		DialogType = type;
		
	}
	public PromptEvent(Object source, int type, String dialogtitle, String dialogtext)
	{					
		this(source, type);	
		strDialogTitle = dialogtitle;
		strDialogText = dialogtext;
	}
	
	/**
	 * Retrieve the dialog type (one of the dialog type values above)
	 */
	public int getDialogType() {
		return DialogType;
	}

	public void setDialogType(int type) {
		DialogType = type;
	}
	
	/**
	 * Retrieve the password used to display authentication dialogs
	 */
	public String getPassword()
	{
		return password;
	}

	/**
	 * Retrieve the username used to display authentication dialogs
	 */
	public String getUserName()
	{
		return userName;
	}

	/**
	 * Set the password used to display authentication dialogs
	 */
	public void setPassword(String Password)
	{
		password = Password;
	}

	/**
	 * Set the username used to display authentication dialogs
	 */
	public void setUserName(String User)
	{
		userName = User;
	}

	/**
	 * Returns the text in the Title Bar of the Dialog Window
	 */
	public String getDialogTitle()
	{
		return strDialogTitle;
	}


	/**
	 * For Prompt/Confirm Dialogs, returns the prompt text; for type
	 * AllowUnknownFileType the text is prefixed
	 */
	public String getDialogText()
	{
		if (DialogType == AllowUnknownFileType)
			return xorDecode("") + strDialogText;
		else
			return strDialogText;
	}

	/**
	 * Returns true if the check is set for appropriate types of Dialogs (Alerts and Prompts)
	 */
	public boolean getCheckValue()
	{
		return bCheckValue;

	}
	
	/**
	 * Sets the value of the check.
	 */
	public void setCheckValue(boolean check)
	{
		bCheckValue = check;
	}

	/**
	 * Sets the button result for prompt/confirm dialogs (Yes, No, OK, Cancel, etc)
	 */
	public void setButtonResult(int result)
	{
		iResult = result;
	}

	/**
	 * Retrieves the button result that was set for prompt/confirm dialogs (Yes, No, OK, Cancel, etc.)
	 */
	public int getButtonResult()
	{
		return iResult;
	}

	/**
	 * If the dialog type is an unknown file type, returns the dialog text (the
	 * file URL), otherwise null
	 */
	public String getFileURL()
	{
		if (DialogType == AllowUnknownFileType)
			return strDialogText;
		else return null;
	}
	
	// decodes the XOR-encoded string literals
	private static String xorDecode(String str)
	{
		char[] chars = str.toCharArray();
		int key = 1;
		for(int i=0,n=chars.length; i<n; i++)
		{
			switch (i % 5)
			{
				case 0:
					key = 33;
					break;
				case 1:
					key = 79;
					break;
				case 2:
					key = 23;
					break;
				case 3:
					key = 26;
					break;
				case 4:
					key = 49;
					break;
			}
			chars[i] ^= key;
		}
		return new String(chars);
	}


}
