/*
 * Configures the one-key login SDK's authorization page through a lazily created singleton.
 * initAuthTheme must run first, because it stores the AuthnHelper that addLoginButtonConfig and
 * the click handler use. addOtherLoginButtons must run before addLoginButtonConfig, because it
 * creates otherLoginButton, the view that addLoginButtonConfig registers with the SDK. Pressing
 * that button opens LoginActivity and closes the SDK's page.
 */
package com.misaza.app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.cmic.sso.sdk.AuthRegisterViewConfig;
import com.cmic.sso.sdk.AuthThemeConfig;
import com.cmic.sso.sdk.auth.AuthnHelper;
import com.cmic.sso.sdk.utils.rglistener.CustomInterface;
import com.misaza.app.login.LoginActivity;

public class OneKeyLoginHelper {

        private static OneKeyLoginHelper instance;
        private AuthnHelper authHelper;
        private Button otherButton;
        private Button otherLoginButton;

        private LinearLayout topLayout;
        private LinearLayout bottomLayout;
        private View anchorView;

        /**
         * Double-checked locking. The outer check skips the lock once the instance exists; the
         * inner check stops two threads that both passed the outer check from creating two
         * instances.
         */
        public static OneKeyLoginHelper getInstance() {
            if (instance == null) {
                synchronized (OneKeyLoginHelper.class) {
                    if (instance == null) {
                        instance = new OneKeyLoginHelper();
                    }
                }
            }
            return instance;
        }

        public void initAuthTheme(Context context) {
            authHelper = AuthnHelper.getInstance(context);
            // Vertical offsets place the logo at 100, the number field at 20 + 5 + 100 = 125, the
            // login button at 200 and the privacy row at 311. The privacy box starts unchecked,
            // and the SDK's own switch-account link is hidden.
            AuthThemeConfig authThemeConfig = new AuthThemeConfig.Builder()
                    .setAuthNavTransparent(true)//透明导航栏
                    .setStatusBar(0x00ffffff, true) //状态栏和文字颜色(通常用一个即可)
                    .setNavColor(Color.WHITE)//设置导航栏背景
                    .setNavText("登录", 0xff333333, 18) // 设置标题栏
                    .setNavReturnImgPath("ic_close") //导航栏左返回图标
                    //logo
                    .setLogoImgPath("ic_circle_logo")
                    .setLogoWidthDip(60)
                    .setLogoHeightDip(60)
                    .setLogoHidden(false)
                    .setLogoOffsetY(100)
                    //号码框
                    .setNumberColor(0xff292929)
                    .setNumberSize(20)
                    .setNumFieldOffsetY(20 + 5 + 100)
                    //登录按钮
                    .setLogBtnText("一键登录", 0xffffffff, 16)
                    .setLogBtnTextColor(0xffffffff)
                    .setLogBtnImgPath("btn_bg_red")
                    .setLogBtnOffsetY(200)
                    //切换账号
                    .setSwitchAccTextColor(0xff292929)
                    .setSwitchOffsetY(250)
                    .setSwitchAccHidden(true) //隐藏 自带切换按钮
                    //勾选框
                    .privacyAlignment("我已阅读并同意", "个人信息保护声明", "https://wap.company.example/m/privacyagreement", "", "", "")
                    .setPrivacyText(12, 0xff999999, 0xffff8125, false)//设置协议栏文字、下划线
                    .setPrivacyOffsetY(311)
                    .setPrivacyMargin(0)
                    .setUncheckedImgPath("ic_red_rect_unchecked")
                    .setCheckedImgPath("ic_red_rect_checked")
                    .setPrivacyState(false)
                    //slogan
                    .setSloganText(12, 0xff666666)
                    .setSloganOffsetY_B(30)
                    .build();
            // Until this runs, authHelper is null and addLoginButtonConfig would fail on it.
            authHelper.setAuthThemeConfig(authThemeConfig);
        }
        /**
         * Function:设置“其他方式登录”按钮的自定义点击事件 <br>
         */
        public void addLoginButtonConfig() {

            // Registers otherLoginButton under the "text_button" key. If addOtherLoginButtons has
            // not run yet, setView receives null.
            authHelper.addAuthRegistViewConfig("text_button", new AuthRegisterViewConfig.Builder()
                    .setView(otherLoginButton)
                    .setRootViewId(0)
                    .setCustomInterface(new CustomInterface() {
                        @Override
                        public void onClick(Context context) {
                            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the SDK passes a
                            // non-Activity context. quitAuthActivity runs only after the login
                            // screen has been launched.
                            Intent mIntent = new Intent(context, LoginActivity.class);
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(mIntent);
                            authHelper.quitAuthActivity();
                        }
                    }).build());
        }


    /**
     * 添加其他登录方式按钮
     */
    public void addOtherLoginButtons(Context activity) {
            // otherButton is sized to its text and pinned to the right edge of a RelativeLayout
            // parent.
            otherButton = new Button(activity);
            otherButton.setText("其他");
            otherButton.setTextColor(Color.parseColor("#303030"));
            // Text sizes are in sp, so they follow the user's font scale.
            otherButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            otherButton.setBackgroundColor(Color.TRANSPARENT);
            RelativeLayout.LayoutParams otherButtonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            otherButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
            otherButton.setLayoutParams(otherButtonParams);


            otherLoginButton = new Button(activity);
            otherLoginButton.setText("其他方式登录");
            otherLoginButton.setTextColor(0xff666666);
            otherLoginButton.setBackgroundColor(Color.TRANSPARENT);
        otherLoginButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        RelativeLayout.LayoutParams otherLoginButtonParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                    RelativeLayout.LayoutParams.WRAP_CONTENT);
            otherLoginButtonParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        // The button is centered horizontally in a RelativeLayout parent, and its 250 top margin
        // is passed through DensityUtil.dp2px.
        otherLoginButtonParams.setMargins(0, DensityUtil.dp2px(activity, 250.0F),0,0);
            otherLoginButton.setLayoutParams(otherLoginButtonParams);

        }


    }
