/*
 * Shows one footer row whose label and progress spinner reflect one of four load states. Callers
 * change the state through setState, setNoMore or setLoading, and each change rebinds the row.
 * onBindViewHolder reads the stored state to set the text and the visibility of the text and
 * progress views.
 */
package com.misaza.app.ui.common

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.misaza.app.R

import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.refresh_footer.*

class FooterAdapter : RecyclerView.Adapter<FooterAdapter.FooterViewHolder>() {
    companion object {
        const val STATE_LOADING = 0
        const val STATE_NO_MORE = 1
        const val STATE_ERROR = 2
        const val STATE_HIDDEN = 3
    }

    // Starts hidden, so both views stay gone until a state is set. An int outside the four
    // constants matches no branch and leaves the views as last bound.
    private var state = STATE_HIDDEN

    class FooterViewHolder(override val containerView: View) :
        RecyclerView.ViewHolder(containerView), LayoutContainer

    override fun onBindViewHolder(holder: FooterViewHolder, position: Int) {
        // Every branch sets both visibilities, because a reused holder may still show the previous
        // state's views.
        when (state) {
            STATE_LOADING -> {
                holder.tv_refresh_footer_state.setText(R.string.text_loading)
                holder.tv_refresh_footer_state.visibility = View.VISIBLE
                holder.progress_refresh_footer.visibility = View.VISIBLE
            }
            STATE_NO_MORE -> {
                holder.tv_refresh_footer_state.setText(R.string.text_no_more)
                holder.tv_refresh_footer_state.visibility = View.VISIBLE
                holder.progress_refresh_footer.visibility = View.GONE
            }
            STATE_ERROR -> {
                holder.tv_refresh_footer_state.setText(R.string.text_loading_error)
                holder.tv_refresh_footer_state.visibility = View.VISIBLE
                holder.progress_refresh_footer.visibility = View.GONE
            }
            STATE_HIDDEN -> {
                holder.tv_refresh_footer_state.visibility = View.GONE
                holder.progress_refresh_footer.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterViewHolder {
        return FooterViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.refresh_footer, parent, false)
        )
    }

    fun setState(newState: Int) {
        this.state = newState
        // Rebinds the single row; without this call the screen would keep showing the old state.
        notifyDataSetChanged()
    }

    fun setNoMore(noMore: Boolean) {
        // A false value resumes loading rather than hiding the footer.
        if (noMore) setState(STATE_NO_MORE) else setState(STATE_LOADING)
    }

    fun setLoading(loading: Boolean) {
        // A false value means no more items, so STATE_HIDDEN and STATE_ERROR are reachable only
        // through setState.
        if (loading) setState(STATE_LOADING) else setState(STATE_NO_MORE)
    }

    override fun getItemCount(): Int {
        // Always one item, so the row stays in the list even when its views are hidden.
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.refresh_footer
    }
}
