/*
 * Serializable account record with identity, contact, location, counter, status and login token
 * fields, reached only through getters and setters. Most string setters trim their input and keep
 * null as null, so stored text has no leading or trailing whitespace. The token setter stores its
 * value unchanged. Numeric fields are wrapper types and start null, except accountType.
 */
package com.misaza.app.bean;

import java.io.Serializable;

public class Member implements Serializable {

	private static final long serialVersionUID = -4148525991793681467L;

	private Integer id;

	private String name;

	private Integer sex;

	private Long phone;

	private Byte mailStatus;

	private String mail;

	private String password;

	private Integer addtime;

	private Integer uptime;

	private Integer cityId;

	private String address;

	private Integer buynum;

	private Integer backnum;

	private Integer anum;

	private String nick;

	private Integer state;

	private String token;

	private Integer verify;

	/**
	 * Primitive, unlike the other numeric fields, so it cannot hold null and an unset value reads
	 * as 0.
	 */
	private int accountType;

	private String head;// 头像
	
	public int getAccountType() {
		return accountType;
	}

	public String getAddress() {
		return address;
	}

	public Integer getAddtime() {
		return addtime;
	}

	public Integer getAnum() {
		return anum;
	}

	public Integer getBacknum() {
		return backnum;
	}

	public Integer getBuynum() {
		return buynum;
	}

	public Integer getCityId() {
		return cityId;
	}

	public Integer getId() {
		return id;
	}

	public String getMail() {
		return mail;
	}

	public Byte getMailStatus() {
		return mailStatus;
	}

	public String getName() {
		return name;
	}

	public String getNick() {
		return nick;
	}

	public String getPassword() {
		return password;
	}

	public Long getPhone() {
		return phone;
	}

	public Integer getSex() {
		return sex;
	}

	public Integer getState() {
		return state;
	}

	public String getToken() {
		return token;
	}

	public Integer getUptime() {
		return uptime;
	}

	public Integer getVerify() {
		return verify;
	}

	public String gethead() {
		return head;
	}

	public void setAccountType(int accountType) {
		this.accountType = accountType;
	}

	public void setAddress(String address) {
		// e.g. "  x y  " is stored as "x y"; the mail, name, nick, password and head setters
		// follow the same rule.
		this.address = address == null ? null : address.trim();
	}

	public void setAddtime(Integer addtime) {
		this.addtime = addtime;
	}

	public void setAnum(Integer anum) {
		this.anum = anum;
	}

	public void setBacknum(Integer backnum) {
		this.backnum = backnum;
	}

	public void setBuynum(Integer buynum) {
		this.buynum = buynum;
	}

	public void setCityId(Integer cityId) {
		this.cityId = cityId;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setMail(String mail) {
		this.mail = mail == null ? null : mail.trim();
	}

	public void setMailStatus(Byte mailStatus) {
		this.mailStatus = mailStatus;
	}

	public void setName(String name) {
		this.name = name == null ? null : name.trim();
	}

	public void setNick(String nick) {
		this.nick = nick == null ? null : nick.trim();
	}

	/**
	 * Trimming applies to passwords too, so " abc " is stored as "abc" and spaces at either end
	 * are lost.
	 */
	public void setPassword(String password) {
		this.password = password == null ? null : password.trim();
	}

	public void setPhone(Long phone) {
		this.phone = phone;
	}

	public void setSex(Integer sex) {
		this.sex = sex;
	}

	public void setState(Integer state) {
		this.state = state;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUptime(Integer uptime) {
		this.uptime = uptime;
	}

	public void setVerify(Integer verify) {
		this.verify = verify;
	}

	public void sethead(String head) {
		this.head = head == null ? null : head.trim();
	}
}
