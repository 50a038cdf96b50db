/*
 * Shows the refund for one order: its amount, arrival date, refund method and a vertical timeline
 * of process steps. onCreate reads the order number, binds and titles the views, sets listeners,
 * and then starts an AppApi request with this activity as its listener. onRequestSuccess stores
 * the RefundDetail and draws it, while onRequestError puts the progress bar into its error state
 * and shows a message. Both retry callbacks start the same request again.
 */
package com.misaza.app.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.api.utils.DateUtil;
import com.misaza.api.utils.ShowMessage;
import com.misaza.app.R;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.RefundDetail;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

/**
 * 退款详情
 * 
 * 
 */
public class RefundDetailActivity extends BaseActivity implements
		OnClickListener, ApiRequestListener,
		ProgressBarViewClickListener {
	private ImageView backIV;
	private TextView titleTV;
	/**
	 * 退款到账日期
	 */
	private TextView refundTimeTV;
	/**
	 * 退款金额
	 */
	private TextView amountTV;
	/**
	 * 退款方式
	 */
	private TextView refundTypeTV;
	/**
	 * 退款服务过程
	 */
	private LinearLayout processContainer;
	/**
	 * 订单号
	 */
	private String orderNo;
	/**
	 * 退款详情
	 */
	private RefundDetail refundDetail;
	/**
	 * 进度条
	 */
	private ProgressBarView progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_refund_detail);
		readOrderNo();
		getViews();
		setViews();
		setListeners();
		// The load goes last because it uses progressBar and orderNo, which the steps above set.
		loadRefundDetail();
	}

	/**
	 * 获取订单号
	 */
	private void readOrderNo() {
		// Must be read before loadRefundDetail, which sends it with the request unchanged.
		orderNo = getIntent().getStringExtra("orderNo");
	}

	private void loadRefundDetail() {
		// The loading state appears at once; onRequestStart shows it again when the request
		// actually begins.
		progressBar.showLoading();
		AppApi.getRefundDetail(this, this, orderNo);
	}

	/**
	 * 显示退款信息
	 */
	private void showRefundDetail() {
		amountTV.setText(refundDetail.getAmount());
		// The pattern prints the date as year, month and day separated by dots.
		refundTimeTV.setText(DateUtil.formatDate(refundDetail.getRefundTime(),
				"yyyy.MM.dd"));
		refundTypeTV.setText(refundDetail.getRefundType());
		// Without an info list the timeline stays empty, but the amount, date and method above are
		// still shown.
		if (refundDetail.getInfo() != null) {
			for (int i = 0; i < refundDetail.getInfo().size(); i++) {
				View v = View.inflate(mContext,
						R.layout.list_item_refund_detail_process, null);
				View lineTopView = v.findViewById(R.id.view_top_line);
				View lineBottomView = v.findViewById(R.id.view_bottom_line);
				ImageView stateIV = (ImageView) v.findViewById(R.id.img_state);
				TextView nameTV = (TextView) v.findViewById(R.id.tv_name);
				TextView showTV = (TextView) v.findViewById(R.id.tv_show);
				nameTV.setText(refundDetail.getInfo().get(i).getName());
				showTV.setText(refundDetail.getInfo().get(i).getShow());
				// A selected step gets a filled circle and an orange top line. Its bottom line is
				// orange only when the next step is also selected. An unselected step is all grey.
				// Example: selected, selected, unselected gives an orange line into and out of row
				// 1, a grey line out of row 1 and a grey line into row 2.
				if (refundDetail.getInfo().get(i).isSelect()) {
					stateIV.setImageResource(R.drawable.ic_circle);
					lineTopView.setBackgroundColor(getResources().getColor(
							R.color.deep_orange));
					// The bottom colour is set only when a following row exists; the last row's
					// bottom line is hidden below anyway.
					if (i < refundDetail.getInfo().size() - 1) {
						if (refundDetail.getInfo().get(i + 1).isSelect()) {
							lineBottomView.setBackgroundColor(getResources()
									.getColor(R.color.deep_orange));
						} else {
							lineBottomView.setBackgroundColor(getResources()
									.getColor(R.color.second_light));
						}
					}
				} else {
					stateIV.setImageResource(R.drawable.ic_circle_transparent);
					lineTopView.setBackgroundColor(getResources().getColor(
							R.color.second_light));
					lineBottomView.setBackgroundColor(getResources().getColor(
							R.color.second_light));
				}
				// The first row has no top line and the last has no bottom line, so the timeline
				// starts and ends at a circle; a single step shows neither.
				if (i == 0) {
					lineTopView.setVisibility(View.INVISIBLE);
				}
				if (i == refundDetail.getInfo().size() - 1) {
					lineBottomView.setVisibility(View.INVISIBLE);
				}
				// Rows are appended in list order, so the timeline runs top to bottom in step
				// order.
				processContainer.addView(v);
			}
		}
	}

	@Override
	public void getViews() {
		backIV = (ImageView) findViewById(R.id.img_back);
		titleTV = (TextView) findViewById(R.id.tv_title);
		refundTimeTV = (TextView) findViewById(R.id.tv_refund_time);
		amountTV = (TextView) findViewById(R.id.tv_amount);
		refundTypeTV = (TextView) findViewById(R.id.tv_refund_type);
		processContainer = (LinearLayout) findViewById(R.id.container_refund_detail_process);
		progressBar = (ProgressBarView) findViewById(R.id.pgb_pull_down_refresh);
	}

	@Override
	public void setListeners() {
		backIV.setOnClickListener(this);
		progressBar.setProgressBarViewClickListener(this);
	}

	@Override
	public void setViews() {
		titleTV.setText(R.string.title_activity_refund_detail);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_back:
			finish();
			break;
		}
	}

	@Override
	public void onRequestStart(Action action) {
		progressBar.showLoading();
	}

	@Override
	public void onRequestSuccess(Action action, Object returnValue) {
		progressBar.hideLoading();
		// Any other return value only hides the loading state and draws nothing.
		if (returnValue instanceof RefundDetail) {
			refundDetail = (RefundDetail) returnValue;
			showRefundDetail();
		}
	}

	@Override
	public void onRequestError(Action action, Object errorValue) {
		progressBar.showError();
		// The server's message is shown when the error is a ResponseErrorMessage; otherwise a
		// fixed fallback text is shown.
		if (errorValue instanceof ResponseErrorMessage) {
			ShowMessage.show(this,
					((ResponseErrorMessage) errorValue).getMessage());
		} else {
			ShowMessage.show(this, "获取退款详情失败");
		}
	}

	@Override
	public void onEmptyRetryClick() {
		// Both retry paths rerun the full load, including the loading state.
		loadRefundDetail();
	}

	@Override
	public void onRetryClick() {
		loadRefundDetail();
	}

	public void onRefresh() {

	}
}
