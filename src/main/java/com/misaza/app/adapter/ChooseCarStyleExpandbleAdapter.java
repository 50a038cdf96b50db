/*
 * Backs the expandable list on the car model choice page: each group is a CarModelList for one car
 * type and each child is a CarModel in it. Group rows show the type label and a top divider, both
 * hidden for used-car groups. Child rows show the model name, factory price and a new badge. The
 * group list is kept by reference as passed to the constructor.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.entity.CarModel;
import com.misaza.app.entity.CarModelList;

import java.util.ArrayList;

/**
 * 选择车款页面的adapter
 * 
 * 
 */
public class ChooseCarStyleExpandbleAdapter extends BaseExpandableListAdapter {
	/**数据引用*/
	private ArrayList<CarModelList> modelGroups = null;
	
	/**上下文环境*/
	private Context context = null;
	
	/**
	 * 构造函数
	 */
	public ChooseCarStyleExpandbleAdapter(Context context, ArrayList<CarModelList> modelGroups) {
		this.context = context; 
		this.modelGroups = modelGroups;
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Valid only for positions below getChildrenCount; a group whose model list is null
		// reports zero children and is never asked.
		return this.modelGroups.get(groupPosition).getModels().get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.choose_model_item, null);
		}
		TextView name = (TextView)convertView.findViewById(R.id.model_name_tv);
		TextView price = (TextView)convertView.findViewById(R.id.location_tv);
		ImageView isnew = (ImageView)convertView.findViewById(R.id.isnew_icon);
		CarModel model = this.modelGroups.get(groupPosition).getModels().get(childPosition);
		name.setText(model.getModelName());
		price.setText(model.getFactoryPrice());
		// The badge shows only when isNew equals 1; any other number hides it.
		isnew.setVisibility(model.getIsNew() == 1 ? View.VISIBLE : View.GONE);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		ArrayList<CarModel> models = this.modelGroups.get(groupPosition).getModels();
		return models == null ? 0 : models.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Returns the group's car type value, not the CarModelList itself, so callers of getGroup
		// receive the label.
		return this.modelGroups.get(groupPosition).getCarType();
	}

	@Override
	public int getGroupCount() {
		return this.modelGroups == null ? 0 : this.modelGroups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.choose_model_group_item, null);
		}
		TextView carType = (TextView) convertView.findViewById(R.id.car_type_tv);
		View top = convertView.findViewById(R.id.top_line);
		carType.setText(this.modelGroups.get(groupPosition).getCarType());
		// Both branches set visibility because group views are recycled, and a used-car row may be
		// reused for a normal group, or the reverse.
		if (this.modelGroups.get(groupPosition).isUsedCar()) {
			carType.setVisibility(View.GONE);
			top.setVisibility(View.GONE);
		}else {
			carType.setVisibility(View.VISIBLE);
			top.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
