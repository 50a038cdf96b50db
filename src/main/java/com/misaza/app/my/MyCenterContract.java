/*
 * Pairs the personal-center view, which shows tickets, brands, brand cars, auto shows and sign-up
 * results, with a presenter that fetches them and submits a sign-up; the view receives its
 * presenter through onResult2.
 */
package com.misaza.app.my;

import com.misaza.app.OnActionListener;
import com.misaza.app.ResultCallback;
import com.misaza.app.data.response.AutoShowListResponse;
import com.misaza.app.data.response.BrandCarListResponse;
import com.misaza.app.data.response.CarBrandResponse;
import com.misaza.app.data.response.SignUpResponse;
import com.misaza.app.data.response.TicketListResponse;

public interface MyCenterContract {
    interface View2 extends ResultCallback<Presenter> {

        void showTickets(TicketListResponse ticketListResponse);

        void showBrandCars(BrandCarListResponse brandCarListResponse);

        void showCarBrands(CarBrandResponse carBrandResponse);

        void showLoadError();

        void showSignUpResult(SignUpResponse signUpResponse);

        void showAutoShows(AutoShowListResponse autoShowListResponse);

        void setLoadingIndicator(boolean active);

        void showToast(String message);
    }

    interface Presenter extends OnActionListener {

        void loadTickets(String phone);

        void loadBrandCars(int cityId, int brandId);

        void loadCarBrands(int cityId);

        /**
         * autoShowId is a String while the other ids are ints; the presenter passes all six values
         * on to the sign-up request in the same order.
         */
        void signUp(int brandId, int styleId, String phone, String autoShowId, int cityId, int type);

        void loadAutoShows(int cityId);
    }
}
