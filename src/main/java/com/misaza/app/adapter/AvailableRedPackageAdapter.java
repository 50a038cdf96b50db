/*
 * Shows the user's red packages as cards with a price, title, description, status text and time
 * line. Status codes 6, 8 and 9 draw a gray card and gray stamp; all other codes use the blue
 * style. The time line depends on the code: 1 shows a remaining-time countdown or an expired
 * label, 3 shows the full validity range, and any other code shows only the end date.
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

/**
 * 可使用的红包的列表的适配器
 */
public class AvailableRedPackageAdapter extends BaseAdapter {

	private Context context;
	private List<RedEntity> redPackages = new ArrayList<RedEntity>();

	public AvailableRedPackageAdapter(Context context, List<RedEntity> data) {
		super();
		this.context = context;
		// The given list is kept as-is and may be null, in which case getCount reports zero.
		redPackages = data;
	}

	public void setRedPackages(List<RedEntity> redPackages) {
		this.redPackages = redPackages;
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return redPackages == null || redPackages.size() <= 0 ? 0
				: redPackages.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null for a null or empty list. getView casts and dereferences this value, and it
		// is reached only for positions below getCount, which is zero in that case.
		return redPackages == null || redPackages.size() <= 0 ? null
				: redPackages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RedPackageHolder holder = null;
		if (convertView == null) {
			holder = new RedPackageHolder();
			convertView = View
					.inflate(context, R.layout.item_available_red_package,
							null);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.wsc_price_img);
			holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
			holder.descView = (TextView) convertView
					.findViewById(R.id.wsc_person_img_description);
			holder.statusTimeView = (TextView) convertView
					.findViewById(R.id.wsc_status_time);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.wsc_status_title);
			holder.tagIconView = (ImageView) convertView
					.findViewById(R.id.wsc_tag_icon_image);
			holder.stampView = (ImageView) convertView
					.findViewById(R.id.wsc_stamp_image);
			holder.containerLayout = (RelativeLayout) convertView
					.findViewById(R.id.available_red_img);
			convertView.setTag(holder);
		} else {
			holder = (RedPackageHolder) convertView.getTag();
		}
		RedEntity entity = (RedEntity) getItem(position);
		// Null or empty texts become empty strings.
		String title = TextUtils.isEmpty(entity.getTitle()) ? ""
				: entity.getTitle();
		String price = TextUtils.isEmpty(entity.getPrice()) ? ""
				: entity.getPrice();
		String des = TextUtils.isEmpty(entity.getDes()) ? "" : entity.getDes();
		String redStatusStr = TextUtils.isEmpty(entity.getRedStatusStr()) ? ""
				: entity.getRedStatusStr();
		String startTime = DateUtil.formatDate(entity.getStartTime(),
				DateStyle.YYYY_MM_DD_USA);
		String endTime = DateUtil.formatDate(entity.getEndTime(),
				DateStyle.YYYY_MM_DD_USA);
		// A non-positive remaining value shows the expired label instead of a formatted time. It
		// is computed for every row but used only for status 1.
		String remainText = entity.getLast() <= 0 ? "已超时" : "剩余时间："
				+ DateUtil.formatTime(entity.getLast());
		// The tag icon is hidden on every bind.
		holder.tagIconView.setVisibility(View.GONE);
		holder.priceView.setText(price);
		holder.titleView.setText(title);
		holder.descView.setText(des);
		holder.statusView.setText(redStatusStr);
		int redStatus = entity.getRedStatus();
		// Background and stamp are set on every bind so a recycled row never keeps the previous
		// position's style.
		if (redStatus == 6 || redStatus == 8 || redStatus == 9) {
			holder.stampView.setBackgroundResource(R.drawable.gray_circle);
			holder.containerLayout
					.setBackgroundResource(R.drawable.shap_red_package_gray_bg);
		} else {
			holder.stampView.setBackgroundResource(R.drawable.blue_circle);
			holder.containerLayout
					.setBackgroundResource(R.drawable.shap_red_package_bg);
		}
		if (redStatus == 1) {
			holder.statusTimeView.setText(remainText);
		} else if (redStatus == 3) {
			holder.statusTimeView.setText("有效期:" + startTime + " ~ " + endTime);
		} else {
			holder.statusTimeView.setText("有效期至：" + endTime);
		}
		return convertView;
	}

	static class RedPackageHolder {
		TextView priceView;
		TextView titleView;
		TextView descView;
		TextView statusTimeView;
		TextView statusView;
		ImageView tagIconView;
		ImageView stampView;
		RelativeLayout containerLayout;
	}

}
