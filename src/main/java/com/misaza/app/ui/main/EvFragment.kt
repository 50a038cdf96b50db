/*
 * Shows a new-energy vehicle home screen as one RecyclerView built from four adapters joined by a
 * ConcatAdapter, and keeps it in step with a side letter index bar. EvViewModel LiveData fills the
 * adapters. Clicks from every adapter come back through onItemClicked, which reads the view id and
 * tag and calls one of the open methods. Each open method starts an activity with intent extras.
 * The shared selection state (selectedConditions, customCondition, newEnergyFuelTypes, conditions)
 * is rebuilt on each click before the intent is built. Letters and list rows are mapped to each
 * other with an offset of 2 in both directions.
 */
package com.misaza.app.ui.main

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misaza.app.R
import com.misaza.app.base.OnItemClickListener
import com.misaza.app.choose.ConditionListActivity
import com.misaza.app.databinding.FragmentNewEnergyBinding
import com.misaza.app.home.HomeContentViewModel
import com.misaza.app.search.ConditionSelectCarActivity
import com.misaza.app.ui.base.BaseFragmentKt
import com.misaza.app.ui.car.CarModelActivity
import com.misaza.app.ui.car.CarStyleInfoActivity
import com.misaza.app.ui.car.newEnergyType
import com.misaza.app.ui.main.adapter.EvBrandAdapter
import com.misaza.app.ui.main.adapter.EvConditionAdapter
import com.misaza.app.ui.main.adapter.EvPopularBrandAdapter
import com.misaza.app.ui.main.adapter.EvRecommendCarAdapter
import com.misaza.app.ui.web.CommonWebActivity
import com.misaza.app.util.EventUtil
import com.misaza.app.widget.SideIndexBar
import com.misaza.datalibrary.data.entity.CarBrandEntity
import com.misaza.datalibrary.data.entity.CarConditionEntity
import com.misaza.datalibrary.data.entity.ConditionsEntity
import com.misaza.datalibrary.data.entity.CustomCondition
import com.misaza.datalibrary.data.reponse.ChooseHeaderResponse
import kotlin.jvm.JvmStatic

/**
 * Acts as the click listener for all four adapters, so every item tap ends up in onItemClicked.
 */
class EvFragment : BaseFragmentKt(), OnItemClickListener {
    //根据条件搜索车型中的数据源

    private var conditions: ConditionsEntity? = null


    /**
     * Cleared at the start of every click handler, so a selection from an earlier tap never
     * carries over into the next intent.
     */
    private val selectedConditions = ArrayList<CarConditionEntity>() // 选中的筛选条件列表

    /**
     * Set only by onPriceSelected and reset to null by onConditionSelected; openConditionList
     * leaves it as it is and does not send it.
     */
    private var customCondition: CustomCondition? = null // 自定义筛选条件（如价格区间）

    private var fuelTypeList: List<CarConditionEntity>? = null // 动力类型筛选结果

    /**
     * Every item is marked isSelected = true when it arrives. It stays null until the choice data
     * loads, and while null the handlers append nothing.
     */
    private var newEnergyFuelTypes: ArrayList<CarConditionEntity>? = null // 新能源偏好类型（从接口获取）

    /**
     * Nullable so it can be released in onDestroy; the !! accesses elsewhere rely on the view
     * existing when they run.
     */
    private var binding: FragmentNewEnergyBinding? = null
    private val evViewModel: EvViewModel by viewModels()
    // ========== Adapter ==========
    private lateinit var brandAdapter: EvBrandAdapter
    private lateinit var popularBrandAdapter: EvPopularBrandAdapter // 热门品牌适配器
    private lateinit var recommendCarAdapter: EvRecommendCarAdapter // 推荐车型适配器
    private lateinit var conditionAdapter: EvConditionAdapter

    /**
     * Used only to request ad info for recommended models.
     */
    private val homeViewModel: HomeContentViewModel by viewModels()

    /**
     * Brand map keys with "#" inserted at index 0, so index i here is item i of the side bar.
     */
    private var indexLetters: ArrayList<String>? = null // 侧边索引字母列表（如 A、B、C...）
    private var layoutManager: LinearLayoutManager? = null // RV 线性布局管理器

    /**
     * 定义 companion object：包含静态创建方法（create）
     */
    companion object {
        /**
         * 核心静态创建方法（无参构造 Fragment 并返回）
         */
        @JvmStatic
        fun create() = EvFragment()
    }


    /**
     * 加载筛选条件、智选数据和品牌列表
     */
    private fun loadData() {
        // The result arrives through carConditionLiveData and is stored in conditions.
        evViewModel.getPriceCondition() // 加载筛选条件（用于跳转筛选车型页）

        // The result arrives through evCarChoiceLiveData.
        evViewModel.getCarChoiceForEv() // 加载智选数据

        // The result arrives through carBrandListLiveData.
        evViewModel.getEvCarBrandList() // 加载车型库（品牌列表）
    }

    private fun observeViewModel() {
        // 1. 智选列表
        evViewModel.evCarChoiceLiveData.observe(viewLifecycleOwner) { state ->
            when {
                state.isLoading -> showLoading()
                state.isSuccess -> {
                    dismissLoading()
                    state.data?.result?.let { result ->

                        // 1. 提取燃油类型列表
                        fuelTypeList = result.conditionList?.fuelType
                        // 2. 更新热门品牌适配器
                        popularBrandAdapter.setBrands(result.hotBrand)
                        // 3. 更新筛选条件适配器
                        conditionAdapter.setCustomConditions(result.conditionList?.carReferPrice)
                        // Level conditions come first and fuel types follow, merged into one list
                        // for the condition adapter; a null part simply adds nothing.
                        val customConditionList = mutableListOf<CarConditionEntity>()
                        result.conditionList?.csLevel?.let { customConditionList.addAll(it) }
                        result.conditionList?.fuelType?.let { customConditionList.addAll(it) }
                        conditionAdapter.setCarConditions(customConditionList)
                        // 4. 更新推荐车型适配器
                        recommendCarAdapter.setRecommendations(result.saleRankingList)
                        // apply returns the list itself, so the stored list is the same one whose
                        // items were just marked selected; it is null if the response has none.
                        newEnergyFuelTypes = result.newEnergyFuelType?.apply {
                            for (item in this) {
                                item.isSelected = true
                            }
                        }
                        // Each ranked model triggers an ad request with false, whereas tapping a
                        // model with a non-zero adId passes true.
                        result.saleRankingList?.forEach {
                            homeViewModel.getAdInfo(it.adId, false)
                        }
                    }
                }

                state.isError -> dismissLoading()
            }
        }

        // 2. 车型库
        evViewModel.carBrandListLiveData.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess)
                // Only success states are handled; loading and error leave the previous brands and
                // letters in place.
                state.data?.result?.let { brandMap ->
                    brandAdapter.setBrandMap(brandMap)
                    // For example, keys [A, B] give [#, A, B]; the letter order follows the map's
                    // key iteration order.
                    indexLetters = ArrayList(brandMap.keys).apply { add(0, "#") }
                    binding!!.sideIndexBarNewEnergy.setIndexContent(indexLetters)
                }
        }

        // 3. 监听筛选条件数据（用于跳转筛选车型页）
        evViewModel.carConditionLiveData.observe(viewLifecycleOwner) { state ->
            if (state.isSuccess) {
                // Keeps the latest fetched set; openSelectCar sends its carReferPrice, which is
                // null if this load has not finished.
                val conditionResponse = state.data
                conditionResponse?.result?.let { result ->
                    conditions = result
                }
            }
        }
    }

    /**
     * 处理筛选条件点击（跳转筛选车型页，包含燃油类型逻辑）
     */
    private fun onConditionSelected(item: CarConditionEntity) {
        // The tapped condition replaces any earlier selection, and any price choice is dropped.
        selectedConditions.clear()
        customCondition = null
        selectedConditions.add(item)
        // paramId 不为 190 时追加新能源偏好类型
        if (item.paramId != 190 && newEnergyFuelTypes != null && !selectedConditions.containsAll(
                newEnergyFuelTypes!!
            )
        ) {
            // The list holds only item at this point, so containsAll passes only if the fuel types
            // are item alone. For example, paramId 5 with two fuel types sends three entries. With
            // paramId 190, only the tapped item is sent.
            selectedConditions.addAll(newEnergyFuelTypes!!)
        }
        openSelectCar()
    }

    /**
     * 处理价格点击（跳转筛选车型页，包含燃油类型逻辑）
     */
    private fun onPriceSelected(v: View) {
        // The view's tag must hold a CustomCondition, or the cast throws.
        val priceBean = v.tag as CustomCondition
        customCondition = priceBean
        selectedConditions.clear()
        // The list was just cleared, so a price tap always sends the price plus every new-energy
        // fuel type when those have loaded.
        if (newEnergyFuelTypes != null && !selectedConditions.containsAll(newEnergyFuelTypes!!)) {
            selectedConditions.addAll(newEnergyFuelTypes!!)
        }
        openSelectCar()
    }

    /**
     * 打开多条件选择页（预选新能源偏好类型）
     */
    private fun openConditionList() {
        val intent = Intent(activity, ConditionListActivity::class.java)
        selectedConditions.clear()
        if (newEnergyFuelTypes != null && !selectedConditions.containsAll(newEnergyFuelTypes!!)) {
            selectedConditions.addAll(newEnergyFuelTypes!!)
        }
        // Only the preselected fuel types are sent; no price or price options go to this screen.
        intent.putExtra("selected_conditions", selectedConditions)
        startActivity(intent)
    }


    /**
     * 打开筛选车型页（透传筛选条件）
     */
    private fun openSelectCar() {
        val intent = Intent(activity, ConditionSelectCarActivity::class.java)
        intent.putExtra("selected_price", customCondition)
        intent.putExtra("selected_conditions", selectedConditions)
        // Null until the condition load has succeeded.
        intent.putExtra("price_conditions", conditions?.carReferPrice)
        startActivity(intent)
    }

    /**
     * 跳转车型详情页
     */
    private fun openCarStyle(carId: Int) {
        startActivity(CarStyleInfoActivity.createCarIntent(requireContext(), carId))
    }

    /**
     * 跳转车型品牌页
     */
    private fun openCarModel(brandId: String) {
        val intent = Intent(activity, CarModelActivity::class.java)
        intent.putExtra("brandId", brandId)
        intent.putExtra("type", "fromConditionSelectCar")
        // Flags the brand page as opened from the new-energy screen.
        intent.putExtra(newEnergyType, true)
        startActivity(intent)
    }

    /**
     * 打开Web页面
     */
    private fun openWeb(url: String) {
        val intent = Intent(activity, CommonWebActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    private fun showIndexTip(indexLetter: String, position: Int) {
        // Moves the letter bubble to the vertical offset the bar reports for item position - 1.
        binding!!.tvNewEnergyLetter.text = indexLetter
        binding!!.tvNewEnergyLetter.translationY =
            binding!!.sideIndexBarNewEnergy.getItemTop(position - 1).toFloat()
        binding!!.tvNewEnergyLetter.visibility = View.VISIBLE
    }

    /**
     * 初始化所有 Adapter 并绑定 ConcatAdapter
     */
    private fun initAdapters() {
        // Adapters start with null data and are filled later by the observers.
        brandAdapter = EvBrandAdapter(requireContext(), null, null, this)
        popularBrandAdapter = EvPopularBrandAdapter(requireContext(), null, this)
        recommendCarAdapter = EvRecommendCarAdapter(null, requireContext(), this)
        conditionAdapter = EvConditionAdapter(requireContext(), null, null, this)

        // 绑定顺序：热门品牌 -> 筛选条件 -> 推荐车型 -> 品牌列表
        val allAdapters: Array<RecyclerView.Adapter<*>> = arrayOf(
            popularBrandAdapter, conditionAdapter, recommendCarAdapter,
            brandAdapter
        )
        // The array order fixes global positions: popular brands, conditions and recommendations
        // come before the brand rows. The scroll math treats positions 0–2 as content that comes
        // before the letter groups.
        val concatAdapter = ConcatAdapter(*allAdapters)
        binding!!.rvNewEnergyContent.adapter = concatAdapter
        // The cast relies on the layout already giving the RecyclerView a LinearLayoutManager,
        // because none is set here.
        layoutManager = binding!!.rvNewEnergyContent.layoutManager as LinearLayoutManager

        // 滚动监听（适配 API 版本）：同步侧边索引栏状态
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) { // API 23+
            // View.setOnScrollChangeListener needs API 23, which is why the check is SDK > 22.
            binding!!.rvNewEnergyContent.setOnScrollChangeListener { v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                onScrollChanged(
                    v,
                    scrollX,
                    scrollY,
                    oldScrollX,
                    oldScrollY
                )
            }
        } else {
            // API 22-：监听 RecyclerView 滚动事件
            binding!!.rvNewEnergyContent.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Applies the same position-to-letter mapping as onScrollChanged.
                    val firstVisibleItemPos = layoutManager!!.findFirstVisibleItemPosition()
                    if (firstVisibleItemPos < 3) {
                        binding!!.sideIndexBarNewEnergy.setIndex(0)
                        return
                    } else {
                        binding!!.sideIndexBarNewEnergy.setIndex(firstVisibleItemPos - 2)
                    }
                }
            })
        }
    }

    private fun onScrollChanged(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // For example, first visible position 5 gives setIndex(3). Position 1 gives index 0 ("#").
        // An empty list reports NO_POSITION (-1), which also falls into the index 0 branch.
        val firstVisibleItemPos = layoutManager!!.findFirstVisibleItemPosition()
        if (firstVisibleItemPos < 3) { // 前3个 item 为静态内容
            binding!!.sideIndexBarNewEnergy.setIndex(0)
            return
        } else {
            binding!!.sideIndexBarNewEnergy.setIndex(firstVisibleItemPos - 2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the framework adds the root itself.
        binding = FragmentNewEnergyBinding.inflate(inflater, container, false)

        return binding!!.root
    }

    /**
     * Releases the binding when the fragment itself is destroyed; observers tied to
     * viewLifecycleOwner already stopped with the view.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    /**
     * Each branch casts view.tag to the type that branch expects; a different tag type would throw
     * ClassCastException.
     */
    override fun onItemClicked(view: View?) {
        if (view == null) return
        when (view.id) {
            R.id.ll_item_brand -> {
                EventUtil.onEvent(activity, "choose_home_brand")
                // The entity's component1() value is passed as the brandId extra.
                val brand = view.tag as ChooseHeaderResponse.SimpleBrandEntity
                openCarModel(brand.component1())
            }

            R.id.tv_item_price_condition -> onPriceSelected(view)
            R.id.ll_item_choose_recommend_root -> {
                val recommend = view.tag as ChooseHeaderResponse.RecommendVehicleModel
                // An empty or null url opens the model detail by csId. Otherwise the web page
                // opens, and ad info is requested with true only when adId is non-zero.
                if (TextUtils.isEmpty(recommend.url)) {
                    openCarStyle(recommend.csId)
                } else {
                    // 先打开网页
                    openWeb(recommend.url!!)
                    if (recommend.adId != 0) {
                        homeViewModel.getAdInfo(recommend.adId, true)
                    }
                }
            }


            R.id.tv_condition_dialog_item_content -> {
                EventUtil.onEvent(activity, "choose_home_mconditions")
                val conditionPosition =
                    view.getTag(R.id.tag_custom_condition_position) as Int
                // A position equal to conditionAdapter.conditionCount opens the full condition
                // list; any other position treats the tag as a single condition.
                if (conditionPosition == conditionAdapter.conditionCount) {
                    openConditionList()
                    return
                }
                onConditionSelected(view.tag as CarConditionEntity)
            }

            R.id.ll_item_choose_brand_root -> {
                EventUtil.onEvent(activity, "choose_home_blist")
                val brand = view.tag as CarBrandEntity
                // The numeric id is turned into a string so both brand branches can share
                // openCarModel.
                openCarModel(brand.id.toString())
            }
        }
    }

    /**
     * Order matters: adapters must exist before observers call setBrands and the other setters,
     * and observers are registered before the loads start.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 2. 初始化所有 Adapter 和 RecyclerView
        initAdapters()

        // 3. 监听数据结果
        observeViewModel()

        // 4. 加载基础数据（条件、品牌等）
        loadData()

        // 5. 索引栏交互（点击/滑动索引时跳转列表）
        binding!!.sideIndexBarNewEnergy.setOnIndexChangedListener(object : SideIndexBar.OnIndexChangedListener {
            override fun onIndexSelected(letter: String) {
                // Touches are ignored until the brand data has arrived.
                val letters = indexLetters ?: return
                // This is the inverse of the scroll mapping: "#" at 0 scrolls to the top, and the
                // letter at i scrolls to row i + 2. For example, index 2 goes to position 4.
                val index = letters.indexOf(letter)
                if (index == 0) {
                    layoutManager?.scrollToPositionWithOffset(index, 0)
                } else {
                    layoutManager?.scrollToPositionWithOffset(index + 2, 0)
                }

                val indexLetter = letters[index]
                showIndexTip(indexLetter, index)
            }

            override fun onTouchReleased() {
                val view = binding!!.tvNewEnergyLetter
                // Hides the bubble 300 ms after release; the safe call covers the binding having
                // been cleared by then.
                view.postDelayed(Runnable { binding?.tvNewEnergyLetter?.visibility = View.GONE }, 300)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
