/*
 * Shows a fixed list of CloseOptionItem rows, each with an icon loaded from its img URL, its desc
 * text, and a divider under every row but the last. Tapping a row passes the row view to the
 * shared click listener with the row's item stored as the view tag, so the listener reads the
 * chosen option from the tag.
 */
package com.misaza.app.home.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.databinding.ItemCloseOptionBinding
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.reponse.CloseOptionItem

class CloseContentOptionAdapter(private val mContext: Context, private val mOptionList: List<CloseOptionItem>, private val mOnClickListener: View.OnClickListener) : RecyclerView.Adapter<CloseContentOptionAdapter.CloseContentOptionViewHolder>() {

    override fun onBindViewHolder(holder: CloseContentOptionViewHolder, position: Int) {
        val option = mOptionList[position]
        ImageLoader.getInstance().loadUrl(mContext, option.img,holder.binding.icon)
        holder.binding.titleText.setText(option.desc)
        // Only options with id 3 show a summary line built from at most the first two child
        // entries, e.g. [A, B, C] gives "A，B等" and [A] gives "A"; child must not be empty here
        // because index 0 is read unconditionally.
        if (option.id == 3) {
            holder.binding.descText.visibility = View.VISIBLE
            var car = StringBuilder()
            car.append(option.child[0])
            if (option.child.size > 1) {
                car.append("，")
                car.append(option.child[1])
                car.append("等")
            }
            holder.binding.descText.setText(car.toString())
        } else {
            holder.binding.descText.visibility = View.GONE
        }
        holder.binding.root.tag = option
        holder.binding.root.setOnClickListener { mOnClickListener.onClick(it) }
        if (position == mOptionList.size - 1) {
            holder.binding.divider.visibility = View.GONE
        } else {
            holder.binding.divider.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return mOptionList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CloseContentOptionViewHolder {
        return CloseContentOptionViewHolder(ItemCloseOptionBinding.inflate(LayoutInflater.from(mContext), parent, false))
    }


    class CloseContentOptionViewHolder(val binding: ItemCloseOptionBinding) : RecyclerView.ViewHolder(binding.root)
}
