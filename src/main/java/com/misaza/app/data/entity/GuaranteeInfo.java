/*
 * Holds a guarantee item's picture URL, title and description as public fields, with a
 * reflection-based debug string.
 */
package com.misaza.app.data.entity;

import java.io.Serializable;
import java.lang.reflect.Field;

public class GuaranteeInfo  implements Serializable {
    public String picUrl;
    public String title;
    public String desc;

    @Override
    public String toString() {
        Field[] fields = getClass().getFields();
        String result = "";
        Field[] declaredFields = getClass().getFields();
        for (Field declaredField : declaredFields) {
            try {
                result = result + declaredField.getName() + "=" + declaredField.get(this) + "\n,";
            } catch (Exception e) {

            }
        }

        // An empty field set yields GuaranteeInfo[]; otherwise only the trailing comma is cut,
        // leaving each value followed by a newline.
        return getClass().getSimpleName() + "[" + (fields.length == 0 ? result : result.substring(0, result.length() - 1)) + "]";
    }
}
