/*
 * Holds one push message's content, title, creator name and ids as public fields, printed
 * reflectively.
 */
package com.misaza.app.data.entity;

import java.io.Serializable;
import java.lang.reflect.Field;

public class MessageEntity implements Serializable {
    public String pushContent;
    public String pushTitle;
    public String createName;
    public int id;
    public int userId;

    @Override
    public String toString() {
        Field[] fields = getClass().getFields();
        String result = "";
        Field[] declaredFields = getClass().getFields();
        for (Field declaredField : declaredFields) {
            try {
                // Ints print as numbers and unset Strings as "null"; a field whose read throws is
                // skipped.
                result = result + declaredField.getName() + "=" + declaredField.get(this) + "\n,";
            } catch (Exception e) {

            }
        }

        return getClass().getSimpleName() + "[" + (fields.length == 0 ? result : result.substring(0, result.length() - 1)) + "]";
    }
}
