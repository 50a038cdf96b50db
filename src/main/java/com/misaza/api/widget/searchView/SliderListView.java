package com.misaza.api.widget.searchView;

import android.content.Context;
import android.icu.text.Transliterator;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.misaza.api.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * A list of items in sections by the first letter of their names (Chinese names by their pinyin,
 * anything else under "#"), with a letter column beside it: a letter turns the list to its section
 * and is handed to the OnSliderItemSelect listener. A header made by a ContentHeaderViewHandler
 * can stand above the sections.
 */
public class SliderListView extends LinearLayout {

	public interface OnContentListItemClickListener {
		void onListItemClick(AdapterView<?> parent, View view, int position, long id);
	}

	public interface OnSliderItemSelect {
		void onSliderItemSelect(String item);
	}

	private static final String OTHER_SECTION = "#";
	private static Transliterator toLatin;

	private final ListView listView;
	private final SliderView sliderView;
	private final SectionAdapter adapter = new SectionAdapter();
	private final List<IContentItem> items = new ArrayList<IContentItem>();
	private final List<String> itemSections = new ArrayList<String>();
	private final ArrayList<String> sections = new ArrayList<String>();
	private ContentHeaderViewHandler headerViewHandler;
	private int headerLayoutRes;
	private OnSliderItemSelect onSliderItemSelect;

	public SliderListView(Context context) {
		this(context, null);
	}

	public SliderListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		inflate(context, R.layout.slider_list_view, this);
		listView = (ListView) findViewById(R.id.sliderlist_listview);
		sliderView = (SliderView) findViewById(R.id.sliderlist_slider);
		listView.setAdapter(adapter);
		sliderView.setOnItemClickListener(new SliderView.OnItemClickListener() {
			@Override
			public void onItemClick(String item) {
				selectSection(item);
			}
		});
	}

	/** The section letter of a name: its first letter, upper case; Chinese by its pinyin. */
	static String sectionOf(String name) {
		if (name == null || name.isEmpty()) {
			return OTHER_SECTION;
		}
		String first = name.substring(0, Character.charCount(name.codePointAt(0)));
		if (!first.matches("[A-Za-z]")) {
			if (toLatin == null) {
				toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
			}
			first = toLatin.transliterate(first);
		}
		char letter = first.isEmpty() ? ' ' : Character.toUpperCase(first.charAt(0));
		return letter >= 'A' && letter <= 'Z' ? String.valueOf(letter) : OTHER_SECTION;
	}

	/** The handler makes the header from layoutRes each time content is set. */
	public void setContentHeaderView(ContentHeaderViewHandler handler, int layoutRes) {
		headerViewHandler = handler;
		headerLayoutRes = layoutRes;
	}

	public int getHeaderViews() {
		return listView.getHeaderViewsCount();
	}

	/** Keeps the letter column beside the sections, below the header of that height. */
	public void setHeaderHeight(int height) {
		LayoutParams params = (LayoutParams) sliderView.getLayoutParams();
		params.topMargin = height;
		sliderView.setLayoutParams(params);
	}

	/** Lists the content in sections, then has the header made to show headerData. */
	public void setContentData(List<IContentItem> content, List<IContentItem> headerData) {
		List<IContentItem> sorted = new ArrayList<IContentItem>(content);
		Collections.sort(sorted, new Comparator<IContentItem>() {
			@Override
			public int compare(IContentItem left, IContentItem right) {
				String leftSection = sectionOf(left.getName());
				String rightSection = sectionOf(right.getName());
				if (leftSection.equals(rightSection)) {
					return 0;
				}
				// letters first, in order; "#" last
				return OTHER_SECTION.equals(leftSection) ? 1
						: OTHER_SECTION.equals(rightSection) ? -1 : leftSection.compareTo(rightSection);
			}
		});
		items.clear();
		itemSections.clear();
		sections.clear();
		for (IContentItem item : sorted) {
			String section = sectionOf(item.getName());
			items.add(item);
			itemSections.add(section);
			if (!sections.contains(section)) {
				sections.add(section);
			}
		}
		adapter.notifyDataSetChanged();
		if (headerViewHandler != null) {
			headerViewHandler.onContentReady(headerData, headerLayoutRes);
		}
	}

	/** The section letters of the content, in list order. */
	public ArrayList<String> getSections() {
		return new ArrayList<String>(sections);
	}

	public void setSliderData(String[] letters) {
		sliderView.setDataChanged(letters);
	}

	public void setOnSliderItemSelectListener(OnSliderItemSelect listener) {
		onSliderItemSelect = listener;
	}

	public void setOnContentListItemClickListener(final OnContentListItemClickListener listener) {
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				listener.onListItemClick(parent, view, position, id);
			}
		});
	}

	private void selectSection(String letter) {
		int index = itemSections.indexOf(letter);
		if (index >= 0) {
			listView.setSelection(listView.getHeaderViewsCount() + index);
		} else if (OTHER_SECTION.equals(letter)) {
			listView.setSelection(0);
		}
		if (onSliderItemSelect != null) {
			onSliderItemSelect.onSliderItemSelect(letter);
		}
	}

	/** Each row shows its section's letter above it when it is the section's first. */
	private class SectionAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public IContentItem getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View row = convertView != null ? convertView
					: inflate(parent.getContext(), R.layout.slider_list_item, null);
			TextView sectionText = (TextView) row.findViewById(R.id.slider_list_item_section);
			TextView nameText = (TextView) row.findViewById(R.id.slider_list_item_name);
			String section = itemSections.get(position);
			boolean first = position == 0 || !section.equals(itemSections.get(position - 1));
			sectionText.setText(section);
			sectionText.setVisibility(first ? VISIBLE : GONE);
			nameText.setText(items.get(position).getName());
			return row;
		}
	}
}
