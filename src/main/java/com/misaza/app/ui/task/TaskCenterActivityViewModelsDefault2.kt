/*
 * Wraps the given activity as a zero-argument function that returns its ViewModelStore each time
 * invoke is called.
 */
package com.misaza.app.ui.task

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.internal.Lambda

class TaskCenterActivityViewModelsDefault2(private val activity: ComponentActivity) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
