package com.misaza.app.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class structure. Any
 * member change breaks reading instances serialized earlier.
 */
public class Employee implements Serializable {

    private String applyIds;
    private String name;
    private String phone;
    private String headUrl;
    private int evaluate;
    private String buyCarTotalTitle;
    private int buyCarTotalValue;
    private String memberTotalTitle;
    private int memberTotalValue;

    /**
     * Returns true if this object is the same as the obj argument; false otherwise. <br/>
     * Two <code>Employee</code> objects are the same if they represent the same value, <br/>
     * and can be transparently replaced for each other.
     * @param obj the object to compare this <code>Employee</code> against.
     * @return true if the <code>Employee</code> are the same; false otherwise.
     */
    @Override
    public boolean equals( Object obj ) {
        if ( this == obj ) {
            return true;
        }
        if ( null == obj || getClass() != obj.getClass() ) {
            return false;
        }

        // Two Employees are equal only when all nine fields match. Every field compared here must
        // also feed hashCode, and all nine do.
        Employee employee = (Employee) obj;

        // The int fields are compared before the strings because they are the cheapest checks.
        if ( evaluate != employee.evaluate ) {
            return false;
        }
        if ( buyCarTotalValue != employee.buyCarTotalValue ) {
            return false;
        }
        if ( memberTotalValue != employee.memberTotalValue ) {
            return false;
        }
        // This comparison is null-safe: two nulls are equal, and null against a value is not.
        if ( applyIds != null ? !applyIds.equals( employee.applyIds ) : employee.applyIds != null ) {
            return false;
        }
        if ( name != null ? !name.equals( employee.name ) : employee.name != null ) {
            return false;
        }
        if ( phone != null ? !phone.equals( employee.phone ) : employee.phone != null ) {
            return false;
        }
        if ( headUrl != null ? !headUrl.equals( employee.headUrl ) : employee.headUrl != null ) {
            return false;
        }
        if ( buyCarTotalTitle != null ? !buyCarTotalTitle.equals( employee.buyCarTotalTitle ) : employee.buyCarTotalTitle != null ) {
            return false;
        }
        if ( memberTotalTitle != null ? !memberTotalTitle.equals( employee.memberTotalTitle ) : employee.memberTotalTitle != null ) {
            return false;
        }

        return true;
    }

    /**
     * Returns the applyIds of the employee.
     * @return a string containing the applyIds of the employee.
     */
    public String getApplyIds() {
        return applyIds;
    }

    /**
     * Returns buyCarTotalTitle of the employee.
     * @return a string containing the buyCarTotalTitle of the employee.
     */
    public String getBuyCarTotalTitle() {
        return buyCarTotalTitle;
    }

    /**
     * Returns buyCarTotalValue of the employee.
     * @return the buyCarTotalValue of the employee.
     */
    public int getBuyCarTotalValue() {
        return buyCarTotalValue;
    }

    /**
     * Returns evaluate of the employee.
     * @return the evaluate of the employee.
     */
    public int getEvaluate() {
        return evaluate;
    }

    /**
     * Returns headUrl of the employee head portrait.
     * @return a string containing the headUrl of the employee head portrait.
     */
    public String getHeadUrl() {
        return headUrl;
    }

    /**
     * Returns the memberTotalTitle of the employee.
     * @return a string containing the memberTotalTitle of the employee.
     */
    public String getMemberTotalTitle() {
        return memberTotalTitle;
    }

    /**
     * Returns memberTotalValue of the employee.
     * @return the memberTotalValue of the employee.
     */
    public int getMemberTotalValue() {
        return memberTotalValue;
    }

    /**
     * Returns employee name.
     * @return a string containing the employee name.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns phone of the employee phone.
     * @return a string containing the employee phone.
     */
    public String getPhone() {
        return phone;
    }

    /**
     * Returns a hash code of this <code>Employee</code> object. See {@link Object#hashCode()} for details.
     * @return a hash code of this <code>Employee</code> object.
     */
    @Override
    public int hashCode() {
        // This uses the same nine fields as equals, in declaration order, and a null string
        // contributes 0. With only evaluate = 1 and everything else null or 0, the result is 31^4
        // = 923521, because four more multiplications by 31 follow that step. Every setter changes
        // the result, so an Employee must not be mutated while it is a key in a HashMap or
        // HashSet.
        int result = applyIds != null ? applyIds.hashCode() : 0;
        result = 31 * result + ( name != null ? name.hashCode() : 0 );
        result = 31 * result + ( phone != null ? phone.hashCode() : 0 );
        result = 31 * result + ( headUrl != null ? headUrl.hashCode() : 0 );
        result = 31 * result + evaluate;
        result = 31 * result + ( buyCarTotalTitle != null ? buyCarTotalTitle.hashCode() : 0 );
        result = 31 * result + buyCarTotalValue;
        result = 31 * result + ( memberTotalTitle != null ? memberTotalTitle.hashCode() : 0 );
        result = 31 * result + memberTotalValue;
        // Overflow past Integer.MAX_VALUE wraps silently, which is expected for a hash value.
        return result;
    }

    /**
     * Sets the employee applyIds.
     * @param applyIds a string containing the employee applyIds.
     */
    public void setApplyIds( String applyIds ) {
        this.applyIds = applyIds;
    }

    /**
     * Sets the employee buyCarTotalTitle.
     * @param buyCarTotalTitle a string containing the employee buyCarTotalTitle.
     */
    public void setBuyCarTotalTitle( String buyCarTotalTitle ) {
        this.buyCarTotalTitle = buyCarTotalTitle;
    }

    /**
     * Sets the employee buyCarTotalValue.
     * @param buyCarTotalValue the employee buyCarTotalValue.
     */
    public void setBuyCarTotalValue( int buyCarTotalValue ) {
        this.buyCarTotalValue = buyCarTotalValue;
    }

    /**
     * Sets the employee evaluate.
     * @param evaluate the employee evaluate.
     */
    public void setEvaluate( int evaluate ) {
        this.evaluate = evaluate;
    }

    /**
     * Sets the employee headUrl.
     * @param headUrl a string containing the employee headUrl.
     */
    public void setHeadUrl( String headUrl ) {
        this.headUrl = headUrl;
    }

    /**
     * Sets the employee memberTotalTitle.
     * @param memberTotalTitle a string containing the employee memberTotalTitle.
     */
    public void setMemberTotalTitle( String memberTotalTitle ) {
        this.memberTotalTitle = memberTotalTitle;
    }

    /**
     * Sets the employee memberTotalValue.
     * @param memberTotalValue the employee memberTotalValue.
     */
    public void setMemberTotalValue( int memberTotalValue ) {
        this.memberTotalValue = memberTotalValue;
    }

    /**
     * Sets the employee name.
     * @param name a string containing the employee name.
     */
    public void setName( String name ) {
        this.name = name;
    }

    /**
     * Sets the employee phone.
     * @param phone a string containing the employee phone.
     */
    public void setPhone( String phone ) {
        this.phone = phone;
    }

    /**
     * Returns a string representation of this <code>Employee</code>.
     * @return a string representation of this <code>Employee</code>.
     */
    @Override
    public String toString() {

        // Null string fields print as 'null' inside the quotes, so an unset name and the literal
        // text null look the same here.
        StringBuilder sb = new StringBuilder();
        sb.append( "Employee{" );
        sb.append( "applyIds='" ).append( applyIds ).append( '\'' );
        sb.append( ", name='" ).append( name ).append( '\'' );
        sb.append( ", phone='" ).append( phone ).append( '\'' );
        sb.append( ", headUrl='" ).append( headUrl ).append( '\'' );
        sb.append( ", evaluate=" ).append( evaluate );
        sb.append( ", buyCarTotalTitle='" ).append( buyCarTotalTitle ).append( '\'' );
        sb.append( ", buyCarTotalValue=" ).append( buyCarTotalValue );
        sb.append( ", memberTotalTitle='" ).append( memberTotalTitle ).append( '\'' );
        sb.append( ", memberTotalValue=" ).append( memberTotalValue );
        sb.append( '}' );
        return sb.toString();

    }
}
