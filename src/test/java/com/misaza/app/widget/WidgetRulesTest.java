/*
 * Lays out custom widgets in a bare activity and checks their geometry: the tag row's wrapping,
 * the comparison table's scrolling columns following the header, the index bar's height over a
 * second measure, and the video player's first brightness drag. The layout helper gives an exact
 * width and an exact or unbounded height, then places the view at its measured size.
 */
package com.misaza.app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.provider.Settings;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The layout rules of the tag row and of the comparison table. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class WidgetRulesTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * A negative height asks for an unspecified height, so the view reports the height it wants,
     * which the tag row test reads back.
     */
    private static void layout(View view, int width, int height) {
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                height < 0 ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) : MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    @Test
    public void tagRowWrapsWhenTheNextTagDoesNotFit() {
        ViewGroupUtils row = new ViewGroupUtils(activity);
        for (int i = 0; i < 3; i++) {
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(120, 40);
            lp.leftMargin = 10;
            row.addView(new View(activity), lp);
        }
        // Each tag is 120px wide after a 10px margin. The first spans 10 to 130 and the second 140
        // to 260. The third would end at 390, past 300, so it starts a second line at left 10 and
        // top 40, making the row 80 high.
        layout(row, 300, -1);
        assertEquals(10, row.getChildAt(0).getLeft());
        assertEquals(140, row.getChildAt(1).getLeft());
        assertEquals(10, row.getChildAt(2).getLeft());
        assertEquals(40, row.getChildAt(2).getTop());
        assertEquals(80, row.getMeasuredHeight());
    }

    @Test
    public void tableColumnsScrollTogetherBehindThePinnedOnes() {
        VHTableView table = new VHTableView(activity);
        table.setPinedLeft(true);
        table.setAdapter(new Cells());
        layout(table, 300, 600);
        ListView list = table.getListView();
        ViewGroup firstRow = (ViewGroup) list.getChildAt(0);
        HorizontalScrollView rowColumns = firstRow.findViewById(com.misaza.app.R.id.chs_datagroup);
        assertEquals(2, ((ViewGroup) firstRow.findViewById(com.misaza.app.R.id.ll_firstcolumn)).getChildCount());

        HListViewScrollView header = table.getFirstHListViewScrollView();
        // The header is marked as the view being touched before it scrolls, as a drag on it would
        // mark it.
        table.setCurrentTouchView(header);
        header.scrollTo(60, 0);
        // Only a positive scroll is asserted, since how far the 60 is clamped depends on the
        // laid-out widths.
        assertTrue(header.getScrollX() > 0);
        assertEquals(header.getScrollX(), rowColumns.getScrollX());
    }

    @Test
    public void indexBarKeepsItsWrapHeightWhenMeasuredAgain() {
        SideIndexBar bar = new SideIndexBar(activity);
        int spec = MeasureSpec.makeMeasureSpec(2000, MeasureSpec.AT_MOST);
        bar.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST), spec);
        int first = bar.getMeasuredHeight();
        // Without requestLayout, a measure with unchanged specs would reuse the cached size and
        // skip onMeasure, so the check would prove nothing.
        bar.requestLayout();
        bar.measure(MeasureSpec.makeMeasureSpec(100, MeasureSpec.AT_MOST), spec);
        assertEquals(first, bar.getMeasuredHeight());
    }

    @Test
    public void firstBrightnessDragStartsFromTheSystemBrightness() {
        // The system setting is written first because the window's own brightness starts at -1,
        // meaning no override. From 128, a step of 5 gives 133/255, about 0.522.
        Settings.System.putInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        TcVideoPlayer player = new TcVideoPlayer(activity);
        activity.setContentView(player);
        layout(player, 1080, 1000);
        // A 10px upward step on a 1000px player adds 5 of 255.
        player.adjustBrightness(null, null, 0f, 10f);
        assertEquals(133 / 255f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
    }

    /** Three rows of five 100px columns, each cell its "row:column" text. */
    private static final class Cells implements ListViewAdapter {
        private TextView cell(ViewGroup parent, String text) {
            TextView view = new TextView(parent.getContext());
            view.setText(text);
            view.setMinimumWidth(100);
            return view;
        }

        @Override public View getEmptyView(ListView listView) { return null; }
        @Override public View getSectionView(int section, View view) { return null; }
        @Override public View getView(int position, int column, View convertView, ViewGroup parent) { return cell(parent, position + ":" + column); }
        @Override public int getCount() { return 3; }
        @Override public Object getItem(int position) { return position; }
        @Override public int getViewTypeCount() { return 5; }
        @Override public void recycleView(int position, View view) { }
        @Override public View getDropDownView(int position, ViewGroup parent) { return cell(parent, "head " + position); }
    }
}
