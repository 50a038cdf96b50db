/*
 * Serializable reply nesting Response and Result, where Result holds two strings, register and
 * token; only the outer class overrides toString.
 */
package com.misaza.app.data.response;

import java.io.Serializable;
import java.lang.reflect.Field;

public class OneKeyLoginResponse extends BaseResponse implements Serializable {
    public Response response;

    public class Response implements Serializable {
        public Result result;

        public class Result implements Serializable {
            public String register;
            public String token;
        }
    }

    @Override
    public String toString() {
        Field[] fields1 = this.getClass().getFields();
        Field[] fields2 = this.getClass().getFields();
        String text = "";
        for(Field f : fields2){
            try {
                // Each public field becomes name=value plus newline and comma; Response has no
                // toString, so the register and token values never show, only class-name@hash.
                text += f.getName() + "=" + f.get(this) +"\n,";
            } catch (Exception e){}
        }
        // The trim removes the last comma only, so a null response gives
        // OneKeyLoginResponse[response=null\n].
        return this.getClass().getSimpleName() + "["
                +(fields1.length != 0 ? text.substring(0,text.length()-1) : text)
                +"]";
    }
}
