package com.misaza.app.widget

import android.content.Context
import android.util.AttributeSet

/**
 * The host of the recommended-author strip in the subscribe channel: the same hand-over of
 * gestures between the strip and the home pager as [NestedScrollableHost].
 */
class NestedScrollableHostForAuthor : NestedScrollableHost {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
