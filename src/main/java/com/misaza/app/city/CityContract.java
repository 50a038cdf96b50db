/*
 * Defines how the city-selection screen and its presenter talk to each other. The presenter loads
 * open cities, resolves a city from coordinates, and caches or restores the city list. It reports
 * back through the view's loading, city-list and located-city callbacks.
 */
package com.misaza.app.city;

import com.misaza.app.OnActionListener;
import com.misaza.app.ResultCallback;
import com.misaza.app.data.entity.CityEntity;
import com.misaza.app.data.entity.OpenCityEntity;

import java.io.Serializable;
import java.util.List;
import java.util.TreeMap;

public interface CityContract {

    /**
     * The view receives its presenter through onResult2 from ResultCallback.
     */
    interface CityView extends ResultCallback<CityPresenter> {

        void setLoadingIndicator(boolean loading);

        void showOpenCities(TreeMap<String, List<OpenCityEntity>> cities);

        void onCityLocated(CityEntity cityEntity);
    }

    interface CityPresenter extends OnActionListener {
        void loadOpenCities(int type);

        void loadCityByLocation(String longitude, String latitude);

        void cacheCities(Serializable serializable);

        void loadCachedCities();
    }

}
