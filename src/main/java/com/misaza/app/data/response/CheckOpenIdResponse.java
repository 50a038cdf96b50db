/*
 * Maps the reply to an open id check, whose response.result carries a verification flag and a
 * token string. Result and the outer class print their public fields by reflection. Response has
 * no override and shows through Object's default.
 */
package com.misaza.app.data.response;

import java.io.Serializable;
import java.lang.reflect.Field;

public class CheckOpenIdResponse extends BaseResponse implements Serializable{

    public Response response;

    public class Response implements Serializable{

        public Result result;

        public class Result implements Serializable{

            /**
             * A primitive flag, so an absent value reads as false.
             */
            public boolean isVerify;

            public String token;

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
                // Cuts the last comma, so the output looks like
                // "Result[isVerify=true\n,token=...\n]" with the token text in full.
                field = fields.length!=0? (field.substring(0,field.length()-1)) : field;
                return this.getClass().getSimpleName()+"["+field+"]";
            }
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
        // Prints response, responseHeader, pageInfo and SUCCESS_CODE, since getFields returns
        // public inherited fields too.
        field = fields.length!=0? (field.substring(0,field.length()-1)) : field;
        return this.getClass().getSimpleName()+"["+field+"]";
    }
}
