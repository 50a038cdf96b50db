/*
 * Lets the user tick items from a list passed in the intent, and returns the ticked items plus
 * free text for an "other" entry. initEntities turns allItems into entities and marks those found
 * in checkedItems. The list adapter and this activity share those entity objects, so ticks made
 * through either one end up in the result. The text field is shown only while the last entry,
 * whose content equals the accessory_other string, is ticked. A watcher copies the field's text
 * into otherText. The result is built on back press, reusing the starting intent.
 */
package com.misaza.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.widget.ScrollListView;
import com.misaza.app.R;
import com.misaza.app.adapter.LoadingAccessabyAdapter;
import com.misaza.app.entity.LoadingAssemblyEntity;

import java.util.ArrayList;

public class LoadingAssemblyActivity extends BaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, LoadingAccessabyAdapter.LoadingAccessabyOtherListener {

	public static String EXTRA_ALL_ITEMS = "allItems";
	public static String EXTRA_CHECK_ITEMS = "checkItmes";
	public static String EXTRA_OTHER = "other";

	private ArrayList<String> allItems;
	private ArrayList<String> checkedItems;
	private ArrayList<LoadingAssemblyEntity> entities;

	private LoadingAccessabyAdapter adapter;

	private ScrollListView listView;

	private RelativeLayout otherContainer;
	TextView otherHint;
	private EditText otherEditText;
	private String otherText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_loading_assembly);
		
		// initEntities must run before getViews, which hands the finished entities list to the
		// adapter.
		initEntities();
		getViews();
		setListeners();
		setViews();
	}

	/**
	 * @Description: 为Entity填入属性
	 */
	@SuppressWarnings("unchecked")
	private void initEntities() {
		Intent intent = getIntent();
		allItems = (ArrayList<String>) intent.getSerializableExtra(EXTRA_ALL_ITEMS);
		checkedItems = (ArrayList<String>) intent.getSerializableExtra(EXTRA_CHECK_ITEMS);
		otherText = (String) intent.getSerializableExtra(EXTRA_OTHER);
		
		// With no checked list passed in, every item starts unchecked.
		if (checkedItems == null) {
			checkedItems = new ArrayList<String>();
		}
		
		entities = new ArrayList<LoadingAssemblyEntity>();
		for (String item : allItems) {
			LoadingAssemblyEntity entity = new LoadingAssemblyEntity();
			entity.setContent(item);
			int index = -1;
			// Linear search per item: allItems [A, B, C] with checkedItems [C] leaves A and B
			// unchecked and C checked; repeated items in allItems are each matched on their own.
			for (int i = 0; i < checkedItems.size(); i++) {
				if (item.equals(checkedItems.get(i))) {
					index = i;
					break;
				}
			}
			if (index != -1) {
				entity.setChecked(true);
			} else {
				entity.setChecked(false);
			}
			
			entities.add(entity);
		}
	}

	@Override
	public void getViews() {
		initTitleView();

		adapter = new LoadingAccessabyAdapter(mContext, entities);

		listView = (ScrollListView) findViewById(R.id.accessory_listview);

		otherContainer = (RelativeLayout) findViewById(R.id.create_release_other_container);
		otherHint = (TextView) findViewById(R.id.create_release_other_hint);
		otherEditText = (EditText) findViewById(R.id.create_release_other);
	}

	@Override
	public void onBackPressed() {
		// The starting intent is reused, so the result also carries the extras it came with, with
		// these two keys overwritten.
		Intent intent = getIntent();
		// Collected in list order, so the returned order follows allItems, not the order of the
		// incoming checked list.
		ArrayList<String> checkList = new ArrayList<String>();
		for (LoadingAssemblyEntity entity : entities) {
			if (entity.isChecked()) {
				checkList.add(entity.getContent());
			}
		}
		intent.putExtra(EXTRA_CHECK_ITEMS, checkList);
		
		LoadingAssemblyEntity entity = entities.get(entities.size() - 1);
		// Text is kept only when the last entry is the ticked other entry. Otherwise clearing the
		// field also fires the watcher, so otherText is already empty before it is read back
		// below.
		if (entity.isChecked() && getString(R.string.accessory_other).equals(entity.getContent())) {
			
		} else {
			otherEditText.setText("");
		}
		
		otherText = otherEditText.getText().toString();
		intent.putExtra(EXTRA_OTHER, otherText);
		
		setResult(RESULT_OK, intent);
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.head_left_imgv:
			onBackPressed();
			break;

		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {
		LoadingAssemblyEntity entity = (LoadingAssemblyEntity) adapterView
				.getItemAtPosition(position);
		// Toggles the shared entity, then refreshes the adapter so the row redraws with its new
		// state.
		entity.setChecked(!entity.isChecked());
		adapter.notifyDataSetChanged();
		
		updateOtherVisibility(position, entity);
	}
	
	/**
	 * @Description: 更新其他输入框可见性
	 * @param position
	 * @param entity
	 */
	private void updateOtherVisibility(int position, LoadingAssemblyEntity entity) {
		// Only the last row counts, and only when its content is the other string; clicks on any
		// other row leave the field's visibility unchanged.
		if (position == entities.size() - 1 && getString(R.string.accessory_other).equals(entity.getContent())) {
			if (entity.isChecked()) {
				otherContainer.setVisibility(View.VISIBLE);
			} else {
				otherContainer.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void setListeners() {
		backIV.setOnClickListener(this);
		listView.setOnItemClickListener(this);
		
		// 选择了其他，显示下面的输入框
		adapter.setOtherListener(this);
		
		// Attached before setViews fills the field, so that first setText already runs the watcher
		// and turns a null otherText into an empty string.
		otherEditText.addTextChangedListener(new OtherTextWatcher(this));
	}

	@Override
	public void setViews() {
		titleTV.setText(R.string.title_loading_assembly);

		listView.setAdapter(adapter);
		
		otherEditText.setText(TextUtils.isEmpty(otherText) ? "" : otherText);
	}

	@Override
	public void onItemChecked(int position, LoadingAssemblyEntity entity) {
		updateOtherVisibility(position, entity);
	}

	/** Keeps the typed "other" text as the user writes it. */
	static class OtherTextWatcher implements TextWatcher {
		private final LoadingAssemblyActivity activity;

		OtherTextWatcher(LoadingAssemblyActivity activity) {
			this.activity = activity;
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			// Runs on every change, including setText calls from code, so after setViews otherText
			// matches the field.
			activity.otherText = s.toString();
		}
	}
}
