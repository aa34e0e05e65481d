// Stand-in for the mobile ads service's initialization status: it carries nothing here.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
