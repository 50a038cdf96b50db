/*
 * Lays out a row of home shortcut icons from a list of HomeBannerEntity.TopIcon, five per screen
 * width, and routes each tap. A tap first logs an event whose name ends in the one-based position,
 * and then handleIconClick picks the target. Icons with target_type 1 carry an internal code in
 * target_url, which either switches a home tab over RxBus or opens a fixed screen. Other icons
 * open target_url in CommonWebActivity. The personal screens check the stored login token and send
 * the user to LoginActivity when it is empty.
 */
package com.misaza.app.home.adapter

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.choose.ConditionListActivity
import com.misaza.app.compare.CarModelCompareListActivity
import com.misaza.app.config.AppPrefs
import com.misaza.app.login.LoginActivity
import com.misaza.app.my.MyCarActivity
import com.misaza.app.my.MyTicketsActivity
import com.misaza.app.rxbus.ChangeTabEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.ui.autoshow.AutoShowFromCityListActivity
import com.misaza.app.ui.car.CarRankActivity
import com.misaza.app.ui.car.CarStyleInfoActivity
import com.misaza.app.ui.car.IPOCarActivity
import com.misaza.app.ui.web.CommonWebActivity
import com.misaza.app.util.EventUtil
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.ScreenUtils
import com.misaza.datalibrary.data.entity.HomeBannerEntity

class HomeEntryAdapter(private val mContext: Context, private val mAdInfoList: List<HomeBannerEntity.TopIcon>) : RecyclerView.Adapter<HomeEntryAdapter.ViewHolder>() {

    private var itemClickListener: ItemClickListener? = null


    /**
     * Read afresh on every access, so a login or logout that happens after binding still counts at
     * click time.
     */
    private val isLoggedIn: Boolean
        get() = !TextUtils.isEmpty(AppPrefs.getToken())

    interface ItemClickListener {
        fun onItemClick(view: View)
    }


    /**
     * Looks up the icon and title views once per holder, so binding does not search the view tree
     * each time.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var picture: ImageView
        var name: TextView
        init {
            picture = view.findViewById(R.id.iv_home_entry_pic)
            name = view.findViewById(R.id.iv_home_entry_name)
        }
    }

    fun setOnItemClickListener(itemClickListener: ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = mAdInfoList[position]
        val params = holder.itemView.layoutParams
        // Integer division of the screen width by five fits five entries across. For example, a
        // 1080-pixel screen gives 216 pixels per entry.
        params.width = ScreenUtils.getScreenWidth(mContext) / 5
        holder.itemView.layoutParams = params
        holder.name.text = data.title
        ImageLoader.getInstance().loadUrlWithResPlaceholder(mContext, data.img, holder.picture, R.drawable.default_car)
        holder.itemView.tag = data
        // The lambda keeps this bind's position and data, which feed the event name and the
        // routing.
        holder.itemView.setOnClickListener { v ->
            onEntryClick(position, data, v)
        }
    }

    private fun onEntryClick(position: Int, data: HomeBannerEntity.TopIcon, view: View) {
        // Position is zero-based, so the first entry logs with suffix 1 and the fifth with suffix
        // 5.
        EventUtil.onEvent(mContext, "shouye_huodong" + (position + 1))
        handleIconClick(data)
    }

    private fun handleIconClick(data: HomeBannerEntity.TopIcon) {
        // A target_type of 1 means target_url holds one of the codes below. A code that is not
        // matched, such as "2", does nothing.
        if (data.target_type == 1) {
            when (data.target_url) {
                "1" -> {
                    // Posts a tab change for tab 1 instead of starting a screen, and whichever
                    // subscriber listens for ChangeTabEvent performs the switch.
                    RxBus.getInstance().post(ChangeTabEvent(1))
                }
                "3" -> {
                    // Nothing opens when target_jump_url is null.
                    data.target_jump_url?.let { openWebUrl(it) }
                }
                "4" -> {
                    RxBus.getInstance().post(ChangeTabEvent(2))
                }
                "5" -> {// 我的爱车
                    openMyCar()
                }
                "6" -> {// 卡券中心
                    openMyTickets()
                }
                "7" -> {
                    // Passes saleRank under the type extra key.
                    openCarRank("saleRank")
                    EventUtil.onEvent(mContext,"shouye_TD_rexiaopaihang_click")
                }
                "8" -> {// 条件选车
                    openConditionList()
                    EventUtil.onEvent(mContext,"shouye_TD_tiaojianxuanche_click")
                }
                "9" -> {//新车上市
                    openIpoCar()
                    EventUtil.onEvent(mContext,"shouye_TD_xincheshangshi_click")
                }
                "10" -> {
                    openCarCompare()
                    EventUtil.onEvent(mContext,"shouye_TD_chexingduibi_click")
                }
                "11" -> {// 购车计算器
                    openWebUrl("https://m.autodeal.example/calculator/calculatorIndex")
                    EventUtil.onEvent(mContext,"shouye_TD_gouchejisuanqi_click")
                }
                "12" -> {
                    mContext.startActivity(Intent(mContext,AutoShowFromCityListActivity::class.java))
                }
            }
        } else if (!TextUtils.isEmpty(data.target_url)) {
            mContext.startActivity(Intent(mContext, CommonWebActivity::class.java).putExtra("url", data.target_url))
        }
    }

    private fun openConditionList(){
        val intent = Intent(mContext, ConditionListActivity::class.java)
        mContext.startActivity(intent)
    }

    // 车形信息
    private fun openCarStyleInfo(cId: Int) {
        val intent = Intent(mContext, CarStyleInfoActivity::class.java)
        intent.putExtra("cId", cId)
        mContext.startActivity(intent)
    }

    /**
     * Web destinations open in CommonWebActivity, with the address under the url extra key.
     */
    private fun openWebUrl(url: String) {

        val intent = Intent(mContext, CommonWebActivity::class.java)
        intent.putExtra("url", url)
        mContext.startActivity(intent)
    }

    private fun openCarCompare() {
        val intent = Intent(mContext, CarModelCompareListActivity::class.java)
        mContext.startActivity(intent)
    }

    // 新车上市
    private fun openIpoCar() {
        val intent = Intent(mContext, IPOCarActivity::class.java)
        mContext.startActivity(intent)
    }

    private fun openLogin() {
        mContext.startActivity(Intent(mContext, LoginActivity::class.java))
    }

    /**
     * openMyCar and openMyTickets share one rule: they start their screen only when the token is
     * non-empty, and otherwise they start LoginActivity.
     */
    private fun openMyCar() {
        if (isLoggedIn) {
            mContext.startActivity(Intent(mContext, MyCarActivity::class.java))
        } else {
            openLogin()
        }
    }

    private fun openMyTickets() {
        if (isLoggedIn) {
            mContext.startActivity(Intent(mContext, MyTicketsActivity::class.java))
        } else {
            openLogin()
        }
    }

    private fun openCarRank(type: String) {
        val intent = Intent(mContext, CarRankActivity::class.java)
        intent.putExtra("type", type)
        mContext.startActivity(intent)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates with the parent's context rather than mContext. The width set in
        // onBindViewHolder overrides the layout's own width.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_entry, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = mAdInfoList.size
}
