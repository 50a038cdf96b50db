/*
 * Shows the rows of one configuration group in a RecyclerView. The isColorMode flag given at
 * construction picks one layout for every row. Color rows parse their value as a JSON list with
 * Gson and show the colors in a six-column grid through a nested ColorConfigAdapter. Other rows
 * show a name and either the plain value or a symbol for the radio schema. CarModelConfigsAdapter
 * creates one of these per group and turns color mode on only for the group titled 颜色.
 */
package com.misaza.app.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.misaza.app.R;
import com.misaza.app.data.entity.CarModelParamWrapper;
import com.misaza.app.data.entity.ColorEntity;
import com.misaza.app.data.entity.DoubleColorEntity;

import java.util.ArrayList;
import java.util.List;

public class CarModelConfigParamsAdapter extends RecyclerView.Adapter{

    private static final int TYPE_COLOR = 0;
    private static final int TYPE_PARAM = 1;
    private final List<CarModelParamWrapper.ConfigParam> params;
    private final Context context;
    private final LayoutInflater inflater;
    private final Gson gson;
    private final boolean isColorMode;
    /**
     * A single decoration shared by every color row's nested list. Bind adds it only when that
     * list has no decoration yet, so a recycled row never receives it twice.
     */
    private final ColorGridItemDecoration colorDecoration;

    public CarModelConfigParamsAdapter(Context context, List<CarModelParamWrapper.ConfigParam> carInfoList,
                                       boolean isColorMode) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.params = carInfoList;
        this.gson = new Gson();
        this.isColorMode = isColorMode;
        colorDecoration = new ColorGridItemDecoration();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads from it.
        return params == null ? 0 : params.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position is ignored: every row in one adapter gets the same type, so a group is either
        // all color rows or all parameter rows.
        if (isColorMode) {
            return TYPE_COLOR;
        }
        return TYPE_PARAM;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CarModelParamWrapper.ConfigParam param = params.get(position);
        int viewType = getItemViewType(position);
        if (viewType == TYPE_COLOR) {

            ColorParamViewHolder colorVH = (ColorParamViewHolder) holder;
            colorVH.tvModelColorParamName.setText(param.title);
            // Only the titles 外观颜色 and 内饰颜色 fill the grid. A color-mode row with any other title
            // sets only its name, and a recycled holder keeps the grid adapter it had before.
            if ("外观颜色".equals(param.title)) {
                // param.value must hold a JSON array. Gson returns null for a null string, which
                // the check below skips, and throws on malformed JSON.
                List<ColorEntity> colorList = gson.fromJson(param.value, new TypeToken<List<ColorEntity>>() {}.getType());
                if (colorList != null && colorList.size() > 0) {
                    // Each entity's getValue list becomes one entry of dataList. For example,
                    // three parsed colors give three inner lists for ColorConfigAdapter.
                    List<List<String>> dataList = new ArrayList<>();
                    for (ColorEntity entity : colorList) {
                        dataList.add(entity.getValue());
                    }
                    ColorConfigAdapter mAdapter = new ColorConfigAdapter(context, dataList);
                    // A new layout manager and adapter are set on every bind, replacing those from
                    // the holder's previous row.
                    colorVH.rvColorParamList.setLayoutManager(new GridLayoutManager(context, 6));
                    colorVH.rvColorParamList.setHasFixedSize(true);
                    colorVH.rvColorParamList.setAdapter(mAdapter);
                    if (colorVH.rvColorParamList.getItemDecorationCount() == 0) {
                        colorVH.rvColorParamList.addItemDecoration(colorDecoration);
                    }
                }
            } else if ("内饰颜色".equals(param.title)) {
                // Parsed the same way as the exterior colors, except that each element is read as
                // a DoubleColorEntity.
                List<DoubleColorEntity> colorList = gson.fromJson(param.value, new TypeToken<List<DoubleColorEntity>>() {}.getType());
                if (colorList != null && colorList.size() > 0) {
                    List<List<String>> dataList = new ArrayList<>();
                    for (DoubleColorEntity entity : colorList) {
                        dataList.add(entity.getValue());
                    }
                    ColorConfigAdapter mAdapter = new ColorConfigAdapter(context, dataList);
                    colorVH.rvColorParamList.setLayoutManager(new GridLayoutManager(context, 6));
                    colorVH.rvColorParamList.setHasFixedSize(true);
                    colorVH.rvColorParamList.setAdapter(mAdapter);
                    if (colorVH.rvColorParamList.getItemDecorationCount() == 0) {
                        colorVH.rvColorParamList.addItemDecoration(colorDecoration);
                    }
                }
            }
        } else {
            ParamViewHolder paramVH = (ParamViewHolder) holder;
            paramVH.tvModelParamName.setText(param.title);
            if ("radio".equals(param.schema)) {
                //有无类型
                switch (param.value == null ? "" : param.value) {
                    case "0":
                        paramVH.tvModelParamValue.setText("－");
                        break;
                    case "1":
                        paramVH.tvModelParamValue.setText("●");
                        break;
                    case "2":
                        paramVH.tvModelParamValue.setText("○");
                        break;
                }
            } else {
                paramVH.tvModelParamValue.setText(param.value);
            }
        }
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must stay in step with getItemViewType, because onBindViewHolder casts the holder
        // according to that type.
        if (viewType == TYPE_COLOR) {
            View itemView = inflater.inflate(R.layout.item_car_model_config_color_param, parent, false);
            return new ColorParamViewHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.item_car_model_config_param, parent, false);
            return new ParamViewHolder(itemView);
        }

    }

    /**
     * ButterKnife.bind fills the two annotated fields through ColorParamViewHolder_ViewBinding,
     * which throws if either id is missing from the inflated layout.
     */
    static class ColorParamViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_model_color_param_name)
        TextView tvModelColorParamName;
        @BindView(R.id.rv_color_param_list)
        RecyclerView rvColorParamList;

        public ColorParamViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * ButterKnife.bind fills the name and value fields through ParamViewHolder_ViewBinding.
     */
    static class ParamViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_model_param_name)
        TextView tvModelParamName;
        @BindView(R.id.tv_model_param_value)
        TextView tvModelParamValue;

        public ParamViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
