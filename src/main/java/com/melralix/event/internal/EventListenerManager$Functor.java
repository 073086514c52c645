package com.melralix.event.internal;

import java.util.EventListener;
import java.util.EventObject;

/**
 * 处理向接收类传送事件的Functor接口
 */
public interface EventListenerManager$Functor
{
	/**
	 * 将观察类中发生的事情向接收类传递
	 * 
	 * @param l 通知相应的接收类
	 * @param e 通知接收类产生的事件
	 */
	public void propogate(EventListener l, EventObject e);
}
