/*
 * Shows the signed-in user's followed creators as a paged list and lets them follow, unfollow or
 * open a creator's web page. Each request goes through FollowedCreatorViewModel, which returns a
 * LiveData that is observed against the view lifecycle and answers in loading, success or error
 * states. The dataList is shared with the adapter, so every change to it has to be followed by an
 * adapter notify call. Paging relies on nextPage, hasNextPage and isLoading: the scroll listener
 * reads them and loadCreators updates them. The view model is created in onCreate, so it already
 * exists when onViewCreated makes the first load.
 */
package com.misaza.app.ui.my

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.misaza.app.R
import com.misaza.app.config.AppPrefs
import com.misaza.app.ui.base.BaseFragmentKt
import com.misaza.app.ui.content.SelfMediaWebActivity
import com.misaza.app.ui.my.adapter.CreatorClickListener
import com.misaza.app.ui.my.adapter.FollowedCreatorAdapter
import com.misaza.datalibrary.data.reponse.CreatorListResponse.CreatorEntity
import kotlinx.android.synthetic.main.fragment_followed_creator.*

class FollowedCreatorFragment : BaseFragmentKt() {

    companion object {
        @JvmStatic
        fun create() = FollowedCreatorFragment()
    }

    private lateinit var viewModel: FollowedCreatorViewModel
    private lateinit var dataList: MutableList<CreatorEntity>
    private lateinit var adapter: FollowedCreatorAdapter
    private var isLoading = false
    private var nextPage = 1
    private var hasNextPage = true

    // adapter的item点击
    private val itemClickListener = object : CreatorClickListener {
        // Picks the action by the clicked view's id, and the view's tag carries the data: a
        // CreatorEntity on the follow-state button and a URL String on the row root.
        override fun onBooleanResult(view: View,callBack:(Boolean) -> Unit){
            when (view.id) {
                R.id.tv_followed_creator_state -> {
                    val item: CreatorEntity = view.tag as CreatorEntity
                    // A followStatus of 0 is followed straight away with status 1; any other value
                    // asks for confirmation in a bottom sheet before unfollowing.
                    if (item.followStatus == 0) {
                        updateFollowStatus(item, 1)
                    } else {
                        showBottomSheet(item)
                    }
                }
                R.id.cl_followed_creator_root -> {
                    val weburl = view.tag as String
                    openWebPage(weburl)
                }
            }
        }
    }

    private fun showBottomSheet(item: CreatorEntity) {
        val dialog = BottomSheetDialog(requireActivity(), R.style.ThemeOverlay_App_BottomSheetDialog)
        //设置布局
        dialog.setContentView(R.layout.layout_follow_bottom_sheet)
        //添加事件
        val tvCancel: TextView? = dialog.findViewById<TextView?>(R.id.tv_bottom_sheet_cancel)
        tvCancel?.setOnClickListener {
            dialog.dismiss()
        }
        val tvUnfollow: TextView? = dialog.findViewById<TextView?>(R.id.tv_bottom_sheet_unfollow)
        // Confirming sends status 0 and closes the sheet right away, without waiting for the
        // request to finish, while Cancel only closes it.
        tvUnfollow?.setOnClickListener {
            //取消关注
            updateFollowStatus(item, 0)
            dialog.dismiss()
        }

        //显示
        dialog.show()
    }

    private fun updateFollowStatus(item:CreatorEntity,status: Int) {
        // Each call creates and observes a new LiveData, so the loading, toast and local update
        // steps run once for each request.
        viewModel.updateFollowStatus(AppPrefs.getToken(),item.id,status).observe(viewLifecycleOwner){
            when{
                it.isLoading ->{
                    //loading
                    showLoading()
                }
                it.isSuccess ->{
                    //success
                    dismissLoading()
                    if(status==1){
                        showToast("关注成功")
                    }else{
                        showToast("已取消关注")
                    }
                    // The local row changes only after the server confirms, so the list never
                    // shows a status the server rejected.
                    updateLocalFollowStatus(item,status)
                }
                it.isError ->{
                    //failed
                    it.message?.let { it1 -> showToast(it1) }
                    dismissLoading()
                }
            }
        }
    }

    private fun updateLocalFollowStatus(item: CreatorEntity,status: Int) {
        // Only the first creator with a matching id is changed, and the whole list is redrawn
        // because the row position isn't tracked.
        for(creator in dataList){
            if(creator.id==item.id){
                creator.followStatus=status
                break
            }
        }
        adapter.notifyDataSetChanged()
    }

    private fun openWebPage(weburl: String) {
        val intent = Intent(requireContext(), SelfMediaWebActivity::class.java)
        intent.putExtra("url", weburl)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the fragment rather than its view, so the view model outlives view recreation.
        viewModel = ViewModelProvider(this).get(FollowedCreatorViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_followed_creator, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //适配器初始化
        dataList= arrayListOf()
        adapter= FollowedCreatorAdapter(requireContext(),dataList, itemClickListener)
        list_followed_creator.adapter=adapter

        //上滑加载操作
        //设置刷新监听
        nextPage = 1
        hasNextPage=true
        isLoading=false
        list_followed_creator.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                val layoutManager=recyclerView.layoutManager as LinearLayoutManager
                // Acts only once scrolling settles and no request is in flight, which prevents
                // duplicate page loads.
                if(newState==RecyclerView.SCROLL_STATE_IDLE && !isLoading){
                    val lastPos=layoutManager.findLastVisibleItemPosition()
                    // Equal to dataList.size means one past the last data index, for example
                    // position 10 with 10 items, so the adapter must be showing a row after the
                    // data.
                    if(lastPos==dataList.size){
                        //请求下一页数据
                        loadCreators()
                    }
                }

            }
        })

        //第一次load
        loadCreators()
    }

    fun setLoadingIndicator(active: Boolean) {
        if(active){
            showLoading()
        }else{
            dismissLoading()
        }
        // The scroll listener reads isLoading as the in-flight guard.
        isLoading=active
    }

    //page加载数据
    fun loadCreators(){
        // Stops once the server has reported that there are no more pages.
        if(!hasNextPage){
            return
        }
        viewModel.fetchCreatorList(AppPrefs.getToken(), nextPage).observe(viewLifecycleOwner){
            when{
                it.isLoading ->{
                    //loading
                    setLoadingIndicator(true)
                }
                it.isSuccess ->{
                    setLoadingIndicator(false)
                    // A page counts only with status 200 and a non-empty result; an empty first
                    // page shows the empty layout, and an empty later page just turns off
                    // load-more.
                    it.data?.let { response ->
                        if(response.responseHeader.status==200 && response.response.result.isNotEmpty()){
                            //success
                            layout_empty_followed_creator.visibility=View.GONE
                            val list=response.response.result
                            // Skips the page when every item is already present (by CreatorEntity
                            // equality), but a page that only partly overlaps is still appended
                            // whole.
                            if(!dataList.containsAll(list)){
                                dataList.addAll(list)
                                // The start index is the new size minus the page size, so 10
                                // existing items plus 5 new ones gives a size of 15, start 10 and
                                // count 5.
                                adapter.notifyItemRangeInserted(
                                    dataList.size-list.size, list.size
                                )
                            }
                            // The server's pageInfo sets the next request's page and whether
                            // another one is allowed.
                            hasNextPage = response.pageInfo.hasNextPage
                            nextPage = response.pageInfo.nextPage
                            adapter.setHasMore(hasNextPage)
                        }else if(nextPage==1){
                            //数据为空
                            layout_empty_followed_creator.visibility=View.VISIBLE
                            tv_layout_no_data_des.text="暂无关注团车号"
                        }else{
                            adapter.setHasMore(false)
                        }
                    }


                }
                // The page counters are left as they are, so the next idle scroll at the bottom
                // requests the same page again.
                it.isError ->{
                    //failed
                    setLoadingIndicator(false)
                }
            }
        }

    }
}
