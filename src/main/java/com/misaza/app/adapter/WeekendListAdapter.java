/*
 * Lists OrderWeekendEntity cards, binding titles, prices, a countdown, a description, a rating, a
 * flag and an action button from each entry. Rows are inflated with the fragment's activity and
 * recycled through a holder kept in the tag. Each bind attaches a new click listener carrying that
 * order's IDs and URL, which opens either a web page or the sign-up detail screen through the
 * fragment.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.misaza.api.utils.DateUtil;
import com.misaza.app.R;
import com.misaza.app.activity.SignedDetailActivity;
import com.misaza.app.activity.WebViewActivity;
import com.misaza.app.entity.OrderWeekendEntity;
import com.misaza.app.utils.StringFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class WeekendListAdapter extends BaseAdapter {

	Context context;
	/**
	 * The constructor overwrites this initial empty list, so orders is null if the caller passes
	 * null; getCount and getItem check for that.
	 */
	private List<OrderWeekendEntity> orders = new ArrayList<OrderWeekendEntity>();
	Fragment fragment;

	/**
	 * The context is kept for the click listener's intents, while rows are inflated from the
	 * fragment's activity.
	 */
	public WeekendListAdapter(Context context, List<OrderWeekendEntity> orders,
			Fragment frg) {
		this.context = context;
		this.orders = orders;
		this.fragment = frg;
	}

	public void setOrders(List<OrderWeekendEntity> orders) {
		this.orders = orders;

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Both a null and an empty list give 0 rows.
		return orders != null && orders.size() > 0 ? orders.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return orders != null && orders.size() > 0 ? orders.get(position)
				: null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		WeekendHolder holder = null;

		// Inflating uses fragment.getActivity(), which is null while the fragment is detached, so
		// rows can be built only while it is attached.
		if (convertView == null) {
			holder = new WeekendHolder();
			convertView = View
					.inflate(fragment.getActivity(), R.layout.adapter_list_car_weekend, null);
			holder.tvCardTitle = (TextView) convertView.findViewById(R.id.tv_card_title);
			holder.tvCardDesc = (TextView) convertView.findViewById(R.id.tv_card_des);
			holder.tvPerfectTitle = (TextView) convertView.findViewById(R.id.tv_perfect_title);

			holder.tvDesName = (TextView) convertView.findViewById(R.id.tv_des_name);
			holder.tvOldCarValue = (TextView) convertView
					.findViewById(R.id.tv_old_car_value);
			holder.tvAddTimeTitle = (TextView) convertView.findViewById(R.id.tv_add_time_title);
			holder.tvAddTimeValue = (TextView) convertView.findViewById(R.id.tv_add_time_value);
			holder.tvGroupbuyPriceName = (TextView) convertView.findViewById(R.id.tv_groupbuy_price_name);
			holder.tvGroupbuyPriceValue = (TextView) convertView.findViewById(R.id.tv_groupbuy_price_value);
			holder.tvLimitDateName = (TextView) convertView.findViewById(R.id.tv_limit_date_name);
			holder.tvLimitDateValue = (TextView) convertView.findViewById(R.id.tv_limit_date_value);
			holder.tvDesc = (TextView) convertView.findViewById(R.id.tv_desc);
			holder.btnGrafy = (TextView) convertView.findViewById(R.id.btn_grafy);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.ratingBar);
			holder.ivFlag = (ImageView) convertView.findViewById(R.id.iv_flag);
			convertView.setTag(holder);
		} else {
			holder = (WeekendHolder) convertView.getTag();
		}

		// getItem returns null for a null or empty list, and the null check then leaves the row as
		// inflated or recycled.
		final OrderWeekendEntity order = (OrderWeekendEntity) getItem(position);
		if (order != null) {
			holder.tvCardTitle.setText(order.getCardTitle());
			holder.tvCardDesc.setText(order.getCardDesc());
			holder.tvPerfectTitle.setText(order.getPerfectInfoTitle());
			holder.tvDesName.setText(order.getCarFactoryPriceTitle());
			holder.tvOldCarValue.setText(order.getCarFactoryPriceDesc());
			// setFlags replaces every paint flag, so anti-aliasing is set in the same call
			// alongside the strike-through.
			holder.tvOldCarValue.getPaint().setFlags(
					TextPaint.STRIKE_THRU_TEXT_FLAG
							| TextPaint.ANTI_ALIAS_FLAG);
			holder.tvAddTimeTitle.setText(order.getGroupBuyAddTimeTitle());
			holder.tvAddTimeValue.setText(order.getGroupBuyAddTimeDesc());
			holder.tvGroupbuyPriceName.setText(order.getGroupbuyPriceTitle());
			holder.tvGroupbuyPriceValue.setText(order.getGroupbuyPriceDesc());

			holder.tvLimitDateName.setText(order.getBargainDesc());

			// An end time of -1 hides the countdown; any other value is formatted by
			// DateUtil.formatDuration and shown.
			if (order.getBargainEndTime() == -1) {
				holder.tvLimitDateValue.setVisibility(View.GONE);
			} else {
				holder.tvLimitDateValue.setVisibility(View.VISIBLE);
				String countDown = DateUtil.formatDuration(order.getBargainEndTime(), 3, false);
				holder.tvLimitDateValue.setText(countDown);
			}

			if (!TextUtils.isEmpty(order.getGroupBuyDesc())) {
				holder.tvDesc.setVisibility(View.VISIBLE);
				holder.tvDesc.setText(order.getGroupBuyDesc());
			} else {
				holder.tvDesc.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(order.getBtnText())) {
				holder.btnGrafy.setVisibility(View.VISIBLE);
				holder.btnGrafy.setText(order.getBtnText());
			} else {
				holder.btnGrafy.setVisibility(View.GONE);
			}

			if (!TextUtils.isEmpty(order.getGrade())) {
				holder.ratingBar.setVisibility(View.VISIBLE);
				// The grade text is turned into a float by StringFormatUtil.strtoFloat for the
				// rating bar.
				holder.ratingBar.setRating(StringFormatUtil.strtoFloat(order.getGrade()));
			} else {
				holder.ratingBar.setVisibility(View.GONE);
			}

			// A new listener is made on every bind, so a recycled row's button always acts on the
			// order it now shows.
			holder.btnGrafy.setOnClickListener(new GroupBuyClickListener(this, order
					.getGroupBuyState(), order.getApplyId(),
					order.getBtnUrl(), order.getPlanId()));

			if (order.isGroupBuyDetails()) {
				holder.ivFlag.setVisibility(View.VISIBLE);
			} else {
				// INVISIBLE rather than GONE keeps the flag's space, so the row layout does not
				// shift between orders with and without it.
				holder.ivFlag.setVisibility(View.INVISIBLE);
			}
		}

		return convertView;
	}

	static class WeekendHolder {
		TextView tvCardTitle;
		TextView tvCardDesc;
		TextView tvPerfectTitle;
		TextView tvDesName;
		TextView tvOldCarValue;
		TextView tvAddTimeTitle;
		TextView tvAddTimeValue;
		TextView tvGroupbuyPriceName;
		TextView tvGroupbuyPriceValue;
		TextView tvLimitDateName;
		TextView tvLimitDateValue;
		TextView tvDesc;
		TextView btnGrafy;
		RatingBar ratingBar;
		ImageView ivFlag;
	}

	/** The row's button: its page where it names one, else the sign-up's detail. */
	static class GroupBuyClickListener implements View.OnClickListener {
		private final WeekendListAdapter adapter;
		private final int applyId;
		private final String url;
		private final int planId;

		GroupBuyClickListener(WeekendListAdapter adapter, int groupBuyState, int applyId, String url, int planId) {
			this.adapter = adapter;
			this.applyId = applyId;
			this.url = url;
			this.planId = planId;
		}

		@Override
		public void onClick(View v) {
			// A non-empty URL wins and goes to the web page as "content" with type TYPE_URL;
			// otherwise the apply and plan IDs go to the detail screen.
			Intent intent;
			if (!TextUtils.isEmpty(url)) {
				intent = new Intent(adapter.context, WebViewActivity.class);
				intent.putExtra("type", WebViewActivity.TYPE_URL);
				intent.putExtra("content", url);
			} else {
				intent = new Intent(adapter.context, SignedDetailActivity.class);
				intent.putExtra("applyId", applyId);
				intent.putExtra("planId", planId);
			}
			// Started through the fragment, so the activity is launched from the fragment's host.
			adapter.fragment.startActivity(intent);
		}
	}
}
