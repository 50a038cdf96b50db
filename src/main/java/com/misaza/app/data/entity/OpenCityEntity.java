/*
 * Serializable record of an opened city, with its name, state, province link, pinyin-style text
 * and host/url strings. Its toString dumps every public field through reflection.
 */
package com.misaza.app.data.entity;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * @Description: 已开通城市
 */

public class OpenCityEntity implements Serializable{

    public int id;
    public String name;// 城市名称
    public int state;// 城市状态
    public int pid;// 省id
    public String pName;
    public String py;
    public int openStatus;
    public String host;
    public String url;

    @Override
    public String toString() {
        // getFields returns the public fields, inherited ones included, in no guaranteed order;
        // ints come back boxed, so only the String fields can print as null, and a field that
        // throws is silently skipped.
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

                // Each entry ends with a newline and a comma, so id=3 followed by name=null builds
                // "id=3\n,name=null\n,".
                content=content+field.getName()+"="+value+"\n"+",";

            } catch (Exception e) {

            }

        }

        // With no public fields the text stays empty; otherwise the trailing comma is cut and the
        // result is wrapped as OpenCityEntity[...].
        if(fields.length==0)
            content="";
        else
            content=content.substring(0, content.length()-1);
        content=getClass().getSimpleName()+"["+content+"]";
        return content;
    }
}
