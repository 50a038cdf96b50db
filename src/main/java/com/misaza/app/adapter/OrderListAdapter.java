/*
 * Binds OrderSimpleEntity objects to rows whose views are cached in OrderHolder tags, showing or
 * hiding the price, time left and button for each order. A button tap opens either WebViewActivity
 * on the order's invite-bargain URL or OrderDetailActivity with its order number. Both are
 * launched through the fragment given at construction. setOrders swaps the list and redraws.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.misaza.api.utils.DateUtil;
import com.misaza.app.R;
import com.misaza.app.activity.OrderDetailActivity;
import com.misaza.app.activity.WebViewActivity;
import com.misaza.app.entity.OrderSimpleEntity;
import com.misaza.app.fragment.NewCarOrderListFragment;

import java.util.List;

/**
 * The new-car order rows: car and model, the order's state, its price and the time it has left,
 * and its button (inviting friends to bargain where the order has a bargain page, else its detail).
 */
public class OrderListAdapter extends BaseAdapter {

	private final Context context;
	private List<OrderSimpleEntity> orders;
	/**
	 * Activities are started through this fragment's startActivity, not through the context.
	 */
	private final NewCarOrderListFragment fragment;

	public OrderListAdapter(Context context, List<OrderSimpleEntity> orders, NewCarOrderListFragment fragment) {
		this.context = context;
		this.orders = orders;
		this.fragment = fragment;
	}

	public void setOrders(List<OrderSimpleEntity> orders) {
		this.orders = orders;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list gives no rows, so setOrders(null) empties the list.
		return orders == null ? 0 : orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OrderHolder holder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.list_item_new_car_order, null);
			holder = new OrderHolder();
			holder.carName = (TextView) convertView.findViewById(R.id.order_car_name);
			holder.status = (TextView) convertView.findViewById(R.id.order_status);
			holder.modelName = (TextView) convertView.findViewById(R.id.order_model_name);
			holder.price = (TextView) convertView.findViewById(R.id.order_price);
			holder.leftTime = (TextView) convertView.findViewById(R.id.order_left_time);
			holder.button = (Button) convertView.findViewById(R.id.order_button);
			convertView.setTag(holder);
		} else {
			holder = (OrderHolder) convertView.getTag();
		}
		final OrderSimpleEntity order = orders.get(position);
		holder.carName.setText(order.getCarName());
		holder.status.setText(order.getOrderStatusStr());
		holder.modelName.setText(order.getModelName());
		// A null or empty price clears the text and hides the view. Both are set on every bind, so
		// a recycled row never keeps another order's price.
		holder.price.setText(TextUtils.isEmpty(order.getFactoryPrice()) ? "" : order.getFactoryPrice());
		holder.price.setVisibility(TextUtils.isEmpty(order.getFactoryPrice()) ? View.GONE : View.VISIBLE);
		// Only a positive time left shows. It is divided by 1000 before DateUtil.formatTime, so
		// 90000 is passed as 90.
		if (order.getLeftTime() > 0) {
			holder.leftTime.setVisibility(View.VISIBLE);
			holder.leftTime.setText(DateUtil.formatTime(order.getLeftTime() / 1000));
		} else {
			holder.leftTime.setVisibility(View.GONE);
		}
		// With no button text the button is hidden. A listener left from an earlier bind stays on
		// it, but a hidden button takes no taps.
		if (TextUtils.isEmpty(order.getButtonContent())) {
			holder.button.setVisibility(View.GONE);
		} else {
			holder.button.setVisibility(View.VISIBLE);
			holder.button.setText(order.getButtonContent());
			// A fresh listener on each bind captures this row's order, so a recycled button opens
			// the order it now shows.
			holder.button.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent;
					// A non-empty bargain URL takes precedence and opens the web page with a fixed
					// title. Otherwise the order's detail screen opens, keyed by orderNo.
					if (!TextUtils.isEmpty(order.getInviteBargainUrl())) {
						intent = new Intent(context, WebViewActivity.class);
						intent.putExtra("type", WebViewActivity.TYPE_URL);
						intent.putExtra("content", order.getInviteBargainUrl());
						intent.putExtra("title", "邀请好友砍价");
					} else {
						intent = new Intent(context, OrderDetailActivity.class);
						intent.putExtra("orderNo", order.getOrderNo());
					}
					fragment.startActivity(intent);
				}
			});
		}
		return convertView;
	}

	static class OrderHolder {
		TextView carName;
		TextView status;
		TextView modelName;
		TextView price;
		TextView leftTime;
		Button button;
	}
}
