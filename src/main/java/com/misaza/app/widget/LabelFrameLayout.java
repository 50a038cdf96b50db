/*
 * Reads label text color, text size, spacing and a background drawable from the LabelFrameLayout
 * styled attributes, then builds the paints for label text and borders and an empty label list.
 * The one- and two-argument constructors delegate to the three-argument one. That constructor
 * assigns the final fields before calling initPaints, because the text paint takes its size and
 * color from them.
 */
package com.misaza.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.misaza.app.R;

import java.util.ArrayList;
import java.util.List;

public class LabelFrameLayout extends FrameLayout {

    private final int textColor;
    private final int textSize;
    private final int labelPadding;
    private final Context context;
    private Paint labelPaint;
    private Paint borderPaint;
    private List<String> labels;
    private final Drawable labelBackground;

    public LabelFrameLayout(@NonNull Context context) {
        this(context, null);
    }


    /**
     * Must run after textSize and textColor are set. It also creates the labels list, so onDraw
     * iterates an empty list rather than null.
     */
    private void initPaints(){
        //label
        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setTextSize(textSize);
        labelPaint.setColor(textColor);

        //border
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        labels = new ArrayList<>();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (String label : labels) {
            TextView textView = new TextView(context);
        }
    }

    public LabelFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        //绘制view的边框border,label的字体大小、颜色，label之间的间隔
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.LabelFrameLayout);
        textColor = ta.getColor(R.styleable.LabelFrameLayout_labelTextColor, Color.BLACK);
        // Defaults are 23sp for text size and 15dp for padding, converted to whole pixels.
        textSize = ta.getDimensionPixelSize(R.styleable.LabelFrameLayout_labelTextSize, QMUIDisplayHelper.sp2px(context,23));
        labelPadding = ta.getDimensionPixelSize(R.styleable.LabelFrameLayout_labelPadding, QMUIDisplayHelper.dp2px(context,15));
        // Null when the attribute is not set in the layout.
        labelBackground = ta.getDrawable(R.styleable.LabelFrameLayout_labelBackground);

        // Every value is read before recycling, since the TypedArray must not be touched
        // afterwards.
        ta.recycle();
        initPaints();
    }
}
