/*
 * Carries one ad's image, title and jump fields as public fields, and renders them with a
 * reflection-based toString for debugging.
 */
package com.misaza.app.data.entity;

import java.io.Serializable;
import java.lang.reflect.Field;

public class AdInfoEntity implements Serializable {
    public String img;            //图片地址
    public String target_url;     //目标地址
    public String title;          //广告标题
    public int target_type;    //广告跳转类型
    public String target_jump_url;    //染色外链地址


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

        // With fields img and title, result grows to "img=x\n,title=y\n," and the substring cuts
        // only the last comma, giving "AdInfoEntity[img=x\n,title=y\n]"; the order follows
        // getFields, which Java does not fix.
        return getClass().getSimpleName() + "[" + (fields.length == 0 ? result : result.substring(0, result.length() - 1)) + "]";
    }
}
