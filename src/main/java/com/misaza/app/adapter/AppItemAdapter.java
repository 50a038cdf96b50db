/*
 * Lists installed map apps, each as an icon and a display name. A fixed set of package names get
 * fixed labels. Any other package shows its own name, or a generic fallback label when that name
 * is null or empty. setApps replaces a null list with an empty one, so getCount and getView can
 * use the list without null checks.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.bean.APP;

import java.util.ArrayList;

/**
 * 指定应用列表适配器
 */
public class AppItemAdapter extends BaseAdapter {
	private ArrayList<APP> apps;
    private LayoutInflater inflater;
    
    public AppItemAdapter(Context context, ArrayList<APP> apps) {
        super();
        this.setApps(apps);
        inflater = LayoutInflater.from(context);
    }
    
    /**
     * Does not call notifyDataSetChanged, so a caller that swaps lists after the adapter is
     * attached must refresh the view itself.
     */
    public void setApps(ArrayList<APP> apps) {
        if (apps != null) {
            this.apps = apps;
        } else {
            this.apps =  new ArrayList<APP>();// 防止apps为null时造成的空指针异常
        }

    }
    
    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int position) {
        return apps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is overwritten, so nothing carries
        // over between positions.
        convertView = inflater.inflate(R.layout.adapter_app_item, null);
        ImageView imgAppIcon = (ImageView) convertView.findViewById(R.id.imgAppIcon);
        TextView txtAppName = (TextView) convertView.findViewById(R.id.txtAppName);
        APP app = apps.get(position);
        imgAppIcon.setImageDrawable(app.getIcon());
        // Package names are compared exactly, so any other spelling falls through to the generic
        // branch. The two names that differ only by a trailing 1 get different labels.
        if("com.baidu.BaiduMap".equals(app.getPackageName())){
        	txtAppName.setText("百度地图");
        }else if("com.autonavi.minimap".equals(app.getPackageName())){
        	txtAppName.setText("高德地图");
        }else if("com.google.android.apps.maps".equals(app.getPackageName())){
        	txtAppName.setText("谷歌地图");
        }else if("com.tencent.map".equals(app.getPackageName())){
        	txtAppName.setText("腾讯地图");
        }else if("com.mapbar.android.mapbarmap".equals(app.getPackageName())){
        	txtAppName.setText("图吧导航");
        }else if("com.mapbar.android.mapbarmap1".equals(app.getPackageName())){
        	txtAppName.setText("图吧地图");
        }else if("com.sogou.map.android.maps".equals(app.getPackageName())){
        	txtAppName.setText("搜狗地图");
        }else{
        	if(app.getName()==null||"".equals(app.getName())){
        		txtAppName.setText("地图");
        	}else{
        		txtAppName.setText(app.getName());
        	}
        }
        return convertView;
    }
}
