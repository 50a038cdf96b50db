/*
 * Holds a car style's price parts, logo, name and ids, with value equality over all seven fields
 * and a reflective toString for logging.
 */
package com.misaza.app.data.entity;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.Objects;

public class CarInfoEntity implements Serializable {
    public String factoryPrice;
    public String logo;
    public String styleName;
    public String priceSuffix;
    public String pricePrefix;
    public int id;
    public int brandId;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means a subclass instance never equals a CarInfoEntity, even
        // with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        CarInfoEntity that = (CarInfoEntity) o;
        // Objects.equals treats two null Strings as equal, so entries with the same ids and all
        // prices unset compare equal.
        return id == that.id && brandId == that.brandId && Objects.equals(factoryPrice, that.factoryPrice) && Objects.equals(logo, that.logo) && Objects.equals(styleName, that.styleName) && Objects.equals(priceSuffix, that.priceSuffix) && Objects.equals(pricePrefix, that.pricePrefix);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields equals compares, so equal entries get equal hashes;
        // changing any field while the object is a HashSet element or HashMap key breaks its
        // lookup.
        return Objects.hash(factoryPrice, logo, styleName, priceSuffix, pricePrefix, id, brandId);
    }

    @Override
    public String toString() {
        Field[] fields = getClass().getFields();
        String result = "";
        Field[] declaredFields = getClass().getFields();
        for (Field declaredField : declaredFields) {
            try {
                result = result + declaredField.getName() + "=" + declaredField.get(this) + "\n,";
            } catch (Exception e) {

            }
        }

        return getClass().getSimpleName() + "[" + (fields.length == 0 ? result : result.substring(0, result.length() - 1)) + "]";
    }
}
