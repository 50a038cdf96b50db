/*
 * Lists the cities of one group as rows showing each city's name. A click on a row goes to the
 * shared item-click listener along with the clicked row view, whose tag holds that row's city
 * entity. OpenCityAdapter builds one of these for each index group.
 */
package com.misaza.app.city.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misaza.app.R;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.data.entity.OpenCityEntity;

import java.util.List;

public class CityAdapter extends RecyclerView.Adapter<CityAdapter.CityViewHolder> {
  private final List<OpenCityEntity> cities;
  private OnItemClickListener clickListener;

  public CityAdapter(List<OpenCityEntity> cities) {
    this.cities = cities;
  }

  @NonNull @Override
  public CityViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view =
        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city, parent, false);
    return new CityViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull CityViewHolder holder, int position) {
    OpenCityEntity item = cities.get(position);
    holder.tvCityName.setText(item.name);
    // Tagging the row with its entity lets the listener recover which city was tapped from the
    // view alone.
    holder.itemView.setTag(item);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The listener field is read at click time, so a listener set after binding still applies.
        if (clickListener != null) {
          clickListener.onItemClicked(v);
        }
      }
    });
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero rows.
    return cities == null ? 0 : cities.size();
  }

  public void setItemClickListener(OnItemClickListener clickListener) {
    this.clickListener = clickListener;
  }

  static class CityViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_city_name)
    TextView tvCityName;
    @BindView(R.id.city_line)
    View cityLine;

    CityViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
