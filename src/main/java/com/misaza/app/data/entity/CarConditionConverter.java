/*
 * Converts between the library's CarConditionEntity and CustomCondition, carrying the selected
 * flag and the display text across in both directions; the reverse direction also stamps a paramId
 * chosen by type.
 */
package com.misaza.app.data.entity;

import com.misaza.datalibrary.data.entity.CarConditionEntity;
import com.misaza.datalibrary.data.entity.CustomCondition;

/**
 * 车的条件参数转换器
 */

public class CarConditionConverter {

    /**
     * 转换成自定义车条件参数
     */
    public static CustomCondition toCustomCondition(CarConditionEntity param) {
        // Only isSelected and paramShowValue are read from the source, so paramId and valueId are
        // not carried over and must be passed back in when converting the other way.
        CustomCondition condition = new CustomCondition();
        condition.isSelected = param.isSelected;
        condition.baseInfo = param.paramShowValue;
       return condition;
    }

    /**
     * 转换成车型条件
     */
    public static CarConditionEntity toCarConditionEntity(CustomCondition condition,int type,int valueId) {
        CarConditionEntity entity = new CarConditionEntity();
        entity.isSelected = condition.isSelected;
        // Type 0, 1 and 2 give paramId 10003, 10001 and 10002; for example type 1 with valueId 5
        // yields paramId 10001 and valueId 5. Any other type sets only isSelected and leaves the
        // rest at their defaults.
        switch (type) {
            case 0:
                entity.paramId = 10003;
                entity.valueId = valueId;
                entity.paramShowValue = condition.baseInfo;
                break;
            case 1:
                entity.paramId = 10001;
                entity.valueId = valueId;
                entity.paramShowValue = condition.baseInfo;
                break;
            case 2:
                entity.paramId = 10002;
                entity.valueId = valueId;
                entity.paramShowValue = condition.baseInfo;
                break;
        }
        return entity;
    }
}
