/*
 * Shows a list of car-model reviews in a RecyclerView, with one inflated item_car_model_review row
 * for each ReviewDetailEntity. Callers pass a new list to submitList. The AsyncListDiffer compares
 * it with the current list by id and content off the main thread, then tells this adapter which
 * rows changed. For that reason getItemCount and onBindViewHolder read only the differ's
 * currentList. Each view holder keeps a map from view id to child view so that repeated binds skip
 * findViewById, and each row root carries its review id as a tag for the shared click listener.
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
 * mContext both inflates rows and is handed to ImageLoader. clickListener is one listener shared
 * by every row root.
 */
class CarModelReviewAdapter(private val mContext: Context, private val clickListener: View.OnClickListener?) :
    RecyclerView.Adapter<CarModelReviewAdapter.CarModelReviewItemViewHolder>() {

    /**
     * Two entries count as the same row when their ids are equal. A matched row is rebound only
     * when areContentsTheSame returns false.
     */
    private val diffCallback = object : DiffUtil.ItemCallback<ReviewDetailEntity>() {
        override fun areItemsTheSame(oldItem: ReviewDetailEntity, newItem: ReviewDetailEntity): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: ReviewDetailEntity, newItem: ReviewDetailEntity): Boolean {
            // Uses the entity's equals, so how finely a change is detected depends on how
            // ReviewDetailEntity defines equality.
            return oldItem == newItem
        }
    }
    /**
     * Owns the displayed list and posts the computed updates to this adapter, so a list must not
     * be mutated after it is submitted.
     */
    private val differ = AsyncListDiffer(this, diffCallback)

    fun submitList(list: List<ReviewDetailEntity>?) {
        // Passing null clears every row. Passing the same list instance that is already shown is
        // ignored, so send a new list to trigger a diff.
        differ.submitList(list)
    }

    /**
     * Every text, visibility and listener is set on each bind because holders are reused across
     * positions. The root's tag is set to review.id so that clickListener can tell which review
     * was tapped.
     */
    override fun onBindViewHolder(holder: CarModelReviewItemViewHolder, position: Int) {
        // The position indexes the same currentList that getItemCount counts, so it is always in
        // range here.
        val review = differ.currentList[position]
        (holder.getViewById(R.id.tv_item_review_author_name) as TextView).text = review.membername
        ImageLoader.getInstance().loadUrlWithPlaceholder(
            mContext,
            review.headurl,
            holder.getViewById(R.id.iv_item_review_author_avatar) as ImageView,
            R.drawable.default_avatar
        )
        (holder.getViewById(R.id.tv_item_review_car_model_deal_time) as TextView).text =
            review.buytime
        (holder.getViewById(R.id.tv_item_review_car_model_name) as TextView).text = review.carname
        (holder.getViewById(R.id.tv_item_review_car_model_deal_location) as TextView).text =
            review.buyaddress
        (holder.getViewById(R.id.tv_item_review_car_model_deal_price) as TextView).text =
            review.transprice
        (holder.getViewById(R.id.tv_item_review_car_model_good) as TextView).setMaxLines(2)
        (holder.getViewById(R.id.tv_item_review_car_model_bad) as TextView).setMaxLines(2)
        // TextUtils.isEmpty is true for both null and zero-length text. In that case the pros text
        // and its icon become GONE, which also frees their space. The else branch must restore
        // VISIBLE because this holder may last have shown a review whose pros were empty.
        if (TextUtils.isEmpty(review.good)) {
            (holder.getViewById(R.id.tv_item_review_car_model_good) as TextView).visibility = View.GONE
            (holder.getViewById(R.id.imageview_item_review_good) as ImageView).visibility = View.GONE
        } else {
            (holder.getViewById(R.id.tv_item_review_car_model_good) as TextView).visibility =
                View.VISIBLE
            (holder.getViewById(R.id.imageview_item_review_good) as ImageView).visibility = View.VISIBLE
            (holder.getViewById(R.id.tv_item_review_car_model_good) as TextView).text = review.good
        }
        // The cons text and icon follow the same hide-or-restore rule.
        if (TextUtils.isEmpty(review.bad)) {
            (holder.getViewById(R.id.imageview_item_review_bad) as ImageView).visibility = View.GONE
            (holder.getViewById(R.id.tv_item_review_car_model_bad) as TextView).visibility = View.GONE
        } else {
            (holder.getViewById(R.id.imageview_item_review_bad) as ImageView).visibility = View.VISIBLE
            (holder.getViewById(R.id.tv_item_review_car_model_bad) as TextView).visibility =
                View.VISIBLE
            (holder.getViewById(R.id.tv_item_review_car_model_bad) as TextView).text = review.bad
        }
        (holder.getViewById(R.id.cl_item_car_model_review_root) as ConstraintLayout).tag = review.id
        (holder.getViewById(R.id.cl_item_car_model_review_root) as ConstraintLayout)
            .setOnClickListener(clickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarModelReviewItemViewHolder {
        return CarModelReviewItemViewHolder(
            LayoutInflater.from(mContext).inflate(R.layout.item_car_model_review, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // After submitList(null) this is 0.
        return differ.currentList.count()
    }


    /**
     * Serves as the LayoutContainer for one inflated row; the adapter does all of its lookups
     * through getViewById.
     */
    class CarModelReviewItemViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        /**
         * Maps view ids to child views and lives as long as the holder, which stays tied to one
         * row view.
         */
        private val viewCache = mutableMapOf<Int, View>()
        /**
         * Empties the map, so the next lookup for each id searches the row again.
         */
        fun clearCache() {
            viewCache.clear()
        }

        // Finds a child view once and keeps it cached by its id
        fun getViewById(id: Int): View? {
            var itemView = viewCache[id]
            // Only ids that resolve to a view are stored. An id absent from the row returns null
            // on every call, and the non-null casts in onBindViewHolder then throw, so every id
            // used there must exist in the inflated layout.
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
