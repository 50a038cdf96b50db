/*
 * Serializable holder of one parameter value as public fields with no behavior; both timestamps
 * are stored as longs.
 */
package com.misaza.app.data.response;

import java.io.Serializable;

public class InletType implements Serializable{
    public long createDt;
    public int deleteFlag;
    public int orderNum;
    public int paramId;
    public String paramShowValue;
    public String paramValue;
    public int show;
    public long updateDt;
    public int valueId;
}
