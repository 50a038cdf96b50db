/*
 * Backs a four-column photo picker grid in which each cell shows an image loaded from the item's
 * path, plus a check box. Selection lives in selectedItems, which the caller fills and empties
 * through addSelectedItem and removeSelectedItem. preselectedItems comes from the constructor and
 * only ever marks cells as ticked. getView ticks a cell when its item is in either list, using
 * contains, so the check depends on CameraItem's equals. Adding, removing and setItems do not call
 * notifyDataSetChanged, so a visible cell changes only when it is drawn again.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.misaza.app.util.DensityUtil;
import com.misaza.app.R;
import com.misaza.app.entity.CameraItem;
import com.misaza.app.utils.PictureUtils;

import java.util.ArrayList;
import java.util.LinkedList;

public class PickPhotoAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private ArrayList<CameraItem> items; //全部图片
    /**
     * Keeps items in the order they were added. An item added twice is stored twice, and
     * removeSelectedItem takes out one copy per call, so the item stays ticked until both copies
     * are gone.
     */
    private LinkedList<CameraItem> selectedItems; //已经选择的图片
    private ArrayList<CameraItem> preselectedItems; //预先选择的图片

    private PictureUtils pictureUtils;

    private RelativeLayout.LayoutParams itemLayoutParams;

    public PickPhotoAdapter(Context context, ArrayList<CameraItem> items, ArrayList<CameraItem> preselectedItems) {
        inflater = LayoutInflater.from(context);
        pictureUtils = PictureUtils.getInstance(context);
        // Cells are square, and each side is a quarter of the screen width plus 10 px. The padding
        // and margin terms are multiplied by 0, so they add nothing. Example: a 1080 px wide
        // screen gives 1080 / 4 + 10 = 280 px.
        int columnNum = 4;
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int itemPadding = DensityUtil.dip2px(context, 2.0F);
        int itemMargin = DensityUtil.dip2px(context, 8.0F);
        int itemWidth = (screenWidth - 0 * itemPadding - 0 * itemMargin) / columnNum + 10;
        itemLayoutParams = new RelativeLayout.LayoutParams(itemWidth, itemWidth);
        setItems(items);
        selectedItems = new LinkedList<>();
        this.preselectedItems = preselectedItems;
    }

    public CameraItem getItemAt(int position) {
        return items.get(position);
    }

    public LinkedList<CameraItem> getSelectedItems() {
        return selectedItems;
    }

    public void addSelectedItem(CameraItem item) {
        if (selectedItems == null) {
            selectedItems = new LinkedList<>();
        }
        selectedItems.add(item);
    }

    /**
     * A null list becomes an empty one, so getCount and getItemAt always have a list to read. A
     * non-null list is kept by reference.
     */
    public void setItems(ArrayList<CameraItem> items) {
        if (items != null) {
            this.items = items;
        } else {
            this.items = new ArrayList<>();
        }
    }

    public void removeSelectedItem(CameraItem item) {
        if (selectedItems != null && selectedItems.contains(item)) {
            selectedItems.remove(item);
        }
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        PickPhotoViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.adapter_pick_photo_grid, null);
            holder = new PickPhotoViewHolder(this);

            holder.checkBox =  (CheckBox)convertView.findViewById(R.id.item_pick_photo_select_btn);
            holder.image = (ImageView)convertView.findViewById(R.id.item_pick_photo_image);
            // The square size is applied once, when the cell is first created; recycled cells keep
            // it.
            holder.image.setLayoutParams(itemLayoutParams);
            convertView.setTag(holder);
        } else {
            holder = (PickPhotoViewHolder)convertView.getTag();
        }

        CameraItem item = items.get(position);

        //初始化选择
        if (preselectedItems != null && preselectedItems.contains(item)) {
            // Starts from the preselected state. Both branches set the box, because a recycled
            // cell may still be ticked from its previous item.
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        //选择图片
        if (selectedItems != null && selectedItems.contains(item)) {
            holder.checkBox.setChecked(true);
        } else if (preselectedItems == null || !preselectedItems.contains(item)) {
            holder.checkBox.setChecked(false);
        }

        pictureUtils.display(holder.image, item.getImagePath());

        return convertView;
    }


    /** The views of one row, kept in the row's tag. */
    static class PickPhotoViewHolder {
        CheckBox checkBox;
        ImageView image;

        PickPhotoViewHolder(PickPhotoAdapter adapter) {
        }
    }
}
