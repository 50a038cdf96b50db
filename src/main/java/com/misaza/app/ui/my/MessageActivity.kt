/*
 * Shows the user's message list and opens the screen that a tapped message points to. onCreate
 * inflates the layout, gets the AdConfigViewModel and wires up the back button, the loading GIF
 * and the RecyclerView. onResume then calls loadMessages, which shows the loading bar and observes
 * the view model's result for a single page. handleMessageResult refills the shared messages list
 * that the adapter was built on, refreshes the adapter, sets the stored message count to 0 and
 * posts a MessageCountEvent(0). Taps come back through onItemClicked, which reads the ListBean
 * from the view's tag and picks a destination from messageType, linkType and targetPage, with
 * linkUrl carrying '|'-separated ids.
 */
package com.misaza.app.ui.my

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.misaza.app.MainActivity
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.config.AppPrefs
import com.misaza.app.rxbus.MessageCountEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.ui.autoshow.AutoShowBeforeActivity
import com.misaza.app.ui.car.CarStyleInfoActivity
import com.misaza.app.ui.comment.CommentReplyListActivity
import com.misaza.app.ui.content.FindPictureActivity
import com.misaza.app.ui.content.video.VideoActivity
import com.misaza.app.ui.my.adapter.MessageListAdapter
import com.misaza.app.ui.task.TaskCenterActivity
import com.misaza.app.ui.viewmodels.AdConfigViewModel
import com.misaza.app.ui.web.ArticleContentActivity
import com.misaza.app.util.nullToEmpty
import com.misaza.app.web_container.GroupListWebActivity
import com.misaza.app.web_container.SpecialCaDetailsWebActivity
import com.misaza.app.web_container.SpecialCarListWebActivity
import com.misaza.app.web_container.WebActivity
import com.misaza.datalibrary.data.entity.MessageResponse
import com.misaza.datalibrary.http.RequestState

class MessageActivity : BaseActivity(), OnItemClickListener {

    /**
     * Assigned in onCreate; loadMessages uses safe calls, so nothing is fetched if this is still
     * null.
     */
    private var adConfigViewModel: AdConfigViewModel? = null
    /**
     * page and pageSize never change: every request asks for page 1 with a size of 999, and there
     * is no paging.
     */
    private val page = 1
    private val pageSize = 999
    /**
     * The adapter holds this same list instance (see initRecyclerView), so it must be changed in
     * place, never reassigned, and the adapter must be notified after each change.
     */
    private val messages = mutableListOf<MessageResponse.Result.ListBean>()
    private var messageAdapter: MessageListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message)
        // The view model is created here, before the first onResume, because loadMessages depends
        // on it.
        adConfigViewModel = ViewModelProviders.of(this).get(AdConfigViewModel::class.java)

        setupViews()
        initRecyclerView()
    }

    //<editor-fold desc="View Setup">
    private fun initRecyclerView() {
        // The adapter is built around the shared messages list, which is empty at this point and
        // gets filled later by handleMessageResult.
        messageAdapter = MessageListAdapter(this, messages)
        findViewById<RecyclerView>(R.id.rv_message).run {
            layoutManager = LinearLayoutManager(this@MessageActivity)
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
            adapter = messageAdapter
        }
        // The activity is its own click listener, so item taps arrive in onItemClicked with the
        // clicked view.
        messageAdapter?.setOnItemClickListener(this)
        findViewById<SmartRefreshLayout>(R.id.srl_message_list).setEnableOverScrollBounce(false)
    }

    private fun setupViews() {
        // Uses a method reference; the View argument that onBackClicked receives is ignored and
        // the activity just finishes.
        findViewById<ImageView>(R.id.iv_message_back).setOnClickListener(::onBackClicked)
        // Plays the animated loading GIF inside the loading_progress area; that area's visibility
        // is switched by loadMessages and handleMessageResult.
        Glide.with(this)
                .asGif()
                .load(R.drawable.gif_loading)
                .into(findViewById<ImageView>(R.id.iv_loading))
    }

    private fun onBackClicked(view: View) {
        finish()
    }
    //</editor-fold>

    override fun onResume() {
        super.onResume()
        // Fetches again on every return to the foreground, so the list is refreshed after the user
        // comes back from a screen opened by a tap.
        loadMessages()
    }

    //<editor-fold desc="Data">
    fun loadMessages() {
        findViewById<LinearLayout>(R.id.loading_progress).visibility = View.VISIBLE
        // Each call shows the loader, calls fetchMessageList again and observes the returned
        // result with this activity as lifecycle owner.
        adConfigViewModel?.fetchMessageList(page, pageSize)?.observe(this, Observer { response -> handleMessageResult(response) })
    }

    /**
     * Success updates the list and the empty view, and error only hides the loader; a state that
     * is neither success nor error leaves the loader showing.
     */
    private fun handleMessageResult(state: RequestState<MessageResponse.Result>) {
        if (state.isSuccess) {
            // Only a non-null, non-empty list replaces the current items; an empty or null list
            // leaves the previous messages on screen and does not reset the count.
            if (state.data?.list != null && state.data?.list!!.isNotEmpty()) {
                messages.clear()
                messages.addAll(state.data?.list!!.toMutableList())
                messageAdapter?.notifyDataSetChanged()

                // The unread count is cleared in preferences and broadcast on RxBus only after a
                // non-empty list has been shown.
                AppPrefs.setMsgCount(0)
                RxBus.getInstance().post(MessageCountEvent(0))
            }
            // The empty view follows total, not the list size: total 0 shows ll_empty, while any
            // other value, or null data, hides it with INVISIBLE, which keeps its layout space.
            if (state.data?.total == 0) {
                findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
            } else {
                findViewById<LinearLayout>(R.id.ll_empty).visibility = View.INVISIBLE
            }
            findViewById<LinearLayout>(R.id.loading_progress).visibility = View.GONE
        } else if (state.isError) {
            // On error the list and the empty view stay as they were; only the loader is hidden.
            findViewById<LinearLayout>(R.id.loading_progress).visibility = View.GONE
        }
    }
    //</editor-fold>

    //<editor-fold desc="Callbacks">
    override fun onItemClicked(view: View?) {
        // Only taps whose view id is R.id.ll are handled; any other id, or a null view, does
        // nothing.
        when (view?.id) {
            R.id.ll -> {
                // Relies on the adapter storing the row's ListBean as the view tag; the cast fails
                // otherwise.
                val item = view.tag as MessageResponse.Result.ListBean
                // messageType 3 goes straight to the comment reply list with the three comment ids
                // from paramData, and linkType is not checked.
                if (item.messageType == 3) {
                    // 评论回复
                    CommentReplyListActivity.start(
                            this,
                            item.paramData.commentId,
                            true,
                            item.paramData.commentUserId,
                            item.paramData.commentCurrentId
                    )
                } else {
                    // linkType "1" picks an in-app screen from targetPage, "2" opens linkUrl in
                    // WebActivity, and any other value does nothing.
                    if (item.linkType == "1") {
                        //to desktop tabs
                        when (item.targetPage) {
                            "1" -> {
                                // targetPage maps to MainActivity tab indexes as 1→0, 2→2, 4→3 and
                                // 5→4; "3" and unlisted values reach the else branch and open
                                // nothing.
                                openMainTab(0)
                            }
                            "2" -> {
                                openMainTab(2)
                            }
                            "4" -> {
                                openMainTab(3)
                            }
                            "5" -> {
                                openMainTab(4)
                            }
                            "6" -> {
                                //ticket list
                                startActivity(Intent(this, TicketsListActivity::class.java))
                            }
                            "7" -> {
                                // 车展详情
                                val paramData = item.linkUrl.split("|")
                                // linkUrl is either "id|..." or a plain id: "12|x" and "12" both
                                // open auto show 12, while an empty or non-digit id opens nothing.
                                if (paramData.size > 1) {
                                    if (!TextUtils.isEmpty(paramData[0])
                                            && TextUtils.isDigitsOnly(paramData[0])) {
                                        openAutoShow(paramData[0].toInt())
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(item.linkUrl)
                                            && TextUtils.isDigitsOnly(item.linkUrl)) {
                                        openAutoShow(item.linkUrl.toInt())
                                    }
                                }
                            }
                            "8" -> {
                                // 特卖车列表
                                startActivity(SpecialCarListWebActivity.createIntent(this,
                                        item.linkUrl.toInt())
                                )
                            }
                            "9" -> {
                                // 特卖车辆详情
                                startActivity(SpecialCaDetailsWebActivity.createIntent(this, item.linkUrl.toInt()))
                            }
                            "10" -> {
                                // 竞价 - 我的竞车
                                openWebPage("https://m.misaza.com/biddingcar/my")
                            }
                            "11" -> {
                                // 团购列表
                                val groupLinkUrl = item.linkUrl.split("|")
                                // Expects two numeric fields, for example "5|7" becomes
                                // newIntent(this, 5, 7).
                                startActivity(GroupListWebActivity.newIntent(
                                        this,
                                        groupLinkUrl[0].toInt(),
                                        groupLinkUrl[1].toInt()))
                            }
                            "12" -> {
                                // 团购列表
                                // Both ids are passed as -1.
                                startActivity(GroupListWebActivity.newIntent(
                                        this,
                                        0 - 1,
                                        0 - 1))
                            }
                            "13" -> {
                                // 我的钱包
                                startActivity(Intent(this, WalletActivity::class.java))
                            }
                            "14" -> {
                                // 红包活动
                                openWebPage("https://m.misaza.com/redpacketActivity/home/" + item.linkUrl)
                            }
                            "16" -> {
                                // 视频详情或图片详情或资讯详情页
                                val paramsArray = item.linkUrl.split("|")
                                // The second field picks the content type and the first is its id:
                                // "42|1|u" opens article 42 with url "u", "42|2" opens picture
                                // content 42, "42|3" opens video 42, and any other type does
                                // nothing.
                                when (paramsArray[1]) {
                                    "1" -> {
                                        val intent = Intent(this, ArticleContentActivity::class.java)
                                        intent.putExtra("id", paramsArray[0].toInt())
                                        // The url extra is added only when a third field is
                                        // present.
                                        if (paramsArray.size > 2)
                                            intent.putExtra("url", paramsArray[2])
                                        startActivity(intent)
                                    }
                                    "2" -> {
                                        val intent = Intent(this, FindPictureActivity::class.java)
                                        intent.putExtra("contentId", paramsArray[0].toInt())
                                        startActivity(intent)
                                    }
                                    "3" -> {
                                        val intent = Intent(this, VideoActivity::class.java)
                                        intent.putExtra("id", paramsArray[0].toInt())
                                        startActivity(intent)
                                    }
                                }
                            }
                            "17" -> {
                                // 车系详情
                                val paramsArray = item.linkUrl.split("|")
                                // Both the first and second fields of linkUrl are parsed as ints
                                // and passed to createCarIntentWithCity.
                                startActivity(CarStyleInfoActivity.createCarIntentWithCity(this,
                                        paramsArray[0].toInt(),
                                        paramsArray[1].toInt())
                                )
                            }
                            "18" -> {
                                // 任务中心
                                startActivity(Intent(this, TaskCenterActivity::class.java))
                            }
                            else -> Unit
                        }
                    } else if (item.linkType == "2") {
                        // common web
                        openWebPage(nullToEmpty(item.linkUrl))
                    }
                }
            }
        }
    }
    //</editor-fold>

    @SuppressLint("CheckResult")
    private fun openAutoShow(autoShowId: Int) {
        // The id is passed under the "autoshow-id" extra key.
        val intent = Intent(this, AutoShowBeforeActivity::class.java)
        intent.putExtra("autoshow-id", autoShowId)
        startActivity(intent)
    }

    private fun openMainTab(tab: Int) {
        // The tab index travels in the "index" extra.
        val intent = Intent(this, MainActivity::class.java)
        intent.putExtra("index", tab)
        startActivity(intent)
    }

    private fun openWebPage(link: String) {
        // The page address travels in the "url" extra, which is the same key the article case
        // uses.
        val intent = Intent(this, WebActivity::class.java)
        intent.putExtra("url", link)
        startActivity(intent)
    }

}
