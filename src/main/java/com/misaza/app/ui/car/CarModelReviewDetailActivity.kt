/*
 * Shows one car-model review, loaded by the id passed in the intent, as a header row followed by
 * its content blocks in one list. A 30-second timer starts in onCreate. After it finishes, a
 * scroll that comes to rest on the last content row posts a PushTrackingEvent on RxBus. The event
 * is posted only when the intent carried a non-zero dataType and dataId. The view model's detail
 * state moves the screen through loading, building the adapters, or an error toast.
 */
package com.misaza.app.ui.car

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View

import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.misaza.app.R
import com.misaza.app.rxbus.PushTrackingEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.ui.base.BaseActivityKt
import com.misaza.app.ui.car.adpter.CarModelReviewAdapterForDetail
import com.misaza.app.ui.car.adpter.CarModelReviewContentAdapter
import com.misaza.datalibrary.data.reponse.ReviewContent
import com.misaza.datalibrary.data.reponse.ReviewDetailEntity
import com.misaza.datalibrary.http.RequestState

import kotlinx.android.synthetic.main.activity_car_model_review_detail.*

class CarModelReviewDetailActivity : BaseActivityKt() {

    // All three ids default to 0 when the extra is missing. A zero dataType or dataId disables the
    // completion event.
    private var reviewId: Long = 0
    private var dataType: Long = 0
    private var dataId: Long = 0
    private lateinit var mReviewListAdapter: CarModelReviewAdapterForDetail
    private lateinit var mCarModelReviewContentAdapter: CarModelReviewContentAdapter
    private lateinit var reviewContent: List<ReviewContent>

    private var countDownTimer: CountDownTimer? = null
    // timeUp is set by ReviewTimer.onFinish and read by the scroll listener. Nothing in this
    // activity sets it back to false.
    private var timeUp = false

    inner class ReviewTimer(millisInFuture: Long) :
            CountDownTimer(millisInFuture, 1000) {

        override fun onFinish() {
            timeUp = true
        }

        /**
         * The timer ticks every second, but only its finish matters.
         */
        override fun onTick(millisUntilFinished: Long) {}

    }

    private fun startTimer(timeout: Long) {
        countDownTimer = ReviewTimer(timeout)
                .apply {
                    start()
                }
    }

    private val viewModel: CarModelReviewDetailViewModel by viewModels()
    private val timeoutMillis: Long = 30000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_car_model_review_detail)

        iv_review_detail_back.setOnClickListener(this::onBackClick)
        reviewId = intent.getLongExtra("data", 0L)
        dataType = intent.getLongExtra("dataType", 0L)
        dataId = intent.getLongExtra("dataId", 0L)

        startTimer(timeoutMillis)

        viewModel.getDetail().observe(this, this::onReviewDataChanged)
        viewModel.loadCarModelReviewDetail(reviewId)

        list_review_detail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
                val lm = recyclerView.layoutManager as LinearLayoutManager
                if (timeUp && dataType != 0L && dataId != 0L) {
                    // The header adapter is given a one-element list and comes first, so content
                    // row i sits at position i + 1. With 3 content blocks the last row is at
                    // position 3, which equals reviewContent.size.
                    if (state == RecyclerView.SCROLL_STATE_IDLE && lm.findLastVisibleItemPosition() == reviewContent.size) {
                        val koubeiFinish = PushTrackingEvent("app-push-koubei-finish", dataType, dataId)
                        RxBus.getInstance().post(koubeiFinish)
                    }
                }
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops a pending onFinish from firing after the screen is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onReviewDataChanged(state: RequestState<ReviewDetailEntity>) {
        if (state.isLoading) {
            showLoading()
        } else if (state.isSuccess) {
            dismissLoading()
            // reviewContent is assigned here, only on success, and the scroll listener compares
            // positions against its size.
            reviewContent = state.data?.contents!!
            mCarModelReviewContentAdapter = CarModelReviewContentAdapter(this, state.data?.contents)
            mReviewListAdapter = CarModelReviewAdapterForDetail(this, null).apply {
                this.submitList(mutableListOf(state.data))
            }
            // ConcatAdapter lists the review header first and the content blocks after it, which
            // gives the position layout the scroll check depends on.
            val adapter = ConcatAdapter(mReviewListAdapter, mCarModelReviewContentAdapter)
            list_review_detail.adapter = adapter

        } else if (state.isError) {
            dismissLoading()
            // On error the loading indicator is hidden and the state's message is shown as a
            // toast.
            showToast(state.message)
        }
    }
}
