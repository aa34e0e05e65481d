/*
 * Reverse-geocodes a coordinate into the first address line of the best match, using US-English
 * formatting. It returns "N/A" when the lookup fails, finds nothing or gives an empty line.
 */
package com.almeto.muslim.utils;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.text.TextUtils;

import java.util.List;
import java.util.Locale;

public class LocationUtil {
    public static String getCityFromLocation(Context context, double latitude, double longitude) {
        String address = null;
        try {
            Geocoder geocoder = new Geocoder(context, Locale.US);

            List<Address> addressesList = geocoder.getFromLocation(latitude, longitude,  1);

            if (addressesList != null && !addressesList.isEmpty()) {
                Address addressObj = addressesList.get(0);
                address = addressObj.getAddressLine(0);
            }
        } catch (Exception e) {
            // Any failure, such as an I/O error or out-of-range coordinates, is printed and
            // treated as no result.
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(address)) {
            return address;
        }

        return "N/A";
    }
}
