/*
 * Restyles the tabs of a Material TabLayout by giving each tab a custom view from item_tab_view,
 * with its own indicator drawn inside that view. Values gathered in Builder are applied once, when
 * build constructs a TabStyler. setup hides the built-in indicator, posts the per-tab styling to
 * run after the layout's queued work, and adds a listener that restyles tabs as the selection
 * changes. The tabs must already exist when the posted styling runs, and the listener only touches
 * tabs that carry a custom view.
 */
package com.misaza.app.util;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.misaza.app.R;

/**
 * Tabs 样式加载器
 */
public class TabStyler {

    private final Builder builder;

    /**
     * Collects styling values. For the colors, indicator sizes, indicator margin, drawable and tab
     * width, 0 means unset and leaves the layout's own value, while the tab margins and padding
     * are applied even when 0.
     */
    public static class Builder {
        private final TabLayout tabLayout;
        private boolean selectedBold;
        private int leftMargin;
        private int rightMargin;
        private int tabWidth;
        private int tabPadding;
        private int indicatorWidth;
        private int indicatorHeight;
        private int indicatorMargin;
        /**
         * Because 0 means unset, the fully transparent color value 0 cannot be chosen for any of
         * these colors.
         */
        private int indicatorColor;
        private int selectedTextColor;
        private int unselectedTextColor;
        private int selectedBackgroundColor;
        private int unselectedBackgroundColor;
        /**
         * Drawable resource id. It is applied after indicatorColor, so when both are set the
         * drawable replaces the color background.
         */
        private int indicatorDrawable;

        public Builder(TabLayout tabLayout) {
            this.tabLayout = tabLayout;
        }

        public Builder setTabPadding(int padding) {
            this.tabPadding = padding;
            return this;
        }

        public Builder setTabWidth(int tabWidth) {
            this.tabWidth = tabWidth;
            return this;
        }

        public Builder setIndicatorColor(int indicatorColor) {
            this.indicatorColor = indicatorColor;
            return this;
        }

        public Builder setIndicatorDrawable(int drawable) {
            this.indicatorDrawable = drawable;
            return this;
        }


        public Builder setLeftMargin(int leftMargin) {
            this.leftMargin = leftMargin;
            return this;
        }

        public Builder setRightMargin(int rightMargin) {
            this.rightMargin = rightMargin;
            return this;
        }

        public Builder setIndicatorHeight(int indicatorHeight) {
            this.indicatorHeight = indicatorHeight;
            return this;
        }

        public Builder setIndicatorMargin(int indicatorMargin) {
            this.indicatorMargin = indicatorMargin;
            return this;
        }

        public Builder setIndicatorWidth(int indicatorWidth) {
            this.indicatorWidth = indicatorWidth;
            return this;
        }

        public Builder setSelectedBackgroundColor(int selectedBackgroundColor) {
            this.selectedBackgroundColor = selectedBackgroundColor;
            return this;
        }

        public Builder setSelectedBold(boolean selectedBold) {
            this.selectedBold = selectedBold;
            return this;
        }

        public Builder setSelectedTextColor(int selectedTextColor) {
            this.selectedTextColor = selectedTextColor;
            return this;
        }

        public Builder setUnselectedBackgroundColor(int unselectedBackgroundColor) {
            this.unselectedBackgroundColor = unselectedBackgroundColor;
            return this;
        }

        public Builder setUnselectedTextColor(int unselectedTextColor) {
            this.unselectedTextColor = unselectedTextColor;
            return this;
        }

        private boolean isSelectedBold() {
            return selectedBold;
        }

        public int getTabPadding() {
            return tabPadding;
        }

        private int getTabWidth() {
            return tabWidth;
        }

        private int getLeftMargin() {
            return leftMargin;
        }

        private int getRightMargin() {
            return rightMargin;
        }

        private int getIndicatorColor() {
            return indicatorColor;
        }

        private int getSelectedTextColor() {
            return selectedTextColor;
        }

        private int getUnselectedTextColor() {
            return unselectedTextColor;
        }

        private int getSelectedBackgroundColor() {
            return selectedBackgroundColor;
        }

        private int getUnselectedBackgroundColor() {
            return unselectedBackgroundColor;
        }

        private int getIndicatorDrawable() {
            return indicatorDrawable;
        }

        private int getIndicatorHeight() {
            return indicatorHeight;
        }

        private int getIndicatorWidth() {
            return indicatorWidth;
        }

        private int getIndicatorMargin() {
            return indicatorMargin;
        }

        private TabLayout getTabLayout() {
            return tabLayout;
        }


        /**
         * Styling starts inside this call, so the TabLayout should hold its tabs by the time the
         * posted step runs.
         */
        public TabStyler build() {
            return new TabStyler(this);
        }
    }

    private TabStyler(Builder builder) {
        this.builder = builder;
        setup();
    }

    private void setup() {
        // A null TabLayout makes build return a styler that does nothing.
        if (builder.getTabLayout() == null) return;
        TabLayout tabLayout = builder.getTabLayout();
        // Zero height hides the TabLayout's own indicator; each tab's view_indicator takes its
        // place.
        tabLayout.setSelectedTabIndicatorHeight(0);
        customizeTabs(tabLayout);
        // The listener is added at once while customizeTabs runs later, so a selection change
        // before then finds no custom view and is skipped.
        addTabListener(tabLayout);

    }

    private void addTabListener(TabLayout tabLayout) {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tabs without a custom view, such as tabs added after the posted styling ran, are
                // left untouched.
                if (tab.getCustomView() == null) return;

                TextView tabTextView = tab.getCustomView().findViewById(R.id.tv_tab);

                // Each style applies only when it is set, except that the indicator is always
                // shown for the selected tab.
                if (builder.getSelectedTextColor() != 0)
                    tabTextView.setTextColor(builder.getSelectedTextColor());
                if (builder.isSelectedBold())
                    tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                if (builder.getSelectedBackgroundColor() != 0)
                    tabTextView.setBackgroundColor(builder.getSelectedBackgroundColor());
                tab.getCustomView().findViewById(R.id.view_indicator).setVisibility(View.VISIBLE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) return;
                TextView tabTextView = tab.getCustomView().findViewById(R.id.tv_tab);
                if (builder.getUnselectedTextColor() != 0)
                    tabTextView.setTextColor(builder.getUnselectedTextColor());
                // The typeface resets to normal whether or not bold was set, undoing the bold from
                // onTabSelected.
                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                if (builder.getUnselectedBackgroundColor() != 0)
                    tabTextView.setBackgroundColor(builder.getUnselectedBackgroundColor());
                tab.getCustomView().findViewById(R.id.view_indicator).setVisibility(View.GONE);

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 为每个Tab设置自定义布局并应用样式
     */
    private void customizeTabs(final TabLayout tabLayout) {
        // Posting defers the work until the messages already queued on the TabLayout's thread have
        // run, so tabs added just before build are present.
        builder.getTabLayout().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The TabLayout's first child is taken as its strip of tab views; any other
                    // child type throws, and the exception is caught below.
                    LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    for (int i = 0; i < tabStrip.getChildCount(); i++) {
                        TabLayout.Tab tab = tabLayout.getTabAt(i);
                        // A missing tab ends the whole loop, leaving the later tabs unstyled.
                        if (tab == null) {
                            return;
                        }
                        // The title is read before setCustomView and copied into tv_tab, which
                        // then shows it in place of the default label.
                        CharSequence title = tab.getText();

                        tab.setCustomView(R.layout.item_tab_view);
                        if (tab.getCustomView() == null) {
                            return;
                        }

                        View view = tab.getCustomView();
                        TextView tabTextView = view.findViewById(R.id.tv_tab);
                        tabTextView.setText(title);

                        // Every tab first gets the unselected background, and the selected tab
                        // overrides it below. Other unselected styles, such as the text color, are
                        // set only by the listener.
                        if (builder.getUnselectedBackgroundColor() != 0)
                            tabTextView.setBackgroundColor(builder.getUnselectedBackgroundColor());

                        View indicatorView = view.findViewById(R.id.view_indicator);
                        // The selected tab (index 0 when none is selected) is styled as
                        // selected. It falls back to black when no selected text color is set.
                        if (i == Math.max(tabLayout.getSelectedTabPosition(), 0)) {
                            int textColor = builder.getSelectedTextColor() == 0 ? Color.BLACK : builder.getSelectedTextColor();
                            tabTextView.setTextColor(textColor);
                            if (builder.isSelectedBold())
                                tabTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                            if (builder.getSelectedBackgroundColor() != 0)
                                tabTextView.setBackgroundColor(builder.getSelectedBackgroundColor());
                            indicatorView.setVisibility(View.VISIBLE);
                        }

                        // The indicator's parent in item_tab_view must be a FrameLayout, or this
                        // cast throws and styling stops.
                        FrameLayout.LayoutParams indicatorParams = (FrameLayout.LayoutParams) indicatorView.getLayoutParams();
                        if (builder.getIndicatorWidth() != 0)
                            indicatorParams.width = builder.getIndicatorWidth();
                        if (builder.getIndicatorHeight() != 0)
                            indicatorParams.height = builder.getIndicatorHeight();
                        if (builder.getIndicatorColor() != 0)
                            indicatorView.setBackgroundColor(builder.getIndicatorColor());
                        // One margin value sets both sides of the indicator.
                        if (builder.getIndicatorMargin() != 0) {
                            indicatorParams.rightMargin = builder.getIndicatorMargin();
                            indicatorParams.leftMargin = builder.getIndicatorMargin();
                        }
                        if (builder.getIndicatorDrawable() != 0)
                            indicatorView.setBackgroundResource(builder.getIndicatorDrawable());


                        // Padding goes on the tab's own view in the strip, left and right only. It
                        // is always applied, so an unset value of 0 clears any horizontal padding.
                        tabStrip.getChildAt(i).setPadding(builder.getTabPadding(), 0, builder.getTabPadding(), 0);

                        LinearLayout.LayoutParams tabParams = (LinearLayout.LayoutParams) tabStrip.getChildAt(i).getLayoutParams();
                        tabParams.rightMargin = builder.getRightMargin();
                        tabParams.leftMargin = builder.getLeftMargin();

                        // A width of 0 keeps the strip's own width for the tab; any other value
                        // sets a fixed width in pixels.
                        if (builder.getTabWidth() != 0)
                            tabParams.width = builder.getTabWidth();
                    }
                } catch (Exception e) {
                    // Any failure, such as a failed cast, is only printed, and tabs styled before
                    // it keep their changes.
                    e.printStackTrace();
                }
            }
        });
    }

}
