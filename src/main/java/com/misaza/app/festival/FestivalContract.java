/*
 * Declares the two sides of the festival screen. Presenter has one method per request, either a
 * load or the sign-up. View2 has a show method for each response type, plus a loading flag and a
 * toast. Presenter also inherits onAction from OnActionListener, and both presenters here use it
 * to cancel pending requests.
 */
package com.misaza.app.festival;

import com.misaza.app.OnActionListener;
import com.misaza.app.ResultCallback;
import com.misaza.app.data.response.BrandCarListResponse;
import com.misaza.app.data.response.CarBrandResponse;
import com.misaza.app.data.response.QaPromiseResponse;
import com.misaza.app.data.response.ShareResponse;
import com.misaza.app.data.response.SignUpResponse;

public interface FestivalContract {

    interface Presenter extends OnActionListener {

        void loadShareInfo(int activityId);

        /**
         * All identifiers are ints, so swapping brandId, styleId or cityId still compiles. Callers
         * must keep this order.
         */
        void signUp(int brandId, int styleId, String phoneNo, String name, int cityId, int type);

        void loadBrandCarList(int cityId, int brandId);

        void loadCarBrands(int cityId);

        void loadQaPromise();
    }

    interface View2 extends ResultCallback<Presenter> {
        void showShareInfo(ShareResponse response);

        void showQaPromise(QaPromiseResponse response);

        void showBrandCarList(BrandCarListResponse response);

        void showCarBrands(CarBrandResponse response);

        void showSignUpResult(SignUpResponse response);

        /**
         * The presenters in this package only ever pass false here, once a request ends.
         */
        void setLoadingIndicator(boolean loading);

        void showToast(String msg);

    }

}
