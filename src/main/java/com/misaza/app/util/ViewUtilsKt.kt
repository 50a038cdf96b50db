/*
 * Top-level Android view helpers that Java callers see as static methods of ViewUtilsKt. They
 * build styled text, where clickable spans open WebActivity with an agreement page and color spans
 * tint a range. They also append generated tag TextViews to a container, show a bottom popup list
 * and a centered confirmation dialog, and request the call permission before dialing. A few plain
 * functions format counts and normalize strings. The functions share no state. Each one works only
 * on the Context, views and callbacks passed in, and the span helpers need a context that is an
 * Activity.
 */
@file:JvmName("ViewUtilsKt")

package com.misaza.app.util

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.Display
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.tbruyelle.rxpermissions2.RxPermissions
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.misaza.app.R
import com.misaza.app.ui.listAdapter.BaseListAdapter
import com.misaza.app.ui.listAdapter.ViewHolder
import com.misaza.app.web_container.WebActivity
import com.misaza.datalibrary.data.reponse.AutoDynamicRespnse

//设置用户协议
fun Context.linkUserServiceAgreement(context: Context, mTvAgreement: TextView, content: String, start: Int, end: Int) {
    // The span covers characters start until end of content; both must lie within content.length,
    // or setSpan throws IndexOutOfBoundsException.
    val style = SpannableString(content)
    val userServiceAgreementListener = object : ClickableSpan() {
        // super applies the default link styling first, then the color is replaced with blue_3887
        // and the underline removed.
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.blue_3887)
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            // The tap casts the passed context to Activity, so a non-Activity context throws
            // ClassCastException at click time. The intent itself is started from the receiver
            // Context, with the page address in the "url" extra.
            val intent = Intent(context as Activity, WebActivity::class.java)
            intent.putExtra(
                "url",
                "https://static.app-vendor.example/protocol/user-service.html"
            )
            startActivity(intent)
        }
    }
    style.setSpan(userServiceAgreementListener, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    mTvAgreement.text = style
    // LinkMovementMethod routes touches to ClickableSpan.onClick; without it the span is drawn
    // colored but tapping does nothing.
    mTvAgreement.movementMethod = LinkMovementMethod.getInstance()
}

//底部弹出字符串选择列表
fun Context.showStringSelectPopup(stringList: List<String>,deal: (Int) -> Unit={}): Unit {
    // Any exception while inflating, binding or showing is caught, logged and reported with a
    // toast, so callers never see it.
    try {
        val popupWindow: PopupWindow
        val view = View.inflate(this, R.layout.widget_string_select, null)
        // The popup fills the whole window; the cl_string_select_bg layer behind the list acts as
        // a backdrop whose tap dismisses it.
        popupWindow = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        view.findViewById<ConstraintLayout>(R.id.cl_string_select_bg).setOnClickListener {
            popupWindow.dismiss()
        }
        // deal receives the zero-based position in stringList, for example 2 for the third string,
        // and runs before the popup is dismissed; the default deal does nothing.
        view.findViewById<ListView>(R.id.lv_stringList).setOnItemClickListener { parent, view, position, id ->
            deal(position)
            popupWindow.dismiss()
        }
        view.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { popupWindow.dismiss() }
        view.findViewById<ListView>(R.id.lv_stringList).adapter =
                object : BaseListAdapter<String>(this, stringList.toMutableList(), R.layout.widget_string_select_text) {
                    override fun convert(holder: ViewHolder?, item: String?) {
                        holder?.findView<TextView>(R.id.tv_choice)?.setText(item)
                    }
                }
        // Focusable lets the popup receive the back key. The non-null background, even an empty
        // BitmapDrawable, is what older platform versions need before outside touches dismiss a
        // PopupWindow.
        popupWindow.isFocusable = true
        popupWindow.isOutsideTouchable = true
        popupWindow.isTouchable = true
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        popupWindow.animationStyle = R.style.pop_bottom_show_hide
        // Shown at the bottom of the window holding view with no offset, using the
        // pop_bottom_show_hide animation for show and dismiss.
        popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0)
    } catch (e: Exception) {
        e.printStackTrace()
        SimpleToast.show("无法加载相关弹层页面")
    }
}

/**
 * 设置局部文字颜色
 * @param view view
 * @param content String
 * @param colorId Int
 * @param start Int
 * @param end Int
 */
fun Context.setColoredText(view:TextView,content:String,colorId:Int,start:Int,end:Int){
    // Example: content "共12条" with start 1 and end 3 colors "12"; the range is end-exclusive.
    val style = SpannableString(content)
    // A null theme resolves the plain color resource, not a themed attribute.
    val color = ResourcesCompat.getColor(this.resources,colorId,null)
    val fcs = ForegroundColorSpan(color)
    // EXCLUSIVE_EXCLUSIVE keeps text later inserted at either edge of the range out of the color.
    style.setSpan(fcs, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)// 设置局部文字颜色
    view.text = style
}
//全角转半角
fun String.toHalfWidth():String?{
    // Ideographic space 12288 becomes ASCII space 32, and full-width forms 65281..65374 shift down
    // by 65248 to ASCII 33..126. For example, 'Ａ' (65313) becomes 'A' (65). Every other char is
    // kept, and the result is never null despite the nullable type.
    val chars = toCharArray()
    chars.forEachIndexed { index, c ->
        when {
            c == 12288.toChar() ->{
                chars[index] = 32.toChar()
            }
            c.toInt() in 65281..65374 -> chars[index] = (c.toInt() - 65248).toChar()
        }
    }
    return String(chars)
}

/**
 * The Disposable returned by subscribe is not kept, so the lint warning about an ignored result is
 * suppressed.
 */
@SuppressLint("CheckResult")
fun callPhone(context: Context, number: String) {
    // RxPermissions needs an Activity; the cast throws ClassCastException for other contexts.
    val rxPermissions = RxPermissions(context as Activity)
    // granted is true only when CALL_PHONE is allowed; dialing is then delegated to
    // CommonUtils.dialPhone, and a refusal only shows a toast.
    rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe { granted ->
        if (granted) {
            CommonUtils.dialPhone(context, number) //if语句判断用户是否给权限
        } else {
            Toast.makeText(context, "此功能需要拨打电话权限", Toast.LENGTH_SHORT).show()
        }
    }
}
/**
 * A null list adds nothing. Otherwise each string becomes a 55x20 dp red tag appended after the
 * container's existing children.
 */
fun Context.addTagViews(ll: ViewGroup, list: List<String>?) {
    if (list == null) return
    list.forEachIndexed { index, s ->
        val tv = TextView(this)
        tv.text = s
        tv.gravity = Gravity.CENTER
        tv.setBackgroundResource(R.drawable.shape_light_red_rounded_rectangle)
        tv.textSize = 10f
        tv.setTextColor(ResourcesCompat.getColor(resources, R.color.red_ff3a39, null))
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The first tag gets no left margin and each later one gets 10 dp, so tags are spaced only
        // between one another.
        if (index == 0) {
            params.leftMargin = DensityUtil.dp2px(this, 0f)
        } else {
            params.leftMargin = DensityUtil.dp2px(this, 10f)
        }
        params.width = DensityUtil.dp2px(this, 55f)
        params.height = DensityUtil.dp2px(this, 20f)
        tv.layoutParams = params
        // The tag records the index the view will have once added; for example, with two existing
        // children the new TextView gets tag 2.
        tv.tag = ll.getChildCount()
        ll.addView(tv)
    }
}

/**
 * A null list hides the container and returns. Otherwise the container is made visible and one
 * clickable tag is appended per item, so an empty list leaves it visible but adds nothing.
 */
fun Context.addRelativeTagViews(ll: ViewGroup, list: List<AutoDynamicRespnse.DynomicRelativeTagInfo>?,deal:(AutoDynamicRespnse.DynomicRelativeTagInfo)->Unit) {
    if (list == null) {
        ll.visibility = View.GONE
        return
    }else ll.visibility=View.VISIBLE
    list.forEachIndexed { index, s ->
        val tv = TextView(this)
        tv.text = s.cmsTagName
        tv.gravity = Gravity.CENTER
        tv.setBackgroundResource(R.drawable.selector_auto_dynamic_tag_bg)
        tv.textSize = 12f
        // The color state list, selector background and enabled flag together let the tag's look
        // follow its view state.
        val colors = resources.getColorStateList(R.color.auto_show_dynamic_tag_text_color)
        tv.setTextColor(colors)
        tv.isEnabled=true
        tv.setPadding(DensityUtil.dp2px(this, 8f), 0, DensityUtil.dp2px(this, 10f), 0)
        tv.layoutParams
        val rParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        rParams.rightMargin = DensityUtil.dp2px(this, 10f)
        rParams.topMargin = DensityUtil.dp2px(this, 10f)
        rParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        rParams.height = DensityUtil.dp2px(this, 25f)
        tv.layoutParams = rParams
        // The item is stored as the view's tag so the click listener can read it back and pass
        // that same item to deal.
        tv.tag = s
        ll.addView(tv)
        tv.setOnClickListener {
            val tagInfo=it.tag as AutoDynamicRespnse.DynomicRelativeTagInfo
            deal(tagInfo)
        }
    }
}

/**
 * 布局为空时显示到指定布局中
 */
fun Context.showNoDataView(viewGroup: ViewGroup){
    // Inflating with the parent but without attaching gives the view layout params generated by
    // viewGroup, so params is non-null below. Each call adds another copy of the no-data layout.
    val noDataView = LayoutInflater.from(this).inflate(R.layout.layout_no_data,viewGroup,false)
    val params = noDataView.layoutParams
    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    params.width = ViewGroup.LayoutParams.MATCH_PARENT
    viewGroup.addView(noDataView)
}
fun formatCount(count:Int):String{
    // Counts above 10000 become ten-thousands with one decimal and a "w" suffix: 12345 / 10000 =
    // 1.2345, giving "1.2w". Exactly 10000 stays "10000", and String.format uses the default
    // locale's decimal separator.
    return if (count>10000){
        "${String.format("%.1fw",count/10000f)}"
    }else{
        "$count"
    }
}
/**
 * Both this extension and formatCount(Int) would compile to static formatCount(int) on the same
 * class, so this one is renamed for the JVM.
 */
@JvmName("formatCountOf")
fun Int.formatCount(): String = formatCount(this)

/**
 * The view becomes full-width and exactly status-bar tall. It must already have layout params,
 * since params is read and changed in place.
 */
fun Context.setViewFullScreen(view:View){
    val params = view.layoutParams
    params.width = ViewGroup.LayoutParams.MATCH_PARENT
    params.height = QMUIStatusBarHelper.getStatusbarHeight(this)
    view.layoutParams = params
}
/*
弹出对话框
 */
fun Context.showConfirmDialog(hint: String="",
                              msg:String="",sure:()->Unit={},cancelText:String="取消",
                              sureText:String="确认",showMsg:Boolean=false,
                              showNormal:Boolean=true,know:()->Unit={}
){
    // One dialog serves two modes. showNormal shows cl_normal with cancel and sure buttons, and
    // otherwise cl_success with the know button. tv_detail is shown with msg only when showMsg is
    // true.
    var dialogPersonCenter=LayoutInflater.from(this).inflate(R.layout.dialog_person_center,null,)
    var dialog = Dialog(this)
    dialog.show()
    val window:Window = dialog.window?:return
    val params = window.attributes
    val display: Display = window.windowManager.defaultDisplay
    // Width is 80 percent of the display width truncated to pixels; for example, 1080 gives 864.
    params?.width = (display.width * 0.8).toInt()
    params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
    params?.gravity = Gravity.CENTER
    window.attributes = params
    window.setContentView(dialogPersonCenter)
    // Back and outside touches are disabled, so only the cancel, sure or know buttons close the
    // dialog.
    dialog.setCanceledOnTouchOutside(false)
    dialog.setCancelable(false)
    if (showNormal){
        dialogPersonCenter.findViewById<ConstraintLayout>(R.id.cl_normal).visibility= View.VISIBLE
        dialogPersonCenter.findViewById<ConstraintLayout>(R.id.cl_success).visibility= View.GONE
    }else{
        dialogPersonCenter.findViewById<ConstraintLayout>(R.id.cl_normal).visibility= View.GONE
        dialogPersonCenter.findViewById<ConstraintLayout>(R.id.cl_success).visibility= View.VISIBLE
    }
    if(showMsg){
        dialogPersonCenter.findViewById<TextView>(R.id.tv_detail).apply {
            visibility=View.VISIBLE
            text=msg
        }
    }else{
        dialogPersonCenter.findViewById<TextView>(R.id.tv_detail).visibility=View.GONE
    }
    dialogPersonCenter.findViewById<TextView>(R.id.tv_cancel).apply {
        text=cancelText
    }.setOnClickListener {
        // Cancel only dismisses and runs no callback.
        dialog.dismiss()
    }
    dialogPersonCenter.findViewById<TextView>(R.id.tv_sure).apply {
        text=sureText
    }.setOnClickListener {
        // sure runs before dismissal, so it executes while the dialog is still showing.
        sure()
        dialog.dismiss()
    }
    dialogPersonCenter.findViewById<TextView>(R.id.tv_hint).apply {
        text=hint
    }
    dialogPersonCenter.findViewById<TextView>(R.id.tv_know).setOnClickListener {
        know()
        dialog.dismiss()
    }
}
fun setStatusBarTransparent(window: Window){
    val version: Int = Build.VERSION.SDK_INT
    if (version >= Build.VERSION_CODES.LOLLIPOP) {
        var decorView: View = window.getDecorView()
        // On API 21 and above this replaces all existing systemUiVisibility flags. It lays content
        // out behind the status bar, requests dark status icons and makes the bar transparent.
        var option: Int = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        decorView.systemUiVisibility = option
        window.statusBarColor = Color.TRANSPARENT
    } else if (version >= Build.VERSION_CODES.KITKAT) {
        val winParams: WindowManager.LayoutParams = window.getAttributes()
        val bits: Int = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
        winParams.flags = winParams.flags or bits
    }
}
/**
 * 用户协议链接，从指定位置到文本末尾
 * @receiver Context
 * @param content String
 * @param startUser Int
 */
fun Context.linkUserServiceAgreementFrom(context: Context, mTvAgreement: TextView, content: String, startUser: Int){
    val style = SpannableString(content)
    val userServiceAgreementListener = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.blue_3887)
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            val intent = Intent(context as Activity, WebActivity::class.java)
            intent.putExtra(
                "url",
                "https://static.app-vendor.example/protocol/user-service.html"
            )
            startActivity(intent)
        }
    }
    // The span runs from startUser through the end of content; startUser must not exceed
    // content.length.
    style.setSpan(userServiceAgreementListener, startUser, style.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    mTvAgreement.text = style
    mTvAgreement.movementMethod = LinkMovementMethod.getInstance()
}
/**
 * Same as linkUserServiceAgreement, except the tap opens the privacy agreement page.
 */
fun Context.linkPrivacyAgreement(context: Context, mTvAgreement: TextView, content: String, start: Int, end: Int){
    val style = SpannableString(content)
    val userServiceAgreementListener = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.blue_3887)
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            val intent = Intent(context as Activity, WebActivity::class.java)
            intent.putExtra(
                    "url",
                    "https://wap.app-vendor.example/m/privacyagreement"
            )
            startActivity(intent)
        }
    }
    style.setSpan(userServiceAgreementListener, start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    mTvAgreement.text = style
    mTvAgreement.movementMethod = LinkMovementMethod.getInstance()
}
fun Context.linkBothAgreements(
        context: Context, mTvAgreement: TextView, content: String, startUser: Int,
        endUser:Int,startPrivacy:Int,endPrivacy:Int
){
    // Both spans go on one SpannableString, so a single TextView carries two links that open
    // different pages, each within its own range.
    val style = SpannableString(content)
    val userServiceAgreementListener = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.blue_3887)
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            val intent = Intent(context as Activity, WebActivity::class.java)
            intent.putExtra(
                    "url",
                    "https://static.app-vendor.example/protocol/user-service.html"
            )
            startActivity(intent)
        }
    }
    style.setSpan(userServiceAgreementListener, startUser,endUser, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    mTvAgreement.text = style
    mTvAgreement.movementMethod = LinkMovementMethod.getInstance()
    val privacyAgreement = object : ClickableSpan() {
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.color = resources.getColor(R.color.blue_3887)
            ds.isUnderlineText = false
        }

        override fun onClick(widget: View) {
            val intent = Intent(context as Activity, WebActivity::class.java)
            intent.putExtra(
                    "url",
                    "https://wap.app-vendor.example/m/privacyagreement"
            )
            startActivity(intent)
        }
    }
    style.setSpan(privacyAgreement, startPrivacy, endPrivacy, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
    mTvAgreement.text = style
    mTvAgreement.movementMethod = LinkMovementMethod.getInstance()
}
fun nullToEmpty(str:String?):String{
    // A null input becomes an empty string, and any other value is returned unchanged.
    return str?:""
}
