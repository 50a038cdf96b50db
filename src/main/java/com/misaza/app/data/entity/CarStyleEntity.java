/*
 * Holds one car style's ids, prices, fuel use, level, displacement and new flag as public fields,
 * with value equality over all thirteen fields.
 */
package com.misaza.app.data.entity;

import java.io.Serializable;
import java.util.Objects;

public class CarStyleEntity implements Serializable {

    public int id;
    public int brandId;
    public String factoryPrice;
    public String logo;
    public String styleName;
    public String pricePrefix; //价格前缀
    public String priceSuffix; //价格后缀
    public String minFuel; //最小油耗
    public String maxFuel; //最大油耗
    public String levelStr; //级别
    public String displacement; //排量
    public String fuelStr; //燃料类型
    public int isNew; //是否新车型



    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class match, so subclasses never compare equal to this type.
        if (o == null || getClass() != o.getClass()) return false;
        CarStyleEntity tlEntity = (CarStyleEntity) o;
        // Null-safe field comparison: two styles with the same id but different minFuel, for
        // example "5.1" versus "5.2", are unequal.
        return id == tlEntity.id && brandId == tlEntity.brandId && isNew == tlEntity.isNew && Objects.equals(factoryPrice, tlEntity.factoryPrice) && Objects.equals(logo, tlEntity.logo) && Objects.equals(styleName, tlEntity.styleName) && Objects.equals(pricePrefix, tlEntity.pricePrefix) && Objects.equals(priceSuffix, tlEntity.priceSuffix) && Objects.equals(minFuel, tlEntity.minFuel) && Objects.equals(maxFuel, tlEntity.maxFuel) && Objects.equals(levelStr, tlEntity.levelStr) && Objects.equals(displacement, tlEntity.displacement) && Objects.equals(fuelStr, tlEntity.fuelStr);
    }

    @Override
    public int hashCode() {
        // Uses the same thirteen fields as equals, keeping equal objects' hashes equal; mutating a
        // field while the object is a hash key loses it from lookup.
        return Objects.hash(id, brandId, factoryPrice, logo, styleName, pricePrefix, priceSuffix, minFuel, maxFuel, levelStr, displacement, fuelStr, isNew);
    }
}
