/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender, birthday, marriage
 * status and city. On creation it fetches the profile with the stored token and fills the rows. It
 * also listens on RxBus for UpdateUserInfoEvent, so each successful edit, which posts that event,
 * triggers a fresh fetch. Gender, birthday, marriage and city go straight to submitUserInfo as
 * token-plus-field maps, while the nickname row opens EditPersonalInfoActivity. The avatar path
 * runs click, permission check, camera or gallery, UCrop, upload and then a task-completion
 * report, with photoPath carrying the camera file across that round trip.
 */
package com.misaza.app.my;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.misaza.app.R;
import com.misaza.app.base.BaseActivity;
import com.misaza.app.city.SelectCityActivity;
import com.misaza.app.config.AppPrefs;
import com.misaza.app.data.UserApiService;
import com.misaza.app.data.entity.UserInfoEntity;
import com.misaza.app.data.response.BaseResponse;
import com.misaza.app.data.response.UserInfoResponse;
import com.misaza.app.login.LoginActivity;
import com.misaza.app.rxbus.LoginEvent;
import com.misaza.app.rxbus.RxBus;
import com.misaza.app.rxbus.UpdateUserInfoEvent;
import com.misaza.app.util.DateUtils;
import com.misaza.app.util.ImageLoader;
import com.misaza.app.util.ToastUtils;
import com.misaza.app.util.ViewUtilsKt;
import com.misaza.datalibrary.data.reponse.AbsResponse;
import com.misaza.datalibrary.data.reponse.TaskCompleteResponse;
import com.misaza.datalibrary.data.reponse.TaskCompleteResult;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.Unit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalInfoActivity extends BaseActivity {
    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult; the crop
     * step is matched on UCrop.REQUEST_CROP instead.
     */
    private static final int REQUEST_TAKE_PHOTO = 0;

    private static final int REQUEST_PICK_IMAGE = 1;

    private static final int REQUEST_CROP = 2;

    private static final int REQUEST_SELECT_CITY = 5;

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.iv_user_avatar)
    ImageView ivUserAvatar;

    @BindView(R.id.ll_user_avatar)
    LinearLayout llUserAvatar;

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_user_name)
    LinearLayout llUserName;

    @BindView(R.id.tv_user_gender)
    TextView tvUserGender;
    @BindView(R.id.ll_user_gender)
    LinearLayout llUserGender;

    @BindView(R.id.tv_user_birthday)
    TextView tvUserBirthday;
    @BindView(R.id.ll_user_birthday)
    LinearLayout llUserBirthday;

    @BindView(R.id.tv_marriage)
    TextView tvMarriage;
    @BindView(R.id.ll_marriage)
    LinearLayout llMarriage;

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.ll_city)
    LinearLayout llCity;

    /**
     * 头像图片文件地址
     */
    private String photoPath;

    /**
     * Order matters: the dialog position is sent as the sex value and shown via genders[sex], and
     * bindUserInfo maps sex 0 to the first label and any other value to the second.
     */
    private final String[] genders = {"男", "女"};

    private final UserApiService userRepository = new UserApiService();

    /**
     * Set from the city picker's result; 0 is the fallback when that result carries no cityId
     * extra.
     */
    private int cityId = 0;
    private String cityName = "";

    @BindView(R.id.loadingProgress)
    LinearLayout loadingProgress;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    /**
     * Blanks the stored token and phone number and sets the user id to -1 before opening the login
     * screen; finish() takes this screen off the back stack.
     */
    private void logout() {
        AppPrefs.setToken("");
        AppPrefs.setPhoneNo("");
        AppPrefs.setUserId(-1);
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // photoPath is restored because the activity may be recreated while the camera app is in
        // front, and REQUEST_TAKE_PHOTO then needs that path to start cropping.
        if (savedInstanceState != null) {
            photoPath = savedInstanceState.getString("photoPath");
        }
        setContentView(R.layout.activity_personal_info);
        // Binding has to come before loadUserInfo, which calls setLoadingIndicator on
        // loadingProgress and ivLoading at once and later writes into the bound text views.
        ButterKnife.bind(this);
        loadUserInfo();
        observeUserInfoUpdates();
        setupAvatarClick();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the pending camera file path across recreation; onCreate reads it back under the
        // same key.
        outState.putString("photoPath", photoPath);
    }

    /**
     * 裁剪完成后显示并上传头像
     */
    private void onCropResult(Intent data) {
        // The output is the file Uri chosen in cropImage, which uploadAvatar turns back into a
        // File through its path; the avatar is shown before the upload answers.
        final Uri resultUri = UCrop.getOutput(data);
        ImageLoader.getInstance().loadUri(this, resultUri, ivUserAvatar);
        uploadAvatar(resultUri);
    }

    /**
     * Only the nickname row calls this, with type 0; the current name text goes along as the
     * userName extra.
     */
    private void openEditPage(int type) {
        Intent intent = new Intent(this, EditPersonalInfoActivity.class);
        intent.putExtra("editType", type);
        intent.putExtra("userName", tvUserName.getText().toString());
        startActivity(intent);
    }

    /**
     * 日期格式化
     */
    private String formatDate(Date date) {
        // Pattern yyyy-MM-dd gives a four-digit year and zero-padded month and day, the form sent
        // as birthdayStr.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return simpleDateFormat.format(date);
    }

    /**
     * The popup index is sent as marryInfo, so indexes 0 and 1 match the two values bindUserInfo
     * turns back into labels. The label is set before the server answers. Returns null because the
     * Kotlin callback type demands a Unit result.
     */
    private Unit onMarriageSelected(List list, Integer index) {
        tvMarriage.setText((String) list.get(index));
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", AppPrefs.getToken());
        map.put("marryInfo", index);
        updateUserInfo(map);
        return null;
    }

    /**
     * 加载个人信息
     */
    private void loadUserInfo() {
        // The indicator is hidden again in onComplete or onError, whichever ends the stream.
        setLoadingIndicator(true);
        addDisposable(userRepository.getUserInfo(AppPrefs.getToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<UserInfoResponse>() {
                    @Override
                    public void onNext(final UserInfoResponse data) {
                        // A failed response that is not 401 changes nothing, so the rows keep
                        // their earlier text.
                        if (data.isSuccess()) {
                            bindUserInfo(data);
                        } else if (data.responseHeader.status == 401) {
                            showToast(data.responseHeader.message);
                            RxBus.getInstance().post(new LoginEvent(1, ""));
                            logout();
                        }

                    }

                    @Override
                    public void onComplete() {
                        setLoadingIndicator(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        setLoadingIndicator(false);
                    }
                }));
    }

    /**
     * 绑定个人信息
     */
    private void bindUserInfo(UserInfoResponse data) {
        // A null response or result leaves every row as it was.
        if (data != null && data.response != null) {
            UserInfoEntity userInfo = data.response.result;
            if (userInfo != null) {
                if (userInfo.nick == null) {
                    tvUserName.setText("");
                } else {
                    tvUserName.setText(userInfo.nick);
                }
                String gender;
                // Any sex value other than 0 shows the second label.
                if (userInfo.sex == 0) {
                    gender = "男";
                } else {
                    gender = "女";
                }
                tvUserGender.setText(gender);
                // A birthday of 0 or below counts as unset and leaves the row untouched.
                if (userInfo.birthday > 0) {
                    tvUserBirthday.setText(DateUtils.formatDate(userInfo.birthday));
                }

                // marryInfo is a boxed Integer, so the null checks come before comparing; values
                // other than 0 or 1 leave the row unchanged.
                if (userInfo.marryInfo != null && userInfo.marryInfo == 0) {
                    tvMarriage.setText("未婚");
                } else if (userInfo.marryInfo != null && userInfo.marryInfo == 1) {
                    tvMarriage.setText("已婚");
                }

                if (userInfo.cityName == null) {
                    tvCity.setText("");
                } else {
                    tvCity.setText(userInfo.cityName);
                }

                // head_default is passed as the placeholder image for the avatar URL.
                ImageLoader.getInstance().loadUrlWithPlaceholder(this, userInfo.head,
                        ivUserAvatar, R.drawable.head_default);
            }
        }

    }

    /**
     * 查询图片在存储中的路径
     *
     * @return 真实路径
     */
    private String getRealPathFromUri(Uri contentUri) {
        // Asks the media provider for the DATA column, the file-system path of the image. Returns
        // null when the query yields no cursor or no row, and the caller then skips cropping.
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(contentUri, proj, null, null, null);
        if (cursor == null) {
            return null;
        }
        String imgPath = null;
        if (cursor.moveToFirst()) {
            imgPath = cursor.getString(cursor.getColumnIndex(proj[0]));
        }
        cursor.close();
        return imgPath;
    }

    /**
     * 换头像后上报任务完成
     */
    private void submitAvatarUpdate(String type) {
        setLoadingIndicator(true);
        // Called only after the avatar upload reports success, with the task type that also tags
        // the event below.
        addDisposable(userRepository.completeTask(AppPrefs.getToken(), type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<AbsResponse<TaskCompleteResponse>>() {
                    @Override
                    public void onNext(AbsResponse<TaskCompleteResponse> data) {
                        // The event is posted before the success check, so listeners for
                        // UpdateUserInfoEvent are notified on any response.
                        UpdateUserInfoEvent event = new UpdateUserInfoEvent();
                        event.eventType = "MODIFY_USER_PROFILE_PICTURE";
                        RxBus.getInstance().post(event);
                        if (data.isSuccess()) {
                            TaskCompleteResult response = data.getResponse().getResult();
                            if (response != null && response.isDone() != 0) {
                                response.isDone();
                            }
                        }
                        // The screen closes after any response from the task report, success or
                        // not.
                        finish();
                    }

                    @Override
                    public void onComplete() {
                        setLoadingIndicator(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        setLoadingIndicator(false);
                    }
                })
        );
    }

    /**
     * 监听用户信息变化
     */
    private void observeUserInfoUpdates() {
        // Every UpdateUserInfoEvent, including those this activity posts itself after an edit,
        // triggers loadUserInfo.
        addDisposable(RxBus.getInstance().observeType(UpdateUserInfoEvent.class)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UpdateUserInfoEvent>() {
                    @Override
                    public void accept(UpdateUserInfoEvent updateUserInfoEvent) throws Exception {
                        loadUserInfo();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                })
        );
    }

    /**
     * 从相册选择图片
     */
    private void pickImageFromGallery() {
        // ACTION_PICK on the external images table returns a content Uri, which onActivityResult
        // resolves to a file path through getRealPathFromUri.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * 打开相机拍照
     */
    private void openCamera() {
        // The file name is the capture time in yyyyMMdd-HHmmss form plus .png, placed in the
        // external storage root; photoPath keeps its absolute path for the crop step.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA);
        String filename = dateFormat.format(new Date()) + ".png";
        File imageFile = new File(Environment.getExternalStorageDirectory(), filename);
        photoPath = imageFile.getAbsolutePath();
        Uri imageUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //第二个参数是在manifest.xml定义 provider的authorities属性
            imageUri = FileProvider.getUriForFile(PersonalInfoActivity.this,
                    "com.misaza.app.fileprovider", imageFile);
        } else {
            //获取文件的Uri
            imageUri = Uri.fromFile(imageFile);
        }

        //跳转到调用系统相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // With EXTRA_OUTPUT the camera writes the full image into imageFile, so the result handler
        // reads photoPath rather than the returned Intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    /**
     * 选择生日
     */
    private void showBirthdayPicker() {
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at 0, so this range starts on 1 February 1920; the end is the
        // current moment, so no future date can be picked.
        startDate.set(1920, 1, 1);
        Calendar endDate = Calendar.getInstance();
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String datestr = formatDate(date);
                tvUserBirthday.setText(datestr);

                HashMap<String, Object> map = new HashMap<>();
                map.put("token", AppPrefs.getToken());
                map.put("birthdayStr", datestr);
                updateUserInfo(map);
            }
        }).setRangDate(startDate, endDate).build();
        // The picker opens on the current date, not on the stored birthday.
        pvTime.setDate(Calendar.getInstance());
        pvTime.show();
    }

    /**
     * 弹出单选性别选择框
     */
    private void showGenderDialog() {
        // Position 0 is preselected whatever the current gender is; the clicked position becomes
        // the sex value, and the dialog closes on the first choice.
        AlertDialog mAlertDialog = new AlertDialog.Builder(this)
                .setSingleChoiceItems(genders, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int sexType) {
                        dialog.dismiss();
                        updateGender(sexType);
                    }
                })
                .create();
        mAlertDialog.show();
    }

    /**
     * 提交个人信息修改
     */
    private void updateUserInfo(HashMap<String, Object> map) {
        // Shared by the birthday, marriage and city edits. On success the posted event reaches
        // observeUserInfoUpdates, which reloads the whole profile. On failure only the server
        // message is shown; the text the caller already put in the row is not rolled back.
        setLoadingIndicator(true);
        addDisposable(userRepository.submitUserInfo(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(final BaseResponse data) {
                        if (data.isSuccess()) {
                            RxBus.getInstance().post(new UpdateUserInfoEvent());
                        } else {
                            showToast(data.responseHeader.message);
                        }

                    }

                    @Override
                    public void onComplete() {
                        setLoadingIndicator(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        setLoadingIndicator(false);
                    }
                }));
    }

    /**
     * 更新性别
     */
    private void updateGender(final int sex) {
        // Unlike the other edits, the label changes only after the server accepts, and the server
        // message is shown on success and failure alike.
        Map<String, Object> params = new HashMap<>();
        params.put("token", AppPrefs.getToken());
        params.put("sex", sex);

        setLoadingIndicator(true);
        UserApiService userRepository = new UserApiService();
        addDisposable(userRepository.submitUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        showToast(response.responseHeader.message);
                        if (response.isSuccess()) {
                            tvUserGender.setText(genders[sex]);

                            RxBus.getInstance().post(new UpdateUserInfoEvent());
                        }
                    }

                    @Override
                    public void onComplete() {
                        setLoadingIndicator(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        setLoadingIndicator(false);
                    }
                })
        );
    }

    /**
     * 上传头像
     */
    private void uploadAvatar(Uri resultUri) {
        // resultUri has to be a file Uri, since only its path is used. The token and the image are
        // built as two form fields of one multipart body, and its parts list is what
        // uploadFileList receives.
        File file = new File(resultUri.getPath());
        MultipartBody.Builder builder;
        List<MultipartBody.Part> filePart;
        RequestBody requestFile;
        builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", AppPrefs.getToken());
        requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("file", file.getName(), requestFile);
        filePart = builder.build().parts();
        addDisposable(userRepository.uploadFileList(filePart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse result) {
                        showToast(result.responseHeader.message);
                        // The server message is shown either way; only a successful upload goes on
                        // to the task report.
                        if (result.isSuccess()) {
                            submitAvatarUpdate("MODIFY_USER_PROFILE_PICTURE");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                })
        );
    }

    private void showToast(String message) {
        ToastUtils.showShort(message);
    }

    @OnClick({R.id.iv_back, R.id.ll_user_name, R.id.ll_user_gender,
            R.id.ll_user_birthday, R.id.ll_marriage, R.id.ll_city})
    public void onViewClicked(View view) {
        // The avatar row is not handled here; its clicks go through setupAvatarClick so
        // permissions are checked first.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_user_name:
                openEditPage(0);
                break;
            case R.id.ll_user_gender:
                showGenderDialog();
                break;
            case R.id.ll_user_birthday:
                showBirthdayPicker();
                break;
            case R.id.ll_marriage:
                // The popup index is sent as marryInfo in onMarriageSelected, so the order of the
                // marriage_status array decides which code each label sends.
                final List list = Arrays.asList(getResources().getStringArray(R.array.marriage_status));
                ViewUtilsKt.showStringSelectPopup(this, list, index -> onMarriageSelected(list, index));
                break;
            case R.id.ll_city:
                Intent intent = new Intent(this, SelectCityActivity.class);
                intent.putExtra("type", "fromPersonData");
                // The chosen city comes back in onActivityResult under REQUEST_SELECT_CITY with
                // cityId and name extras.
                startActivityForResult(intent, REQUEST_SELECT_CITY);
                break;
        }
    }

    //头像
    public void showAvatarPicker() {
        new AlertDialog.Builder(this)
                .setTitle("选择照片")
                .setItems(new String[]{"拍照", "相册"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Item 0 opens the camera; any other item opens the gallery.
                        if (which == 0) {
                            openCamera();
                        } else {
                            pickImageFromGallery();
                        }
                    }
                })
                .create()
                .show();
    }

    public void setupAvatarClick() {
        // ensure() requests the camera and both storage permissions on each click and emits true
        // only when all three are granted, so the picker never opens with a partial grant.
        RxPermissions rxPermissions = new RxPermissions(PersonalInfoActivity.this);
        addDisposable(
                com.jakewharton.rxbinding3.view.RxView.clicks(llUserAvatar)
                        .compose(rxPermissions.ensure(Manifest.permission.CAMERA,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    showAvatarPicker();
                                } else {
                                    ToastUtils.showShort("此功能需要相机和文件读写权限");
                                }
                            }
                        })
        );
    }

    /**
     * Starts UCrop on the given file, writing to a new .jpg in the public Pictures directory named
     * by System.currentTimeMillis(); the result comes back to onActivityResult under requestCode,
     * and the output path is returned.
     */
    public String cropImage(String fileName, int requestCode) {
        Uri sourceUri = Uri.fromFile(new File(fileName));
        File outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
        File outputFile = new File(outputDir, System.currentTimeMillis() + ".jpg");
        String filePath = outputFile.getAbsolutePath();

        Uri destinationUri = Uri.fromFile(outputFile);
        UCrop uCrop = UCrop.of(sourceUri, destinationUri);

        UCrop.Options options = new UCrop.Options();
        //设置裁剪图片可操作的手势
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE, UCropActivity.ALL);
        options.setHideBottomControls(true);
        options.setFreeStyleCropEnabled(true);
        uCrop.withOptions(options);
        //设置裁剪图片的宽高比
        uCrop.withAspectRatio(150, 150);
        uCrop.start(this, requestCode);
        return filePath;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results, such as a cancelled camera shot, return here without
        // touching photoPath or the views.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        switch (requestCode) {
            case REQUEST_TAKE_PHOTO:
                // photoPath is set in openCamera or, after recreation, restored from the saved
                // state in onCreate.
                cropImage(photoPath, UCrop.REQUEST_CROP);
                break;
            case REQUEST_PICK_IMAGE:
                Uri uri = data.getData();
                if (uri != null) {
                    String path = getRealPathFromUri(uri);
                    if (path != null) {
                        cropImage(path, UCrop.REQUEST_CROP);
                    }
                }
                break;
            case REQUEST_SELECT_CITY:
                // The row shows the chosen name at once; after a successful update the reload
                // replaces it with the server's cityName.
                cityId = data.getIntExtra("cityId", 0);
                cityName = data.getStringExtra("name");
                tvCity.setText(cityName);

                HashMap<String, Object> map = new HashMap<>();
                map.put("token", AppPrefs.getToken());
                map.put("cityId", cityId);
                updateUserInfo(map);
                break;
            case UCrop.REQUEST_CROP:
                onCropResult(data);
                break;
            case UCrop.RESULT_ERROR:
                showToast(UCrop.getError(data).getMessage());
                break;
        }
    }

    /**
     * The GIF is loaded into ivLoading again on every call, and the overlay is then shown or
     * removed; network calls pair a true call with a false one in onComplete or onError.
     */
    public void setLoadingIndicator(boolean active) {
        Glide.with(this)
                .asGif()
                .load(R.drawable.gif_loading)
                .into(ivLoading);
        if (active) {
            loadingProgress.setVisibility(View.VISIBLE);
        } else {
            loadingProgress.setVisibility(View.GONE);
        }
    }
}
