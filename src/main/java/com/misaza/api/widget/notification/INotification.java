/*
 * Contract for notifications that post themselves when show is called.
 */
package com.misaza.api.widget.notification;

/**
 * 
 * @desc 通知显示接口
 * 
 */
public interface INotification {

	void show();

}
