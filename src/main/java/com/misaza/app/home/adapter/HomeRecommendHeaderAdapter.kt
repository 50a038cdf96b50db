/*
 * Renders the home page's recommend header as a single RecyclerView row containing an icon entry
 * strip with a scroll indicator, a horizontal car-brand list, a content banner carousel, and
 * either an exhibition banner or a snapping auto-show list. Four setters each store one nullable
 * data source and call notifyDataSetChanged, and onBindViewHolder then rebuilds every section from
 * whatever sources are set. A section whose source is still null is skipped and keeps its earlier
 * state. Content banner clicks and the auto-show adapter both go through the listener from
 * setOnItemClickListener. Exhibition cards launch activities or a QR-code dialog through the
 * private helpers.
 */
package com.misaza.app.home.adapter

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.stx.xhb.androidx.XBanner
import com.stx.xhb.androidx.transformers.Transformer
import com.misaza.app.R
import com.misaza.app.choose.adapter.HomeRecHorizontalCarBrandAdapter
import com.misaza.app.config.AppPrefs
import com.misaza.app.databinding.ItemHomeExhibitionBinding
import com.misaza.app.databinding.ItemHomeRecommendHeaderBinding
import com.misaza.app.databinding.LayoutHomeBannerBinding
import com.misaza.app.home.HomeContentFragment
import com.misaza.app.home.data.VersionItem
import com.misaza.app.login.LoginActivity
import com.misaza.app.ui.autoshow.AutoShowBeforeActivity
import com.misaza.app.ui.autoshow.AutoShowTicketActivity
import com.misaza.app.ui.autoshow.AutoShowTicketSuccessActivity
import com.misaza.app.util.DensityUtil
import com.misaza.app.util.EventUtil
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.ScreenUtils
import com.misaza.app.widget.GallerySnapHelper
import com.misaza.app.widget.ItemDecoration
import com.misaza.datalibrary.data.entity.ContentBannerListResponse
import com.misaza.datalibrary.data.entity.HomeBannerEntity
import com.misaza.datalibrary.data.entity.HomeHorizontalCarBrandEntity
import com.misaza.datalibrary.data.entity.PeriodsListEntity

class HomeRecommendHeaderAdapter(private val context: Context) :
    RecyclerView.Adapter<HomeRecommendHeaderAdapter.RecommendHeaderViewHolder>() {

    /**
     * Each of these fields feeds exactly one header section in onBindViewHolder; while a field is
     * null its bind step is skipped, so that section keeps the visibility and data it last had.
     */
    private var bannerResult: HomeBannerEntity.Result? = null
    private var carBrandEntity: HomeHorizontalCarBrandEntity? = null
    private var contentBannerResponse: ContentBannerListResponse? = null
    private var periodsListEntity: PeriodsListEntity? = null

    /**
     * Receives content banner clicks, with the clicked entry stored as the view's tag, and is
     * handed to HomeAutoShowAdapter; while it is null the auto-show list is given a null adapter.
     */
    private var onItemClickListener: View.OnClickListener? = null

    fun setOnItemClickListener(listener: View.OnClickListener) {
        this.onItemClickListener = listener
    }

    /**
     * Holds the view binding for the single header row; every section view is reached through it.
     */
    class RecommendHeaderViewHolder(val binding: ItemHomeRecommendHeaderBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * The item decoration is added here, once per created holder, rather than in onBindViewHolder,
     * where each rebind would add another decoration on top of the earlier ones.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecommendHeaderViewHolder {
        val binding = ItemHomeRecommendHeaderBinding.inflate(LayoutInflater.from(context), parent, false)
        binding.carBrandRecycler.addItemDecoration(
            ItemDecoration(
                DensityUtil.dp2px(context, 15F),
                0,
                DensityUtil.dp2px(context, 10F)
            )
        )
        return RecommendHeaderViewHolder(binding)
    }

    /**
     * Rebuilds every section from the current fields on each call; because getItemCount returns 1,
     * position is always 0 and is not used.
     */
    override fun onBindViewHolder(holder: RecommendHeaderViewHolder, position: Int) {
        // Entry icons: the section is shown only when topIconList is non-null and has at least one
        // item; otherwise entryLayout is hidden.
        bannerResult?.let { bannerResult ->
            if (bannerResult.topIconList != null && bannerResult.topIconList.isNotEmpty()) {
                holder.binding.entryLayout.visibility = View.VISIBLE
                val homeEntryAdapter = HomeEntryAdapter(context, bannerResult.topIconList)
                val recyclerViewEnter: RecyclerView = holder.binding.entryRecycler
                recyclerViewEnter.adapter = homeEntryAdapter
                recyclerViewEnter.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        super.onScrolled(recyclerView, dx, dy)
                        // A negative scroll range is clamped to zero before the scrolled fraction
                        // is computed from offset divided by (range minus extent).
                        var horizontal = recyclerView.computeHorizontalScrollRange()
                        if (horizontal <= 0) {
                            horizontal = 0
                        }
                        // Moves the indicator thumb in proportion to the scrolled fraction
                        val horRange = (recyclerView.computeHorizontalScrollOffset() * 1.0 / (horizontal -
                                recyclerView.computeHorizontalScrollExtent())).toFloat()
                        // The thumb travels over the track width minus its own width, so at
                        // fraction 0 it sits at the left edge and at 1 its right edge meets the
                        // track end. Example: a 100px track, a 40px thumb and a half-scrolled list
                        // give translationX = 60 × 0.5 = 30px.
                        val progressX =
                            (holder.binding.indicatorTrack.width - holder.binding.indicatorThumb.width) * horRange
                        holder.binding.indicatorThumb.translationX = progressX
                    }
                })
                // The indicator track appears only with six or more icons; with exactly five it is
                // hidden.
                if (bannerResult.topIconList.size > 5) {
                    holder.binding.indicatorTrack.visibility = View.VISIBLE
                } else {
                    holder.binding.indicatorTrack.visibility = View.GONE
                }
            } else {
                holder.binding.entryLayout.visibility = View.GONE
            }
        }
        // Car brands: each bind sets a fresh horizontal LinearLayoutManager and a new adapter
        // built from it.result.
        carBrandEntity?.let {
            val adapter = HomeRecHorizontalCarBrandAdapter(context, it.result)
            holder.binding.carBrandRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            holder.binding.carBrandRecycler.adapter = adapter
        }
        // Content banner: the section is shown only when result is non-null and non-empty;
        // otherwise contentBannerLayout is hidden.
        contentBannerResponse?.let { bannerResponse ->
            if (bannerResponse.result != null && bannerResponse.result!!.isNotEmpty()) {
                val layoutParams = holder.binding.contentBanner.layoutParams
                // Height is 0.42 times the screen width minus 30dp, truncated to an int. Example:
                // a 1080px screen at density 3 gives (1080 − 90) × 0.42 = 415.8, so 415px.
                layoutParams.height = ((ScreenUtils.getScreenWidth(context) - DensityUtil.dp2px(context,
                        30F)) * 0.42).toInt()
                holder.binding.contentBanner.layoutParams = layoutParams
                holder.binding.contentBannerLayout.visibility = View.VISIBLE
                holder.binding.contentBanner.setPageTransformer(Transformer.Default)
                // Each result entry is wrapped in HomeContentFragment.BannerData in the same
                // order, so a banner position indexes both this list and bannerResponse.result.
                val wrapBannerEntityList = ArrayList<HomeContentFragment.BannerData>()
                for (item in bannerResponse.result!!) {
                    wrapBannerEntityList.add(HomeContentFragment.BannerData(item))
                }
                holder.binding.contentBanner.setBannerData(R.layout.layout_home_banner, wrapBannerEntityList)
                // Auto play is enabled only when there is more than one banner, so a single banner
                // stays still.
                holder.binding.contentBanner.setAutoPlayAble(wrapBannerEntityList.size > 1)
                // The raw entry at the clicked position is stored as the view's tag, so the shared
                // listener can tell which banner was tapped from the view alone.
                holder.binding.contentBanner.setOnItemClickListener { banner: XBanner, model: Any, view: View, position: Int ->
                    val bannerEntity = bannerResponse.result!![position]
                    view.tag = bannerEntity
                    onItemClickListener?.onClick(view)
                }
                // Each page loads its image with corners rounded by the spacing_10 dimension, and
                // the ad label is shown only when that entry's contentType() returns 5.
                holder.binding.contentBanner.loadImage { banner: XBanner, model: Any, view: View, position: Int ->
                    val binding = LayoutHomeBannerBinding.bind(view)
                    ImageLoader.instance.loadRoundUrl(context, wrapBannerEntityList.get(position).imageUrl(),
                            binding.bannerImage, context.resources.getDimensionPixelSize(R.dimen.spacing_10))
                    if (wrapBannerEntityList.get(position).contentType() == 5) {
                        binding.adText.visibility = View.VISIBLE
                    } else {
                        binding.adText.visibility = View.GONE
                    }
                }
            } else {
                holder.binding.contentBannerLayout.visibility = View.GONE
            }
        }

        // Periods: a null result exits the let block, leaving both the exhibition and auto-show
        // sections as they were.
        periodsListEntity?.let { bean ->
            if (bean.result == null) {
                return@let
            }
            // When isSide is 0, the exhibition banner path runs and the auto-show list is hidden;
            // any other value takes the else branch, which does the reverse.
            if (bean.result.isSide == 0) {
                holder.binding.autoShowLayout.visibility = View.GONE
                val list = ArrayList<VersionItem>()
                val shownPeriods = ArrayList<PeriodsListEntity.Period>()
                // Periods with status 3 are skipped. The list and shownPeriods receive the same
                // periods in the same order, so a banner position indexes both: VersionItem
                // supplies the displayed fields, and the Period supplies cityId and the values
                // used by openAutoShowBefore.
                for (period in bean.result.periods) {
                    if (period.status != 3) {
                        list.add(VersionItem(period.title, period.periodsId, period.address, period.ticketResult,
                                period.ticketCode, period.surplusTime, period.status, period.displayTime,
                                period.isShow, period.isDynamic))
                        shownPeriods.add(period)
                    }
                }
                // The section is visible only if at least one period passed the filter; the banner
                // data is still set when list is empty.
                if (list.size > 0) {
                    holder.binding.exhibitionLayout.visibility = View.VISIBLE
                } else {
                    holder.binding.exhibitionLayout.visibility = View.GONE
                }
                holder.binding.exhibitionBanner.setBannerData(R.layout.item_home_exhibition, list)
                holder.binding.exhibitionBanner.loadImage { banner: XBanner, model: Any, view: View, position: Int ->
                    val homeAutoShowBean = list[position]
                    val binding = ItemHomeExhibitionBinding.bind(view)
                    binding.tvExhibitionTitle.text = homeAutoShowBean.label
                    // The title gets a vertical gradient from white at the top to the gold color
                    // one text-size down; CLAMP keeps the gold below that height.
                    val mColorEnd = ResourcesCompat.getColor(context.resources, R.color.gold, null)
                    val textShader = LinearGradient(0f, 0f, 0f, binding.tvExhibitionTitle.textSize,
                            Color.WHITE, mColorEnd, Shader.TileMode.CLAMP)
                    binding.tvExhibitionTitle.paint.shader = textShader
                    // The second text line is the item's remark and url joined by a slash.
                    val sb = StringBuilder(homeAutoShowBean.remark).append("/").append(homeAutoShowBean.url)
                    binding.tvExhibitionDateAndAddress.text = sb
                    // The sort value picks which ticket controls a page shows, and isActive
                    // chooses between the two options within it. Example: sort 1 with isActive
                    // shows only tvShowTicket, and sort 2 with isActive shows tvTicketCode. Any
                    // other sort value sets no visibility, so the recycled page keeps whatever it
                    // had.
                    when (homeAutoShowBean.sort) {
                        1 -> {
                            if (homeAutoShowBean.isActive) {
                                binding.tvGetTicket.visibility = View.GONE
                                binding.tvShowTicket.visibility = View.VISIBLE
                                binding.ivHomeAutoshow.setImageResource(R.drawable.bg_home_autoshow_mine_ticket)
                            } else {
                                binding.tvGetTicket.visibility = View.VISIBLE
                                binding.tvShowTicket.visibility = View.GONE
                                binding.ivHomeAutoshow.setImageResource(R.drawable.bg_home_autoshow_free_ticket)
                            }
                            binding.tvTicketCode.visibility = View.GONE
                        }
                        2 -> {
                            if (homeAutoShowBean.isActive) {
                                binding.tvGetTicket.visibility = View.GONE
                                binding.tvTicketCode.visibility = View.VISIBLE
                                binding.ivHomeAutoshow.setImageResource(R.drawable.bg_home_autoshow_show_ticket)
                            } else {
                                binding.tvGetTicket.visibility = View.VISIBLE
                                binding.tvTicketCode.visibility = View.GONE
                                binding.ivHomeAutoshow.setImageResource(R.drawable.bg_home_autoshow_free_ticket)
                            }
                            binding.tvShowTicket.visibility = View.GONE
                        }
                    }
                    view.setOnClickListener { openAutoShowBefore(shownPeriods[position]) }
                    // Tapping logs an event first, then opens the ticket success screen with the
                    // item's type and the period's cityId if a token is stored, or the login
                    // screen if it is empty.
                    binding.tvGetTicket.setOnClickListener {
                        EventUtil.onEvent(context, "shouye_CZ_lingpiao")
                        if (!TextUtils.isEmpty(AppPrefs.getToken())) {
                            AutoShowTicketSuccessActivity.launch(context, homeAutoShowBean.type,
                                    shownPeriods[position].cityId, "app_home_apply")
                        } else {
                            openLoginPage()
                        }
                    }
                    binding.tvTicketCode.setOnClickListener { v: View ->
                        showTicketQrDialog(homeAutoShowBean.startTime, homeAutoShowBean.type)
                    }
                    binding.tvShowTicket.setOnClickListener { v: View -> openTicketPage(homeAutoShowBean) }
                    view.setOnClickListener { openAutoShowBefore(shownPeriods[position]) }
                }
            } else {
                // Auto-show path: the exhibition banner is hidden, and the list is shown only when
                // periods is non-null and non-empty.
                holder.binding.exhibitionLayout.visibility = View.GONE
                if (bean.result.periods == null || bean.result.periods.isEmpty()) {
                    holder.binding.autoShowLayout.visibility = View.GONE
                } else {
                    holder.binding.autoShowLayout.visibility = View.VISIBLE
                    val snapHelper = GallerySnapHelper()
                    // The fling listener left by an earlier bind's snap helper is cleared first,
                    // so the newly created helper can install its own when it attaches.
                    holder.binding.autoShowRecycler.onFlingListener = null
                    snapHelper.attachToRecyclerView(holder.binding.autoShowRecycler)
                    for (period in bean.result.periods) {
                        // The adapter receives the full periods list, including status 3 periods,
                        // as a copy made by toList.
                        val autoShowAdapter = if (onItemClickListener == null) null else
                            HomeAutoShowAdapter(context, bean.result.periods.toList(), onItemClickListener!!)
                        holder.binding.autoShowRecycler.adapter = autoShowAdapter
                    }
                }
            }
        }
    }

    /**
     * Shows a centered dialog sized to 80% of the display width with a height that wraps its
     * content. Example: a 1080px-wide display gives a width of 864px. The window attributes and
     * content view are applied after show(), and if the dialog has no window the method returns
     * with the dialog showing but empty. A tap outside the dialog or on the close icon dismisses
     * it.
     */
    private fun showTicketQrDialog(ticketCode: Long, periodsId: Int) {
        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_home_page, null)
        val dialog = Dialog(context)
        dialog.show()
        val window = dialog.window ?: return
        val windowManager = window.windowManager
        val layoutParams = window.attributes
        layoutParams?.width = (windowManager.defaultDisplay.width * 0.8).toInt()
        layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams?.gravity = Gravity.CENTER
        window.attributes = layoutParams
        window.setContentView(dialogView)
        dialog.setCanceledOnTouchOutside(true)
        window.setBackgroundDrawableResource(R.color.translucent)
        val tvTicket = dialogView.findViewById<TextView>(R.id.tv_ticketCode)
        // The ticket text is a fixed label followed by ticketCode.
        tvTicket.text = "票号：$ticketCode"
        val imgTicket = dialogView.findViewById<ImageView>(R.id.img_ticket)
        // Both arguments go into the query string of the image URL, and Glide loads the returned
        // image into imgTicket.
        val qrurl = "https://m.autoshow.example/qiandao/ticket/generate/qrcode?ticketCode=$ticketCode&codeType=4&periodsId=$periodsId"
        Glide.with(context)
                .load(qrurl)
                .into(imgTicket)
        dialogView.findViewById<ImageView>(R.id.iv_close).setOnClickListener { v: View -> dialog.dismiss() }
    }

    /**
     * Opens the ticket activity for the item's type, then logs an event.
     */
    private fun openTicketPage(homeAutoShowBean: VersionItem) {
        AutoShowTicketActivity.start(context, homeAutoShowBean.type)
        EventUtil.onEvent(context, "shouye_CZ_menpiao")
    }

    private fun openLoginPage() {
        context.startActivity(Intent(context, LoginActivity::class.java))
    }

    /**
     * Converts isDynamic == 1 and status == 3 to booleans; periods reaching this from the
     * exhibition banner have already had status 3 filtered out, so the last flag is false on that
     * path.
     */
    private fun openAutoShowBefore(period: PeriodsListEntity.Period) {
        context.startActivity(AutoShowBeforeActivity.create(context, period.periodsId, period.title,
                period.isDynamic == 1, period.beginTime, period.status == 3))
    }

    /**
     * Replaces the periods source and rebinds the whole header; passing null clears the field, and
     * the periods sections then keep their previous state on rebind.
     */
    fun setPeriodsListEntity(periodsListEntity: PeriodsListEntity?) {
        this.periodsListEntity = periodsListEntity
        notifyDataSetChanged()
    }

    /**
     * Replaces the content banner source and triggers a full rebind of the header.
     */
    fun setContentBannerResponse(contentBannerResponse: ContentBannerListResponse?) {
        this.contentBannerResponse = contentBannerResponse
        notifyDataSetChanged()
    }

    /**
     * Replaces the entry icon source and triggers a full rebind of the header.
     */
    fun setBannerResult(bannerResult: HomeBannerEntity.Result?) {
        this.bannerResult = bannerResult
        notifyDataSetChanged()
    }

    /**
     * Replaces the car-brand source and triggers a full rebind of the header.
     */
    fun setCarBrandEntity(carBrandEntity: HomeHorizontalCarBrandEntity?) {
        this.carBrandEntity = carBrandEntity
        notifyDataSetChanged()
    }

    /**
     * The header is always exactly one row, whichever sources are set, so the row exists even when
     * every field is null.
     */
    override fun getItemCount(): Int {
        return 1
    }

}
