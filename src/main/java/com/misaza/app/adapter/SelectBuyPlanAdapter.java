/*
 * Lists ServerConstConfig entries by name, with a divider line in each row that is hidden on the
 * last row. A null list gives no rows. Views are recycled, but the name view is looked up again on
 * every bind.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.entity.ServerConstConfig;

import java.util.List;

public class SelectBuyPlanAdapter extends BaseAdapter {

	private Context context;
	private List<ServerConstConfig> configs;
	
	public SelectBuyPlanAdapter(Context context, List<ServerConstConfig> configs) {
		this.context = context;
		this.configs = configs;
	}

	@Override
	public int getCount() {
		// A null list counts as 0 rows, so getView is not asked for any row.
		if (configs == null)
			return 0;
		
		return configs.size();
	}

	@Override
	public Object getItem(int position) {
		if (configs == null)
			return null;
		return configs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (convertView == null){
			
			convertView = View.inflate(context, R.layout.adapter_select_buy_plan, null);
		}
		
		ServerConstConfig config = configs.get(position);
		((TextView)convertView.findViewById(R.id.name_text)).setText(config.getName());
		
		// Only the last position hides the divider. Example: with 3 configs, position 2 hides it.
		if(position == configs.size() - 1) {
			convertView.findViewById(R.id.line_image).setVisibility(View.GONE);
		}
		
		return convertView;
	}

}
