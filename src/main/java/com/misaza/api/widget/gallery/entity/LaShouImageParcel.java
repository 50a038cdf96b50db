/*
 * Holds an image URL and caption as a Parcelable, so it can travel in a Bundle as a fragment
 * argument.
 */
package com.misaza.api.widget.gallery.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LaShouImageParcel implements Parcelable{
	private String url;
	private String caption;
	
	/**
	 * Android finds this field by the name CREATOR when rebuilding the object from a Parcel.
	 */
	public static final Parcelable.Creator<LaShouImageParcel> CREATOR = new LaShouImageParcelCreator();
	
	public LaShouImageParcel(){
		
	}
	
	/**
	 * Must read in the same order writeToParcel writes: url first, then caption.
	 */
	public LaShouImageParcel(Parcel parcel){
		url = parcel.readString();
		caption = parcel.readString();
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String imageUrl) {
		this.url = imageUrl;
	}

	public String getCaption() {
		return caption;
	}

	public void setCaption(String caption) {
		this.caption = caption;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(url);
		dest.writeString(caption);
	}
}
