/*
 * Shows one author's profile page: a header with name, counts, role label, avatar and a follow
 * button, above a paged list of that author's content. The author id arrives through the fragment
 * arguments or setAuthorId, and loadData then starts two independent requests on FindViewModel:
 * author info and the first content page. Each result arrives as a RequestState through LiveData
 * observed on viewLifecycleOwner, and its handler updates the views. Scrolling to the end of the
 * list requests the next page. Collapsing the AppBarLayout fades in a compact top bar. Tapping an
 * item opens a picture, article or video screen chosen by the clicked view's id.
 */
package com.misaza.app.ui.content

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.config.AppPrefs
import com.misaza.app.home.adapter.ContentItemDecoration
import com.misaza.app.login.LoginActivity
import com.misaza.app.rxbus.FollowEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.ui.base.BaseFragmentKt
import com.misaza.app.ui.content.video.VideoActivity
import com.misaza.app.ui.my.adapter.ContentAdapter
import com.misaza.app.ui.viewmodels.FindViewModel
import com.misaza.app.ui.viewmodels.StatisticViewModel
import com.misaza.app.ui.web.ArticleContentActivity
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.ToastUtils
import com.misaza.app.util.formatCount
import com.misaza.datalibrary.data.entity.AuthorInfoEntity
import com.misaza.datalibrary.data.entity.ContentListResponse
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState

class AuthorFragment : BaseFragmentKt(), View.OnClickListener, OnItemClickListener {
    companion object {
        /**
         * Bundle key under which newInstance stores the author id and onViewCreated reads it back.
         */
        const val ARG_AUTHOR_ID = "author_id"

        fun newInstance(authorId: Int): AuthorFragment {
            val arguments = Bundle()
            val fragment = AuthorFragment()
            arguments.putInt(ARG_AUTHOR_ID, authorId)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Stays null if the fragment had no context when the view was created, and every use goes
     * through a safe call.
     */
    private var contentAdapter: ContentAdapter? = null
    /**
     * Filled only by handleAuthorInfo, so follow taps do nothing until author info has arrived.
     */
    private var mAuthor: AuthorInfoEntity.Result? = null
    private var mListener: OnBackClickListener? = null
    /**
     * Zero means no author is known; loadData returns early in that case.
     */
    private var authorId: Int = 0
    /**
     * Set true when a page request starts and false by setLoadingIndicator(false), so the scroll
     * listener cannot start a second page request while one is pending.
     */
    private var isLoading = false
    /**
     * Chooses the follow request to send: false sends status 1 (follow), true sends 0 (unfollow).
     */
    private var isFollowing = false
    /**
     * Built directly with NewInstanceFactory, so it is a new instance per fragment object rather
     * than one taken from the fragment's ViewModelStore.
     */
    private var mFindViewModel: FindViewModel = ViewModelProvider.NewInstanceFactory().create(FindViewModel::class.java)
    private val viewModel by viewModels<StatisticViewModel>()
    /**
     * One-based number of the next page to request; a result for page 1 replaces the list instead
     * of appending to it.
     */
    private var contentPage = 1
    /**
     * Once false, loadContents returns at once until setAuthorId sets it back to true.
     */
    private var hasMoreContent = true
    /**
     * The same list instance is handed to ContentAdapter, so it is changed in place and the
     * adapter is then told to redraw.
     */
    private val mContents = mutableListOf<ContentListResponse.ContentResult>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_author, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // 沉浸式状态head样式
        QMUIStatusBarHelper.setStatusBarDarkMode(activity)
        val bundle = arguments
        // A missing arguments bundle or key gives 0, which makes loadData skip both requests.
        authorId = bundle?.getInt(ARG_AUTHOR_ID) ?: 0
        requireView().findViewById<ImageView>(R.id.iv_author_back).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_author_top_follow).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_author_follow).setOnClickListener(this)
        // The fragment is passed as the item click listener, so taps on list items arrive in
        // onItemClicked.
        contentAdapter = context?.let { ContentAdapter(it, mContents, this) }
        var recyclerView: RecyclerView = requireView().findViewById(R.id.list_author_content)
        recyclerView.adapter = contentAdapter
        recyclerView.addItemDecoration(ContentItemDecoration(activity as Context))
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                // The next page is requested when scrolling stops and the last visible position
                // equals the number of loaded items, which is one past the last content index;
                // with 10 items at positions 0 to 9, it fires when position 10 is on screen.
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // 滑到列表底部时加载下一页
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading
                    && lastVisibleItem == mContents.size
                ) {
                    loadContents()
                }
            }
        })
        val statusHeight = QMUIStatusBarHelper.getStatusbarHeight(getContext())
        val ivBack = requireView().findViewById<ImageView>(R.id.iv_author_back)
        val layoutParams = ivBack.layoutParams as ConstraintLayout.LayoutParams
        // Pushes the back icon down by the status bar height so it sits below the status bar area
        // instead of under it.
        layoutParams.topMargin = statusHeight
        ivBack.layoutParams = layoutParams
        // Collapse distance over which the top bar fades in; beyond it the bar is fully opaque.
        val minHeight = resources.getDimension(R.dimen.dp_135)
        val appBarLayout = requireView().findViewById<AppBarLayout>(R.id.app_bar_author)
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { offsetLayout, offset ->
            val offsetAbs = Math.abs(offset)
            if (offsetAbs < minHeight) {
                // The fraction of minHeight that has been scrolled; for example, with minHeight of
                // 400 px and an offset of -100, alpha is 0.25, so the status bar stays dark, the
                // white arrow shows and the bar background alpha is 63.
                val alpha = offsetAbs / minHeight
                if (alpha < 0.5) {
                    QMUIStatusBarHelper.setStatusBarDarkMode(activity)
                    ivBack.setImageResource(R.drawable.ic_arrow_left_white)
                } else {
                    QMUIStatusBarHelper.setStatusBarLightMode(activity)
                    ivBack.setImageResource(R.drawable.ic_back_arrow)
                }
                var topBar = requireView().findViewById<ConstraintLayout>(R.id.cl_author_top_bar)
                // mutate() keeps this alpha change from reaching other views that share the same
                // drawable state.
                topBar.background.mutate().alpha = (255 * alpha).toInt()
                // While the bar is only partly faded in, the compact avatar, name and follow
                // button stay hidden.
                requireView().findViewById<ImageView>(R.id.iv_author_top_avatar).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_author_top_name).visibility = View.GONE
                requireView().findViewById<TextView>(R.id.tv_author_top_follow).visibility = View.GONE
            } else {
                // Past minHeight the header is treated as collapsed: opaque bar, light status bar,
                // dark back arrow and the compact avatar, name and follow button shown.
                QMUIStatusBarHelper.setStatusBarLightMode(activity)
                var topBar = requireView().findViewById<ConstraintLayout>(R.id.cl_author_top_bar)
                topBar.background.mutate().alpha = 255
                requireView().findViewById<ImageView>(R.id.iv_author_top_avatar).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_author_top_name).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_author_top_follow).visibility = View.VISIBLE
                ivBack.setImageResource(R.drawable.ic_back_arrow)
            }
        })
        // Runs after the listeners are attached; with authorId 0 nothing is requested until
        // setAuthorId is called.
        loadData()
        viewModel!!.trackEvent("app-author-view", LinkedHashMap())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Switches to another author. Page state is reset so the next content result replaces the old
     * list, but the old items stay visible until that result arrives.
     */
    fun setAuthorId(id: Int) {
        authorId = id
        contentPage = 1
        hasMoreContent = true
        loadData()
    }

    private fun loadData() {
        if (authorId == 0) {
            return
        }
        loadAuthorInfo()
        loadContents()
    }

    fun setListener(listener: OnBackClickListener) {
        mListener = listener
    }

    /**
     * The two follow buttons share one handler. With no stored token the login screen opens
     * instead of sending a request.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_author_back -> {
                if (mListener != null) {
                    mListener!!.onBackClicked()
                }
            }
            R.id.tv_author_top_follow, R.id.tv_author_follow -> {
                if (TextUtils.isEmpty(AppPrefs.getToken())) {
                    startActivity(Intent(requireActivity(), LoginActivity::class.java))
                } else {
                    doFollowingAuthor()
                }
            }
        }
    }

    private fun doFollowingAuthor() {
        if (mAuthor != null) {
            // Sends the opposite of the current state: 1 to follow, 0 to unfollow.
            val followStatus = if (!isFollowing) 1 else 0
            // 关注/取消关注
            mFindViewModel.followAuthor(AppPrefs.getToken(), mAuthor!!.id, followStatus)
                .observe(viewLifecycleOwner, Observer { state -> handleFollowResult(followStatus, state) })
        }
    }

    /**
     * The loading state shows the indicator. Success updates isFollowing, shows a toast and
     * redraws both buttons; only a successful follow posts a FollowEvent on RxBus. An error shows
     * the server message if there is one.
     */
    private fun handleFollowResult(followStatus: Int, state: RequestState<*>?) {
        if (state!!.isLoading) {
            setLoadingIndicator(true)
        } else if (state.isSuccess) {
            setLoadingIndicator(false)
            if (followStatus == 1) {
                isFollowing = true
                showToast("关注成功")
                RxBus.getInstance().post(FollowEvent())
            } else {
                isFollowing = false
                showToast("已取消关注")
            }
            updateFollowState(followStatus)
        } else if (state.isError) {
            val message = state.message
            if (message != null) {
                showToast(message)
            }
            setLoadingIndicator(false)
        }
    }

    /**
     * Keeps both follow buttons in the same look: 0 gives the red follow style, and any other
     * value gives the gray followed style. It also writes isFollowing, so header data and follow
     * results leave it consistent.
     */
    private fun updateFollowState(followStatus: Int) {
        // 0-未关注；其他-已关注
        if (followStatus == 0) {
            isFollowing = false
            var tvAuthorFollow = requireView().findViewById<TextView>(R.id.tv_author_follow)
            tvAuthorFollow.text = "关注"
            tvAuthorFollow.setTextColor(Color.WHITE)
            var tvAuthorTopFollow = requireView().findViewById<TextView>(R.id.tv_author_top_follow)
            tvAuthorTopFollow.text = "关注"
            tvAuthorTopFollow.setTextColor(Color.WHITE)
            tvAuthorFollow.setBackgroundResource(R.drawable.shape_red_18dp_conner_bg)
            tvAuthorTopFollow.setBackgroundResource(R.drawable.shape_red_18dp_conner_bg)
        } else {
            isFollowing = true
            var tvAuthorFollow = requireView().findViewById<TextView>(R.id.tv_author_follow)
            tvAuthorFollow.text = "已关注"
            tvAuthorFollow.setTextColor(ResourcesCompat.getColor(resources, R.color.gray_a4, null))
            var tvAuthorTopFollow = requireView().findViewById<TextView>(R.id.tv_author_top_follow)
            tvAuthorTopFollow.text = "已关注"
            tvAuthorTopFollow.setTextColor(ResourcesCompat.getColor(resources, R.color.gray_a4, null))
            tvAuthorFollow.setBackgroundResource(R.drawable.shape_gray_border_18_corner)
            tvAuthorTopFollow.setBackgroundResource(R.drawable.shape_gray_border_18_corner)
        }
    }

    private fun loadAuthorInfo() {
        // Each call observes the LiveData returned for this request, tied to the view lifecycle so
        // updates stop once the view is destroyed.
        mFindViewModel.fetchAuthorInfo(AppPrefs.getToken(), authorId)
            .observe(viewLifecycleOwner, Observer { authorInfoEntityRequestState: RequestState<AbsResponse<AuthorInfoEntity>>? ->
                handleAuthorInfo(
                    authorInfoEntityRequestState!!)
            })
    }

    private fun handleAuthorInfo(state: RequestState<*>) {
        // Every emitted state first clears the loading indicator and isLoading, before its kind is
        // checked.
        setLoadingIndicator(false)
        if (state.isLoading) {
            val authorInfoEntityAbsResponse: AbsResponse<AuthorInfoEntity?>? = state.data as AbsResponse<AuthorInfoEntity?>?
            val authorInfoEntity: AuthorInfoEntity? = authorInfoEntityAbsResponse?.response
            val authorResult = authorInfoEntity?.result
            // When the response carries no result, a server error toast is shown and the header
            // keeps its current values.
            authorResult?.let {
                mAuthor = it
                requireView().findViewById<TextView>(R.id.tv_author_name).text = mAuthor!!.name
                requireView().findViewById<TextView>(R.id.tv_author_top_name).text = mAuthor!!.name
                requireView().findViewById<TextView>(R.id.tv_author_liked_count).text = formatCount(mAuthor!!.likeNum)
                requireView().findViewById<TextView>(R.id.tv_author_works_count).text = formatCount(mAuthor!!.contentNum)
                requireView().findViewById<TextView>(R.id.tv_author_read_count).text = formatCount(mAuthor!!.browseNum)
                // A null follow status is treated as 0, that is, not following.
                updateFollowState(mAuthor!!.followStatus ?: 0)
                // The role label is shown only when roleName is non-empty; otherwise it is removed
                // from the layout.
                if (TextUtils.isEmpty(mAuthor!!.roleName)) {
                    var tvAuthorLabel = requireView().findViewById<TextView>(R.id.tv_author_label)
                    tvAuthorLabel.visibility = View.GONE
                } else {
                    var tvAuthorLabel = requireView().findViewById<TextView>(R.id.tv_author_label)
                    tvAuthorLabel.visibility = View.VISIBLE
                    tvAuthorLabel.text = mAuthor!!.roleName
                }
                // Both the large and the compact avatar load the same URL, with default_avatar
                // while loading or on failure.
                ImageLoader.getInstance().loadUrlWithPlaceholder(context, mAuthor!!.headImg, requireView().findViewById( R.id.iv_author_avatar), R.drawable.default_avatar)
                ImageLoader.getInstance().loadUrlWithPlaceholder(context, mAuthor!!.headImg, requireView().findViewById(R.id.iv_author_top_avatar), R.drawable.default_avatar)
            } ?: ToastUtils.showShortFormatted(getString(R.string.msg_server_error))
        } else if (state.isError) {
        }
    }

    private fun loadContents() {
        // Nothing is requested once the last page said there is no next page.
        if (!hasMoreContent) return
        isLoading = true
        // Requests pages of 10 items for the current author and page number.
        mFindViewModel!!.fetchContentList(authorId, contentPage, 10)
            .observe(viewLifecycleOwner, Observer { contentListResponseRequestState: RequestState<AbsResponse<ContentListResponse>>? ->
                handleContentsResult(
                    contentListResponseRequestState!!)
            })
    }

    private fun handleContentsResult(state: RequestState<*>) {
        // Clearing the indicator here also resets isLoading, which lets the scroll listener
        // request the next page.
        setLoadingIndicator(false)
        if (state.isLoading) {
            val contentPageResponse = state.data as AbsResponse<ContentListResponse?>?
            val contentList = contentPageResponse?.response?.result
            // A missing result list shows a server error toast and leaves the page number
            // unchanged, so the same page is requested again next time.
            if (contentList == null) {
                ToastUtils.showShortFormatted(getString(R.string.msg_server_error))
            } else {
                if (contentPage == 1) {
                    mContents.clear()
                }
                mContents.addAll(contentList)
                contentAdapter?.notifyDataSetChanged()
                // The page number advances only after a list was added. A missing pageInfo or
                // hasNextPage counts as no next page, which stops paging and tells the adapter to
                // stop showing its loading state.
                contentPage++
                hasMoreContent = contentPageResponse?.pageInfo?.hasNextPage ?: false
                contentAdapter?.setLoading(hasMoreContent)
            }
        } else if (state.isError) {
        }
    }

    /**
     * The single place where isLoading is written apart from loadContents. It also shows or
     * dismisses the base fragment's loading dialog.
     */
    private fun setLoadingIndicator(active: Boolean) {
        isLoading = active
        if (active) {
            showLoading()
        } else {
            dismissLoading()
        }
    }

    /**
     * Implemented by the host so the back icon can return control to it; without a listener the
     * icon does nothing.
     */
    interface OnBackClickListener {
        fun onBackClicked()
    }

    /**
     * Each item view's tag must hold its ContentResult, and the cast fails if it does not. The
     * root view id picks the screen: the multi-image root opens FindPictureActivity, the three
     * article layouts open ArticleContentActivity with the link, and the video root opens
     * VideoActivity.
     */
    override fun onItemClicked(view: View?) {
        when (view?.id) {
            R.id.cl_home_multimap_article_root -> {
                val result = view.tag as ContentListResponse.ContentResult
                startActivity(
                    FindPictureActivity.newIntent(requireContext(), result.id, result.contentType)
                )
            }
            R.id.cl_home_article_top_root, R.id.cl_three_image_article_root, R.id.cl_home_single_article_root -> {
                val result = view.tag as ContentListResponse.ContentResult
                val intent = Intent(context, ArticleContentActivity::class.java)
                // The article screen receives the extras url, id and authorId.
                intent.putExtra("url", result.link)
                intent.putExtra("id", result.id)
                intent.putExtra("authorId", result.authorId)
                startActivity(intent)
            }
            R.id.cl_home_video_root -> {
                val contentResult = view.tag as ContentListResponse.ContentResult
                val videoIntent = Intent(context, VideoActivity::class.java)
                // The video screen receives the extras id and author-id.
                videoIntent.putExtra("id", contentResult.id)
                videoIntent.putExtra("author-id", contentResult.authorId)
                startActivity(videoIntent)
            }
        }
    }
}
