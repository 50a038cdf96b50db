package com.misaza.app.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or renaming a member changes it, and instances serialized before the change no longer
 * read back.
 */
public class CompleteInfoImage implements Serializable {

    private String pic;

    /**
     * Returns true if this object is the same as the obj argument; false otherwise. <br/>
     * Two <code>CompleteInfoImage</code> objects are the same if they represent the same value, <br/>
     * and can be transparently replaced for each other.
     * @param obj the object to compare this <code>CompleteInfoImage</code> against.
     * @return true if the <code>CompleteInfoImage</code> are the same; false otherwise.
     */
    @Override
    public boolean equals( Object obj ) {
        if ( this == obj ) {
            return true;
        }
        // getClass() is used rather than instanceof, so a subclass instance never equals a
        // CompleteInfoImage and equals stays symmetric.
        if ( null == obj || getClass() != obj.getClass() ) {
            return false;
        }

        CompleteInfoImage ci = (CompleteInfoImage) obj;

        // Two null pics count as equal. This matches the 0 that hashCode returns for a null pic.
        if ( pic != null ? !pic.equals( ci.pic ) : ci.pic != null ) {
            return false;
        }

        return true;
    }

    /**
     * Returns a pic of the picture location
     * @return a string containing the pic of the picture location.
     */
    public String getPic() {
        return pic;
    }

    /**
     * Returns a hash code of this <code>CompleteInfoImage</code> object. See {@link Object#hashCode()} for details.
     * @return a hash code of this <code>CompleteInfoImage</code> object.
     */
    @Override
    public int hashCode() {
        // pic is the only input here and in equals; keep the two in step.
        return pic != null ? pic.hashCode() : 0;
    }

    /**
     * Sets the pic location of the picture information.
     * @param pic a string containing the pic.
     */
    public void setPic( String pic ) {
        this.pic = pic;

    }

    /**
     * Returns a string representation of this <code>CompleteInfoImage</code>.
     * @return a string representation of this <code>CompleteInfoImage</code>.
     */
    @Override
    public String toString() {
        return "CompleteInfoImage{" + "pic='" + pic + '\'' + '}';
    }
}
