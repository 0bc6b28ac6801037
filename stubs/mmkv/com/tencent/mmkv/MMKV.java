// Stand-in for MMKV (com.tencent.mmkv): a key-value store over SharedPreferences; a value read as another type is converted or gives the default.
// The served com.tencent:mmkv is not used: its native libmmkv.so is built for Android (it needs Android's liblog.so and
// bionic libc) and fails to load on the JVM that Robolectric runs on.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {

    private static MMKV sDefault;

    private final SharedPreferences mPrefs;

    private MMKV(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    public static void initialize(Context context) {
        sDefault = new MMKV(context.getApplicationContext().getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
    }

    public static MMKV defaultMMKV() {
        if (sDefault == null) {
            throw new IllegalStateException("MMKV.initialize(Context) was not called");
        }
        return sDefault;
    }

    public boolean encode(String key, boolean value) {
        return mPrefs.edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, String value) {
        return mPrefs.edit().putString(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return mPrefs.edit().putLong(key, value).commit();
    }

    /** SharedPreferences holds no double, so it is kept as its text. */
    public boolean encode(String key, double value) {
        return mPrefs.edit().putString(key, String.valueOf(value)).commit();
    }

    public String decodeString(String key) {
        return decodeString(key, null);
    }

    public String decodeString(String key, String defaultValue) {
        Object value = mPrefs.getAll().get(key);
        return value != null ? value.toString() : defaultValue;
    }

    public boolean decodeBool(String key) {
        return decodeBool(key, false);
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object value = mPrefs.getAll().get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    public int decodeInt(String key) {
        Number value = number(key);
        return value != null ? value.intValue() : 0;
    }

    public long decodeLong(String key) {
        Number value = number(key);
        return value != null ? value.longValue() : 0L;
    }

    public double decodeDouble(String key) {
        return decodeDouble(key, 0);
    }

    public double decodeDouble(String key, double defaultValue) {
        Number value = number(key);
        return value != null ? value.doubleValue() : defaultValue;
    }

    public String[] allKeys() {
        return mPrefs.getAll().keySet().toArray(new String[0]);
    }

    public void remove(String key) {
        mPrefs.edit().remove(key).commit();
    }

    /** The stored value as a number: a number as it is, a text parsed; null when absent or not numeric. */
    private Number number(String key) {
        Object value = mPrefs.getAll().get(key);
        if (value instanceof Number) {
            return (Number) value;
        }
        if (value instanceof String) {
            try {
                return Double.valueOf((String) value);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }
}
