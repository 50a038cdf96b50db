/*
 * Declares what a sectioned list needs from its data source: row views, section header views, an
 * empty-state view and drop-down views, plus the item count, item lookup, the number of view types
 * and a hook called with a recycled row view.
 */
package com.misaza.app.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
* 类似{@link android.widget.ListAdapter}和{@link android.widget.SpinnerAdapter} 定义SectionListView的Adapter功能.
*/
public interface ListViewAdapter {

  View getEmptyView(ListView listView);

  View getSectionView(int section, View view);

  /**
   * Takes both the absolute position and the position within its section.
   */
  View getView(int position, int positionInSection, View convertView, ViewGroup parent);

  int getCount();

  Object getItem(int position);

  int getViewTypeCount();

  void recycleView(int position, View view);

  View getDropDownView(int position, ViewGroup parent);
}
