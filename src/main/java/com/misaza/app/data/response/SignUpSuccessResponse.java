/*
 * Serializable reply whose Result holds six strings grouped under head, code and foot names;
 * Response alone prints reflectively.
 */
package com.misaza.app.data.response;

import java.io.Serializable;
import java.lang.reflect.Field;

public class SignUpSuccessResponse extends BaseResponse implements Serializable {
    public Response response;

    public class Response implements Serializable{
        public Result result;

        public class Result implements Serializable {
            public String headTitle;
            public String headDesc;
            public String codeDesc;
            public String qrCode;
            public String footTel;
            public String footTime;
        }

        @Override
        public String toString() {
            Field[] fields1 = this.getClass().getFields();
            Field[] fields2 = this.getClass().getFields();
            String text = "";
            for(Field f : fields2){
                try {
                    // Each public field of Response becomes name=value plus newline and comma;
                    // Result lacks a toString, so its six strings are not shown, and an unset
                    // result gives Response[result=null\n].
                    text += f.getName() + "=" + f.get(this) +"\n,";
                } catch (Exception e){}
            }
            return this.getClass().getSimpleName() + "["
                    +(fields1.length != 0 ? text.substring(0,text.length()-1) : text)
                    +"]";
        }
    }
}
