package com.misaza.app.rxbus;

import java.io.Serializable;

/**
 * Posted once a ticket has been taken; isSuccess tells the auto show screens to reload the user's
 * ticket state.
 */
public class RefreshTicketStateEvent implements Serializable {
    public boolean isSuccess;

    public RefreshTicketStateEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
