/*
 * Shows a two-page order list: a ViewPager fed by OrderPageAdapter, an UnderlinePageIndicator
 * bound to it, and two header tabs whose title and count turn blue when their page is selected and
 * gray otherwise. onCreate calls initViews, setupTabs and setListeners in that order, because the
 * later two use the views and the "type" extra that initViews reads. The adapter gets this
 * activity as its updateOrderNumListener, and onOrderNumUpdate formats a count as "(n)" or
 * "(99+)". A RESULT_OK answer with data to request code 10001 or 10002 opens ShareDialogActivity
 * with the returned sharing extras.
 */
package com.misaza.app.activity;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.api.widget.indicator.lineIndicator.UnderlinePageIndicator;
import com.misaza.app.R;
import com.misaza.app.adapter.OrderPageAdapter;
import com.misaza.app.adapter.OrderPageAdapter.updateOrderNumListener;
import com.misaza.app.utils.ActivitiesManager;
import com.misaza.app.utils.RecordUtils;

import java.util.ArrayList;

public class OrderPageActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, updateOrderNumListener {
    private static final String pageName = "order_activity";
    private ImageView backButton;
    private LinearLayout tab1Layout;
    private TextView tab1Title;
    private TextView tab1Count;
    private LinearLayout tab2Layout;
    private TextView tab2Title;
    private TextView tab2Count;
    private UnderlinePageIndicator indicator;
    private ViewPager viewPager;


    private TextView titleView;
    private FragmentManager fragmentManager;
    /**
     * Index of the page to start on. 1 selects the second tab, and any other value selects the
     * first.
     */
    private int orderType = 0;
    public void initViews() {
        backButton = (ImageView) findViewById(R.id.tool_bar_back);
        titleView = (TextView) findViewById(R.id.tv_tool_title);
        tab1Layout = (LinearLayout) findViewById(R.id.image_and_text_order_view);
        tab1Title = (TextView) findViewById(R.id.image_and_text_order);
        tab1Count = (TextView) findViewById(R.id.image_and_text_order_number);
        tab2Layout = (LinearLayout) findViewById(R.id.video_order_view);
        tab2Title = (TextView) findViewById(R.id.video_order);
        tab2Count = (TextView) findViewById(R.id.video_order_number);
        indicator = (UnderlinePageIndicator) findViewById(R.id.order_page_indicator);
        viewPager = (ViewPager) findViewById(R.id.order_page_view_pager);
        // A missing "type" extra gives 0, so the first tab is selected. This must be read before
        // setupTabs runs.
        orderType = getIntent().getIntExtra("type", 0);
    }

    public void setListeners() {
        // Page changes are observed through the indicator rather than registered on the ViewPager
        // directly.
        indicator.setOnPageChangeListener(this);
        backButton.setOnClickListener(this);
    }

    public void setupTabs() {


        // If ActivitiesManager still holds a MainActivity, its fragment at index 1 is refreshed.
        // When none is found, this step is skipped.
        MainActivity  main = (MainActivity)ActivitiesManager.getInstance().getSpecialActivity(MainActivity.class);
        if(main != null){
            main.refreshFragment(1);
        }
        titleView.setText(getString(R.string.string_my_order));
        // tabs holds the title views and tabs2 the whole tab layouts, both in page order, so index
        // 0 is the first tab in each list.
        ArrayList<TextView> tabs = new ArrayList<TextView>();
        tabs.add(tab1Title);
        tabs.add(tab2Title);
        ArrayList<View> tabs2 = new ArrayList<View>();
        tabs2.add(tab1Layout);
        tabs2.add(tab2Layout);
        // The starting colors are set by hand to match the page chosen below. For example, type 1
        // colors the second tab's title and count blue and the first tab's gray.
        if (orderType == 1) {
            tab2Title.setTextColor(getResources().getColor(R.color.text_blue));
            tab2Count.setTextColor(getResources().getColor(R.color.text_blue));
            tab1Title.setTextColor(getResources().getColor(R.color.text_gray));
            tab1Count.setTextColor(getResources().getColor(R.color.text_gray));
        } else {
            tab1Title.setTextColor(getResources().getColor(R.color.text_blue));
            tab1Count.setTextColor(getResources().getColor(R.color.text_blue));
            tab2Title.setTextColor(getResources().getColor(R.color.text_gray));
            tab2Count.setTextColor(getResources().getColor(R.color.text_gray));
        }
        indicator.setFades(false);
        indicator.setSelectedColor(getResources().getColor(R.color.text_blue));
        indicator.setSelectedTabColor(getResources().getColor(R.color.text_blue));
        indicator.setTabDefaultColor(getResources().getColor(R.color.text_gray));
        indicator.setTabViews(tabs);
        indicator.setTabViews2(tabs2);
        fragmentManager = getSupportFragmentManager();
        // The order_tabs string array supplies the page titles handed to the adapter.
        String[] ordertabs = getResources().getStringArray(R.array.order_tabs);
        OrderPageAdapter orderPageAdapter = new OrderPageAdapter(fragmentManager, ordertabs, this);
        viewPager.setAdapter(orderPageAdapter);
        // For type 1 the indicator is bound with start position 1. Otherwise the overload without
        // a position is used.
        if (orderType == 1) {
            indicator.setViewPager(viewPager, orderType);
        } else {
            indicator.setViewPager(viewPager);
        }

    }

    /**
     * Formats a count for the first tab. An empty or null string, or "0", clears the text; "12"
     * shows "(12)"; "150" shows "(99+)". Integer.valueOf throws NumberFormatException on text that
     * is not a whole number.
     */
    public void setTab1Count(String count) {

        if (TextUtils.isEmpty(count)) {
            tab1Count.setText("");
        } else {
            int orderNum = Integer.valueOf(count);
            if (orderNum > 99) {
                tab1Count.setText("(99+)");
            } else if (orderNum == 0) {
                tab1Count.setText("");
            } else {
                tab1Count.setText("(" + orderNum + ")");
            }
        }

    }

    /**
     * Applies the same formatting rules as setTab1Count, but to the second tab's count view.
     */
    public void setTab2Count(String count) {
        if (!TextUtils.isEmpty(count)) {
            int orderNum = Integer.valueOf(count);
            if (orderNum > 99) {
                tab2Count.setText("(99+)");
            } else if (orderNum == 0) {
                tab2Count.setText("");
            } else {
                tab2Count.setText("(" + orderNum + ")");
            }
        } else {
            tab2Count.setText("");
        }


    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        // Positions 0 and 1 swap the blue and gray colors between the two tabs. Position 1 also
        // records the order_video_show event. Any other position changes nothing.
        switch (position) {
            case 0:
                tab1Title.setTextColor(getResources().getColor(R.color.text_blue));
                tab1Count.setTextColor(getResources().getColor(R.color.text_blue));
                tab2Title.setTextColor(getResources().getColor(R.color.text_gray));
                tab2Count.setTextColor(getResources().getColor(R.color.text_gray));
                break;
            case 1:
                RecordUtils.onEvent(this, R.string.order_video_show);
                tab2Title.setTextColor(getResources().getColor(R.color.text_blue));
                tab2Count.setTextColor(getResources().getColor(R.color.text_blue));
                tab1Title.setTextColor(getResources().getColor(R.color.text_gray));
                tab1Count.setTextColor(getResources().getColor(R.color.text_gray));
                break;
            default:
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request codes 10001 and 10002 are handled, and both the same way. A canceled result
        // or null data does nothing.
        switch (requestCode) {

            case 10001:
            case 10002: {
                if (resultCode == RESULT_OK && null != data) {

                    String shareText = data.getStringExtra("tips");
                    String paramPrice = data.getStringExtra("price");
                    String lookUrl = data.getStringExtra("lookUrl");
                    String giftUrl = data.getStringExtra("giftUrl");

                    // The four extras are passed through as they came, so any missing one arrives
                    // as null.
                    ShareDialogActivity.start(OrderPageActivity.this, paramPrice, shareText, lookUrl, giftUrl);
                }

                break;
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tool_bar_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onOrderNumUpdate(String orderNum, int tabPosition) {
        // Uses the same formatting as setTab1Count and setTab2Count, with tabPosition choosing the
        // target: 0 is the first tab, 1 the second, and any other value is ignored.
        if (tabPosition == 0) {
            if (TextUtils.isEmpty(orderNum)) {
                tab1Count.setText("");
            } else {
                int num = Integer.valueOf(orderNum);
                if (num > 99) {
                    tab1Count.setText("(99+)");
                } else if (num == 0) {
                    tab1Count.setText("");
                } else {
                    tab1Count.setText("(" + num + ")");
                }
            }
        } else if (tabPosition == 1) {
            if (!TextUtils.isEmpty(orderNum)) {
                int num = Integer.valueOf(orderNum);
                if (num > 99) {
                    tab2Count.setText("(99+)");
                } else if (num == 0) {
                    tab2Count.setText("");
                } else {
                    tab2Count.setText("(" + num + ")");
                }
            } else {
                tab2Count.setText("");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_page);
        initViews();
        setupTabs();
        setListeners();
    }
}
