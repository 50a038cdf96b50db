/*
 * Shows a two-column staggered grid of past-show entries, loaded page by page as the user pulls
 * for more. Each page request passes the city id and the sort value of the last loaded item as a
 * cursor. Results accumulate in the results list, which is handed whole to the adapter, and
 * lastSort then advances. A single observer handles every page, toggling the past-review header
 * and ending the load-more spinner.
 */
package com.misaza.app.ui.autoshow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.ALog
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.config.AppPrefs
import com.misaza.app.ui.autoshow.adapter.PastReviewAdapter
import com.misaza.datalibrary.data.reponse.AutoShowContentsResponse
import com.misaza.datalibrary.http.RequestState
import kotlinx.android.synthetic.main.activity_auto_show_end.*

class AutoShowEndActivity : BaseActivity() {

    private val viewModel: AutoShowBeforeViewModel by lazy {
        ViewModelProviders.of(this)[AutoShowBeforeViewModel::class.java]
    }
    private lateinit var mPastReviewAdapter: PastReviewAdapter
    // Stays null until a page with a last item arrives, so the first request carries no cursor.
    private var lastSort: Int? = null
    private val results = mutableListOf<AutoShowContentsResponse.Result>()
    private val observer =
        Observer<RequestState<List<AutoShowContentsResponse.Result>>> {
            ALog.d("往届回顾 数据更新了")
            when {
                it.isSuccess -> {
                    textViewPastReview.visibility = View.VISIBLE
                    srlAutoShowInfo.finishLoadMore()
                    appendResults(it.data)
                }
                // On error the header is hidden even if earlier pages are still shown.
                it.isError -> {
                    textViewPastReview.visibility = View.GONE
                    srlAutoShowInfo.finishLoadMore()
                }
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auto_show_end)
        tv_title.text = "车展即将开启"
        iv_back.setOnClickListener { finish() }
        // 刷新设置
        srlAutoShowInfo.setOnLoadMoreListener {
            // Each load-more call observes whatever observeContents returns with the same
            // observer, using the cursor value current at that moment.
            viewModel.observeContents(AppPrefs.cityId, lastSort)
                .observe(this@AutoShowEndActivity, observer)
        }
        mPastReviewAdapter = PastReviewAdapter(this)
        rvPastReview.layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
        rvPastReview.adapter = mPastReviewAdapter
        viewModel.observeContents(AppPrefs.cityId, lastSort)
            .observe(this@AutoShowEndActivity, observer)
    }

    private fun appendResults(list: List<AutoShowContentsResponse.Result>?) {
        list?.run {
            results.addAll(list)
            mPastReviewAdapter.setContentList(results)
            // An empty page, or a last item with a null sort, keeps the old cursor; a page ending
            // with sort 37 makes the next request use 37.
            lastSort = list.lastOrNull()?.sort ?: lastSort
        }
    }

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, AutoShowEndActivity::class.java))
        }
    }
}
