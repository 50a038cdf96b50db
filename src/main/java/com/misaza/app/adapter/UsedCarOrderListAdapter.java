/*
 * Lists used-car orders in two row layouts picked by each order's type. An order row shows the
 * car, inspection place and time, status and an optional breakdown of platform prices. A price row
 * shows a final or auction price next to a struck-through market price. getItemViewType maps order
 * type 1 to view type 0 and type 2 to view type 1, and getView branches on that value, so a
 * recycled row always comes back to the layout it was inflated with. The status area of an order
 * with status 20 or more and a report URL opens that report in a web page.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.app.util.DensityUtil;
import com.misaza.app.R;
import com.misaza.app.web_container.WebActivity;
import com.misaza.app.entity.AuctionItem;
import com.misaza.app.entity.UsedCarOrder;

import java.util.List;

public class UsedCarOrderListAdapter extends BaseAdapter {

	/**
	 * These are order types as they come in each UsedCarOrder; the view type is the order type
	 * minus VIEW_TYPE_ORDER.
	 */
	public static final int VIEW_TYPE_ORDER = 1;

	public static final int VIEW_TYPE_PRICE = VIEW_TYPE_ORDER + 1;

	private List<UsedCarOrder> orders;
	Context context;

	public UsedCarOrderListAdapter(Context context, List<UsedCarOrder> orders) {
		this.context = context;

		this.orders = orders;
	}

	public void setOrders(List<UsedCarOrder> orders) {
		this.orders = orders;

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return orders == null ? 0 : orders.size();
	}

	@Override
	public Object getItem(int position) {
		return orders == null ? null : orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		UsedCarOrder order = orders.get(position);
		// ListView expects values from 0 to getViewTypeCount() - 1, so order types must be 1 or 2:
		// type 1 gives 0 and type 2 gives 1.
		return order.getOrderType() - VIEW_TYPE_ORDER;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		UsedCarOrder order = orders.get(position);
		int viewType = getItemViewType(position);
		// The right side equals 0, the view type of an order row.
		if (viewType == VIEW_TYPE_ORDER - VIEW_TYPE_ORDER) {
			OrderHolder holder = null;
			// A fresh row gets a new holder; a recycled one returns the holder set as its tag at
			// the end of this branch. The views are looked up again on every bind either way.
			if (convertView == null) {
				convertView = View.inflate(context, R.layout.listitem_used_car_order, null);
				holder = new OrderHolder(this);
			} else {
				holder = (OrderHolder) convertView.getTag();
			}
			holder.layoutStatus = (RelativeLayout) convertView.findViewById(R.id.auction_status);
			holder.layoutPrices = (LinearLayout) convertView.findViewById(R.id.llayout_prices_view);
			holder.txtAddress = (TextView) convertView.findViewById(R.id.txt_findcar_address);
			holder.txtTime = (TextView) convertView.findViewById(R.id.txt_findcar_time);
			holder.txtCarName = (TextView) convertView.findViewById(R.id.txt_car_name);
			holder.txtOrderName = (TextView) convertView
					.findViewById(R.id.order_name);
			holder.txtStatus = (TextView) convertView.findViewById(R.id.auction_status_txt);
			holder.txtStatusHint = (TextView) convertView.findViewById(R.id.auction_status_hint);
			holder.imgReport = (ImageView) convertView.findViewById(R.id.img_report);

			holder.txtOrderName.setText(order.getStyleName());
			holder.txtCarName.setText(order.getModelName());
			holder.txtAddress.setText(order.getDetectPlace());
			holder.txtTime.setText(order.getDetectTime());
			holder.txtStatus.setText(order.getStatusMsg());

			holder.txtStatusHint.setText(order.getStatusLongMsg());

			// Cleared first because a recycled row still holds the price entries of the order it
			// showed before.
			holder.layoutPrices.removeAllViews();

			int status = 0;
			// A status that is null or not an integer stays 0, which keeps the report hidden.
			try {
				status = Integer.parseInt(order.getStatus());
			} catch (Exception e) {
			}
			// Example: status "25" with a report URL shows the icon and makes the status area open
			// the report; status "10" hides the icon and drops any listener left from a recycled
			// row.
			if (status >= 20 && !TextUtils.isEmpty(order.getReportUrl())) {
				holder.imgReport.setVisibility(View.VISIBLE);
				holder.layoutStatus.setOnClickListener(new ReportClickListener(this, order));
			} else {
				holder.imgReport.setVisibility(View.GONE);

				holder.layoutStatus.setOnClickListener(null);
			}

			if (order.getAuctionDetail() != null && order.getAuctionDetail().size() > 0) {
				// Each entry adds a row with the platform name and price, and a divider goes only
				// between entries, so three entries give five children: entry, divider, entry,
				// divider, entry.
				for (int j = 0; j < order.getAuctionDetail().size(); j++) {
					AuctionItem item = order.getAuctionDetail().get(j);

					View entryView = View.inflate(context,
							R.layout.listitem_odrder_entry_item, null);
					TextView txt_used_order_entry_platform = (TextView) entryView
							.findViewById(R.id.txt_used_order_entry_platform);
					TextView txt_used_order_entry_price = (TextView) entryView
							.findViewById(R.id.txt_used_order_entry_price);

					txt_used_order_entry_platform.setText(item.getPlatformName());

					txt_used_order_entry_price
							.setText(item.getPrice());

					holder.layoutPrices.addView(entryView);
					if (j < order.getAuctionDetail().size() - 1) {
						View dividerView = View.inflate(context,
								R.layout.view_divider_horizontal, null);
						// The divider is 1 dp high, converted to pixels by DensityUtil.dip2px for
						// the screen density.
						LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
								LinearLayout.LayoutParams.MATCH_PARENT,
								DensityUtil.dip2px(context, 1));
						holder.layoutPrices.addView(dividerView, lp);
					}

				}
				holder.layoutPrices.setVisibility(View.VISIBLE);
			} else {
				holder.layoutPrices.setVisibility(View.GONE);
			}

			convertView.setTag(holder);

		} else {

			AuctionPriceHolder holder = null;
			if (convertView == null) {
				convertView = View.inflate(context,
						R.layout.listitem_odrder_price_item, null);
				holder = new AuctionPriceHolder(this);
			} else {
				holder = (AuctionPriceHolder) convertView.getTag();
			}

			holder.txtPriceName = (TextView) convertView.findViewById(R.id.price_name);
			holder.txtPrice = (TextView) convertView.findViewById(R.id.txt_used_car_auction_price);
			holder.txtMarketPrice = (TextView) convertView.findViewById(R.id.market_price);

			// Each price string that is null or not a number leaves its value at 0.0, which the
			// checks below treat as no quote.
			double closingCost = 0.00;
			double auctionPrice = 0.00;
			double marketPrice = 0.00;
			try {
				closingCost = Double.valueOf(order.getClosingCost());
			} catch (Exception e) {
			}
			try {
				auctionPrice = Double.valueOf(order.getAuctionPrice());
			} catch (Exception e) {
			}
			try {
				marketPrice = Double.valueOf(order.getMarketPrice());
			} catch (Exception e) {
			}

			// A final cost is shown only when its text is present and parses to a non-zero value;
			// otherwise the row falls back to the auction price under the auction title.
			if (!TextUtils.isEmpty(order.getClosingCost())
					&& Double.compare(closingCost, 0.00) != 0) {
				holder.txtPriceName.setText(context
						.getString(R.string.used_car_final_price_title));
				if (Double.compare(closingCost, 0.00) == 0) {
					holder.txtPrice.setText("暂无报价");
				} else {
					// The raw string is shown, not the parsed double, so "12.50" keeps its form
					// and is followed by the yuan sign.
					holder.txtPrice.setText(String.format("%s元", order.getClosingCost()));
				}
			} else {
				holder.txtPriceName.setText(context
						.getString(R.string.used_car_auction_price_title));
				// An auction price that is zero, empty or unparseable shows the no-quote text
				// instead.
				if (Double.compare(auctionPrice, 0.00) == 0) {
					holder.txtPrice.setText("暂无报价");
				} else {
					holder.txtPrice.setText(String.format("%s元", order.getAuctionPrice()));
				}
			}
			if (Double.compare(marketPrice, 0.00) == 0) {
				holder.txtMarketPrice.setText("市场价：暂无报价");
			} else {
				holder.txtMarketPrice.setText(String.format("市场价：%s元", order.getMarketPrice()));
			}
			// setFlags replaces all of the paint's flags with the strike-through flag alone, which
			// is why anti-aliasing is turned back on right after.
			TextPaint tp = holder.txtMarketPrice.getPaint();
			tp.setFlags(Paint.STRIKE_THRU_TEXT_FLAG);// 设置删除线
			tp.setAntiAlias(true);// 设置反锯齿

			convertView.setTag(holder);
		}

		return convertView;
	}


	/**
	 * Holds the order row's child views; it travels with the row through its tag.
	 */
	static class OrderHolder {
		private final UsedCarOrderListAdapter adapter;
		RelativeLayout layoutStatus;
		LinearLayout layoutPrices;
		TextView txtAddress;
		TextView txtTime;
		TextView txtCarName;
		TextView txtOrderName;
		TextView txtStatus;
		TextView txtStatusHint;
		ImageView imgReport;

		OrderHolder(UsedCarOrderListAdapter adapter) {
			this.adapter = adapter;
		}
	}

	/**
	 * Holds the price row's child views; it travels with the row through its tag.
	 */
	static class AuctionPriceHolder {
		private final UsedCarOrderListAdapter adapter;
		TextView txtPriceName;
		TextView txtPrice;
		TextView txtMarketPrice;

		AuctionPriceHolder(UsedCarOrderListAdapter adapter) {
			this.adapter = adapter;
		}
	}

	/** The status of an inspected car opens its inspection report page. */
	static class ReportClickListener implements View.OnClickListener {
		private final UsedCarOrderListAdapter adapter;
		private final UsedCarOrder order;

		ReportClickListener(UsedCarOrderListAdapter adapter, UsedCarOrder order) {
			this.adapter = adapter;
			this.order = order;
		}

		@Override
		public void onClick(View v) {
			Intent intent = new Intent(adapter.context, WebActivity.class);
			intent.putExtra("url", order.getReportUrl());
			adapter.context.startActivity(intent);
		}
	}
}
