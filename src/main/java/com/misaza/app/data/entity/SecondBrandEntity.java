/*
 * Serializable brand record with its id, name and list of CarStyleEntity. Its toString writes out
 * the public fields reflectively, descending into the list.
 */
package com.misaza.app.data.entity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class SecondBrandEntity implements Serializable {

    public int brandId;
    public String brandName;
    public List<CarStyleEntity> styleList;

    @Override
    public String toString() {
        // getFields gives the public fields in no guaranteed order; a read that throws is
        // swallowed and that field is skipped.
        Field[] fields = getClass().getFields();
        Field[] fields2 = getClass().getFields();
        String content = "";
        for (Field field : fields2) {
            try {
                Object object = field.get(this);
                String value;
                if(null!=object){
                    // For styleList this uses the list's own toString, which prints each
                    // CarStyleEntity in turn; a null list prints as null.
                    value = object.toString();
                }else{
                    value="null";
                }

                content=content+field.getName()+"="+value+"\n"+",";

            } catch (Exception e) {

            }

        }

        // Cutting one character removes the comma after the last entry before wrapping as
        // SecondBrandEntity[...].
        if(fields.length==0)
            content="";
        else
            content=content.substring(0, content.length()-1);
        content=getClass().getSimpleName()+"["+content+"]";
        return content;
    }
}
