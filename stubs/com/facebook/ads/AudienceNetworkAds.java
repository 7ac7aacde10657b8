/*
 * Stands in for Facebook Audience Network's AudienceNetworkAds: the stand-in ads need no set-up.
 */
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    public static void initialize(Context context) {
    }
}
