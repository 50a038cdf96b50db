/*
 * A serializable set of display values for a payment result: logo, title, content, button text, a
 * link, three title parts, a coupon link and an int type. Without a declared constructor it gets
 * Java's default one, leaving strings null and type 0. equals compares all ten fields null-safely,
 * while hashCode and toString cover nine of them, leaving out couponurl. Objects differing only in
 * couponurl are unequal yet hash the same, which still keeps equal objects' hashes equal.
 */
package com.misaza.app.entity;

import java.io.Serializable;

public class PayResult implements Serializable {
	private static final long serialVersionUID = 1L;
	private String logo;
	private String title;
	private String content;
	private String button;
	private String url;
	private String begintitle;
	private String midtitle;
	private String endtitle;
	private int type;
	private String couponurl;//代金券地址

	/**
	 * Returns the fixed serialization version 1 used when instances are serialized.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	@Override
	public boolean equals(Object o) {
		// A reference to itself is equal; null or a different runtime class, subclasses included,
		// is not.
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		PayResult payResult = (PayResult) o;

		// The primitive type is checked first; the string fields follow, each treating two nulls
		// as a match and one null as a mismatch.
		if (type != payResult.type) return false;
		if (logo != null ? !logo.equals(payResult.logo) : payResult.logo != null) return false;
		if (title != null ? !title.equals(payResult.title) : payResult.title != null) return false;
		if (content != null ? !content.equals(payResult.content) : payResult.content != null)
			return false;
		if (button != null ? !button.equals(payResult.button) : payResult.button != null)
			return false;
		if (url != null ? !url.equals(payResult.url) : payResult.url != null) return false;
		if (begintitle != null ? !begintitle.equals(payResult.begintitle) : payResult.begintitle != null)
			return false;
		if (midtitle != null ? !midtitle.equals(payResult.midtitle) : payResult.midtitle != null)
			return false;
		// couponurl takes part in equality even though hashCode and toString skip it.
		if (couponurl != null ? !couponurl.equals(payResult.couponurl) : payResult.couponurl != null)
			return false;
		// The double negation returns true exactly when endtitle matches under the same null-safe
		// rule, ending the chain.
		return !(endtitle != null ? !endtitle.equals(payResult.endtitle) : payResult.endtitle != null);

	}

	public String getBegintitle() {
		return begintitle;
	}

	public String getButton() {
		return button;
	}

	public String getContent() {
		return content;
	}

	public String getCouponurl() {
		return couponurl;
	}

	public String getEndtitle() {
		return endtitle;
	}

	public String getLogo() {
		return logo;
	}

	public String getMidtitle() {
		return midtitle;
	}

	public String getTitle() {
		return title;
	}

	public int getType() {
		return type;
	}

	public String getUrl() {
		return url;
	}

	@Override
	public int hashCode() {
		// Seeds with logo's hash, then for each later field multiplies by 31 and adds its hash (0
		// for null); type is added as its raw int value. With every string null and type 3, the
		// result is 3.
		int result = logo != null ? logo.hashCode() : 0;
		result = 31 * result + (title != null ? title.hashCode() : 0);
		result = 31 * result + (content != null ? content.hashCode() : 0);
		result = 31 * result + (button != null ? button.hashCode() : 0);
		result = 31 * result + (url != null ? url.hashCode() : 0);
		result = 31 * result + (begintitle != null ? begintitle.hashCode() : 0);
		result = 31 * result + (midtitle != null ? midtitle.hashCode() : 0);
		result = 31 * result + (endtitle != null ? endtitle.hashCode() : 0);
		result = 31 * result + type;
		return result;
	}

	public void setBegintitle(String begintitle) {
		this.begintitle = begintitle;
	}

	public void setButton(String button) {
		this.button = button;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCouponurl(String couponurl) {
		this.couponurl = couponurl;
	}

	public void setEndtitle(String endtitle) {
		this.endtitle = endtitle;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setMidtitle(String midtitle) {
		this.midtitle = midtitle;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	@Override
	public String toString() {
		return "PayResult{" +
				"logo='" + logo + '\'' +
				", title='" + title + '\'' +
				", content='" + content + '\'' +
				", button='" + button + '\'' +
				", url='" + url + '\'' +
				", begintitle='" + begintitle + '\'' +
				", midtitle='" + midtitle + '\'' +
				", endtitle='" + endtitle + '\'' +
				", type=" + type +
				'}';
	}
}
