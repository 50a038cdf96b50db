/*
 * Backs a fixed five-row RecyclerView for pre-show auto show information: joining a group, special
 * deals, gifts, exhibiting brands and past reviews. Each position is also its own view type, so
 * rows 0 to 4 map one-to-one onto the companion constants. Only the gift and brand rows depend on
 * data. setPresents and setBrands store a list and refresh just the row whose position equals that
 * constant, and binding hides the row while its list is null. The brand row hosts a ViewPager2 of
 * brand grid pages, with a TabLayout linked to it as a page indicator.
 */
package com.misaza.app.ui.autoshow.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.datalibrary.data.reponse.AutoShowConfigInfoResponse
import com.misaza.datalibrary.data.reponse.AutoShowInfoResponse
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.item_autoshow_brands.*

class AutoShowBeforeInfoAdapter(private val listener: OnItemClickListener?): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // Each constant serves both as a view type and as an adapter position. Reordering them changes
    // the row order and also which row setBrands and setPresents refresh.
    companion object {
        const val TYPE_JOIN_GROUP = 0 // 参与拼单
        const val TYPE_SPECIAL_DEAL = 1 // 特惠车源
        const val TYPE_GIFT = 2 // 礼品
        const val TYPE_SHOW_BRANDS = 3 // 参展品牌
        const val TYPE_PAST_REVIEW = 4 // 往届回顾
    }

    private var groupbuyInfos: List<AutoShowInfoResponse.GroupbuyInfo>? = null
    private var specialInfos: List<AutoShowInfoResponse.SpecialInfo>? = null
    private var presents: List<AutoShowConfigInfoResponse.Present>? = null
    private var brands: List<AutoShowConfigInfoResponse.Brand>? = null

    private val onClickListener = View.OnClickListener {
        listener?.onItemClicked(it)
    }

    // Passing null hides the brand row on the next bind. notifyItemChanged works here only because
    // the brand row sits at position TYPE_SHOW_BRANDS (3).
    fun setBrands(brands: List<AutoShowConfigInfoResponse.Brand>?) {
        this.brands = brands
        notifyItemChanged(TYPE_SHOW_BRANDS)
    }

    // Same pattern as setBrands: the gift row at position 2 is rebound and hidden while presents
    // is null.
    fun setPresents(presents: List<AutoShowConfigInfoResponse.Present>?) {
        this.presents = presents
        notifyItemChanged(TYPE_GIFT)
    }

    // The type is the position itself. Because getItemCount is always 5, positions stay within 0
    // to 4 and the else branch is not reached.
    override fun getItemViewType(position: Int): Int {
        return when(position) {
            TYPE_JOIN_GROUP -> TYPE_JOIN_GROUP
            TYPE_SPECIAL_DEAL-> TYPE_SPECIAL_DEAL
            TYPE_GIFT -> TYPE_GIFT
            TYPE_SHOW_BRANDS -> TYPE_SHOW_BRANDS
            TYPE_PAST_REVIEW -> TYPE_PAST_REVIEW
            else -> super.getItemViewType(position)
        }
    }

    // Only gift and brand rows are bound. The other three rows show their inflated layouts as they
    // are, and visibility is set in both branches because holders can be reused.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when(holder) {
            is GiftViewHolder -> {
                if (presents == null) {
                    holder.itemView.visibility = View.GONE
                }else{
                    holder.itemView.visibility = View.VISIBLE
                }
            }
            is ShowBrandsViewHolder -> {
                if (brands == null) {
                    holder.itemView.visibility = View.GONE
                }else{
                    holder.itemView.visibility = View.VISIBLE
                    BrandsGridItemDecoration()
                    // A new pager adapter and a new TabLayoutMediator are created on every bind of
                    // this row, for example after each setBrands call, so the pager restarts from
                    // the fresh list.
                    val adapter = JoinShowBrandsPagerAdapter(brands)
                    holder.vp2BrandGrid.adapter = adapter
                    holder.vp2BrandGrid.isUserInputEnabled = true
                    // Tabs only serve as page indicators and need no setup
                    TabLayoutMediator(holder.tabLayoutBrandsIndicator, holder.vp2BrandGrid) { tab, position ->
                    }.attach()
                }
            }
        }
    }
    // Inflates one layout per type. Any type outside 0 to 4 throws.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when(viewType) {
            TYPE_JOIN_GROUP -> JoinGroupViewHolder(inflater.inflate(R.layout.item_autoshow_join_goup, parent, false))
            TYPE_SPECIAL_DEAL -> SpecialDealViewHolder(inflater.inflate(R.layout.item_autoshow_special_deal, parent, false))
            TYPE_GIFT -> GiftViewHolder(inflater.inflate(R.layout.item_autoshow_presents, parent, false))
            TYPE_SHOW_BRANDS -> ShowBrandsViewHolder(inflater.inflate(R.layout.item_autoshow_brands, parent, false))
            TYPE_PAST_REVIEW -> PastReviewViewHolder(inflater.inflate(R.layout.item_autoshow_past_review, parent, false))
            else -> throw IllegalAccessException("未知item类型")
        }
    }

    // The count does not depend on data; hidden rows still take up their positions.
    override fun getItemCount() = 5

    inner class JoinGroupViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
            LayoutContainer
    inner class SpecialDealViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
            LayoutContainer
    inner class GiftViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
            LayoutContainer
    inner class ShowBrandsViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
            LayoutContainer
    inner class PastReviewViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView),
            LayoutContainer
}
