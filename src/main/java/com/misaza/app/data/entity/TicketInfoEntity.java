/*
 * Serializable summary of a coupon for list display: id, status, title, address, city, phone,
 * coordinates and start and end times. toString dumps the public fields by reflection.
 */
package com.misaza.app.data.entity;

import java.io.Serializable;
import java.lang.reflect.Field;

public class TicketInfoEntity implements Serializable {

    public int id; // 优惠券ID
    public int status; // 优惠券状态
    /**
     * Boxed like longitude, so it may be null when no coordinates were given.
     */
    public Double latitude; // 纬度
    public String title; // 优惠券标题
    public String address; // 地址
    public int cityId; // 城市ID
    public long phone; // 电话
    public Double longitude; // 经度
    public String beginTimeStr; // 活动开始时间
    public String endTimeStr; // 活动结束时间

    @Override
    public String toString() {
        // The public fields are visited in no guaranteed order; a failing read is skipped without
        // trace.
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

                // For example status=1 adds "status=1\n," to the text.
                content=content+field.getName()+"="+value+"\n"+",";

            } catch (Exception e) {

            }

        }

        // The comma after the last entry is removed unless no fields exist, then the text is
        // wrapped as TicketInfoEntity[...].
        if(fields.length==0)
            content="";
        else
            content=content.substring(0, content.length()-1);
        content=getClass().getSimpleName()+"["+content+"]";
        return content;
    }


}
