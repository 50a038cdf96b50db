/*
 * Holds one image's URL, id and category, and moves between Android components as a Parcelable
 * whose constructor and writeToParcel share one field order.
 */
package com.misaza.app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CarModelImageInfo implements Parcelable {
    public String imgUrl; //图片地址
    public int imgId;  //图片id
    public int categoryId; //图片类型

    /**
     * Reads imgUrl, imgId, categoryId in exactly the order writeToParcel writes them; reordering
     * either side makes values land in the wrong fields.
     */
    protected CarModelImageInfo(Parcel in) {
        imgUrl = in.readString();
        imgId = in.readInt();
        categoryId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeInt(imgId);
        dest.writeInt(categoryId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CarModelImageInfo> CREATOR = new Creator<CarModelImageInfo>() {
        @Override
        public CarModelImageInfo createFromParcel(Parcel in) {
            return new CarModelImageInfo(in);
        }

        @Override
        public CarModelImageInfo[] newArray(int size) {
            return new CarModelImageInfo[size];
        }
    };
}
