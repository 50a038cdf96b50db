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
   * Callbacks the presenter receives as each request finishes, each carrying the raw response
   * object.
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
   * Screen actions the view exposes. All ids and the type are passed as ints.
   */
  interface SignUpView extends OnActionListener {

    void showSignUpForm(int autoShowId, int brandId, String autoName, String salePrice, int carSeriesId, int carBrandId);

    void showInstallments(int applyId);

    void showSignUpResult(int carSeriesId, int carBrandId, int type);

    void showSignUpStatus(int autoShowId, int type);

    void showCarSeries(int brandId);
  }
}
