/*
 * Shows a full-screen image pager for first-run guidance, with an indicator row, and then opens
 * MainActivity. onCreate binds the views, builds the indicators and adapter in initPager, and
 * wires the finish and skip buttons in bindClicks. Every page selection recolors the indicators,
 * and on the last page it swaps the indicator row for the finish button. Each Rx subscription is
 * passed to addDisposable from BaseActivity.
 */
package com.misaza.app.splash;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding3.view.RxView;
import com.jakewharton.rxbinding3.viewpager.RxViewPager;
import com.misaza.app.MainActivity;
import com.misaza.app.R;
import com.misaza.app.base.BaseActivity;
import com.misaza.app.config.AppPrefs;
import com.misaza.app.util.DensityUtil;
import com.misaza.app.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Consumer;

public class GuideActivity extends BaseActivity {

    // 引导页id集合
    private final int[] guideImages = {R.drawable.guide_one, R.drawable.guide_two, R.drawable.guide_three};

    // 引导页容器
    @BindView(R.id.vp_guide_container)
    ViewPager vpGuideContainer;

    // 完成
    @BindView(R.id.tv_guide_finish)
    TextView tvGuideFinish;

    // 指示器
    @BindView(R.id.ll_guide_indicator)
    LinearLayout llGuideIndicator;

    // 跳过
    @BindView(R.id.iv_guide_skip)
    ImageView ivGuideSkip;

    // 指示器视图集合
    private List<ImageView> indicatorViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // This must run before initPager and bindClicks, because both use the bound views.
        ButterKnife.bind(this);
        initPager();
        bindClicks();
        // 将AppPrefs中保存的夜间模式值设为false
        AppPrefs.setNightMode(false);
    }

    // 引导页视图管理器
    class GuidePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The page count, the indicator count and the last-page check all come from
            // guideImages.length, so adding an image adds a page and an indicator and moves the
            // finish button to the new last page.
            return guideImages.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity check
            // is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(GuideActivity.this);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.getInstance().loadResIdNoPlaceholder(GuideActivity.this, guideImages[position], imageView);
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // object is the ImageView that instantiateItem returned for this position.
            container.removeView((ImageView) object);
        }
    }

    // 跳转至MainActivity
    private void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing the guide means Back from MainActivity does not return here.
        finish();
    }

    // 初始化引导页切换器
    private void initPager() {
        // 初始化指示器视图集合
        indicatorViews = new ArrayList<>();
        for (int i = 0; i < guideImages.length; i++) {
            ImageView imageView = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The first indicator starts as a gray rectangle, and later ones start as gray ovals
            // spaced 10dp apart. With three images the row is rectangle, oval, oval.
            if (i > 0) {
                imageView.setImageResource(R.drawable.shape_indicator_gray_oval);
                layoutParams.leftMargin = DensityUtil.dp2px(this, 10.0F);
            } else {
                imageView.setImageResource(R.drawable.shape_indicator_gray_rectangle);
            }
            imageView.setLayoutParams(layoutParams);
            indicatorViews.add(imageView);
            llGuideIndicator.addView(imageView);
        }

        // The adapter is set before the selection stream is subscribed. RxBinding's pageSelections
        // emits the current item on subscribe, so index 0 recolors the indicators at once.
        vpGuideContainer.setAdapter(new GuidePagerAdapter());
        // ViewPager滑动监听
        addDisposable(RxViewPager.pageSelections(vpGuideContainer).subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer integer) throws Exception {
                updateIndicator(integer);
                // Only the last index, 2 for three images, shows the finish button and hides the
                // indicators. Every other page does the reverse.
                tvGuideFinish.setVisibility(integer == guideImages.length - 1 ? View.VISIBLE : View.GONE);
                llGuideIndicator.setVisibility(integer == guideImages.length - 1 ? View.GONE : View.VISIBLE);
            }
        }));
    }

    // 绑定监听器
    private void bindClicks() {
        // throttleFirst passes the first click and drops any others within one second, so a double
        // tap starts MainActivity once.
        addDisposable(RxView.clicks(tvGuideFinish).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                goToMain();
            }
        }));

        addDisposable(RxView.clicks(ivGuideSkip).throttleFirst(1L, TimeUnit.SECONDS).subscribe(new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                goToMain();
            }
        }));
    }

    // 更新指示器
    private void updateIndicator(int position) {
        // The selected page gets the red rectangle and every other page a red oval. Position 1
        // gives oval, rectangle, oval.
        for (int i = 0; i < guideImages.length; i++) {
            if (position == i) {
                indicatorViews.get(i).setImageResource(R.drawable.shape_indicator_red_rectangle);
            } else {
                indicatorViews.get(i).setImageResource(R.drawable.shape_indicator_red_oval);
            }
        }
    }
}
