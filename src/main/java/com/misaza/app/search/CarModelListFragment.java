/*
 * Lists a car's models grouped by year: a horizontal strip of year keys and a vertical list of the
 * selected year's models, with optional price lines from a second map under the same year key.
 * Both maps arrive as serialized arguments from newInstance and are read back in onCreate. The
 * fragment receives clicks from both adapters and sorts them by view id: a year switches the list,
 * a model or its parameter link opens the detail screen, the calculator link opens a web page, and
 * compare clicks are tagged with the year and passed to the listener set from outside.
 */
package com.misaza.app.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.misaza.app.R;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.data.entity.ModelInfo;
import com.misaza.app.search.adapter.CarModelListAdapter;
import com.misaza.app.search.adapter.CarModelYearAdapter;
import com.misaza.app.web_container.WebActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

/**
 * 车型 片段，车型列表数据展示
 */

public class CarModelListFragment extends Fragment implements OnItemClickListener {


    private static final String MODEL_MAP_KEY = "modelMap";
    private static final String PRICE_UP_MAP_KEY = "priceUpMap";

    /**
     * Key of the year currently shown; it starts as the map's first key and changes on each year
     * click.
     */
    String selectedYear;
    private TreeMap<String, List<ModelInfo>> modelMap;
    private TreeMap<String, List<String>> priceUpMap;

    @BindView(R.id.rv_car_model_year)
    RecyclerView rvCarModelYear;
    @BindView(R.id.rv_model_list)
    RecyclerView rvModelList;
    Unbinder unbinder;
    private CarModelListAdapter modelAdapter;
    private CarModelYearAdapter yearAdapter;
    private OnItemClickListener itemClickListener ;

    public CarModelListFragment() {
        // Required empty public constructor
    }


    /**
     * TreeMap is Serializable, so both maps fit in the argument Bundle and come back when the
     * fragment is recreated.
     */
    public static CarModelListFragment newInstance(TreeMap<String, List<ModelInfo>> modelMap, TreeMap<String, List<String>> priceUpMap) {
       CarModelListFragment fragment = new CarModelListFragment();
        Bundle args = new Bundle();
        args.putSerializable(MODEL_MAP_KEY, modelMap);
        args.putSerializable(PRICE_UP_MAP_KEY, priceUpMap);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both maps stay null, and onCreateView then builds no adapters.
        if (getArguments() != null) {
            modelMap = (TreeMap<String, List<ModelInfo>> ) getArguments().getSerializable(MODEL_MAP_KEY);
            priceUpMap = (TreeMap<String, List<String>> ) getArguments().getSerializable(PRICE_UP_MAP_KEY);
        }
    }

    // 绑定自定义的Item点击监听
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_model_list, container, false);

        // The returned Unbinder is released in onDestroyView.
        unbinder=ButterKnife.bind(this,view);

        if (modelMap != null) {
            // TreeMap keys come out in sorted string order, so with keys "2020" and "2019" the
            // list is ["2019", "2020"] and "2019" is selected first.
            List<String> modelYears = new ArrayList<>(modelMap.keySet());
            rvModelList.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvModelList.setHasFixedSize(true);
            // An empty map leaves both lists without adapters.
            if (modelYears.size() > 0) {
                selectedYear = modelYears.get(0);
                List<ModelInfo> infoList = modelMap.get(selectedYear);
                // A missing priceUpMap or a year with no price entry passes null to the adapter.
                List<String> priceUpList = null;
                if(priceUpMap!=null){
                    priceUpList = priceUpMap.get(selectedYear);
                }
                modelAdapter = new CarModelListAdapter(getActivity(), infoList,priceUpList);
                modelAdapter.setOnItemClickListener(this);

                rvModelList.setAdapter(modelAdapter);
                rvCarModelYear.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                rvCarModelYear.setHasFixedSize(true);
                yearAdapter = new CarModelYearAdapter(getActivity(), modelYears, selectedYear);
                yearAdapter.setOnItemClickListener(this);
                rvCarModelYear.setAdapter(yearAdapter);
            }
        }


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();

    }

    @Override
    public void onItemClicked(View view) {
        int id = view.getId();
        // The clicked view's id decides the action; clicks from views with any other id are
        // ignored.
        switch (id) {
            case R.id.tv_car_model_year:
                onYearSelected(view);
                break;
            case R.id.tv_parameter_click:
            case R.id.cl_model_item_root:
                openModelDetail(view);
                break;
            case R.id.tv_item_model_compare:
                // The compare click carries the current year as a tag so the outer listener can
                // read which year was showing.
                view.setTag(R.id.tag_car_model_year,selectedYear);
                notifyItemClicked(view);
                break;
                case R.id.tv_item_model_calculate:
                openCalculator();
                break;

        }
    }

    private void openCalculator() {
        startActivity(new Intent(getActivity(), WebActivity.class)
        .putExtra("url", "https://m.autodeals.example/calculator/calculatorIndex"));
    }

    private void onYearSelected(View view) {
        // The year view's plain tag holds its year string; both the model list and the year strip
        // are then updated to that year.
        selectedYear = (String) view.getTag();
        List<String> priceUpList = null;
        if(priceUpMap!=null){
            priceUpList = priceUpMap.get(selectedYear);
        }
        modelAdapter.updateData(modelMap.get(selectedYear),priceUpList);
        yearAdapter.setSelectedYear(selectedYear);
    }

    private void openModelDetail(View view) {
        // Model views carry their ModelInfo as the plain tag; only its id is passed on, as "cmId".
        ModelInfo info= (ModelInfo) view.getTag();
        Intent intent=new Intent(getActivity(),CarModelDetailActivity.class);
        intent.putExtra("cmId",info.id);
        startActivity(intent);
    }

    private void notifyItemClicked(View view){

        // With no listener set, compare clicks are dropped.
        if (itemClickListener!=null){
            itemClickListener.onItemClicked(view);
        }

    }
}
