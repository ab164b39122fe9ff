/* Stand-in for GrenderG's Prefs library (es.dmoral.prefs, not served by Maven Central): only the members the app
 * calls, on real SharedPreferences (file "prefs"). A missing key reads as "", false or 0; write(key, null) removes
 * the key. */
package es.dmoral.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class Prefs {

    private static final String FILE_NAME = "prefs";

    private final SharedPreferences sp;

    private Prefs(Context context) {
        sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static Prefs with(Context context) {
        return new Prefs(context);
    }

    public String read(String key) {
        return sp.getString(key, "");
    }

    public boolean readBoolean(String key) {
        return readBoolean(key, false);
    }

    public boolean readBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public int readInt(String key) {
        return sp.getInt(key, 0);
    }

    public void write(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void writeBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public void writeInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}
