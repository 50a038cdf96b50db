/*
 * Serializable reply whose Result maps String keys to lists of open-city entities in a TreeMap, so
 * iterating the map follows the natural string order of its keys. Only Response overrides
 * toString; the outer class does not here.
 */
package com.misaza.app.data.response;

import com.misaza.app.data.entity.OpenCityEntity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;
import java.util.TreeMap;

public class OpenCityResponse extends BaseResponse implements Serializable {
    public Response response;

    public class Response implements Serializable{
        public Result result;

        public class Result implements Serializable{
            public TreeMap<String, List<OpenCityEntity>>openCitys;
        }

        @Override
        public String toString() {
            Field[] fields1 = this.getClass().getFields();
            Field[] fields2 = this.getClass().getFields();
            String text = "";
            for(Field f : fields2){
                try {
                    // Lists Response's public fields as name=value plus newline and comma; Result
                    // has no toString, so result shows as class-name@hash rather than the map
                    // contents, and an unset one as Response[result=null\n].
                    text += f.getName() + "=" + f.get(this) +"\n,";
                } catch (Exception e){}
            }
            return this.getClass().getSimpleName() + "["
                    +(fields1.length != 0 ? text.substring(0,text.length()-1) : text)
                    +"]";
        }
    }
}
