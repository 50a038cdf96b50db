/*
 * Runs a sign-up screen. On creation it asks the presenter for banner, guarantee and Q&A content
 * and for share details, and the presenter answers through the FestivalContract.View2 callbacks
 * below. Choosing a car style goes through a right-side drawer in two levels: brands come from
 * showCarBrands, then a brand's styles from showBrandCarList, and taps in either list reach
 * onItemClicked through OnItemClickListener. The chosen style, phone and name are checked in
 * submitSignUp before presenter.signUp, and showSignUpResult opens SignUpNextActivity. State
 * shared across these calls is selectedStyle, shareInfo and the presenter field, which stays null
 * until onResult2 runs.
 */
package com.misaza.app.festival;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misaza.app.R;
import com.misaza.app.base.BaseActivity;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.choose.adapter.SecondCarBrandAdapter;
import com.misaza.app.config.AppPrefs;
import com.misaza.app.data.entity.CarStyleEntity;
import com.misaza.app.data.entity.GuaranteeInfo;
import com.misaza.app.data.entity.QA;
import com.misaza.app.data.entity.SecondBrandEntity;
import com.misaza.app.data.entity.ShareInfo;
import com.misaza.app.data.response.BrandCarListResponse;
import com.misaza.app.data.response.CarBrandResponse;
import com.misaza.app.data.response.QaPromiseResponse;
import com.misaza.app.data.response.ShareResponse;
import com.misaza.app.data.response.SignUpResponse;
import com.misaza.app.festival.adapter.BrandListWithTitleAdapter;
import com.misaza.app.search.adapter.GuaranteeAdapter;
import com.misaza.app.search.adapter.QaAdapter;
import com.misaza.app.util.CommonUtils;
import com.misaza.app.util.ImageLoader;
import com.misaza.app.util.PhoneUtils;
import com.misaza.app.util.ToastUtils;
import com.misaza.datalibrary.data.entity.CarBrandEntity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class SignUpActivity extends BaseActivity implements FestivalContract.View2, OnItemClickListener {
    /**
     * Backing list owned by qaAdapter; setQaList refills this same instance so the adapter sees
     * the change.
     */
    private List<QA> qaList;
    private QaAdapter qaAdapter;
    /**
     * Backing list owned by guaranteeAdapter, refilled in place by setGuaranteeList.
     */
    private List<GuaranteeInfo> guaranteeList;
    private GuaranteeAdapter guaranteeAdapter;
    /**
     * Null until a style row is tapped in the drawer; submitSignUp refuses to send while it is
     * null, and its brandId and id are what get submitted.
     */
    private CarStyleEntity selectedStyle;
    @BindView(R.id.tv_car_title)
    TextView tvCarTitle;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_choose_style)
    TextView tvChooseStyle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_tel_no)
    EditText etTelNo;
    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;
    @BindView(R.id.tv_guarantee_title)
    TextView tvGuaranteeTitle;
    @BindView(R.id.rv_guarantee)
    RecyclerView rvGuarantee;
    @BindView(R.id.tv_qa_title)
    TextView tvQaTitle;
    @BindView(R.id.rv_qa)
    RecyclerView rvQa;
    @BindView(R.id.sc_container)
    ScrollView scContainer;
    @BindView(R.id.tv_reload)
    TextView tvReload;
    @BindView(R.id.rv_brand_container)
    RecyclerView rvBrandContainer;
    @BindView(R.id.rv_second_brand_container)
    RecyclerView rvSecondBrandContainer;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    /**
     * Text color given to tvChooseStyle once a style has been picked.
     */
    @BindColor(R.color.black_333)
    int gray333;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.ll_no_net)
    LinearLayout llNoNet;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Set only by a successful showShareInfo; share() does nothing and showSignUpResult adds no
     * share extras while it is null.
     */
    private ShareInfo shareInfo;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.loading_progress)
    View loadingProgress;


    /**
     * Assigned only in onResult2; every load and submit call in this class goes through it.
     */
    private FestivalContract.Presenter presenter;

    /**
     * Builds each adapter around a list this class keeps and later refills in place, so the
     * adapters must never be handed a new list. Guarantees are laid out three per row. Both lists
     * have nested scrolling turned off so they don't handle scroll gestures on their own.
     */
    private void initAdapters() {
        guaranteeList = new ArrayList<>();
        guaranteeAdapter = new GuaranteeAdapter(this, guaranteeList);
        rvGuarantee.setLayoutManager(new GridLayoutManager(this, 3));
        rvGuarantee.setAdapter(guaranteeAdapter);
        rvGuarantee.setHasFixedSize(true);
        rvGuarantee.setNestedScrollingEnabled(false);

        qaList = new ArrayList<>();
        qaAdapter = new QaAdapter(this, qaList);
        rvQa.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvQa.setAdapter(qaAdapter);
        rvQa.setNestedScrollingEnabled(false);
    }


    /**
     * Replaces the contents rather than the list object, because guaranteeAdapter holds this exact
     * instance; a null list makes addAll throw NullPointerException.
     */
    private void setGuaranteeList(List<GuaranteeInfo> list) {
        guaranteeList.clear();
        guaranteeList.addAll(list);
        guaranteeAdapter.notifyDataSetChanged();
    }

    /**
     * Same in-place refill as setGuaranteeList, applied to the Q&A list.
     */
    private void setQaList(List<QA> list) {
        qaList.clear();
        qaList.addAll(list);
        qaAdapter.notifyDataSetChanged();

    }

    /**
     * Returns quietly until share info has arrived. Otherwise it builds a web link card from
     * shareInfo (URL, title, description, and a thumbnail from sharePic) and opens the share panel
     * limited to the two WEIXIN targets; the listener reacts only to success and error, each with
     * a toast.
     */
    private void share() {
        if (shareInfo == null) {
            return;
        }

        UMShareListener listener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                showToast("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                showToast("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {

            }
        };

        UMImage thumb = new UMImage(this, shareInfo.sharePic);
        UMWeb web = new UMWeb(shareInfo.shareUrl);
        web.setTitle(shareInfo.shareTitle);
        web.setThumb(thumb);
        web.setDescription(shareInfo.shareDesc);

        ShareAction shareAction = new ShareAction(this);
        shareAction.withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(listener)
                .open();
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: a style is chosen,
     * the phone is not empty, PhoneUtils accepts the phone, and the name is not empty. Only then
     * is the loading indicator shown and the request sent with the style's brand and id, the
     * stored city id and the constant 4.
     */
    private void submitSignUp() {
        if (selectedStyle == null) {
            showToast("请选择车型");
            return;
        }

        String telNo = etTelNo.getText().toString();
        String name = etName.getText().toString();

        if (TextUtils.isEmpty(telNo)) {
            showToast("请输入手机号");
            return;
        }

        if (!PhoneUtils.isPhoneNumber(telNo)) {
            showToast("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(name)) {
            showToast("请输入姓名");
            return;
        }

        setLoadingIndicator(true);
        presenter.signUp(selectedStyle.brandId, selectedStyle.id, telNo, name, AppPrefs.getCityId(), 4);
    }

    /**
     * Keeps any earlier shareInfo when the response fails or carries no result.
     */
    @Override
    public void showShareInfo(ShareResponse response) {
        if (response.isSuccess() && response.response.result != null) {
            shareInfo = response.response.result;
        }

    }

    @Override
    public void showQaPromise(QaPromiseResponse response) {
        QaPromiseResponse.Response data = response.response;

        // Nothing on screen changes without a result; otherwise the banner (with a placeholder
        // drawable), both section titles and both lists are filled.
        if (data.result != null) {
            ImageLoader.getInstance().loadUrlWithResPlaceholder(this, data.result.defaultBanner, ivBanner, R.drawable.default_banner);
            tvGuaranteeTitle.setText(data.result.ensure);
            tvQaTitle.setText(data.result.problem);
            setGuaranteeList(data.result.ensureList);
            setQaList(data.result.questionList);
        }
    }

    /**
     * Shows the second drawer level with one brand's car styles. Each call builds a fresh layout
     * manager and adapter. With a missing or empty result, the empty view is shown over an empty
     * adapter so rows from a previous brand don't stay visible. It does not open the drawer
     * itself; it is reached from a brand tap handled in onItemClicked.
     */
    @Override
    public void showBrandCarList(BrandCarListResponse response) {
        if (response.response != null && response.response.result != null && response.response.result.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            rvBrandContainer.setVisibility(View.GONE);
            rvSecondBrandContainer.setVisibility(View.VISIBLE);
            rvSecondBrandContainer.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            SecondCarBrandAdapter brandAdapter = new SecondCarBrandAdapter(this, response.response.result);
            brandAdapter.setItemClickListener(this);
            rvSecondBrandContainer.setAdapter(brandAdapter);

        } else {
            llEmpty.setVisibility(View.VISIBLE);
            rvBrandContainer.setVisibility(View.GONE);
            rvSecondBrandContainer.setVisibility(View.VISIBLE);
            rvSecondBrandContainer.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            SecondCarBrandAdapter brandAdapter = new SecondCarBrandAdapter(this, new ArrayList<SecondBrandEntity>());
            brandAdapter.setItemClickListener(this);
            rvSecondBrandContainer.setAdapter(brandAdapter);
        }
    }

    /**
     * Shows the first drawer level, and only a non-empty result opens the drawer. The adapter
     * receives the map plus a list of its keys in the map's own iteration order. With no data, the
     * drawer is not opened, both lists are hidden, and an empty adapter replaces any earlier one.
     */
    @Override
    public void showCarBrands(CarBrandResponse response) {
        if (response.response != null && response.response.result != null && response.response.result.size() > 0) {
            llEmpty.setVisibility(View.GONE);
            drawerLayout.openDrawer(Gravity.END);
            rvBrandContainer.setVisibility(View.VISIBLE);
            rvSecondBrandContainer.setVisibility(View.GONE);
            rvBrandContainer.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

            ArrayList<String> keys = new ArrayList<>(response.response.result.keySet());
            BrandListWithTitleAdapter adapter = new BrandListWithTitleAdapter(this, response.response.result, keys);
            adapter.setOnItemClickListener(this);
            rvBrandContainer.setAdapter(adapter);

        } else {
            llEmpty.setVisibility(View.VISIBLE);
            rvBrandContainer.setVisibility(View.GONE);
            rvSecondBrandContainer.setVisibility(View.GONE);
            rvBrandContainer.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            ArrayList<String> keys = new ArrayList<>();
            BrandListWithTitleAdapter adapter = new BrandListWithTitleAdapter(this, new TreeMap<String, List<CarBrandEntity>>(), keys);
            adapter.setOnItemClickListener(this);
            rvBrandContainer.setAdapter(adapter);
        }
    }

    /**
     * On success it toasts the server message and moves to SignUpNextActivity with sk and applyId
     * from the nested result. Share fields are added only if showShareInfo has already stored
     * share info, so a share response that is still pending means the next screen gets none. On
     * failure the header message is shown.
     */
    @Override
    public void showSignUpResult(SignUpResponse response) {
        if (response.isSuccess() && response.response.result != null) {
            showToast(response.response.result.msg);
            Intent intent = new Intent(this, SignUpNextActivity.class);
            intent.putExtra("sk", response.response.result.result.sk);
            intent.putExtra("applyId", response.response.result.result.applyId);
            if (shareInfo != null) {
                intent.putExtra("sharePic", shareInfo.sharePic);
                intent.putExtra("shareUrl", shareInfo.shareUrl);
                intent.putExtra("shareTitle", shareInfo.shareTitle);
                intent.putExtra("shareDesc", shareInfo.shareDesc);
            }
            startActivity(intent);
        } else {
            showToast(response.responseHeader.message);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_up);
        // Binding must come before initAdapters and the text watcher, which both use the bound
        // views.
        ButterKnife.bind(this);

        // the presenter hands itself back through onResult2
        new FestivalDataPresenter(this);
        initAdapters();

        // The calls below use the presenter field, which only onResult2 sets.
        setLoadingIndicator(true);
        presenter.loadQaPromise();
        presenter.loadShareInfo(AppPrefs.getCityId());

        etTelNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Hides the keyboard once the field holds 11 or more characters, for example on
                // typing the 11th digit; shorter input leaves it open.
                if (s.length() >= 11) {
                    CommonUtils.hideKeyboard(SignUpActivity.this);
                }
            }
        });
    }

    /**
     * Handles taps coming from the drawer adapters. They are told apart by the clicked view's id,
     * and the data each case needs is carried in the view's tag.
     */
    @Override
    public void onItemClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pre:
                // tag holds the drawer level: 1 closes the drawer, 2 goes back to the brand list
                int level = (int) view.getTag();
                if (level == 1) {
                    drawerLayout.closeDrawer(Gravity.END);
                } else if (level == 2) {
                    rvSecondBrandContainer.setVisibility(View.GONE);
                    rvBrandContainer.setVisibility(View.VISIBLE);
                    llEmpty.setVisibility(View.GONE);
                }
                break;
            case R.id.ll_item_choose_brand_root:
                // The tag must be a CarBrandEntity; its id selects which brand's car list is
                // loaded into the second level.
                CarBrandEntity brand = (CarBrandEntity) view.getTag();
                presenter.loadBrandCarList(AppPrefs.getCityId(), brand.id);
                break;
            case R.id.rl_car_style:
                // The tag must be a CarStyleEntity; once stored, it makes submitSignUp's style
                // check pass.
                selectedStyle = (CarStyleEntity) view.getTag();
                drawerLayout.closeDrawer(Gravity.END);
                tvChooseStyle.setText(selectedStyle.styleName);
                tvChooseStyle.setTextColor(gray333);
                break;
        }

    }

    /**
     * Receives clicks from the four views wired up in SignUpActivity_ViewBinding. Choosing a style
     * starts by loading brands, which showCarBrands then shows in the drawer.
     */
    @OnClick({R.id.iv_back, R.id.iv_share, R.id.ll_choose_style, R.id.tv_sign_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
                share();
                break;
            case R.id.ll_choose_style:
                setLoadingIndicator(true);
                presenter.loadCarBrands(AppPrefs.getCityId());
                break;
            case R.id.tv_sign_up:
                submitSignUp();
                break;
        }
    }


    @Override
    public void onResult2(FestivalContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setLoadingIndicator(boolean isShow) {
        if (isShow) {
            loadingProgress.setVisibility(View.VISIBLE);
        } else {
            loadingProgress.setVisibility(View.GONE);
        }
    }

    /**
     * Short-duration toast through ToastUtils, used for every validation and result message in
     * this class.
     */
    @Override
    public void showToast(String message) {
        ToastUtils.showShort(message);
    }
}
