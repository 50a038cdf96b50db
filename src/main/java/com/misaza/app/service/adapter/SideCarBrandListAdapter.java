/*
 * Shows one row per entry in the letters list, and each row holds that letter and a vertical
 * nested list of the brands mapped to it in brandsByLetter. onCreateViewHolder inflates the row
 * layout, and the holder's constructor binds its two views through ButterKnife. onBindViewHolder
 * then builds a fresh CarBrandAdapter for that row's brands and gives it the listener stored by
 * setCarSelectListener. The listener is read at bind time, so a listener set later reaches only
 * rows bound after the call.
 */
package com.misaza.app.service.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misaza.app.R;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.choose.adapter.CarBrandAdapter;
import com.misaza.datalibrary.data.entity.CarBrandEntity;

import java.util.List;
import java.util.Map;

// 侧边品牌列表适配器
public class SideCarBrandListAdapter extends RecyclerView.Adapter {

    // 上下文对象
    private final Context context;

    // 品牌映射集合
    private final Map<String, List<CarBrandEntity>> brandsByLetter;

    // 字母集合
    private final List<String> letters;

    // 车型选择监听
    private OnItemClickListener carSelectListener;

    /**
     * 构造器
     *
     * @param context         上下文对象
     * @param brandsByLetter  品牌映射集合
     * @param letters         字母集合
     */
    public SideCarBrandListAdapter(Context context, Map<String, List<CarBrandEntity>> brandsByLetter, List<String> letters) {
        this.context = context;
        this.brandsByLetter = brandsByLetter;
        this.letters = letters;
    }

    /**
     * 设置车型选择监听
     *
     * @param carSelectListener 车型选择监听
     */
    public void setCarSelectListener(OnItemClickListener carSelectListener) {
        this.carSelectListener = carSelectListener;
    }

    @Override
    public int getItemCount() {
        // A null letters list yields zero rows, so onBindViewHolder never runs and its letters.get
        // call is never reached with null.
        return letters == null ? 0 : letters.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BrandListViewHolder brandListViewHolder = (BrandListViewHolder) holder;
        String letter = letters.get(position);
        brandListViewHolder.tvBrandLetter.setText(letter);
        // If a letter has no key in the map, get returns null and that null goes straight to
        // CarBrandAdapter.
        CarBrandAdapter carBrandAdapter = new CarBrandAdapter(context, brandsByLetter.get(letter));
        carBrandAdapter.setListener(carSelectListener);
        brandListViewHolder.rvBrandList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        brandListViewHolder.rvBrandList.setAdapter(carBrandAdapter);
        // With nested scrolling off, the inner list does not scroll on its own, and the outer list
        // carries the scroll.
        brandListViewHolder.rvBrandList.setNestedScrollingEnabled(false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the returned view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_car_brand_list, parent, false);
        return new BrandListViewHolder(view);
    }

    // 品牌列表持有者
    static class BrandListViewHolder extends RecyclerView.ViewHolder {

        // 字母视图
        @BindView(R.id.tv_brand_letter)
        TextView tvBrandLetter;

        // 品牌列表
        @BindView(R.id.rv_brand_list)
        RecyclerView rvBrandList;

        BrandListViewHolder(View itemView) {
            super(itemView);
            // Fills tvBrandLetter and rvBrandList, which onBindViewHolder uses right away.
            ButterKnife.bind(this, itemView);
        }
    }
}
