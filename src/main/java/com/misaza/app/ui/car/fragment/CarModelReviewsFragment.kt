/*
 * Shows a paged list of reviews for one car model, fed by the review LiveData of the
 * activity-scoped CarStyleInfoViewModel. onViewCreated joins a review adapter and a footer adapter
 * in a ConcatAdapter and observes that LiveData, and each response is appended to the local
 * reviews list. Scrolling the footer into view asks the view model for the next page of 10,
 * starting at loadedCount, but only while hasMore is true. An empty response before any review was
 * loaded shows a no-reviews message instead.
 */
package com.misaza.app.ui.car.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.ui.base.BaseFragmentKt
import com.misaza.app.ui.car.CarModelReviewDetailActivity
import com.misaza.app.ui.car.CarStyleInfoViewModel
import com.misaza.app.ui.car.adpter.CarModelReviewAdapter
import com.misaza.app.ui.common.FooterAdapter
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.CarModelReviewListResponse
import com.misaza.datalibrary.data.reponse.ReviewDetailEntity
import kotlinx.android.synthetic.main.fragment_car_model_reviews.*

/*** 车型口碑列表Fragment
 */
class CarModelReviewsFragment : BaseFragmentKt() {

    // Read from the "car-model-id" argument in onCreate; stays 0 when no arguments were set.
    private var carModelId = 0
    // Offset for the next page request, set to reviews.size after each appended page, so after two
    // full pages it is 20.
    private var loadedCount = 0
    private var loading = false
    // Set from the last appended page: true only when that page held at least 10 items, the page
    // size passed to fetchModelReviews.
    private var hasMore = false
    private val viewModel by activityViewModels<CarStyleInfoViewModel>()
    // Backing list handed to reviewAdapter; in the ConcatAdapter, positions 0 to size-1 are
    // reviews, so position reviews.size is the first footer row.
    private val reviews = mutableListOf<ReviewDetailEntity>()
    private lateinit var reviewAdapter: CarModelReviewAdapter
    private lateinit var footerAdapter: FooterAdapter
    private val onClickListener = View.OnClickListener { onItemClick(it) }

    companion object Factory {
        /**
         * 创建 CarModelReviewsFragment 实例
         * @param carModelId Int 车型车系 ID
         * @return CarModelReviewsFragment
         */
        @JvmStatic
        fun newInstance(carModelId: Int): CarModelReviewsFragment {
            val fragment = CarModelReviewsFragment()
            fragment.arguments = Bundle().also { it.putInt("car-model-id", carModelId) }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            carModelId = it.getInt("car-model-id")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_car_model_reviews, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupRecyclerView()
        // The subscription ends with the view, but the LiveData belongs to the activity, so a
        // recreated view receives the last response again.
        viewModel.getReviewData().observe(viewLifecycleOwner, Observer {
            handleReviewResponse(it)
        })
    }

    /**
     * 初始化列表界面
     */
    private fun setupRecyclerView() {
        reviewAdapter = CarModelReviewAdapter(requireContext(), onClickListener)
        reviewAdapter.submitList(reviews)
        footerAdapter = FooterAdapter()
        // 通过ConcatAdapter将评价列表适配器与底部加载更多视图适配器合并到一起
        val concatAdapter = ConcatAdapter(reviewAdapter, footerAdapter)

        with(list_reviews) {
            adapter = concatAdapter
            // 设置列表页滚动监听事件
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager
                    // Checked only once scrolling stops; with 10 reviews loaded, a last visible
                    // position of 10 means the footer row is on screen.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                        if (lastVisibleItem == reviews.size && !loading) {
                            requestReviews()
                        }
                    }
                }
            })
        }
    }

    private fun requestReviews() {
        // When no page has set hasMore, scrolling to the footer requests nothing.
        if (hasMore) {
            viewModel.fetchModelReviews(carModelId, loadedCount, 10)
        }
    }

    /**
     * 用户单击某评价项
     * @param view View
     */
    private fun onItemClick(view: View?) {
        when (view?.id) {
            // 点击评价项进入口碑详情界面
            R.id.cl_item_car_model_review_root -> {
                // The row root must carry the review id as a Long tag; the cast throws if the tag
                // is missing or of another type.
                val reviewId = view!!.tag as Long
                val intent = Intent(requireContext(), CarModelReviewDetailActivity::class.java)
                        .putExtra("data", reviewId)
                startActivity(intent)
            }
        }
    }

    /**
     * 处理车型评价列表响应
     * @param response AbsResponse
     */
    private fun handleReviewResponse(response: AbsResponse<CarModelReviewListResponse>) {
        val result = response.response.result
        if (result != null && result.isNotEmpty()) {
            // A response whose items are all already listed, such as one delivered again to a
            // recreated view, appends nothing and only refreshes the footer.
            if (!reviews.containsAll(result)) {
                reviews.addAll(result)
                reviewAdapter.submitList(reviews)
                reviewAdapter.notifyDataSetChanged()
                loadedCount = reviews.size
                // A page of 10 keeps the footer loading, while a page of 7 ends paging.
                hasMore = result.size >= 10
                footerAdapter.setLoading(hasMore)
            } else {
                footerAdapter.setLoading(hasMore)
            }
        } else if (loadedCount == 0) {
            // Nothing has ever been loaded, so the root shows the empty-state message.
            applyStyleTo(fl_car_model_reviews_root)
            fl_car_model_reviews_root.findViewById<TextView>(R.id.tv_no_reviews_msg).text = "暂无口碑，敬请期待"
        } else {
            // An empty page after earlier data ends paging and turns the footer's loading state
            // off.
            hasMore = false
            footerAdapter.setLoading(false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
