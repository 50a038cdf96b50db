/*
 * Pairs a push-message list view with a presenter that loads one page of messages by device token,
 * user id, page size and page number.
 */
package com.misaza.app.my;

import com.misaza.app.OnActionListener;
import com.misaza.app.ResultCallback;
import com.misaza.app.data.response.PushMessageListResponse;

public interface PushMessageContract {
    interface View2 extends ResultCallback<Presenter> {

        void showPushMessages(PushMessageListResponse pushMessageResponse);

        void showLoadError();

        void setLoadingIndicator(boolean active);

        void showToast(String message);
    }

    interface Presenter extends OnActionListener {

        void loadPushMessages(String umengDeviceToken, String userId, int pageSize, int pageNo);

    }
}
