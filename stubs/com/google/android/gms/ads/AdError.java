// Stand-in for the mobile ads service's error: the stand-in ads never fail, so none is made.
package com.google.android.gms.ads;

public class AdError {
}
