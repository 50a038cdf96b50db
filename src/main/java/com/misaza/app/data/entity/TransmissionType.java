/*
 * Serializable parameter-value record: creation and update times, value and param ids, order,
 * delete flag, show flag and raw and display values.
 */
package com.misaza.app.data.entity;

import java.io.Serializable;

public class TransmissionType implements Serializable {

    public long createDt;
    public long updateDt;
    public int valueId;
    public int orderNum;
    public int deleteFlag;
    public int paramId;
    public String paramShowValue;
    public String paramValue;
    public int show;
}
