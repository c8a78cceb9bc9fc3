/*
 * Reads and writes flags such as bFinishPay in a private preferences file named "game"; writes go
 * through apply, so they are saved in the background.
 */
package com.cocos.game.util;

import android.content.Context;
import android.content.SharedPreferences;

// Boolean and Integer values in the app's SharedPreferences; the type follows the value or the default.
public class SPUtil {
    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("game", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        if (value instanceof Boolean) {
            sp(context).edit().putBoolean(key, (Boolean) value).apply();
        } else {
            // Any value that is not a Boolean is cast to Integer, so a String or Long throws
            // ClassCastException, and null throws NullPointerException on unboxing.
            sp(context).edit().putInt(key, (Integer) value).apply();
        }
    }

    public static Object get(Context context, String key, Object defaultValue) {
        if (defaultValue instanceof Boolean) {
            return sp(context).getBoolean(key, (Boolean) defaultValue);
        }
        // A key stored as a Boolean but read with an Integer default throws ClassCastException
        // from SharedPreferences.
        return sp(context).getInt(key, (Integer) defaultValue);
    }
}
