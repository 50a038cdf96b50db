/*
 * Lays out HotStyle items two per row, so row n shows style 2n on the left and style 2n+1 on the
 * right. getView binds each side's new tag, logo, name, price and hint. It also attaches a click
 * listener that reports the tapped style to the ScreeningResultInterface set through setListener.
 * displayMode 0 shows the hint lines and any other value hides them. Logos load through the given
 * PictureUtils, which shows the logo drawable while loading and when loading fails.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.app.R;
import com.misaza.app.entity.HotStyle;
import com.misaza.app.utils.PictureUtils;

import java.util.ArrayList;

public class ScreeningResultAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<HotStyle> styles;
    public final int leftColumn = 0;
    public final int rightColumn = 1;
    /**
     * 0 shows the hints and any other value hides them. The change takes effect only when rows are
     * drawn again, because setting the field does not redraw the list.
     */
    public int displayMode = 0;

    ScreeningResultInterface listener;
    private BitmapDisplayConfig displayConfig;
    private PictureUtils pictureUtils;

    public ScreeningResultAdapter(Context context, PictureUtils pictureUtils, ArrayList<HotStyle> styles) {
        this.context = context;
        this.styles = styles;
        this.pictureUtils = pictureUtils;
        this.displayConfig = new BitmapDisplayConfig();
        displayConfig.setLoadingDrawable(context.getResources().getDrawable(R.drawable.logo));
        displayConfig.setLoadFailedDrawable(context.getResources().getDrawable(R.drawable.logo));
    }

    /**
     * A null style leaves the container's current listener in place. Otherwise a new listener
     * replaces any earlier one, so a recycled row reports the styles it now shows.
     */
    private void bindClick (View view, HotStyle style) {
        if (style != null)
            view.setOnClickListener(new ScreeningItemClickListener(this, style));
    }

    /**
     * A null style binds nothing and leaves the recycled views as they were. getView hides the
     * right container in that case.
     */
    private void bindStyle(ImageView newTag, ImageView logo, TextView name, TextView price, TextView hint, HotStyle style) {

        if (style != null) {

            // Only the exact string "1" shows the new tag; null or any other value hides it.
            if ("1".equals(style.getIsNew()))
                newTag.setVisibility(View.VISIBLE);
            else
                newTag.setVisibility(View.GONE);
            pictureUtils.display(logo, style.getLogo(), displayConfig);
            name.setText(style.getStyleName());
            price.setText(style.getFactoryPrice());
            hint.setText(style.getHint());
        }
    }

    public ScreeningResultInterface getListener() {
        return listener;
    }

    public void setListener(ScreeningResultInterface listener) {
        this.listener = listener;
    }

    public void setStyles(ArrayList<HotStyle> styles) {
        this.styles = styles;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Rounds up so an odd count still gets a last row. Example: 5 styles give (5 + 1) / 2 = 3
        // rows, and 4 styles give 2.
        int count = styles == null ? 0 : styles.size();
        return (count + 1) / 2;
    }

    @Override
    public Object getItem(int position) {
        return styles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Example with 5 styles: row 2 takes index 4 on the left, and because 5 < 5 fails, the
        // right side stays null.
        HotStyle leftStyle = styles.get(position * 2);
        HotStyle rightStyle = null;
        if (position * 2 + 1 < styles.size()) {
            rightStyle = styles.get(position * 2 + 1);
        }

        ScreeningResultViewHolder holder;
        if (convertView == null) {

            convertView = View.inflate(context, R.layout.adapter_screening_result_two_columns, null);
            holder = new ScreeningResultViewHolder(this);
            convertView.setTag(holder);

            holder.leftNewTag = (ImageView) convertView.findViewById(R.id.item_screening_left_new_tag);
            holder.leftLogo = (ImageView) convertView.findViewById(R.id.item_car_style_logo);
            holder.leftName = (TextView) convertView.findViewById(R.id.item_screening_left_name);
            holder.leftPrice = (TextView) convertView.findViewById(R.id.item_screening_left_price);
            holder.rightNewTag = (ImageView) convertView.findViewById(R.id.item_screening_right_new_tag);
            holder.rightLogo = (ImageView) convertView.findViewById(R.id.item_screening_right_logo);
            holder.rightName = (TextView) convertView.findViewById(R.id.item_screening_right_name);
            holder.rightPrice = (TextView) convertView.findViewById(R.id.item_screening_right_price);
            holder.leftHint = (TextView) convertView.findViewById(R.id.hint_text);
            holder.rightHint = (TextView) convertView.findViewById(R.id.item_screening_right_hint);

            holder.leftContainer = (RelativeLayout) convertView.findViewById(R.id.normal_left_container);
            holder.rightContainer = (RelativeLayout) convertView.findViewById(R.id.id_right_container);

        } else {
            holder = (ScreeningResultViewHolder) convertView.getTag();
        }

        // INVISIBLE, unlike GONE, keeps the empty right cell's space in the layout.
        if (rightStyle == null) {
            holder.rightContainer.setVisibility(View.INVISIBLE);
        } else {
            holder.rightContainer.setVisibility(View.VISIBLE);
        }

        this.bindStyle(holder.leftNewTag, holder.leftLogo, holder.leftName, holder.leftPrice, holder.leftHint, leftStyle);
        this.bindStyle(holder.rightNewTag, holder.rightLogo, holder.rightName, holder.rightPrice, holder.rightHint, rightStyle);
        this.bindClick(holder.leftContainer, leftStyle);
        this.bindClick(holder.rightContainer, rightStyle);

        // Set on every bind, because recycled rows keep the previous visibility.
        if (displayMode == 0) {
            holder.leftHint.setVisibility(View.VISIBLE);
            holder.rightHint.setVisibility(View.VISIBLE);
        } else {
            holder.leftHint.setVisibility(View.GONE);
            holder.rightHint.setVisibility(View.GONE);
        }

        return convertView;
    }

    /** A tap on a style's cell: handed to the listener. */
    static class ScreeningItemClickListener implements View.OnClickListener {
        private final ScreeningResultAdapter adapter;
        private final HotStyle style;

        ScreeningItemClickListener(ScreeningResultAdapter adapter, HotStyle style) {
            this.adapter = adapter;
            this.style = style;
        }

        @Override
        public void onClick(View v) {
            // The adapter's listener is read at tap time, so a listener set after the row was
            // bound still receives the tap. A null listener means the tap is ignored.
            if (adapter.listener != null) {
                adapter.listener.onStyleSelected(style);
            }
        }
    }

    /** The views of one row: a style on the left and one on the right. */
    static class ScreeningResultViewHolder {
        final ScreeningResultAdapter adapter;
        ImageView leftNewTag;
        ImageView leftLogo;
        TextView leftName;
        TextView leftPrice;
        TextView leftHint;
        ImageView rightNewTag;
        ImageView rightLogo;
        TextView rightName;
        TextView rightPrice;
        TextView rightHint;
        RelativeLayout leftContainer;
        RelativeLayout rightContainer;

        ScreeningResultViewHolder(ScreeningResultAdapter adapter) {
            this.adapter = adapter;
        }
    }

    /**
     * Receives the style whose cell was tapped.
     */
    public interface ScreeningResultInterface {
        void onStyleSelected(HotStyle style);
    }
}
