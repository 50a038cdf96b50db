/*
 * Makes search records Parcelable. writeToParcel writes the id and then the key word, and CREATOR
 * reads them back in that same order. The two orders must stay in step, or the fields come back
 * swapped or corrupted.
 */
package com.misaza.app.db;

import android.os.Parcel;

final class AutoValue_SearchRecord extends $AutoValue_SearchRecord {

  AutoValue_SearchRecord(
     long id,
    String keyWord) {
    super(id, keyWord);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeLong(id());
    dest.writeString(keyWord());
  }

  public static final Creator<AutoValue_SearchRecord> CREATOR
      = new Creator<AutoValue_SearchRecord>() {
    @Override
    public AutoValue_SearchRecord createFromParcel(Parcel in) {
      return new AutoValue_SearchRecord(
        in.readLong(),
        in.readString());
    }

    @Override
    public AutoValue_SearchRecord[] newArray(int size) {
      return new AutoValue_SearchRecord[size];
    }
  };

  @Override
  public int describeContents() {
    // No file descriptors are written, so there are no special contents to report.
    return 0;
  }
}
