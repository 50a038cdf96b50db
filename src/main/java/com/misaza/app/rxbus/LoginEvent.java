/*
 * Event carrying an integer type and a token string; the constructor takes the type first.
 */
package com.misaza.app.rxbus;

import java.io.Serializable;

public class LoginEvent implements Serializable {
    public String token;
    public int type = 0;

    public LoginEvent(int type, String token) {
        this.type = type;
        this.token = token;
    }
}
