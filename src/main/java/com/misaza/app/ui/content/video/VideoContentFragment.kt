/*
 * Shows one video content item with its author, like and share controls, an ad banner, a paged
 * list of related videos, the same author's other videos and recommended authors to follow.
 * onViewCreated wires the views and observers and requests the first page of the list, while
 * loadVideo switches to another item by resetting paging and requesting both the list and the
 * detail for the new id. When the detail arrives, the content LiveData observer stores it in
 * `content` and `contentId`, binds the header and then loads the author's other videos, so most
 * actions do nothing until that first result is in. A single click listener, shared with the
 * adapters, sends every tap by view id to liking, sharing, following, ad opening or switching
 * videos. Paging state (`pageIndex`, `hasMore`), the list backing each adapter and `recAuthors`
 * are fields that several observers read and change.
 */
package com.misaza.app.ui.content.video

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.misaza.app.R
import com.misaza.app.MisaZaApplication
import com.misaza.app.config.AppPrefs
import com.misaza.app.home.HomeContentViewModel
import com.misaza.app.home.HomeRecommendContentViewModel
import com.misaza.app.home.adapter.HomeContentRecAuthorListAdapter
import com.misaza.app.login.LoginActivity
import com.misaza.app.rxbus.CollectUpdateEvent
import com.misaza.app.rxbus.LoginEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.ui.base.BaseFragmentKt
import com.misaza.app.ui.common.FooterAdapter
import com.misaza.app.ui.content.SelfMediaWebActivity
import com.misaza.app.ui.content.VideoContentViewModel
import com.misaza.app.ui.content.adapter.VideoHorizontalListAdapter
import com.misaza.app.ui.content.adapter.VideoItemDecoration
import com.misaza.app.ui.content.adapter.VideoListAdapter
import com.misaza.app.ui.my.FollowedCreatorViewModel
import com.misaza.app.ui.web.CommonWebActivity
import com.misaza.app.util.AppInfoUtils
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.EventUtil
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.ShareHelper
import com.misaza.app.util.SimpleToast
import com.misaza.app.util.ToastUtils
import com.misaza.app.util.formatCount
import com.misaza.app.widget.ItemDecoration
import com.misaza.datalibrary.data.entity.FindContentEntity
import com.misaza.datalibrary.data.entity.FindVideoHorizontalEntity
import com.misaza.datalibrary.data.entity.RecAuthorRank
import com.misaza.datalibrary.data.entity.StatisticItem
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.misaza.app.util.Base64Utils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.video_content_fragment.*

/**
 * Description: 内容详情
 **/
class VideoContentFragment : BaseFragmentKt() {
    // Scoped to the host activity, so this is the same instance other fragments of that activity
    // get through activityViewModels; list and detail results reach this fragment through its
    // LiveData.
    private val videoViewModel by activityViewModels<VideoContentViewModel>()

    // Created in setupAdapters, which onViewCreated runs before any observer is registered,
    // because the list observer calls notifyDataSetChanged on it.
    private lateinit var videoAdapter: VideoListAdapter
    private lateinit var videoHorizontalAdapter: VideoHorizontalListAdapter
    private lateinit var footerAdapter: FooterAdapter
    // Created anew in each onViewCreated; onDestroyView clears it and onDestroy disposes it.
    private lateinit var disposables: CompositeDisposable

    // Passed to VideoListAdapter by reference, so it is changed here and the adapter is then
    // notified.
    private val contentList = mutableListOf<FindContentEntity.Result>()
    // Backing list of VideoHorizontalListAdapter, shared in the same way as contentList.
    private val horizontalList = mutableListOf<FindVideoHorizontalEntity.Result>()
    // Page sent with the next list request; it starts at 1, goes up by one after each page that
    // adds items, and loadVideo sets it back to 1.
    private var pageIndex = 1
    // Becomes false once a successful response has no items; requestVideoList then returns early
    // until loadVideo sets it back to true.
    private var hasMore = true

    // Read from the arguments, then replaced by loadVideo and by the id of each loaded detail;
    // like and share requests send this value.
    private var contentId = 0
    // Latest loaded detail; stays null until the first success, and taps that read it do nothing
    // until then.
    private var content: FindContentEntity.Result? = null
    private var horizontalVideos: List<FindVideoHorizontalEntity.Result>? = null

    // Mirrors the follow button; updateFollowButton and toggleFollow set it, and toggleFollow
    // sends its opposite.
    private var isFollowing = false
    private var isLoading = false
    private var videoUrl = ""
    private var playerHeight = 0
    private var coverHeight = 0
    private var dataSourceFactory: DataSource.Factory? = null

    // Assigned only when loadRecAuthors handles a first, non-replacement result; the later updates
    // in loadRecAuthors and requestFollow use it as if that had already happened.
    private lateinit var recAuthorAdapter: HomeContentRecAuthorListAdapter
    private lateinit var followedCreatorViewModel: FollowedCreatorViewModel
    // Backing list of recAuthorAdapter; its ids are also sent as the exclude list when a
    // replacement author is requested.
    private var recAuthors: MutableList<RecAuthorRank.Result>? = null

    // Renaming the getter keeps it from clashing on the JVM with the getHomeContentViewModel()
    // method below, which has the same name and signature.
    @get:JvmName("homeContentViewModelValue")
    private val homeContentViewModel by viewModels<HomeContentViewModel>()
    // Renamed for the same reason, since getHomeRecommendViewModel() is declared as a method
    // below.
    @get:JvmName("homeRecommendViewModelValue")
    private val homeRecommendViewModel by viewModels<HomeRecommendContentViewModel>()

    // TextUtils.isEmpty is true for both null and "", so a missing token counts as logged out.
    private fun isLoggedIn() = !TextUtils.isEmpty(AppPrefs.getToken())


    /**
     * 记录广告
     */
    fun recordAdExposure(adId: Int, isRequest: Boolean = false) {
        // An ad id of 0 is treated as no ad, and nothing is recorded.
        if (adId == 0) return
        // The content-load path passes isRequest = true, and an ad tap passes the default false.
        getHomeContentViewModel().getAdInfo(adId, isRequest)
    }


    private  fun getHomeContentViewModel(): HomeContentViewModel {
        return homeContentViewModel
    }

    private fun getVideoContentViewModel(): VideoContentViewModel {
        return videoViewModel
    }

    private fun getHomeRecommendViewModel(): HomeRecommendContentViewModel {
        return homeRecommendViewModel
    }


    // Must run before observeContent, since both the list and footer adapters it creates are used
    // by that observer.
    private fun setupAdapters() {
        videoAdapter = VideoListAdapter(contentList, requireContext(), clickListener)
        footerAdapter = FooterAdapter()

        // Kept hidden until the list observer gets a non-empty page.
        list_video.visibility = View.GONE
        // ConcatAdapter shows the footer row after the last video.
        val concatAdapter = ConcatAdapter(videoAdapter, footerAdapter)
        list_video.apply {
            setHasFixedSize(true)
            adapter = concatAdapter
        }

        list_video.addItemDecoration(VideoItemDecoration(requireContext()))
        videoHorizontalAdapter = VideoHorizontalListAdapter(horizontalList, requireContext(), clickListener)
        list_horizontal_video.apply {
            setHasFixedSize(true)
            adapter = videoHorizontalAdapter
        }
        // The spacing is added only while the view has none.
        if (list_horizontal_video.itemDecorationCount == 0) {
            list_horizontal_video.addItemDecoration(
                ItemDecoration(
                    DensityUtil.dpToPx(requireContext(), 15f),
                    0,
                    DensityUtil.dpToPx(requireContext(), 10f))
            )
        }
        // This list gets its adapter later, in loadRecAuthors; only its spacing is set up here.
        if (rv_rec_author_list.itemDecorationCount == 0) {
            rv_rec_author_list.addItemDecoration(
                ItemDecoration(
                    DensityUtil.dpToPx(requireContext(), 15f),
                    0,
                    DensityUtil.dpToPx(requireContext(), 10f))
            )
        }
    }

    private fun observeContent() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and the observer
        // is registered again with the next view.
        getVideoContentViewModel().getVideoListLiveData().observe(viewLifecycleOwner) {
            // Reset on every emission, including the loading one.
            isLoading = false
            if (it.isLoading) {
            } else if (it.isSuccess) {

                // A non-empty result is appended, and a null or empty result ends paging.
                if (it.data?.response != null && it.data?.response?.result != null && it.data?.response?.result!!.size > 0) {
                    // 请求第一页数据时先清空已有数据，再保存新数据到集合，并清空旧数据，通知RV数据更新
                    if (pageIndex == 1) {
                        contentList.clear()
                        videoAdapter.notifyDataSetChanged()
                    }
                    // The cast assumes the parsed result is an ArrayList.
                    val tempList = it.data?.response?.result as ArrayList<FindContentEntity.Result>
                    // A page whose items are all already in the list is skipped, for example the
                    // last value that LiveData delivers again to a new observer, so it is neither
                    // appended twice nor counted. For example, page 1 with 12 items gives 12 rows
                    // and pageIndex 2.
                    if(!contentList.containsAll(tempList)) {
                        contentList.addAll(tempList)
                        videoAdapter.notifyDataSetChanged()
                        pageIndex++
                        if(contentList.isEmpty()){
                            list_video.visibility = View.GONE
                        }else{
                            list_video.visibility = View.VISIBLE
                            if (pageIndex==1) {
                                (list_video.layoutManager ?: return@observe).scrollToPosition(0)
                            }
                        }
                    }
                } else {   //已有数据无数据后 footerAdapter显示无更多数据
                    // With hasMore false no further page is requested for this content.
                    hasMore = false
                    footerAdapter.setState(1)
                }
            } else if (it.isError) {
            }
        }
    }

    // The current contentId is passed as the category id of the list request.
    private fun loadContent() {
        requestVideoList(contentId)
    }

    /**
     *
     * @param isRequestRecommend true-关注后推荐其他作者，false-默认的，未关注时的推荐
     */
    private fun loadRecAuthors(isRequestRecommend: Boolean = false, pos:Int=0) {
        // Current ids are joined with commas, so authors with ids 3, 5 and 9 give "3,5,9"; the
        // first load sends "".
        val authorIds = if (isRequestRecommend) {    //当处于推荐时要过滤已关注作者的id
            val list = arrayListOf<Int>()
            for (index in 0 until recAuthors!!.size) {
                list.add(recAuthors!![index].id)
            }
            list.joinToString(",")
        } else {
            ""
        }
        // A replacement asks for one author and the first load asks for eight. A null or empty
        // result leaves the shown list as it is.
        getHomeRecommendViewModel().getRecAuthorRank(1, authorIds, if (isRequestRecommend) 1 else 8).observe(this) {
            if (it.isLoading) {
            } else if (it.isError) {
                isLoading = false
            } else if (it.isSuccess) {
                isLoading = false
                if (it.data != null) {
                    if (it.data!!.responseHeader.status == 200
                        && it.data!!.response != null) {
                        val result = it.data!!.response!!.result
                        // 发现内容-作者推荐
                        if (result != null && result.isNotEmpty()) {
                            val recAuthorsList = it.data!!.response!!.result
                            // The first load replaces the list and builds a new adapter. A
                            // replacement swaps the author at pos for the returned ones: [A, B, C]
                            // with pos 1 and result [D] becomes [A, D, C].
                            if (!isRequestRecommend) {
                                recAuthors = recAuthorsList.toMutableList()
                                recAuthorAdapter = HomeContentRecAuthorListAdapter(
                                    MisaZaApplication.getInstance(),
                                    recAuthors!!,
                                    clickListener
                                )
                                rv_rec_author_list.adapter = recAuthorAdapter
                                recAuthorAdapter.notifyDataSetChanged()
                                rv_rec_author_list.visibility = View.VISIBLE
                            } else {
                                recAuthors?.removeAt(pos)
                                recAuthors?.addAll(pos, recAuthorsList)
                                recAuthorAdapter.notifyDataSetChanged()
                            }
                        }
                    }else{
                        // When the status is not 200 or the response is missing, the author at pos
                        // is just removed, provided a list exists.
                        if (recAuthors != null) {
                            recAuthors?.removeAt(pos)
                            recAuthorAdapter.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
    }

    // Results come back through getVideoListLiveData, which observeContent handles; 12 items are
    // asked for per page.
    private fun requestVideoList(categoryId: Int) {
        if (!hasMore) {
            return
        }
        isLoading = true
        getVideoContentViewModel().loadVideoListByIdToA(categoryId, 1, AppPrefs.getToken(), pageIndex, 12)
    }

    // Opens the author's page at authorUrl, or does nothing while no detail is loaded.
    private fun openAuthorPage() {
        content?.apply {
            startActivity(
                Intent(requireActivity(), SelfMediaWebActivity::class.java)
                    .putExtra("url", authorUrl)
            )
        }
    }

    private fun goToLogin() {
        startActivity(Intent(requireContext(), LoginActivity::class.java))
    }

    // When carList is non-null, carIndex must be a valid index into it. It selects the car whose
    // dataId goes into CS_ID.
    private fun reportStatistic(eventName: String, carIndex: Int = 0) {
        // Inside apply, id, labelList and carList are the loaded content's fields, so nothing is
        // reported while content is null.
        content?.apply {
            val map = mutableMapOf<String, Any>()
            map["CONTENT_ID"] = id
            map["CITY_ID"] = AppPrefs.getCityId()
            if (labelList != null) {
                // Label ids are joined with commas and the trailing comma is dropped, so ids 11
                // and 33 give "11,33".
                val sb = StringBuilder()
                for (index in 0 until labelList.size) {
                    sb.append(labelList[index].dataId.toString() + ",")
                }
                // Skipped for an empty label list, where deleting at index -1 would throw.
                if (sb.isNotEmpty()) {
                    sb.deleteCharAt(sb.length - 1)
                }
                map["CONTENT_TAG_ID"] = sb // 标签id11，33，45，
            }
            if (carList != null) {
                map["CS_ID"] = carList[carIndex].dataId
            }
            // A user id of -1 is sent as an empty string.
            val statisticItem = StatisticItem(
                Build.MODEL, eventName, map,
                System.currentTimeMillis(), "Android",
                if (AppPrefs.getUserId() == -1) "" else AppPrefs.getUserId().toString(),
                AppPrefs.getPhoneNo().toString(), "", AppPrefs.getDeviceId(),
                AppInfoUtils.getVersionName(requireContext())
            )
            val eventItems = ArrayList<StatisticItem>()
            eventItems.add(statisticItem)
            // The one-item list is turned into JSON, then Base64, and sent as
            // "data=<encoded>&ext".
            getVideoContentViewModel().saveUserData("data=" + Base64Utils.encode(Gson().toJson(eventItems)) + "&ext")
        }
    }

    // Without a car list one event is sent with no CS_ID. With one, an event is sent per car whose
    // dataId is not 0: dataIds [0, 7, 9] give two events, for indices 1 and 2, and a list of all
    // zeros gives none.
    private fun reportEvent(eventName: String) {
        if (content?.carList == null) {
            reportStatistic(eventName)
        } else {
            for (i in 0 until content?.carList!!.size) {
                if (content?.carList!![i].dataId != 0) {
                    reportStatistic(eventName, i)
                }
            }
        }
    }

    // hasMore and pageIndex must be reset before loadContent, or requestVideoList would return
    // early or ask for a later page. The old rows are cleared only when page 1 for the new id
    // arrives.
    private fun loadVideo(contentId: Int) {
        this.contentId = contentId
        pageIndex = 1
        hasMore = true
        loadContent()
        VideoActivity.setHomeOfVideo(true)
        getVideoContentViewModel().loadContentById(contentId, AppPrefs.getCityId(), AppPrefs.getToken())
    }

    // The subscription goes into disposables, so onDestroyView ends it. A login event of type 0
    // reloads the current content, so its requests carry the new token.
    private fun subscribeLoginEvent() {
        addDisposable(
            RxBus.getInstance().observeType(LoginEvent::class.java)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ loginEvent ->
                    com.blankj.ALog.d("login event type: ${loginEvent.type}")
                    if (loginEvent.type == 0) {
                        loadVideo(contentId)
                    }
                }, {
                    it.printStackTrace()
                })
        )
    }

    /**
     * 加载同作者下的其它视频
     */
    private fun loadAuthorVideos() {
        // Nothing is requested while content is null. The loading dialog shown here is dismissed
        // on success or error.
        content?.apply {
            showLoading()
            getVideoContentViewModel().searchContent(authorId, contentType, id, 8, 1).observe(viewLifecycleOwner) {
                if (it.isSuccess) {
                            dismissLoading()
                            if (it.data?.response != null && it.data?.response?.result != null) {
                                horizontalVideos = it.data!!.response!!.result
                                horizontalVideos ?: return@observe

                                // The list is cleared on every success, so each result replaces
                                // the last one.
                                horizontalList.clear()
                                videoHorizontalAdapter.notifyDataSetChanged()

                            val tempList = horizontalVideos as ArrayList<FindVideoHorizontalEntity.Result>
                            // Since horizontalList was just cleared, containsAll is false for any
                            // non-empty result, so only the size decides. A single-item result
                            // hides the title and the list.
                            if(!horizontalList.containsAll(tempList)&&tempList.size > 1) {
                                tv_video_hot_title.visibility = View.VISIBLE
                                list_horizontal_video.visibility = View.VISIBLE
                                horizontalList.addAll(tempList)
                                videoHorizontalAdapter.notifyDataSetChanged()
                                if (horizontalList.isEmpty()) {
                                    list_horizontal_video.visibility = View.GONE
                                } else {
                                    list_horizontal_video.visibility = View.VISIBLE
                                }
                            } else {
                                tv_video_hot_title.visibility = View.GONE
                                list_horizontal_video.visibility = View.GONE
                            }
                            } else {
                            // A success with no response or result shows the server-error toast.
                            ToastUtils.showShortFormatted(getString(R.string.msg_server_error))
                        }
                } else if (it.isError) {
                    it.message?.let { it1 -> showToast(it1) }
                    dismissLoading()
                }
            }
        }
    }

    // Fills the header from the loaded detail; the follow button takes its look from followStatus.
    private fun bindContent(content: FindContentEntity.Result) {
        tv_video_author_name.text = content.authorName
        tv_video_hot_title.text = "${content.authorName}-热门视频"
        ImageLoader.getInstance().loadUrlWithPlaceholder(
            requireContext(), content.authorHeadImg,
            iv_video_author_avatar, R.drawable.default_avatar
        )
        tv_video_title.text = content.title
        tv_video_release_time.text=content.pubDateTxt
        updateFollowButton(content.followStatus)
    }

    private fun updateFollowButton(followStatus: Int) {
        // Only 0 counts as not followed, and any other value shows the followed style.
        if (followStatus == 0) {
            isFollowing = false
            tv_video_author_follow.text = "关注"
            tv_video_author_follow.setTextColor(Color.WHITE)
            tv_video_author_follow.setBackgroundResource(R.drawable.shape_red_18dp_conner_bg)
        } else {
            isFollowing = true
            tv_video_author_follow.text = "已关注"
            tv_video_author_follow.setTextColor(ResourcesCompat.getColor(this@VideoContentFragment.resources,
                R.color.gray_a4,null))
            tv_video_author_follow.setBackgroundResource(R.drawable.shape_gray_border_18_corner)
        }
    }

    private fun observeViewModels() {
        // The value posted to getCommentCount() is used as the like flag: 1 means liked.
        // toggleLike posts it after changing likeNum, so this observer shows the new icon and
        // count, posts a CollectUpdateEvent and, for a like, reports the event.
        getVideoContentViewModel().getCommentCount().observe(viewLifecycleOwner) {
            content?.let { content ->
                content.likeFlag = it
                if (it == 1) {
                    tv_video_like_count_inner.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_web_checked, 0, 0, 0)
                    RxBus.getInstance().post(CollectUpdateEvent(contentId,false,3))
                    reportEvent("app-content-like")
                } else {
                    tv_video_like_count_inner.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_web, 0, 0, 0)
                    RxBus.getInstance().post(CollectUpdateEvent(contentId,true,3))
                }
                tv_video_like_count_inner.text = formatCount(content.likeNum)
            }
        }

        // Stores the detail before anything else, because loadAuthorVideos, called last, and the
        // click handlers read `content`.
        getVideoContentViewModel().getContentLiveData().observe(viewLifecycleOwner) {
            if (it.isSuccess) {
                if (it.data?.response != null && it.data?.response?.result != null) {
                    val content = it.data?.response?.result!!
                    this.content = content
                    // The server's id replaces contentId, so later like and share requests use it.
                    contentId = content.id
                    if (content.likeFlag == 1) {
                        tv_video_like_count_inner.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_web_checked, 0, 0, 0)
                    } else {
                        tv_video_like_count_inner.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_like_web, 0, 0, 0)
                    }
                    tv_video_like_count_inner.text = formatCount(content.likeNum)
                    if (content.recAdvertInfoList != null && !content.recAdvertInfoList.isEmpty()) {
                        cl_video_ad_pic.visibility = View.VISIBLE
                        // Only the first ad is shown, with 8dp rounded corners.
                        ImageLoader.getInstance().loadRoundUrl(requireContext(), content.recAdvertInfoList[0].coverUrl, iv_video_ad_pic, DensityUtil.dpToPx(requireContext(), 8f))
                    } else {
                        cl_video_ad_pic.visibility = View.GONE
                    }
                    bindContent(content)
                    if (content.tContentFileDtoList != null && content.tContentFileDtoList.isNotEmpty()) {
                        // Only the first file's URL is kept.
                        videoUrl = content.tContentFileDtoList[0]!!.fileUrl
                    }
                    if(content.isEssence==1){
                        tv_video_is_essence.visibility=View.VISIBLE
                    }else{
                        tv_video_is_essence.visibility=View.GONE
                    }
                    if(content.recAdvertInfoList != null && content.recAdvertInfoList.isNotEmpty()){
                        val info = content.recAdvertInfoList[0]
                        if (info != null) {
                            // Exposure for the shown ad is recorded with isRequest = true.
                            recordAdExposure(info.adId,true)
                        }
                    }
                    loadAuthorVideos()
                } else {
                    ToastUtils.showShortFormatted(getString(R.string.msg_server_error))
                }
            } else if (it.isError) {
                com.blankj.ALog.d("test")
            }
        }
    }

    // Passed to the three adapters as well as set on the fragment's views, so item rows route here
    // by id and carry their entity in the view tag.
    private val clickListener = View.OnClickListener {
        when (it.id) {
            R.id.tv_video_like_count_inner -> {
                // Sends 0 when already liked (flag 1) and 1 otherwise.
                content?.let { content -> toggleLike(if(content.likeFlag != 1) 1 else 0) }
            }
            R.id.iv_video_ad_pic -> {
                val content = content
                // Ignored unless a loaded detail has a first ad with a non-empty link.
                if(content == null || content.recAdvertInfoList == null || content.recAdvertInfoList.isEmpty() || TextUtils.isEmpty(content.recAdvertInfoList[0].linkUrl)){
                    return@OnClickListener
                }
                val adInfo = content.recAdvertInfoList[0]
                if (adInfo != null) {
                    recordAdExposure(adInfo.adId)
                }
                val intent = Intent(activity, CommonWebActivity::class.java)
                intent.putExtra("url", content.recAdvertInfoList[0].linkUrl)
                startActivity(intent)
            }
            R.id.cl_video_wechat_moments -> {
                // The share count is sent before the share opens, for both share targets.
                recordShare(shareType)
                content?.let { content ->
                    activity?.let {
                        ShareHelper.shareWebPage(
                            it,
                            SHARE_MEDIA.WEIXIN_CIRCLE,
                            content.coverUrl ?: "",
                            content.shareLink,
                            content.title ?: "",
                            content.intro ?: " ",
                            shareListener
                        )
                    }
                }
                reportEvent("app-content-share")
            }
            R.id.cl_video_wechat -> {
                recordShare(shareType)
                content?.let { content ->
                    activity?.let {
                        ShareHelper.shareWebPage(
                            it,
                            SHARE_MEDIA.WEIXIN,
                            content.coverUrl ?: "",
                            content.shareLink, // 链接地址
                            content.title ?: "", // 标题
                            content.intro ?: " ", // 内容
                            shareListener
                        )
                    }
                }
                reportEvent("app-content-share")
            }
            // follow button of a recommended author item
            2131362431 -> {
                // The row holds its author in the tag and its adapter position under
                // tag_custom_condition_position; requestFollow always gets status 1 from here.
                val result = it.tag as RecAuthorRank.Result
                val position = it.getTag(R.id.tag_custom_condition_position)
                if(result.followStatus==1){
                    EventUtil.onEvent(requireActivity(),"shipinzimeiti_kapian_click")
                }
                requestFollow(result.id, 1, result.followStatus, position as Int)

            }
            R.id.cl_home_rec_author_list_item_root -> {
                val result = it.tag as RecAuthorRank.Result
                EventUtil.onEvent(activity,"shipinzimeiti_guanzhu_click")
                startActivity(Intent(requireActivity(), SelfMediaWebActivity::class.java)
                    .putExtra("url", result.h5Url)
                )
            }
            R.id.tv_video_author_follow -> {
                toggleFollow()
            }
            R.id.iv_video_author_avatar,
            R.id.tv_video_author_name -> {
                openAuthorPage()
            }
            // share button
            2131362043 -> {
                // coverUrl serves as both share images, isVideo is true so option 0 shares a web
                // page, and with the default empty linkUrl no copy-link item is added.
                content?.apply {
                    showShareSheet(
                        title,
                        shareLink,
                        intro,
                        coverUrl,
                        coverUrl,
                        "",
                        "",
                        true
                    )
                }
            }
            // item of the video list
            2131362106 ->{
                // The row's tag holds its entity, and loadVideo switches this screen to that id.
                loadVideo((it.tag as FindContentEntity.Result).id)
            }
            // item of the author's hot videos
            2131362105 ->{
                loadVideo((it.tag as FindVideoHorizontalEntity.Result).id)
            }
        }
    }

    // Not logged in opens login. Otherwise the opposite of isFollowing is sent: on success a
    // follow loads recommended authors and an unfollow hides them, and the button is updated
    // either way.
    private fun toggleFollow() {
        if (isLoggedIn()) {
            content?.let { content ->
                showLoading()
                val followStatus = if (isFollowing) 0 else 1
                getVideoContentViewModel().followAuthor(AppPrefs.getToken(), content.authorId, followStatus).observe(this) {
                    if (it.isSuccess) {
                        dismissLoading()
                        if (followStatus == 1) {
                            isFollowing = true
                            showToast("关注成功")
                            loadRecAuthors(false)
                        } else {
                            isFollowing = false
                            showToast("已取消关注")
                            rv_rec_author_list.visibility = View.GONE
                        }
                        updateFollowButton(followStatus)
                    } else if (it.isError) {
                        it.message?.let { it1 -> showToast(it1) }
                        dismissLoading()
                    }
                }
            }
        } else {
            goToLogin()
        }
    }

    // likeNum is changed locally before any server reply, then the flag is posted so the
    // getCommentCount observer redraws. For example, likeNum 10 with flag 1 becomes 11.
    private fun toggleLike(likeFlag: Int) {
        if (isLoggedIn()) {
            val map = mutableMapOf<String, Any>()
            map["contentId"] = contentId
            map["likeFlag"] = likeFlag
            map["token"] = AppPrefs.getToken()
            getVideoContentViewModel().postUserBehavior(map)
            if (likeFlag == 0) {
                content?.let { it.likeNum-- }
            } else {
                content?.let { it.likeNum++ }
            }
            getVideoContentViewModel().getCommentCount().postValue(likeFlag)
        } else {
            goToLogin()
        }
    }

    // Every caller of recordShare passes this value, so its login check never sends the user to
    // login.
    private val shareType=2
    /**
     * 分享数记录
     */
    private fun recordShare(type: Int) {
        if (!isLoggedIn() && type != shareType) {
            goToLogin()
        } else {
            val map = mutableMapOf<String, Any>()
            map["contentId"] = contentId
            map["type"] = type
            map["token"] = AppPrefs.getToken()
            getVideoContentViewModel().postUserBehavior(map)
            // The share count goes up locally and is posted through getLikeCount().
            content?.let { it.shareNum++ }
            getVideoContentViewModel().getLikeCount().postValue(content?.shareNum)
        }
    }

    // Handed to each ShareHelper call; a successful share shows a toast and reports a share event.
    val shareListener: UMShareListener = object : UMShareListener {
        override fun onStart(share_media: SHARE_MEDIA) {}
        override fun onResult(share_media: SHARE_MEDIA) {
            SimpleToast.show("分享成功")
            reportEvent("app-content-share")
        }

        override fun onError(share_media: SHARE_MEDIA, throwable: Throwable) {
            SimpleToast.show("分享失败")
        }

        override fun onCancel(share_media: SHARE_MEDIA) {}
    }

    /**
     * 分享底部弹窗
     */
    fun showShareSheet(
        title: String?, shareUrl: String, content: String?, imgFile: String?, shareImgUrl: String?,
        shareCardImgUrl: String?, miniProgramPath: String?, isVideo: Boolean, linkUrl: String = ""
    ) {
        // Items are identified by the tag passed to addItem: 0 and 1 always, and 2 only when
        // linkUrl is given.
        val builder = QMUIBottomSheet.BottomGridSheetBuilder(requireContext())
        builder
            .addItem(R.drawable.icon_wechat, "分享到微信", 0, 0)
            .addItem(R.drawable.ic_friend, "分享到朋友圈", 1, 0)
            .setAddCancelBtn(true)
            .setOnSheetItemClickListener { dialog, itemView ->
                dialog.dismiss()
                when (itemView.tag as Int) {
                    0 -> {
                        recordShare(shareType)
                        // When isVideo is false, a mini-program card is shared instead, with
                        // shareUrl as its page URL.
                        if (isVideo) {
                            ShareHelper.shareWebPage(
                                requireActivity(), SHARE_MEDIA.WEIXIN,
                                if (imgFile == null) "" else imgFile,
                                shareUrl, if (title == null) "" else title,
                                if (content == null) " " else content,
                                shareListener
                            )
                        } else {
                            ShareHelper.shareMiniProgram(
                                requireActivity(),
                                miniProgramPath ?: "",
                                shareUrl,
                                if (title == null) "" else title,
                                shareCardImgUrl ?: "",
                                shareUrl,
                                shareListener
                            )
                        }
                    }
                    1 -> {
                        recordShare(shareType)
                        ShareHelper.shareWebPage(
                            requireActivity(),
                            SHARE_MEDIA.WEIXIN_CIRCLE,
                            shareImgUrl ?: "",
                            shareUrl, if (title == null) "" else title,
                            if (content == null) " " else content,
                            shareListener
                        )
                    }
                    2 -> {
                        val cm = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // 将文本内容放到系统剪贴板里。
                        cm.setPrimaryClip(ClipData.newPlainText(null, linkUrl))
                        if (cm.hasPrimaryClip()) {
                            cm.primaryClip!!.getItemAt(0).text
                        }
                        SimpleToast.show("地址复制成功")
                    }
                }
            }
        // The copy-link item is added after the listener, which is fine because the sheet is built
        // only after this.
        if (linkUrl.isNotEmpty()) {
            builder.addItem(R.drawable.icon_link, "复制链接", 2, 0)
        }
        builder.build().show()
    }

    // A null disposable is ignored.
    private fun addDisposable(disposable: Disposable?) {
        disposable?.let { disposables.add(it) }
    }

    /**
     * 用户关注 / 取消关注
     */
    private fun requestFollow(customerId: Int, status: Int, followStatus: Int, pos:Int) {
        // On success with status 1 and seven or more authors shown, a replacement for the followed
        // one is fetched. With fewer, the row is removed, so 5 authors with pos 2 leave 4, and the
        // list is hidden once it is empty.
        followedCreatorViewModel.updateFollowStatus(AppPrefs.getToken(), customerId, status).observe(this) {
            if (it.isLoading) {
                showLoading()
            } else if (it.isSuccess) {
            dismissLoading()
                if (status == 1) {
                    ToastUtils.showCustomShort("关注成功")
                    if(recAuthors!!.size>=7) {
                        loadRecAuthors(true, pos)
                    }else{
                        recAuthors?.removeAt(pos)
                        recAuthorAdapter.notifyItemRemoved(pos)
                        // Rows from pos onward are rebound, because they have moved up one place.
                        recAuthorAdapter.notifyItemRangeChanged(pos,recAuthorAdapter.itemCount )
                        if (recAuthors==null || recAuthors?.size == 0) {
                            rv_rec_author_list.visibility = View.GONE
                        }
                    }
                } else {
                    showToast("已取消关注")
                }
            } else if (it.isError) {
            it.message?.let { it1 -> showToast(it1) }
            dismissLoading()
            }
        }
    }

    companion object {
        /**
         * KEY_ID and KEY_CONTENT_ID hold the same key, so the id stored by newInstance is read
         * back in onViewCreated through KEY_CONTENT_ID.
         */
        private const val KEY_ID = "id"
        const val KEY_CONTENT_ID = "id"
        const val KEY_AUTHOR_ID = "author-id"

        fun newInstance(contentId: Int): VideoContentFragment {
            val fragment = VideoContentFragment()
            val args = Bundle()
            args.putInt(KEY_ID, contentId)
            fragment.apply {
                arguments = args
            }
            return fragment
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.video_content_fragment, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // dispose() leaves the container unusable, which is acceptable here because each
        // onViewCreated makes a new one.
        disposables.dispose()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, unlike videoViewModel, which is shared with the activity.
        followedCreatorViewModel = ViewModelProvider(this).get(FollowedCreatorViewModel::class.java)
        disposables = CompositeDisposable()
        // Heights are converted from dp to pixels for this device.
        playerHeight = DensityUtil.dpToPx(requireContext(), 445F)
        coverHeight = DensityUtil.dpToPx(requireContext(), 211F)
        dataSourceFactory = DefaultDataSourceFactory(
            requireContext(),
            Util.getUserAgent(
                requireContext(),
                getString(R.string.app_name)
            )
        )
        if (arguments != null) {
            // A missing key gives 0.
            contentId = requireArguments().getInt(KEY_CONTENT_ID)
        }
        // Only these views get the listener here; list rows get it through their adapters.
        tv_video_like_count_inner.setOnClickListener(clickListener)
        cl_video_wechat_moments.setOnClickListener(clickListener)
        cl_video_wechat.setOnClickListener(clickListener)
        tv_video_author_follow.setOnClickListener(clickListener)
        iv_video_author_avatar.setOnClickListener(clickListener)
        tv_video_author_name.setOnClickListener(clickListener)
        iv_video_ad_pic.setOnClickListener(clickListener)
        // Order matters: adapters exist before observeContent uses them, and the list observer is
        // registered before loadContent sends the first request.
        setupAdapters()
        observeContent()
        loadContent()
        observeViewModels()
        subscribeLoginEvent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear() ends the subscriptions but keeps the container usable until onDestroy.
        disposables.clear()
    }
}
