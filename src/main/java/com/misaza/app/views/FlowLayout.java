/*
 * ViewGroup that places children left to right and wraps them onto new rows when the available
 * width runs out. onMeasure measures each visible child and groups the children into Line objects
 * in the shared lines list, counting horizontalSpacing after each child. onLayout then asks each
 * Line to lay itself out and stacks the rows with verticalSpacing between them. Grouping stops
 * once maxLines lines are committed. The spacing and line-limit setters act only when the value
 * changes, and then start LayoutRunnable on a new thread.
 */
package com.misaza.app.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {
    public static final int DEFAULT_SPACING = 20;
    int horizontalSpacing = DEFAULT_SPACING;
    boolean needLayout = true;
    private int verticalSpacing = DEFAULT_SPACING;
    private int currentLineWidth = 0;
    private final List<Line> lines = new ArrayList<Line>();
    private Line currentLine = null;
    private int maxLines = Integer.MAX_VALUE;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void requestLayoutAsync() {
        new Thread(new LayoutRunnable(this)).start();
    }

    private void resetLines() {
        lines.clear();
        currentLine = new Line(this);
        currentLineWidth = 0;
    }

    /**
     * Always keeps the current line. Once maxLines lines exist it returns false without starting a
     * new line, and callers then stop adding children. Children not yet grouped belong to no line,
     * so onLayout does not place them.
     */
    private boolean commitLine() {
        lines.add(currentLine);
        if (lines.size() < maxLines) {
            currentLine = new Line(this);
            currentLineWidth = 0;
            return true;
        }
        return false;
    }

    protected void onLayout(boolean changed, int l, int t,
                            int r, int b) {
        // While needLayout is still set, a pass with unchanged bounds returns without placing
        // anything. The first pass that gets through clears the flag, and every later pass places
        // the lines.
        if (needLayout && !changed) {
            return;
        }
        needLayout = false;
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int size = lines.size();
        for (int i = 0; i < size; i++) {
            Line line = lines.get(i);
            line.layout(left, top);
            top = top + (line.height + verticalSpacing);
        }
    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int allHeight = 0, i;
        int specSize = MeasureSpec.getSize(widthMeasureSpec)
                - getPaddingRight() - getPaddingLeft();
        int specHeight = MeasureSpec.getSize(heightMeasureSpec)
                - getPaddingTop() - getPaddingBottom();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        resetLines();
        int count = getChildCount();
        for (i = 0; i < count; i++) {
            View view = getChildAt(i);
            if (view.getVisibility() == View.GONE) {
                continue;
            }
            // An EXACTLY parent size becomes AT_MOST, so a child may be narrower than the padded
            // width instead of being forced to fill it; other modes pass through unchanged.
            view.measure(MeasureSpec.makeMeasureSpec(specSize,
                            widthMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST
                                    : widthMode),
                    MeasureSpec.makeMeasureSpec(specHeight,
                            heightMode == MeasureSpec.EXACTLY ? MeasureSpec.AT_MOST
                                    : heightMode));
            if (currentLine == null) {
                currentLine = new Line(this);
            }
            int childWidth = view.getMeasuredWidth();
            currentLineWidth += childWidth;

            // Example with specSize 300 and spacing 20: children of 100, 100 and 100 give running
            // widths 120 and 240, then 340 overflows, so the line is committed and the third child
            // starts a new line at 120. Children of 140 and 140 reach exactly 300, and the spacing
            // brings the total to 320, so the line commits right after the second child is added.
            if (currentLineWidth <= specSize) {
                // this line can contain more item
                currentLine.addView(view);
                currentLineWidth += horizontalSpacing;
                // the time to commit line
                if (currentLineWidth >= specSize) {
                    // commit current line
                    if (!commitLine()) {
                        break;
                    }
                }
            } else {
                // can't contain more item
                if (currentLine.getViewCount() == 0) {
                    // even single item is too long for a single line.
                    currentLine.addView(view);
                    if (!commitLine()) {
                        break;
                    }
                } else {
                    // commit current line
                    if (!commitLine()) {
                        break;
                    }
                    // add to next line
                    currentLine.addView(view);
                    // Counts the moved child and its spacing on the fresh line, which commitLine
                    // reset to zero.
                    currentLineWidth += (childWidth + horizontalSpacing);
                }
            }
        }
        // The contains check stops a line from being added twice: after commitLine returns false,
        // currentLine is the line that was just committed.
        if (currentLine != null && currentLine.getViewCount() > 0
                && !lines.contains(currentLine)) {
            lines.add(currentLine);
        }

        int selfWidth = MeasureSpec.getSize(widthMeasureSpec);

        int numLines = lines.size();
        // calculate height
        for (i = 0; i < numLines; i++) {
            allHeight += lines.get(i).height;
        }
        // Height is the sum of the rows, plus one verticalSpacing between each pair of rows, plus
        // vertical padding; resolveSize then fits it to the parent's height spec. The width always
        // takes the full spec size.
        int selfHeight = allHeight + verticalSpacing * (numLines - 1)
                + (getPaddingTop() + getPaddingBottom());
        selfHeight = resolveSize(selfHeight, heightMeasureSpec);
        setMeasuredDimension(selfWidth, selfHeight);
    }

    public void setHorizontalSpacing(int horizontalSpacing) {
        if (this.horizontalSpacing != horizontalSpacing) {
            this.horizontalSpacing = horizontalSpacing;
            requestLayoutAsync();
        }
    }

    public void setMaxLines(int maxLines) {
        if (this.maxLines != maxLines) {
            this.maxLines = maxLines;
            requestLayoutAsync();
        }
    }

    public void setVerticalSpacing(int verticalSpacing) {
        if (this.verticalSpacing != verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
            requestLayoutAsync();
        }
    }
}
