/*
 * Data holder for one model on the comparison list. The key is a nullable model id, the style id
 * and check flag are primitives, and the name and timestamps are text. The DAO fills it through
 * its constructor call or its setters.
 */
package com.misaza.app.db.model;

/**
 * A car model put on the comparison list, keyed by the model id (the table DbUpgradeHelper creates at version 1).
 * Entity of misaza2.db, table "compare_car_model_record"; CompareCarModelRecordDao reads and writes it.
 */
public class CompareCarModelRecord {

    /**
     * Null until inserted; SQLite then picks the id and the DAO copies it back.
     */
    private Long carModelId;
    /**
     * A primitive int can't be absent. An unset field is saved as 0, and the column is NOT NULL to
     * match.
     */
    private int carStyleId;
    private String carModelName;
    /**
     * Primitive, so a new object starts unchecked; it is saved as 1 or 0.
     */
    private boolean checkState;
    private String createdAt;
    private String updatedAt;

    public CompareCarModelRecord() {
    }

    public CompareCarModelRecord(Long carModelId, int carStyleId, String carModelName, boolean checkState, String createdAt, String updatedAt) {
        this.carModelId = carModelId;
        this.carStyleId = carStyleId;
        this.carModelName = carModelName;
        this.checkState = checkState;
        this.createdAt = createdAt;
        this.updatedAt = updatedAt;
    }

    public Long getCarModelId() {
        return carModelId;
    }

    public void setCarModelId(Long carModelId) {
        this.carModelId = carModelId;
    }

    public int getCarStyleId() {
        return carStyleId;
    }

    public void setCarStyleId(int carStyleId) {
        this.carStyleId = carStyleId;
    }

    public String getCarModelName() {
        return carModelName;
    }

    public void setCarModelName(String carModelName) {
        this.carModelName = carModelName;
    }

    public boolean getCheckState() {
        return checkState;
    }

    public void setCheckState(boolean checkState) {
        this.checkState = checkState;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }
}
