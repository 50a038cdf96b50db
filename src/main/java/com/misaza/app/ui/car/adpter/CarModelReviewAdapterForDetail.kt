/*
 * Displays car-model reviews as item_car_model_review rows driven by an AsyncListDiffer.
 * submitList hands each new list to the differ, which computes the insertions, removals, moves and
 * changes against the current list away from the main thread and reports them to this adapter.
 * getItemCount and onBindViewHolder read only differ.currentList, so they always agree with the
 * list the differ last applied. Binding fills in the author, car and deal text, loads the avatar,
 * hides empty pros and cons, and tags the row root with the review id for the shared click
 * listener. Child views are fetched through a per-holder id cache.
 */
package com.misaza.app.ui.car.adpter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.reponse.ReviewDetailEntity
import kotlinx.android.extensions.LayoutContainer

/**
 * clickListener is a single listener attached to every row root. The adapter uses mContext for
 * inflation and for avatar loading.
 */
class CarModelReviewAdapterForDetail(private val mContext: Context, private val clickListener: View.OnClickListener?) :
    RecyclerView.Adapter<CarModelReviewAdapterForDetail.CarModelReviewItemViewHolder>() {

    /**
     * Rows are matched across lists by id. Matched rows are redrawn only when their contents
     * differ.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<ReviewDetailEntity>() {
        override fun areItemsTheSame(oldItem: ReviewDetailEntity, newItem: ReviewDetailEntity): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ReviewDetailEntity, newItem: ReviewDetailEntity): Boolean {
            // Relies on ReviewDetailEntity's equals to decide whether a matched row needs
            // rebinding.
            return oldItem == newItem
        }
    }
    /**
     * Holds the list being shown. Submitted lists should be treated as read-only once handed over.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    fun submitList(list: List<ReviewDetailEntity>?) {
        // Null empties the adapter. Resubmitting the exact list instance already displayed does
        // nothing, so pass a fresh list to see changes.
        differ.submitList(list)
    }

    /**
     * Sets both the shown and hidden states explicitly because a recycled holder keeps whatever
     * the previous review left. The root tag carries review.id for the click listener.
     */
    override fun onBindViewHolder(holder: CarModelReviewItemViewHolder, position: Int) {
        val review = differ.currentList[position]
        (holder.addItemViewInCache(R.id.tv_item_review_author_name) as TextView).text = review.membername
        ImageLoader.getInstance().loadUrlWithPlaceholder(
            mContext,
            review.headurl,
            holder.addItemViewInCache(R.id.iv_item_review_author_avatar) as ImageView,
            R.drawable.default_avatar
        )
        (holder.addItemViewInCache(R.id.tv_item_review_car_model_deal_time) as TextView).text =
            review.buytime
        (holder.addItemViewInCache(R.id.tv_item_review_car_model_name) as TextView).text = review.carname
        (holder.addItemViewInCache(R.id.tv_item_review_car_model_deal_location) as TextView).text =
            review.buyaddress
        (holder.addItemViewInCache(R.id.tv_item_review_car_model_deal_price) as TextView).text =
            review.transprice
        // A null or zero-length pros string hides both the text and its icon with GONE. The else
        // branch re-shows them, since this holder may have been hidden for an earlier review.
        if (TextUtils.isEmpty(review.good)) {
            (holder.addItemViewInCache(R.id.tv_item_review_car_model_good) as TextView).visibility =
                View.GONE
            (holder.addItemViewInCache(R.id.imageview_item_review_good) as ImageView).visibility =
                View.GONE
        } else {
            (holder.addItemViewInCache(R.id.tv_item_review_car_model_good) as TextView).visibility =
                View.VISIBLE
            (holder.addItemViewInCache(R.id.imageview_item_review_good) as ImageView).visibility =
                View.VISIBLE
            (holder.addItemViewInCache(R.id.tv_item_review_car_model_good) as TextView).text =
                review.good
        }
        // Cons use the same rule, restoring VISIBLE when text is present again.
        if (TextUtils.isEmpty(review.bad)) {
            (holder.addItemViewInCache(R.id.imageview_item_review_bad) as ImageView).visibility = View.GONE
            (holder.addItemViewInCache(R.id.tv_item_review_car_model_bad) as TextView).visibility =
                View.GONE
        } else {
            (holder.addItemViewInCache(R.id.imageview_item_review_bad) as ImageView).visibility = View.VISIBLE
            (holder.addItemViewInCache(R.id.tv_item_review_car_model_bad) as TextView).visibility =
                View.VISIBLE
            (holder.addItemViewInCache(R.id.tv_item_review_car_model_bad) as TextView).text = review.bad
        }
        (holder.addItemViewInCache(R.id.cl_item_car_model_review_root) as ConstraintLayout).tag = review.id
        (holder.addItemViewInCache(R.id.cl_item_car_model_review_root) as ConstraintLayout)
            .setOnClickListener(clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarModelReviewItemViewHolder {
        return CarModelReviewItemViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_car_model_review, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // Drops to 0 once null has been submitted.
        return differ.currentList.count()
    }


    /**
     * Wraps one item_car_model_review row and caches its child views through addItemViewInCache.
     */
    class CarModelReviewItemViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        /**
         * Keyed by view id; filled lazily the first time each id is requested.
         */
        private val viewCache = mutableMapOf<Int, View>()
        /**
         * After clearing, every id is searched in the row again on its next request.
         */
        fun clearCache() {
            viewCache.clear()
        }

        // Finds a child view once and keeps it cached by its id
        fun addItemViewInCache(id: Int): View? {
            var itemView = viewCache[id]
            // A miss falls back to findViewById, and only a found view is cached. An id the row
            // lacks yields null on every call, which makes the casts in onBindViewHolder throw.
            if (itemView == null) {
                itemView = containerView.findViewById(id)
                itemView?.let { view ->
                    viewCache[id] = view
                }
            }
            return itemView
        }
    }
}
