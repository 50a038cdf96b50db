/*
 * Shows a list of tickets fetched through AdConfigViewModel, with a title bar and a back button.
 * onCreate sets the layout, then the title bar, then the list. The adapter shares the activity's
 * tickets list, so results are appended to that list and the adapter is told to redraw. An empty
 * or absent data list shows the no-data view on the root layout, and an error shows a toast.
 * Clicking a ticket's details view opens AutoShowTicketActivity with the ticket id.
 */
package com.misaza.app.ui.my

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.ui.autoshow.AutoShowTicketActivity
import com.misaza.app.ui.my.adapter.TicketsListAdapter
import com.misaza.app.ui.viewmodels.AdConfigViewModel
import com.misaza.app.util.ToastUtils
import com.misaza.app.util.showNoDataView
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.TicketsListResponse
import com.misaza.datalibrary.http.RequestState

class TicketsListActivity : BaseActivity(), OnItemClickListener {

    private val adConfigViewModel by lazy { AdConfigViewModel() }
    /**
     * This list is handed by reference to TicketsListAdapter, and this activity only appends to
     * it, so each success result adds to what is already shown.
     */
    private var tickets = mutableListOf<TicketsListResponse.Data>()

    /**
     * 初始化列表
     */
    private fun initRecyclerView() {
        val adapter = TicketsListAdapter(this, tickets)
        val rv = findViewById<RecyclerView>(R.id.rv_tickets)
        rv.layoutManager = LinearLayoutManager(this)
        rv.isNestedScrollingEnabled = true
        rv.setHasFixedSize(true)
        rv.adapter = adapter
        adapter.setListener(this)
        // The observer is tied to this activity's lifecycle, so results are delivered only while
        // it is active and stop once it is destroyed.
        adConfigViewModel.fetchTickets().observe(this, Observer {
            handleTicketsResult(adapter, it)
        })

    }

    /**
     * 处理门票返回结果
     */
    private fun handleTicketsResult(adapter: TicketsListAdapter, state: RequestState<*>) {
        // Loading and other non-final states fall through with no effect. A success whose response
        // or result is null also leaves the screen unchanged.
        if (state.isSuccess()) {
            val response = state.data as AbsResponse<TicketsListResponse>?
            val result = response?.response?.result
            if (result != null) {
                val data = result.data
                if (data != null) {
                    if (data.isNullOrEmpty()) {
                        val root = findViewById<LinearLayout>(R.id.ll_root)
                        this.showNoDataView(root)
                    } else {
                        tickets.addAll(data.toMutableList())
                        adapter.notifyDataSetChanged()
                    }
                } else {
                    val root = findViewById<LinearLayout>(R.id.ll_root)
                    this.showNoDataView(root)
                }
            }

        } else if (state.isError()) {
            ToastUtils.showShortFormatted("获取门票异常！")
        }
    }


    /**
     * 返回处理
     */
    private fun onBackClicked(v: View) {
        finish()
    }

    /**
     * 初始化标题栏
     */
    private fun initTitleBar() {
        findViewById<ImageView>(R.id.iv_back).setOnClickListener { v -> onBackClicked(v) }
        findViewById<TextView>(R.id.tv_title).text = "门票列表页"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tickets_list)
        initTitleBar()
        initRecyclerView()
    }

    override fun onItemClicked(v: View?) {
        when (v?.id) {
            R.id.tv_ticket_details -> {
                // The details view must carry the ticket id as an Int tag, or this cast throws.
                val id = v!!.tag as Int
                val intent = Intent(this, AutoShowTicketActivity::class.java)
                intent.putExtra("key_periodsid", id)
                startActivity(intent)
            }
        }
    }
}
