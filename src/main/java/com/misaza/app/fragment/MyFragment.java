/*
 * Builds the user's personal page and keeps it in step with the session. On view creation it keeps
 * only its own row group of the shared layout, caches the row and badge views, and binds one click
 * handler to them. Each resume or un-hide checks the session token; with a token it shows the
 * logged-in header and requests the profile, whose success callback stores it, fills avatar and
 * nickname, and sets the count badges. The avatar flow runs dialog, camera or gallery, crop, JPEG
 * re-save and upload, with tempPhotoPath carrying the file path from one activity result to the
 * next.
 */
package com.misaza.app.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.api.utils.AppUtils;
import com.misaza.api.utils.LogUtils;
import com.misaza.api.utils.ShowMessage;
import com.misaza.api.utils.ShowProgressDialog;
import com.misaza.app.R;
import com.misaza.app.activity.FeedbackActivity;
import com.misaza.app.activity.LoginActivity;
import com.misaza.app.activity.MoreActivity;
import com.misaza.app.activity.MyCouponActivity;
import com.misaza.app.activity.MyRedbaoActivity;
import com.misaza.app.activity.OrderPageActivity;
import com.misaza.app.activity.ServiceProcessActivity;
import com.misaza.app.activity.UsedCarOrderListActivity;
import com.misaza.app.activity.UserCenterActivity;
import com.misaza.app.activity.WebViewActivity;
import com.misaza.app.core.ApiRequestListener;
import com.misaza.app.core.AppApi;
import com.misaza.app.core.ResponseErrorMessage;
import com.misaza.app.core.Session;
import com.misaza.app.entity.IncorderInfo;
import com.misaza.app.entity.Profile;
import com.misaza.app.entity.UserCount;
import com.misaza.app.entity.UserUploadImg;
import com.misaza.app.entity.YcInfo;
import com.misaza.app.utils.PhotoUtils;
import com.misaza.app.utils.PictureUtils;
import com.misaza.app.utils.RecordUtils;
import com.misaza.app.views.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class MyFragment extends BaseFragment implements
        View.OnClickListener {

    /**
     * Request codes passed with the login page to startActivityForResult; onActivityResult hands
     * the code back so onLoginResult can continue to the page the user tapped. Only the order,
     * redbag, user-centre and coupon codes have a follow-up there; for the other codes the default
     * branch runs and nothing opens after login.
     */
    private static final int REQUEST_ORDER_PAGE = 10001;
    private static final int REQUEST_REDBAG = 10002;
    private static final int REQUEST_USER_CENTER = 10003;
    private static final int REQUEST_YC_ORDERS = 10004;
    private static final int REQUEST_TUNE_UP = 10005;
    private static final int REQUEST_USED_CAR = 10006;
    /**
     * Value of the "type" extra sent with each WebViewActivity intent built here; the "content"
     * extra then carries the URL to load.
     */
    public static final int WEB_TYPE_URL = 2;
    private static final int REQUEST_INSURANCE = 10006;
    private static final int REQUEST_COUPON = 10007;
    /**
     * Name reported to RecordUtils at page start and page end, and returned by getFragmentName.
     */
    private static final String PAGE_NAME = "user_activity";
    /**
     * Base of the city service page; openCityWebPage appends cityId, versioncode and deviceId as
     * query parameters, which is why the base ends with a question mark.
     */
    private static String h5ProcessUrl = "http://api.example/h5/process?";
    private Button loginButton;
    private RelativeLayout loginLayout;
    private RelativeLayout loggedInLayout;
    /**
     * Login flag cached by refreshLoginState from the session token; click handlers and photo
     * results read it instead of asking the session again, so it is only as current as the last
     * resume or un-hide.
     */
    private boolean loggedIn = false;
    private LinearLayout userInfoLayout;
    private TextView nicknameText;
    /**
     * Last profile returned by GET_USER_INFO; null until the first success, and the open methods
     * that read URLs from it do nothing while it is null.
     */
    private Profile profile;
    /**
     * Avatar source dialog, built on the first call to showAvatarDialog and reused afterwards.
     */
    private AlertDialog photoDialog;
    private TextView pendingBadge;
    private TextView ycBadge;
    private TextView scBadge;
    private TextView redpacketBadge;
    private TextView couponBadge;
    /**
     * Shares a slot with pendingBadge: updateProfileUi shows one and hides the other according to
     * the mc entry's pFlag.
     */
    private TextView reviewBadge;
    private RelativeLayout ycOrderLayout;
    private RelativeLayout usedCarLayout;
    private RelativeLayout insuranceLayout;
    private RelativeLayout tuneUpLayout;

    /**
     * Runs only when the login page returns RESULT_LOGIN_OK, and opens the page whose request code
     * started the login. Example: tapping the redbag row while logged out starts login with 10002;
     * after a successful login onActivityResult receives 10002 and this calls openRedbag. The
     * coupon case reads profile, so it opens nothing if the profile has not loaded yet.
     */
    private void onLoginResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_ORDER_PAGE:
                LogUtils.debug("跳转订单");
                Intent intent = new Intent(getActivity(), OrderPageActivity.class);
                startActivity(intent);
                break;
            case REQUEST_REDBAG:
                openRedbag();
                break;
            case REQUEST_USER_CENTER:
                Intent userCenterIntent = new Intent(getActivity(), UserCenterActivity.class);
                startActivity(userCenterIntent);
                break;
            case REQUEST_COUPON:
                openCoupons();
                break;
            default:
                break;
        }
    }


    /**
     * Starts the intent at once when loggedIn; otherwise the intent is dropped and login is
     * launched for a result with the given code, and onLoginResult later builds its own intent
     * from that code.
     */
    private void startActivityAfterLogin(Intent intent, int requestCode) {
        if (loggedIn) {
            startActivity(intent);
        } else {
            Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
            startActivityForResult(loginIntent, requestCode);
        }
    }

    private void initViews(View view) {
        // fragment_my.xml also holds the program's My tab: this page shows only its own rows.
        View older = view.findViewById(R.id.ll_my_older);
        // Siblings are set to GONE rather than INVISIBLE, so the hidden groups take no space in
        // the column.
        ViewGroup column = (ViewGroup) older.getParent();
        for (int i = 0; i < column.getChildCount(); i++) {
            column.getChildAt(i).setVisibility(column.getChildAt(i) == older ? View.VISIBLE : View.GONE);
        }
        // These lookups are cast directly and used later without null checks, so each id must
        // exist in the inflated layout.
        emptyText = (TextView) view.findViewById(R.id.emptyText);
        loginLayout = (RelativeLayout) view.findViewById(R.id.loginLayout);
        loginButton = (Button) view.findViewById(R.id.loginButton);
        loggedInLayout = (RelativeLayout) view.findViewById(R.id.loggedInLayout);
        userInfoLayout = (LinearLayout) view.findViewById(R.id.userInfoLayout);
        nicknameText = (TextView) view.findViewById(R.id.nicknameText);
        avatarImage= (CircleImageView) view.findViewById(R.id.avatarImage);

        orderLayout= (RelativeLayout) view.findViewById(R.id.orderLayout);
        ycOrderLayout = (RelativeLayout) view.findViewById(R.id.ycOrderLayout);
        usedCarLayout = (RelativeLayout) view.findViewById(R.id.usedCarLayout);
        pendingBadge = (TextView) view.findViewById(R.id.pendingBadge);
        ycBadge = (TextView) view.findViewById(R.id.ycBadge);
        scBadge = (TextView) view.findViewById(R.id.scBadge);
        redbagLayout = (RelativeLayout) view.findViewById(R.id.redbagLayout);
        redpacketBadge = (TextView) view.findViewById(R.id.redpacketBadge);
        couponLayout = (RelativeLayout) view.findViewById(R.id.couponLayout);
        couponBadge = (TextView) view.findViewById(R.id.couponBadge);
        reviewBadge = (TextView) view.findViewById(R.id.reviewBadge);

        cityServiceLayout = (RelativeLayout) view.findViewById(R.id.cityServiceLayout);
        feedbackLayout= (RelativeLayout) view.findViewById(R.id.feedbackLayout);
        moreLayout= (RelativeLayout) view.findViewById(R.id.moreLayout);
        tuneUpLayout = (RelativeLayout) view.findViewById(R.id.tuneUpLayout);
        insuranceLayout = (RelativeLayout) view.findViewById(R.id.insuranceLayout);
    }

    /**
     * Shows the badge with the given text unless the text is null, empty or exactly "0"; hiding
     * uses INVISIBLE, so the row keeps its layout. Example: "3" shows 3 and "0" hides, but "03"
     * still shows, because only the exact string "0" is compared.
     */
    private void setBadgeText(TextView badge, String text) {
        if (!TextUtils.isEmpty(text) && !"0".equals(text)) {
            badge.setVisibility(View.VISIBLE);
            badge.setText(text);
        } else {
            badge.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets the badges from a Profile, and any other object hides all six. Each count entry goes
     * through setBadgeByType by its own type code, so which badge lights up depends on the entry's
     * type, not on which profile getter returned it. A null entry hides the badge that belongs to
     * its row.
     */
    private void updateProfileUi(Object data) {
        if (data instanceof Profile) {
            Profile profile = (Profile) data;

            UserCount redCount = profile.getRedpacket();
            YcInfo ycInfo = profile.getYcorder();
            UserCount scInfo = profile.getScorder();
            UserCount mcInfo = profile.getMcorder();


            if (redCount != null) {
                setBadgeByType(redCount.getType(), redCount.getNum());
            } else {
                redpacketBadge.setVisibility(View.INVISIBLE);
            }

            if (redCount != null) {
                setBadgeByType(redCount.getType(), redCount.getNum());
            } else {
                couponBadge.setVisibility(View.INVISIBLE);
            }

            if (ycInfo != null) {
                setBadgeByType(ycInfo.getType(), ycInfo.getNum());
            } else {
                ycBadge.setVisibility(View.INVISIBLE);
            }

            if (scInfo != null) {
                setBadgeByType(scInfo.getType(), scInfo.getNum());
            } else {
                scBadge.setVisibility(View.INVISIBLE);
            }

            // The mc entry chooses between pending and review. With pFlag "1" the review badge
            // gets the fixed prefix followed by the count; because of the prefix that text is
            // never empty or "0", so the review badge stays visible whatever the count is.
            // Otherwise the pending badge is made visible and then set by type, which can hide it
            // again for an empty or "0" count.
            if (mcInfo != null) {
                if ("1".equals(mcInfo.getpFlag())) {
                    pendingBadge.setVisibility(View.INVISIBLE);
                    reviewBadge.setVisibility(View.VISIBLE);
                    setBadgeText(reviewBadge, "待评价X" + mcInfo.getNum());
                } else {
                    reviewBadge.setVisibility(View.INVISIBLE);
                    pendingBadge.setVisibility(View.VISIBLE);
                    setBadgeByType(mcInfo.getType(), mcInfo.getNum());
                }
            } else {
                pendingBadge.setVisibility(View.INVISIBLE);
                reviewBadge.setVisibility(View.INVISIBLE);
            }
        } else {
            hideAllBadges();
        }
    }

    /**
     * Maps type codes to badges: "1" pending, "2" yc, "3" sc, "4" redpacket, "5" coupon. Any other
     * code, null included, changes nothing, so the target badge keeps its previous state.
     */
    private void setBadgeByType(String type, String num) {
        if ("1".equals(type)) {
            setBadgeText(pendingBadge, num);
        } else if ("2".equals(type)) {
            setBadgeText(ycBadge, num);
        } else if ("3".equals(type)) {
            setBadgeText(scBadge, num);
        } else if ("4".equals(type)) {
            setBadgeText(redpacketBadge, num);
        } else if ("5".equals(type)) {
            setBadgeText(couponBadge, num);
        }
    }

    /**
     * Prepares the image loader and a display config that shows the default avatar both while
     * loading and when loading fails. showUserProfile and the upload callback both display through
     * this config, so it must exist before them, and onViewCreated runs this first.
     */
    private void initPictureLoader() {
        pictureUtils = PictureUtils.getInstance(getActivity());
        displayConfig = new BitmapDisplayConfig();
        displayConfig.setLoadingDrawable(getActivity().getResources().getDrawable(
                R.drawable.avatar_default));
        displayConfig.setLoadFailedDrawable(getActivity().getResources().getDrawable(
                R.drawable.avatar_default));
    }

    /**
     * Advances the avatar flow by request code. A camera shot or picked image is sent to cropping
     * with a new output path, and the crop result is re-encoded and uploaded. tempPhotoPath is the
     * only link between the steps, so each step overwrites it with the file the next step expects.
     */
    private void handlePhotoResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case PhotoUtils.REQUEST_TAKE_PHOTO:
                if (!loggedIn) {
                    return;
                }
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                // tempPhotoPath holds the camera target set by the takePhotoBtn click; if it is
                // null there is nothing to crop and only a toast is shown.
                if (tempPhotoPath != null) {
                    // Cropping writes to a new file rather than over the camera shot, and
                    // tempPhotoPath moves to that file so the crop result step reads the cropped
                    // image.
                    String cropPhotoPath = PhotoUtils.getOutputMediaFile(getActivity())
                            + PhotoUtils.getPhotoFileName();
                    PhotoUtils.getInstance().cropPicture(this, Uri.fromFile(new File(tempPhotoPath)), cropPhotoPath);
                    tempPhotoPath = cropPhotoPath;
                } else {
                    ShowMessage.showToast(getActivity(), "拍照失败！");
                }
                break;
            // Request code 3 takes the image as a Uri straight from the result data and crops it
            // into a new file, but only when logged in and the result is OK.
            case 3:
                if (loggedIn && resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    LogUtils.debug("uri ==" + uri);
                    if (uri == null) {
                        ShowMessage.showToast(getActivity(), "没有获取到图片");
                        return;
                    }
                    tempPhotoPath = PhotoUtils.getOutputMediaFile(getActivity())
                            + PhotoUtils.getPhotoFileName();
                    PhotoUtils.getInstance().cropPicture(this, uri, tempPhotoPath);
                }
                break;
            // The picked Uri is turned into a file path through PhotoUtils.getPath and cropped
            // from that file; unlike the camera and crop steps, this step does not check loggedIn.
            case PhotoUtils.REQUEST_PICK_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    Uri phoneUri = data.getData();
                    Log.d("tag", "uri=" + phoneUri);
                    String photoPath = PhotoUtils.getInstance().getPath(getActivity(), phoneUri);
                    tempPhotoPath = PhotoUtils.getOutputMediaFile(getActivity())
                            + PhotoUtils.getPhotoFileName();
                    PhotoUtils.getInstance().cropPicture(this, Uri.fromFile(new File(photoPath)), tempPhotoPath);
                }
                break;
            // After cropping, the image is decoded and saved again as a JPEG under a new name in
            // the media folder, and that copy is what gets uploaded.
            case PhotoUtils.REQUEST_CROP_PHOTO:
                LogUtils.debug("截取成功：dev-->");
                if (!loggedIn) {
                    return;
                }
                if (resultCode == Activity.RESULT_OK && tempPhotoPath != null) {
                    File file = new File(tempPhotoPath);
                    if (file.exists()) {
                        Bitmap bitmap = BitmapFactory.decodeFile(tempPhotoPath);
                        File dir = new File(PhotoUtils.getOutputMediaFile(getActivity()));
                        FileOutputStream fos;
                        File cacheFile;
                        // mkdir creates only the last folder level; if its parent is missing, the
                        // FileOutputStream below throws and the catch shows the save-failed toast.
                        if (!dir.exists()) {
                            dir.mkdir();
                        }
                        cacheFile = new File(dir.getAbsolutePath() + "/"
                                + PhotoUtils.getPhotoFileName());
                        // 保存文件
                        if (bitmap != null) {
                            try {
                                fos = new FileOutputStream(cacheFile);
                                // 100 is the highest JPEG quality. compress returns false when
                                // encoding fails, and then nothing is uploaded and no message
                                // appears.
                                boolean result = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                                if (result) {
                                    // 图片已正常生成缓存文件，等待上传
                                    tempPhotoPath = cacheFile.getAbsolutePath();
                                    LogUtils.debug("已生成缓存文件，等待上传！文件位置：" + tempPhotoPath);
                                    if (tempPhotoPath != null && cacheFile.exists()) {
                                        uploadAvatar();
                                    } else {
                                        ShowMessage.showToast(getActivity(), "图片不存在！");
                                    }
                                }
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                ShowMessage.showToast(getActivity(), "图片保存失败！");
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Writes the page title into emptyText, which initViews looks up, so this must run after
     * initViews.
     */
    private void setTitle() {
        emptyText.setText(getString(R.string.my));
    }

    /**
     * Every row shares this fragment as its listener, and onClick tells them apart by view id; the
     * dialog buttons are bound separately in showAvatarDialog.
     */
    private void bindClickListeners() {
        loginButton.setOnClickListener(this);
        loginLayout.setOnClickListener(this);
        userInfoLayout.setOnClickListener(this);
        moreLayout.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        ycOrderLayout.setOnClickListener(this);
        usedCarLayout.setOnClickListener(this);
        redbagLayout.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        cityServiceLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        avatarImage.setOnClickListener(this);
        tuneUpLayout.setOnClickListener(this);
        insuranceLayout.setOnClickListener(this);
    }

    /**
     * Reads the login state again from the session each time the page is shown; a non-empty token
     * counts as logged in. When logged in it requests the profile, swaps in the logged-in layout
     * and shows the nickname stored in the session until the profile response replaces it. When
     * logged out it shows the login layout and hides the count badges.
     */
    private void refreshLoginState() {
        LogUtils.info("进入我的");
        // Fetched lazily, so the method works even when session or pictureUtils has not been set
        // yet.
        if (session == null) {
            session = Session.getInstance(getActivity());
        }
        if (pictureUtils == null) {
            pictureUtils = PictureUtils.getInstance(getActivity());
        }
        final boolean isLoggedIn = !TextUtils.isEmpty(session.getToken());
        if (!isLoggedIn) {
            LogUtils.info("没有登录");
            loggedIn = false;
            loggedInLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            hideOrderBadges();
        } else {
            LogUtils.info("登录状态");
            loggedIn = true;
            requestUserInfo();
            loggedInLayout.setVisibility(View.VISIBLE);
            loginLayout.setVisibility(View.GONE);
            nicknameText.setText(TextUtils.isEmpty(session.getNickName()) ? ""
                    : session.getNickName());
        }
    }

    /**
     * Hides the five count badges on logout; reviewBadge is left as it is, unlike in
     * hideAllBadges.
     */
    private void hideOrderBadges() {
        pendingBadge.setVisibility(View.INVISIBLE);
        redpacketBadge.setVisibility(View.INVISIBLE);
        couponBadge.setVisibility(View.INVISIBLE);
        ycBadge.setVisibility(View.INVISIBLE);
        scBadge.setVisibility(View.INVISIBLE);
    }

    /**
     * Asynchronous: the fragment is its own listener, so the profile arrives in onRequestSuccess
     * under GET_USER_INFO.
     */
    private void requestUserInfo() {
        AppApi.getUserInfo(getActivity(), this);
    }

    /**
     * Used when the profile result is not a Profile; it covers all six badges, reviewBadge
     * included.
     */
    private void hideAllBadges() {
        pendingBadge.setVisibility(View.INVISIBLE);
        ycBadge.setVisibility(View.INVISIBLE);
        scBadge.setVisibility(View.INVISIBLE);
        redpacketBadge.setVisibility(View.INVISIBLE);
        couponBadge.setVisibility(View.INVISIBLE);
        reviewBadge.setVisibility(View.INVISIBLE);
    }

    /**
     * Called only after onRequestSuccess has stored a non-null profile. A missing header is passed
     * to the loader as an empty URL rather than null, and the nickname falls back to an empty
     * string.
     */
    private void showUserProfile() {
        //更新头像部分
        if (profile != null && profile.getUserHeader() != null) {
            avatarUrl = profile.getUserHeader();
        } else {
            avatarUrl = "";
        }
        pictureUtils.display(avatarImage, avatarUrl, displayConfig);
        nicknameText.setText(TextUtils.isEmpty(profile.getNickName()) ? ""
                : profile.getNickName());
    }

    /**
     * Builds the city page URL from session values and opens it in WebViewActivity. Example:
     * cityId 5 and version code 12 give the base followed by cityId=5&versioncode=12&deviceId= and
     * then the device id.
     */
    private void openCityWebPage() {
        String cityId = session.getCityId();
        String cityUrl = h5ProcessUrl + "cityId=" + cityId;
        int versionCode = session.getVersionCode();
        session.getToken();
        Intent intent = new Intent();
        intent.putExtra("type", WEB_TYPE_URL);// 传过来的url类型(2)
        intent.putExtra("content", cityUrl + "&versioncode=" + versionCode
                + "&deviceId=" + session.getDeviceId());// url地址
        intent.putExtra("title", getText(R.string.more_city));
        intent.setClass(getActivity(), WebViewActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the insurance order page from the URL the profile carries; with no profile loaded, the
     * tap does nothing.
     */
    private void openInsuranceOrders() {
        if (profile != null) {
            String insuranceOrderUrl = profile.getIncorder().getUrl();
            Intent intent = new Intent(getActivity(),WebViewActivity.class);
            intent.putExtra("type", WEB_TYPE_URL);
            intent.putExtra("content", insuranceOrderUrl);
            intent.putExtra("title", "保险订单");
            startActivity(intent);
        }
    }

    /**
     * Same pattern as the insurance page, using the URL of the profile's jyc entry.
     */
    private void openTuneUpRecords() {
        if (profile != null) {
            String tuneUpOrderUrl = profile.getJycorder().getUrl();
            Intent intent = new Intent(getActivity(),WebViewActivity.class);
            intent.putExtra("type", WEB_TYPE_URL);
            intent.putExtra("content", tuneUpOrderUrl);
            intent.putExtra("title", "加油记录");
            startActivity(intent);
        }
    }

    /**
     * Opens the yc order page from the profile's yc entry, with a title taken from resources.
     */
    private void openYcOrders() {
        if (profile != null) {
            String ycOrders = profile.getYcorder().getUrl();
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("type", WEB_TYPE_URL);
            intent.putExtra("content", ycOrders);
            intent.putExtra("title", getString(R.string.chejianYuyue));
            startActivity(intent);
        }
    }

    /**
     * Hands both the coupon URL and the gift-pack URL from the profile's dy entry to
     * MyCouponActivity, under the extras "Coupon" and "Pack".
     */
    private void openCoupons() {
        if (profile != null) {
            IncorderInfo dyorder = profile.getDyorder();
            String couponUrl = dyorder.getUrl();
            String packUrl = dyorder.getGiftUrl();
            Intent toUrl = new Intent(getActivity(),
                    MyCouponActivity.class);
            toUrl.putExtra("Coupon", couponUrl);
            toUrl.putExtra("Pack", packUrl);
            startActivity(toUrl);
        }
    }

    private void openServiceProcess() {
        Intent intent = new Intent(getActivity(), ServiceProcessActivity.class);
        startActivity(intent);
    }

    /**
     * On the first call this builds the bottom sheet: it inflates the picker layout, binds its
     * three buttons to onClick and anchors the window at the bottom. show() must come before
     * setLayout and setContentView, because an AlertDialog installs its own content when first
     * shown and would replace a view set earlier. Later calls only show the cached dialog.
     */
    private void showAvatarDialog() {
        if (photoDialog == null) {
            photoDialog = new AlertDialog.Builder(getActivity()).create();
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            View view = inflater.inflate(R.layout.dialog_photo_picker, null);
            view.findViewById(R.id.takePhotoBtn).setOnClickListener(this);
            view.findViewById(R.id.selectPhotoBtn).setOnClickListener(this);
            view.findViewById(R.id.cancelBtn).setOnClickListener(this);

            Window window = photoDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.photo_popwindow_anim);
            photoDialog.show();
            window.setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            window.setContentView(view);
        } else {
            photoDialog.show();
        }
    }

    private void openRedbag() {
        Intent redbagIntent = new Intent(getActivity(), MyRedbaoActivity.class);
        startActivity(redbagIntent);
    }


    /**
     * Checks connectivity first. With a network it shows a progress dialog and uploads the file at
     * tempPhotoPath, and avatarUploadCallback dismisses that dialog on both success and failure.
     */
    private void uploadAvatar() {
        if (!AppUtils.isNetworkAvailable(getActivity())) {
            ShowMessage.showToast(getActivity(), getString(R.string.check_network));
        } else {

            ShowProgressDialog.show(getActivity(), "修改头像", "正在修改中");
            AppApi.uploadAvatar(getActivity(), new avatarUploadCallback(this), tempPhotoPath);
        }

    }

    /**
     * Stops with a toast when no media folder is available, since every later step builds its file
     * path from it; otherwise it starts the gallery picker, whose result arrives in
     * handlePhotoResult.
     */
    protected void openPhotoPicker() {
        if (PhotoUtils.getOutputMediaFile(getActivity()) == null) {
            ShowMessage.showToast(getActivity(), "获取照片存储地址失败");
        } else {
            PhotoUtils.getInstance().selectPicture(this);
        }
    }

    /**
     * Package-private so that avatarUploadCallback can set and display the new avatar directly.
     */
    String avatarUrl;
    CircleImageView avatarImage;
    private RelativeLayout orderLayout;
    private RelativeLayout redbagLayout;
    private RelativeLayout couponLayout;
    private RelativeLayout cityServiceLayout;
    private RelativeLayout feedbackLayout;
    private RelativeLayout moreLayout;

    /**
     * Path of the image at the current step of the avatar flow: first the camera target, then the
     * crop output, then the re-saved JPEG that uploadAvatar sends. It stays null until a photo
     * step sets it.
     */
    String tempPhotoPath = null;
    UserUploadImg uploadImg;

    @Override
    public void onRequestStart(AppApi.Action action) {
        switch (action) {
            default:
                break;
        }
    }

    /**
     * Handles only GET_USER_INFO. A Profile result replaces the field, is saved in the session
     * under USER_PROFILE_KEY, and then fills the header and the badges. This also runs after a
     * successful avatar upload, because the upload callback requests the profile again with this
     * fragment as listener.
     */
    @Override
    public void onRequestSuccess(AppApi.Action action, Object result) {
        switch (action) {
            case GET_USER_INFO:
                if (result instanceof Profile) {
                    profile = (Profile) result;
                    if (profile != null && !"".equals(profile)) {
                        session.saveValue(Session.USER_PROFILE_KEY, profile);
                        showUserProfile();
                        updateProfileUi(result);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Failures go to the base class handling; the page itself keeps the header and badges it last
     * showed.
     */
    @Override
    public void onRequestFailed(AppApi.Action action, Object result) {
        super.onRequestFailed(action, result);
        switch (action) {
            case GET_USER_INFO:
                break;
            default:
                break;
        }
    }

    @Override
    public String getFragmentName() {
        return PAGE_NAME;
    }

    /**
     * Splits results by result code. The login page's RESULT_LOGIN_OK goes to onLoginResult; any
     * other result, a cancelled login included, goes to handlePhotoResult, where the request code
     * decides whether anything happens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 10000: returned from the login page
        if(resultCode== LoginActivity.RESULT_LOGIN_OK){
            onLoginResult(requestCode, resultCode, data);
        }else{
            handlePhotoResult(requestCode, resultCode, data);
        }
    }

    /**
     * One handler serves the rows and the dialog buttons, chosen by view id. Rows that need an
     * account check loggedIn and otherwise start login for a result with their own request code.
     * The login button and login row start login without a result, so no follow-up page opens
     * after them.
     */
    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.loginButton:
            case R.id.loginLayout:
                intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                break;
            case R.id.userInfoLayout:
                RecordUtils.onEvent(getActivity(), R.string.feedback_userindent_center);
                intent = new Intent(getActivity(), UserCenterActivity.class);
                startActivityAfterLogin(intent, REQUEST_USER_CENTER);
                break;
            case R.id.cityServiceLayout:
                RecordUtils.onEvent(getActivity(), R.string.city_service);
                // City id "10" opens the native service process screen; any other city opens the
                // web page built by openCityWebPage.
                if ("10".equals(session.getCityId())) {
                    openServiceProcess();
                } else {
                    openCityWebPage();
                }
                break;
            case R.id.feedbackLayout:
                RecordUtils.onEvent(getActivity(), R.string.feedback);
                intent = new Intent(getActivity(), FeedbackActivity.class);
                startActivity(intent);
                break;
            case R.id.moreLayout:
                RecordUtils.onEvent(getActivity(), R.string.more);
                intent = new Intent();
                intent.setClass(getActivity(), MoreActivity.class);
                startActivity(intent);
                break;
            // The camera output path is stored before the camera starts, because the
            // REQUEST_TAKE_PHOTO result reads the shot back from tempPhotoPath.
            case R.id.takePhotoBtn:
                if (PhotoUtils.getOutputMediaFile(getActivity()) == null) {
                    ShowMessage.showToast(getActivity(), "获取照片存储地址失败");
                    return;
                }
                tempPhotoPath = PhotoUtils.getOutputMediaFile(getActivity())
                        + PhotoUtils.getPhotoFileName();
                PhotoUtils.getInstance().doTakePhoto(this, tempPhotoPath);
                photoDialog.dismiss();
                break;
            case R.id.selectPhotoBtn:
                openPhotoPicker();
                photoDialog.dismiss();
                break;
            case R.id.cancelBtn:
                photoDialog.dismiss();
                break;
            case R.id.avatarImage:
                RecordUtils.onEvent(getActivity(), R.string.modify_photo);
                showAvatarDialog();
                break;
            case R.id.orderLayout:
                RecordUtils.onEvent(getActivity(), R.string.all_order);
                if (loggedIn) {
                    intent = new Intent(getActivity(), OrderPageActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_ORDER_PAGE);
                }
                break;
            case R.id.ycOrderLayout:
                RecordUtils.onEvent(getActivity(), R.string.cheji);
                if (loggedIn) {
                    openYcOrders();
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_YC_ORDERS);
                }
                break;
            case R.id.usedCarLayout:
                if (loggedIn) {
                    RecordUtils.onEvent(getActivity(), R.string.second_car_order);
                    Intent ucarIntent = new Intent(getActivity(), UsedCarOrderListActivity.class);
                    startActivity(ucarIntent);
                }else{
                    Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(loginIntent, REQUEST_USED_CAR);
                }
                break;
            case R.id.redbagLayout:
                RecordUtils.onEvent(getActivity(), R.string.redbag);
                if (loggedIn) {
                    openRedbag();
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_REDBAG);
                }
                break;
            case R.id.couponLayout:
                RecordUtils.onEvent(getActivity(), R.string.redbag);
                if (loggedIn) {
                    openCoupons();
                } else {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(intent, REQUEST_COUPON);
                }

                break;
            case R.id.insuranceLayout:
                RecordUtils.onEvent(getActivity(), R.string.insurance_record);
                if(loggedIn){
                    openInsuranceOrders();
                }else{
                    Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(loginIntent, REQUEST_INSURANCE);
                }
                break;
            case R.id.tuneUpLayout:
                RecordUtils.onEvent(getActivity(), R.string.tune_up_record);
                if(loggedIn){
                    openTuneUpRecords();
                }else{
                    Intent loginIntent = new Intent(getActivity(), LoginActivity.class);
                    startActivityForResult(loginIntent, REQUEST_TUNE_UP);
                }
                break;

            default:
                break;
        }
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my, container, false);
    }

    /**
     * Switching fragments by show and hide does not call onResume, so the login state is refreshed
     * here each time the page becomes visible again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshLoginState();
        }
    }

    /**
     * Ends the page tracking that onResume started with onPageStart.
     */
    @Override
    public void onPause() {
        super.onPause();
        RecordUtils.onPause(getActivity());
        RecordUtils.onPageEnd(getActivity(), PAGE_NAME);
    }

    /**
     * Starts page tracking and refreshes the login state, so returning from the login page shows
     * the logged-in layout.
     */
    @Override
    public void onResume() {

        super.onResume();
        RecordUtils.onResume(getActivity());
        RecordUtils.onPageStart(getActivity(), PAGE_NAME);
        refreshLoginState();
    }

    /**
     * The order matters: the loader config is set up before any avatar display, and views must be
     * found before setTitle and bindClickListeners use them.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initPictureLoader();
        initViews(view);
        setTitle();
        bindClickListeners();
    }


    /** Hears the avatar upload: shows the new picture and reads the profile again, or says why it failed. */
    static class avatarUploadCallback implements ApiRequestListener {
        /**
         * Reference to the fragment used by both callbacks, which check getActivity() so no UI
         * work runs once the fragment is detached.
         */
        private final MyFragment fragment;

        avatarUploadCallback(MyFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * For a UserUploadImg result it shows the returned URL at once, then requests the profile
         * again so the stored profile and the badges match the server.
         */
        @Override
        public void onRequestSuccess(AppApi.Action action, Object result) {
            ShowProgressDialog.dismiss();
            if (result instanceof UserUploadImg && fragment.getActivity() != null) {
                fragment.avatarUrl = ((UserUploadImg) result).getUrl();
                fragment.pictureUtils.display(fragment.avatarImage, fragment.avatarUrl, fragment.displayConfig);
                ShowMessage.showToast(fragment.getActivity(), "头像修改成功");
                AppApi.getUserInfo(fragment.getActivity(), fragment);
            }
        }

        @Override
        public void onRequestFailed(AppApi.Action action, Object result) {
            ShowProgressDialog.dismiss();
            if (fragment.getActivity() != null) {
                ShowMessage.showToast(fragment.getActivity(), result instanceof ResponseErrorMessage
                        ? ((ResponseErrorMessage) result).getMessage() : "头像修改失败");
            }
        }
    }
}
