/*
 * Draws an integer as text and animates a change by scrolling only the digits that differ.
 * updateText splits the old and new numbers in mTextArray into an unchanged prefix, an outgoing
 * old suffix and an incoming new suffix. It then starts an ObjectAnimator that drives textOffsetY,
 * and each step moves the two suffix baselines in mPointArray through layoutPoints and redraws.
 * The scroll distance is one text height, and its direction depends on whether the number grew.
 */
package com.misaza.app.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PointF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.misaza.app.R
import kotlin.math.ceil
import kotlin.math.max
import kotlin.properties.Delegates

class NumberView : View {
    /** 文字画笔 */
    private lateinit var mTextPaint: TextPaint
    /** 显示的文字 */
    private lateinit var mTextArray: Array<String>
    /** 传入的数字 */
    var value: Int = 0
        /**
         * Changes only in updateText, which stores the new number before the animation starts, so
         * layout and measuring use it.
         */
        private set
    /** 文字大小 */
    private var mTextSize: Float by Delegates.notNull()
    /** 文字颜色 */
    private var mTextColor: Int by Delegates.notNull()
    /** 文字高度 */
    private val numberHeight: Int
        get() = with(mTextPaint.fontMetricsInt) {
            // Full line height from the font metrics, which is also the scroll distance held in
            // mMaxOffset.
            bottom - top + leading
        }
    /** 文字宽度 */
    private val numberWidth: Int
        get() = ceil(mTextPaint.measureText(value.toString())).toInt()
    /** 文字需要显示的三部分坐标 */
    private lateinit var mPointArray: Array<PointF>
    /** 动画数字偏移初始值 */
    private var mMinOffset: Float by Delegates.notNull()
    /** 动画数字偏移最大值 */
    private var mMaxOffset: Float by Delegates.notNull()
    /** 旧数字偏移 */
    private var mOldNumOffset: Float by Delegates.notNull()
    /** 新数字偏移 */
    private var mNewNumOffset: Float by Delegates.notNull()
    /** 是否增加 */
    private var increasing: Boolean = true

    /**
     * ObjectAnimator finds this property by the name "textOffsetY" through its setter, so renaming
     * it stops the animation.
     */
    var textOffsetY: Float
        get() = mMinOffset
        set(number) {
            mOldNumOffset = number
            // The new suffix trails the old one by one text height H. When increasing, the offset
            // goes from 0 to H: the old part rises from the baseline to H above it, and the new
            // part rises from H below up to the baseline. When decreasing, both parts move down.
            mNewNumOffset = if (increasing) number - mMaxOffset else number + mMaxOffset
            layoutPoints()
            postInvalidate()
        }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.NumberView)
        mTextSize = a.getDimension(R.styleable.NumberView_numberTextSize, 18f)
        mTextColor = a.getColor(R.styleable.NumberView_numberTextColor, Color.parseColor("#292929"))
        value = a.getInteger(R.styleable.NumberView_numberValue, 0)
        a.recycle()

        init()
    }

    /** 更新三个文字部分 */
    private fun updateText(number: Int) {
        // Equal numbers show the whole value as the prefix and start no animation; init relies on
        // this.
        if (value == number) {
            mTextArray[0] = value.toString()
            mTextArray[1] = ""
            mTextArray[2] = ""
        } else {
            //本来的数字
            val oldText = value.toString()
            //更新以后的数字
            val newText = number.toString()

            // The inclusive range lets getOrNull return null one past the old end, so a number
            // that extends the old one is still split. For example, 12→123 gives prefix "12", old
            // "" and new "3", and 129→135 gives "1", "29" and "35".
            for (i in 0..value.toString().length) {
                if (oldText.getOrNull(i) != newText.getOrNull(i)) {
                    //数字开始不同的地方
                    val start = i
                    //不变的部分
                    mTextArray[0] = if (start == 0) "" else oldText.substring(0, start)
                    //需要隐藏的部分
                    mTextArray[1] = oldText.substring(start)
                    //需要显示的部分
                    mTextArray[2] = newText.substring(start)
                    break
                }
            }
            // Both must be set before startAnimation, because the textOffsetY setter reads
            // increasing and layoutPoints measures value.
            increasing = number > value
            value = number
            startAnimation()
        }
    }

    /** 开始动画 */
    private fun startAnimation() {
        // Animates from 0 to plus or minus one text height over 800 ms.
        ObjectAnimator.ofFloat(this, "textOffsetY", mMinOffset, if (increasing) mMaxOffset else -mMaxOffset).apply {
            duration = 800L
        }.start()
    }

    /** 初始化画笔 */
    private fun init() {
        //初始化画笔
        mTextPaint = TextPaint()
        mTextPaint.isAntiAlias = true
        //设置文字尺寸
        mTextPaint.textSize = mTextSize
        mTextPaint.color = mTextColor
        //三段文字初始化
        mTextArray = arrayOf(value.toString(), "", "")
        mPointArray = arrayOf(PointF(), PointF(), PointF())
        mMinOffset = 0f
        mMaxOffset = numberHeight.toFloat()
        mOldNumOffset = 0f
        mNewNumOffset = 0f
        updateText(value)
    }

    /** 计算坐标 */
    private fun layoutPoints() {
        val nLen = value.toString().length
        // Average width per character. Both suffixes start that width times the prefix length from
        // paddingStart; for example, "135" measuring 30px with prefix "1" puts them 10px in.
        val nWidth = mTextPaint.measureText(value.toString()) / nLen
        val noLen = mTextArray[0].length
        val noWidth = nWidth * noLen
        //三个数字坐标
        val startX = paddingStart
        pointArrayX(startX, noWidth)
        //计算baseline
        val startY = paddingTop + numberHeight - mTextPaint.fontMetricsInt.descent
        mPointArray[0].y = startY.toFloat()
        mPointArray[1].y = startY - mOldNumOffset
        mPointArray[2].y = startY - mNewNumOffset
    }

    private fun pointArrayX(startX: Int, noWidth: Float) {
        mPointArray[0].x = startX.toFloat()
        mPointArray[1].x = startX + noWidth
        mPointArray[2].x = startX + noWidth
    }

    /**
     * Empty parts draw nothing; the two suffixes share an x and differ only in y.
     */
    override fun onDraw(c: Canvas?) {
        c?.drawText(mTextArray[0], mPointArray[0].x, mPointArray[0].y, mTextPaint)
        c?.drawText(mTextArray[1], mPointArray[1].x, mPointArray[1].y, mTextPaint)
        c?.drawText(mTextArray[2], mPointArray[2].x, mPointArray[2].y, mTextPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val preferredWidth = paddingLeft + paddingRight + numberWidth
        val preferredHeight = paddingTop + paddingBottom + numberHeight
        setMeasuredDimension(resolveMeasuredSize(preferredWidth, widthMeasureSpec), resolveMeasuredSize(preferredHeight, heightMeasureSpec))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        layoutPoints()
    }

    private fun resolveMeasuredSize(size: Int, measureSpec: Int): Int {
        val mode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        // EXACTLY yields the larger of the spec size and the preferred size; every other mode
        // returns the preferred size.
        return if (mode == MeasureSpec.EXACTLY) {
            max(specSize, size)
        } else {
            size
        }
    }

    fun setNumber(number: Int) {
        updateText(number)
        // The digit count may change, so the width is measured again.
        requestLayout()
    }

    fun setTextSize(textSize: Float) {
        this.mTextSize = textSize
        mTextPaint.textSize = this.mTextSize
        // Keeps the scroll distance equal to the new text height.
        mMaxOffset = numberHeight.toFloat()
        requestLayout()
    }

}
