/*
 * Pairs the brand screen's view and presenter: the view receives brand, brand-car and model
 * responses and loading-state changes, while the presenter exposes three loaders plus the onAction
 * call that BrandPresenter uses to dispose its requests.
 */
package com.misaza.app.choose;

import com.misaza.app.OnActionListener;
import com.misaza.app.ResultCallback;
import com.misaza.app.data.response.BrandCarListResponse;
import com.misaza.app.data.response.CarBrandResponse;
import com.misaza.app.data.response.CarModelListResponse;

public interface BrandContract
{
    interface View2 extends ResultCallback<Presenter>
    {
        void showBrandCars(BrandCarListResponse response);
        void showBrands(CarBrandResponse brandResponse);
        void showModels(CarModelListResponse modelListResponse);

        void setLoadingIndicator(boolean active);
    }

    interface Presenter extends OnActionListener
    {
        void loadBrandCars(int cityId, int brandId);
        void loadBrands(int cityId);
        void loadModels(int carStyleId);
    }
}
