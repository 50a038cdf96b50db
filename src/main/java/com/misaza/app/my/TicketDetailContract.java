/*
 * Pairs a ticket-detail view, which shows one ticket and toasts, with a presenter that loads a
 * ticket by id.
 */
package com.misaza.app.my;

import com.misaza.app.OnActionListener;
import com.misaza.app.ResultCallback;
import com.misaza.app.data.response.TicketDetailResponse;

public interface TicketDetailContract {
    interface View2 extends ResultCallback<Presenter> {

        void showTicketDetail(TicketDetailResponse ticketDetailResponse);

        void setLoadingIndicator(boolean active);

        void showToast(String message);
    }

    interface Presenter extends OnActionListener {

        void loadTicketDetail(int ticketId);

    }
}
