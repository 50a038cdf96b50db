package com.misaza.app.db.model;

/**
 * A home pop-up activity already shown, keyed by its id.
 * Entity of misaza2.db, table "HOME_ACTIVITY_RECORD"; HomeActivityRecordDao reads and writes it.
 */
public class HomeActivityRecord {

    private Long activityId;

    public HomeActivityRecord() {
    }

    public HomeActivityRecord(Long activityId) {
        this.activityId = activityId;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }
}
