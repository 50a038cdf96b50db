/*
 * Wraps the given activity as a zero-argument function that returns its default
 * ViewModelProvider.Factory each time invoke is called.
 */
package com.misaza.app.ui.task

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.internal.Lambda

class TaskCenterActivityViewModelsDefault1(private val activity: ComponentActivity) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
