/*
 * Renders a single header row holding an image banner carousel built from the content banner list.
 * The row binds nothing until setBanners supplies data, after which setBanners calls
 * notifyDataSetChanged so the one row is rebound. On bind, the banner height is fixed from the
 * screen width, each entity is wrapped in BannerData for the carousel, and clicks reach the shared
 * click listener with the clicked entity as the view tag.
 */
package com.misaza.app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.stx.xhb.androidx.transformers.Transformer
import com.misaza.app.R
import com.misaza.app.databinding.ItemContentHeaderBinding
import com.misaza.app.home.HomeContentFragment
import com.misaza.app.home.HomeContentFragment.BannerData
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.ScreenUtils
import com.misaza.datalibrary.data.entity.ContentBannerListResponse

class ContentHeaderAdapter(private val mContext: Context, private val mOnClickListener: View.OnClickListener) : RecyclerView.Adapter<ContentHeaderAdapter.ContentHeaderViewHolder>() {
    private var banners: List<ContentBannerListResponse.ContentBannerEntity>? = null


    /**
     * Always one row, even before banners are set; while banners is null that row is left unbound.
     */
    override fun getItemCount(): Int {
        return 1
    }

    override fun onBindViewHolder(holder: ContentHeaderViewHolder, position: Int) {
        banners?.let {
            val layoutParams: ViewGroup.LayoutParams =
                holder.binding.bannerContentHeader.layoutParams
            // Height is 0.487 of the screen width minus dip2px(30), truncated to an int; e.g. a
            // 1080 px screen with dip2px returning 90 gives (1080 − 90) × 0.487 = 482.13, so 482
            // px.
            layoutParams.height = ((ScreenUtils.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 30f)) * 0.487).toInt()
            holder.binding.bannerContentHeader.layoutParams = layoutParams
            holder.binding.bannerContentHeader.setPageTransformer(Transformer.Default)
            val list = mutableListOf<HomeContentFragment.BannerData>()
            it.forEach {
                list.add(BannerData(it))
            }
            holder.binding.bannerContentHeader.setBannerData(R.layout.item_home_tab_banner_content, list)
            holder.binding.bannerContentHeader.setIsClipChildrenMode(false)
            //设置是否自动播放，当只有一张图时不自动播放
            holder.binding.bannerContentHeader.setAutoPlayAble(list.size > 1)
            //设置广告点击事件
            holder.binding.bannerContentHeader.setOnItemClickListener { _, _, view, pos ->
                view.tag = it[pos]
                // The view tag carries the entity at pos, which works because the BannerData list
                // is built in the same order as banners.
                mOnClickListener.onClick(view)
            }
            //加载广告图片
            holder.binding.bannerContentHeader.loadImage { _, model: Any, view: View, position ->
                val bannerItem = model as BannerData
                // Each page loads its image with rounded corners sized by spacing_10 and takes its
                // title from the BannerData.
                ImageLoader.getInstance().loadRoundUrl(mContext, bannerItem.imageUrl(), view.findViewById<ImageView>(R.id.iv_item_tab_banner_content),
                    mContext.resources.getDimensionPixelSize(R.dimen.spacing_10)
                )
                view.findViewById<TextView>(R.id.tv_item_tab_banner_content_title).text = bannerItem.title()
                // Content type 5 pages show the ad label instead of the title; every other type
                // shows the title and hides the label, and both branches set both views so the
                // result does not depend on earlier state.
                if (bannerItem.contentType() == 5) {
                    view.findViewById<TextView>(R.id.tv_home_tab_banner_ad).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.tv_item_tab_banner_content_title).visibility = View.GONE
                } else {
                    view.findViewById<TextView>(R.id.tv_home_tab_banner_ad).visibility = View.GONE
                    view.findViewById<TextView>(R.id.tv_item_tab_banner_content_title).visibility = View.VISIBLE
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentHeaderViewHolder {
        return ContentHeaderViewHolder(ItemContentHeaderBinding.inflate(LayoutInflater.from(mContext), parent, false))
    }

    /**
     * Replaces the banner list wholesale and rebinds the header; the list is stored by reference,
     * not copied.
     */
    fun setBanners(data: List<ContentBannerListResponse.ContentBannerEntity>) {
        banners = data
        notifyDataSetChanged()
    }

    class ContentHeaderViewHolder(val binding: ItemContentHeaderBinding) : RecyclerView.ViewHolder(binding.root)
}
