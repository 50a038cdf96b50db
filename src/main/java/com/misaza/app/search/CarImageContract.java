/*
 * Declares the two sides of the car-image screen: the view displays an image response and toggles
 * a loading indicator, and the presenter loads images for a model id.
 */
package com.misaza.app.search;

import com.misaza.app.OnActionListener;
import com.misaza.app.ResultCallback;
import com.misaza.app.data.response.CarModelImageResponse;

public interface CarImageContract {

	interface View2 extends ResultCallback<Presenter> {
		void showCarImages(CarModelImageResponse data);
		void setLoadingIndicator(boolean active);
	}

	interface Presenter extends OnActionListener {
		void loadCarImages(int modelId);
	}
}
