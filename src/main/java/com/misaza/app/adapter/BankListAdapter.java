/*
 * Shows a list of banks, each row displaying the value under the "name" key of its map. The list
 * may be given at construction or replaced with setBanks, which refreshes the list view; a null
 * list counts as empty. Rows are recycled and keep their TextView in a BankHolder tag.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misaza.app.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 银行列表的适配器
 */
public class BankListAdapter extends BaseAdapter {
    
	private Context context;
    private ArrayList<HashMap<String,String>> banks;// 银行列表
    
    public BankListAdapter(Context context) {
        super();
        this.context = context;
    }
    
    public BankListAdapter(Context context, ArrayList<HashMap<String,String>> banks) {
        super();
        this.context = context;
        this.banks = banks;
    }
    
    public void setBanks(ArrayList<HashMap<String,String>> banks) {
        this.banks = banks;
        this.notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        return banks==null?0:banks.size();
    }

    @Override
    public Object getItem(int position) {
        return banks.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }

	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	BankHolder holder = null;
        if (convertView == null) {
            convertView = View.inflate(context,
                    R.layout.item_bank_simple, null);
            holder = new BankHolder();
            
            holder.nameView = (TextView) convertView
                    .findViewById(R.id.bank_name);
            convertView.setTag(holder);
        }else{
            holder = (BankHolder) convertView.getTag();
        }
		HashMap<String,String> map = banks.get(position);
		// A map without a "name" entry yields null, which TextView shows as empty text.
		holder.nameView.setText(map.get("name"));
        return convertView;
    }

    static class BankHolder {
        TextView nameView;
    }
   
    
}
