/*
 * Parcel reading is handed to LaShouImageParcel's Parcel constructor, and newArray only makes an
 * empty typed array of the asked size.
 */
package com.misaza.api.widget.gallery.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds LaShouImageParcel instances from a Parcel.
 */
class LaShouImageParcelCreator implements Parcelable.Creator<LaShouImageParcel> {

	@Override
	public LaShouImageParcel createFromParcel(Parcel source) {
		return new LaShouImageParcel(source);
	}

	@Override
	public LaShouImageParcel[] newArray(int size) {
		return new LaShouImageParcel[size];
	}
}
