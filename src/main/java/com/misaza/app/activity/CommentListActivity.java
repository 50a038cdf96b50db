/*
 * Shows a brand's comments page by page, under a header that summarizes the scores. onCreate wires
 * the views, the listeners and the header before the first load, so the header fields exist when
 * showSummary runs. Every load goes through loadComments, which passes the shared offset and
 * pageSize to AppApi.getCommentList; the reply comes back in onRequestSuccess or onRequestError.
 * Setting offset to 1 before a load makes the success handler replace the list, while any other
 * offset appends the new page.
 */
package com.misaza.app.activity;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.misaza.api.utils.LogUtils;
import com.misaza.api.utils.ShowMessage;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase.OnLastItemVisibleListener;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshBase.OnRefreshListener;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshListView;
import com.misaza.app.R;
import com.misaza.app.adapter.CommentListAdapter;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.entity.CommentItem;
import com.misaza.app.entity.CommentListResult;
import com.misaza.app.util.CommonUtils;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.utils.StringFormatUtil;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价列表
 */
public class CommentListActivity extends BaseActivity implements OnClickListener,
        OnLastItemVisibleListener, OnRefreshListener<ListView>, ApiRequestListener,
        ProgressBarViewClickListener {
    
    /**
     * The same page name goes to onPageStart in onResume and to onPageEnd in onPause, so the two
     * calls pair up.
     */
    private static final String EVALUATION_PAGE_NAME = "evaluation_activity";
    private ProgressBarView progressBar;
    private PullToRefreshListView listView;
    private CommentListAdapter adapter;
    private List<CommentItem> comments;
    private TextView commentTotalView;
    private TextView priceScoreView;
    private TextView salerScoreView;
    private TextView shopScoreView;
    private RatingBar ratingBar;
    /**
     * Stays 1 unless readBrandId finds a brandId extra in the intent.
     */
    private int brandId = 1;
    /**
     * A value of 1 means the first page; after each successful load it holds the offset the
     * response returned.
     */
    private int offset = 1;
    private int pageSize = 10;
    /**
     * Overwritten with the session token on every load that reaches the network.
     */
    private String sessionKey = "10";
    /**
     * Last successful result; onLastItemVisible only pages once this is non-null.
     */
    private CommentListResult commentListResult;

    @Override
    public void getViews() {
        initTitleView();
        listView = (PullToRefreshListView)findViewById(R.id.lv_evaluation);
        progressBar = (ProgressBarView)findViewById(R.id.pb_evaluation);
    }

    @Override
    public void setListeners() {
        // progressBar and listView are looked up in getViews, which onCreate calls before this
        // method.
        backIV.setOnClickListener(this);
        progressBar.setProgressBarViewClickListener(this);
        listView.setOnRefreshListener(this);
        listView.setOnLastItemVisibleListener(this);
    }

    @Override
    public void setViews() {
        titleTV.setText(getString(R.string.title_evaluation));
        // The adapter gets this same list instance, and the success handler changes it in place
        // before calling setComments.
        comments = new ArrayList<CommentItem>();
        adapter = new CommentListAdapter(this, pictureUtils, comments);
        listView.setAdapter(adapter);
        ListView actualListView = listView.getRefreshableView();
        // createHeaderView assigns the rating and score fields that showSummary writes to, so it
        // must run before any response arrives.
        actualListView.addHeaderView(createHeaderView());
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.head_left_imgv:
                RecordUtils.onEvent(CommentListActivity.this, R.string.evaluation_back_click);
                finish();
                break;

        }
    }

    private void showSummary(CommentListResult commentListResult) {
        // The rating bar is driven by the comment total string, converted to a float by
        // StringFormatUtil.
        ratingBar.setRating(StringFormatUtil.strtoFloat(commentListResult.getCommentTotal()));
        commentTotalView.setText(commentListResult.getCommentTotal());
        priceScoreView.setText(commentListResult.getPriceScore());
        salerScoreView.setText(commentListResult.getSalerScore());
        shopScoreView.setText(commentListResult.getShopScore());
    }

    /**
     * Passing true shows the full loading view; pull-to-refresh and paging pass false. Without a
     * network, only the error view is shown and no request is sent.
     */
    private void loadComments(boolean visible) {
        if (visible) {
            progressBar.showLoading();
        }
        if (!CommonUtils.isNetworkAvailable(this)) {
            progressBar.showError();
        } else {
            sessionKey = mSession.getToken();
            AppApi.getCommentList(this, this, brandId, sessionKey, offset, pageSize);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluation_list);
        initBitmapUtils();
        // Runs before loadComments so the first request uses the brand from the intent.
        readBrandId();
        getViews();
        setListeners();
        setViews();
        loadComments(true);
    }

    @Override
    protected void onPause() {
        super.onPause();
        RecordUtils.onPause(this);
        RecordUtils.onPageEnd(this, EVALUATION_PAGE_NAME);
    }

    @Override
    protected void onResume() {
        super.onResume();
        RecordUtils.onResume(this);
        RecordUtils.onPageStart(this, EVALUATION_PAGE_NAME);
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A pull-down restarts at the first page, so the handler clears the old items instead of
        // appending to them.
        offset = 1;
        loadComments(false);
    }

    @Override
    public void onRequestStart(Action action) {
    }

    @Override
    public void onRequestSuccess(Action action, Object responseObj) {
        // Stops the pull indicator and the loading view before the response is handled.
        listView.onRefreshComplete();
        progressBar.hideLoading();
        switch (action) {
            case GET_COMMENT_LIST:
                if (responseObj instanceof CommentListResult) {
                    commentListResult = (CommentListResult)responseObj;
                    showSummary(commentListResult);
                    if (commentListResult != null) {
                        List<CommentItem> newComments = commentListResult.getCommentList();
                        // For example, after a refresh offset is 1, so the list is cleared and the
                        // new page replaces it; while paging, offset holds the server's value and
                        // items are appended.
                        if (offset == 1) {
                            comments.clear();
                        }
                        if (newComments != null && newComments.size() > 0) {
                            comments.addAll(newComments);
                            adapter.setComments(comments);
                        }
                        // The empty view appears only when nothing is left after merging, not
                        // merely when this page was empty.
                        if (comments.size() <= 0) {
                            progressBar.showEmpty();
                        }
                        offset = commentListResult.getOffset();
                        // For example, with a count of 25 and 20 items loaded, more pages remain;
                        // once all 25 are loaded, paging stops.
                        listView.setHasMoreData(comments.size() < commentListResult.getCount());
                    }
                } else {
                    progressBar.showError();
                }
                break;
        }
        
    }

    /**
     * Same as a retry: it starts again from the first page and shows the full loading view.
     */
    public void onPullDownToRefresh() {
        offset = 1;
        loadComments(true);
    }

    @Override
    public void onRequestError(Action action, Object exceptionObj) {
        listView.onRefreshComplete();
        switch (action) {
            case GET_COMMENT_LIST:
                progressBar.showError();
                // Shows the server's own message when the error object carries one, and a fixed
                // text otherwise.
                if (exceptionObj instanceof ResponseErrorMessage) {
                    ShowMessage.show(this, ((ResponseErrorMessage)exceptionObj).getMessage());
                } else {
                    ShowMessage.show(this, "获取评价列表失败");
                }
                break;
        }
        
    }

    public void onPullUpToRefresh() {
        offset = 1;
        loadComments(true);
    }

    @Override
    public void onLastItemVisible() {
        // The offset is not reset here, so this asks for the page after the last response; before
        // the first page is back the same page would come twice.
        if (commentListResult != null) {
            loadComments(false);
        }
    }

    private void readBrandId() {
        try {
            // Falls back to 1 when the extra is absent; if reading it throws, the error is logged
            // and the field keeps its earlier value.
            brandId = getIntent().getIntExtra("brandId", 1);
        } catch (Exception e) {
            LogUtils.error(e.toString() + "");
        }
    }

    private View createHeaderView() {
        View headerView = View.inflate(this, R.layout.item_evaluation_header, null);
        ratingBar = (RatingBar)headerView.findViewById(R.id.rb_details_rate);
        commentTotalView = (TextView)headerView.findViewById(R.id.tv_comment_total);
        priceScoreView = (TextView)headerView.findViewById(R.id.tv_eva_price_val);
        salerScoreView = (TextView)headerView.findViewById(R.id.tv_eva_saler_val);
        shopScoreView = (TextView)headerView.findViewById(R.id.tv_eva_shop_val);
        return headerView;
    }

    @Override
    public void onRetryClick() {
        // A retry from the error view reloads from the first page, replacing whatever was shown.
        offset = 1;
        loadComments(true);
    }
}
