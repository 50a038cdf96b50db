/*
 * Lists WithdrawOrderEntity rows, each showing style name, model name and color, plus a checked or
 * unchecked mark from the entity's selected flag. The entity list is held by reference and
 * replaced wholesale by setEntities, which refreshes the view. Rows are recycled through a holder
 * kept in the view tag.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.entity.WithdrawOrderEntity;

import java.util.ArrayList;

/**
 * 当前在提订单的adapter
 *
 * 
 */
public class ConnectedListAdapter extends BaseAdapter {
	private ArrayList<WithdrawOrderEntity> entities = null;
	private Context context = null;
	
	/**
	 * 构造函数
	 */
	public ConnectedListAdapter(Context context) {
		// This constructor leaves the list null, so the adapter shows no rows until setEntities is
		// called.
		this.context = context;
	}
	
	/**
	 * 构造函数
	 */
	public ConnectedListAdapter(Context context, ArrayList<WithdrawOrderEntity> entities) {
		this.context = context;
		this.entities = entities;
	}
	/**
	 * 设置有提订单车辆列表的数据
	 * @param entities
	 */
	public void setEntities(ArrayList<WithdrawOrderEntity> entities) {
		this.entities = entities;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return this.entities == null ? 0 : this.entities.size();
	}

	@Override
	public Object getItem(int position) {
		// Reached only for positions below getCount, which is zero while the list is null.
		return this.entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ConnectedViewHolder holder = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.choose_car_config_item, null);
			holder = new ConnectedViewHolder(this);
			holder.styleNameText = (TextView) convertView.findViewById(R.id.style_name_tv);
			holder.modelNameText = (TextView) convertView.findViewById(R.id.model_price_tv);
			holder.colorText = (TextView) convertView.findViewById(R.id.color_tv);
			holder.selectImage = (ImageView) convertView.findViewById(R.id.select_image);
			convertView.setTag(holder);
		}else {
			holder = (ConnectedViewHolder)convertView.getTag();
		}
		// Each text is set on every bind from the entity at this position, so recycled rows show
		// current data.
		WithdrawOrderEntity entity = this.entities.get(position);
		holder.styleNameText.setText(entity.getStyleName());
		holder.modelNameText.setText(entity.getModelName());
		holder.colorText.setText(entity.getCarColor());
		// Both branches set the background because rows are recycled, and a reused row must drop
		// the mark of the entity it showed before.
		if (entity.isSelected()) {
			holder.selectImage.setBackgroundResource(R.drawable.check_icon);
		} else {
			holder.selectImage.setBackgroundResource(R.drawable.uncheck_icon);
		}
		return convertView;
	}

	static class ConnectedViewHolder {
		TextView styleNameText;
		TextView modelNameText;
		TextView colorText;
		ImageView selectImage;

		ConnectedViewHolder(ConnectedListAdapter adapter) {
		}
	}
}
