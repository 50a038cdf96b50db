/*
 * Merges three lists into one RecyclerView: an optional hosts row, the top rooms (focus, then
 * playing), then history. A position maps to a list by subtracting offsets. hostRows (0 or 1)
 * comes first, then topRooms.size; with hosts and 2 top rooms, position 0 is the hosts row, 1–2
 * are top rooms and 3 onward is history. setHosts and setVideoData refresh everything, while
 * appendHistory inserts only at the end.
 */
package com.misaza.app.ui.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.databinding.ItemLiveBinding
import com.misaza.app.databinding.ItemLiveHostBinding
import com.misaza.app.databinding.PartLiveHostBinding
import com.misaza.app.util.ImageLoader
import com.misaza.datalibrary.data.reponse.LiveDataListResponse.LiveDataEntity
import com.misaza.datalibrary.data.reponse.LiveHostEntity

/**
 * The live tab's list: the hosts row first (when there are hosts), then the followed and playing
 * rooms (item_live_top), then the history. Every clickable view carries its entity as tag and goes
 * to the one listener, which switches on the view id.
 */
class LiveContentAdapter(
    private val context: Context,
    focus: List<LiveDataEntity>?,
    playing: List<LiveDataEntity>?,
    history: List<LiveDataEntity>?,
    private val onClickListener: View.OnClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var hosts: List<LiveHostEntity> = emptyList()
    /**
     * Followed rooms come before playing rooms, and each list keeps its own order.
     */
    private val topRooms = mutableListOf<LiveDataEntity>()
    private val historyRooms = mutableListOf<LiveDataEntity>()

    /**
     * A null list counts as empty.
     */
    init {
        focus?.let { topRooms.addAll(it) }
        playing?.let { topRooms.addAll(it) }
        history?.let { historyRooms.addAll(it) }
    }

    fun setHosts(list: List<LiveHostEntity>) {
        hosts = list
        // hostRows can flip between 0 and 1 here, which shifts every position, so only a full
        // refresh is correct.
        notifyDataSetChanged()
    }

    fun setVideoData(focus: List<LiveDataEntity>?, playing: List<LiveDataEntity>?, history: List<LiveDataEntity>?) {
        // Both room lists are rebuilt in place from the new data, nulls counting as empty.
        topRooms.clear()
        focus?.let { topRooms.addAll(it) }
        playing?.let { topRooms.addAll(it) }
        historyRooms.clear()
        history?.let { historyRooms.addAll(it) }
        notifyDataSetChanged()
    }

    fun appendHistory(history: List<LiveDataEntity>?) {
        // A null or empty page changes nothing and notifies nothing.
        if (history.isNullOrEmpty()) return
        // History is the last section, so the count before adding is the first new position. With
        // 1 hosts row, 2 top rooms and 3 history rooms, the insert starts at 6.
        val start = itemCount
        historyRooms.addAll(history)
        notifyItemRangeInserted(start, history.size)
    }

    /**
     * All hosts share one row, however many there are.
     */
    private val hostRows get() = if (hosts.isEmpty()) 0 else 1

    override fun getItemCount(): Int = hostRows + topRooms.size + historyRooms.size

    override fun getItemViewType(position: Int): Int = when {
        position < hostRows -> TYPE_HOSTS
        position < hostRows + topRooms.size -> TYPE_TOP
        else -> TYPE_HISTORY
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HOSTS -> HostsViewHolder(PartLiveHostBinding.inflate(inflater, parent, false))
            // Reuses LiveBvpAdapter's holder on the item_live_top layout, with the same shared
            // listener.
            TYPE_TOP -> LiveBvpAdapter.LiveBvpViewHolder(context,
                inflater.inflate(R.layout.item_live_top, parent, false), onClickListener)
            else -> HistoryViewHolder(ItemLiveBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Positions become list indexes by removing the earlier sections. The top holder also gets
        // its index and the top list's size.
        when (holder) {
            is HostsViewHolder -> holder.bind(hosts)
            is LiveBvpAdapter.LiveBvpViewHolder -> holder.bindData(topRooms[position - hostRows], position - hostRows, topRooms.size)
            is HistoryViewHolder -> holder.bind(historyRooms[position - hostRows - topRooms.size])
        }
    }

    private inner class HostsViewHolder(val binding: PartLiveHostBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(list: List<LiveHostEntity>) {
            // A new layout manager and adapter are set on each bind, so a rebind shows the current
            // hosts list.
            binding.recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.recyclerView.adapter = HostAdapter(list)
        }
    }

    /**
     * Inner, so it can reach the outer context and the shared click listener.
     */
    private inner class HostAdapter(private val list: List<LiveHostEntity>) : RecyclerView.Adapter<HostViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            HostViewHolder(ItemLiveHostBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: HostViewHolder, position: Int) {
            val host = list[position]
            holder.binding.nameText.text = host.mcName
            ImageLoader.getInstance().displayAvatar(context, host.headerImg, holder.binding.picImage)
            // The host is the tag, so the shared listener can tell a host tap from a room tap by
            // view id and entity.
            holder.binding.container.tag = host
            holder.binding.container.setOnClickListener(onClickListener)
        }

        override fun getItemCount() = list.size
    }

    private class HostViewHolder(val binding: ItemLiveHostBinding) : RecyclerView.ViewHolder(binding.root)

    private inner class HistoryViewHolder(val binding: ItemLiveBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(room: LiveDataEntity) {
            binding.mainContent.titleText.text = room.roomTitle
            binding.mainContent.countText.text = room.viewCountsStr
            binding.groupStateText.text = room.roomStatusStr
            ImageLoader.getInstance().loadUrl(context, room.coverImg, binding.mainContent.picImage)
            // The action view opens the room or its replay, as the room status says.
            val action = binding.root.findViewById<View>(R.id.btn_item_live_top_action)
            // The room rides on the action view as its tag, and the listener reads it from there.
            action.tag = room
            action.setOnClickListener(onClickListener)
        }
    }

    companion object {
        private const val TYPE_HOSTS = 0
        private const val TYPE_TOP = 1
        private const val TYPE_HISTORY = 2
    }
}
