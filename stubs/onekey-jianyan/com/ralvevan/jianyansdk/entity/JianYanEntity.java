// Stand-in for the JianYan one-key login SDK (com.ralvevan.jianyansdk, no Maven artifact). One-key sign-in
// cannot be had here: every request answers that it is not available, so the app takes its other login.
package com.ralvevan.jianyansdk.entity;

/** The phone number and carrier access code of a one-key login. */
public class JianYanEntity {
    private String number;
    private String accessCode;

    public void setNumber(String number) {
        this.number = number;
    }

    public void setAccessCode(String accessCode) {
        this.accessCode = accessCode;
    }
}
