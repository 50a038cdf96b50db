/*
 * Holds a user's car record, with style info, mileage, purchase time and model, passed between
 * Android components as a Parcelable.
 */
package com.misaza.app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MyCarEntity implements Parcelable {
    public int id;
    public String styleImage; //option 可空
    public String stylePriceScope; //option 可空
    public String styleName; //styleName
    public int styleId;
    /**
     * 公里数
     */
    public String driveDistance;
    public long buyCarTime; //购车时间
    public int carModelId; //车型Id ,
    public String carModelName; //车型 name


    /**
     * Reads nine values in the same order writeToParcel writes them, starting with driveDistance
     * and ending with buyCarTime; adding a field on one side only shifts every later read.
     */
    protected MyCarEntity(Parcel in) {
        driveDistance = in.readString();
        carModelId = in.readInt();
        carModelName = in.readString();
        styleId = in.readInt();
        stylePriceScope = in.readString();
        styleImage = in.readString();
        id = in.readInt();
        styleName = in.readString();
        buyCarTime =in.readLong();
    }

    /**
     * Any new field must be written here and read at the matching position in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(driveDistance);
        dest.writeInt(carModelId);
        dest.writeString(carModelName);
        dest.writeInt(styleId);
        dest.writeString(stylePriceScope);
        dest.writeString(styleImage);
        dest.writeInt(id);
        dest.writeString(styleName);
        dest.writeLong(buyCarTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild instances from a Parcel; newArray returns an array of nulls of the
     * given size.
     */
    public static final Creator<MyCarEntity> CREATOR = new Creator<MyCarEntity>() {
        @Override
        public MyCarEntity createFromParcel(Parcel in) {
            return new MyCarEntity(in);
        }

        @Override
        public MyCarEntity[] newArray(int size) {
            return new MyCarEntity[size];
        }
    };
}
