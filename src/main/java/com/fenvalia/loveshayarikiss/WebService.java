/*
 * App-wide static settings; IS_ADMIN_APP decides which screen Screen_Splash opens.
 */
package com.fenvalia.loveshayarikiss;

public class WebService {

    public static boolean IS_ADMIN_APP = false;
    public static String APP_VERSION = "1.0";
    public static String PRIVACY_POLICY_URL = "https://privacy-policy.example/privacy-policy.html";

}
