/*
 * Shows a list of RedEntity rows, each with price, title, description, status text and a validity
 * line, styled by the entity's numeric red status. setEntities replaces the list and
 * appendEntities adds to the current one, and both redraw the list. getView reuses rows through a
 * holder in each view's tag. It picks the backgrounds, the validity wording and an icon's
 * visibility from the status code. Empty or null text fields show as empty strings.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.utils.DateStyle;
import com.misaza.api.utils.DateUtil;
import com.misaza.app.R;
import com.misaza.app.entity.RedEntity;

import java.util.ArrayList;
import java.util.List;

public class RebaoListAdapter extends BaseAdapter {

	
	/**
	 * Held by reference, so appendEntities adds into the very list the caller passed in.
	 */
	private List<RedEntity> entities = new ArrayList<RedEntity>();
	Context context;
	
    public RebaoListAdapter(Context context, List<RedEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    public void setEntities(List<RedEntity> list) {
        this.entities = list;
        this.notifyDataSetChanged();
    }
    
    public void appendEntities(List<RedEntity> list) {
    	this.entities.addAll(list);
    	this.notifyDataSetChanged();
    }
    
    
	@Override
	public int getCount() {
		// A null list and an empty list both give 0 rows.
		if(entities == null || entities.size() <= 0) {
			return 0;
		}
		return entities.size();
	}

	@Override
	public Object getItem(int position) {
		if(entities == null || entities.size() <= 0) {
			return null;
		}
		return entities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RebaoViewHolder holder = null;
		if(convertView == null) {
			holder = new RebaoViewHolder();
			convertView = View.inflate(context, R.layout.adapter_rebao_normal_row, null);
			holder.priceText = (TextView) convertView.findViewById(R.id.price_text);
			holder.titleText = (TextView) convertView.findViewById(R.id.id_rebao_title);
			holder.descText = (TextView) convertView.findViewById(R.id.desc_text);
			holder.validityText = (TextView) convertView.findViewById(R.id.validity_time_text);
			holder.statusText = (TextView) convertView.findViewById(R.id.rebao_gray_text);
			holder.iconImage = (ImageView) convertView.findViewById(R.id.id_rebao_icon1);
			holder.bgImage = (ImageView) convertView.findViewById(R.id.normal_box_image);
			holder.container = (RelativeLayout) convertView.findViewById(R.id.id_box_container);
			convertView.setTag(holder);
		} else {
			holder = (RebaoViewHolder) convertView.getTag();
		}
		
		RedEntity entity = entities.get(position);
		
		String title = TextUtils.isEmpty(entity.getTitle()) ? "" : entity.getTitle();
		String price =  TextUtils.isEmpty(entity.getPrice() )? "" : entity.getPrice();
		String descString =  TextUtils.isEmpty(entity.getDes() )? "" : entity.getDes();
		String rebaoStatus = TextUtils.isEmpty(entity.getRedStatusStr()) ? ""  :entity.getRedStatusStr();
		// Both dates use DateStyle.YYYY_MM_DD_USA. The start date appears only in the status 3
		// wording.
		String useStartTime = DateUtil.formatDate(entity.getStartTime(), DateStyle.YYYY_MM_DD_USA);
		String useEndTime = DateUtil.formatDate(entity.getEndTime(), DateStyle.YYYY_MM_DD_USA);
		// Worked out for every row but shown only for status 1. A remaining value of 0 or below
		// gives the timed-out text instead of a formatted time.
		String last = entity.getLast() <= 0 ? "已超时":("剩余时间：" + DateUtil.formatTime(entity.getLast()));
		
		holder.priceText.setText(price);
		holder.titleText.setText(title);
		holder.descText.setText(descString);
		holder.statusText.setText(rebaoStatus);
		// A first value only; the status branches below always overwrite it.
		holder.validityText.setText(useEndTime);
		
		int type = entity.getRedStatus();
		
		// Status 6, 8 and 9 get the grey backgrounds, and every other code gets the coloured ones.
		// Both views are set on every bind, so a recycled row never keeps its old look.
		if (type == 6 || type == 8 || type == 9) {
			holder.bgImage.setBackgroundResource(R.drawable.rebao_grey_bg);
			holder.container.setBackgroundResource(R.drawable.rebao_gray_bg);
		} else {
			holder.bgImage.setBackgroundResource(R.drawable.rebao_bg);
			holder.container.setBackgroundResource(R.drawable.rebao_green_bg);
		}
		
		// Exactly one of three wordings is used. Status 1 shows the remaining time, status 3 shows
		// the start-to-end range joined by " ~ ", and any other code shows the end date alone.
		if (type == 1) {
			holder.validityText.setText(last);
		} else if (type == 3) {
			holder.validityText.setText("有效期:" + useStartTime + " ~ " + useEndTime);
		} else {
			holder.validityText.setText("有效期至：" + useEndTime);
		}
		
		// The icon is visible only for status 4, 5, 7 and 10, and is GONE otherwise.
		if (type == 4 || type == 5 || type == 7 || type == 10) {
			holder.iconImage.setVisibility(View.VISIBLE);
		} else {
			holder.iconImage.setVisibility(View.GONE);
		}
		
		return convertView;
	}

	static class RebaoViewHolder {
		TextView priceText;
		TextView titleText;
		TextView descText;
		TextView validityText;
		TextView statusText;
		ImageView iconImage;
		ImageView bgImage;
		RelativeLayout container;
	}

	
	
}
