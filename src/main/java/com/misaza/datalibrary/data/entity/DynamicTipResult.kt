/*
 * Pairs an optional live activity with an optional list of dynamic tips.
 */
package com.misaza.datalibrary.data.entity

data class DynamicTipResult(val activity: LiveActivityEntity?, val dynamicTips: List<DynamicTipEntity>?)
