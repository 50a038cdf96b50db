/*
 * Holds home activity data as nested data classes. The outer wrapper carries one Result, which
 * groups three record lists and an integer point.
 */
package com.misaza.datalibrary.data.entity

data class HomeActivityEntity(
        val result: Result
) {
    data class Result (
            val activityPlatForm: List<ActivityPlatForm>,
            val activity: List<Activity>,
            val activityForDownload: List<ActivityPlatForm>,
            val point: Int
    )

    /**
     * Both activityPlatForm and activityForDownload use this type. Only autoshowPeriodsId may be
     * null.
     */
    data class ActivityPlatForm(
            val autoshowPeriodsId: String?,
            val layerContent: String,
            val layerTitle: String,
            val linkType: String,
            val linkUrl: String,
            val picUrl: String,
            val targetPage: String,
            val id: Int,
            val cityId: Int
    )

    /**
     * Has the same fields as ActivityPlatForm but is a distinct type, so generated equals never
     * matches an Activity with an ActivityPlatForm.
     */
    data class Activity(
            val autoshowPeriodsId: String?,
            val layerContent: String,
            val layerTitle: String,
            val linkType: String,
            val linkUrl: String,
            val picUrl: String,
            val targetPage: String,
            val id: Int,
            val cityId: Int
    )
}
