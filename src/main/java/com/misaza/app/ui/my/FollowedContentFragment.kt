/*
 * Shows one content type's followed items in a paged list and opens the matching detail screen
 * when an item is clicked. onViewCreated resets paging state, builds the RecyclerView around
 * contentList, requests page 1 and subscribes to collect-update events. The scroll listener then
 * asks for further pages when scrolling stops at the end. Each page arrives through
 * handleContentResult, which appends to the same contentList the adapter holds and advances page
 * and hasNextPage from the server's page info. Collect-update events of the same type either
 * remove one item by id or put back the last removed item.
 */
package com.misaza.app.ui.my

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.ALog
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.config.AppPrefs
import com.misaza.app.home.adapter.ContentItemDecoration
import com.misaza.app.rxbus.CollectUpdateEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.ui.base.BaseFragmentKt
import com.misaza.app.ui.content.FindPictureActivity
import com.misaza.app.ui.content.video.ShortVideoActivity
import com.misaza.app.ui.content.video.VideoActivity
import com.misaza.app.ui.my.adapter.ContentAdapter
import com.misaza.app.ui.web.ArticleContentActivity
import com.misaza.datalibrary.data.entity.ContentListResponse
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState
import io.reactivex.disposables.Disposable

/**
 * 我的关注的内容列表：图文，文章，小视频，短视频。
 */
class FollowedContentFragment : BaseFragmentKt(), OnItemClickListener {

    /**
     * Bus subscription for CollectUpdateEvent; it is disposed in both onDestroyView and onDestroy.
     */
    private var collectSubscription: Disposable? = null
    private lateinit var contentAdapter: ContentAdapter
    private lateinit var viewModel: FollowedContentViewModel
    private lateinit var contentList: MutableList<ContentListResponse.ContentResult>
    /**
     * Index and item of the last removal by a delete event, kept so that a later non-delete event
     * can reinsert the item at the same place; only one removal is remembered.
     */
    private var position: Int = 0
    private var removedContent: ContentListResponse.ContentResult? = null
    /**
     * Page number to request next; it starts at 1 and is then replaced by the server's
     * pageInfo.nextPage.
     */
    private var page = 1
    /**
     * Set while a request is outstanding, so the scroll listener does not start another one.
     */
    private var loading: Boolean = false
    /**
     * The default of 1 applies only when the fragment has no arguments; the value also selects
     * which bus events are handled and which empty message shows.
     */
    private var contentType = 1

    private var hasNextPage: Boolean = true

    companion object {
        const val CONTENT_TYPE_KEY = "content_type"

        /**
         * Stores the type in the arguments Bundle, which onViewCreated reads back, so the value
         * survives fragment recreation.
         */
        fun newInstance(contentType: Int): FollowedContentFragment {
            val args = Bundle()
            args.putInt(CONTENT_TYPE_KEY, contentType)
            val fragment = FollowedContentFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        collectSubscription?.dispose()
    }


    /**
     * 1.根据id查找adapter的列表中是否包含该id，包含则移除并备份删除的条目和位置。不包含侧停止后续查询。
     * 2.从备份数据中获取位置和删除的条目添加到列表中去。
     */
    private fun handleCollectUpdate(event: CollectUpdateEvent) {
        // Events for other content types are ignored, since each fragment instance lists one type.
        if (contentType == event.type) {
            if (event.isDelete) {
                // Clearing the backup first means a delete for an id not in the list leaves
                // nothing to restore; for example, a second delete of the same id drops the
                // earlier backup.
                removedContent = null
                for ((index, content) in contentList.withIndex()) {
                    if (content.id == event.id) {
                        position = index
                        removedContent = content
                        break
                    }
                }

                removedContent?.run {
                    contentList.removeAt(position)
                }
            } else {
                // Restores only if a backup exists, then clears it so that a repeated event cannot
                // insert the item twice.
                removedContent?.run {
                    // 恢复备份
                    contentList.add(position, this)
                    removedContent = null
                }
            }
            // A full refresh covers both the removal and the insertion without tracking which
            // position changed.
            contentAdapter.notifyDataSetChanged()
            if (contentList.isEmpty()) {
                showEmptyView()
            }
        }

    }

    private fun initRecyclerView() {
        val layoutManager = LinearLayoutManager(activity)
        // The adapter receives contentList itself, so the screen only changes when the list is
        // edited and a notify call follows.
        contentAdapter = ContentAdapter(activity as Context, contentList, this)
        requireView().findViewById<RecyclerView>(R.id.list_followed_content).layoutManager = layoutManager
        requireView().findViewById<RecyclerView>(R.id.list_followed_content).adapter = contentAdapter
        requireView().findViewById<RecyclerView>(R.id.list_followed_content).addItemDecoration(ContentItemDecoration(activity as Context))
        requireView().findViewById<RecyclerView>(R.id.list_followed_content).addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val manager = recyclerView.layoutManager as LinearLayoutManager
                // Checks only when scrolling settles and no request is in flight.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !loading) {
                    val lastVisibleItem = manager.findLastVisibleItemPosition()
                    // Loads more only when the last visible position equals contentList.size, one
                    // past the last entry; with 10 items it waits for position 10.
                    if (lastVisibleItem == contentList.size) {
                        loadData()
                    }
                }
            }

        })
    }

    private fun loadData(){
        // Once the server reports no next page, further scroll triggers do nothing.
        if (!hasNextPage){
            return
        }
        loading = true
        val token = AppPrefs.getToken()
        // Each call observes a new LiveData tied to the view lifecycle, so results stop arriving
        // after the view is destroyed.
        viewModel.fetchContentList(token, contentType, page).observe(viewLifecycleOwner, Observer {
            handleContentResult(it)
        })
    }

    private fun handleContentResult(state: RequestState<AbsResponse<ContentListResponse>>) {
        if (state.isSuccess) {
            // Cleared before the null and status checks, so a response without data still allows
            // another load.
            loading = false
            val response = state.data ?: return
            if (response.responseHeader.status == 200) {
                response.response.result?.run {

                    requireView().findViewById<View>(R.id.layout_empty_followed_content).visibility = View.GONE

                    // Skips results that are already in the list, such as a page delivered again;
                    // an empty result also passes this check, so an empty first page shows the
                    // empty view.
                    if (contentList.containsAll(this)) {
                        if (contentList.isEmpty()) {
                            showEmptyView()
                        }
                        return
                    }

                    // Start position of the appended rows, used for the ranged insert notification
                    // on later pages.
                    val lastIndex = contentList.size

                    contentList.addAll(this)
                    if (page == 1) {
                        contentAdapter.notifyDataSetChanged()
                    } else {
                        contentAdapter.notifyItemRangeInserted(lastIndex, this.size)
                    }
                    // Paging advances only after new items were added, and the adapter is then
                    // told whether more pages follow.
                    page = response.pageInfo.nextPage
                    hasNextPage = response.pageInfo.hasNextPage
                    contentAdapter.setLoading(hasNextPage)
                }
            } else {
                // A non-200 status shows the empty view only on the first page; later pages keep
                // the list as it is.
                if (page == 1) {
                    showEmptyView()
                }
            }
        } else if (state.isError) {
            // A failed request leaves page unchanged, so the next scroll to the end retries the
            // same page.
            loading = false
            state.message?.run {
                showToast(this)
            }
        }
    }

    private fun subscribeCollectUpdates() {
        // Events are handled as they arrive from RxBus; errors are only logged through
        // onCollectError.
        collectSubscription = RxBus.getInstance().observeType(CollectUpdateEvent::class.java).subscribe(
            {
                onCollectUpdate(it)
            }, {
                onCollectError(it)
            }
        )
    }

    private fun onCollectError(error: Throwable) {
        error.printStackTrace()
    }

    private fun onCollectUpdate(event: CollectUpdateEvent) {
        ALog.d("received collectupdateEvent: ${event.type}")
        handleCollectUpdate(event)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_followed_content, container, false)
    }

    private fun showEmptyView() {
        requireView().findViewById<View>(R.id.layout_empty_followed_content).visibility = View.VISIBLE
        // Types 1, 2 and 3 each get their own message; any other type gets the generic one.
        requireView().findViewById<TextView>(R.id.tv_layout_no_data_des).text = when (contentType) {
            1 -> "暂无关注图文"
            2 -> "暂无关注视频"
            3 -> "暂无关注文章"
            else -> "暂无数据"
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // NewInstanceFactory creates the ViewModel directly, so this instance is not shared
        // through a ViewModelStore and is replaced each time the view is created.
        viewModel = ViewModelProvider.NewInstanceFactory().create(FollowedContentViewModel::class.java)
        arguments?.let {
            contentType = it.getInt(CONTENT_TYPE_KEY)
        }

        // Paging state is reset here because the fragment instance can outlive its view, and each
        // new view starts from an empty list.
        page = 1

        hasNextPage = true
        loading = false
        // The list must exist before initRecyclerView, which hands it to the adapter.
        contentList = ArrayList()
        initRecyclerView()
        loadData()
        // Subscribed after the first load; the subscription is disposed when the view is
        // destroyed.
        subscribeCollectUpdates()
    }

    override fun onItemClicked(view: View?) {
        // Each branch reads the clicked item from the view's tag and picks the destination by the
        // id of the clicked root view.
        when (view?.id) {
            R.id.cl_home_multimap_article_root -> { //进入大图展示页面
                val data = view.tag as ContentListResponse.ContentResult
                startActivity(FindPictureActivity.newIntent(requireContext(), data.id, data.contentType))
            }
            R.id.cl_home_article_top_root,
            R.id.cl_three_image_article_root,
            R.id.cl_home_single_article_root,
            -> {
                // 进入文章正文界面
                val data = view.tag as ContentListResponse.ContentResult
                // The article screen gets the link, item id and author id as extras.
                val intent = Intent(context, ArticleContentActivity::class.java)
                intent.putExtra("url", data.link)
                intent.putExtra("id", data.id)
                intent.putExtra("authorId", data.authorId)
                startActivity(intent)
            }
            R.id.cl_home_video_root -> {
                //  进入视频播放页面 VideoActivity
                val data = view.tag as ContentListResponse.ContentResult
                // Within the video layout, contentType 4 opens ShortVideoActivity with a "videoId"
                // extra, and any other type opens VideoActivity with "id" and "author-id".
                val intent = if (data.contentType == 4) {
                    Intent(context, ShortVideoActivity::class.java).apply {
                        putExtra("videoId", data.id)
                    }
                } else {
                    Intent(context, VideoActivity::class.java).apply {
                        putExtra("id", data.id)
                        putExtra("author-id", data.authorId)
                    }
                }
                startActivity(intent)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        collectSubscription?.dispose()
    }
}
