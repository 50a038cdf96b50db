/*
 * Serializable paging metadata for a list response: page number and count, sizes, row range and
 * first, last, previous and next flags. HttpResult carries it as pageInfo beside the header and
 * response, and its toString lists the public fields through reflection.
 */
package com.misaza.app.data.entity;

import java.io.Serializable;
import java.lang.reflect.Field;

public class PageInfo implements Serializable {

    public int pageNum;
    public int pages;
    public int size;
    public int total;
    public int pageSize;
    public int startRow;
    public boolean lastPage;
    public boolean hasNextPage;
    public int endRow;
    public int prePage;
    public boolean hasPreviousPage;
    public boolean firstPage;
    public int nextPage;

    @Override
    public String toString() {
        // The public fields are read reflectively in no guaranteed order; all of them here are
        // primitives, so each prints its boxed value and none prints as null.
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

                // For example pageNum=2 then lastPage=false append
                // "pageNum=2\n,lastPage=false\n,".
                content=content+field.getName()+"="+value+"\n"+",";

            } catch (Exception e) {

            }

        }

        // Removing one character drops the comma after the final entry, giving
        // PageInfo[pageNum=2\n,...\n].
        if(fields.length==0)
            content="";
        else
            content=content.substring(0, content.length()-1);
        content=getClass().getSimpleName()+"["+content+"]";
        return content;
    }
}
