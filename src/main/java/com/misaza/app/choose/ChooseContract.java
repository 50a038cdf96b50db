/*
 * Defines the choose screen's view and presenter pair. The view receives car lists, brands,
 * popular models and brands, header data, search history, result counts and filter conditions,
 * plus an error signal and loading state. ChoosePresenter registers itself through the view's
 * onResult2 and feeds each show method from a matching load call. Besides loading, the presenter
 * saves a picked popular model to the local search history, and the view learns of this through
 * onSearchHistorySaved.
 */
package com.misaza.app.choose;

import com.misaza.app.OnActionListener;
import com.misaza.app.ResultCallback;
import com.misaza.app.data.entity.PopCarModelEntity;
import com.misaza.app.data.response.BrandCarListResponse;
import com.misaza.app.data.response.CarBrandResponse;
import com.misaza.app.data.response.CarStyleSearchResultCountResponse;
import com.misaza.app.data.response.ConditionResponse;
import com.misaza.app.data.response.PopCarModelListResponse;
import com.misaza.app.data.response.PopularBrandResponse;
import com.misaza.app.db.model.ScanRecord;
import com.misaza.datalibrary.data.reponse.AbsResponse;
import com.misaza.datalibrary.data.reponse.ChooseHeaderResponse;

import java.util.List;
import java.util.Map;

public interface ChooseContract
{
    interface View2 extends ResultCallback<Presenter>
    {
        void showBrandCarList(BrandCarListResponse response);

        void showError();
        void showCarBrands(CarBrandResponse carBrandResponse);
        void showPopCarModels(PopCarModelListResponse modelListResponse);

        void showHeader(AbsResponse<ChooseHeaderResponse> headerResponse);

        void showPopularBrands(PopularBrandResponse brandResponse);

        void showSearchHistory(List<ScanRecord> records);

        void showSearchResultCount(CarStyleSearchResultCountResponse countResponse);

        void showConditions(ConditionResponse conditionResponse);

        void onSearchHistorySaved();

        void setLoadingIndicator(boolean active);
    }

    interface Presenter extends OnActionListener
    {
        void loadBrandCarList(int cityId, String brandKey);

        void loadConditions();

        void loadCarBrands();
        void loadPopCarModels(int cityId, int count);

        void saveSearchHistory(PopCarModelEntity modelEntity);

        /**
         * cityId is passed unchanged to the popular brands request.
         */
        void loadPopularBrands(int cityId);

        /**
         * The query map is passed as given to the result-count request, and the count comes back
         * through showSearchResultCount.
         */
        void loadSearchResultCount(Map<String, Object> queryMap);

        void loadSearchHistory();

        void loadHeaderInfo(int cityId);
    }
}
