/*
 * Holds a saved style record with optional image and price range, and compares records by id
 * alone.
 */
package com.misaza.app.data.entity;

import java.io.Serializable;
import java.lang.reflect.Field;

public class CollectRecordEntity implements Serializable {
    public int id;
    public String styleImage; //option 可空
    public String stylePriceScope; //option 可空
    public String styleName;
    public int styleId;

    @Override
    public boolean equals(Object o) {
        // Only id is compared, so records with equal ids but different names match; null or
        // another type gives false through instanceof.
        return o instanceof CollectRecordEntity ? ((CollectRecordEntity) o).id == this.id : false;
    }

    @Override
    public String toString() {
        // Prints each public field, including those equals ignores.
        Field[] fields = getClass().getFields();
        String result = "";
        Field[] declaredFields = getClass().getFields();
        for (Field declaredField : declaredFields) {
            try {
                result = result + declaredField.getName() + "=" + declaredField.get(this) + "\n,";
            } catch (Exception e) {

            }
        }

        return getClass().getSimpleName() + "[" + (fields.length == 0 ? result : result.substring(0, result.length() - 1)) + "]";
    }
}
