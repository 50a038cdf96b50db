/*
 * Shows a paged list of followed car styles in a RecyclerView inside a SmartRefreshLayout. The
 * data comes from the local record database when no token is stored, and from
 * FollowedVehicleViewModel over the network otherwise. Pull-to-refresh resets pageIndex to 1, and
 * load-more increments it unless isLastPage is set. Both sources end up adding to mVehicleList,
 * the list given to the adapter, followed by notifyDataSetChanged. RxBus collect-update events
 * remove or restore one entry in that list. The database query and the bus subscription share one
 * CompositeDisposable, which is cleared in onDestroyView and disposed in onDestroy.
 */
package com.misaza.app.ui.my

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.misaza.app.R
import com.misaza.app.config.AppPrefs
import com.misaza.app.db.RecordDbRepository
import com.misaza.app.db.model.CollectCarStyleRecord
import com.misaza.app.rxbus.CollectUpdateEvent
import com.misaza.app.rxbus.RxBus
import com.misaza.app.ui.base.BaseFragmentKt
import com.misaza.app.ui.car.CarStyleInfoActivity
import com.misaza.app.ui.my.adapter.FollowedVehicleListAdapter
import com.misaza.datalibrary.data.reponse.FollowedVehicleListResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers

class FollowedVehicleFragment : BaseFragmentKt() {
    companion object {
        //新建 FollowedVehicleFragment 实例
        @JvmStatic
        fun newInstance() = FollowedVehicleFragment()
    }

    private lateinit var mVehicleMode: FollowedVehicleViewModel

    //当前是否是最后一页
    private var isLastPage = false
    private lateinit var mVehicleList: MutableList<FollowedVehicleListResponse.FollowedVehicleEntity>
    private lateinit var mVehicleListAdapter: FollowedVehicleListAdapter
    /**
     * Together with removedEntity, this remembers the last entry taken out by a delete event, so
     * that a later non-delete event can put it back at the same position. Only one removed entry
     * is remembered at a time.
     */
    private var removedIndex = 0
    private var removedEntity: FollowedVehicleListResponse.FollowedVehicleEntity? = null

    //当前界面的页码，从1开始
    private var pageIndex = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_follow_vehicle_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mVehicleMode = ViewModelProvider(this).get(FollowedVehicleViewModel::class.java)
        // These are reset here because onViewCreated runs again whenever the fragment's view is
        // recreated, so paging restarts from the first page with an empty list.
        pageIndex = 1
        isLastPage = false
        mVehicleList = mutableListOf()
        val onClickListener =
            View.OnClickListener { v ->
                val id = v.id
                if (id == R.id.cl_item_follow_vehicle_list_root) {
                    // The clicked root view's tag is cast straight to the entity, so a tag of any
                    // other type would throw ClassCastException.
                    val entity = v.tag as FollowedVehicleListResponse.FollowedVehicleEntity
                    openCarStyleInfo(entity)
                }
            }
        /**
         * 展示列表的RecyclerView
         */
        val list_follow_vehicle =
            requireView().findViewById<RecyclerView>(R.id.list_follow_vehicle)
        list_follow_vehicle.layoutManager = LinearLayoutManager(list_follow_vehicle.context)
        mVehicleListAdapter =
            FollowedVehicleListAdapter(list_follow_vehicle.context, mVehicleList, onClickListener)
        list_follow_vehicle.adapter = mVehicleListAdapter
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_follow_vehicle_list_root)
            .setEnableOverScrollBounce(false)
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_follow_vehicle_list_root)
            .setOnRefreshListener { refreshLayout ->
                pageIndex = 1
                loadVehicles()
            }
        requireView().findViewById<SmartRefreshLayout>(R.id.srl_follow_vehicle_list_root)
            .setOnLoadMoreListener { refreshLayout ->
                if (isLastPage) {
                    showToast("没有更多啦~")
                    // No request is started on the last page, so the load-more animation has to be
                    // stopped here.
                    setLoadingIndicator(false)
                } else {
                    pageIndex++
                    loadVehicles()
                }

            }
        loadVehicles()
        subscribeCollectUpdates()
    }

    private fun openCarStyleInfo(entity: FollowedVehicleListResponse.FollowedVehicleEntity) {
        val intent = Intent(activity, CarStyleInfoActivity::class.java)
        // The style id is passed to CarStyleInfoActivity under the extra key "cId".
        intent.putExtra("cId", entity.styleId)
        startActivity(intent)
    }

    private fun loadVehicles() {
        // TextUtils.isEmpty treats both null and "" as empty, so a missing token also selects the
        // database path.
        if (TextUtils.isEmpty(AppPrefs.getToken())) {
            loadFromDatabase()
        } else {
            loadFromNetwork()
        }
    }

    private fun loadFromDatabase() {
        // The database is queried with a zero-based offset derived from the one-based page, so
        // page 1 gives offset 0 and page 3 gives offset 2.
        val offset = pageIndex - 1
        val repository = RecordDbRepository()
        // Adding the query to the shared disposable lets onDestroyView cancel it.
        disposable.add(
            repository.loadCollectCarStyles(offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableObserver<List<CollectCarStyleRecord>>() {
                    override fun onNext(collectCarStyleRecords: List<CollectCarStyleRecord>) {
                        convertRecords(collectCarStyleRecords)
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        setLoadingIndicator(false)
                    }

                    override fun onComplete() {
                        setLoadingIndicator(false)
                    }
                })
        )
    }

    private fun convertRecords(records: List<CollectCarStyleRecord>) {
        val entities: MutableList<FollowedVehicleListResponse.FollowedVehicleEntity> = ArrayList()
        for (carStyleRecord in records) {
            // The same converted id fills both the styleId and the carStyleId fields of the
            // entity.
            val styleId = carStyleRecord.carStyleId.toInt()
            val price = carStyleRecord.price
            val imageUrl = carStyleRecord.imageUrl
            val carStyleName = carStyleRecord.carStyleName
            val carStyleId = carStyleRecord.carStyleId.toInt()
            val entity =
                FollowedVehicleListResponse.FollowedVehicleEntity(
                    styleId,
                    price,
                    imageUrl,
                    carStyleName,
                    carStyleId
                )
            entities.add(entity)
        }
        showVehicles(entities)

    }


    private fun loadFromNetwork() {
        // Each call observes a new LiveData tied to viewLifecycleOwner, so updates stop arriving
        // once the view is destroyed.
        mVehicleMode.loadFollowedVehicles(AppPrefs.getToken(), pageIndex).observe(viewLifecycleOwner) {
                state ->
            when {
                state.isLoading -> {
                    setLoadingIndicator(true)
                }
                state.isSuccess -> {
                    setLoadingIndicator(false)
                    state.data?.let { response ->
                        val vehicleResponse = response.response
                        if (null != vehicleResponse.result && !vehicleResponse.result.isNullOrEmpty()) {
                            requireView().findViewById<View>(R.id.layout_empty_followed_vehicle_list).visibility =
                                View.GONE
                            if (pageIndex == 1) {
                                mVehicleList.clear()
                            }
                            // A page is skipped when every one of its items is already in the
                            // list, for example if the same page is delivered twice. This check
                            // depends on the entity's equals.
                            if (!mVehicleList.containsAll(vehicleResponse.result)) {
                                mVehicleList.addAll(vehicleResponse.result)
                                mVehicleListAdapter.notifyDataSetChanged()
                            }
                            // The server's page number replaces the local counter, and lastPage
                            // decides whether later load-more gestures send another request.
                            pageIndex = response.pageInfo.pageNum
                            isLastPage = response.pageInfo.lastPage
                        } else {
                            // An empty result shows the empty layout only on the first page. On
                            // later pages the rows already loaded stay as they are.
                            if (pageIndex == 1) {
                                requireView().findViewById<View>(R.id.layout_empty_followed_vehicle_list).visibility =
                                    View.VISIBLE
                            }
                        }
                    }
                }
                state.isError -> {
                    // A failed load-more is asked for again on the next one.
                    if (pageIndex > 1) pageIndex--
                    setLoadingIndicator(false)
                    state.message?.let { showToast(it) }
                }
            }
        }
    }

    /**
     * 更新加载动画状态，当正在加载时显示加载动画，否则隐藏加载动画
     *
     * @param isLoading 是否正在加载
     */
    fun setLoadingIndicator(isLoading: Boolean) {
        if (isLoading) {
            showLoading()
        } else {
            dismissLoading()
            // Both the refresh and the load-more animations are finished, because callers do not
            // say which gesture started the load.
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_follow_vehicle_list_root).finishLoadMore()
            requireView().findViewById<SmartRefreshLayout>(R.id.srl_follow_vehicle_list_root).finishRefresh()
        }
    }

    /**
     * The database path is handled like the network result, but with no duplicate check and no
     * last-page update, so isLastPage stays false while paging through local records.
     */
    private fun showVehicles(list: List<FollowedVehicleListResponse.FollowedVehicleEntity>) {
        if (list.isNotEmpty()) {
            if (pageIndex == 1) {
                mVehicleList.clear()
            }
            mVehicleList.addAll(list)
            requireView().findViewById<View>(R.id.layout_empty_followed_vehicle_list).visibility =
                View.GONE
        } else {
            if (pageIndex == 1) {
                if (activity != null) {
                    requireView().findViewById<View>(R.id.layout_empty_followed_vehicle_list).visibility =
                        View.VISIBLE
                }
            }
        }
        mVehicleListAdapter.notifyDataSetChanged()
    }

    /**
     * Shared by the database query and the RxBus subscription. It is cleared when the view goes
     * away and disposed in onDestroy.
     */
    private val disposable = CompositeDisposable()
    override fun onDestroyView() {
        super.onDestroyView()
        // clear() disposes the current subscriptions but keeps the container usable, so a
        // recreated view can add new ones. After dispose(), any later add would be disposed
        // immediately.
        disposable.clear()
    }
    override fun onDestroy() {
        super.onDestroy()
        disposable.dispose()
    }
    //订阅收藏状态更新信号
    private fun subscribeCollectUpdates() {
        // Each event is logged and passed to applyCollectUpdate. Errors only print a stack trace,
        // and they end the subscription.
        disposable.add(RxBus.getInstance().observeType(CollectUpdateEvent::class.java)
            .subscribe( {

                    com.blankj.ALog.d("received collectupdateEvent: " + it.type)
                    applyCollectUpdate(it)
                },
                { e: Throwable ->
                    e.printStackTrace()
                }
            )
        )
    }

    private fun applyCollectUpdate(event: CollectUpdateEvent) {
        // Events whose type is not 0 are ignored entirely.
        if (event.type == 0) {
            if (event.isDelete) {
                // This is reset first, so that a delete which matches no entry leaves nothing to
                // restore.
                removedEntity = null
                // This is a linear search for the first entry whose styleId equals event.id. For
                // example, with styleIds [5, 7, 9] and id 7, removedIndex becomes 1 and that entry
                // is removed. A later non-delete event inserts it back at index 1.
                var i = 0
                val size: Int = mVehicleList.size
                while (i < size) {
                    if (mVehicleList[i].styleId == event.id) {
                        removedIndex = i
                        removedEntity = mVehicleList[i]
                        break
                    }
                    i++
                }
                if (removedEntity != null) {
                    mVehicleList.removeAt(removedIndex)
                }
            } else {
                if (removedEntity != null) {
                    mVehicleList.add(removedIndex, removedEntity!!)
                    removedEntity = null
                }
            }
            mVehicleListAdapter.notifyDataSetChanged()
            if (mVehicleList.isEmpty()) {
                requireView().findViewById<View>(R.id.layout_empty_followed_vehicle_list).visibility =
                    View.VISIBLE
            }
        }
    }

}
