/*
 * Supplies the activity's ViewModelStore when invoked as a zero-argument function, reading it from
 * the activity on each call.
 */
package com.misaza.app.ui.content

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelStoreLambda2(private val activity: ComponentActivity) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    operator override fun invoke(): ViewModelStore = activity.viewModelStore
}
