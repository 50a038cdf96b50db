/*
 * Declares the car-style detail screen. The presenter fetches style info, related activities and
 * collect data from the network, and it keeps history, favorites and recent-style records locally.
 * The view receives each result through its own callback: network data arrives as response
 * objects, and local database results arrive as a Long id or count or a Boolean favorite flag.
 * Each presenter request is matched by the view method that shows its outcome.
 */
package com.misaza.app.search;

import com.misaza.app.OnActionListener;
import com.misaza.app.ResultCallback;
import com.misaza.app.data.entity.StyleInfo;
import com.misaza.app.data.response.CarCollectQueryResponse;
import com.misaza.app.data.response.CarRelativeActivityListResponse;
import com.misaza.app.data.response.CarStyleInfoResponse;
import com.misaza.app.data.response.CollectResponse;
import com.misaza.app.db.model.CompareCarModelRecord;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface StyleDetailContract {

    interface View2 extends ResultCallback<Presenter> {

        void setLoadingIndicator(boolean active);

        void showStyleInfo(CarStyleInfoResponse data);

        void showRelativeActivities(CarRelativeActivityListResponse data);

        void showCollectQuery(CarCollectQueryResponse data);

        void onCollectSuccess(CollectResponse data);

        void onHistorySaved(Long id);

        void onHistoryCleared(Long count);

        /**
         * This receives the id emitted by the local favorite insert.
         */
        void onFavoriteAdded(Long id);

        /**
         * This receives the Boolean emitted by the local favorite lookup for one style id.
         */
        void showFavoriteState(Boolean collected);
    }

    interface Presenter extends OnActionListener {

        void loadStyleInfo(int modelId, int cityId);

        void collectCar(String phone, String name, int cityId, int modelId, int styleId);

        void deleteFavorite(int styleId);

        void loadCollectQuery(String phone, String name, int styleId);

        void loadRelativeActivities(int modelId, int cityId, int styleId);

        void saveHistory(CompareCarModelRecord searchRecord);

        void clearHistory();

        void addFavorite(StyleInfo styleDetail);

        void checkFavorite(int styleId);

        /**
         * This records the given style as the most recently viewed one and does not report back to
         * the view.
         */
        void updateRecentStyle(int styleId,String styleName);
    }
}
