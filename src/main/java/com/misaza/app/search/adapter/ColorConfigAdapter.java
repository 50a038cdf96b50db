/*
 * Draws color swatches in a RecyclerView, one item per group of color strings. getItemViewType
 * picks a layout from the group size, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder fills it. A group with one color gets a single bordered swatch, and a larger
 * group shows its first two colors side by side in a bordered frame. Colors are parsed from
 * strings at bind time, and any failure while binding is caught and printed.
 */
package com.misaza.app.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.misaza.app.R;

import java.util.List;

public class ColorConfigAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Each inner list is one swatch, and at most its first two entries are drawn.
     */
    private final List<List<String>> colorGroups;

    private static final int VIEW_TYPE_SINGLE = 0;
    private static final int VIEW_TYPE_DOUBLE = 1;

    public ColorConfigAdapter(Context context, List<List<String>> colorGroups) {
        this.context = context;
        this.colorGroups = colorGroups;
    }

    @Override
    public int getItemCount() {
        return null == colorGroups ? 0 : colorGroups.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: ["#FF0000"] gives VIEW_TYPE_SINGLE; ["#FF0000","#0000FF","#00FF00"] gives
        // VIEW_TYPE_DOUBLE and shows only the first two; an empty group also counts as single.
        if (null != this.colorGroups) {
            // Groups with more than one color use the two-color layout
            if (this.colorGroups.get(position).size() > 1) {
                return VIEW_TYPE_DOUBLE;
            } else {
                return VIEW_TYPE_SINGLE;
            }
        }

        // Reached only for a null list, where the default type 0 equals VIEW_TYPE_SINGLE.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // Color.parseColor throws IllegalArgumentException for an unknown color string; the catch
        // keeps one bad entry from stopping the list, and that holder keeps whatever it showed
        // before.
        try {
            if (viewHolder instanceof SingleColorViewHolder) {
                SingleColorViewHolder holder = (SingleColorViewHolder) viewHolder;
                List<String> strings = this.colorGroups.get(i);
                // An empty group sets nothing on the swatch.
                if (strings.size() > 0) {
                    int color = Color.parseColor(strings.get(0));
                    holder.colorView.setImageDrawable(new ColorDrawable(color));
                    // The border goes on the ImageView's background, behind the color drawable, so
                    // it frames the swatch.
                    Drawable border = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ea_border_rectangle_shape, null);
                    holder.colorView.setBackground(border);
                }
            } else {
                List<String> strings = this.colorGroups.get(i);
                DoubleColorViewHolder holder = (DoubleColorViewHolder) viewHolder;

                if (strings.size() >= 2) {
                    holder.leftView.setImageDrawable(new ColorDrawable(Color.parseColor(strings.get(0))));
                    holder.rightView.setImageDrawable(new ColorDrawable(Color.parseColor(strings.get(1))));
                    Drawable border = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ea_border_rectangle_shape, null);
                    // In the two-color layout the border is set on the whole row, not on each
                    // half.
                    holder.itemView.setBackground(border);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Any type other than VIEW_TYPE_SINGLE gets the two-color layout.
        if (viewType == VIEW_TYPE_SINGLE) {
            // The cast requires item_color's root view to be an ImageView; SingleColorViewHolder
            // makes the same cast.
            ImageView view = (ImageView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_color, viewGroup, false);

            return new SingleColorViewHolder(view);
        } else {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_double_color, viewGroup, false);

            return new DoubleColorViewHolder(view);
        }
    }

    static class SingleColorViewHolder extends RecyclerView.ViewHolder {
        public ImageView colorView;

        public SingleColorViewHolder(@NonNull View itemView) {
            super(itemView);
            colorView = (ImageView) itemView;
        }
    }

    static class DoubleColorViewHolder extends RecyclerView.ViewHolder {
        public ImageView leftView;
        public ImageView rightView;

        public DoubleColorViewHolder(@NonNull View itemView) {
            super(itemView);

            // Both halves are looked up by id inside the item_double_color layout.
            leftView = itemView.findViewById(R.id.iv_double_color_left);
            rightView = itemView.findViewById(R.id.iv_double_color_right);
        }
    }
}
