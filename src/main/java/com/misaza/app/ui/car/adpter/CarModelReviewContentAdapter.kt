/*
 * Lists the parts of one review. Each row shows a text block and a nested RecyclerView holding a
 * title and, on every row except the last, a five-star rating. The outer adapter reads a fixed
 * list given at construction, where null means no rows. On every bind it gives the row's inner
 * RecyclerView a new RatingStarAdapter built from that content's tagname and score.
 * RatingStarAdapter gives each position its own view type, so its title (type 0) and its stars
 * (types 1 to 5) are built and styled once in onCreateViewHolder, and binding does nothing.
 */
package com.misaza.app.ui.car.adpter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.datalibrary.data.reponse.ReviewContent
import kotlinx.android.extensions.LayoutContainer

/**
 * reviewContents is read directly and this adapter offers no way to replace it, so showing other
 * contents means creating a new adapter.
 */
class CarModelReviewContentAdapter(private val mContext: Context, private val reviewContents: List<ReviewContent>?) :
    RecyclerView.Adapter<CarModelReviewContentAdapter.ReviewContentItemViewHolder>() {

    /**
     * Each bind replaces the nested list's adapter, so its title and stars always match this row's
     * content. For example, with three entries, rows 0 and 1 show their tagname and stars for
     * their score, while row 2 passes score -1.
     */
    override fun onBindViewHolder(holder: ReviewContentItemViewHolder, position: Int) {
        // The !! holds because onBindViewHolder is only called for positions below getItemCount,
        // which is 0 when the list is null.
        val content = reviewContents!![position]
        // Only the first row sets its divider visible. Other rows leave the divider as the layout
        // or an earlier bind left it.
        if (position == 0) {
            holder.getViewById(R.id.view_divider_item_review_detail)!!.visibility = View.VISIBLE
        }
        (holder.getViewById(R.id.tv_item_review_detail_content) as TextView).text = content.content
        // The last entry shows only its title, without stars
        if (position == reviewContents.size - 1) {
            (holder.getViewById(R.id.list_item_review_detail_rating) as RecyclerView).adapter =
                RatingStarAdapter(
                    mContext,
                    content.tagname,
                    score = -1
                )
        } else {
            (holder.getViewById(R.id.list_item_review_detail_rating) as RecyclerView).adapter =
                RatingStarAdapter(
                    mContext,
                    content.tagname,
                    score = content.score
                )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewContentItemViewHolder {
        return ReviewContentItemViewHolder(
            LayoutInflater.from(mContext)
                .inflate(R.layout.item_review_detail, parent, false)
        )
    }

    override fun getItemCount(): Int {
        // A null list gives an empty view rather than a crash.
        return reviewContents?.size ?: 0
    }


    /**
     * Holds one item_review_detail row and looks up its children through a per-holder id cache.
     */
    class ReviewContentItemViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
        LayoutContainer {
        private val viewCache = mutableMapOf<Int, View>()
        fun clearCache() {
            viewCache.clear()
        }

        // Finds a child view once and keeps it cached by its id
        fun getViewById(id: Int): View? {
            // Only found views are stored, so an id missing from the row returns null each time,
            // and the casts in onBindViewHolder then throw.
            var itemView = viewCache[id]
            if (itemView == null) {
                itemView = containerView.findViewById(id)
                itemView?.let { view ->
                    viewCache[id] = view
                }
            }
            return itemView
        }
    }

    /**
     * Draws mTitle followed by stars numbered 1 to 5. score is the count of filled stars, and a
     * negative score drops the stars altogether.
     */
    class RatingStarAdapter(private val mContext: Context, private val mTitle: String, private val score: Int) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemViewType(position: Int): Int {
            // Returning the position as the view type gives every slot its own type from 0 to 5.
            // That lets onCreateViewHolder pick the title or a specific star's margins and colour
            // from viewType alone.
            return position
        }

        // A negative score shows the title only; otherwise the title and five stars
        override fun getItemCount(): Int {
            return if (score < 0) {
                1
            } else {
                6
            }
        }

        /**
         * Left empty because each view is fully configured when created, and the view type already
         * fixes which slot it is.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Type 0 is always the title; every other type is a star.
            val view = if (viewType == 0) {
                TextView(mContext).apply {
                    setTextColor(
                        ResourcesCompat.getColor(mContext.resources, R.color.dark_red_5d, null)
                    )
                    // The float textSize setter uses scaled pixels, so this is 12sp.
                    textSize = 12f
                    text = mTitle
                    gravity = Gravity.CENTER
                    layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    ).apply {
                        leftMargin = mContext.resources.getDimension(R.dimen.spacing_7).toInt()
                        // With no stars the title is the only child, so it also takes the right
                        // and vertical spacing that the stars would otherwise supply.
                        if (score < 0) {
                            rightMargin = mContext.resources.getDimension(R.dimen.spacing_7).toInt()
                            topMargin = mContext.resources.getDimension(R.dimen.spacing_3).toInt()
                            bottomMargin = mContext.resources.getDimension(R.dimen.spacing_3).toInt()
                        }
                    }
                }
            } else {
                ImageView(mContext).apply {
                    // Stars are square. getDimensionPixelSize rounds to whole pixels, while the
                    // getDimension margins are truncated by toInt.
                    val imageSize = mContext.resources.getDimensionPixelSize(R.dimen.spacing_12)
                    layoutParams = FrameLayout.LayoutParams(
                        imageSize, imageSize
                    ).apply {
                        gravity = Gravity.CENTER_VERTICAL
                        // Example: for a 36 px star, the top and bottom margins are 12 px and each
                        // gap between stars is 9 px.
                        topMargin = imageSize / 3
                        bottomMargin = topMargin
                        // Star 1 sits spacing_5 from the title; later stars are spaced by a
                        // quarter of the star size.
                        leftMargin = if (viewType == 1) {
                            mContext.resources.getDimension(R.dimen.spacing_5).toInt()
                        } else {
                            imageSize / 4
                        }
                        // Only star 5, the last child, takes the trailing spacing_7.
                        if (viewType == 5) {
                            rightMargin = mContext.resources.getDimension(R.dimen.spacing_7).toInt()
                        }
                    }
                    // Fill is decided by comparing the slot number with score. With score 3, stars
                    // 1 to 3 are yellow and stars 4 and 5 are gray. A score of 0 gives five gray
                    // stars, and any score above 5 fills all five.
                    if (viewType <= score) {
                        setImageResource(R.drawable.ic_star_yellow)
                    } else {
                        setImageResource(R.drawable.ic_star_gray)
                    }
                }
            }
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the built
            // view.
            return object : RecyclerView.ViewHolder(view) {}
        }
    }
}
