/*
 * Shows model years as a list of text items. The item equal to the selected year is drawn in
 * orange_ff8125 and the rest in black_333. Clicking an item passes its view, tagged with the year
 * string, to the listener. setSelectedYear stores a new selection and redraws every row, which
 * moves the highlight.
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

import com.misaza.app.R;
import com.misaza.app.base.OnItemClickListener;

import java.util.List;

public class CarModelYearAdapter extends RecyclerView.Adapter<CarModelYearAdapter.YearViewHolder> {

    private final LayoutInflater inflater;

    private final List<String> years;
    private String selectedYear;
    /**
     * Both colours are resolved once in the constructor instead of on every bind.
     */
    int normalColor;
    int selectedColor;
    private OnItemClickListener clickListener;

    public CarModelYearAdapter(Context context, List<String> years, String selectedYear) {
        this.inflater = LayoutInflater.from(context);
        this.years = years;
        this.selectedYear = selectedYear;
        normalColor = ResourcesCompat.getColor(context.getResources(), R.color.black_333, null);
        selectedColor = ResourcesCompat.getColor(context.getResources(), R.color.orange_ff8125, null);
    }

    @Override
    public void onBindViewHolder(final @NonNull YearViewHolder holder, int position) {

        String year = years.get(position);

        // Each year is shown with a fixed suffix appended, while the tag keeps the bare year so
        // the listener receives the value without the suffix.
        holder.yearText.setText(year + "款");
        // The comparison uses String equals. A null selectedYear matches nothing, so every row
        // uses normalColor.
        if (year.equals(selectedYear)) {
            holder.yearText.setTextColor(selectedColor);
        } else {
            holder.yearText.setTextColor(normalColor);
        }

        holder.yearText.setTag(year);
        holder.yearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onItemClicked(v);
                }
            }
        });
    }

    @NonNull
    @Override
    public YearViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_car_model_year, parent, false);
        return new YearViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setSelectedYear(String selectedYear) {
        this.selectedYear = selectedYear;
        // A full refresh is used because both the old and the new selected rows need recolouring,
        // and their positions are not tracked.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return years == null ? 0 : years.size();
    }

    static class YearViewHolder extends RecyclerView.ViewHolder {

        TextView yearText;

        public YearViewHolder(View itemView) {
            super(itemView);
            // The root of item_car_model_year must be a TextView for this cast to succeed.
            yearText = (TextView) itemView;
        }
    }
}
