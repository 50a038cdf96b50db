/*
 * Lists search suggestions, one row each. A row shows the plain car name, or the highlight HTML
 * with its font tags recolored red. A "go look" button appears only when carLevel equals 3. The
 * row and the button both carry the whole AssociateWord as their tag and report to the same
 * listener, so only the view passed in tells which of the two was tapped.
 */
package com.misaza.app.search.adapter

import android.text.Html
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.databinding.ItemSearchAssociateWordBinding
import com.misaza.datalibrary.data.reponse.SearchAssociateListResponse

class SearchAssociateWordsAdapter(
    private val associateWords: List<SearchAssociateListResponse.AssociateWord>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<SearchAssociateWordsAdapter.ItemSearchAssociateViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemSearchAssociateViewHolder {
        val binding = ItemSearchAssociateWordBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemSearchAssociateViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemSearchAssociateViewHolder, position: Int) {
        val associateWord = associateWords[position]
        // isEmpty is true for both null and "", so the !! below only runs on a non-empty string.
        if (TextUtils.isEmpty(associateWord.highlight)) {
            holder.binding.tvItemSearchAssociateWord.text = associateWord.carName
        } else {
            // Color the highlighted part of the suggestion
            val highlight = associateWord.highlight!!.replace("<font>", "<font color=\"#FF3A39\">", true)
            // The replace ignores case, so "<FONT>" is also recolored, while closing tags are left
            // unchanged. For example, "<font>ab</font>c" becomes "<span><font
            // color=\"#FF3A39\">ab</font>c</span>" before Html.fromHtml parses it.
            val showText = "<span>$highlight</span>"
            holder.binding.tvItemSearchAssociateWord.text = Html.fromHtml(showText)
        }
        // The button's visibility is set on every bind, so a recycled row never keeps the previous
        // word's state.
        if (associateWord.carLevel == 3) {
            holder.binding.tvItemSearchAssociateGoLook.visibility = View.VISIBLE
        } else {
            holder.binding.tvItemSearchAssociateGoLook.visibility = View.GONE
        }
        // Both views get the same object, so the listener can read the suggestion from whichever
        // view was tapped.
        holder.binding.clContent.tag = associateWord
        holder.binding.tvItemSearchAssociateGoLook.tag = associateWord

        holder.binding.clContent.setOnClickListener { v -> listener.onItemClicked(v) }

        holder.binding.tvItemSearchAssociateGoLook.setOnClickListener { v -> listener.onItemClicked(v) }
    }

    override fun getItemCount(): Int {
        return associateWords.size
    }

    class ItemSearchAssociateViewHolder(val binding: ItemSearchAssociateWordBinding) : RecyclerView.ViewHolder(binding.root)
}
