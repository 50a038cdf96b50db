/*
 * Serializable reply whose Result bundles question-and-answer and guarantee lists with three
 * strings; only Response overrides toString.
 */
package com.misaza.app.data.response;

import com.misaza.app.data.entity.GuaranteeInfo;
import com.misaza.app.data.entity.QA;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class QaPromiseResponse extends BaseResponse implements Serializable {
    public Response response;

    public class Response implements Serializable{
        public Result result;

        public class Result implements Serializable{
            //常见问题问答
            public List<QA> questionList;

            //承诺
            public List<GuaranteeInfo> ensureList;

            //我要卖车背景图
            public String defaultBanner;

            //问答信息
            public String problem;

            //承诺信息
            public String ensure;
        }

        @Override
        public String toString() {
            Field[] fields1 = this.getClass().getFields();
            Field[] fields2 = this.getClass().getFields();
            String text = "";
            for(Field f : fields2){
                try {
                    // Prints Response's public fields as name=value plus newline and comma; Result
                    // lacks a toString, so result appears as class-name@hash and its lists are not
                    // expanded.
                    text += f.getName() + "=" + f.get(this) +"\n,";
                } catch (Exception e){}
            }
            // Trimming the trailing comma gives e.g. Response[result=null\n] when result is unset.
            return this.getClass().getSimpleName() + "["
                    +(fields1.length != 0 ? text.substring(0,text.length()-1) : text)
                    +"]";
        }
    }
}
