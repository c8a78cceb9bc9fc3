/*
 * Static fields that the app and the tests read: the ad unit id for each ad class, the product id
 * prefix, the privacy page address that clickYS opens and the UMeng key, next to the channel and
 * ad switches that tests reassign.
 */
package com.cocos.game;

// This build's configuration; AppActivity sets the ad switches at start.
public class Constants {
    public static String sChannel = "hw"; // "hw", "hwiaa", "hwedu" or "overseas"
    public static boolean adProj = true;
    public static boolean bZiJian = false;
    public static boolean bKg = true;
    public static String kaiguan = "hw_game";
    public static String qudao = "huawei";
    public static int nStatus;
    /**
     * Seconds between automatic inserts, since TimeUtils waits adShowTime * 1000L ms, so 30 gives
     * 30000 ms; at 0 each tick reposts with no delay.
     */
    public static int adShowTime;
    public static int clickNum;
    public static int nPlan;
    public static int cd;
    public static String UMAppKey = "your_umeng_app_key";
    public static String yinsiurl = "https://www.example.com/privacy.html";
    /**
     * Only a prefix: goPay appends AppActivity.orderID, so an orderID of 1 asks for "product1".
     */
    public static String productId = "product";
    public static String rewardId = "testx9dtjwj8hp";
    public static String bannerId = "testw6vs28auh3";
    public static String nativeId = "testy63txaom86";
    public static String insertId = "testb4znbuh3n2";
}
