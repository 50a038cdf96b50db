/*
 * Holds a city's two integer ids and two names as public fields, with a reflection-based debug
 * string.
 */
package com.misaza.app.data.entity;

import java.io.Serializable;
import java.lang.reflect.Field;

public class CityEntity   implements Serializable{
    public  int id;
    public  int cityId;
    public String name;
    public String cityName;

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

        // For id=1, cityId=10, name="A" and cityName unset, in that getFields order, this returns
        // CityEntity[id=1\n,cityId=10\n,name=A\n,cityName=null\n].
        return getClass().getSimpleName() + "[" + (fields.length == 0 ? result : result.substring(0, result.length() - 1)) + "]";
    }
}
