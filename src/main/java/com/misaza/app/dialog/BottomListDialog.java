/*
 * Shows a list of DialogItem entries in a dialog pinned to the bottom of the screen at full width.
 * The constructor only stores the context, the items and the listener. The framework runs onCreate
 * on the first show; it inflates the layout, attaches a BottomListAdapter and a
 * BottomListItemClickListener that each receive this dialog, and then sizes the window.
 */
package com.misaza.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.misaza.api.widget.ScrollListView;
import com.misaza.app.R;
import com.misaza.app.entity.DialogItem;

import java.util.List;

public class BottomListDialog extends Dialog {

	Context context;
	private ScrollListView listView;
	List<DialogItem> items; // 要显示的项
	private BottomListAdapter adapter;

	DialogSelectListener listener;

	/*************
	 * 构造函数
	 ***************/
	public BottomListDialog(Context context, List<DialogItem> items,
			DialogSelectListener listener) {
		super(context, 2131165214);
		this.context = context;
		this.items = items;
		this.listener = listener;
	}

	/**
	 * Runs after setContentView in onCreate. Zeroing the decor padding lets the MATCH_PARENT width
	 * reach both screen edges.
	 */
	private void configureWindow() {
		Window window = getWindow();
		// set the content to be wider 内容最宽
		window.getDecorView().setPadding(0, 0, 0, 0);

		WindowManager.LayoutParams lp = window.getAttributes();
		context.getResources().getDisplayMetrics();

		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.gravity = Gravity.BOTTOM;
		window.setAttributes(lp);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(2130903354);

		listView = (ScrollListView) findViewById(R.id.listview);

		adapter = new BottomListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new BottomListItemClickListener(this));

		configureWindow();
		this.setCancelable(true);

	}

	@Override
	public void show() {
		// items 大于0才显示
		if (items != null && items.size() > 0) {
			super.show();
		}
	}

	public interface DialogSelectListener {

		void onSelect(DialogItem item, int position);

	}
}
