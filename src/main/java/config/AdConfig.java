/*
 * Mutable static strings read across the app. The flags hold "1" or "0" as text, and AppTest
 * resets adsEnabled and rdrct_flag before each test.
 */
package config;

/**
 * App-wide ad and redirect settings.
 */
public final class AdConfig {
    public static String adsEnabled = "1";
    public static String adProvider = "ADMOB";
    public static String rdrct_flag = "0";
    /**
     * ExitTest expects the rate and share intents to carry exactly this value.
     */
    public static String rdrct_url = "https://play.google.com/store/apps/details?id=com.example.app";
    public static String appId = "ca-app-pub-0000000000000000~0000000000";
    public static String bannerAdUnitId = "ca-app-pub-0000000000000000/0000000001";
    public static String interstitialAdId = "ca-app-pub-0000000000000000/0000000002";
    public static String adUnitId = "ca-app-pub-0000000000000000/0000000003";
    public static String rewardedAdUnitId = "ca-app-pub-0000000000000000/0000000004";
    // The five test device ids handed to the ads SDK and to each ad request.
    public static String keyword1 = "TEST-DEVICE-1";
    public static String keyword2 = "TEST-DEVICE-2";
    public static String keyword3 = "TEST-DEVICE-3";
    public static String keyword4 = "TEST-DEVICE-4";
    public static String keyword5 = "TEST-DEVICE-5";
}
