package com.misaza.app.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so any member change alters the computed one and breaks reading
 * older serialized instances.
 */
public class Evaluate implements Serializable {

    private String evalUrl;
    private int grade;
    private String evaluated;

    /**
     * Returns true if this object is the same as the obj argument; false otherwise. <br/>
     * Two <code>Evaluate</code> objects are the same if they represent the same value, <br/>
     * and can be transparently replaced for each other.
     * @param obj the object to compare this <code>Evaluate</code> against.
     * @return true if the <code>Evaluate</code> are the same; false otherwise.
     */
    @Override
    public boolean equals( Object obj ) {
        if ( this == obj ) {
            return true;
        }
        if ( null == obj || getClass() != obj.getClass() ) {
            return false;
        }

        Evaluate evaluate = (Evaluate) obj;

        // grade is compared first as the cheap primitive. evalUrl and evaluated use null-safe
        // equality, where two nulls are equal.
        if ( grade != evaluate.grade ) {
            return false;
        }
        if ( evalUrl != null ? !evalUrl.equals( evaluate.evalUrl ) : evaluate.evalUrl != null ) {
            return false;
        }
        if ( evaluated != null ? !evaluated.equals( evaluate.evaluated ) : evaluate.evaluated != null ) {
            return false;
        }

        return true;
    }

    public String getEvalUrl() {
        return evalUrl;
    }

    public String getEvaluated() {
        return evaluated;
    }

    public int getGrade() {
        return grade;
    }

    /**
     * Returns a hash code of this <code>Evaluate</code> object. See {@link Object#hashCode()} for details.
     * @return a hash code of this <code>Evaluate</code> object.
     */
    @Override
    public int hashCode() {
        // For example, with evalUrl and evaluated null and grade 2, this gives 31*0+2 = 2, then
        // 31*2+0 = 62. The same three fields drive equals.
        int result = evalUrl != null ? evalUrl.hashCode() : 0;
        result = 31 * result + grade;
        result = 31 * result + ( evaluated != null ? evaluated.hashCode() : 0 );
        return result;
    }

    public void setEvalUrl( String evalUrl ) {
        this.evalUrl = evalUrl;
    }

    public void setEvaluated( String evaluated ) {
        this.evaluated = evaluated;
    }

    public void setGrade( int grade ) {
        this.grade = grade;
    }

    /**
     * Returns a string representation of this <code>Evaluate</code>.
     * @return a string representation of this <code>Evaluate</code>.
     */
    @Override
    public String toString() {

        // Null fields print as 'null' inside the quotes.
        final StringBuilder sb = new StringBuilder();
        sb.append( "Evaluate{" );
        sb.append( "evalUrl='" ).append( evalUrl ).append( '\'' );
        sb.append( ", grade=" ).append( grade );
        sb.append( ", evaluated='" ).append( evaluated ).append( '\'' );
        sb.append( '}' );
        return sb.toString();
    }
}
