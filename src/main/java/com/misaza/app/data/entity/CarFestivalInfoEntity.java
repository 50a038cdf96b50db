/*
 * Holds a festival entry's title, description, link, period, address and use status as public
 * fields, printed by a reflection-based toString.
 */
package com.misaza.app.data.entity;

import java.io.Serializable;
import java.lang.reflect.Field;

public class CarFestivalInfoEntity implements Serializable {
    public String title;
    public String linkDesc;
    public String target_url;
    public String periodsDesc;
    public int useStatus;
    public String addressInfo;

    @Override
    public String toString() {
        Field[] fields = getClass().getFields();
        String result = "";
        Field[] declaredFields = getClass().getFields();
        for (Field declaredField : declaredFields) {
            try {
                // Concatenation turns a null String into "null" and boxes useStatus, so an unset
                // entry still prints each field; a field whose read throws is left out silently.
                result = result + declaredField.getName() + "=" + declaredField.get(this) + "\n,";
            } catch (Exception e) {

            }
        }

        return getClass().getSimpleName() + "[" + (fields.length == 0 ? result : result.substring(0, result.length() - 1)) + "]";
    }
}
