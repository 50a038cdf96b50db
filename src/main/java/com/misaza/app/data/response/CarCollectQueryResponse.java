/*
 * Maps the reply to a collection query, whose response.result carries a flag and an id. All three
 * levels override toString with the same reflective printing, so the outer string nests the
 * others. For example, it shows response=Response[result=Result[flag=true\n,id=7\n]\n] next to the
 * inherited header and paging fields, in getFields order.
 */
package com.misaza.app.data.response;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * 收藏查询相应
 */

public class CarCollectQueryResponse extends BaseResponse implements Serializable{

    public Response response;

    public class Response implements Serializable{

        public Result result;

        public class Result implements Serializable{
            /**
             * Both fields are primitives, so an absent value reads as false or 0 and cannot be
             * told apart from a real false or 0.
             */
            public boolean flag;
            public int id;

            @Override
            public String toString(){
                Field[] fields = this.getClass().getFields();
                fields = this.getClass().getFields();
                String field = "";
                for (Field item : fields){
                    try {
                        field += item.getName() + "=" + item.get(this) + "\n,";
                    }catch (Exception e){
                    }
                }
                // Cuts the final comma, so flag true and id 7 print as
                // "Result[flag=true\n,id=7\n]".
                field = fields.length!=0? (field.substring(0,field.length()-1)) : field;
                return this.getClass().getSimpleName()+"["+field+"]";
            }
        }

        @Override
        public String toString(){
            Field[] fields = this.getClass().getFields();
            fields = this.getClass().getFields();
            String field = "";
            for (Field item : fields){
                try {
                    field += item.getName() + "=" + item.get(this) + "\n,";
                }catch (Exception e){
                }
            }
            // Response has one public field, so its output wraps the Result string:
            // "Response[result=Result[...]\n]".
            field = fields.length!=0? (field.substring(0,field.length()-1)) : field;
            return this.getClass().getSimpleName()+"["+field+"]";
        }
    }

    @Override
    public String toString(){
        // Lists response plus the inherited responseHeader, pageInfo and static SUCCESS_CODE,
        // since getFields includes public superclass fields.
        Field[] fields = this.getClass().getFields();
        fields = this.getClass().getFields();
        String field = "";
        for (Field item : fields){
            try {
                field += item.getName() + "=" + item.get(this) + "\n,";
            }catch (Exception e){
            }
        }
        field = fields.length!=0? (field.substring(0,field.length()-1)) : field;
        return this.getClass().getSimpleName()+"["+field+"]";
    }
}
