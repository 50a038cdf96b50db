/*
 * Carries a car form's saved state as a serializable bean: a list of checked items, four text
 * records and two display flags, each set and read with no validation or copying. It defines no
 * equals or hashCode, so two instances holding the same values are distinct unless they are the
 * same object.
 */
package com.misaza.app.entity;

import java.io.Serializable;
import java.util.ArrayList;

public class FastCarSaveData implements Serializable {

    /**
     * Explicit stream version; keeping it fixed lets streams written before a compatible field
     * change still be read back.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 排查史
     */
    private ArrayList<String> checkItmes;

    /**
     * 大契保养
     */
    private String dqby;

    /**
     * 大事故维修记录
     */
    private String fixHistory;

    /**
     * 维修保养记录
     */
    private String qxRecord;

    /**
     * 是否显示维修记录,保养记录
     */
    private boolean isRecord;

    /**
     * 是否显示排查史
     */
    private boolean isHistory;

    /*
     * 其他部件使用周期
     */
    private String otherAssembly;

    public ArrayList<String> getCheckItmes() {
        return checkItmes;
    }

    public String getDqby() {
        return dqby;
    }

    public String getFixHistory() {
        return fixHistory;
    }

    public String getOtherAssembly() {
        return otherAssembly;
    }

    public String getQxRecord() {
        return qxRecord;
    }

    public boolean isHistory() {
        return isHistory;
    }

    public boolean isRecord() {
        return isRecord;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up here and in what
     * getCheckItmes returns.
     */
    public void setCheckItmes(ArrayList<String> checkItmes) {
        this.checkItmes = checkItmes;
    }

    public void setDqby(String dqby) {
        this.dqby = dqby;
    }

    public void setFixHistory(String fixHistory) {
        this.fixHistory = fixHistory;
    }

    public void setHistory(boolean isHistory) {
        this.isHistory = isHistory;
    }

    public void setOtherAssembly(String otherAssembly) {
        this.otherAssembly = otherAssembly;
    }

    public void setQxRecord(String qxRecord) {
        this.qxRecord = qxRecord;
    }

    public void setRecord(boolean isRecord) {
        this.isRecord = isRecord;
    }

}
