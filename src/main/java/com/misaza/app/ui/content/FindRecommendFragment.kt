/*
 * Shows a two-column staggered grid of content items fetched for a content id and a label-id
 * string. newInstance stores both values in the fragment's arguments, and onViewCreated reads them
 * back before initViews, so the fetch in observeData sees them. initViews attaches the layout
 * manager, adapter and back button, then subscribes to the view model's request state. The
 * request's result list either replaces the adapter's data or triggers a server-error toast.
 */
package com.misaza.app.ui.content

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.misaza.app.R
import com.misaza.app.base.BaseFragment
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.ui.content.adapter.FindAdapter
import com.misaza.app.ui.viewmodels.FindViewModel
import com.misaza.app.util.ToastUtils
import com.misaza.datalibrary.data.entity.FindContentListEntity
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.http.RequestState
import kotlinx.android.synthetic.main.activity_find_recommend.*

class FindRecommendFragment :BaseFragment(),OnItemClickListener {
    private val viewModel = ViewModelProvider.NewInstanceFactory().create(
        FindViewModel::class.java)
    private var contentId:Int=0
    private lateinit var labelIds:String
    private var adapter: FindAdapter?=null
    private fun initViews(){
        // The adapter stays null when no activity is attached, and the later adapter calls then do
        // nothing.
        adapter=activity?.let { FindAdapter(it) }
        val layoutManager=StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)


        find_recycler_view.layoutManager=layoutManager
        find_recycler_view.adapter=adapter
        iv_back.setOnClickListener{
            activity?.finish()
        }
        observeData()
    }
    private fun observeData(){
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.fetchContentListByLabels(contentId,labelIds).observe(viewLifecycleOwner, Observer<RequestState<*>> {
            when {
                it.isLoading -> {
                    // Data is replaced only when both the response and its result are non-null;
                    // any other loading state shows the toast.
                    if ((it.data as AbsResponse<FindContentListEntity>?)?.response != null &&
                        it.data?.response?.result != null){
                        adapter?.setData((it.data?.response?.result as MutableList<FindContentListEntity.Result>?)!!)
                        adapter?.notifyDataSetChanged()
                    } else {
                        ToastUtils.showShortFormatted(getString(R.string.msg_server_error))
                    }
                }
                it.isError -> {
                }
            }
        })
    }

    override fun getLayoutId()= R.layout.activity_find_recommend

    companion object{
        fun newInstance(contentId:Int,labelIds:String):FindRecommendFragment{
            return FindRecommendFragment().also {
                val args=Bundle()
                args.putInt(argContentId,contentId)
                args.putString(argLabelIds,labelIds)
                it.arguments=args
            }
        }
        const val argContentId = "contentId"
        const val argLabelIds = "labelIds"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both reads throw if the fragment has no arguments, and labelIds also throws when its key
        // is absent, so the fragment must come from newInstance.
        contentId=arguments?.getInt(argContentId,0)!!
        labelIds=arguments?.getString(argLabelIds)!!
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onItemClicked(view: View?) {

    }
}
