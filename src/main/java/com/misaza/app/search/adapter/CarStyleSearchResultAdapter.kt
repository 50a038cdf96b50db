/*
 * Shows a single matched car style as at most one row, with its picture, name, a brand and level
 * label, and a price. setCarStyle replaces the style and redraws, and a null style leaves the list
 * empty. Tapping the row hands the view, tagged with the style's csId, to the listener.
 */
package com.misaza.app.search.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.databinding.ItemSearchResultCarStyleBinding
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.reponse.SearchResultCarResponse

class CarStyleSearchResultAdapter(
    private val context: Context,
    private var carStyle: SearchResultCarResponse.CarStyle?,
    private val clickListener: OnItemClickListener
) : RecyclerView.Adapter<CarStyleSearchResultAdapter.CarStyleSearchResultViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarStyleSearchResultViewHolder {
        val binding = ItemSearchResultCarStyleBinding.inflate(LayoutInflater.from(context), parent, false)
        return CarStyleSearchResultViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CarStyleSearchResultViewHolder, position: Int) {
        // carStyle is a var, so it is read into a local for the smart cast inside the null check.
        val data = carStyle
        if (data != null) {
            ImageLoader.getInstance().loadUrl(context, data.csLogoUrl, holder.binding.ivItemSearchResultCarStylePic)
            holder.binding.tvItemSearchResultCarStyleName.text = data.csName
            // Joins the two fields with a bar, so cbName "A" and carLevel "B" show as "A | B".
            holder.binding.tvItemSearchResultCarStyleLabel.text = data.cbName + " | " + data.carLevel
            // The unit "万" is appended here, so priceSection must hold only the number part.
            holder.binding.tvItemSearchResultCarStylePrice.text = data.priceSection + "万"
            holder.binding.clItemSearchResultCarStyleContent.tag = data.csId
            holder.binding.clItemSearchResultCarStyleContent.setOnClickListener { v -> clickListener.onItemClicked(v) }
        }
    }

    /**
     * A single view type, keyed by the layout id.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.item_search_result_car_style
    }

    override fun getItemCount(): Int {
        // The row exists only while a style is set.
        return if (carStyle == null) {
            0
        } else {
            1
        }
    }

    /**
     * The full refresh covers the row count switching between 0 and 1.
     */
    fun setCarStyle(carStyle: SearchResultCarResponse.CarStyle?) {
        this.carStyle = carStyle
        notifyDataSetChanged()
    }

    class CarStyleSearchResultViewHolder(val binding: ItemSearchResultCarStyleBinding) : RecyclerView.ViewHolder(binding.root)
}
