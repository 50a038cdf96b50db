/*
 * TextView that colors every occurrence of a search term and, when the text is too wide, chooses
 * truncation so the first match stays visible. setHighlightData only stores the text, the term and
 * the color. The work happens in onMeasure, which takes the spec width as maxWidth and calls
 * updateDisplayText before the normal measure. updateDisplayText sets the ellipsize mode, may
 * rewrite fullText, and ends in highlightMatches, which sets the spanned text.
 */
package com.misaza.app.views;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class HighlightedTextView extends TextView {

    private String fullText, highlightText;
    private int highlightColor, maxWidth;
    private static final String TAG = "Highlight";

    public HighlightedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public HighlightedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HighlightedTextView(Context context) {
        super(context);
    }

    private int measureWidth(String text) {
        return (int) getPaint().measureText(text);
    }

    /**
     * Spans non-overlapping matches from left to right; with "aaaa" and "aa" the spans cover 0-2
     * and 2-4. The empty-pattern check ends the loop, because indexOf would keep finding an empty
     * pattern at the same offset.
     */
    private void highlightMatches(String text, String pattern) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text);
        int offset = 0;
        while (true) {
            int start = text.indexOf(pattern, offset);
            if (start == -1 || pattern.isEmpty()) {
                break;
            }
            offset = start + pattern.length();
            sb.setSpan(new ForegroundColorSpan(highlightColor), start, offset,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(sb);
    }

    public void updateDisplayText() {
        // highlightText must be non-null here, because indexOf is called with it.
        int fullTextWidth = measureWidth(fullText);
        // Trimming around the match is applied only when the text overflows and highlightText
        // occurs in fullText.
        if (maxWidth < fullTextWidth && fullText.indexOf(highlightText) != -1) {
            int patternWidth = measureWidth(highlightText);
            int index = fullText.indexOf(highlightText);
            String before = fullText.substring(0, index);
            String after = fullText.substring(index + highlightText.length(),
                    fullText.length());
            int beforeWidth = measureWidth(before);
            int afterWidth = measureWidth(after);
            // If the text up to the end of the match fits, cutting at the end keeps the match
            // visible.
            if (beforeWidth + patternWidth < maxWidth) {
                setEllipsize(TextUtils.TruncateAt.END);
            } else {
                if (afterWidth + patternWidth >= maxWidth) {
                    // apply custom ellipsize behavior
                    setEllipsize(TextUtils.TruncateAt.END);
                    // Trims the prefix so that about half of the spare width is left before the
                    // match. Example: maxWidth 200, match 40 and prefix 300 give subWidth 220, so
                    // the shortest prefix at least 220 wide is dropped. If no prefix reaches
                    // subWidth, subIndex stays 0 and nothing is cut.
                    int subWidth = beforeWidth
                            - (maxWidth - patternWidth) / 2;
                    int subIndex = 0;
                    for (int i = 0; i < before.length(); i++) {
                        String substr = before.substring(0, i);
                        float width = getPaint().measureText(substr);
                        if (width >= subWidth) {
                            subIndex = i;
                            break;
                        }
                    }
                    String finalSubstr = fullText.substring(subIndex,
                            fullText.length());
                    // fullText itself is replaced, so later measure passes start from the trimmed
                    // text with the dots.
                    fullText = "..." + finalSubstr;
                } else {
                    // default truncate at start
                    setEllipsize(TextUtils.TruncateAt.START);
                }
            }
        }
        highlightMatches(fullText, highlightText);
    }

    public void setHighlightData(String fullText, String highlightText, int highlightColor) {
        this.fullText = fullText;
        this.highlightText = highlightText;
        this.highlightColor = highlightColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (fullText != null) {
            // maxWidth is the whole spec width of the view, padding included.
            maxWidth = MeasureSpec.getSize(widthMeasureSpec);
            updateDisplayText();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
