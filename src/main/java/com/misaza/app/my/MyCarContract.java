/*
 * Pairs a view that shows a user's car list, load errors, toasts and removal results with a
 * presenter that loads or removes cars; the view receives its presenter through onResult2.
 */
package com.misaza.app.my;

import com.misaza.app.OnActionListener;
import com.misaza.app.ResultCallback;
import com.misaza.app.data.response.BaseResponse;
import com.misaza.app.data.response.MyCarListResponse;

public interface MyCarContract {
    interface View2 extends ResultCallback<Presenter> {

        void showMyCars(MyCarListResponse myCarListResponse);

        void showLoadError();

        void setLoadingIndicator(boolean active);

        void showToast(String message);

        void showRemoveResult(BaseResponse baseResponse);
    }

    interface Presenter extends OnActionListener {

        void loadMyCars(String phone,String token);

        void removeMyCar(int carId);
    }
}
