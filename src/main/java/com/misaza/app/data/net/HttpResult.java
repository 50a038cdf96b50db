/*
 * Generic envelope for a server reply: a header with status and message, a response whose nested
 * result holds the typed data, and optional paging info. isSuccess judges the call from the header
 * alone. Every level has a reflective toString, so printing the outer object recurses into header,
 * response, result and data, each wrapped as Name[...].
 */
package com.misaza.app.data.net;

import com.misaza.app.data.entity.PageInfo;

import java.io.Serializable;
import java.lang.reflect.Field;

public class HttpResult<T> {

    /**
     * Checked by isSuccess; null means the call is treated as failed.
     */
    public ResponseHeader header;
    public Response response;
    public PageInfo pageInfo;


    /**
     * Inner class, not static, so every instance is tied to an enclosing HttpResult.
     */
    public class ResponseHeader implements Serializable {

        public int qtime;
        public long timestamp;
        public String message;
        public int status;

        @Override
        public String toString() {
            // Fields are read reflectively in no guaranteed order; message prints null when
            // absent.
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

                    // For example status=200 appends "status=200\n,".
                    content=content+field.getName()+"="+value+"\n"+",";

                } catch (Exception e) {

                }

            }

            // The final comma is trimmed unless there were no fields, then the text is wrapped as
            // ResponseHeader[...].
            if(fields.length==0)
                content="";
            else
                content=content.substring(0, content.length()-1);
            content=getClass().getSimpleName()+"["+content+"]";
            return content;
        }
    }

    /**
     * Holds the result layer; data is reached as response.result.data.
     */
    public class Response implements Serializable {

        public Result result;

        @Override
        public String toString() {
            // Only the public result field is listed, and its own toString is called for the
            // value.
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

                    content=content+field.getName()+"="+value+"\n"+",";

                } catch (Exception e) {

                }

            }

            if(fields.length==0)
                content="";
            else
                content=content.substring(0, content.length()-1);
            content=getClass().getSimpleName()+"["+content+"]";
            return content;
        }

        /**
         * Carries the payload typed by the enclosing HttpResult's T.
         */
        public class Result implements Serializable {

            public T data;

            @Override
            public String toString() {
                // The single data field is printed with the payload's own toString, or as null.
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

                        content=content+field.getName()+"="+value+"\n"+",";

                    } catch (Exception e) {

                    }

                }

                if(fields.length==0)
                    content="";
                else
                    content=content.substring(0, content.length()-1);
                content=getClass().getSimpleName()+"["+content+"]";
                return content;
            }
        }
    }



    /**
     * 请求是否成功
     */
    public boolean isSuccess() {
        // True only when a header exists and its status is exactly 200; a status of 500 or a
        // missing header both give false.
        return null!=header&& 200==header.status;
    }

    @Override
    public String toString() {
        // The public fields header, response and pageInfo are printed in no guaranteed order, each
        // by its own toString.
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

                // Nested output builds up, e.g. "header=ResponseHeader[status=200\n]\n,".
                content=content+field.getName()+"="+value+"\n"+",";

            } catch (Exception e) {

            }

        }

        // The comma after the last entry is removed before wrapping as HttpResult[...].
        if(fields.length==0)
            content="";
        else
            content=content.substring(0, content.length()-1);
        content=getClass().getSimpleName()+"["+content+"]";
        return content;
    }
}
