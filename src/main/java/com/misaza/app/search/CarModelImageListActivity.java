/*
 * Shows a car's photo album as tabbed pages. On creation it asks the presenter for the images of
 * the car id in the "cId" extra while a loading dialog shows, and the result arrives through
 * showCarImages. The response's integer-keyed image map feeds a pager adapter whose pages are
 * bound to the tab strip, and the page given by the "type" extra is selected first. Each page
 * change redraws the tabs so only the current one uses the adapter's custom tab view. Clicking an
 * image opens a preview screen with that image's list and position, read from tags on the clicked
 * view.
 */
package com.misaza.app.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.misaza.app.R;
import com.misaza.app.base.BaseActivity;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.data.entity.CarModelImageInfo;
import com.misaza.app.data.response.CarModelImageResponse;
import com.misaza.app.search.adapter.ImageListFragmentAdapter;
import com.misaza.app.util.ToastUtils;
import com.misaza.app.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.Map;

/**
 * 车型图片相册主页面
 */

public class CarModelImageListActivity extends BaseActivity implements CarImageContract.View2,OnItemClickListener{


    @BindView(R.id.iv_car_image_list_back)
    ImageView ivCarImageListBack;
    @BindView(R.id.tv_car_image_list_title)
    TextView tvCarImageListTitle;
    @BindView(R.id.tab_image_list_title)
    TabLayout tabImageListTitle;
    @BindView(R.id.vp_image_list_content)
    ViewPager vpImageListContent;

    private CarImageContract.Presenter presenter;
    private ImageListFragmentAdapter pagerAdapter;
    private Map<Integer, ArrayList<CarModelImageInfo>> imageMap;
    /**
     * Index of the page and tab selected once images arrive; it comes from the "type" extra and
     * defaults to 0, the first page.
     */
    private int imageType;  //装载图片的的类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_car_image_list);

        ButterKnife.bind(this);

        // loadImages() on the next line calls presenter, so the presenter must already be set
        // through onResult2 by this point.
        new CarImagePresenterImpl(this);

        loadImages();

        imageType = getIntent().getIntExtra("type",0);

        tvCarImageListTitle.setText(getIntent().getStringExtra("carName"));

        // Keeps the tab look in step with swipes; with no adapter set the pager has no pages to
        // select, so updateTabs runs only after showCarImages has created pagerAdapter.
        vpImageListContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabs(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


    }

    @Override
    public void showCarImages(CarModelImageResponse response) {
        // A null anywhere along the response chain counts as no images and only shows a toast.
        if (response!=null&&response.response!=null&&response.response.result!=null&&response.response.result.csImages!=null){
            imageMap = response.response.result.csImages;
            pagerAdapter = new ImageListFragmentAdapter(getSupportFragmentManager(),response.response.result.csImages);
            vpImageListContent.setAdapter(pagerAdapter);
            // Binding the tabs after the adapter is set makes the tab strip create one tab per
            // adapter page.
            tabImageListTitle.setupWithViewPager(vpImageListContent);
            // imageType is used directly as a page index; for example, 2 selects the third page
            // and its tab.
            vpImageListContent.setCurrentItem(imageType);
            updateTabs(imageType);
            updateTabs(imageType);
        }
        else
            showToast("没有获取到图片");
    }

    /**
     * Redraws every tab in two passes: first each tab gets the adapter's plain view, then the tab
     * at currentPosition gets the adapter's custom view, so one tab stands apart. The old custom
     * view is cleared before each new one is set. A position with no tab leaves all tabs plain.
     */
    private void updateTabs(int currentPosition) {

        for (int i = 0; i < tabImageListTitle.getTabCount(); i++) {
            TabLayout.Tab tab = tabImageListTitle.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(null);
                tab.setCustomView(pagerAdapter.createPlainTab(i, this));
            }
        }

        TabLayout.Tab currentTab = tabImageListTitle.getTabAt(currentPosition);
        if (currentTab != null) {
            currentTab.setCustomView(null);
            currentTab.setCustomView(pagerAdapter.createCustomTab(currentPosition, this));
        }
    }

    
    @OnClick(R.id.iv_car_image_list_back)
    public void onViewClicked() {
       finish();
    }

    @Override
    public void onResult2(CarImageContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        if (active)
            LoadingDialog.show(this);
        else
            LoadingDialog.dismissDialog();

    }

    @Override
    public void onItemClicked(View view) {

        openPreview(view);
    }

    /**
     * The loading dialog is shown before the request so it covers the wait; an absent "cId" extra
     * sends -1.
     */
    private void loadImages(){

        setLoadingIndicator(true);
        presenter.loadCarImages(getIntent().getIntExtra("cId",-1));
    }
    /**
     * Both tags must be set on the clicked view; a missing position tag unboxes null and throws
     * NullPointerException.
     */
    private void openPreview(View view){
        Intent intent = new Intent(this,ImagePreviewActivity.class);
        ArrayList<CarModelImageInfo> infoList = (ArrayList<CarModelImageInfo>) view.getTag(R.id.tag_image_list);
        int imagePosition = (int) view.getTag(R.id.tag_image_position);
        intent.putExtra("imageList",infoList);
        intent.putExtra("position",imagePosition);
        startActivity(intent);
    }
    private void showToast(String msg){
        ToastUtils.showShort(msg);
    }
}
