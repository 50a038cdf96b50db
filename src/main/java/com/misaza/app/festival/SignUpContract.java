/*
 * Declares the interfaces for the event sign-up flow. One side receives each loaded response and a
 * loading flag. The other starts requests keyed by city, such as brands, a brand's cars and auto
 * show lists or pages, and submits a sign-up.
 */
package com.misaza.app.festival;

import com.misaza.app.OnActionListener;
import com.misaza.app.ResultCallback;
import com.misaza.app.data.response.AutoShowListResponse;
import com.misaza.app.data.response.BrandCarListResponse;
import com.misaza.app.data.response.CarBrandResponse;
import com.misaza.app.data.response.SignUpResponse;

/**
 * 活动报名相关接口
 */
public interface SignUpContract {

  /**
   * Receives results through one callback per response type. An auto show list can arrive through
   * either the loaded method or the refreshed method.
   */
  interface SignUpPresenter extends ResultCallback<SignUpContract.SignUpView> {
    void setLoadingIndicator(boolean loading);

    void onAutoShowListLoaded(AutoShowListResponse response);

    void onSignUpLoaded(SignUpResponse signUpResponse);

    void onAutoShowListRefreshed(AutoShowListResponse response);

    void onCarBrandLoaded(CarBrandResponse carBrandResponse);

    void onBrandCarListLoaded(BrandCarListResponse brandCarListResponse);
  }

  /**
   * Screen actions the view exposes. The auto show id is passed as a String, the other ids and the
   * type as ints.
   */
  interface SignUpView extends OnActionListener {

    void signUp(int brandId, int styleId, String phone, String autoShowId, int cityId, int type);

    void loadCarBrands(int cityId);

    /**
     * pageNum and pageSize select one page of the given city's auto shows.
     */
    void loadAutoShowPage(int cityId, int pageNum, int pageSize);

    void loadBrandCars(int cityId, int brandId);

    void loadCityAutoShows(int cityId);
  }
}
