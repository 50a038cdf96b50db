/*
 * Event with one eventType string that stays null until assigned, since no constructor sets it.
 */
package com.misaza.app.rxbus;

import java.io.Serializable;

public class UpdateUserInfoEvent implements Serializable {
    public String eventType;
}
