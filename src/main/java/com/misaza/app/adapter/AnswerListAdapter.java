/*
 * Binds a list of AnswerItem objects to rows that each show the item's title and content. The list
 * can be given to the constructor or swapped later with setAnswers, which refreshes the attached
 * list view. With no list set, the count is zero.
 */
package com.misaza.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.misaza.app.R;
import com.misaza.app.entity.AnswerItem;

import java.util.ArrayList;

/**
 * 某个问题答案适配器
 */
public class AnswerListAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<AnswerItem> answers;
	
	public AnswerListAdapter(Context context){
		super();
		this.context=context;
	}
	
	public AnswerListAdapter(Context context,ArrayList<AnswerItem> answers){
		super();
		this.context=context;
		this.answers=answers;
	}
	
	/**
	 * Keeps the passed reference itself rather than a copy, then tells the list view to redraw.
	 */
	public void setAnswers(ArrayList<AnswerItem> data) {
		answers=data;
		this.notifyDataSetChanged();
	}

	@Override
    public int getCount() {
        return answers==null?0:answers.size();
    }
	
	@Override
    public Object getItem(int position) {
        return answers.get(position);
    }
	
	@Override
    public long getItemId(int position) {
        return position;
    }

	@Override
    public View getView(int i, View view, ViewGroup parent) {
		AnswerHolder holder=null;
        // A new row is inflated only when the list view offers none to reuse. The holder stored in
        // the row's tag saves the view lookups when a row is reused.
        if(view==null){
            view=View.inflate(context, R.layout.item_answer, null);
            holder=new AnswerHolder(this);
            holder.titleView=(TextView)view.findViewById(R.id.tv_title);
            holder.contentView=(TextView)view.findViewById(R.id.message_textview);
            view.setTag(holder);
        }else{
            holder=(AnswerHolder)view.getTag();
        }
        AnswerItem item=answers.get(i);
        holder.titleView.setText(item.getTitle());
        holder.contentView.setText(item.getContent());
        return view;
    }

	/** The views of one answer row. */
	static class AnswerHolder {
		final AnswerListAdapter adapter;
		TextView titleView;
		TextView contentView;

		AnswerHolder(AnswerListAdapter adapter) {
			this.adapter = adapter;
		}
	}

}
