/*
 * Serializable description of a home-page feature entry: title, image, jump type and two target
 * URLs. toString lists every public field by reflection.
 */
package com.misaza.app.data.entity;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * @description 配置首页的功能入口
 */

public class ServiceEntryEntity implements Serializable{

    public String title; // 标题
    public String img; // 功能入口图片
    public int target_type; // 跳转类型
    public String target_url; // 目标跳转页面地址
    public String target_jump_url;



    @Override
    public String toString() {
        // Public fields are read reflectively in no guaranteed order; the String fields print null
        // when unset, and target_type always prints a number.
        Field[] fields = getClass().getFields();
        Field[] fields2 = getClass().getFields();
        String content = "";
        for (Field field : fields2) {
            try {
                Object object = field.get(this);
                String value;
                if(null!=object){
                    value = object.toString();
                }else{
                    value="null";
                }

                // Each pair gets a newline then a comma, e.g. "title=null\n,target_type=0\n,".
                content=content+field.getName()+"="+value+"\n"+",";

            } catch (Exception e) {

            }

        }

        // The last comma is dropped unless no fields exist, and the text is wrapped as
        // ServiceEntryEntity[...].
        if(fields.length==0)
            content="";
        else
            content=content.substring(0, content.length()-1);
        content=getClass().getSimpleName()+"["+content+"]";
        return content;
    }
}
