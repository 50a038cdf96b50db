/*
 * Drives the "my auto show" screen for one show session, whose id arrives as a string extra and is
 * read once in setupViews. The intention list is loaded first, and its brand ids feed a second
 * request that fills the special-car, group-buy and consultant sections. Each request returns
 * observable state that is handled in a matching handle method. Picker and detail screens report
 * back through onActivityResult, which either adds an intention or reloads the list. Views are
 * looked up through a small id-keyed cache, and the special-car adapter's countdown is cancelled
 * before its list is replaced and when the activity is destroyed.
 */
package com.misaza.app.ui.autoshow

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.ui.autoshow.adapter.MyAutoShowConsultantAdapter
import com.misaza.app.ui.autoshow.adapter.MyAutoShowGroupBuyAdapter
import com.misaza.app.ui.autoshow.adapter.MyAutoShowIntentionAdapter
import com.misaza.app.ui.autoshow.adapter.MyAutoShowRecommendAdapter
import com.misaza.app.ui.autoshow.adapter.MyAutoShowSpecialCarAdapter
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.EventUtil
import com.misaza.app.util.SimpleToast
import com.misaza.app.util.ToastUtils
import com.misaza.app.util.nullToEmpty
import com.misaza.app.web_container.GroupDetailsWebActivity
import com.misaza.app.web_container.SpecialCaDetailsWebActivity
import com.misaza.datalibrary.data.reponse.AutoShowDynamicBrandDetailBrandSpecialCarResponse
import com.misaza.datalibrary.data.reponse.IntentionListResponse
import com.misaza.datalibrary.data.reponse.ShareDataResponse
import com.misaza.datalibrary.http.RequestState
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMMin

class MyAutoShowActivity:BaseActivity() ,OnItemClickListener {
    companion object{
        /**
         * 创建intent
         */
        fun createIntent(context:Context, periodsId:String):Intent{
            val intent = Intent(context,MyAutoShowActivity::class.java)
            intent.putExtra("periodsId",periodsId)
            return intent
        }
    }
    //意向车系
    private var intentionAdapter:MyAutoShowIntentionAdapter?=null
    //为你推荐
    private var recommendAdapter: MyAutoShowRecommendAdapter?=null
    //找人咨询
    private var consultantAdapter:MyAutoShowConsultantAdapter?=null
    //正在团购
    private var groupBuyAdapter:MyAutoShowGroupBuyAdapter?=null
    //专车特卖
    private var specialCarAdapter:MyAutoShowSpecialCarAdapter?=null
    /**
     * Set only after handleShareData has checked that the URL and picture are non-null, and read
     * by shareMiniProgram right after.
     */
    private var shareData: ShareDataResponse.Result ?= null
    /**
     * brandId and styleId hold the last values returned by the brand picker; brandId keeps its
     * previous value when the result intent is null.
     */
    private var brandId = 0
    private val viewModel by lazy {
        ViewModelProviders.of(this).get(MyAutoShowViewModel::class.java)
    }
    //意向车系列表
    private val intentionList = ArrayList<IntentionListResponse.Result>()
    //专车特卖列表
    private val specialCarList = ArrayList<AutoShowDynamicBrandDetailBrandSpecialCarResponse.AuctionsCarInfo>()
    //拼团
    private val groupBuyList = ArrayList<AutoShowDynamicBrandDetailBrandSpecialCarResponse.GroupBuyInfo.Brand>()
    //领队专员
    private val consultantList = ArrayList<AutoShowDynamicBrandDetailBrandSpecialCarResponse.HeadLeader>()
    private var styleId = ""
    private var periodsId=""
    /**
     * idStr is the String tag of the tapped delete view. On success the whole intention list is
     * refetched rather than the single item being removed.
     */
    private fun deleteIntention(idStr:String){
        viewModel.deleteIntention(idStr)?.observe(this, Observer {
            handleDeleteResult(it)
        })
    }

    private fun handleDeleteResult(state: RequestState<*>) {
        if (state.isSuccess){
            intentionList.clear()
            ToastUtils.showCustomShort("删除成功！")
            loadIntentions(periodsId)
        } else if (state.isError){
        }
    }
    /**
     * Copies phoneStr to the clipboard as soon as the dialog opens, so the user can paste it even
     * without tapping copy. The copy button copies it again and confirms with a toast.
     */
    @SuppressLint("SetTextI18n")
    private fun showContactDialog(phoneStr:String) {
        val contentView: View = LayoutInflater.from(this).inflate(R.layout.dialog_my_auto_show, null)

        val dialog = Dialog(this, R.style.Dialog_Full)
        // The dialog is shown before its window attributes are changed. The window is stretched to
        // full screen width, sized to wrap its content and anchored to the bottom edge.
        dialog.show()
        val window = dialog.window ?: return
        val params = window.attributes
        params?.width = DensityUtil.getScreenWidth(this)
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.BOTTOM
        window.attributes = params
        window.setWindowAnimations(R.style.BottomDialog_Animation)
        dialog.setCanceledOnTouchOutside(true)
        window.setContentView(contentView)

        val tvCopy: TextView  =  contentView.findViewById(R.id.tv_copy)
        val ivClose: ImageView  =  contentView.findViewById(R.id.iv_close)
        val tvOpen: TextView  =  contentView.findViewById(R.id.tv_open)
        val tvTwo: TextView  =  contentView.findViewById(R.id.tv_two)
        tvTwo.text="粘贴企业微信号："+phoneStr
        //获取剪贴板管理器：
        val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建普通字符型ClipData
        val clipData = ClipData.newPlainText("simple text", phoneStr)
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(clipData)
        tvCopy.setOnClickListener {
            EventUtil.onEvent(this,"wodechezhan_zhuanshuguwenfuzhi_click")
            //获取剪贴板管理器：
            val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // 创建普通字符型ClipData
            val clipData = ClipData.newPlainText("simple text", phoneStr)
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(clipData)
            ToastUtils.showCustomShort("复制成功！")
        }
        ivClose.setOnClickListener {
            dialog.dismiss()
        }
        tvOpen.setOnClickListener {
            EventUtil.onEvent(this,"wodechezhan_zhuanshuguwendakaiweixin_click")
            dialog.dismiss()
            // Looks up WeChat's launch intent. It is null when the app is not installed, in which
            // case the dialog just closes.
            val intent = packageManager.getLaunchIntentForPackage("com.tencent.mm")
            // 未安装微信时没有启动intent
            if (intent != null) {
                startActivity(intent)
            }
        }
    }
    /**
     * Each call registers a new observer on the LiveData returned by the view model. If the view
     * model returns null, nothing is loaded.
     */
    private fun loadIntentions(periodsId: String) {
        viewModel.getIntentionListData(periodsId)?.observe(this, Observer {
            handleIntentionsResult(it)
        })
    }

    /**
     * Replaces the intention list wholesale, then joins the brand ids with commas to request the
     * brand detail sections. For example, ids 3 and 7 become "3,7". An empty result joins to "",
     * so no detail request is made and the three lower sections keep what they last showed.
     */
    private fun handleIntentionsResult(state: RequestState<*>) {
        if (state.isSuccess){
            val result = state.data as List<IntentionListResponse.Result>?
            if (result!=null){
                intentionList.clear()
                intentionList.addAll(result.toList())
                intentionAdapter?.notifyDataSetChanged()
                val brandIds = intentionList.map {
                    it.brandId
                }.joinToString(separator = ",")
                if (!TextUtils.isEmpty(brandIds)) loadBrandDetail(brandIds)
            }
        } else if (state.isError){
        }
    }

    /**
     *请求分享数据
     */
    private fun loadShareData() {
        // Each tap on share issues a fresh request; periodsId is parsed as an Int here.
        viewModel.getShareData(periodsId.toInt())
            .observe(this, Observer {
                handleShareData(it)
            })
    }

    private fun handleShareData(state: RequestState<*>) {
        if (state.isSuccess){
            val data = state.data as ShareDataResponse.Result?
            if (data!=null) {
                // Missing URL or picture aborts with a toast before shareData is replaced, so an
                // older valid shareData is kept.
                if (data.shareUrl==null||data.sharePic==null){
                    SimpleToast.show("获取分享数据失败！")
                    return
                }
                shareData = data
                shareMiniProgram()
            }
        } else if (state.isError){
        }
    }

    private fun loadBrandDetail(brandIds: String) {
        viewModel.getBrandDetailSpecialCarData(periodsId,brandIds)?.observe(this, Observer {
            handleBrandDetail(it)
        })
    }

    /**
     * Refreshes three sections from one response, each with its own rule. Special cars and
     * consultants are always rewritten, cleared when empty, and their headers are hidden. Group
     * buys are touched only when groupBuyInfo is present; a null groupBuyInfo leaves the previous
     * group-buy list and header unchanged.
     */
    private fun handleBrandDetail(state: RequestState<*>){
        if (state.isSuccess){
            val data = state.data as AutoShowDynamicBrandDetailBrandSpecialCarResponse.Result? ?: return
            when{
                data.auctionsCarInfo.isNotEmpty() ->{
                    specialCarList.clear()
                    findCachedView(R.id.tv_special)!!.visibility = View.VISIBLE
                    // The countdown is cancelled before new items are added, so timers tied to the
                    // old items stop before those items are dropped.
                    specialCarAdapter?.cancelCountDown()
                    specialCarList.addAll(data.auctionsCarInfo.toList())
                    specialCarAdapter?.notifyDataSetChanged()
                }
                else ->{
                    findCachedView(R.id.tv_special)!!.visibility = View.GONE
                    specialCarAdapter?.cancelCountDown()
                    specialCarList.clear()
                    specialCarAdapter?.notifyDataSetChanged()
                }
            }
            if (data.groupBuyInfo!=null){
                when{
                    !data.groupBuyInfo.brandList.isNullOrEmpty() ->{
                        groupBuyList.clear()
                        findCachedView(R.id.tv_group)!!.visibility = View.VISIBLE
                        groupBuyList.addAll(data.groupBuyInfo.brandList.toList())
                        groupBuyAdapter?.notifyDataSetChanged()
                    }
                    else ->{
                        findCachedView(R.id.tv_group)!!.visibility = View.GONE
                        groupBuyList.clear()
                        groupBuyAdapter?.notifyDataSetChanged()
                    }
                }
            }
            when{
                data.headLeader.isNotEmpty() ->{
                    consultantList.clear()
                    findCachedView(R.id.tv_consultant)!!.visibility = View.VISIBLE
                    // Consultants without a phone are dropped because tv_contact passes the phone
                    // as a String tag. The header is still shown based on the unfiltered list, so
                    // it stays visible even if every entry is filtered out.
                    val filter = data.headLeader.filter { it.phone != null }
                    consultantList.addAll(filter)
                    consultantAdapter?.notifyDataSetChanged()
                }
                else ->{
                    findCachedView(R.id.tv_consultant)!!.visibility = View.GONE
                    consultantList.clear()
                    consultantAdapter?.notifyDataSetChanged()
                }
            }
        } else if (state.isError){
        }
    }

    /**
     * 初始化adapter
     */
    private fun setupAdapters() {
        //意向车系
        intentionAdapter = MyAutoShowIntentionAdapter(this,intentionList)
        // The adapters are built over the list fields above. Every later change goes through
        // clear/addAll followed by notifyDataSetChanged on the matching adapter.
        findCachedView(R.id.rv_intention)!!.let {
            (it as RecyclerView).layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
            // The intention row is horizontal and keeps nested scrolling. The other three lists
            // are vertical with nested scrolling turned off.
            it.isNestedScrollingEnabled = true
            it.setHasFixedSize(true)
            it.adapter = intentionAdapter
        }
        // All four adapters report clicks to this activity's onItemClicked, which dispatches on
        // the clicked view's id.
        intentionAdapter?.setOnItemClickListener(this)
        // This relies on setupViews having already set periodsId, which is why onCreate calls
        // setupViews first.
        loadIntentions(periodsId)
        //领队专员
        consultantAdapter = MyAutoShowConsultantAdapter(this,consultantList)
        findCachedView(R.id.rv_consultant)!!.let {
            (it as RecyclerView).layoutManager = LinearLayoutManager(this)
            it.isNestedScrollingEnabled = false
            it.adapter = consultantAdapter
        }
        consultantAdapter?.setOnItemClickListener(this)
        //正在拼团
        groupBuyAdapter = MyAutoShowGroupBuyAdapter(this,groupBuyList)
        findCachedView(R.id.rv_groupBuyIng)!!.let {
            (it as RecyclerView).layoutManager = LinearLayoutManager(this)
            it.isNestedScrollingEnabled = false
            it.adapter = groupBuyAdapter
        }
        groupBuyAdapter?.setOnItemClickListener(this)
        //正在热拍
        specialCarAdapter = MyAutoShowSpecialCarAdapter(this, specialCarList)
        findCachedView(R.id.rv_specialCar)!!.let {
            (it as RecyclerView).layoutManager = LinearLayoutManager(this)
            it.isNestedScrollingEnabled = false
            it.adapter = specialCarAdapter
        }
        specialCarAdapter?.setOnItemClickListener(this)

    }

    private fun setupViews() {
        (findCachedView(R.id.tv_title) as TextView).text ="我的车展"
        (findCachedView(R.id.iv_right) as ImageView).visibility =View.VISIBLE
        // If the extra is missing, the method returns early, so back, share and ticket buttons get
        // no listeners. setupAdapters still runs afterwards with the empty id.
        periodsId = intent.getStringExtra("periodsId")?:""
        if (TextUtils.isEmpty(periodsId)){
            ToastUtils.showCustomShort("无法获取场次id")
            return
        }
        (findCachedView(R.id.iv_back) as ImageView).setOnClickListener {
            finish()
        }

        (findCachedView(R.id.iv_right) as ImageView).setOnClickListener {
            EventUtil.onEvent(this,"wodechezhan_yaoqinghaoyou_click")
            loadShareData()
        }
        (findCachedView(R.id.tv_invite) as TextView).setOnClickListener {
            EventUtil.onEvent(this,"wodechezhan_yaoqinghaoyou_click")
            loadShareData()
        }
        (findCachedView(R.id.tv_check_tickets) as TextView).setOnClickListener {
            AutoShowTicketActivity.start(this,periodsId.toInt())
        }

    }
    //添加意向
    private fun addIntention(brandId: Int, styleId: String) {
        if (intentionList.size>=5){
            ToastUtils.showCustomShort("亲，最多只能添加5个哦！")
            return
        }
        viewModel.getIntentionSaveData(periodsId,brandId,styleId)?.observe(this, Observer {
            handleAddResult(it)
        })
    }

    private fun handleAddResult(state: RequestState<*>){
        if (state.isSuccess){
            intentionList.clear()
            ToastUtils.showCustomShort("添加成功！")
            loadIntentions(periodsId)
        } else if (state.isError){
        }
    }

    /**
     * Shows a toast only for success and error; cancel and start are ignored.
     */
    class ShareListener : UMShareListener {
        override fun onResult(platform: SHARE_MEDIA) {
            SimpleToast.show("分享成功")
        }

        override fun onCancel(platform: SHARE_MEDIA) {
        }

        override fun onError(platform: SHARE_MEDIA, t: Throwable) {
            SimpleToast.show("分享失败")

        }

        override fun onStart(platform: SHARE_MEDIA) {
        }
    }

    /**
     * Builds a mini-program share for WeChat from the stored shareData. The share URL serves both
     * as the web fallback and as the mini-program path, with the picture as thumbnail.
     */
    private fun shareMiniProgram() {
        //小程序分享
        val shareListener = ShareListener()
        val image = UMImage(this, shareData?.sharePic)
        val umMin = UMMin(shareData?.shareUrl)
        umMin.setThumb(image)
        umMin.setTitle(shareData?.shareTitle)
        umMin.setDescription(shareData?.shareContent)
        umMin.setPath(shareData?.shareUrl)
        umMin.userName = "gh_placeholder"
        ShareAction(this).withMedia(umMin)
            .setPlatform(SHARE_MEDIA.WEIXIN)
            .setCallback(shareListener)
            .share()


    }



    /**
     * Only RESULT_OK is handled. Request code 100, from the special-car and group-buy detail
     * screens, reloads intentions. Any other code, such as the picker's 0, is treated as a picked
     * brand and style to add.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(resultCode){
            Activity.RESULT_OK->{
                if (requestCode == 100){
                    loadIntentions(periodsId)
                    return
                }
                if (data!=null){
                    brandId = data.getIntExtra("brandId",0)
                }
                // A null result intent gives an empty styleId, while brandId keeps its previous
                // value.
                styleId = nullToEmpty(data?.getStringExtra("styleId"))
                addIntention(brandId, styleId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before setupViews and setupAdapters, since both look up views by
        // id.
        setContentView(R.layout.activity_my_auto_show)
        setupViews()
        setupAdapters()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the special-car countdown so it does not keep running after the screen is gone.
        specialCarAdapter?.cancelCountDown()
    }

    /**
     * Each branch relies on the tag type the adapter set: a String id for delete, a String phone
     * for contact, an Int id for join and group buy.
     */
    override fun onItemClicked(view: View?) {
        if (view == null) return
        when(view.id){
            R.id.iv_car->{
                // A tile whose tag is an existing intention does nothing. Only an empty tile opens
                // the brand picker, with request code 0.
                if (view.tag is IntentionListResponse.Result)return
                EventUtil.onEvent(this,"wodechezhan_tianjiayixiang_click")
                val intent = Intent(this,AutoShowIntentionCarBrandActivity::class.java)
                intent.putExtra("periodsId",periodsId)
                startActivityForResult(intent,0)
            }
            R.id.iv_delete->{
                EventUtil.onEvent(this,"wodechezhan_shanchuyixiang_click")
                deleteIntention(view.tag as String)
            }
            R.id.tv_contact->{
                EventUtil.onEvent(this,"wodechezhan_zhuanshuguwen_click")
                showContactDialog(view.tag as String)
            }

            R.id.tv_join->{
                EventUtil.onEvent(this,"wodechezhan_tejiache_click")
                val id = view.tag as Int
                // Request code 100 makes onActivityResult reload intentions when this screen
                // returns OK.
                startActivityForResult(SpecialCaDetailsWebActivity.createIntent(this, id),100)
            }
            R.id.tv_group_buy->{
                EventUtil.onEvent(this,"wodechezhan_pintuan_click")
                val id = view.tag as Int
                startActivityForResult(GroupDetailsWebActivity.createIntent(this, periodsId.toInt(), id),100)
            }
            else->{

            }
        }
    }

    /**
     * 清空缓存的view
     */
    fun clearViewCache(){
        // Clearing the cache makes the next findCachedView call look the view up again.
        viewCache.clear()
    }

    /**
     * 缓存的view
     */
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * 查找view FindViewById
     * @param viewId Int
     * @return View?
     */
    fun findCachedView(viewId: Int): View?{
        // Returns a cached view when one exists. Otherwise it calls findViewById and caches only
        // non-null results, so a missing id is looked up again on each call.
        return viewCache[viewId]?: findViewById<View?>(viewId)?.also {
            viewCache[viewId] = it
        }
    }


}
