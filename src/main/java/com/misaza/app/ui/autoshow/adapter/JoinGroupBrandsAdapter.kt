/*
 * Fills item_join_group rows in a RecyclerView from a list of AutoShowInfoResponse.Brand. Each row
 * shows a logo, a car picture, a name, a member-count line with its number in red, and a join
 * button. What the row shows depends on the brand's counts and status and on the adapter-wide
 * groupType and groupEnded. Views are found through each holder's id cache. Each bind sets the
 * state it touches again, because holders are reused. Every join button shares one click listener,
 * and its tag carries the bound Brand.
 */
package com.misaza.app.ui.autoshow.adapter

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.reponse.AutoShowInfoResponse
import kotlinx.android.extensions.LayoutContainer

class JoinGroupBrandsAdapter(context: Context, private val mValues: List<AutoShowInfoResponse.Brand>, private var listener: OnItemClickListener?, private val groupType:Int, private val groupEnded:Boolean):RecyclerView.Adapter<JoinGroupBrandsAdapter.ViewHolder>(){
    /**
     * The gray color is read only the first time a button needs it, which happens only for
     * groupType 1 rows whose status is not 2.
     */
    private val grayColorLazy = lazy {
        ResourcesCompat.getColor(context.resources,R.color.gray_7c,null)
    }
    /**
     * Caches views by resource id so that repeated binds of a reused holder skip findViewById.
     */
    inner class ViewHolder(override val containerView: View): RecyclerView.ViewHolder(containerView), LayoutContainer{
        private val viewCache = mutableMapOf<Int,View>()

        /**
         * Empties the cache so that later lookups go back to findViewById.
         */
        fun clearCachedViews(){
            viewCache.clear()
        }

        /**
         * Returns the cached view, or looks the id up in containerView and stores the result. A
         * null result is not cached, so a missing id is searched again on every call.
         */
        fun findCachedView(id:Int):View?{
            return viewCache[id] ?: containerView.findViewById<View>(id)?.also {
                viewCache[id] = it
            }
        }
    }
    private val grayColor: Int by grayColorLazy
    /**
     * Unlike the gray color, red is resolved as soon as the adapter is built, because every row
     * uses it.
     */
    private val redColor = ResourcesCompat.getColor(context.resources,R.color.red_main,null)

    /**
     * The listener receives the button itself, so the handler can read the Brand from its tag.
     */
    private val clickListener = View.OnClickListener {
        listener?.onItemClicked(it)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val brand = mValues[position]
        // The car picture falls back to ic_default_car while loading; the logo has no placeholder.
        ImageLoader.getInstance().loadUrl(holder.itemView.context,brand.logo, holder.findCachedView(R.id.ivBrandLogo) as ImageView)
        ImageLoader.getInstance().loadUrlWithResPlaceholder(holder.itemView.context,brand.bgPic, holder.findCachedView(R.id.ivCarPic) as ImageView,R.drawable.ic_default_car)
        (holder.findCachedView(R.id.tvBrandName) as TextView).text = brand.brandName
        (holder.findCachedView(R.id.ivGroup) as ImageView).visibility = View.GONE
        // ivGroup was just reset to GONE, so a reused row never keeps it. With no applicants, the
        // line shows the target size: groupNum 5 gives "5人成团", with red over the span 0 to 1.
        if (brand.applyNum == 0){
            val builder = SpannableString("${brand.groupNum}人成团")
            builder.setSpan(ForegroundColorSpan(redColor),0,"${brand.groupNum}".length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            (holder.findCachedView(R.id.tvGroupLessCount) as TextView).text = builder
        }else if (brand.applyNum >= brand.groupNum){
            // The group is full. For applyNum 12 and groupNum 10 the text is "12人已加入", with red
            // over the span 0 to 2.
            val builder = SpannableString("${brand.applyNum}人已加入")
            builder.setSpan(ForegroundColorSpan(redColor),0,"${brand.applyNum}".length,Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            (holder.findCachedView(R.id.tvGroupLessCount) as TextView).text = builder
            // The group icon appears only for a full group of type 1.
            if (groupType == 1){
                (holder.findCachedView(R.id.ivGroup) as ImageView).visibility = View.VISIBLE
            }else (holder.findCachedView(R.id.ivGroup) as ImageView).visibility = View.GONE
        } else{
            // The red span starts at 2 to skip the two-character prefix; needNum 3 gives "还差3人"
            // with red over the span 2 to 3. needNum comes from the brand and is not derived here.
            val builder = SpannableString("还差${brand.needNum}人")
            builder.setSpan(ForegroundColorSpan(redColor),2,(brand.needNum.toString().length+2),Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            (holder.findCachedView(R.id.tvGroupLessCount) as TextView).text = builder
        }

        // For type 1 the count text set above is overwritten with a fixed status line, so the
        // spans only show for the other types. The button is disabled in both type 1 cases.
        if (groupType == 1){
            if (groupEnded){ //活动结束
                (holder.findCachedView(R.id.btnItemJoinGroup) as TextView).isEnabled = false
                (holder.findCachedView(R.id.tvGroupLessCount) as TextView).text = "现场拼团已结束"
                // status 2 marks a joined brand, which gets the light red "已加入拼团" style. Any other
                // status shows the gray "报名已结束".
                if (brand.status != 2) {
                    (holder.findCachedView(R.id.btnItemJoinGroup) as TextView).text = "报名已结束"
                    (holder.findCachedView(R.id.btnItemJoinGroup) as TextView).setTextColor(grayColor)
                    (holder.findCachedView(R.id.btnItemJoinGroup) as TextView).setBackgroundResource(R.drawable.shape_gray_f7_18dp_conner_bg)
                }else if (brand.status == 2){
                    (holder.findCachedView(R.id.btnItemJoinGroup) as TextView).text = "已加入拼团"
                    (holder.findCachedView(R.id.btnItemJoinGroup) as TextView).setTextColor(Color.WHITE)
                    (holder.findCachedView(R.id.btnItemJoinGroup) as TextView).setBackgroundResource(R.drawable.shape_lightred_18dp_conner_bg)
                }
            }else{ //活动进行中
                (holder.findCachedView(R.id.btnItemJoinGroup) as TextView).isEnabled = false
                (holder.findCachedView(R.id.tvGroupLessCount) as TextView).text = "现场拼团进行中"
                // Same button rules as the ended case; only the status line differs.
                if (brand.status != 2){
                    (holder.findCachedView(R.id.btnItemJoinGroup) as TextView).text = "报名已结束"
                    (holder.findCachedView(R.id.btnItemJoinGroup) as TextView).setTextColor(grayColor)
                    (holder.findCachedView(R.id.btnItemJoinGroup) as TextView).setBackgroundResource(R.drawable.shape_gray_f7_18dp_conner_bg)
                }else if (brand.status == 2){
                    (holder.findCachedView(R.id.btnItemJoinGroup) as TextView).text = "已加入拼团"
                    (holder.findCachedView(R.id.btnItemJoinGroup) as TextView).setTextColor(Color.WHITE)
                    (holder.findCachedView(R.id.btnItemJoinGroup) as TextView).setBackgroundResource(R.drawable.shape_lightred_18dp_conner_bg)
                }
            }
        }else{
            // Only outside type 1 can the button be enabled, and only when the status is not 2.
            if (brand.status != 2){
                (holder.findCachedView(R.id.btnItemJoinGroup) as TextView).text = "加入拼团"
                (holder.findCachedView(R.id.btnItemJoinGroup) as TextView).isEnabled = true
                (holder.findCachedView(R.id.btnItemJoinGroup) as TextView).setTextColor(Color.WHITE)
                (holder.findCachedView(R.id.btnItemJoinGroup) as TextView).setBackgroundResource(R.drawable.shape_red_18dp_conner_bg)
            }else if (brand.status == 2) {
                (holder.findCachedView(R.id.btnItemJoinGroup) as TextView).text = "已加入拼团"
                (holder.findCachedView(R.id.btnItemJoinGroup) as TextView).isEnabled = false
                (holder.findCachedView(R.id.btnItemJoinGroup) as TextView).setTextColor(Color.WHITE)
                (holder.findCachedView(R.id.btnItemJoinGroup) as TextView).setBackgroundResource(R.drawable.shape_lightred_18dp_conner_bg)
            }
        }

        (holder.findCachedView(R.id.btnItemJoinGroup) as TextView).tag = brand
        (holder.findCachedView(R.id.btnItemJoinGroup) as TextView).setOnClickListener(clickListener)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_join_group,parent,false))
    }

    /**
     * The size of the list passed in; the adapter never changes the list.
     */
    override fun getItemCount() = mValues.size
}
