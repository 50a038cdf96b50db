/*
 * Shows one row per ApplyAddress, pairing a sales employee's avatar, name, rating, phone and
 * counts with a sign-up time and address. It reuses the item_propagandist_rank_normal layout and
 * hides the badge, extra area and dividers that this list does not use. Tapping the address area
 * opens MapActivity when the address carries coordinates. Tapping the phone area opens the dialer
 * with the number filled in. Avatars load through PictureUtils, with the default head image shown
 * while loading and on failure.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.app.R;
import com.misaza.app.activity.MapActivity;
import com.misaza.app.entity.Address;
import com.misaza.app.entity.ApplyAddress;
import com.misaza.app.entity.Employee;
import com.misaza.app.utils.PictureUtils;
import com.misaza.app.views.CircleImageView;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 申请地址和比例的适配器
 */
public class ApplyAddressAdapter extends BaseAdapter {
	/**
	 * Package-private so the static click listeners can start activities through it.
	 */
	Context context;
	/**
	 * Owned by the adapter. setAddresses copies entries into it rather than keeping the caller's
	 * list.
	 */
	private List<ApplyAddress> addresses = new ArrayList<ApplyAddress>();
	private final PictureUtils pictureUtils;
	private final BitmapDisplayConfig displayConfig;

	/**
	 * A null or empty input is ignored and the previous rows stay, so the list cannot be emptied
	 * through this method.
	 */
	public void setAddresses(List<ApplyAddress> data) {
		if (data != null && data.size() > 0) {
			addresses.clear();
			addresses.addAll(data);
			notifyDataSetChanged();
		}
	}

	public ApplyAddressAdapter(Context context) {
		super();
		this.context = context;
		pictureUtils = PictureUtils.getInstance(context);
		displayConfig = new BitmapDisplayConfig();
		displayConfig.setLoadingDrawable(context.getResources().getDrawable(R.drawable.default_head));
		displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.default_head));
	}

	@Override
	public int getCount() {
		return addresses.size();
	}

	@Override
	public Object getItem(int position) {
		return addresses.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ApplyAddressHolder holder;
		if (convertView != null) {
			holder = (ApplyAddressHolder) convertView.getTag();
		} else {
			holder = new ApplyAddressHolder();
			convertView = View.inflate(context,
					R.layout.item_propagandist_rank_normal, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.employeeName);
			holder.addressLayout = (LinearLayout) convertView
					.findViewById(R.id.addressLayout);
			holder.memberCountView = (TextView) convertView
					.findViewById(R.id.employeeMemberCount);
			holder.buyCarCountView = (TextView) convertView
					.findViewById(R.id.employeeBuyCarCount);
			holder.phoneView = (TextView) convertView
					.findViewById(R.id.employeePhone);
			holder.scoreView = (TextView) convertView
					.findViewById(R.id.employeeScore);
			holder.avatarView = (CircleImageView) convertView
					.findViewById(R.id.employeeAvatar);
			holder.phoneLayout = (LinearLayout) convertView
					.findViewById(R.id.phoneLayout);
			holder.ratingBar = (RatingBar) convertView
					.findViewById(R.id.employeeRatingBar);
			holder.joinAddressView = (TextView) convertView
					.findViewById(R.id.joinAddress);
			holder.specificAddressView = (TextView) convertView
					.findViewById(R.id.specificAddress);
			holder.joinTimeView = (TextView) convertView
					.findViewById(R.id.joinTime);
			holder.badgeLayout = (RelativeLayout) convertView
					.findViewById(R.id.badgeLayout);
			holder.extraLayout = (LinearLayout) convertView
					.findViewById(R.id.extraLayout);
			holder.topDivider = convertView
					.findViewById(R.id.topDivider);
			holder.bottomDivider = convertView
					.findViewById(R.id.bottomDivider);
			convertView.setTag(holder);
		}
		//隐藏列表中不需要的部分
		holder.badgeLayout.setVisibility(View.GONE);
		holder.extraLayout.setVisibility(View.GONE);
		holder.topDivider.setVisibility(View.GONE);
		holder.bottomDivider.setVisibility(View.GONE);
		//获取适配器绑定的数据
		final ApplyAddress addressEntity = (ApplyAddress) getItem(position);
		final Employee employee = addressEntity.getEmployee();
		String headUrl = employee.getHeadUrl();
		String name = employee.getName();
		int buyCarCount = employee.getBuyCarTotalValue();
		int memberCount = employee.getMemberTotalValue();
		String phone = employee.getPhone();
		float score = 0.0f;
		// The evaluate text is divided by ten and rounded to at most two decimals. US symbols keep
		// the decimal point as '.' so the result parses back; for example "45" gives 4.5 and "47"
		// gives 4.7. A null or non-numeric value throws and leaves the score at 0.
		try {
			score = Float.valueOf(new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US)).format(Float
					.valueOf(employee.getEvaluate()) / 10));
		} catch (Exception e) {
		}
		pictureUtils.display(holder.avatarView, headUrl, displayConfig);
		holder.nameView.setText(name);
		holder.ratingBar.setRating(score);
		// A score of 0 shows no text, while the rating bar shows empty stars.
		holder.scoreView.setText(0.0f == score ? "" : score + "分");
		holder.phoneView.setText(phone);
		holder.buyCarCountView.setText("" + buyCarCount);
		holder.memberCountView.setText("" + memberCount);
		final Address address = addressEntity.getAddress();
		holder.joinTimeView.setText(address.getJoinTimeValue());
		holder.joinAddressView.setText(address.getJoinAddressValue());
		holder.specificAddressView.setText(address.getSpecificAddressValue());
		// Listeners are recreated on each bind so a reused row acts on the address and phone of
		// its current position.
		holder.addressLayout.setOnClickListener(new AddressClickListener(this, address));
		holder.phoneLayout.setOnClickListener(new PhoneClickListener(this, phone));
		return convertView;
	}

	/**
	 * Caches a row's views in the row tag; one is created per inflated row.
	 */
	static class ApplyAddressHolder {
		TextView nameView;
		LinearLayout addressLayout;
		TextView memberCountView;
		TextView buyCarCountView;
		TextView phoneView;
		TextView scoreView;
		CircleImageView avatarView;
		LinearLayout phoneLayout;
		RatingBar ratingBar;
		TextView joinAddressView;
		TextView specificAddressView;
		TextView joinTimeView;
		RelativeLayout badgeLayout;
		LinearLayout extraLayout;
		View topDivider;
		View bottomDivider;
	}

	/** Shows the sign-up place on the map. */
	static class AddressClickListener implements View.OnClickListener {
		private final ApplyAddressAdapter adapter;
		private final Address address;

		AddressClickListener(ApplyAddressAdapter adapter, Address address) {
			this.adapter = adapter;
			this.address = address;
		}

		@Override
		public void onClick(View v) {
			// Latitude and longitude must both be non-empty; otherwise the tap does nothing.
			if (!TextUtils.isEmpty(address.getLatitude()) && !TextUtils.isEmpty(address.getLongitude())) {
				MapActivity.start(adapter.context, address.getCustomerNameValue(), address.getSpecificAddressValue(),
						address.getLatitude(), address.getLongitude());
			}
		}
	}

	/** Dials the sales person. */
	static class PhoneClickListener implements View.OnClickListener {
		private final ApplyAddressAdapter adapter;
		private final String phone;

		PhoneClickListener(ApplyAddressAdapter adapter, String phone) {
			this.adapter = adapter;
			this.phone = phone;
		}

		@Override
		public void onClick(View v) {
			// An empty number does nothing. ACTION_DIAL only fills in the dialer and places no
			// call.
			if (!TextUtils.isEmpty(phone)) {
				adapter.context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
			}
		}
	}
}
