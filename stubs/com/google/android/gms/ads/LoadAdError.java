// Stand-in for the mobile ads service's load error: the stand-in ads never fail to load.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
