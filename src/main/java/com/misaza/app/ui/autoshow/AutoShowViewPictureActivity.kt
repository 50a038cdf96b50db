/*
 * Shows a set of pictures in a swipeable ViewPager, where each page is an ImageView that Glide
 * fills from a URL, with a default logo as placeholder. The URLs come from the intent's picture
 * list. Only when that list is empty does the screen ask the view model for the dynamic's detail,
 * observe the result and build the pages from the image URLs of its first entry. Both paths append
 * to the same imageViews list and hand it to a ViewPictureAdapter, and the companion launchers
 * write the extras under the same keys that onCreate reads.
 */
package com.misaza.app.ui.autoshow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import com.misaza.app.R
import com.misaza.app.base.BaseActivity
import com.misaza.app.ui.content.adapter.ViewPictureAdapter
import com.misaza.datalibrary.data.reponse.AbsResponse
import com.misaza.datalibrary.data.reponse.AutoDynamicRespnse
import com.misaza.datalibrary.http.RequestState

class AutoShowViewPictureActivity : BaseActivity(), View.OnClickListener {

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_back -> {
                finish()
            }
        }
    }

    /**
     * Lazy, so the view model is only obtained when onCreate falls back to fetching the dynamic's
     * detail.
     */
    private val viewModel by lazy { ViewModelProviders.of(this).get(MyAutoShowViewModel::class.java) }

    private var adapter: ViewPictureAdapter? = null
    /**
     * Page views in display order; the adapter is built from this list, so each ImageView here is
     * one page.
     */
    private val imageViews = ArrayList<View>()
    private var pictureList = ArrayList<String>()

    /**
     * All three default to -1, the value stored when a launcher argument is left out; position
     * also stays -1 when start rather than startWithPosition was used.
     */
    private var dynamicId = -1
    private var periodsId = -1
    private var position = -1

    /**
     * Runs for each state the detail LiveData emits; only a success state with at least one image
     * URL builds pages, and any other state leaves the pager without an adapter.
     */
    private fun handleResponse(activity: AutoShowViewPictureActivity, requestState: RequestState<AbsResponse<AutoDynamicRespnse>>) {
        if (requestState.isSuccess) {
            // Safe calls make any missing level, or an empty outer list, yield null; the size
            // check below treats null as 0, so nothing is shown in that case.
            val imageUrlList = requestState.data?.response?.result?.list?.getOrNull(0)?.imageUrl
            if ((imageUrlList?.size ?: 0) > 0) {
                // Keeps only the URL string from each image entry, in list order, so page i shows
                // the i-th image.
                val imgs = (imageUrlList as ArrayList<AutoDynamicRespnse.ImageUrl>).map { it.imageUrl }
                imgs.forEach {
                    val imageView = ImageView(activity)
                    Glide.with(activity).load(it).placeholder(R.drawable.default_brand_logo).into(imageView)
                    imageViews.add(imageView)
                }

                adapter = ViewPictureAdapter(imageViews)
                findViewById<ViewPager>(R.id.vp_picture_viewpager).adapter = adapter
                // Opens on the page the caller asked for; this is the only path that applies
                // position.
                findViewById<ViewPager>(R.id.vp_picture_viewpager).currentItem = position

                findViewById<ViewPager>(R.id.vp_picture_viewpager).addOnPageChangeListener(object :
                    ViewPager.OnPageChangeListener {
                    override fun onPageScrollStateChanged(state: Int) {
                    }

                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    }

                    override fun onPageSelected(position: Int) {
                    }
                })
            }

        } else if (requestState.isError) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_auto_show_view_picture)
        QMUIStatusBarHelper.setStatusBarLightMode(this)
        findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)

        // A missing extra becomes an empty list, which sends control to the fetching branch below.
        pictureList = intent.getStringArrayListExtra("key_picture_list") ?: ArrayList()
        // These keys must match the ones the companion launchers write, including this spelling.
        dynamicId = intent.getIntExtra("dynomicId", -1)
        periodsId = intent.getIntExtra("periodsId", -1)
        position = intent.getIntExtra("position", -1)
        if ((pictureList.size ?: 0) > 0) {
            pictureList.forEach {
                val imageView = ImageView(this)
                Glide.with(this).load(it).placeholder(R.drawable.default_brand_logo).into(imageView)
                imageViews.add(imageView)
            }

            adapter = ViewPictureAdapter(imageViews)
            findViewById<ViewPager>(R.id.vp_picture_viewpager).adapter = adapter

            findViewById<ViewPager>(R.id.vp_picture_viewpager).addOnPageChangeListener(object :
                ViewPager.OnPageChangeListener {
                override fun onPageScrollStateChanged(state: Int) {
                }

                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                }
            })
        } else {
            // No pictures were passed in: load them from the dynamic's detail
            viewModel.getDynamicDetailData(periodsId, dynamicId)
                ?.observe(this, Observer {
                    // Every emission, whether success or not, goes to handleResponse, which
                    // decides whether to build pages.
                    handleResponse(this, it)
                })
        }
    }

    companion object {
        /**
         * Launches without a position extra, so the viewer reads -1 for it; dynamicId and
         * periodsId default to -1 as well.
         */
        fun start(context: Context, pictureList: ArrayList<String>, dynamicId: Int = -1, periodsId: Int = -1) {
            val intent = Intent(context, AutoShowViewPictureActivity::class.java)
            intent.putExtra("key_picture_list", pictureList)
            intent.putExtra("dynomicId", dynamicId)
            intent.putExtra("periodsId", periodsId)
            context.startActivity(intent)
        }

        /**
         * Same as start but also stores the page to open, which takes effect only when the
         * pictures come from the fetched detail.
         */
        fun startWithPosition(
            context: Context,
            pictureList: ArrayList<String>,
            dynamicId: Int = -1,
            periodsId: Int = -1,
            position: Int = -1
        ) {
            val intent = Intent(context, AutoShowViewPictureActivity::class.java)
            intent.putExtra("key_picture_list", pictureList)
            intent.putExtra("dynomicId", dynamicId)
            intent.putExtra("periodsId", periodsId)
            intent.putExtra("position", position)
            context.startActivity(intent)
        }
    }
}
