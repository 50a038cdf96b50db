/*
 * Declares the search screen's view and presenter. The presenter loads a model configuration and a
 * deal price from the network and saves or counts history records locally. The view receives each
 * result, an error signal, a loading toggle and toasts.
 */
package com.misaza.app.search;

import com.misaza.app.OnActionListener;
import com.misaza.app.ResultCallback;
import com.misaza.app.data.response.CarModelConfigurationResponse;
import com.misaza.app.db.model.CompareCarModelRecord;
import com.misaza.datalibrary.data.reponse.AbsResponse;
import com.misaza.datalibrary.data.reponse.DealPriceResponse;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface SearchContract {

    interface View2 extends ResultCallback<Presenter> {

        void setLoadingIndicator(boolean active);

        void showToast(String text);

        void showError();

        void showModelConfiguration(CarModelConfigurationResponse response);

        void showDealPrice(AbsResponse<DealPriceResponse> response);

        /**
         * This receives the Long that the local insert emits for a saved history record.
         */
        void onHistorySaved(Long id);

        /**
         * This receives the Long that the presenter's clearHistory query emits.
         */
        void onHistoryCleared(Long id);
    }

    interface Presenter extends OnActionListener {

        void loadModelConfiguration(int modelId);

        void loadDealPrice(int cityId, int modelId);

        void saveHistory(CompareCarModelRecord record);

        void clearHistory();

    }
}
