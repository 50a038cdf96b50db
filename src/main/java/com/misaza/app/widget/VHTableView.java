/*
 * Builds a table with a header row on top and a ListView of rows below, each split into fixed
 * leading columns and a horizontally scrolled block of the remaining columns. setAdapter asks the
 * ListViewAdapter for one header cell per view type and measures each cell to fix that column's
 * width. RowAdapter then reuses those widths for every row cell, so rows line up under the header.
 * The header's HListViewScrollView and each row's report to this table: the one last touched sets
 * columnsScrollX, and onColumnsScrolled moves all the others to that offset. There is one fixed
 * column, or two when pinned left, capped by the column count.
 */
package com.misaza.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.misaza.app.databinding.LayoutVhtableItemListviewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * A table with a header row and one list row per {@link ListViewAdapter} item. Column 0 (and
 * column 1 once pinned left) stays in place; the other columns of the header and of every row
 * scroll sideways together. Rows scroll vertically in a ListView, over which a title view can
 * float (getTitleLayout).
 */
public class VHTableView extends LinearLayout {
    private final LinearLayout headerFixed;
    private final LinearLayout headerData;
    private final HListViewScrollView headerScroll;
    private final ListView listView;
    private final FrameLayout titleLayout;
    /**
     * Each row scroller inflated since the last setAdapter; a reused row is not added a second
     * time.
     */
    private final List<HListViewScrollView> scrollViews = new ArrayList<>();
    private ListViewAdapter adapter;
    /**
     * The scroller that got the last ACTION_DOWN; only its scroll changes are passed on to the
     * others.
     */
    private View currentTouchView;
    private View footerView;
    /**
     * Width in pixels of each column, taken from the header cells; empty until setAdapter.
     */
    private int[] columnWidths = new int[0];
    /**
     * Offset last reported by the touched scroller; rows laid out afterwards scroll to it.
     */
    private int columnsScrollX;
    private boolean pinedLeft;

    public VHTableView(Context context) {
        this(context, null);
    }

    public VHTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        headerFixed = new LinearLayout(context);
        headerScroll = new HListViewScrollView(context);
        headerData = new LinearLayout(context);
        headerScroll.addView(headerData, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        header.addView(headerFixed, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        header.addView(headerScroll, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        FrameLayout body = new FrameLayout(context);
        listView = new ListView(context);
        titleLayout = new FrameLayout(context);
        body.addView(listView, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        body.addView(titleLayout, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(body, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        headerScroll.setTable(this);
        // When the ListView recycles a row, the adapter gets the row root and the position stored
        // in its tag by getView.
        listView.setRecyclerListener(view -> {
            if (adapter != null && view.getTag() instanceof Integer) {
                adapter.recycleView((Integer) view.getTag(), view);
            }
        });
    }

    public ListView getListView() {
        return listView;
    }

    public ViewGroup getTitleLayout() {
        return titleLayout;
    }

    /** Puts the view in the floating title slot over the top of the rows, in place of any earlier one. */
    public void addTitleView(View view) {
        // Any earlier title view is dropped, so the slot holds at most one.
        titleLayout.removeAllViews();
        titleLayout.addView(view, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public boolean isPinedLeft() {
        return pinedLeft;
    }

    /** Pinned, column 1 stays in place beside column 0; it takes effect with the next setAdapter. */
    public void setPinedLeft(boolean pinedLeft) {
        this.pinedLeft = pinedLeft;
    }

    public HListViewScrollView getFirstHListViewScrollView() {
        return headerScroll;
    }

    public void setCurrentTouchView(View view) {
        currentTouchView = view;
    }

    boolean isCurrentTouchView(View view) {
        return currentTouchView == view;
    }

    int getColumnsScrollX() {
        return columnsScrollX;
    }

    void onColumnsScrolled(HListViewScrollView source, int x) {
        // Called by the touched scroller: it records x, then moves every other row scroller and
        // the header to it; the source is skipped because it is already at x.
        columnsScrollX = x;
        for (HListViewScrollView view : scrollViews) {
            if (view != source) {
                view.scrollTo(x, 0);
            }
        }
        if (headerScroll != source) {
            headerScroll.scrollTo(x, 0);
        }
    }

    private int fixedColumns() {
        // Pinned with three columns gives 2, pinned with one column gives 1, and no columns gives
        // 0.
        return Math.min(pinedLeft ? 2 : 1, columnWidths.length);
    }

    /** Builds the header from getDropDownView (one cell a column, which gives the column its width) and the rows. */
    public void setAdapter(ListViewAdapter adapter) {
        this.adapter = adapter;
        headerFixed.removeAllViews();
        headerData.removeAllViews();
        scrollViews.clear();
        // One column per adapter view type, so the view-type count sets the column count.
        columnWidths = new int[adapter.getViewTypeCount()];
        // Cells are measured without a width limit, so each header cell's natural width becomes
        // its column's width.
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        for (int column = 0; column < columnWidths.length; column++) {
            // The first fixedColumns() columns go into the non-scrolling header part, the rest
            // into the scrolled part.
            ViewGroup group = column < fixedColumns() ? headerFixed : headerData;
            View cell = adapter.getDropDownView(column, group);
            cell.measure(unspecified, unspecified);
            columnWidths[column] = cell.getMeasuredWidth();
            group.addView(cell, new LayoutParams(columnWidths[column], LayoutParams.MATCH_PARENT));
        }
        // The footer from an earlier adapter is removed so that footers do not pile up.
        if (footerView != null) {
            listView.removeFooterView(footerView);
        }
        footerView = adapter.getEmptyView(listView);
        if (footerView != null) {
            // The adapter's empty view becomes a footer that cannot be selected.
            listView.addFooterView(footerView, null, false);
        }
        // A fresh RowAdapter makes the ListView rebuild its rows with the new column widths.
        listView.setAdapter(new RowAdapter());
    }

    private class RowAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            // Item ids are simply the positions.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutVhtableItemListviewBinding row;
            if (convertView == null) {
                row = LayoutVhtableItemListviewBinding.inflate(LayoutInflater.from(getContext()), parent, false);
                // A newly inflated row joins the column sync: its scroller reports to this table
                // and is added to the shared list.
                row.dataGroupScroll.setTable(VHTableView.this);
                scrollViews.add(row.dataGroupScroll);
            } else {
                // A reused row is rebound from its root view; its scroller is already registered.
                row = LayoutVhtableItemListviewBinding.bind(convertView);
            }
            // The section view and the cells are rebuilt on every bind. Old ones are removed, and
            // the adapter is given no view to reuse.
            row.rowTitle.removeAllViews();
            View section = adapter.getSectionView(position, null);
            if (section != null) {
                row.rowTitle.addView(section, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            row.firstColumn.removeAllViews();
            row.dataGroup.removeAllViews();
            for (int column = 0; column < columnWidths.length; column++) {
                ViewGroup group = column < fixedColumns() ? row.firstColumn : row.dataGroup;
                View cell = adapter.getView(position, column, null, group);
                // Each cell takes its column's header width, so the row lines up with the header.
                group.addView(cell, new LayoutParams(columnWidths[column], LayoutParams.MATCH_PARENT));
            }
            // The tag carries the position to the recycler listener.
            row.getRoot().setTag(position);
            return row.getRoot();
        }
    }
}
