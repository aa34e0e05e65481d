/*
 * Date validator for the Material date picker that accepts every date. It holds no state, so
 * writeToParcel writes nothing and CREATOR rebuilds an instance without reading the parcel. The
 * protected constructor is reached through CREATOR.
 */
package com.almeto.muslim.ui;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.material.datepicker.CalendarConstraints;

public class CustomDateValidator implements CalendarConstraints.DateValidator{
    protected CustomDateValidator(Parcel in) {
    }

    @Override
    public boolean isValid(long date) {

        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }
    public static final Parcelable.Creator<CustomDateValidator> CREATOR = new Parcelable.Creator<CustomDateValidator>() {
        @Override
        public CustomDateValidator createFromParcel(Parcel in) {
            return new CustomDateValidator(in);
        }

        @Override
        public CustomDateValidator[] newArray(int size) {
            return new CustomDateValidator[size];
        }
    };
}
