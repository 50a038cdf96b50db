/*
 * Declares the style list screen: the presenter loads styles from a parameter map, and the view
 * shows the list, toasts and a loading indicator.
 */
package com.misaza.app.search;

import com.misaza.app.OnActionListener;
import com.misaza.app.ResultCallback;
import com.misaza.app.data.response.CarStyleListResponse;

import java.util.Map;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface StyleListContract {

    interface View2 extends ResultCallback<Presenter> {

        void showToast(String msg);

        void setLoadingIndicator(boolean active);

        void showStyleList(CarStyleListResponse data);
    }

    interface Presenter extends OnActionListener {

        void loadStyleList(Map<String, Object> parameters);
    }
}
