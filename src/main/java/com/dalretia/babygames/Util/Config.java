/*
 * Holds two static string constants used to configure ad setup.
 */
package com.dalretia.babygames.Util;

public class Config {
    public static final String START_APP_ID = "YOUR_START_APP_ID";
    public static final String INTERSTITIAL_ID = "ca-app-pub-0000000000000000/0000000000";
}
