/*
 * Checks the older widgets and date helpers under Robolectric with exact layouts and synthetic
 * touches, asserting the counts, orders and values they produce. A list creates its rows and runs
 * its visibility checks only when layout is called, so the tests call it again after each change
 * they want seen. touch sends one gesture along a column of y values, and the listener calls are
 * counted in calls.
 */
package com.misaza.api.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.misaza.api.R;
import com.misaza.api.utils.DateStyle;
import com.misaza.api.utils.DateUtil;
import com.misaza.api.utils.Week;
import com.misaza.api.widget.pinned.ExpandableStickyListHeadersListView;
import com.misaza.api.widget.pinned.StickyListHeadersAdapter;
import com.misaza.api.widget.pulltorefresh.library.PullToRefreshListView;
import com.misaza.api.widget.searchView.IContentItem;
import com.misaza.api.widget.searchView.SliderListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/** The rules the older screens' lists and dates rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiWidgetRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final int[] calls = new int[2];

    private static void layout(View view) {
        layout(view, 800);
    }

    /**
     * Both specs are EXACTLY, so the view is 480 px wide and height tall whatever its content.
     */
    private static void layout(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, height);
    }

    /**
     * A DOWN goes at the first value, an UP at the last and MOVEs between, 20 ms apart at x 100;
     * two values send just a DOWN and an UP, which is a tap.
     */
    private static void touch(View view, float... ys) {
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(time, time + i * 20, action, 100, ys[i], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    @Test
    public void pullRefreshesOnceUntilCompleteAndLastRowLoadsMoreWhileThereIsMore() {
        PullToRefreshListView list = new PullToRefreshListView(context);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, Arrays.asList("a", "b")));
        list.setOnRefreshListener(refreshView -> calls[0]++);
        list.setOnLastItemVisibleListener(() -> calls[1]++);
        layout(list);
        assertEquals("the short list's last row shows: one load", 1, calls[1]);

        // A 50 px drag is too short. The next drags 390 px and lifts where it stopped, which
        // starts a refresh.
        touch(list, 10, 40, 60);
        assertEquals("a short pull does not refresh", 0, calls[0]);
        touch(list, 10, 200, 400, 400);
        assertTrue(list.isRefreshing());
        // Repeating the pull during the refresh must not start another, so onRefresh fires once
        // per refresh.
        touch(list, 10, 200, 400, 400);
        layout(list);
        assertEquals("no second refresh or load while one runs", 1, calls[0]);
        assertEquals(1, calls[1]);

        list.onRefreshComplete();
        assertFalse(list.isRefreshing());
        list.setHasMoreData(false);
        // Marks the inner ListView for relayout, so the layout call below lays its rows out again
        // and the last-row check runs with no more data.
        list.getRefreshableView().requestLayout();
        layout(list);
        assertEquals("no load once there is no more", 1, calls[1]);
        // With more data turned back on, the next layout loads again, so the count goes from 1 to
        // 2.
        list.setHasMoreData(true);
        layout(list);
        assertEquals(2, calls[1]);
    }

    private static IContentItem item(String name) {
        return new IContentItem() {
            public String getName() { return name; }
            public boolean isUserSwitch() { return false; }
        };
    }

    @Test
    public void sliderListFilesNamesUnderTheirPinyinLetterAndALetterTurnsTheListToItsSection() {
        SliderListView slider = new SliderListView(context);
        List<IContentItem> headerData = new ArrayList<>();
        List<String> selected = new ArrayList<>();
        slider.setContentHeaderView((data, layoutRes) -> headerData.addAll(data), R.layout.slider_list_item);
        slider.setOnSliderItemSelectListener(selected::add);
        // The first list is filed by the pinyin letter of each name. The second list reaches the
        // header callback, so headerData holds its one item.
        slider.setContentData(Arrays.asList(item("上海"), item("北京"), item("3D城"), item("杭州"), item("广州"), item("包头")),
                Arrays.asList(item("北京")));

        // The letters come sorted, and 3D城, which starts with a digit, is filed under #, which is
        // placed last.
        assertEquals(Arrays.asList("B", "G", "H", "S", "#"), slider.getSections());
        assertEquals(1, headerData.size());
        ListView listView = slider.findViewById(R.id.sliderlist_listview);
        // Section B comes first, and the asserts put 北京 before 包头, the order the two names have in
        // the input.
        assertEquals("北京", ((IContentItem) listView.getItemAtPosition(0)).getName());
        assertEquals("包头", ((IContentItem) listView.getItemAtPosition(1)).getName());

        // The bar shows four letters and is laid out 120 px high. If the bar spans that height,
        // each letter has 30 px, and a tap at y 100 (100 / 30 = 3.3) falls on index 3, which is S.
        slider.setSliderData(new String[] {"B", "G", "H", "S"});
        layout(slider, 120);
        touch(slider.findViewById(R.id.sliderlist_slider), 100, 100);
        assertEquals(Arrays.asList("S"), selected);
        // A second layout shows the list moved to section S, whose first row is 上海.
        layout(slider, 120);
        assertEquals("上海", ((IContentItem) listView.getItemAtPosition(listView.getFirstVisiblePosition())).getName());
    }

    @Test
    public void expandableStickyListSeesTheRowsItsAdapterAddsWhenTheAdapterAnnouncesThem() {
        List<String> rows = new ArrayList<>(Arrays.asList("a"));
        class Rows extends BaseAdapter implements StickyListHeadersAdapter {
            public int getCount() { return rows.size(); }
            public Object getItem(int position) { return rows.get(position); }
            public long getItemId(int position) { return position; }
            public long getHeaderId(int position) { return 0; }
            public View getHeaderView(int position, View convertView, ViewGroup parent) { return new View(context); }
            public View getView(int position, View convertView, ViewGroup parent) { return new View(context); }
        }
        Rows adapter = new Rows();
        ExpandableStickyListHeadersListView list = new ExpandableStickyListHeadersListView(context);
        list.setAdapter(adapter);
        layout(list);

        // The adapter reads rows, so its count is 3 at once. The wrapping list must take the new
        // count from the change notice and not keep the 1 it saw at the first layout.
        rows.addAll(Arrays.asList("b", "c"));
        adapter.notifyDataSetChanged();
        assertEquals(3, list.getCount());
    }

    @Test
    public void expandableStickyListHandsEachRowOnlyARecycledViewOfItsOwnType() {
        List<Integer> types = new ArrayList<>(Arrays.asList(0, 1));
        List<String> mismatches = new ArrayList<>();
        class Rows extends BaseAdapter implements StickyListHeadersAdapter {
            public int getCount() { return types.size(); }
            public Object getItem(int position) { return types.get(position); }
            public long getItemId(int position) { return position; }
            public int getViewTypeCount() { return 2; }
            public int getItemViewType(int position) { return types.get(position); }
            public long getHeaderId(int position) { return 0; }
            public View getHeaderView(int position, View convertView, ViewGroup parent) { return new View(context); }
            public View getView(int position, View convertView, ViewGroup parent) {
                // Each bound view is tagged with its row's type, so a view offered for reuse with
                // another tag is a view of the wrong type.
                if (convertView != null && !types.get(position).equals(convertView.getTag())) {
                    mismatches.add("row " + position);
                }
                View view = convertView != null ? convertView : new View(context);
                view.setTag(types.get(position));
                return view;
            }
        }
        Rows adapter = new Rows();
        ExpandableStickyListHeadersListView list = new ExpandableStickyListHeadersListView(context);
        list.setAdapter(adapter);
        layout(list);

        // Swapping the types after the first layout leaves a view of each type to recycle, and
        // each is now needed by the other row.
        types.set(0, 1);
        types.set(1, 0);
        adapter.notifyDataSetChanged();
        layout(list);
        // An empty list means each scrapped view came back only to a row of the type it was made
        // for, as a getViewTypeCount of 2 asks.
        assertEquals(new ArrayList<String>(), mismatches);
    }

    @Test
    public void dateStylesFormatParseAndAreRecognised() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2024, Calendar.MAY, 6, 10, 20, 30);
        assertEquals("05/06/2024", DateUtil.formatDate(calendar.getTime(), DateStyle.YYYY_MM_DD_USA));
        assertEquals("2024年05月06日 10:20:30", DateUtil.formatDate(calendar.getTimeInMillis(), DateStyle.YYYY_MM_DD_HH_MM_SS_CN));
        assertEquals(DateStyle.YYYY_MM_DD_CN, DateUtil.detectStyle("2024年05月06日"));
        assertEquals(DateStyle.YYYY_MM_DD, DateUtil.detectStyle("2024-05-06"));
        // 6 May 2024 is a Monday; convertFormat parses with the first style and formats with the
        // second.
        assertEquals(Week.MONDAY, DateUtil.getWeek("2024-05-06"));
        assertEquals("2024-05-06", DateUtil.convertFormat("05/06/2024", DateStyle.YYYY_MM_DD_USA, DateStyle.YYYY_MM_DD));
    }

    @Test
    public void daysBetweenCountsCalendarDaysWhateverTheTimeOfDay() {
        Calendar later = Calendar.getInstance();
        later.set(2024, Calendar.MAY, 6, 10, 0, 0);
        Calendar earlier = Calendar.getInstance();
        earlier.set(2024, Calendar.MAY, 5, 20, 0, 0);
        // The two times are 14 hours apart but on consecutive dates, so the count is 1, and it is
        // 1 in either order.
        assertEquals(1, DateUtil.daysBetween(later.getTime(), earlier.getTime()));
        assertEquals(1, DateUtil.daysBetween(earlier.getTime(), later.getTime()));
    }

    /**
     * 176,400,000 ms / 86,400,000 ms a day = 2.04, of which 2 whole days count; the value is
     * passed as a string.
     */
    @Test
    public void daysFromMillisCountsWholeDaysOfMilliseconds() {
        // two days and an hour
        assertEquals(2, DateUtil.daysFromMillis("176400000"));
    }
}
