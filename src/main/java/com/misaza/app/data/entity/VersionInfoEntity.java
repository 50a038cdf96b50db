/*
 * App version record that Android can pass between components as a Parcelable: version name,
 * update flag, download link, title and description.
 */
package com.misaza.app.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VersionInfoEntity implements Parcelable {

    /**
     * Reads in the exact order writeToParcel writes (version, update, downLoad, title, desc);
     * changing one side without the other shifts every later value.
     */
    public VersionInfoEntity(Parcel in) {
        version=in.readString();
        update=in.readInt();
        downLoad=in.readString();
        title=in.readString();
        desc=in.readString();
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<VersionInfoEntity> CREATOR = new Creator<VersionInfoEntity>() {
        @Override
        public VersionInfoEntity createFromParcel(Parcel in) {
            return new VersionInfoEntity(in);
        }

        @Override
        public VersionInfoEntity[] newArray(int size) {
            return new VersionInfoEntity[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero signals that no file descriptors are among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor.
        dest.writeString(version);
        dest.writeInt(update);
        dest.writeString(downLoad);
        dest.writeString(title);
        dest.writeString(desc);
    }

    public String version;
    public int update;
    public String downLoad;
    public String title;
    public String desc;

}
