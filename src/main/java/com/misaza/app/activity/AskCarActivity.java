/*
 * Shows a portrait-only list of car-selling questions and answers fetched through AppApi.getFaq.
 * loadFaq handles the first load and every retry: it shows the loading state, stops with an error
 * state when no network is reported, and otherwise sends the request. A list reply with entries
 * goes into the AnswerListAdapter. An empty list shows the empty state, and any other reply or
 * failure shows the error state; each state has a retry that calls loadFaq again.
 */
package com.misaza.app.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.misaza.api.core.InitViews;
import com.misaza.api.utils.AppUtils;
import com.misaza.api.utils.ShowMessage;
import com.misaza.app.R;
import com.misaza.app.adapter.AnswerListAdapter;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.AppApi.Action;
import com.misaza.app.views.ProgressBarView;
import com.misaza.app.views.ProgressBarView.ProgressBarViewClickListener;

import java.util.ArrayList;
import java.util.List;

public class AskCarActivity extends BaseActivity implements View.OnClickListener, InitViews, ApiRequestListener, ProgressBarViewClickListener {

    private ProgressBarView progressBar;
    private TextView titleView;

    private ImageView backView;

    private Context context;
    private ListView answerList;
    private AnswerListAdapter answerAdapter;

    /**
     * Every caller passes true; with false, the loading state is skipped, but an offline device
     * still gets the message and the error state.
     */
    private void loadFaq(boolean showProgressBar) {
        if (showProgressBar) {
            progressBar.showLoading();
        }
        // Checked before sending, so no request is made offline; the error state gives the user a
        // retry.
        if (!AppUtils.isNetworkAvailable(this)) {
            ShowMessage.show(this, getString(R.string.tc_check_network));
            progressBar.showError();
        } else {
            AppApi.getFaq(this, this);
        }
    }

    private void loadFaqOnCreate() {
        loadFaq(true);
    }

    @Override
    public void onRequestError(Action action) {
        progressBar.showError();
    }

    @Override
    public void onRequestSuccess(Action action, Object response) {
        switch (action) {

            case GET_FAQ_JSON:
                progressBar.hideLoading();
                if (response instanceof List) {
                    ArrayList answers = (ArrayList) response;
                    // An empty list leaves the adapter as it is and shows the empty state, whose
                    // retry reloads.
                    if (answers != null && answers.size() > 0) {
                        answerAdapter.setAnswers(answers);
                    } else {
                        progressBar.showEmpty();
                    }
                } else {
                    // A reply of any other type is treated as an error.
                    progressBar.showError();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onRetryClick() {
        loadFaq(true);
    }

    @Override
    public void onRequestFailed(Action action, Object response) {
        switch (action) {
            case GET_FAQ_JSON:
                progressBar.showError();
                break;
            default:
                break;
        }
    }

    public void onRefreshLoad() {
        loadFaq(true);
    }

    @Override
    public void onEmptyRetryClick() {
        loadFaq(true);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void getViews() {
        titleView = (TextView) findViewById(R.id.Title);
        backView = (ImageView) findViewById(R.id.BackView);
        answerList = (ListView) findViewById(R.id.AnswerList);
        progressBar = (ProgressBarView) findViewById(R.id.ProgressBar);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.BackView:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fixes the screen to portrait before the layout is set.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.answer_layout);
        context = this;
        getViews();
        setViews();
        setListeners();
        loadFaqOnCreate();
    }


    @Override
    public void setListeners() {
        backView.setOnClickListener(this);
        progressBar.setOnClickListener(this);
        progressBar.setProgressBarViewClickListener(this);
    }

    @Override
    public void setViews() {
        titleView.setText("卖车问答");
        titleView.setTextColor(context.getResources().getColor(R.color.gray));
        backView.setVisibility(View.VISIBLE);
        // Built in setViews, which onCreate runs before loadFaqOnCreate, so the adapter exists by
        // the time a reply arrives.
        answerAdapter = new AnswerListAdapter(context);
        answerList.setAdapter(answerAdapter);
    }

}
