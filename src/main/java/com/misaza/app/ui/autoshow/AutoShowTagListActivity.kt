/*
 * Shows the auto show's dynamic posts for one tag and handles taps on them. onCreate reads the
 * tag, show id and title from the intent, then builds the list and requests the first page of 10
 * items. The adapter reports check-box changes to onCheckChanged, which sends like or dislike
 * requests. It reports view clicks to onItemClick, which votes, asks for login, or opens web
 * pages, pictures or videos. Request results update the matching dataList entry in place and
 * re-bind that row.
 */
package com.misaza.app.ui.autoshow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.config.AppPrefs
import com.misaza.app.login.LoginActivity
import com.misaza.app.ui.autoshow.adapter.AutoShowDynamicAdapter
import com.misaza.app.util.ToastUtils
import com.misaza.app.web_container.GroupDetailsWebActivity
import com.misaza.app.web_container.GroupListMoreWebActivity
import com.misaza.app.web_container.SpecialCaDetailsWebActivity
import com.misaza.app.web_container.SpecialCarListWebActivity
import com.misaza.app.web_container.WebActivity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.AutoDynamicRespnse
import com.misaza.datalibrary.data.reponse.AutoShowDynamicListLikeOrNotResponse
import com.misaza.datalibrary.http.RequestState

class AutoShowTagListActivity : BaseActivity(), OnItemClickListener,
    AutoShowDynamicAdapter.OnCheckChangedListener,
    AutoShowDynamicAdapter.OnItemClickListener {

    companion object {
        fun createIntent(context: Context, autoShowId: Int, tagId: Int, title: String): Intent {
            return Intent(
                context,
                AutoShowTagListActivity::class.java
            ).apply {
                putExtra("tagId", tagId)
                putExtra("title", title)
                putExtra("autoShowId", autoShowId)
            }
        }
    }

    /**
     * pageNo and pageSize are passed to the list request; with these values it asks for the first
     * 10 items.
     */
    private var pageNo = 1
    private var pageSize = 10
    private var title = ""
    private var tagId = 0
    private var autoShowId = 0
    private val viewModel: MyAutoShowViewModel by lazy {
        ViewModelProviders.of(this).get(MyAutoShowViewModel::class.java)
    }

    private fun initTitle() {
        title = intent.getStringExtra("title") ?: ""
        tagId = intent.getIntExtra("tagId", 0)
        autoShowId = intent.getIntExtra("autoShowId", 0)
        // Every '#' is removed, so a title such as "#SUV#" shows as "SUV"; titles without '#' are
        // shown unchanged.
        if (title.contains("#")) {
            findViewById<TextView>(R.id.tv_title).text = title.replace("#","")
        } else {
            findViewById<TextView>(R.id.tv_title).text = title
        }
        findViewById<ImageView>(R.id.iv_back).setOnClickListener {
            finish()
        }
    }

    private fun initList() {
        // The adapter is stored in the field before the request starts, so the load callback can
        // notify it.
        val adapter = AutoShowDynamicAdapter(this, dataList)
        this.adapter = adapter
        findViewById<RecyclerView>(R.id.rv_tag).run {
            layoutManager = LinearLayoutManager(this@AutoShowTagListActivity)
            isNestedScrollingEnabled = true
            setHasFixedSize(true)
            this.adapter = adapter
            adapter.setCheckListener(this@AutoShowTagListActivity)
            adapter.setItemListener(this@AutoShowTagListActivity)
        }
        loadDynamicList()
    }

    /**
     * Appends the returned list to dataList rather than replacing it, then refreshes the whole
     * list. A failed request, or a null at any level of data.response.result.list, leaves the list
     * as it was.
     */
    private fun loadDynamicList() {
        val dynamicData = viewModel.getAutoDynamicData(
            autoShowId, pageNo,
            pageSize,
            -1, tagId
        )
        dynamicData?.observe(this, {
            if (it.isSuccess) {
                val dataBean = it.data?.response
                dataBean?.result?.list?.let {
                    dataList.addAll(it)
                    adapter?.notifyDataSetChanged()
                }
            }
        })
    }

    private var adapter: AutoShowDynamicAdapter? = null
    private val dataList: MutableList<AutoDynamicRespnse.ListBean> =
        mutableListOf()

    /**
     * Maps each like box and each dislike box to a status code. Checking a like box sends 0 and
     * unchecking it sends 1; checking a dislike box sends 2 and unchecking it sends 3. For
     * example, unticking cb_like_video at row 4 calls updateClapStatus(1, 4). Boxes with other ids
     * are ignored.
     */
    override fun onCheckChanged(isChecked: Boolean, position: Int, v: CheckBox) {
        when (v.id) {
            R.id.cb_like, R.id.cb_like_special, R.id.cb_like_article, R.id.cb_like_video, R.id.cb_like_group, R.id.cb_like_vote, R.id.cb_like_tickets -> if (isChecked) {
                updateClapStatus(0, position)
            } else {
                updateClapStatus(1, position)
            }
            R.id.cb_noLike, R.id.cb_noLike_special, R.id.cb_noLike_article, R.id.cb_noLike_video, R.id.cb_noLike_group, R.id.cb_noLike_vote, R.id.cb_noLike_tickets -> if (isChecked) {
                updateClapStatus(2, position)
            } else {
                updateClapStatus(3, position)
            }
        }
    }

    override fun onItemClicked(view: View?) {

    }

    /**
     * Branches on the clicked view's id. Each branch expects the view's tag to hold a specific
     * type (a vote option, an Int, a String or a ListBean), and the cast throws ClassCastException
     * if it holds another.
     */
    override fun onItemClick(v: View, position: Int) {
        when (v.id) {
            // Voting needs a logged-in user; otherwise the login screen opens and no vote is sent.
            R.id.tv_vote//投票
            -> {
                if (isLoggedIn()) {
                    val bean =
                        v.tag as AutoDynamicRespnse.DynomicResourceVoteOptionInfo
                    submitVote(bean, position)
                } else {
                    openLogin()
                }
            }
            R.id.tv_see -> {
                val ticketId = (v.tag as Int)
                startActivity(
                    SpecialCaDetailsWebActivity
                        .createIntent(this, ticketId)
                )
            }
            //查看网页
            R.id.cl_bg_article -> {
                val url = v.tag as String
                val intent = Intent(this, WebActivity::class.java)
                intent.putExtra("url", url)
                startActivity(intent)
            }
            // Only the TICKET module requires login; unrecognised module codes do nothing.
            R.id.iv_img_tickets -> {
                val bean = v.tag as AutoDynamicRespnse.ListBean
                when (bean.moduleDictCode) {
                    //门票页面
                    "TICKET" -> {
                        if (isLoggedIn()) {
                            applyTicket(bean.cityId)
                        } else {
                            openLogin()
                        }
                    }
                    //团车列表页面
                    "GROUPBUY_LIST" -> startActivity(
                        GroupListMoreWebActivity
                            .createIntent(
                                this,
                                bean.periodsId,
                                bean.cityId
                            )
                    )
                    //特价车列表页面
                    "SPECIAL_CAR_LIST" -> {
                        startActivity(SpecialCarListWebActivity.createIntent(this, bean.periodsId))
                    }
                }
            }
            // Uses only the first entry of groupbuyList, which must be non-empty. Status "0" opens
            // the group detail page with request code 200, "1" shows an ended-activity toast, and
            // any other status does nothing.
            R.id.tv_group_buy -> {
                if (isLoggedIn()) {
                    val bean = v.tag as AutoDynamicRespnse.ListBean
                    val groupbuy = bean.groupbuyList[0]
                    val status = groupbuy.status
                    if (status == "0") {
                        val brandId = groupbuy.brandId
                        startActivityForResult(
                            GroupDetailsWebActivity.createIntent(this, bean.periodsId,brandId), 200
                        )
                    } else if (status == "1") {
                        ToastUtils.showCustomShort("活动已结束")
                    }
                } else {
                    openLogin()
                }
            }
            R.id.iv_img, R.id.iv_img_introduce
            -> {
                // The picture viewer gets an empty list, the index from the tag and the show id.
                val selected = v.tag as Int
                AutoShowViewPictureActivity.start(
                    this,
                    ArrayList(),
                    selected, autoShowId
                )
            }
            2131362419 -> {
                // Same as the branch above, but it also passes the adapter position of the clicked
                // row.
                val selected = v.tag as Int
                AutoShowViewPictureActivity.startWithPosition(
                    this,
                    ArrayList(),
                    selected, autoShowId, position
                )
            }
            R.id.iv_video_icon //跳转视频
            -> {
                val videoUrl = v.tag as String
                AutoShowViewVideoActivity.start(this, videoUrl)
            }
        }
    }

    /**
     * Started for a result with request code 100, unlike the plain start used inside applyTicket.
     */
    private fun openLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        startActivityForResult(intent, 100)
    }

    /**
     * Logged in means a non-empty token; a null token counts as logged out, since
     * TextUtils.isEmpty treats null as empty.
     */
    private fun isLoggedIn(): Boolean {
        return !TextUtils.isEmpty(AppPrefs.token)
    }

    /**
     * Checks the token again. When called from onItemClick the token is always present here, so
     * the ticket success screen opens with the show id and the item's city id.
     */
    private fun applyTicket(cityId:Int){
        if (TextUtils.isEmpty(AppPrefs.token)) {
            val intent = Intent(this,LoginActivity::class.java)
            startActivity(intent)
        }else{
            AutoShowTicketSuccessActivity.launch(
                this, autoShowId, cityId
            )
        }
    }

    /**
     * Reads the item id at position now and passes the same position to onClapResult, so the
     * result is written to that index of dataList.
     */
    private fun updateClapStatus(status: Int, position: Int) {
        val likeData = viewModel.likeDynamic(dataList[position].id, status)
        likeData?.observe(this, {
            onClapResult(position, it)
        })
    }

    /**
     * i is the row index in dataList; it is also passed as the last constructor argument of each
     * rebuilt vote option.
     */
    private fun submitVote(info: AutoDynamicRespnse.DynomicResourceVoteOptionInfo, i: Int) {
        val voteData =
            viewModel.voteDynamic(info.dynomicId, info.dynomicVoteId, info.id)
        voteData?.observe(this, {
            if (it.isSuccess) {
                // On success the row is marked voted and its options are rebuilt from the response
                // fields. If the response has no option data, the old options stay, but the row is
                // still re-bound.
                dataList[i].isVote = true
                it.data?.data?.map { date ->
                    AutoDynamicRespnse.DynomicResourceVoteOptionInfo(
                        date.dynomicId,
                        date.dynomicVoteId, date.id, date.percentage, date.realVoteCnts,
                        date.realVoteCntsCount,
                        date.sort,
                        date.voteOption, date.voteTitle, date.whetherVote,
                        i
                    )
                }?.let {
                    dataList[i].dynomicResourceVoteOptionInfoList = it
                }
                adapter?.notifyItemChanged(i)
            } else if (it.isError) {
                // Only an error state shows the toast; other non-success states change nothing.
                ToastUtils.showCustomShort("投票失败，请重新尝试！")
            }
        })

    }

    /**
     * Success needs two checks: the response header status must be 200 and the result code must be
     * 200. For example, header 200 with code 500 shows the result's msg and re-binds the row from
     * its unchanged item. A null response goes to the header-failure branch. A header of 200 with
     * a null response or result does nothing at all.
     */
    private fun onClapResult(position: Int, it: RequestState<*>) {
        if (it.isSuccess) {
            val map = it.data as AbsResponse<*>?
            if (map?.responseHeader?.status == 200) {
                (it.data as AbsResponse<AutoShowDynamicListLikeOrNotResponse>?)?.let {
                    it.response?.result?.let {
                        if (it.code == 200) {
                            // Copies the server's clap status and counts into the item; stepCnts
                            // fills stepCntsCount.
                            dataList[position].clapStatus = it.clapStatus
                            dataList[position]
                                .realClapCntsCount = it.realClapCntsCount
                            dataList[position].stepCntsCount = it.stepCnts
                            adapter?.notifyItemChanged(position)
                        } else {
                            ToastUtils.showCustomShort(it.msg)
                            adapter?.notifyItemChanged(position)
                        }
                    }
                }
            } else {
                ToastUtils.showCustomShort(it.message)
                adapter?.notifyItemChanged(position)
            }

        } else if (it.isError) {
            // Each failure path re-binds the row from the unchanged item.
            adapter?.notifyItemChanged(position)
            ToastUtils.showCustomShort(it.message)
        }
    }

    /**
     * initTitle must run before initList, since the list request uses the tagId and autoShowId
     * that initTitle reads from the intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auto_show_tag_list)
        initTitle()
        initList()
    }
}
