/*
 * Maps a reply whose response.result carries a city, the top banner and icon lists, and a search
 * hint text. Only the innermost AdInfo prints its own fields by reflection.
 */
package com.misaza.app.data.response;

import com.misaza.app.data.entity.AdInfoEntity;
import com.misaza.app.data.entity.CityEntity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.List;

public class BannerResponse extends BaseResponse implements Serializable{
    public Response response;

    public class Response implements Serializable{
        public AdInfo result;
        public class AdInfo implements Serializable{
            public CityEntity city;
            public List<AdInfoEntity> topBannerList;
            public List<AdInfoEntity> topIconList;
            public String searchHintText;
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
                // Each entry ends with a newline and a comma, so cutting the last character drops
                // only the final comma. With four fields the output ends "searchHintText=x\n"
                // inside the brackets. With no public fields nothing is cut.
                field = fields.length!=0? (field.substring(0,field.length()-1)) : field;
                return this.getClass().getSimpleName()+"["+field+"]";
            }
        }
    }
}
