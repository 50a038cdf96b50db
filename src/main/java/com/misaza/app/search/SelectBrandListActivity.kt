/*
 * Lets the user pick a car brand from a list grouped by letter and returns it as the activity
 * result. The ViewModel's brand list fills brandMap, which drives both the RecyclerView adapter
 * and the letters on the side index bar. Touching the bar scrolls the list, and scrolling the list
 * moves the bar's highlight. Picking a brand returns it under "brand", while tvNoneBrand returns
 * RESULT_OK with no extra.
 */
package com.misaza.app.search

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.widget.SideIndexBar
import com.misaza.datalibrary.data.entity.CarBrandListEntity
import kotlinx.android.synthetic.main.activity_select_brand_list.*
import java.util.TreeMap

class SelectBrandListActivity : BaseActivity(), OnItemClickListener {
    private var layoutManager: LinearLayoutManager? = null
    /**
     * A TreeMap keeps its letter keys in ascending order, and indexLetters copies that order.
     */
    private var brandMap: TreeMap<String, List<CarBrandListEntity.ResponseBean.CarBrandBean>>? =
        null
    private var indexLetters: ArrayList<String>? = null

    private lateinit var mViewModel: SelectBrandListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_brand_list)
        mViewModel =
            ViewModelProviders.of(this).get(SelectBrandListViewModel::class.java)

        sibBrand.setOnIndexChangedListener(object : SideIndexBar.OnIndexChangedListener {
            override fun onIndexSelected(letter: String?) {
                val letters = indexLetters
                if (letters != null) {
                    // The letter's index in indexLetters is used directly as the list position,
                    // the same mapping the scroll listeners use in reverse.
                    val position = letters.indexOf(letter)
                    (rvBrandList.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
                    tv_select_brand_letter.text = letter
                    tv_select_brand_letter.translationY =
                        sibBrand.getItemTop(position - 1).toFloat()
                    tv_select_brand_letter.visibility = View.VISIBLE
                }
            }

            override fun onTouchReleased() {
                // The floating letter stays visible for 300 ms after the finger lifts.
                tv_select_brand_letter.postDelayed({
                    tv_select_brand_letter.visibility = View.GONE
                }, 300)
            }
        })
        tvNoneBrand.setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }

        // 添加联动效果
        layoutManager = rvBrandList.layoutManager as LinearLayoutManager
        // View.setOnScrollChangeListener exists only from API 23, so older devices use a
        // RecyclerView scroll listener; both report the first visible position to the bar.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            rvBrandList.setOnScrollChangeListener { _, _, _, _, _ ->
                sibBrand.setIndex(layoutManager!!.findFirstVisibleItemPosition())
            }
        } else {
            rvBrandList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    sibBrand.setIndex(layoutManager!!.findFirstVisibleItemPosition())
                }
            })
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        mViewModel.getBrandList().observe(this, {
            if (it.isLoading) {
                val data = it.data
                brandMap = data?.response?.result
                if (brandMap != null) {
                    bindAdapter()
                    // The letters are set after the adapter is bound, in the map's key order.
                    indexLetters = ArrayList(brandMap!!.keys)
                    sibBrand.setIndexContent(indexLetters)
                }
            }
        })
    }

    private fun bindAdapter() {
        val adapter = SelectBrandListAdapter(brandMap, this)
        rvBrandList.adapter = adapter
    }

    override fun onItemClicked(view: View?) {
        val result = Intent()
        // The clicked view must be non-null and tagged with a CarBrandBean; otherwise the !! or
        // the cast throws.
        val tag = view!!.tag
        result.putExtra("brand", tag as CarBrandListEntity.ResponseBean.CarBrandBean)
        setResult(Activity.RESULT_OK, result)
        finish()
    }
}
