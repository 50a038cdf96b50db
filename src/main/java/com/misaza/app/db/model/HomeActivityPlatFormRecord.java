package com.misaza.app.db.model;

/**
 * A home platform (download) activity already shown, keyed by its id.
 * Entity of misaza2.db, table "HOME_ACTIVITY_PLAT_FORM_RECORD"; HomeActivityPlatFormRecordDao reads and writes it.
 */
public class HomeActivityPlatFormRecord {

    private Long activityId;

    public HomeActivityPlatFormRecord() {
    }

    public HomeActivityPlatFormRecord(Long activityId) {
        this.activityId = activityId;
    }

    public Long getActivityId() {
        return activityId;
    }

    public void setActivityId(Long activityId) {
        this.activityId = activityId;
    }
}
