/*
 * Lists car parameters as key-value rows, taking the desc and value text of each CarParam. Rows
 * are inflated from item_car_param and filled on bind. The last row also gets a divider call on
 * its QMUI layout, using the white colour resolved once in the constructor.
 */
package com.misaza.app.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.misaza.app.R;
import com.misaza.app.data.response.CarDetailsResponse;

import java.util.List;

public class CarParamsAdapter extends RecyclerView.Adapter<CarParamsAdapter.ViewHolder> {

    private final List<CarDetailsResponse.Response.CarInfo.CarParam> params;
    private final Context context;
    /**
     * This colour is resolved from white_misaza once, so binds do not look it up again.
     */
    private final int whiteColor;

    public CarParamsAdapter(Context context, List<CarDetailsResponse.Response.CarInfo.CarParam> params) {
        this.context = context;
        this.params = params;

        whiteColor = ResourcesCompat.getColor(context.getResources(), R.color.white_misaza, null);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CarDetailsResponse.Response.CarInfo.CarParam param = params.get(position);
        holder.tvParamKey.setText(param.desc);
        holder.tvParamValue.setText(param.value);

        // Only the last row gets onlyShowTopDivider with whiteColor.
        if (position == params.size() - 1) {
            // Example: with 5 params, only position 4 reaches this call, since the check is
            // against params.size() - 1.
            holder.qmuiLayoutParam.onlyShowTopDivider(0, 0, 0, whiteColor);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_car_param, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return params == null ? 0 : params.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_param_key)
        TextView tvParamKey;
        @BindView(R.id.tv_param_value)
        TextView tvParamValue;
        @BindView(R.id.qmui_layout_param)
        QMUILinearLayout qmuiLayoutParam;

        ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the @BindView fields through
            // CarParamsAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
