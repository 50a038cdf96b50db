/*
 * Lays out search hot words as tappable rows, grouped into pages of up to three rows. The
 * constructor groups the words once into rows by width, where a word longer than four characters
 * counts as two units and a row closes once it reaches four units. createRowLayouts inflates one
 * layout per row, chosen by the row's word count and by which positions hold long words, then
 * fills its TextViews. createPageViews stacks those rows three to a page. Each text view forwards
 * taps to whatever listener is set when the tap happens, so setClickListener may be called before
 * or after the views are built.
 */
package com.misaza.app.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.misaza.app.R;

import java.util.ArrayList;
import java.util.List;

public class SearchHotwordsHelper {
	/**
	 * This is a width budget in units, not a word count: two long words already fill a row.
	 */
	private final int maxItemsPerRow = 4;
	/**
	 * Filled once by the constructor; each call to createRowLayouts or createPageViews inflates
	 * new views from these same rows.
	 */
	private ArrayList<ArrayList<String>> rows = new ArrayList<ArrayList<String>>();
	
	onTextViewClickListener clickListener;

	public SearchHotwordsHelper(List<String> hotwords) {
		super();
		groupIntoRows(hotwords);
	}

	/**
	 * TextView children are taken in layout order, and word j goes into the j-th one, so the
	 * inflated layout needs at least as many TextViews as the row has words. Otherwise views.get
	 * throws.
	 */
	private void fillRowViews(Context context, ArrayList<String> rowWords, LinearLayout rowLayout){
		ArrayList<TextView> views = new ArrayList<TextView>();
		for (int j = 0; j < rowLayout.getChildCount(); j++) {
			View view = rowLayout.getChildAt(j);
			if(view instanceof TextView){
				views.add((TextView)view);
			}
		}
		for (int j = 0; j < rowWords.size(); j++) {
			TextView view = views.get(j);
			view.setText(rowWords.get(j));
			// Only the word equal to the neighbours string resource is drawn in the highlight
			// colour; every other word is grey.
			if (context.getString(R.string.neighbours).equals(rowWords.get(j))) {
				view.setTextColor(Color.parseColor("#FF4C06"));
			}else{
				view.setTextColor(Color.parseColor("#777777"));
			}
			// The index passed here is the word's position within its row, not within the whole
			// hot word list.
			view.setOnClickListener(new HotwordClickListener(this, j, rowWords.get(j)));
		}
	}
	/**
	 * 关键字每显示个数
	 * @param words
	 */
	
	private void groupIntoRows(List<String> words) {
		// A null list is treated as empty, so no rows are built.
		if(words==null){
			words = new ArrayList<String>();
		}
		ArrayList<String> currentRow = new ArrayList<String>();
		int widthUnitsInRow = 0;
		for (int i = 0; i < words.size(); i++) {
			String word = words.get(i);
			// Example: "ab", "cdefg", "hi" give 1, then 3, then 4 units, so the row closes holding
			// all three words.
			if(word.length() > 4){
				widthUnitsInRow += 2;
			}else{
				widthUnitsInRow += 1;
			}
			currentRow.add(word);
			if (widthUnitsInRow >= maxItemsPerRow) {
				rows.add(currentRow);
				currentRow = new ArrayList<String>();
				widthUnitsInRow = 0;
			}
		}
		// index counts the words already placed in closed rows; any words after the last closed
		// row are gathered into a final, shorter row.
		int index = 0;
		for (int i = 0; i < rows.size(); i++) {
			for (int j = 0; j < rows.get(i).size(); j++) {
				System.out.print(rows.get(i).get(j)+"     ");
				index++;
			}
		}
		// Example: five short words close one row of four, leaving index at 4, so the fifth word
		// becomes a row of its own. This step is skipped when the last word closed a row exactly.
		if (index != words.size()) {
			ArrayList<String> lastRow = new ArrayList<String>();
			while (index < words.size()) {
				lastRow.add(words.get(index));
				index++;
			}
			rows.add(lastRow);
		}

		System.out.println(rows.size());
	}

	public onTextViewClickListener getClickListener() {
		return clickListener;
	}

	/**
	 * 创建一行的关键字
	 * @param context
	 */
	public ArrayList<LinearLayout> createRowLayouts(Context context) {
		ArrayList<LinearLayout> retAL = new ArrayList<LinearLayout>();
		for (int i = 0; i < rows.size(); i++) {
			ArrayList<String> rowWords = rows.get(i);
			LinearLayout rowLayout = null;
			// Given the grouping, every row has one to four words and is never empty, so one of
			// these branches always sets rowLayout.
			if (rowWords.size() == 4) {
				rowLayout = (LinearLayout) View.inflate(context,
						R.layout.search_style_layout_four, null);
				System.out.println(rowLayout.getChildCount()+"孩子的个数");
				fillRowViews(context, rowWords, rowLayout);
			} else if (rowWords.size() == 3) {
				// Positions are tested in order, so the first long word found decides the layout,
				// even if a later word is also long.
				if( rowWords.get(0).toString().length() > 4){
					rowLayout = (LinearLayout) View.inflate(context,
							R.layout.search_style_third_one_layout, null);
				}else if( rowWords.get(1).toString().length() > 4){
					rowLayout = (LinearLayout) View.inflate(context,
							R.layout.search_style_second_one_layout, null);
				}else if( rowWords.get(2).toString().length() > 4){
					rowLayout = (LinearLayout) View.inflate(context,
							R.layout.search_style_first_one_layout, null);
				}else{
					rowLayout = (LinearLayout) View.inflate(context,
							R.layout.search_style_layout_three, null);
				}
				fillRowViews(context, rowWords, rowLayout);
			}else if(rowWords.size() == 2){
				if( rowWords.get(0).toString().length() > 4 && rowWords.get(1).toString().length() > 4){
					rowLayout = (LinearLayout) View.inflate(context,
							R.layout.search_style_rw, null);
				}else if( rowWords.get(0).toString().length() > 4 && rowWords.get(1).toString().length() <= 4){
					rowLayout = (LinearLayout) View.inflate(context,
							R.layout.search_style_fyy_layout_one, null);
				}else if( rowWords.get(0).toString().length() <= 4 && rowWords.get(1).toString().length() > 4){
					rowLayout = (LinearLayout) View.inflate(context,
							R.layout.search_style_yfy_layout_one, null);
				}else{
					rowLayout = (LinearLayout) View.inflate(context,
							R.layout.search_style_layout_two, null);
				}
				fillRowViews(context, rowWords, rowLayout);
			}else if(rowWords.size() == 1){
				// The single-word test uses "< 4", while the grouping uses "> 4", so a word of
				// exactly four characters gets the second layout.
				if( rowWords.get(0).toString().length() < 4){
					rowLayout = (LinearLayout) View.inflate(context,
							R.layout.search_style_layout, null);
				}else{
					rowLayout = (LinearLayout) View.inflate(context,
							R.layout.search_style_layout_r, null);
				}
				fillRowViews(context, rowWords, rowLayout);
			}

			retAL.add(rowLayout);

		}
		return retAL;
	}
	
	public void setClickListener(onTextViewClickListener clickListener) {
		this.clickListener = clickListener;
	}

	/**
	 * 创建分页的view
	 * @param context
	 */
	public ArrayList<View> createPageViews(Context context) {
		ArrayList<View> retAL = new ArrayList<View>();
		ArrayList<LinearLayout> mRowViews = createRowLayouts(context);
		// One page is built for each three rows. Example: seven rows give pages at i = 0, 3 and 6,
		// and the last page holds a single row.
		for (int i = 0; i < mRowViews.size(); i+=3) {
			View pageView = View.inflate(context, R.layout.search_hotword_vertical_layout2,
					null);

			LinearLayout fLayout = (LinearLayout) pageView.findViewById(R.id.fLayout);
			LinearLayout sLayout = (LinearLayout) pageView.findViewById(R.id.sLayout);
			LinearLayout tLayout = (LinearLayout) pageView.findViewById(R.id.tLayout);
			View divider1 = pageView.findViewById(R.id.divider1);
			View divider2 = pageView.findViewById(R.id.divider2);
			
			fLayout.addView(mRowViews.get(i));
			if(i+1 >= mRowViews.size()){
				// INVISIBLE rather than GONE keeps the empty slot's space, so a partly filled page
				// stays as tall as a full one.
				sLayout.setVisibility(View.INVISIBLE);
				divider1.setVisibility(View.INVISIBLE);
			}else{
				sLayout.addView(mRowViews.get(i + 1));
			}
			if(i+2 >= mRowViews.size()){
				tLayout.setVisibility(View.INVISIBLE);
				divider2.setVisibility(View.INVISIBLE);
			}else{
				tLayout.addView(mRowViews.get(i + 2));
			}
			
			retAL.add(pageView);
		}
		
		return retAL;
	}

	/** Hands a tapped hot word, with its view, to the helper's click listener. */
	static class HotwordClickListener implements View.OnClickListener {
		private final SearchHotwordsHelper helper;
		private final int index;
		private final String word;

		HotwordClickListener(SearchHotwordsHelper helper, int index, String word) {
			this.helper = helper;
			this.index = index;
			this.word = word;
		}

		@Override
		public void onClick(View v) {
			// The listener is read at tap time; if none is set, the tap is ignored.
			if (helper.clickListener != null) {
				helper.clickListener.onTextClick(v, word);
			}
		}
	}

	public interface onTextViewClickListener {
		public void onTextClick(View v, String text);
	}
}
