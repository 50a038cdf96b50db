/*
 * Holds the user's uid, token, userName, nickName and mobile. All five are strings with getters
 * only, so each reads null on a bare instance, and being Serializable they travel together.
 */
package com.misaza.app.entity;

import java.io.Serializable;

/**
 * The signed-in user the login answers with.
 */
public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	private String uid;
	private String token;
	private String userName;
	private String nickName;
	private String mobile;

	public String getUid() {
		return uid;
	}

	public String getToken() {
		return token;
	}

	public String getUserName() {
		return userName;
	}

	public String getNickName() {
		return nickName;
	}

	public String getMobile() {
		return mobile;
	}
}
