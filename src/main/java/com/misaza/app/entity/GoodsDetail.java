/*
 * Holds one goods listing's detail as a mutable, serializable bean: fifteen strings, one
 * CommentInfo and the boolean special, each read and written through a plain getter and setter
 * with no validation. equals and hashCode both cover all seventeen fields, so two instances filled
 * with the same values behave as one key in hash-based collections. Because every field can
 * change, altering one after the instance is placed in a HashSet or used as a HashMap key changes
 * its hash and can leave it unreachable there. toString prints every field for logs.
 */
package com.misaza.app.entity;

import java.io.Serializable;

public class GoodsDetail implements Serializable {

    /**
     * Fixed stream version; Java serialization checks it on read, so keeping it at 1 lets older
     * streams load after compatible field changes, and it must be changed by hand when a change is
     * incompatible.
     */
    private static final long serialVersionUID = 1L;

    private String commentTotal;

    private String regular4sShop;

    /**
     * Held as text rather than boolean, so equals compares the exact string and two values meaning
     * the same flag but spelled differently are unequal; the same holds for isLowest,
     * isPriorityBy4S, isAllFree and isBuy.
     */
    private String isFree;

    private String isLowest;

    private String isPriorityBy4S;

    private String isAllFree;

    /**
     * The only field that is neither a String nor a primitive; equals and hashCode delegate to
     * CommentInfo's own methods, so value equality here reaches only as far as that type provides
     * it, and a non-null comment must itself be serializable or writing this object fails.
     */
    private CommentInfo comment;

    /**
     * Kept as raw text; no date parsing or format check happens here, so equality depends on the
     * exact string.
     */
    private String groupbuyDate;

    private String logo;

    private String styleName;

    /**
     * A string, so no numeric parsing or rounding occurs; differently formatted forms of the same
     * amount compare unequal.
     */
    private String factoryPrice;

    private String content;

    private String isBuy;

    private String manNum;

    private String groupUrl;

    private String state;

    /**
     * The one primitive field; it defaults to false and is compared directly in equals.
     */
    private boolean special;

    /**
     * Field-by-field value comparison over the same set hashCode uses; any field added to the
     * class must be added here and in hashCode together, or equal objects could hash differently.
     */
    @Override
    public boolean equals( Object obj ) {
        if ( this == obj ) return true;
        if ( obj == null ) return false;
        // getClass rather than instanceof means a subclass instance never equals a plain
        // GoodsDetail even with identical fields, which keeps the relation symmetric.
        if ( getClass() != obj.getClass() ) return false;
        GoodsDetail that = (GoodsDetail) obj;
        // Each block treats two nulls as equal, null against non-null as unequal, and otherwise
        // defers to the field's equals; the first mismatch returns false without checking the
        // remaining fields.
        if ( comment == null ) {
            if ( that.comment != null ) return false;
        } else if ( !comment.equals( that.comment ) ) return false;
        if ( commentTotal == null ) {
            if ( that.commentTotal != null ) return false;
        } else if ( !commentTotal.equals( that.commentTotal ) ) return false;
        if ( content == null ) {
            if ( that.content != null ) return false;
        } else if ( !content.equals( that.content ) ) return false;
        if ( factoryPrice == null ) {
            if ( that.factoryPrice != null ) return false;
        } else if ( !factoryPrice.equals( that.factoryPrice ) ) return false;
        if ( groupUrl == null ) {
            if ( that.groupUrl != null ) return false;
        } else if ( !groupUrl.equals( that.groupUrl ) ) return false;
        if ( groupbuyDate == null ) {
            if ( that.groupbuyDate != null ) return false;
        } else if ( !groupbuyDate.equals( that.groupbuyDate ) ) return false;
        if ( isAllFree == null ) {
            if ( that.isAllFree != null ) return false;
        } else if ( !isAllFree.equals( that.isAllFree ) ) return false;
        if ( isBuy == null ) {
            if ( that.isBuy != null ) return false;
        } else if ( !isBuy.equals( that.isBuy ) ) return false;
        if ( isFree == null ) {
            if ( that.isFree != null ) return false;
        } else if ( !isFree.equals( that.isFree ) ) return false;
        if ( isLowest == null ) {
            if ( that.isLowest != null ) return false;
        } else if ( !isLowest.equals( that.isLowest ) ) return false;
        if ( isPriorityBy4S == null ) {
            if ( that.isPriorityBy4S != null ) return false;
        } else if ( !isPriorityBy4S.equals( that.isPriorityBy4S ) ) return false;
        if ( logo == null ) {
            if ( that.logo != null ) return false;
        } else if ( !logo.equals( that.logo ) ) return false;
        if ( manNum == null ) {
            if ( that.manNum != null ) return false;
        } else if ( !manNum.equals( that.manNum ) ) return false;
        if ( regular4sShop == null ) {
            if ( that.regular4sShop != null ) return false;
        } else if ( !regular4sShop.equals( that.regular4sShop ) ) return false;
        if ( special != that.special ) return false;
        if ( state == null ) {
            if ( that.state != null ) return false;
        } else if ( !state.equals( that.state ) ) return false;
        if ( styleName == null ) {
            if ( that.styleName != null ) return false;
        } else if ( !styleName.equals( that.styleName ) ) return false;
        // Reached only when all seventeen fields matched.
        return true;
    }

    /**
     * @return the comment
     */

    public CommentInfo getComment() {
        // Returns the stored CommentInfo itself, so if that object is mutable, changes made
        // through it also change this detail's equality and hash.
        return comment;
    }

    /**
     * @return the commentTotal
     */

    public String getCommentTotal() {
        return commentTotal;
    }

    /**
     * @return the content
     */

    public String getContent() {
        return content;
    }

    /**
     * @return the factoryPrice
     */

    public String getFactoryPrice() {
        return factoryPrice;
    }

    /**
     * @return the groupUrl
     */

    public String getGroupUrl() {
        return groupUrl;
    }

    /**
     * @return the groupbuyDate
     */

    public String getGroupbuyDate() {
        return groupbuyDate;
    }

    /**
     * @return the isAllFree
     */

    public String getIsAllFree() {
        return isAllFree;
    }

    /**
     * @return the isBuy
     */

    public String getIsBuy() {
        return isBuy;
    }

    /**
     * @return the isFree
     */

    public String getIsFree() {
        return isFree;
    }

    /**
     * @return the isLowest
     */

    public String getIsLowest() {
        return isLowest;
    }

    /**
     * @return the isPriorityBy4S
     */

    public String getIsPriorityBy4S() {
        return isPriorityBy4S;
    }

    /**
     * @return the logo
     */

    public String getLogo() {
        return logo;
    }

    /**
     * @return the manNum
     */

    public String getManNum() {
        return manNum;
    }

    /**
     * @return the regular4sShop
     */

    public String getRegular4sShop() {
        return regular4sShop;
    }

    /**
     * @return the state
     */

    public String getState() {
        return state;
    }

    /**
     * @return the styleName
     */

    public String getStyleName() {
        return styleName;
    }

    /**
     * Folds the same seventeen fields equals checks, multiplying by 31 at each step from a seed of
     * 1, with a null field adding 0. Example: with comment null the first step gives 31*1+0 = 31,
     * and if commentTotal is "a" (hash 97) the next gives 31*31+97 = 1058; later steps overflow
     * int and wrap silently, which is harmless for a hash.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ( ( comment == null ) ? 0 : comment.hashCode() );
        result = prime * result + ( ( commentTotal == null ) ? 0 : commentTotal.hashCode() );
        result = prime * result + ( ( content == null ) ? 0 : content.hashCode() );
        result = prime * result + ( ( factoryPrice == null ) ? 0 : factoryPrice.hashCode() );
        result = prime * result + ( ( groupUrl == null ) ? 0 : groupUrl.hashCode() );
        result = prime * result + ( ( groupbuyDate == null ) ? 0 : groupbuyDate.hashCode() );
        result = prime * result + ( ( isAllFree == null ) ? 0 : isAllFree.hashCode() );
        result = prime * result + ( ( isBuy == null ) ? 0 : isBuy.hashCode() );
        result = prime * result + ( ( isFree == null ) ? 0 : isFree.hashCode() );
        result = prime * result + ( ( isLowest == null ) ? 0 : isLowest.hashCode() );
        result = prime * result + ( ( isPriorityBy4S == null ) ? 0 : isPriorityBy4S.hashCode() );
        result = prime * result + ( ( logo == null ) ? 0 : logo.hashCode() );
        result = prime * result + ( ( manNum == null ) ? 0 : manNum.hashCode() );
        result = prime * result + ( ( regular4sShop == null ) ? 0 : regular4sShop.hashCode() );
        // The flag adds 1231 for true and 1237 for false, the same values Boolean.hashCode uses,
        // so it still changes the hash when every other field is null.
        result = prime * result + ( special ? 1231 : 1237 );
        result = prime * result + ( ( state == null ) ? 0 : state.hashCode() );
        result = prime * result + ( ( styleName == null ) ? 0 : styleName.hashCode() );
        return result;
    }

    /**
     * @return the special
     */

    public boolean isSpecial() {
        return special;
    }

    /**
     * @param comment the comment to set
     */

    public void setComment( CommentInfo comment ) {
        // No copy or null check; storing null is allowed, and equals, hashCode and toString all
        // handle a null comment.
        this.comment = comment;
    }

    /**
     * @param commentTotal the commentTotal to set
     */

    public void setCommentTotal( String commentTotal ) {
        this.commentTotal = commentTotal;
    }

    /**
     * @param content the content to set
     */

    public void setContent( String content ) {
        this.content = content;
    }

    /**
     * @param factoryPrice the factoryPrice to set
     */

    public void setFactoryPrice( String factoryPrice ) {
        this.factoryPrice = factoryPrice;
    }

    /**
     * @param groupUrl the groupUrl to set
     */

    public void setGroupUrl( String groupUrl ) {
        this.groupUrl = groupUrl;
    }

    /**
     * @param groupbuyDate the groupbuyDate to set
     */

    public void setGroupbuyDate( String groupbuyDate ) {
        this.groupbuyDate = groupbuyDate;
    }

    /**
     * @param isAllFree the isAllFree to set
     */

    public void setIsAllFree( String isAllFree ) {
        this.isAllFree = isAllFree;
    }

    /**
     * @param isBuy the isBuy to set
     */

    public void setIsBuy( String isBuy ) {
        this.isBuy = isBuy;
    }

    /**
     * @param isFree the isFree to set
     */

    public void setIsFree( String isFree ) {
        this.isFree = isFree;
    }

    /**
     * @param isLowest the isLowest to set
     */

    public void setIsLowest( String isLowest ) {
        this.isLowest = isLowest;
    }

    /**
     * @param isPriorityBy4S the isPriorityBy4S to set
     */

    public void setIsPriorityBy4S( String isPriorityBy4S ) {
        this.isPriorityBy4S = isPriorityBy4S;
    }

    /**
     * @param logo the logo to set
     */

    public void setLogo( String logo ) {
        this.logo = logo;
    }

    /**
     * @param manNum the manNum to set
     */

    public void setManNum( String manNum ) {
        this.manNum = manNum;
    }

    /**
     * @param regular4sShop the regular4sShop to set
     */

    public void setRegular4sShop( String regular4sShop ) {
        this.regular4sShop = regular4sShop;
    }

    /**
     * @param special the special to set
     */

    public void setSpecial( boolean special ) {
        this.special = special;
    }

    /**
     * @param state the state to set
     */

    public void setState( String state ) {
        this.state = state;
    }

    /**
     * @param styleName the styleName to set
     */

    public void setStyleName( String styleName ) {
        this.styleName = styleName;
    }

    /**
     * Prints every field including special; comment is rendered through CommentInfo's own
     * toString, and null fields appear as the text null.
     */
    @Override
    public String toString() {
        return "GoodsDetail [commentTotal=" + commentTotal + ", regular4sShop=" + regular4sShop + ", isFree=" + isFree + ", isLowest=" + isLowest + ", isPriorityBy4S=" + isPriorityBy4S
               + ", isAllFree=" + isAllFree + ", comment=" + comment + ", groupbuyDate=" + groupbuyDate + ", logo=" + logo + ", styleName=" + styleName + ", factoryPrice=" + factoryPrice
               + ", content=" + content + ", isBuy=" + isBuy + ", manNum=" + manNum + ", groupUrl=" + groupUrl + ", state=" + state + ", special=" + special + "]";
    }

}
