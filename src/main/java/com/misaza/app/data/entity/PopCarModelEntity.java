/*
 * Serializable record of a popular car model with its style id and name, logo, price text with
 * prefix and suffix, and brand id. toString prints each public field reflectively as name=value
 * pairs.
 */
package com.misaza.app.data.entity;

import java.io.Serializable;
import java.lang.reflect.Field;

public class PopCarModelEntity implements Serializable {

    public int styleId;
    public String styleName;
    public String logo;
    public String price;
    public int brandId;
    public String pricePrefix;
    public String priceSuffix;


    @Override
    public String toString() {
        // Fields come from getFields in no guaranteed order; a null String prints as null, and any
        // field whose read throws is left out.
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

                // Every pair is followed by a newline and a comma, for example "styleId=7\n,".
                content=content+field.getName()+"="+value+"\n"+",";

            } catch (Exception e) {

            }

        }

        // The final comma is trimmed unless there were no fields, then the text is wrapped as
        // PopCarModelEntity[...].
        if(fields.length==0)
            content="";
        else
            content=content.substring(0, content.length()-1);
        content=getClass().getSimpleName()+"["+content+"]";
        return content;
    }
}
