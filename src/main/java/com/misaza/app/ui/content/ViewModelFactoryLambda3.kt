/*
 * Supplies the activity's default ViewModelProvider.Factory when invoked as a zero-argument
 * function, reading it from the activity on each call.
 */
package com.misaza.app.ui.content

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ViewModelFactoryLambda3(private val activity: ComponentActivity) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    operator override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
