/*
 * Pairs the car-style view and presenter: the presenter loads styles from a query map, and the
 * view shows the resulting list and its loading state.
 */
package com.misaza.app.choose;

import com.misaza.app.OnActionListener;
import com.misaza.app.ResultCallback;
import com.misaza.app.data.response.CarStyleListResponse;

import java.util.Map;

public interface StyleContract
{
    interface View2 extends ResultCallback<Presenter>
    {
        void showCarStyles(CarStyleListResponse response);

        void setLoadingIndicator(boolean active);
    }

    interface Presenter extends OnActionListener
    {
        void loadCarStyles(Map<String, Object> queryMap);
    }
}
