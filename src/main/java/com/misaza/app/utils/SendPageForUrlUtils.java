package com.misaza.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.sina.weibo.sdk.utils.LogUtil;
import com.misaza.api.utils.LogUtils;
import com.misaza.app.activity.AppraisementActivity;
import com.misaza.app.activity.CarDemandActivity;
import com.misaza.app.activity.ChooseBrandActivity;
import com.misaza.app.activity.ChooseCarStyleActivity;
import com.misaza.app.activity.ExpiryAndCancelOrderActivity;
import com.misaza.app.activity.FastSellingCarActivity;
import com.misaza.app.activity.GoodsDetailActivity;
import com.misaza.app.activity.LoginActivity;
import com.misaza.app.activity.MyCouponActivity;
import com.misaza.app.activity.MyRedbaoActivity;
import com.misaza.app.activity.OfferedAddressDetailActivity;
import com.misaza.app.activity.OrderDetailActivity;
import com.misaza.app.activity.OrderPageActivity;
import com.misaza.app.activity.RefundDetailActivity;
import com.misaza.app.activity.SellCarProcessActivity;
import com.misaza.app.activity.SignSucessActivity;
import com.misaza.app.activity.SignSucessForSHActivity;
import com.misaza.app.activity.SubmitOrderActivity;
import com.misaza.app.activity.UsedCarOrderListActivity;
import com.misaza.app.activity.WebViewServiceActivity;
import com.misaza.app.activity.WithDrawActivity;
import com.misaza.app.activity.WithDrawDetailActivity;
import com.misaza.app.core.Session;
import com.misaza.app.entity.SignSucessInfo;

import java.net.URLDecoder;

/**
 * 去往页面的工具类
 */
public class SendPageForUrlUtils {

    /**
     * Session whose token decides the login gate. It is static and replaced by every send call, so
     * isLoginToSend sees whichever session was assigned last, and it stays null until something
     * assigns it.
     */
    public static Session mSession;

    /**
     * 判断是否已登录，未登录时跳到登录页
     */
    public static boolean isLoginToSend(Intent intent, Activity activity) {
        // A null or empty token counts as logged out. The given intent, which every caller here
        // builds for LoginActivity, is started with request code 20001, and false tells the caller
        // to drop the route. With a token present nothing is started.
        if (TextUtils.isEmpty(mSession.getToken())) {
            activity.startActivityForResult(intent, 20001);
            return false;
        }

        return true;
    }

    /**
     * Stores the session for the login gate, then dispatches webUri. The view is used only by the
     * share route, as the anchor for the share widget; some branches start screens through context
     * and others through activity.
     */
    public static boolean send(Context context, Activity activity, Uri webUri, View view, Session session) {
        mSession = session;

        try {
            // intent is replaced by each branch that needs one. loginIntent is built up front
            // because the explicit login route and every login-gated branch all start it.
            Intent intent = new Intent();
            Intent loginIntent = new Intent(context, LoginActivity.class);

            if (webUri != null) {
                String url = webUri.toString();
                // Only URIs that begin with this scheme and host are handled; an empty string or
                // any other URI falls through to return false.
                if (!TextUtils.isEmpty(url) && url.startsWith("carapp://umapi.example/")) {
                    // Branches use contains rather than equality, so a marker matches wherever it
                    // appears and the query string does not affect matching. The first matching
                    // branch in this chain wins, so overlapping markers must be ordered or
                    // excluded.
                    if (url.contains("carapp://umapi.example/h5/share")) {
                        // 分享
                        String sharetitle = webUri.getQueryParameter("title");
                        String sharedesc = webUri.getQueryParameter("content");
                        String shareurl = webUri.getQueryParameter("url");
                        String imgurl = webUri.getQueryParameter("imgurl");
                        if (!TextUtils.isEmpty(shareurl)) {
                            // getQueryParameter has already percent-decoded the value once, so
                            // this second decode unwraps a value that was encoded twice. A
                            // malformed escape throws IllegalArgumentException, which the outer
                            // catch turns into false.
                            shareurl = URLDecoder.decode(shareurl, "UTF-8");
                        } else {
                            // A missing url becomes an empty string rather than null before it
                            // reaches the share widget. Title and content are passed through
                            // undecoded and may be null.
                            shareurl = "";
                        }
                        if (!TextUtils.isEmpty(imgurl)) {
                            imgurl = URLDecoder.decode(imgurl, "UTF-8");
                        } else {
                            imgurl = "";
                        }
                        ShareWidgetUtils shareWidgetUtils = new ShareWidgetUtils(activity, view);
                        shareWidgetUtils.openWeixinShare(sharetitle, sharedesc, imgurl, shareurl);

                    } else if (url.contains("carapp://umapi.example/h5/brand")) {
                        // 选品牌
                        activity.startActivity(new Intent(context, ChooseBrandActivity.class));
                    } else if (url.contains("carapp://umapi.example/h5/carmodel")) {
                        // 选车型
                        String modelIdStr = webUri.getQueryParameter("styleId");
                        // styleId is forwarded as a String extra and is null when the link omits
                        // it.
                        intent = new Intent(context, ChooseCarStyleActivity.class);
                        intent.putExtra("styleId", modelIdStr);
                        activity.startActivity(intent);
                    } else if (url.contains("carapp://umapi.example/h5/cardemand")) {
                        // 发表车需
                        String modelIdStr = webUri.getQueryParameter("modelId");
                        intent = new Intent(context, CarDemandActivity.class);
                        intent.putExtra("extra_model_id", modelIdStr);
                        intent.putExtra("extra_demand_type", CarDemandActivity.demandTypeDefault);
                        activity.startActivity(intent);
                    } else if (url.contains("carapp://umapi.example/h5/groupbuy")) {
                        // 跳转团购
                        webUri.getQueryParameter("cityId");
                        String brandIdStr = webUri.getQueryParameter("brandId");
                        String modelIdStr = webUri.getQueryParameter("styleId");
                        // The group-buy route forwards styleId and brandId to the goods detail
                        // screen as Strings.
                        intent = new Intent(context, GoodsDetailActivity.class);
                        intent.putExtra("styleId", modelIdStr);
                        intent.putExtra("brandId", brandIdStr);
                        activity.startActivity(intent);
                    } else if (url.contains("carapp://umapi.example/h5/login")) {
                        // 跳到登录页
                        activity.startActivityForResult(loginIntent, 10001);
                    } else if (url.contains("carapp://umapi.example/h5/back")) {
                        // 返回上一页
                        activity.finish();
                    } else if (url.contains("carapp://umapi.example/h5/submitorder")) {
                        // 跳到订单确认页/提交订单
                        if (!isLoginToSend(loginIntent, activity)) {
                            // The login screen has already been started with request code 20001,
                            // which differs from the 10001 of the explicit login route, and no
                            // order screen is opened.
                            return false;
                        }

                        String orderno = webUri.getQueryParameter("orderno");
                        intent = new Intent(context, SubmitOrderActivity.class);
                        intent.putExtra("orderNo", orderno);
                        context.startActivity(intent);
                    } else if (url.contains("carapp://umapi.example/h5/joingroupaddressinfo")) {
                        // 跳到地址详情页
                        if (!isLoginToSend(loginIntent, activity)) {
                            return false;
                        }

                        String brandIdX = webUri.getQueryParameter("brandid");
                        String applyIdX = webUri.getQueryParameter("applyid");
                        try {
                            // The brand id must parse as an int. A missing or non-numeric brandid
                            // throws NumberFormatException, caught just below, so nothing opens,
                            // yet send still returns true. applyId stays a String.
                            int brandId = Integer.valueOf(brandIdX);
                            intent = new Intent(activity, OfferedAddressDetailActivity.class);
                            intent.putExtra("brandId", brandId);
                            intent.putExtra("applyId", applyIdX);
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            LogUtil.e("SendPageForUrlUtils:", e.getMessage());
                        }
                    } else if (url.contains("carapp://umapi.example/h5/orderdetail")) {
                        // 跳到订单详情页
                        if (!isLoginToSend(loginIntent, activity)) {
                            return false;
                        }

                        String orderno = webUri.getQueryParameter("orderno");
                        intent = new Intent(context, OrderDetailActivity.class);
                        intent.putExtra("orderNo", orderno);
                        context.startActivity(intent);
                    } else if (url.contains("carapp://umapi.example/h5/redpackagelist")) {
                        // 我的红包
                        if (!isLoginToSend(loginIntent, activity)) {
                            return false;
                        }

                        String position = webUri.getQueryParameter("position");
                        int positionInt = 0;
                        try {
                            // position defaults to 0 when it is absent or non-numeric, because the
                            // parse failure is swallowed. For example, position=2 passes 2 and
                            // position=abc passes 0.
                            positionInt = Integer.valueOf(position);
                        } catch (Exception e) {
                        }
                        intent = new Intent(activity, MyRedbaoActivity.class);
                        intent.putExtra("position", positionInt);
                        activity.startActivity(intent);
                    } else if (url.contains("carapp://umapi.example/h5/applywithdrawcash")) {
                        // 申请提现页
                        if (!isLoginToSend(loginIntent, activity)) {
                            return false;
                        }

                        // redenvelopesn is passed unchanged as a String and is null when absent;
                        // the withdrawal detail route below does the same.
                        String redEnvelopeSn = webUri.getQueryParameter("redenvelopesn");
                        intent = new Intent(activity, WithDrawActivity.class);
                        intent.putExtra("redEnvelopeSn", redEnvelopeSn);
                        activity.startActivity(intent);
                    } else if (url.contains("carapp://umapi.example/h5/withdrawcashinfo")) {
                        // 提现记录的详情
                        if (!isLoginToSend(loginIntent, activity)) {
                            return false;
                        }

                        String redEnvelopeSn = webUri.getQueryParameter("redenvelopesn");
                        intent = new Intent(activity, WithDrawDetailActivity.class);
                        intent.putExtra("redEnvelopeSn", redEnvelopeSn);
                        activity.startActivity(intent);
                    } else if (url.contains("carapp://umapi.example/h5/weekorderlist")) {
                        // 一周订单列表页
                        if (!isLoginToSend(loginIntent, activity)) {
                            return false;
                        }

                        intent = new Intent(activity, OrderPageActivity.class);
                        // Same OrderPageActivity as the full order list, but with type 1; the
                        // orderlist branch below starts it with no type extra.
                        intent.putExtra("type", 1);
                        activity.startActivity(intent);
                    } else if (url.contains("carapp://umapi.example/h5/failorderdetail")) {
                        // 失败订单详情页
                        if (!isLoginToSend(loginIntent, activity)) {
                            return false;
                        }

                        String orderno = webUri.getQueryParameter("orderno");
                        intent = new Intent(activity, ExpiryAndCancelOrderActivity.class);
                        intent.putExtra("orderNo", orderno);
                        // The failed-order and invalid-order routes share
                        // ExpiryAndCancelOrderActivity and differ only in the type extra: 12 here
                        // and 9 below.
                        intent.putExtra("type", 12);
                        activity.startActivity(intent);
                    } else if (url.contains("carapp://umapi.example/h5/invalidorderdetail")) {
                        // 失效订单详情页
                        if (!isLoginToSend(loginIntent, activity)) {
                            return false;
                        }

                        String orderno = webUri.getQueryParameter("orderno");
                        intent = new Intent(activity, ExpiryAndCancelOrderActivity.class);
                        intent.putExtra("orderNo", orderno);
                        intent.putExtra("type", 9);
                        activity.startActivity(intent);
                    } else if (url.contains("carapp://umapi.example/h5/orderlist")) {
                        // 全部订单列表页
                        if (!isLoginToSend(loginIntent, activity)) {
                            return false;
                        }

                        intent = new Intent(activity, OrderPageActivity.class);
                        activity.startActivity(intent);
                    } else if (url.contains("carapp://umapi.example/h5/refunddetail")) {
                        // 退款详情页
                        if (!isLoginToSend(loginIntent, activity)) {
                            return false;
                        }

                        String orderno = webUri.getQueryParameter("orderno");
                        intent = new Intent(activity, RefundDetailActivity.class);
                        intent.putExtra("orderNo", orderno);
                        activity.startActivity(intent);
                    } else if (url.contains("carapp://umapi.example/h5/secondhandcarpric")) {
                        // 二手车估价页
                        if (!isLoginToSend(loginIntent, activity)) {
                            return false;
                        }

                        // The appraisal, quick-sale, sell-car and sell-process routes carry no
                        // parameters; they only need a login.
                        intent = new Intent(activity, AppraisementActivity.class);
                        activity.startActivity(intent);
                    } else if (url.contains("carapp://umapi.example/h5/quicksalecar")) {
                        //  快速卖车
                        if (!isLoginToSend(loginIntent, activity)) {
                            return false;
                        }

                        intent = new Intent(activity, FastSellingCarActivity.class);
                        activity.startActivity(intent);

                    } else if (url.contains("carapp://umapi.example/h5/sellcar") && !url.contains("carapp://umapi.example/h5/sellcarprocess")) {
                        //  卖车
                        if (!isLoginToSend(loginIntent, activity)) {
                            return false;
                        }

                        // Every sellcarprocess link also contains the sellcar marker. That longer
                        // marker is therefore excluded in this branch's test, so such links reach
                        // the process-page branch below.
                        intent = new Intent(activity, UsedCarOrderListActivity.class);
                        activity.startActivity(intent);

                    } else if (url.contains("carapp://umapi.example/h5/sellcarprocess")) {
                        //  卖车流程页面
                        if (!isLoginToSend(loginIntent, activity)) {
                            return false;
                        }

                        intent = new Intent(activity, SellCarProcessActivity.class);
                        activity.startActivity(intent);

                    } else if (url.contains("carapp://umapi.example/h5/weekendsignsuccesssh")) {
                        //  周末报名成功页（SH）
                        if (!isLoginToSend(loginIntent, activity)) {
                            return false;
                        }

                        // This branch must come before the plain weekendsignsuccess branch, whose
                        // marker is a prefix of this one and would otherwise capture these links.
                        // barginurl, title and picurl are copied into a SignSucessInfo sent as the
                        // sucessInfo extra.
                        String bargainUrl = webUri.getQueryParameter("barginurl");
                        String title = webUri.getQueryParameter("title");
                        String picUrl = webUri.getQueryParameter("picurl");

                        SignSucessInfo info = new SignSucessInfo();
                        info.setBarginUrl(bargainUrl);
                        info.setPicUrl(picUrl);
                        info.setTitle(title);

                        intent = new Intent(activity, SignSucessForSHActivity.class);
                        intent.putExtra("sucessInfo", info);
                        activity.startActivity(intent);

                    } else if (url.contains("carapp://umapi.example/h5/weekendsignsuccess")) {
                        //  周末报名成功页
                        if (!isLoginToSend(loginIntent, activity)) {
                            return false;
                        }

                        // The plain sign-up success page receives no extras.
                        intent = new Intent(activity, SignSucessActivity.class);
                        activity.startActivity(intent);
                    } else if (url.contains("carapp://umapi.example/h5/url")) {
                        //  跳转URL页面
                        if (!isLoginToSend(loginIntent, activity)) {
                            return false;
                        }

                        String contentUrl = webUri.getQueryParameter("url");
                        String title = webUri.getQueryParameter("title");

                        intent = new Intent(activity, WebViewServiceActivity.class);
                        intent.putExtra("type", WebViewServiceActivity.TYPE_URL);
                        // content is set only when url is present, after the same second decode as
                        // the share route. title is always put and may be null.
                        if (!TextUtils.isEmpty(contentUrl)) {
                            contentUrl = URLDecoder.decode(contentUrl, "UTF-8");
                            intent.putExtra("content", contentUrl);
                        }

                        intent.putExtra("title", title);
                        activity.startActivity(intent);

                    } else if (url.contains("carapp://umapi.example/h5/couponurl")) {
                        //  优惠券页面
                        if (!isLoginToSend(loginIntent, activity)) {
                            return false;
                        }

                        String couponUrl = webUri.getQueryParameter("curl");
                        String packUrl = webUri.getQueryParameter("bigbagurl");
                        String params = webUri.getQueryParameter("param");
                        String identify = webUri.getQueryParameter("identify");
                        String source = webUri.getQueryParameter("source");

                        // Rebuilds the coupon link by appending the other parameters. With
                        // curl=a?x=1, param=p, identify=i and source=s it becomes
                        // a?x=1&param=p&identify=i&source=s. Values are appended as they are, and
                        // a missing one is written as the text null by string concatenation.
                        couponUrl = couponUrl + "&param=" + params + "&identify=" + identify + "&source=" + source;

                        LogUtils.debug("devlog-->couponurl:" + couponUrl + ";bigpack:" + packUrl);

                        intent = new Intent(activity, MyCouponActivity.class);
                        intent.putExtra("Coupon", couponUrl);
                        intent.putExtra("Pack", packUrl);
                        intent.putExtra("currentType", 0);
                        activity.startActivity(intent);
                    } else {
                        // A URI with the right prefix but no known route marker is reported as
                        // unhandled.
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            // Any exception raised while routing is logged with its message and reported as
            // unhandled. Examples are an ActivityNotFoundException from starting a screen or a bad
            // percent escape.
            LogUtil.e("carapp:", e.getMessage());
            return false;
        }

        // Reached by every matched branch not stopped by the login gate. That includes the login
        // and back routes, and a joingroupaddressinfo link whose brand id failed to parse.
        return true;
    }

}
