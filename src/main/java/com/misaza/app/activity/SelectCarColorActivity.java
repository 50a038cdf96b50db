/*
 * Lets the user pick a car colour for a model. It reads the car list, current car index, model id
 * and previously chosen colour from the intent, then requests the model's colours. On success, the
 * colour matching the earlier choice is flagged and the list is shown; an empty or non-list result
 * shows the empty state. A tap is rejected when another car of the same model in the passed list
 * already has that colour. Otherwise only the tapped colour is flagged, and the whole colour list
 * is returned on the launching intent under EXTRA_SELECTED_COLOR.
 */
package com.misaza.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.misaza.api.utils.ShowMessage;
import com.misaza.app.R;
import com.misaza.app.adapter.SelectCarColorAdapter;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.CarColor;
import com.misaza.app.entity.CarInfoForDemand;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;

public class SelectCarColorActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener, ApiRequestListener, ProgressBarView.ProgressBarViewClickListener {
	public static final String EXTRA_CAR_LIST = "extra_car_list";
	public static final String EXTRA_CURRENT_INDEX = "extra_current_index";
	public static final String EXTRA_SELECTED_COLOR = "extra_selected_color";
	public static final String EXTRA_MODEL_ID = "extra_model_id";
	private ImageView backView;
	private TextView titleView;
	private ListView colorList;
	private SelectCarColorAdapter adapter;
	private ArrayList<CarColor> colors;
	private ArrayList<CarInfoForDemand> cars;
	private int currentIndex;
	private int modelId;
	private String selectedColor;
	private Intent intent;
	private ProgressBarView progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_car_color_layout);
		getViews();
		setViews();
		setListeners();
		// readIntent runs last because loadColors needs the progress bar that getViews finds.
		readIntent();
	}

	private void readIntent() {
		intent = getIntent();
		cars = (ArrayList<CarInfoForDemand>) intent.getSerializableExtra(EXTRA_CAR_LIST);
		// Both values default to -1 when the caller leaves them out.
		currentIndex = intent.getIntExtra(EXTRA_CURRENT_INDEX, -1);
		modelId = intent.getIntExtra(EXTRA_MODEL_ID, -1);
		selectedColor = intent.getStringExtra(EXTRA_SELECTED_COLOR);
		loadColors();
	}

	private void loadColors() {
		progressBar.showLoading();
		AppApi.getCarColors(this, this, modelId);
	}

	@Override
	public void getViews() {
		backView = (ImageView) findViewById(R.id.back_iv);
		titleView = (TextView) findViewById(R.id.title_tv);
		colorList = (ListView) findViewById(R.id.color_list);
		progressBar = (ProgressBarView) findViewById(R.id.progress_bar);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_iv:
			finish();
			break;

		default:
			break;
		}
	}

	@Override
	public void setListeners() {
		backView.setOnClickListener(this);
		progressBar.setProgressBarViewClickListener(this);
		colorList.setOnItemClickListener(this);
	}

	@Override
	public void setViews() {
		titleView.setText(R.string.choose_color);
	}

	private void returnResult() {
		// The launching intent is reused, so its incoming extras go back too, with
		// EXTRA_SELECTED_COLOR now holding the colour list.
		intent.putExtra(EXTRA_SELECTED_COLOR, colors);
		setResult(RESULT_OK, intent);
		finish();
	}

	public void onReload() {
		loadColors();
	}

	@Override
	public void onRetryClick() {
		loadColors();
	}

	@Override
	public void onRequestSuccess(AppApi.Action action, Object result) {
		if (result instanceof ArrayList<?>) {
			colors = (ArrayList<CarColor>) result;
			if (colors != null && colors.size() > 0) {
				progressBar.hideLoading();
				for (CarColor color : colors) {
					// Only an exact match on the colour string is flagged; a missing earlier
					// choice flags none.
					if (!TextUtils.isEmpty(selectedColor) && selectedColor.equals(color.getColor())) {
						color.setSelected(true);
					}
				}
				adapter = new SelectCarColorAdapter(this, colors);
				colorList.setAdapter(adapter);
			} else {
				progressBar.showEmpty();
			}

		} else {
			progressBar.showEmpty();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Example: cars hold [model 5 red, model 5 with no colour] and currentIndex is 1; tapping
		// red finds car 0 and shows the warning instead of returning.
		if (isColorTaken(colors.get(position).getColor())) {
			ShowMessage.show(this, "已有相同车款和颜色，请更换!");
		} else {
			// Exactly one colour ends up selected: the tapped one.
			for (int i = 0; i < colors.size(); i++) {
				if (position == i) {
					colors.get(i).setSelected(true);
				} else {
					colors.get(i).setSelected(false);
				}
			}

			returnResult();
		}
	}

	public boolean isColorTaken(String currentColor) {
		if (cars != null) {
			for (int i = 0; i < cars.size(); i++) {
				// Whenever cars is non-null, cars.get(currentIndex) needs currentIndex to be a
				// valid index, so the -1 default would throw here. The current car itself is
				// skipped, and so are cars with an empty colour.
				if (i != currentIndex && (cars.get(i).getModelId() == cars.get(currentIndex).getModelId())
						&& !TextUtils.isEmpty(cars.get(i).getColor()) && cars.get(i).getColor().equals(currentColor)) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void onRequestError(AppApi.Action action, Object result) {
		// The error state is shown first; the toast then uses the server's message when present
		// and otherwise a fixed failure text.
		progressBar.showError();
		if (result instanceof ResponseErrorMessage) {
			ResponseErrorMessage error = (ResponseErrorMessage) result;
			if (!TextUtils.isEmpty(error.getMessage())) {
				ShowMessage.show(SelectCarColorActivity.this, error.getMessage());
			} else {
				ShowMessage.show(SelectCarColorActivity.this, "获取颜色列表失败");
			}

		} else {
			ShowMessage.show(SelectCarColorActivity.this, "获取颜色列表失败");
		}
	}

	@Override
	public void onRequestStart(AppApi.Action action) {
		progressBar.showLoading();
	}


	/**
	 * Tapping the empty state does nothing. Reloading only happens through onRetryClick.
	 */
	@Override
	public void onEmptyRetryClick() {
		
	}

}
