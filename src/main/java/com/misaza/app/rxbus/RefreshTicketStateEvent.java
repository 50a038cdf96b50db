package com.misaza.app.rxbus;

import java.io.Serializable;

/**
 * Posted once a ticket claim has been answered; isSuccess tells whether it succeeded.
 */
public class RefreshTicketStateEvent implements Serializable {
    public boolean isSuccess;

    public RefreshTicketStateEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
