/*
 * Declares the two sides of the car-service screen. ServiceView lists the requests the presenter
 * accepts: car catalog lookups, and adding, updating or removing the user's car.
 * ServicePresenterContract lists the callbacks that receive the results and the loading state.
 * ServicePresenter implements ServiceView and calls a ServicePresenterContract.
 */
package com.misaza.app.service;

import com.misaza.app.OnActionListener;
import com.misaza.app.ResultCallback;
import com.misaza.app.data.response.BaseResponse;
import com.misaza.app.data.response.BrandCarListResponse;
import com.misaza.app.data.response.CarBrandResponse;
import com.misaza.app.data.response.CarModelListResponse;

/**
 * @Title: ServiceContract
 */

public interface ServiceContract {

    /**
     * Through ResultCallback, an implementation of this receives the ServiceView it should call
     * for requests.
     */
    interface ServicePresenterContract extends ResultCallback<ServiceView> {
        void showCarModels(CarModelListResponse response);

        void showResult(BaseResponse response);

        void showBrandCars(BrandCarListResponse response);

        void showCarBrands(CarBrandResponse response);

        void setLoadingIndicator(boolean active);
    }

    interface ServiceView extends OnActionListener {
        void loadCarModels(int styleId);

        void removeMyCar(int actionFlag, int carRecordId, String phone, String token);

        /**
         * ServicePresenter sends carModelYearId as carStyleId and carTypeId as carModelId.
         */
        void addMyCar(int actionFlag, String phone, String token, int carModelYearId, int carTypeId, String driverDistance, String buyDate);

        void loadBrandCars(int cityId, int brandId);

        void loadCarBrands(int rootBrandId);

        void updateMyCar(int actionFlag, int carRecordId, String phone, String token, int carModelYearId, int carTypeId, String driverDistance, String buyDate);
    }
}
