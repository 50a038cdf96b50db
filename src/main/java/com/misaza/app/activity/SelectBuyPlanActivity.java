/*
 * Shows the buy plans passed in through the intent and returns the tapped plan to the caller with
 * RESULT_OK under EXTRA_SELECTED_PLAN_KEY. The back arrow closes the screen without setting a
 * result.
 */
package com.misaza.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.adapter.SelectBuyPlanAdapter;
import com.misaza.app.entity.ServerConstConfig;

import java.util.ArrayList;

public class SelectBuyPlanActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	public static final String EXTRA_PLANS_KEY = "extra_plans";
	public static final String EXTRA_SELECTED_PLAN_KEY = "extra_selected_plan";
	private ImageView backView;
	private TextView titleView;
	private ListView planList;
	private ArrayList<ServerConstConfig> plans;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.select_plan_layout);
		// Plans must be loaded before setViews, because the adapter is built from them.
		loadPlans();
		getViews();
		setViews();
		setListeners();
	}


	private void loadPlans() {
		// The caller must pass an ArrayList of ServerConstConfig under EXTRA_PLANS_KEY; the cast
		// is unchecked.
		plans = (ArrayList<ServerConstConfig>) getIntent().getSerializableExtra(EXTRA_PLANS_KEY);
	}



	@Override
	public void getViews() {
		backView = (ImageView) findViewById(R.id.back_iv);
		titleView = (TextView) findViewById(R.id.title_tv);
		planList = (ListView) findViewById(R.id.plan_list);
	}

	@Override
	public void setListeners() {
		backView.setOnClickListener(this);
		planList.setOnItemClickListener(this);
	}

	@Override
	public void setViews() {
		titleView.setText(R.string.buy_plan);
		SelectBuyPlanAdapter adapter = new SelectBuyPlanAdapter(this, plans);
		planList.setAdapter(adapter);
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
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The list has no header, so position maps straight onto plans.
		ServerConstConfig plan = plans.get(position);
		Intent intent = new Intent();
		intent.putExtra(EXTRA_SELECTED_PLAN_KEY, plan);
		setResult(RESULT_OK, intent);
		finish();
	}
}
