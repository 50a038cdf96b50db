/*
 * Shows the search filter as a vertical list of titled groups, each row holding its own
 * four-column grid of choices. onBindViewHolder maps a row position to one group. Each bind method
 * then builds a new inner adapter from the shared ConditionsEntity, hands it the current listener
 * and expanded flag, and attaches the one shared item decoration. The showMore flag, fixed at
 * construction, decides whether the price group is shown. expand() sets the expanded flag and
 * rebinds every row, so each inner grid is rebuilt with it.
 */
package com.misaza.app.choose.adapter;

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

import com.misaza.app.R;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.search.adapter.SearchConditionItemAdapter;
import com.misaza.app.search.adapter.SearchConditionItemDecoration;
import com.misaza.app.search.adapter.SearchCustomConditionItemAdapter;
import com.misaza.datalibrary.data.entity.ConditionsEntity;

/**
 * 条件分组适配器
 */
public class ConditionsGroupAdapter extends RecyclerView.Adapter<ConditionsGroupAdapter.ConditionGroupViewHolder> {
    private final LayoutInflater inflater;
    /**
     * One decoration instance is shared by every row's grid, which is why each bind removes it
     * before adding it.
     */
    private final SearchConditionItemDecoration itemDecoration;
    private final Context context;
    private final ConditionsEntity conditions;
    /**
     * Read only when a row is bound, so a listener set after binding reaches a grid only on that
     * row's next bind, such as the one expand() triggers.
     */
    private OnItemClickListener listener;
    /**
     * Starts false, and only expand() changes it, always to true, so there is no path back to
     * collapsed.
     */
    private boolean expanded = false;
    /**
     * True gives nine rows including price; false gives eight rows without it.
     */
    private boolean showMore;

    public ConditionsGroupAdapter(Context context, ConditionsEntity conditions, boolean showMore) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.conditions = conditions;
        itemDecoration = new SearchConditionItemDecoration();
        this.showMore = showMore;
    }

    @NonNull
    @Override
    public ConditionGroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_search_condition_group, parent, false);
        return new ConditionGroupViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ConditionGroupViewHolder holder, int position) {
        // Without showMore, the price group is dropped by moving every position up by one. Row 0
        // becomes group 1 (level) and row 7 becomes group 8 (seat count), which fits the eight
        // rows getItemCount reports.
        int realPosition = position;
        if (!showMore) {
            realPosition++;
        }
        switch (realPosition) {
            case 0:
                bindCarReferPriceGroup(holder);
                break;
            case 1:
                bindCsLevelGroup(holder);
                break;
            case 2:
                bindTransmissionGroup(holder);
                break;
            case 3:
                bindDisplacementGroup(holder);
                break;
            case 4:
                bindFuelTypeGroup(holder);
                break;
            case 5:
                bindDriverTypeGroup(holder);
                break;
            case 6:
                bindInletTypeGroup(holder);
                break;
            case 7:
                bindEnvStandardGroup(holder);
                break;
            case 8:
                bindSeatNumGroup(holder);
                break;
            // Reached only if getItemCount and the shift ever disagree; the row then keeps
            // whatever the inflated or recycled view already shows.
            default:
                break;
        }
    }

    /**
     * Price uses the custom-condition adapter with 0 as its third argument; displacement passes 1
     * and seat count passes 2. The other groups use the plain SearchConditionItemAdapter. Every
     * bind method repeats the same grid setup steps.
     */
    private void bindCarReferPriceGroup(ConditionGroupViewHolder holder) {
        holder.rvConditionGroupList.setHasFixedSize(true);
        // A new four-column GridLayoutManager and a new inner adapter are set on every bind,
        // including rebinds of a recycled row.
        holder.rvConditionGroupList.setLayoutManager(new GridLayoutManager(context, 4));
        SearchCustomConditionItemAdapter adapter =
                new SearchCustomConditionItemAdapter(context, conditions.carReferPrice,
                        0, expanded);
        // The listener is the one held at bind time, not whatever setListener sets later.
        adapter.setOnItemClickListener(listener);
        holder.rvConditionGroupList.setAdapter(adapter);
        // With nested scrolling off, drags go to the outer scrolling list and the grid does not
        // scroll on its own.
        holder.rvConditionGroupList.setNestedScrollingEnabled(false);
        // Removing first keeps a single copy of the shared decoration on a recycled grid. Adding
        // alone would register it again on every rebind, so its offsets would apply more than
        // once.
        holder.rvConditionGroupList.removeItemDecoration(itemDecoration);
        holder.rvConditionGroupList.addItemDecoration(itemDecoration);
        holder.tvConditionGroupName.setText("价格");
    }

    private void bindCsLevelGroup(ConditionGroupViewHolder holder) {
        holder.rvConditionGroupList.setHasFixedSize(true);
        holder.rvConditionGroupList.setLayoutManager(new GridLayoutManager(context, 4));
        SearchConditionItemAdapter adapter = new SearchConditionItemAdapter(context,
                conditions.csLevel, expanded);
        // The plain adapter's setter is named setItemClickListener; the custom adapter's is
        // setOnItemClickListener.
        adapter.setItemClickListener(listener);
        holder.rvConditionGroupList.setAdapter(adapter);
        holder.rvConditionGroupList.setNestedScrollingEnabled(false);
        holder.rvConditionGroupList.removeItemDecoration(itemDecoration);
        holder.rvConditionGroupList.addItemDecoration(itemDecoration);
        holder.tvConditionGroupName.setText("级别");
    }

    private void bindTransmissionGroup(ConditionGroupViewHolder holder) {
        holder.rvConditionGroupList.setHasFixedSize(true);
        holder.rvConditionGroupList.setLayoutManager(new GridLayoutManager(context, 4));
        SearchConditionItemAdapter adapter = new SearchConditionItemAdapter(context,
                conditions.transmissionType, expanded);
        adapter.setItemClickListener(listener);
        holder.rvConditionGroupList.setAdapter(adapter);
        holder.rvConditionGroupList.setNestedScrollingEnabled(false);
        holder.rvConditionGroupList.removeItemDecoration(itemDecoration);
        holder.rvConditionGroupList.addItemDecoration(itemDecoration);
        holder.tvConditionGroupName.setText("变速箱");
    }

    private void bindDisplacementGroup(ConditionGroupViewHolder holder) {
        holder.rvConditionGroupList.setHasFixedSize(true);
        holder.rvConditionGroupList.setLayoutManager(new GridLayoutManager(context, 4));
        // Displacement is the second group built on the custom adapter, with 1 as its third
        // argument.
        SearchCustomConditionItemAdapter adapter = new SearchCustomConditionItemAdapter(context,
                conditions.displacement, 1, expanded);
        adapter.setOnItemClickListener(listener);
        holder.rvConditionGroupList.setAdapter(adapter);
        holder.rvConditionGroupList.setNestedScrollingEnabled(false);
        holder.rvConditionGroupList.removeItemDecoration(itemDecoration);
        holder.rvConditionGroupList.addItemDecoration(itemDecoration);
        holder.tvConditionGroupName.setText("排量");
    }

    private void bindFuelTypeGroup(ConditionGroupViewHolder holder) {
        holder.rvConditionGroupList.setHasFixedSize(true);
        holder.rvConditionGroupList.setLayoutManager(new GridLayoutManager(context, 4));
        SearchConditionItemAdapter adapter = new SearchConditionItemAdapter(context,
                conditions.fuelType, expanded);
        adapter.setItemClickListener(listener);
        holder.rvConditionGroupList.setAdapter(adapter);
        holder.rvConditionGroupList.setNestedScrollingEnabled(false);
        holder.rvConditionGroupList.removeItemDecoration(itemDecoration);
        holder.rvConditionGroupList.addItemDecoration(itemDecoration);
        holder.tvConditionGroupName.setText("燃料");
    }

    private void bindDriverTypeGroup(ConditionGroupViewHolder holder) {
        holder.rvConditionGroupList.setHasFixedSize(true);
        holder.rvConditionGroupList.setLayoutManager(new GridLayoutManager(context, 4));
        SearchConditionItemAdapter adapter = new SearchConditionItemAdapter(context,
                conditions.driverType, expanded);
        adapter.setItemClickListener(listener);
        holder.rvConditionGroupList.setAdapter(adapter);
        holder.rvConditionGroupList.setNestedScrollingEnabled(false);
        holder.rvConditionGroupList.removeItemDecoration(itemDecoration);
        holder.rvConditionGroupList.addItemDecoration(itemDecoration);
        holder.tvConditionGroupName.setText("驱动");
    }

    private void bindInletTypeGroup(ConditionGroupViewHolder holder) {
        holder.rvConditionGroupList.setHasFixedSize(true);
        holder.rvConditionGroupList.setLayoutManager(new GridLayoutManager(context, 4));
        SearchConditionItemAdapter adapter = new SearchConditionItemAdapter(context,
                conditions.inletType, expanded);
        adapter.setItemClickListener(listener);
        holder.rvConditionGroupList.setAdapter(adapter);
        holder.rvConditionGroupList.setNestedScrollingEnabled(false);
        holder.rvConditionGroupList.removeItemDecoration(itemDecoration);
        holder.rvConditionGroupList.addItemDecoration(itemDecoration);
        holder.tvConditionGroupName.setText("进气形式");
    }

    private void bindEnvStandardGroup(ConditionGroupViewHolder holder) {
        holder.rvConditionGroupList.setHasFixedSize(true);
        holder.rvConditionGroupList.setLayoutManager(new GridLayoutManager(context, 4));
        SearchConditionItemAdapter adapter = new SearchConditionItemAdapter(context,
                conditions.envStandard, expanded);
        adapter.setItemClickListener(listener);
        holder.rvConditionGroupList.setAdapter(adapter);
        holder.rvConditionGroupList.setNestedScrollingEnabled(false);
        holder.rvConditionGroupList.removeItemDecoration(itemDecoration);
        holder.rvConditionGroupList.addItemDecoration(itemDecoration);
        holder.tvConditionGroupName.setText("排放");
    }

    private void bindSeatNumGroup(ConditionGroupViewHolder holder) {
        holder.rvConditionGroupList.setHasFixedSize(true);
        holder.rvConditionGroupList.setLayoutManager(new GridLayoutManager(context, 4));
        // Seat count is real position 8, the last group, and uses the custom adapter with 2.
        SearchCustomConditionItemAdapter adapter =
                new SearchCustomConditionItemAdapter(context, conditions.seatNum,
                        2, expanded);
        adapter.setOnItemClickListener(listener);
        holder.rvConditionGroupList.setAdapter(adapter);
        holder.rvConditionGroupList.setNestedScrollingEnabled(false);
        holder.rvConditionGroupList.removeItemDecoration(itemDecoration);
        holder.rvConditionGroupList.addItemDecoration(itemDecoration);
        holder.tvConditionGroupName.setText("座位数");
    }

    @Override
    public int getItemCount() {
        // Nine groups with price, eight without. This must match the shift in onBindViewHolder and
        // the switch cases 0 to 8.
        return showMore ? 9 : 8;
    }

    /**
     * Only affects rows bound later, so set it before the list is first shown or follow it with a
     * rebind such as expand().
     */
    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * notifyDataSetChanged rebinds every row, so each inner adapter is recreated with expanded set
     * to true.
     */
    public void expand() {
        expanded = true;
        notifyDataSetChanged();
    }

    /**
     * Holder for one group row: a title text and the inner grid, filled by ButterKnife in the
     * constructor.
     */
    static class ConditionGroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_condition_group_name)
        TextView tvConditionGroupName;
        @BindView(R.id.rv_condition_group_list)
        RecyclerView rvConditionGroupList;


        public ConditionGroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
