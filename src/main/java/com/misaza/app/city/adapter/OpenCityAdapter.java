/*
 * Builds a city picker list whose first row is a header showing the saved city name with relocate
 * controls, followed by one row per city group. Each group row carries a title from indexTitles
 * and an inner vertical list. That list is driven by a fresh CityAdapter over the group's cities,
 * looked up in cityGroups by the title. One OnItemClickListener receives both the header's
 * relocate taps and the inner city taps, and tells them apart by the clicked view.
 */
package com.misaza.app.city.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.misaza.app.R;
import com.misaza.app.base.OnItemClickListener;
import com.misaza.app.config.AppPrefs;
import com.misaza.app.data.entity.CityEntity;
import com.misaza.app.data.entity.OpenCityEntity;

import java.util.List;
import java.util.Map;

public class OpenCityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final int TYPE_HEADER = 0;
  private static final int TYPE_CITY_LIST = 1;
  private final Context context;
  /**
   * Keys must match the entries of indexTitles; each value holds the cities shown under that
   * title.
   */
  private final Map<String, List<OpenCityEntity>> cityGroups;
  private final List<String> indexTitles;
  private CityEntity currentCity;
  private OnItemClickListener itemClickListener;

  public OpenCityAdapter(Context context, Map<String, List<OpenCityEntity>> cities,
      List<String> titles) {
    this.context = context;
    this.cityGroups = cities;
    this.indexTitles = titles;
  }

  /**
   * Stores the city and rebinds only the header row at position 0. When the header rebinds, it
   * reads its text from AppPrefs.
   */
  public void setLocatedCity(CityEntity city) {
    this.currentCity = city;
    notifyItemChanged(0);
  }

  public void setItemClickListener(OnItemClickListener clickListener) {
    this.itemClickListener = clickListener;
  }

  @Override
  public int getItemCount() {
    // One extra row for the header: two groups give three rows, at positions 0 to 2.
    return cityGroups.size() + 1;
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    if (getItemViewType(position) == TYPE_CITY_LIST) {
      // With titles [A, B], position 2 shows B and fills its inner list from the group under B, so
      // indexTitles needs an entry for every group row.
      CityListViewHolder cityListViewHolder = (CityListViewHolder) holder;
      // Group rows start at position 1, so a position uses the title before it. For example,
      // position 1 shows the first title.
      cityListViewHolder.tvCityIndex.setText(indexTitles.get(position - 1));
      //fill list
      CityAdapter mCityAdapter = new CityAdapter(cityGroups.get(indexTitles.get(position - 1)));
      // Each bind builds a new inner adapter and hands it the current listener, so a listener set
      // later reaches group rows only once they bind again.
      mCityAdapter.setItemClickListener(itemClickListener);
      cityListViewHolder.rvCity.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
      // Disabled nested scrolling lets the outer list take the scroll gesture instead of the inner
      // one.
      cityListViewHolder.rvCity.setNestedScrollingEnabled(false);
      cityListViewHolder.rvCity.setAdapter(mCityAdapter);
    } else {
      HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
      headerViewHolder.tvLocatedCity.setText(AppPrefs.getCityName());
      headerViewHolder.ivRelocate.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (itemClickListener != null) {
            itemClickListener.onItemClicked(v);
          }
        }
      });

      headerViewHolder.llRelocate.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          if (itemClickListener != null) {
            itemClickListener.onItemClicked(v);
          }
        }
      });
    }
  }

  @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
    RecyclerView.ViewHolder holder;
    if (viewType == TYPE_HEADER) {

      View view =
          LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_city_header, viewGroup, false);
      holder = new HeaderViewHolder(view);
    } else {
      View view =
          LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_city_list, viewGroup, false);
      holder = new CityListViewHolder(view);
    }
    return holder;
  }

  @Override
  public int getItemViewType(int position) {
    if (position == 0) {
      return TYPE_HEADER;
    } else {
      return TYPE_CITY_LIST;
    }
  }

  static class HeaderViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_located_city)
    TextView tvLocatedCity;
    @BindView(R.id.iv_relocate)
    ImageView ivRelocate;
    @BindView(R.id.ll_relocate)
    LinearLayout llRelocate;

    HeaderViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  static class CityListViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_city_index)
    TextView tvCityIndex;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;

    CityListViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
