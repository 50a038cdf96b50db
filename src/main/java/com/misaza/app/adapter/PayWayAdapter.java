/*
 * Shows a list of payment methods, each with a name, an optional introduction, an icon and a check
 * box, and marks one row as chosen. The caller passes the list and a PictureUtils that loads
 * remote icons. setPayways swaps the list and setSelectedPosition moves the check, and both redraw
 * the list through notifyDataSetChanged. getView reuses row views through a holder kept in each
 * view's tag. It ticks the box only on the row whose position equals the stored selection.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.api.bitmap.BitmapDisplayConfig;
import com.misaza.app.R;
import com.misaza.app.entity.Payway;
import com.misaza.app.utils.PictureUtils;

import java.util.ArrayList;
import java.util.List;

public class PayWayAdapter extends BaseAdapter {
    
    private Context context;
    /**
     * Replaced by the list from the constructor or setPayways, held by reference. If that list is
     * null, getCount reports no rows and getItem returns null.
     */
    private List<Payway> payways = new ArrayList<Payway>();

    /**
     * Starts at 0, so the first row shows as chosen until setSelectedPosition is called. A
     * position outside the list leaves every box unticked.
     */
    private int selectedPosition = 0;

    /**
     * One default config object, shared by every remote icon load.
     */
    BitmapDisplayConfig displayConfig = new BitmapDisplayConfig();

    PictureUtils pictureUtils = null;
    
    public PayWayAdapter(Context context, List<Payway> items, PictureUtils pictureUtils) {
        super();
        this.context = context;
        this.payways = items;
        this.pictureUtils = pictureUtils;
    }

    /**
     * Only one position is stored, so choosing a new row unticks the old one when the list
     * redraws.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        this.notifyDataSetChanged();
    }
    
    public void setPayways(List<Payway> payways) {
        this.payways = payways;
        notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        if (payways == null) {
            return 0;
        } else {
            return payways.size();
        }
    }

    @Override
    public Object getItem(int position) {
        if (payways == null) {
            return null;
        } else {
            return payways.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        
        // The holder lets a recycled row skip its four findViewById lookups.
        PayWayViewHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.adapter_pay_way, null);
            holder = new PayWayViewHolder(this);
            holder.icon = (ImageView)convertView.findViewById(R.id.payway_image);
            holder.nameText = (TextView)convertView.findViewById(R.id.payway_name_text);
            holder.introText = (TextView)convertView.findViewById(R.id.payway_instroduction_text);
            holder.checkBox = (CheckBox)convertView.findViewById(R.id.payway_check_box);
            convertView.setTag(holder);
        } else {
            holder = (PayWayViewHolder)convertView.getTag();
        }
        
        Payway payway = payways.get(position);
        holder.nameText.setText(payway.getPayName());
        // A null or empty intro hides the line with GONE, so it takes no space. Both branches set
        // the visibility, because a recycled row may still carry the state of the row it showed
        // before.
        if (!TextUtils.isEmpty(payway.getIntro())) {
            holder.introText.setText(payway.getIntro());
            holder.introText.setVisibility(View.VISIBLE);
        } else {
            holder.introText.setVisibility(View.GONE);
        }
        
        //设置图标
        if ("alipayAppHandle".equals(payway.getPay_type())) {
            // For each of the three known pay types, the server icon is used when its URL is
            // non-empty, and otherwise that type's bundled drawable is shown. For any other pay
            // type, the icon is not set here.
            if (TextUtils.isEmpty(payway.getIcon())) {
                holder.icon.setImageResource(R.drawable.icon_alipay_logo);
            } else {
                pictureUtils.display(holder.icon, payway.getIcon(), displayConfig);
            }
        } else if ("tenpayAppHandle".equals(payway.getPay_type())) {
            if (TextUtils.isEmpty(payway.getIcon())) {
                holder.icon.setImageResource(R.drawable.icon_wechat_pay);
            } else {
                pictureUtils.display(holder.icon, payway.getIcon(), displayConfig);
            }
        } else if ("alipayWapHandle".equals(payway.getPay_type())) {
            if (TextUtils.isEmpty(payway.getIcon())) {
                holder.icon.setImageResource(R.drawable.icon_alipay_logo1);
            } else {
                pictureUtils.display(holder.icon, payway.getIcon(), displayConfig);
            }
        }
        
        //设置是否被选择
        if (selectedPosition == position) {
            // The box is set on both branches, because a recycled row may still be ticked from the
            // position it showed before.
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        
        return convertView;
    }

	/**
	 * Holds the four views of one row. The constructor takes the adapter but stores nothing.
	 */
	static class PayWayViewHolder {
		ImageView icon;
		TextView nameText;
		TextView introText;
		CheckBox checkBox;

		PayWayViewHolder(PayWayAdapter adapter) {
		}
	}
}
