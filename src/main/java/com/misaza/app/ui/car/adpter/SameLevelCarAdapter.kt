/*
 * Binds same-level car entries into rows built with view binding: a name, a picture, a price with
 * a smaller unit suffix, a tappable card and a separate pk image. Both the card and the pk image
 * carry the entry's csId as their tag. Both forward the tapped view to the same
 * OnItemClickListener, so the receiver can tell the two taps apart only by the view itself. A null
 * list gives zero rows.
 */
package com.misaza.app.ui.car.adpter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.misaza.app.base.OnItemClickListener
import com.misaza.app.databinding.ItemSameLevelCarBinding
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.reponse.VehicleModelDataResponse

class SameLevelCarAdapter(
        val context: Context,
        val modelList: ArrayList<VehicleModelDataResponse.RecommendVehicleModel>?,
        val listener: OnItemClickListener?
) : RecyclerView.Adapter<SameLevelCarAdapter.SameLevelCarViewHolder>() {

    class SameLevelCarViewHolder(val binding: ItemSameLevelCarBinding) :
            RecyclerView.ViewHolder(binding.root)

    private fun onCardClick(view: View) {
        listener?.onItemClicked(view)
    }

    private fun onButtonClick(view: View) {
        listener?.onItemClicked(view)
    }

    override fun onBindViewHolder(holder: SameLevelCarViewHolder, position: Int) {
        modelList?.let {
            with(it[position]) {
                holder.binding.apply {
                    nameText.text = csName
                    ImageLoader.getInstance().loadUrl(context, csPicUrl, picImage)
                    // The span covers only the appended "万". For "15.98" it runs from index 5 to
                    // 6, drawing that one character at 12 dip, since the true flag means the size
                    // is in dip.
                    val spannableString = SpannableString(csReferPrices + "万")
                    spannableString.setSpan(
                            AbsoluteSizeSpan(12, true),
                            csReferPrices.length,
                            csReferPrices.length + 1,
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
                    )
                    priceText.text = spannableString // 厂商指导价补全
                    carLayout.tag = csId
                    carLayout.setOnClickListener { onCardClick(it) }
                    // The pk image gets the same tag as the card, so either tap carries the csId.
                    pkImage.tag = csId
                    pkImage.setOnClickListener { onButtonClick(it) }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return modelList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SameLevelCarViewHolder {
        // Inflates with the adapter's context rather than the parent's.
        val inflater = LayoutInflater.from(context)
        return SameLevelCarViewHolder(ItemSameLevelCarBinding.inflate(inflater, parent, false))
    }
}
