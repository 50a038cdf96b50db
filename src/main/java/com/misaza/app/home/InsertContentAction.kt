/*
 * Saves the fragment's content item at a fixed position through homeRecommendDao, skipping items
 * with a null or empty title. The position must index into contentList when invoked.
 */
package com.misaza.app.home

import android.text.TextUtils
import kotlin.jvm.functions.Function0

class InsertContentAction(
  private val fragment: HomeRecommendContentFragment,
  private val position: Int
) : Function0<Unit> {
  override fun invoke() {
    val data = fragment.contentList[position]
    if (TextUtils.isEmpty(data.title)) return
    val contentDao = fragment.homeRecommendDao
    contentDao.insertContent(data)
  }
}
