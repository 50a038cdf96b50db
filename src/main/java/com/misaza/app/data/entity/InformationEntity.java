/*
 * Holds one news item's id, text, tags, click count, image, source, link and time as public
 * fields, printed reflectively.
 */
package com.misaza.app.data.entity;

import java.io.Serializable;
import java.lang.reflect.Field;

public class InformationEntity implements Serializable {
    public int id;

    public String title; //标题
    public String content; //内容
    public String tagNames; //标签
    public int clickCount; //点击数量
    public String listPic; //图片
    public String source; //来源
    public String jumpUrl; //link
    public String createTime; //时间

    @Override
    public String toString() {
        Field[] fields = getClass().getFields();
        String result = "";
        Field[] declaredFields = getClass().getFields();
        for (Field declaredField : declaredFields) {
            try {
                // content is printed in full, so a long body makes the debug string long; null
                // values print as "null".
                result = result + declaredField.getName() + "=" + declaredField.get(this) + "\n,";
            } catch (Exception e) {

            }
        }

        return getClass().getSimpleName() + "[" + (fields.length == 0 ? result : result.substring(0, result.length() - 1)) + "]";
    }
}
