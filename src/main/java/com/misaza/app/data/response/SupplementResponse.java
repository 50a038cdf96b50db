/*
 * Serializable reply nested four deep: ResultWrapper adds code and msg around a Result whose only
 * field is a list of RecommendOperation, a class with no fields. Only Response overrides toString.
 */
package com.misaza.app.data.response;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class SupplementResponse extends BaseResponse implements Serializable {

    public Response response;

    public class Response implements Serializable {
        public ResultWrapper result;

        public class ResultWrapper implements Serializable {
            public int code;
            public String msg;
            public Result result;

            public class Result implements Serializable {

                //推荐运营位
                public List<RecommendOperation> recommendOperation;

                /**
                 * RecommendOperation is empty and, like its enclosing classes,
                 * implements Serializable.
                 */
                public class RecommendOperation implements Serializable {

                }
            }
        }

        @Override
        public String toString() {
            Field[] fields1 = this.getClass().getFields();
            Field[] fields2 = this.getClass().getFields();
            String text = "";
            for(Field f : fields2){
                try {
                    // Printing Response shows result as ResultWrapper's default class-name@hash,
                    // since no nested class here overrides toString; the trailing comma is cut
                    // before the closing bracket.
                    text += f.getName() + "=" + f.get(this) +"\n,";
                } catch (Exception e){}
            }
            return this.getClass().getSimpleName() + "["
                    +(fields1.length != 0 ? text.substring(0,text.length()-1) : text)
                    +"]";
        }
    }
}
