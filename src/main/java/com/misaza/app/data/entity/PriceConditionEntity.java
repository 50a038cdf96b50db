/*
 * Serializable price-inquiry condition whose equality rests on its id alone, ignoring value and
 * the selected flag.
 */
package com.misaza.app.data.entity;

import java.io.Serializable;

/**
 * @description 询底价条件
 */

public class PriceConditionEntity implements Serializable {
    public String id;
    public String value;
    public boolean isSelected=false;


    @Override
    public boolean equals(Object obj) {
        if(obj instanceof PriceConditionEntity){

            // This instance's id must be non-null here; an object of another class falls back to
            // Object identity.
            return id.equals(((PriceConditionEntity) obj).id);

        }else {
            return super.equals(obj);
        }

    }

    /**
     * Returns this same instance so the flag can be set inline.
     */
    public PriceConditionEntity setSelected(boolean selected) {
        this.isSelected=selected;
        return PriceConditionEntity.this;
    }
}
