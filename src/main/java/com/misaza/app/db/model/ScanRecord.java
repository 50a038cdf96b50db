package com.misaza.app.db.model;

/**
 * A car style the user looked at on the choose screen. carName holds the first-save time, scanCount the style id, plateNumber the style name and city the last-save time (seconds, as text).
 * Entity of misaza2.db, table "SCAN_RECORD"; ScanRecordDao reads and writes it.
 */
public class ScanRecord {

    public Long id;
    public String carName;
    public int scanCount;
    public String plateNumber;
    public String city;

    public ScanRecord() {
    }

    public ScanRecord(Long id, String carName, int scanCount, String plateNumber, String city) {
        this.id = id;
        this.carName = carName;
        this.scanCount = scanCount;
        this.plateNumber = plateNumber;
        this.city = city;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getCarName() {
        return carName;
    }

    public void setCarName(String carName) {
        this.carName = carName;
    }

    public int getScanCount() {
        return scanCount;
    }

    public void setScanCount(int scanCount) {
        this.scanCount = scanCount;
    }

    public String getPlateNumber() {
        return plateNumber;
    }

    public void setPlateNumber(String plateNumber) {
        this.plateNumber = plateNumber;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
