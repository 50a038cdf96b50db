/*
 * Bus event carrying a single mutable integer progress value.
 */
package com.misaza.app.rxbus

data class ArticleProgressUpdateEvent(var progress: Int)
