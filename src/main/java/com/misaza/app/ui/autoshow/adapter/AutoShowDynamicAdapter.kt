/*
 * Turns a list of auto-show dynamic posts into RecyclerView rows, with one of seven layouts per
 * post picked from its moduleDictCode string. getItemViewType maps each code to a type number from
 * 0 to 6. onCreateViewHolder inflates the layout for that number and wraps it in a matching holder
 * class. onBindViewHolder then branches on the holder's class and fills text, images, tag chips
 * and the like/dislike pair from the list entry at that position. Taps on images, cards and
 * buttons, vote submissions and touch-made checkbox toggles are not acted on here; they are
 * passed, with the row position and a payload in the view's tag, to the listener fields. Tag chips
 * are the one exception: they open AutoShowTagListActivity straight from the context.
 */
package com.misaza.app.ui.autoshow.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.misaza.app.R
import com.misaza.app.base.BaseListener
import com.misaza.app.ui.autoshow.AutoShowTagListActivity
import com.misaza.app.util.ImageLoader
import com.misaza.app.util.RoundCornerTransform
import com.misaza.app.util.ToastUtils
import com.misaza.app.util.addRelativeTagViews
import com.misaza.app.util.nullToEmpty
import com.misaza.app.util.setColoredText
import com.misaza.app.widget.CustomGridView
import com.misaza.app.widget.DrawableTextView
import com.misaza.app.widget.ViewGroupUtils
import com.misaza.datalibrary.data.reponse.AutoDynamicRespnse
import kotlinx.android.extensions.LayoutContainer

/**
 * The special-car and group-buy branches cast context to FragmentActivity, so those row kinds need
 * an activity context. items is read by index on every bind and in every click callback, so its
 * size must stay in step with what the RecyclerView was last told.
 */
class AutoShowDynamicAdapter(
        private val context: Context,
        private val items: List<AutoDynamicRespnse.ListBean>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var baseListener: BaseListener? = null
    /**
     * Gets like/dislike toggles that come from a touch. While it is null, a toggle still changes
     * the box on screen but is reported nowhere.
     */
    private var checkListener: OnCheckChangedListener? = null
    /**
     * Gets taps from every row kind. The clicked view's tag holds what the receiver needs: an item
     * id, an article link, a video url, the whole item, an auction id, or the chosen vote option,
     * depending on the row.
     */
    private var itemListener: OnItemClickListener? = null

    /**
     * Each setter replaces the stored listener. Click lambdas read these fields when they run, not
     * when they are bound, so rows already on screen use the newest listener.
     */
    fun setCheckListener(listener: OnCheckChangedListener) {
        this.checkListener = listener
    }

    fun setItemListener(listener: OnItemClickListener) {
        this.itemListener = listener
    }

    fun setBaseListener(listener: BaseListener) {
        this.baseListener = listener
    }

    /**
     * Reads the list size on every call. An empty list gives 0 rows, so no holder is created or
     * bound.
     */
    override fun getItemCount(): Int {
        return if (items.size == 0) {
            0
        } else {
            items.size
        }
    }

    /**
     * The numbers returned here must match the cases in onCreateViewHolder. Three codes share type
     * 6, so the tickets binder reads moduleDictCode again to choose its picture. Any other code,
     * null included, takes RecyclerView.Adapter's default of 0 and is inflated and bound as an
     * image row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position].moduleDictCode) {
            "IMAGE" -> 0
            "SPECIAL_CAR" -> 1
            "ARTICLE" -> 2
            "VIDEO" -> 3
            "GROUPBUY" -> 4
            "VOTE" -> 5
            "SPECIAL_CAR_LIST"->6
            "GROUPBUY_LIST"->6
            "TICKET"->6
          else -> super.getItemViewType(position)
        }
    }

    /**
     * Picks one of four fixed labels from the age of createTime in milliseconds; it never shows an
     * exact count. For example, an item created ten minutes ago gives elapsed = 600000, which
     * lands in [300001, 3600000) and so gets the five-minutes label. A createTime in the future
     * gives a negative elapsed and takes the first label.
     */
    private fun setRelativeTime(createTime: Long, view: TextView) {
        // The clock is read once per call, so the label stays as it was at bind time until the row
        // is bound again.
        val current = System.currentTimeMillis()
        //比较时间
        val elapsed = current - createTime
        // Each bound is an Int product (300000, 3600000 and 86400000 ms), which fits in Int and is
        // widened to Long when compared with elapsed.
        when {
            elapsed < 1000 * 60 * 5 -> view.text = "刚刚"
            (1000 * 60 * 5 + 1) <= elapsed && elapsed < 1000 * 60 * 60 -> view.text = "5分钟前"
            (1000 * 60 * 60 + 1) <= elapsed && elapsed < 1000 * 60 * 60 * 24 -> view.text =
                    "1小时前"
            else -> {
                view.text = "1天前"
            }
        }
    }

    /**
     * The holders have no fields of their own. The class alone tells onBindViewHolder which layout
     * it holds, and every child view is looked up by id on each bind.
     */
    inner class ImageTextViewHolder(override val containerView: View) : RecyclerView.ViewHolder(
            containerView
    ), LayoutContainer

    inner class SpecialCarViewHolder(override val containerView: View) : RecyclerView.ViewHolder(
            containerView
    ), LayoutContainer

    inner class ArticleViewHolder(override val containerView: View) : RecyclerView.ViewHolder(
            containerView
    ), LayoutContainer

    inner class VideoViewHolder(override val containerView: View) : RecyclerView.ViewHolder(
            containerView
    ), LayoutContainer

    inner class GroupBuyViewHolder(override val containerView: View) : RecyclerView.ViewHolder(
            containerView
    ), LayoutContainer

    inner class VoteViewHolder(override val containerView: View) : RecyclerView.ViewHolder(
            containerView
    ), LayoutContainer

    inner class TicketsViewHolder(override val containerView: View) : RecyclerView.ViewHolder(
            containerView
    ), LayoutContainer

    /**
     * Holders are reused across items of the same view type, so each branch has to overwrite or
     * hide whatever an earlier item left in the views. Labels, images and checkbox states are
     * therefore set on every bind. Click lambdas capture this bind's position and index items with
     * it when they fire.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
    ) {
        // A holder matches exactly one branch. Which class it is was fixed in onCreateViewHolder
        // from the view type.
        when (holder) {
            is ImageTextViewHolder -> {
                // toList gives a list whose size and contents the checks, indexing and sublist
                // below rely on for this bind.
                val imgs = items[position].imageUrl.toList()
                // With no images the whole content block is hidden and the rest of this branch is
                // skipped.
                if (imgs.isEmpty()) {
                    holder.containerView.findViewById<ConstraintLayout>(R.id.cl_img_root).visibility =
                            View.GONE
                } else {

                    // Set back to VISIBLE because this holder may have been hidden while showing
                    // an earlier item with no images.
                    holder.containerView.findViewById<ConstraintLayout>(R.id.cl_img_root).visibility =
                            View.VISIBLE
                    // Time label for the image row. Each layout uses its own time view id.
                    setRelativeTime(
                            items[position].createDtLong,
                            holder.containerView.findViewById(R.id.tv_time_imgs)
                    )
                    //文本设置
                    holder.containerView.findViewById<DrawableTextView>(R.id.tv_title).apply {
                        // periodsDynomicDesc is the body text in every row kind.
                        text = items[position].periodsDynomicDesc
                    }

                    // Each checkbox's text shows its count. Which box is checked is set later from
                    // clapStatus.
                    holder.containerView.findViewById<CheckBox>(R.id.cb_like).text =
                            items[position].realClapCntsCount.toString()
                    holder.containerView.findViewById<CheckBox>(R.id.cb_noLike).text =
                            items[position].stepCntsCount.toString()

                    // The author avatar uses head_default as its placeholder, so a missing or slow
                    // image still shows something.
                    ImageLoader.getInstance().loadUrlWithPlaceholder(
                            context,
                            items[position].cmsAuthorImg,
                            holder.containerView.findViewById(R.id.iv_photo),
                            R.drawable.head_default
                    )
                    // When roleName is non-empty, the name line joins role and author with a
                    // slash: role R and author N show "R/N". An empty or null roleName shows only
                    // the author name.
                    if (TextUtils.isEmpty(items[position].roleName)) {
                        holder.containerView.findViewById<TextView>(R.id.tv_name).text =
                                items[position].cmsAuthorName
                    } else {
                        holder.containerView.findViewById<TextView>(R.id.tv_name).text =
                                items[position].roleName + "/" + items[position].cmsAuthorName
                    }

                    //图片设置
                    holder.containerView.findViewById<ImageView>(R.id.iv_img_introduce).visibility = View.GONE
                    // Together with the hide just above, all four image containers start hidden. A
                    // recycled holder that showed a grid or a single image for another post is
                    // reset this way, and the code below turns on only the container it fills.
                    holder.containerView.findViewById<ImageView>(R.id.iv_img).visibility = View.GONE
                    holder.containerView.findViewById<CustomGridView>(R.id.grid_view).visibility = View.GONE
                    holder.containerView.findViewById<ViewGroupUtils>(R.id.vg_label_imgs).visibility = View.GONE
                    // A single image uses one of two layouts. With tag chips it goes into
                    // iv_img_introduce next to the label group; without chips it goes into the
                    // plain iv_img. Two or more images go to the grid.
                    if (imgs.size == 1) {
                        // The single-image layout is chosen from the item's tag list, not from
                        // anything in the image itself.
                        if (items[position].dynomicRelativeTagInfoList.isNotEmpty()) {
                            holder.containerView.findViewById<ImageView>(R.id.iv_img_introduce).visibility =
                                    View.VISIBLE
                            // The resized URL of the only image is loaded, with corners rounded by
                            // RoundCornerTransform.
                            Glide.with(context).load(imgs[0].imageResizeUrl)
                                    .apply(
                                            RequestOptions().transform(
                                                    RoundCornerTransform(context, 5)
                                            )
                                    )
                                    .into(holder.containerView.findViewById(R.id.iv_img_introduce))
                            // The chips are built from a list taken from the item's tag list, not
                            // from the list itself.
                            val labels = items[position].dynomicRelativeTagInfoList.toList()
                            if(labels.isNotEmpty()) {
                                holder.containerView.findViewById<ViewGroupUtils>(R.id.vg_label_imgs).visibility = View.VISIBLE
                                // The group may still hold chips from an earlier item bound to
                                // this holder. Without removeAllViews, chips would pile up on each
                                // rebind.
                                holder.containerView.findViewById<ViewGroupUtils>(R.id.vg_label_imgs).removeAllViews()
                                // addRelativeTagViews gets the group, the labels and a callback.
                                // The callback receives a tag bean and starts the tag list screen
                                // with this item's periodsId and that tag's id and name.
                                context.addRelativeTagViews(
                                        holder.containerView.findViewById(R.id.vg_label_imgs),
                                        labels)
                                { bean ->
                                    val periodsId = items[position].periodsId
                                    // context.startActivity is called on the adapter's context.
                                    // With an activity context no new-task flag is needed.
                                    context.startActivity(AutoShowTagListActivity.createIntent(context, periodsId,
                                            bean.cmsTagId, bean.cmsTagName))
                                }
                            }

                            // The post id rides in the image's tag, so the receiver learns which
                            // post was tapped from the view alone.
                            holder.containerView.findViewById<ImageView>(R.id.iv_img_introduce).tag =
                            items[position].id
                            holder.containerView.findViewById<ImageView>(R.id.iv_img_introduce)
                                    .setOnClickListener {
                                        // position here is the row position, unlike grid taps,
                                        // which report the cell index.
                                        itemListener?.onItemClick(
                                                it,
                                                position
                                        )
                                    }
                        } else {
                            // Same loading and tagging as the chip layout, but into iv_img, and no
                            // label group is shown.
                            holder.containerView.findViewById<ImageView>(R.id.iv_img).visibility =
                                    View.VISIBLE
                            Glide.with(context).load(imgs[0].imageResizeUrl)
                                    .apply(
                                            RequestOptions().transform(
                                                    RoundCornerTransform(context, 5)
                                            )
                                    )
                                    .into(holder.containerView.findViewById(R.id.iv_img))
                            // Tag and click are set the same way as for iv_img_introduce, so the
                            // receiver handles both single-image layouts alike.
                            holder.containerView.findViewById<ImageView>(R.id.iv_img).tag =
                                    items[position].id
                            holder.containerView.findViewById<ImageView>(R.id.iv_img)
                                    .setOnClickListener { itemListener?.onItemClick(it, position) }
                        }


                    } else {
                        // Only the grid is shown for two or more images. The single-image views
                        // stay hidden from the reset above.
                        holder.containerView.findViewById<CustomGridView>(R.id.grid_view).visibility =
                                View.VISIBLE
                        // The grid shows at most nine pictures. For example, 12 images are cut to
                        // subList(0, 9) and 5 images are used as they are. toList then copies the
                        // result, so the grid adapter does not hold a view into imgs.
                        val data = if (imgs.size > 9) {
                            imgs.subList(0, 9)
                        } else {
                            imgs
                        }.toList()

                        // A new DynamicImageAdapter is made on every bind and replaces the one
                        // left from the holder's previous item.
                        holder.containerView.findViewById<CustomGridView>(R.id.grid_view).adapter =
                                DynamicImageAdapter(holder, context, data)
                        // The post id sits on the grid's tag. The grid click below sends the grid
                        // itself, so the receiver reads the id from it.
                        holder.containerView.findViewById<CustomGridView>(R.id.grid_view).tag =
                                items[position].id
                        //事件设置
                        holder.containerView.findViewById<CustomGridView>(R.id.grid_view)
                                .setOnItemClickListener { _, view, p2, _ ->
                                    itemListener?.onItemClick(
                                            view.parent as CustomGridView,
                                            p2
                                    )
                                }
                    }
                    // clapStatus 0 checks like, 1 checks dislike, and 2 or any other value leaves
                    // both unchecked, so at most one box is ever checked. Each row kind repeats
                    // this mapping for its own pair of boxes.
                    when (items[position].clapStatus) {
                        0 -> {
                            holder.containerView.findViewById<CheckBox>(R.id.cb_like).isChecked =
                                    true
                            holder.containerView.findViewById<CheckBox>(R.id.cb_noLike).isChecked =
                                    false
                        }
                        1 -> {
                            holder.containerView.findViewById<CheckBox>(R.id.cb_like).isChecked =
                                    false
                            holder.containerView.findViewById<CheckBox>(R.id.cb_noLike).isChecked =
                                    true
                        }
                        2 -> {
                            holder.containerView.findViewById<CheckBox>(R.id.cb_like).isChecked =
                                    false
                            holder.containerView.findViewById<CheckBox>(R.id.cb_noLike).isChecked =
                                    false
                        }
                        else -> {
                            holder.containerView.findViewById<CheckBox>(R.id.cb_like).isChecked =
                                    false
                            holder.containerView.findViewById<CheckBox>(R.id.cb_noLike).isChecked =
                                    false
                        }
                    }
                    // The isChecked writes above can run while the previous bind's listeners are
                    // still attached. Those listeners see no press and return early, and then they
                    // are cleared here before the new ones are added.
                    holder.containerView.findViewById<CheckBox>(R.id.cb_like)
                            .setOnCheckedChangeListener(null)
                    holder.containerView.findViewById<CheckBox>(R.id.cb_noLike)
                            .setOnCheckedChangeListener(null)
                    // Only a change made by touch passes the isPressed check, so the clapStatus
                    // restore above never reaches checkListener. The listener gets the new state,
                    // this row's position and the box itself, and decides what to change.
                    holder.containerView.findViewById<CheckBox>(R.id.cb_like)
                            .setOnCheckedChangeListener { c, b ->
                                if (!c.isPressed) {
                                    return@setOnCheckedChangeListener
                                }
                                checkListener?.onCheckChanged(b, position, c as CheckBox)
                            }
                    // The dislike box behaves the same as the like box. Each box reports on its
                    // own; nothing here unchecks the other one.
                    holder.containerView.findViewById<CheckBox>(R.id.cb_noLike)
                            .setOnCheckedChangeListener { c, b ->
                                if (!c.isPressed) {
                                    return@setOnCheckedChangeListener
                                }
                                checkListener?.onCheckChanged(b, position, c as CheckBox)
                            }

                }

            }

            is SpecialCarViewHolder -> {
                // Rows whose specialCarList is null or empty hide fl_root_special and skip
                // everything else. Otherwise only the list's first car is shown.
                if (items[position].specialCarList != null && items[position].specialCarList.isNotEmpty()) {
                    // Made visible again in case this holder was hidden while showing an earlier
                    // item with no cars.
                    holder.containerView.findViewById<FrameLayout>(R.id.fl_root_special).visibility=View.VISIBLE
                    holder.containerView.findViewById<DrawableTextView>(R.id.tv_title).apply {
                        text = items[position].periodsDynomicDesc
                    }

                    // The special-car layout has its own ids for the like and dislike boxes. They
                    // are filled the same way as in the image row.
                    holder.containerView.findViewById<CheckBox>(R.id.cb_like_special).text =
                            items[position].realClapCntsCount.toString()
                    holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_special).text =
                            items[position].stepCntsCount.toString()

                    ImageLoader.getInstance().loadUrlWithPlaceholder(
                            context,
                            items[position].cmsAuthorImg,
                            holder.containerView.findViewById(R.id.iv_photo),
                            R.drawable.head_default
                    )
                    if (TextUtils.isEmpty(items[position].roleName)) {
                        holder.containerView.findViewById<TextView>(R.id.tv_name).text =
                                items[position].cmsAuthorName
                    } else {
                        holder.containerView.findViewById<TextView>(R.id.tv_name).text =
                                items[position].roleName + "/" + items[position].cmsAuthorName
                    }

                    // Time label goes into tv_time_special for this layout.
                    setRelativeTime(
                            items[position].createDtLong,
                            holder.containerView.findViewById(R.id.tv_time_special)
                    )
                    // auctionNum is a string here. The colored range runs from 1 to
                    // auctionNum.length + 1, which skips the leading character. For example,
                    // auctionNum "12" sits at indices 1 and 2, and the range [1, 3) colors just
                    // those digits.
                    if (items[position].specialCarList[0].auctionNum != null) {
                        context.setColoredText(
                                holder.containerView.findViewById(R.id.tv_number),
                                "共${items[position].specialCarList[0].auctionNum}人出价",
                                R.color.red_ff3838,
                                1,
                                items[position].specialCarList[0].auctionNum.length + 1
                        )
                    } else {
                        // With no auctionNum, the text shows a literal 0, and the range [1, 2)
                        // colors that one digit.
                        context.setColoredText(
                                holder.containerView.findViewById(R.id.tv_number),
                                "共0人出价",
                                R.color.red_ff3838,
                                1,
                                2
                        )
                    }


                    // endTimeStr is shown as given. The end-of-sale check on click uses the
                    // numeric endTime instead.
                    holder.containerView.findViewById<TextView>(R.id.tv_car_time).text =
                            items[position].specialCarList[0].endTimeStr
                    // The car line joins brand, style, model year, a fixed suffix and model name
                    // with no separators. Each field goes through nullToEmpty first.
                    holder.containerView.findViewById<TextView>(R.id.tv_car_style).text =
                            nullToEmpty(items[position].specialCarList[0].brandName)
                                    .plus(nullToEmpty(items[position].specialCarList[0].styleName))
                                    .plus(nullToEmpty(items[position].specialCarList[0].modelAnnual))
                                    .plus("款")
                                    .plus(nullToEmpty(items[position].specialCarList[0].modelName))

                    // nowPriceStr is shown after a currency sign with no further formatting.
                    holder.containerView.findViewById<TextView>(R.id.tv_price).text =
                            "¥${items[position].specialCarList[0].nowPriceStr}"
                    // This needs the context to be a FragmentActivity. It also reads
                    // auctionImgList[0], so the first car must have at least one auction image.
                    ImageLoader.getInstance().loadUrlInActivity(
                            context as FragmentActivity,
                            items[position].specialCarList[0].auctionImgList[0].imgResizeUrl,
                            holder.containerView.findViewById(R.id.iv_img_special)
                    )

                    val labels=items[position].dynomicRelativeTagInfoList.toList()
                    // The label group is hidden first, so an item without tags does not show chips
                    // left over from a recycled holder.
                    holder.containerView.findViewById<ViewGroupUtils>(R.id.vg_label_special).visibility = View.GONE
                    if(labels.isNotEmpty()) {
                        holder.containerView.findViewById<ViewGroupUtils>(R.id.vg_label_special).visibility =
                                View.VISIBLE
                        // Old chips are cleared before new ones are added, for the same reason as
                        // in the image row.
                        holder.containerView.findViewById<ViewGroupUtils>(R.id.vg_label_special).removeAllViews()
                        context.addRelativeTagViews(
                                holder.containerView.findViewById(R.id.vg_label_special),
                                labels
                        )  { bean ->
                            val periodsId = items[position].periodsId
                            context.startActivity(AutoShowTagListActivity.createIntent(context, periodsId,
                                    bean.cmsTagId, bean.cmsTagName))
                        }
                    }

                    // Same clapStatus mapping as in the image row, applied to the special-car
                    // boxes.
                    when (items[position].clapStatus) {
                        0 -> {
                            holder.containerView.findViewById<CheckBox>(R.id.cb_like_special).isChecked =
                                    true
                            holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_special).isChecked =
                                    false
                        }
                        1 -> {
                            holder.containerView.findViewById<CheckBox>(R.id.cb_like_special).isChecked =
                                    false
                            holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_special).isChecked =
                                    true
                        }
                        2 -> {
                            holder.containerView.findViewById<CheckBox>(R.id.cb_like_special).isChecked =
                                    false
                            holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_special).isChecked =
                                    false
                        }
                        else -> {
                            holder.containerView.findViewById<CheckBox>(R.id.cb_like_special).isChecked =
                                    false
                            holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_special).isChecked =
                                    false
                        }
                    }
                    // Listeners are cleared and then reattached with the press guard, so only
                    // touches reach checkListener.
                    holder.containerView.findViewById<CheckBox>(R.id.cb_like_special)
                            .setOnCheckedChangeListener(null)
                    holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_special)
                            .setOnCheckedChangeListener(null)
                    holder.containerView.findViewById<CheckBox>(R.id.cb_like_special)
                            .setOnCheckedChangeListener { c, b ->
                                if (!c.isPressed) {
                                    return@setOnCheckedChangeListener
                                }
                                checkListener?.onCheckChanged(b, position, c as CheckBox)
                            }
                    holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_special)
                            .setOnCheckedChangeListener { c, b ->
                                if (!c.isPressed) {
                                    return@setOnCheckedChangeListener
                                }
                                checkListener?.onCheckChanged(b, position, c as CheckBox)
                            }
                    // auctionId goes into tv_see's tag for the receiver. The row position is
                    // passed alongside it.
                    holder.containerView.findViewById<TextView>(R.id.tv_see).tag =
                            items[position].specialCarList[0].auctionId
                    holder.containerView.findViewById<TextView>(R.id.tv_see)
                            .setOnClickListener {
                                // endTime is compared directly with the device clock. Once it has
                                // passed, a toast is shown and the listener is not called; before
                                // that, the tap is forwarded.
                                if (System.currentTimeMillis() >
                                        items[position].specialCarList[0].endTime
                                ) {
                                    ToastUtils.showCustomShort("活动已结束")
                                } else {
                                    itemListener?.onItemClick(it, position)
                                }

                            }
                }else{
                    // With no car to show, the whole row content is hidden and nothing else is
                    // bound.
                    holder.containerView.findViewById<FrameLayout>(R.id.fl_root_special).visibility=View.GONE
                }



            }

            is ArticleViewHolder -> {
                // The article row has no empty-data guard. Every field is read and bound on each
                // pass.
                holder.containerView.findViewById<DrawableTextView>(R.id.tv_title).apply {
                    text = items[position].periodsDynomicDesc
                }

                holder.containerView.findViewById<CheckBox>(R.id.cb_like_article).text =
                        items[position].realClapCntsCount.toString()
                holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_article).text =
                        items[position].stepCntsCount.toString()

                ImageLoader.getInstance().loadUrlWithPlaceholder(
                        context,
                        items[position].cmsAuthorImg,
                        holder.containerView.findViewById(R.id.iv_photo),
                        R.drawable.head_default
                )
                if (TextUtils.isEmpty(items[position].roleName)) {
                    holder.containerView.findViewById<TextView>(R.id.tv_name).text =
                            items[position].cmsAuthorName
                } else {
                    holder.containerView.findViewById<TextView>(R.id.tv_name).text =
                            items[position].roleName + "/" + items[position].cmsAuthorName
                }

                setRelativeTime(
                        items[position].createDtLong,
                        holder.containerView.findViewById(R.id.tv_time_article)
                )
                // outTitle is the linked article's title, shown apart from the post text above.
                holder.containerView.findViewById<DrawableTextView>(
                        R.id.tv_article
                ).text = items[position].outTitle
                // The cover loads from coverResizePic with rounded corners, like the other row
                // images.
                Glide.with(context).load(items[position].coverResizePic).apply(
                        RequestOptions().transform(
                                RoundCornerTransform(context, 5)
                        )
                ).into(holder.containerView.findViewById(R.id.iv_logo))

                val labels=items[position].dynomicRelativeTagInfoList.toList()
                // The label group is reset to hidden before the tag check, as in the other row
                // kinds.
                holder.containerView.findViewById<ViewGroupUtils>(R.id.vg_label_article).visibility = View.GONE
                if(labels.isNotEmpty()) {
                    holder.containerView.findViewById<ViewGroupUtils>(R.id.vg_label_article).visibility =
                            View.VISIBLE
                    holder.containerView.findViewById<ViewGroupUtils>(R.id.vg_label_article).removeAllViews()
                    context.addRelativeTagViews(
                            holder.containerView.findViewById(R.id.vg_label_article),
                            labels
                    )  { bean ->
                        val periodsId = items[position].periodsId
                        context.startActivity(AutoShowTagListActivity.createIntent(context, periodsId,
                                bean.cmsTagId, bean.cmsTagName))
                    }
                }


                // Same clapStatus mapping, applied to the article boxes.
                when (items[position].clapStatus) {
                    0 -> {

                        holder.containerView.findViewById<CheckBox>(R.id.cb_like_article).isChecked =
                                true
                        holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_article).isChecked =
                                false
                    }
                    1 -> {
                        holder.containerView.findViewById<CheckBox>(R.id.cb_like_article).isChecked =
                                false
                        holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_article).isChecked =
                                true
                    }
                    2 -> {
                        holder.containerView.findViewById<CheckBox>(R.id.cb_like_article).isChecked =
                                false
                        holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_article).isChecked =
                                false
                    }
                    else -> {
                        holder.containerView.findViewById<CheckBox>(R.id.cb_like_article).isChecked =
                                false
                        holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_article).isChecked =
                                false
                    }
                }
                // Cleared before reattaching. The old listeners ignored the restore above because
                // it was not a press.
                holder.containerView.findViewById<CheckBox>(R.id.cb_like_article)
                        .setOnCheckedChangeListener(null)
                holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_article)
                        .setOnCheckedChangeListener(null)
                holder.containerView.findViewById<CheckBox>(R.id.cb_like_article)
                        .setOnCheckedChangeListener { c, b ->
                            if (!c.isPressed) {
                                return@setOnCheckedChangeListener
                            }
                            checkListener?.onCheckChanged(b, position, c as CheckBox)
                        }
                holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_article)
                        .setOnCheckedChangeListener { c, b ->
                            if (!c.isPressed) {
                                return@setOnCheckedChangeListener
                            }
                            checkListener?.onCheckChanged(b, position, c as CheckBox)
                        }
                // The whole card is the click target. Its tag holds outLink after nullToEmpty, so
                // the receiver gets the link from the view and the row position from the argument.
                holder.containerView.findViewById<ConstraintLayout>(R.id.cl_bg_article).apply {
                    tag = nullToEmpty(items[position].outLink)
                    setOnClickListener {
                        itemListener?.onItemClick(it, position)
                    }
                }
            }

            is VideoViewHolder -> {
                // The video row has no empty-data guard either. Every field is bound on each pass.
                holder.containerView.findViewById<DrawableTextView>(R.id.tv_title).apply {
                    text = items[position].periodsDynomicDesc
                }

                holder.containerView.findViewById<CheckBox>(R.id.cb_like_video).text =
                        items[position].realClapCntsCount.toString()
                holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_video).text =
                        items[position].stepCntsCount.toString()

                ImageLoader.getInstance().loadUrlWithPlaceholder(
                        context,
                        items[position].cmsAuthorImg,
                        holder.containerView.findViewById(R.id.iv_photo),
                        R.drawable.head_default
                )
                if (TextUtils.isEmpty(items[position].roleName)) {
                    holder.containerView.findViewById<TextView>(R.id.tv_name).text =
                            items[position].cmsAuthorName
                } else {
                    holder.containerView.findViewById<TextView>(R.id.tv_name).text =
                            items[position].roleName + "/" + items[position].cmsAuthorName
                }

                setRelativeTime(
                        items[position].createDtLong,
                        holder.containerView.findViewById(R.id.tv_time_video)
                )
                // The choice depends on videoImageUrl being empty, but a resized variant is what
                // loads: coverResizeUrl when it is empty, videoImageResizeUrl when it is not.
                if (TextUtils.isEmpty(items[position].videoImageUrl)) {
                    Glide.with(context).load(items[position].coverResizeUrl).apply(
                            RequestOptions().transform(
                                    RoundCornerTransform(context, 5)
                            )
                    ).into(holder.containerView.findViewById(R.id.iv_img_video))
                } else {
                    Glide.with(context).load(items[position].videoImageResizeUrl).apply(
                            RequestOptions().transform(
                                    RoundCornerTransform(context, 5)
                            )
                    ).into(holder.containerView.findViewById(R.id.iv_img_video))
                }


                val labels=items[position].dynomicRelativeTagInfoList.toList()
                // Hidden first, so a recycled holder drops chips from an earlier item.
                holder.containerView.findViewById<ViewGroupUtils>(R.id.vg_label_video).visibility = View.GONE
                if(labels.isNotEmpty()) {
                    holder.containerView.findViewById<ViewGroupUtils>(R.id.vg_label_video).visibility =
                            View.VISIBLE
                    holder.containerView.findViewById<ViewGroupUtils>(R.id.vg_label_video).removeAllViews()
                    context.addRelativeTagViews(
                            holder.containerView.findViewById(R.id.vg_label_video),
                            labels)  { bean ->
                        val periodsId = items[position].periodsId
                        context.startActivity(AutoShowTagListActivity.createIntent(context, periodsId,
                                bean.cmsTagId, bean.cmsTagName))
                    }
                }


                // Same clapStatus mapping, applied to the video boxes.
                when (items[position].clapStatus) {
                    0 -> {

                        holder.containerView.findViewById<CheckBox>(R.id.cb_like_video).isChecked =
                                true
                        holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_video).isChecked =
                                false
                    }
                    1 -> {
                        holder.containerView.findViewById<CheckBox>(R.id.cb_like_video).isChecked =
                                false
                        holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_video).isChecked =
                                true
                    }
                    2 -> {
                        holder.containerView.findViewById<CheckBox>(R.id.cb_like_video).isChecked =
                                false
                        holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_video).isChecked =
                                false
                    }
                    else -> {
                        holder.containerView.findViewById<CheckBox>(R.id.cb_like_video).isChecked =
                                false
                        holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_video).isChecked =
                                false
                    }
                }
                // The clear-then-reattach order matches the other branches. Only a pressed box
                // calls checkListener.
                holder.containerView.findViewById<CheckBox>(R.id.cb_like_video)
                        .setOnCheckedChangeListener(null)
                holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_video)
                        .setOnCheckedChangeListener(null)
                holder.containerView.findViewById<CheckBox>(R.id.cb_like_video)
                        .setOnCheckedChangeListener { c, b ->
                            if (!c.isPressed) {
                                return@setOnCheckedChangeListener
                            }
                            checkListener?.onCheckChanged(b, position, c as CheckBox)
                        }
                holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_video)
                        .setOnCheckedChangeListener { c, b ->
                            if (!c.isPressed) {
                                return@setOnCheckedChangeListener
                            }
                            checkListener?.onCheckChanged(b, position, c as CheckBox)
                        }
                // Only the play icon takes clicks, and its tag holds aliVideoUrl after
                // nullToEmpty.
                holder.containerView.findViewById<ImageView>(R.id.iv_video_icon).apply {
                    tag = nullToEmpty(items[position].aliVideoUrl)
                    setOnClickListener {
                        itemListener?.onItemClick(it, position)
                    }
                }

            }

            is GroupBuyViewHolder -> {

                // A row with a null or empty groupbuyList hides cl_group and binds nothing else.
                // Otherwise only the first group is shown.
                if (items[position].groupbuyList != null && items[position].groupbuyList.isNotEmpty()) {
                    // Made visible again in case this holder was last hidden for an item with no
                    // groups.
                    holder.containerView.findViewById<ConstraintLayout>(R.id.cl_group).visibility=View.VISIBLE
                    holder.containerView.findViewById<DrawableTextView>(R.id.tv_title).apply {
                        text = items[position].periodsDynomicDesc
                    }

                    holder.containerView.findViewById<CheckBox>(R.id.cb_like_group).text =
                            items[position].realClapCntsCount.toString()
                    holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_group).text =
                            items[position].stepCntsCount.toString()

                    ImageLoader.getInstance().loadUrlWithPlaceholder(
                            context,
                            items[position].cmsAuthorImg,
                            holder.containerView.findViewById(R.id.iv_photo),
                            R.drawable.head_default
                    )

                    if (TextUtils.isEmpty(items[position].roleName)) {
                        holder.containerView.findViewById<TextView>(R.id.tv_name).text =
                                items[position].cmsAuthorName
                    } else {
                        holder.containerView.findViewById<TextView>(R.id.tv_name).text =
                                items[position].roleName + "/" + items[position].cmsAuthorName
                    }


                    setRelativeTime(
                            items[position].createDtLong,
                            holder.containerView.findViewById(R.id.tv_time_group)
                    )

                    // The background loads through the activity-based loader, so context must be a
                    // FragmentActivity here. The logo just below uses loadUrlCropped with the
                    // plain context.
                    ImageLoader.getInstance().loadUrlInActivity(
                            context as FragmentActivity,
                            items[position].groupbuyList[0].bgResizePic,
                            holder.containerView.findViewById(R.id.iv_car_bg)
                    )

                    ImageLoader.getInstance().loadUrlCropped(
                            context,
                            items[position].groupbuyList[0].logo,
                            holder.containerView.findViewById(R.id.iv_car)
                    )

                    // brandName of the first group is the car title in this row.
                    holder.containerView.findViewById<TextView>(R.id.tv_car_name).text =
                            items[position].groupbuyList[0].brandName
                    // There are three wordings, tried in order. With no applicants, groupNum is
                    // shown. When applyNum has reached groupNum, applyNum is shown. Otherwise
                    // needNum is shown. In each case, a red span covers only the digits.
                    if (items[position].groupbuyList[0].applyNum == 0) {
                        // With groupNum 10 the text starts with "10", and the span below covers
                        // [0, 2).
                        val text = SpannableString(
                                items[position].groupbuyList[0].groupNum.toString() + "人成团"
                        )
                        // SPAN_INCLUSIVE_EXCLUSIVE means text inserted at the start would take the
                        // color and text added at the end would not. The string is not edited
                        // after this.
                        text.setSpan(
                                ForegroundColorSpan(
                                        ResourcesCompat.getColor(
                                                context.resources,
                                                R.color.red_ff3838,
                                                null
                                        )
                                ),
                                0,
                                items[position].groupbuyList[0].groupNum.toString().length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        holder.containerView.findViewById<TextView>(R.id.tv_car_des).text = text
                    } else if (items[position].groupbuyList[0].applyNum >= items[position].groupbuyList[0].groupNum) {
                        // Reached when applyNum is at least groupNum. For example, applyNum 12
                        // with groupNum 10 puts "12" first, and the span covers [0, 2).
                        val text = SpannableString(
                                items[position].groupbuyList[0].applyNum.toString() + "人已加入"
                        )
                        text.setSpan(
                                ForegroundColorSpan(
                                        ResourcesCompat.getColor(
                                                context.resources,
                                                R.color.red_ff3838,
                                                null
                                        )
                                ),
                                0,
                                items[position].groupbuyList[0].applyNum.toString().length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        holder.containerView.findViewById<TextView>(R.id.tv_car_des).text = text
                    } else {
                        // The remaining case, where applyNum is non-zero and below groupNum.
                        // needNum comes from the data, not from groupNum minus applyNum. It
                        // follows two leading characters, so the span starts at 2: needNum 3 gives
                        // [2, 3), and needNum 15 gives [2, 4).
                        val text = SpannableString(
                                "还差" + items[position].groupbuyList[0].needNum.toString() + "人"
                        )
                        text.setSpan(
                                ForegroundColorSpan(
                                        ResourcesCompat.getColor(
                                                context.resources,
                                                R.color.red_ff3838,
                                                null
                                        )
                                ),
                                2,
                                items[position].groupbuyList[0].needNum.toString().length + 2,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        holder.containerView.findViewById<TextView>(R.id.tv_car_des).text = text
                    }


                    val labels=items[position].dynomicRelativeTagInfoList.toList()
                    // The label group is reset to hidden before the tag check, as in the other
                    // rows.
                    holder.containerView.findViewById<ViewGroupUtils>(R.id.vg_label_group).visibility = View.GONE
                    if(labels.isNotEmpty()) {
                        holder.containerView.findViewById<ViewGroupUtils>(R.id.vg_label_group).visibility =
                                View.VISIBLE
                        holder.containerView.findViewById<ViewGroupUtils>(R.id.vg_label_group).removeAllViews()
                        context.addRelativeTagViews(
                                holder.containerView.findViewById(R.id.vg_label_group),
                                labels)  { bean ->
                            val periodsId = items[position].periodsId
                            context.startActivity(AutoShowTagListActivity.createIntent(context, periodsId,
                                    bean.cmsTagId, bean.cmsTagName))
                        }
                    }


                    // status is a string. "0" enables the join button, while "1" and "2" disable
                    // it, each with its own text.
                    when (items[position].groupbuyList[0].status) {
                        "0" -> {
                            holder.containerView.findViewById<TextView>(R.id.tv_group_buy).text =
                                    "加入拼团"
                            holder.containerView.findViewById<TextView>(R.id.tv_group_buy).isEnabled =
                                    true
                        }
                        "1" -> {
                            holder.containerView.findViewById<TextView>(R.id.tv_group_buy).text =
                                    "已截止"
                            holder.containerView.findViewById<TextView>(R.id.tv_group_buy).isEnabled =
                                    false
                        }
                        "2" -> {
                            holder.containerView.findViewById<TextView>(R.id.tv_group_buy).text =
                                    "已加入"
                            holder.containerView.findViewById<TextView>(R.id.tv_group_buy).isEnabled =
                                    false
                        }
                    }

                    // Same clapStatus mapping, applied to the group boxes.
                    when (items[position].clapStatus) {
                        0 -> {
                            holder.containerView.findViewById<CheckBox>(R.id.cb_like_group).isChecked =
                                    true
                            holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_group).isChecked =
                                    false
                        }
                        1 -> {
                            holder.containerView.findViewById<CheckBox>(R.id.cb_like_group).isChecked =
                                    false
                            holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_group).isChecked =
                                    true
                        }
                        2 -> {
                            holder.containerView.findViewById<CheckBox>(R.id.cb_like_group).isChecked =
                                    false
                            holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_group).isChecked =
                                    false
                        }
                        else -> {
                            holder.containerView.findViewById<CheckBox>(R.id.cb_like_group).isChecked =
                                    false
                            holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_group).isChecked =
                                    false
                        }
                    }
                    // Cleared, then reattached with the press guard, as in the other branches.
                    holder.containerView.findViewById<CheckBox>(R.id.cb_like_group)
                            .setOnCheckedChangeListener(null)
                    holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_group)
                            .setOnCheckedChangeListener(null)
                    holder.containerView.findViewById<CheckBox>(R.id.cb_like_group)
                            .setOnCheckedChangeListener { c, b ->
                                if (!c.isPressed) {
                                    return@setOnCheckedChangeListener
                                }
                                checkListener?.onCheckChanged(b, position, c as CheckBox)
                            }
                    holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_group)
                            .setOnCheckedChangeListener { c, b ->
                                if (!c.isPressed) {
                                    return@setOnCheckedChangeListener
                                }
                                checkListener?.onCheckChanged(b, position, c as CheckBox)
                            }
                    // The whole item goes into the tag. Android does not deliver clicks to a
                    // disabled view, so only status "0" rows reach the listener.
                    holder.containerView.findViewById<TextView>(R.id.tv_group_buy).apply {
                        tag = items[position]
                        setOnClickListener {
                            itemListener?.onItemClick(it, position)
                        }
                    }

                }else{
                    // With no group to show, the row content is hidden and nothing else is bound.
                    holder.containerView.findViewById<ConstraintLayout>(R.id.cl_group).visibility=View.GONE
                }

            }

            is VoteViewHolder -> {
                // The vote row always binds. It has no empty-data guard.
                holder.containerView.findViewById<DrawableTextView>(R.id.tv_title).apply {
                    text = items[position].periodsDynomicDesc
                }

                holder.containerView.findViewById<CheckBox>(R.id.cb_like_vote).text =
                        items[position].realClapCntsCount.toString()
                holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_vote).text =
                        items[position].stepCntsCount.toString()

                ImageLoader.getInstance().loadUrlWithPlaceholder(
                        context,
                        items[position].cmsAuthorImg,
                        holder.containerView.findViewById(R.id.iv_photo),
                        R.drawable.head_default
                )
                if (TextUtils.isEmpty(items[position].roleName)) {
                    holder.containerView.findViewById<TextView>(R.id.tv_name).text =
                            items[position].cmsAuthorName
                } else {
                    holder.containerView.findViewById<TextView>(R.id.tv_name).text =
                            items[position].roleName + "/" + items[position].cmsAuthorName
                }

                setRelativeTime(
                        items[position].createDtLong,
                        holder.containerView.findViewById(R.id.tv_time_vote)
                )

                // voteTitle is the question shown above the options.
                holder.containerView.findViewById<TextView>(R.id.tv_question).text =
                        items[position].voteTitle

                // The item's own option list. The adapters below get a new list holding the same
                // option objects, so any whetherVote change on those objects is what the click
                // handler at the end reads from voteList.
                val voteList = items[position].dynomicResourceVoteOptionInfoList
                val labels=items[position].dynomicRelativeTagInfoList.toList()
                // Hidden first, so a recycled holder drops chips from an earlier item.
                holder.containerView.findViewById<ViewGroupUtils>(R.id.vg_label_vote).visibility = View.GONE
                if(labels.isNotEmpty()) {
                    holder.containerView.findViewById<ViewGroupUtils>(R.id.vg_label_vote).visibility =
                            View.VISIBLE
                    holder.containerView.findViewById<ViewGroupUtils>(R.id.vg_label_vote).removeAllViews()
                    context.addRelativeTagViews(
                            holder.containerView.findViewById(R.id.vg_label_vote),
                            labels)  { bean ->
                        val periodsId = items[position].periodsId
                        context.startActivity(AutoShowTagListActivity.createIntent(context, periodsId,
                                bean.cmsTagId, bean.cmsTagName))
                    }
                }
                // Same clapStatus mapping, applied to the vote boxes.
                when (items[position].clapStatus) {
                    0 -> {
                        holder.containerView.findViewById<CheckBox>(R.id.cb_like_vote).isChecked =
                                true
                        holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_vote).isChecked =
                                false
                    }
                    1 -> {
                        holder.containerView.findViewById<CheckBox>(R.id.cb_like_vote).isChecked =
                                false
                        holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_vote).isChecked =
                                true
                    }
                    2 -> {
                        holder.containerView.findViewById<CheckBox>(R.id.cb_like_vote).isChecked =
                                false
                        holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_vote).isChecked =
                                false
                    }
                    else -> {
                        holder.containerView.findViewById<CheckBox>(R.id.cb_like_vote).isChecked =
                                false
                        holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_vote).isChecked =
                                false
                    }
                }
                // Cleared before reattaching. The restore above does not reach checkListener
                // because it was not a press.
                holder.containerView.findViewById<CheckBox>(R.id.cb_like_vote)
                        .setOnCheckedChangeListener(null)
                holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_vote)
                        .setOnCheckedChangeListener(null)
                holder.containerView.findViewById<CheckBox>(R.id.cb_like_vote)
                        .setOnCheckedChangeListener { c, b ->
                            if (!c.isPressed) {
                                return@setOnCheckedChangeListener
                            }
                            checkListener?.onCheckChanged(b, position, c as CheckBox)
                        }
                holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_vote)
                        .setOnCheckedChangeListener { c, b ->
                            if (!c.isPressed) {
                                return@setOnCheckedChangeListener
                            }
                            checkListener?.onCheckChanged(b, position, c as CheckBox)
                        }

                // isVote false shows the selectable list in rv_vote with an enabled white button.
                // isVote true shows results in rv_voted with a disabled gray button. Exactly one
                // of the two lists is visible after each bind.
                if (!items[position].isVote) {
                    holder.containerView.findViewById<TextView>(R.id.tv_vote).text = "投票"
                    holder.containerView.findViewById<TextView>(R.id.tv_vote).isEnabled = true
                    holder.containerView.findViewById<TextView>(R.id.tv_vote)
                            .setTextColor(ResourcesCompat.getColor(context.resources, R.color.white, null))
                    holder.containerView.findViewById<RecyclerView>(R.id.rv_vote).visibility =
                            View.VISIBLE
                    holder.containerView.findViewById<RecyclerView>(R.id.rv_voted).visibility =
                            View.GONE
                    val adapter =
                            AutoShowDynamicVoteAdapter(context, voteList.toMutableList())

                    // A new layout manager and adapter are set on each bind, replacing those from
                    // the holder's previous item.
                    with(holder.containerView.findViewById<RecyclerView>(R.id.rv_vote)) {
                        layoutManager = LinearLayoutManager(context)
                        isNestedScrollingEnabled = true
                        // setHasFixedSize tells the RecyclerView that adapter changes do not alter
                        // its own size, so it can skip a re-layout.
                        setHasFixedSize(true)
                        this.adapter = adapter
                    }
                } else {
                    // After voting, the button is disabled, so Android stops delivering its clicks
                    // and the handler below does not run.
                    holder.containerView.findViewById<TextView>(R.id.tv_vote).text = "已投票"
                    holder.containerView.findViewById<TextView>(R.id.tv_vote)
                            .setTextColor(
                                    ResourcesCompat.getColor(
                                            context.resources,
                                            R.color.gray_a4,
                                            null
                                    )
                            )
                    holder.containerView.findViewById<TextView>(R.id.tv_vote).isEnabled = false
                    holder.containerView.findViewById<RecyclerView>(R.id.rv_vote).visibility =
                            View.GONE
                    holder.containerView.findViewById<RecyclerView>(R.id.rv_voted).visibility =
                            View.VISIBLE
                    // Results use a separate adapter class over the same options.
                    val adapter =
                            AutoShowDynamicVotedAdapter(context, voteList.toMutableList())

                    with(holder.containerView.findViewById<RecyclerView>(R.id.rv_voted)) {
                        layoutManager = LinearLayoutManager(context)
                        isNestedScrollingEnabled = true
                        setHasFixedSize(true)
                        this.adapter = adapter
                    }
                }


                // Reattached on every bind, replacing the previous handler. It reads this bind's
                // voteList when clicked.
                holder.containerView.findViewById<TextView>(R.id.tv_vote).setOnClickListener {
                    // A click that does not come with the view pressed is ignored, so calls to
                    // performClick made by code are dropped.
                    if (!it.isPressed) {
                        return@setOnClickListener
                    }
                    // Collects the options whose whetherVote flag is set when the button is
                    // tapped.
                    val list = arrayListOf<AutoDynamicRespnse.DynomicResourceVoteOptionInfo>()
                    voteList.forEach {
                        if (it.whetherVote) {
                            list.add(it)
                        }
                    }
                    // Exactly one chosen option is needed. Zero chosen gives one toast and two or
                    // more gives another, and in both cases the listener is not called.
                    if (list.isEmpty()) {
                        ToastUtils.showCustomShort("亲:请选择后再投票!")
                        return@setOnClickListener
                    }
                    if (list.size > 1) {
                        ToastUtils.showCustomShort("亲:您只能选择一个哦!")
                        return@setOnClickListener
                    }
                    // The chosen option reaches the listener through the button's tag, and the row
                    // position comes with it.
                    it.tag = list[0]
                    itemListener?.onItemClick(it, position)
                }
            }

            is TicketsViewHolder -> {
                // Type 6 rows bind the same header fields as the others. Only the picture depends
                // on which of the three codes the item has.
                holder.containerView.findViewById<DrawableTextView>(R.id.tv_title).apply {
                    text = items[position].periodsDynomicDesc
                }

                holder.containerView.findViewById<CheckBox>(R.id.cb_like_tickets).text =
                        items[position].realClapCntsCount.toString()
                holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_tickets).text =
                        items[position].stepCntsCount.toString()

                // In this branch the name is set before the avatar loads. The result matches the
                // other rows.
                if (TextUtils.isEmpty(items[position].roleName)) {
                    holder.containerView.findViewById<TextView>(R.id.tv_name).text =
                            items[position].cmsAuthorName
                } else {
                    holder.containerView.findViewById<TextView>(R.id.tv_name).text =
                            items[position].roleName + "/" + items[position].cmsAuthorName
                }


                ImageLoader.getInstance().loadUrlWithPlaceholder(
                        context,
                        items[position].cmsAuthorImg,
                        holder.containerView.findViewById(R.id.iv_photo),
                        R.drawable.head_default
                )
                setRelativeTime(
                        items[position].createDtLong,
                        holder.containerView.findViewById(R.id.tv_time_tickets)
                )

                val labels=items[position].dynomicRelativeTagInfoList.toList()
                // Hidden first, so a recycled holder drops chips from an earlier item.
                holder.containerView.findViewById<ViewGroupUtils>(R.id.vg_label_ticket).visibility = View.GONE
                if(labels.isNotEmpty()) {
                    holder.containerView.findViewById<ViewGroupUtils>(R.id.vg_label_ticket).visibility =
                            View.VISIBLE
                    holder.containerView.findViewById<ViewGroupUtils>(R.id.vg_label_ticket).removeAllViews()
                    context.addRelativeTagViews(
                            holder.containerView.findViewById(R.id.vg_label_ticket),
                            labels)  { bean ->
                        val periodsId = items[position].periodsId
                        context.startActivity(AutoShowTagListActivity.createIntent(context, periodsId,
                                bean.cmsTagId, bean.cmsTagName))
                    }
                }


                // Type 6 covers three codes, so the picture is chosen again from moduleDictCode.
                // Each case loads a bundled drawable, not a URL.
                when (items[position].moduleDictCode) {
                    "SPECIAL_CAR_LIST" -> {
                        Glide.with(context).load(R.drawable.img_auto_show_dynamic_special_car)
                                .apply(
                                        RequestOptions().transform(
                                                RoundCornerTransform(context, 5)
                                        )
                                )
                                .into(holder.containerView.findViewById(R.id.iv_img_tickets))
                    }
                    "GROUPBUY_LIST" -> {
                        Glide.with(context).load(R.drawable.img_auto_show_dynamic_groupbuy)
                                .apply(
                                        RequestOptions().transform(
                                                RoundCornerTransform(context, 5)
                                        )
                                )
                                .into(holder.containerView.findViewById(R.id.iv_img_tickets))
                    }
                    "TICKET" -> {
                        Glide.with(context).load(R.drawable.img_auto_show_dynamic_tickets)
                                .apply(
                                        RequestOptions().transform(
                                                RoundCornerTransform(context, 5)
                                        )
                                )
                                .into(holder.containerView.findViewById(R.id.iv_img_tickets))
                    }
                }



                // Same clapStatus mapping, applied to the tickets boxes.
                when (items[position].clapStatus) {
                    0 -> {
                        holder.containerView.findViewById<CheckBox>(R.id.cb_like_tickets).isChecked =
                                true
                        holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_tickets).isChecked =
                                false
                    }
                    1 -> {
                        holder.containerView.findViewById<CheckBox>(R.id.cb_like_tickets).isChecked =
                                false
                        holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_tickets).isChecked =
                                true
                    }
                    2 -> {
                        holder.containerView.findViewById<CheckBox>(R.id.cb_like_tickets).isChecked =
                                false
                        holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_tickets).isChecked =
                                false
                    }
                    else -> {
                        holder.containerView.findViewById<CheckBox>(R.id.cb_like_tickets).isChecked =
                                false
                        holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_tickets).isChecked =
                                false
                    }
                }
                // Cleared, then reattached with the press guard, as in the other branches.
                holder.containerView.findViewById<CheckBox>(R.id.cb_like_tickets)
                        .setOnCheckedChangeListener(null)
                holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_tickets)
                        .setOnCheckedChangeListener(null)
                holder.containerView.findViewById<CheckBox>(R.id.cb_like_tickets)
                        .setOnCheckedChangeListener { c, b ->
                            if (!c.isPressed) {
                                return@setOnCheckedChangeListener
                            }
                            checkListener?.onCheckChanged(b, position, c as CheckBox)
                        }
                holder.containerView.findViewById<CheckBox>(R.id.cb_noLike_tickets)
                        .setOnCheckedChangeListener { c, b ->
                            if (!c.isPressed) {
                                return@setOnCheckedChangeListener
                            }
                            checkListener?.onCheckChanged(b, position, c as CheckBox)
                        }

                // Tapping the picture passes the whole item in the tag, so the receiver can read
                // moduleDictCode to tell the three kinds apart.
                holder.containerView.findViewById<ImageView>(R.id.iv_img_tickets).apply {
                    tag = items[position]
                    setOnClickListener {
                        itemListener?.onItemClick(it, position)
                    }
                }
            }
        }
    }

    /**
     * Inflates with attachToRoot false, as RecyclerView requires. The layout uses the parent's
     * layout params, and the RecyclerView attaches the view itself later.
     */
    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
    ): RecyclerView.ViewHolder {
        val root: View
        // The type number picks the layout file. getItemViewType only produces 0 to 6, so the
        // throwing branch is reached only if the two methods fall out of step.
        root = when (viewType) {
            0 -> LayoutInflater.from(parent.context).inflate(
                    R.layout.item_auto_show_dynamic_imgs,
                    parent,
                    false
            )
            1 -> LayoutInflater.from(parent.context).inflate(
                    R.layout.item_auto_show_dynamic_special_car,
                    parent,
                    false
            )
            2 -> LayoutInflater.from(parent.context).inflate(
                    R.layout.item_auto_show_dynamic_article,
                    parent,
                    false
            )
            3 -> LayoutInflater.from(parent.context).inflate(
                    R.layout.item_auto_show_dynamic_video,
                    parent,
                    false
            )
            4 -> LayoutInflater.from(parent.context).inflate(
                    R.layout.item_auto_show_dynamic_group,
                    parent,
                    false
            )
            5 -> LayoutInflater.from(parent.context).inflate(
                    R.layout.item_auto_show_dynamic_vote,
                    parent,
                    false
            )
            6 -> LayoutInflater.from(parent.context).inflate(
                    R.layout.item_auto_show_dynamic_tickets,
                    parent,
                    false
            )
            else -> throw IllegalAccessException("未知item类型")
        }


        // Must pair each number with the same holder class whose branch in onBindViewHolder
        // expects that layout's view ids. A mismatch would make findViewById miss those views.
        return when (viewType) {
            0 -> ImageTextViewHolder(root)
            1 -> SpecialCarViewHolder(root)
            2 -> ArticleViewHolder(root)
            3 -> VideoViewHolder(root)
            4 -> GroupBuyViewHolder(root)
            5 -> VoteViewHolder(root)
            6 -> TicketsViewHolder(root)
            else -> throw IllegalAccessException("未知item类型")
        }
    }

    /**
     * position is the row position for most views. For taps in the image grid it is the cell
     * index, and the view is the grid, whose tag holds the post id.
     */
    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    /**
     * isChecked is the box's state after a touch, and position is the row it belongs to. The
     * CheckBox comes along with its text, which is the count shown at bind time.
     */
    interface OnCheckChangedListener {
        fun onCheckChanged(isChecked: Boolean, position: Int, compoundButton: CheckBox)
    }

}
