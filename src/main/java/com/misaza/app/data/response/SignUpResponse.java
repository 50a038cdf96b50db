/*
 * Serializable reply nested three deep: Result carries a code and a message plus its own result
 * field of type SignedInfo, which holds sk and a long applyId. Only Response overrides toString.
 */
package com.misaza.app.data.response;

import java.io.Serializable;
import java.lang.reflect.Field;

public class SignUpResponse extends BaseResponse implements Serializable {
    public Response response;

    public class Response implements Serializable{
        public Result result;

        public class Result implements Serializable {
            public int code;
            public String msg;

            public SignedInfo result;

            public class SignedInfo implements Serializable{
                public String sk;
                public long applyId;
            }
        }

        @Override
        public String toString() {
            Field[] fields1 = this.getClass().getFields();
            Field[] fields2 = this.getClass().getFields();
            String text = "";
            for(Field f : fields2){
                try {
                    // Response's fields print as name=value plus newline and comma; Result has no
                    // toString, so code, msg and SignedInfo stay hidden behind class-name@hash.
                    text += f.getName() + "=" + f.get(this) +"\n,";
                } catch (Exception e){}
            }
            return this.getClass().getSimpleName() + "["
                    +(fields1.length != 0 ? text.substring(0,text.length()-1) : text)
                    +"]";
        }
    }
}
