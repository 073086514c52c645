package com.melralix.event;

import java.util.EventListener;

/**
 * 消息回调工作参数接口
 */
public interface PromptListener extends EventListener 
{
	/**
	 * 提示框消息工作，回调该函数
	 * @param event 	提示框响应事件
	 */
	public void onPromptDialog(PromptEvent event);
}
