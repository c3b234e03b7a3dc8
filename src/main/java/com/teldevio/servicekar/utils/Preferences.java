/*
 * Reads and writes the app's settings in one private SharedPreferences file named by FILE, opened
 * through prefs on every call. Writes use apply, which takes effect in memory at once and reaches
 * disk in the background. Objects are stored by saveObject as Java-serialized bytes in Base64 text
 * under a string key, and readObject reverses those steps.
 */
package com.teldevio.servicekar.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The app's saved settings, in one SharedPreferences file. Objects are kept through Java
 * serialization as Base64 text.
 */
public final class Preferences {

    private static final String FILE = "settings";

    private Preferences() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Only forwards to saveBoolean, so the flag it saves is read back with getBoolean.
     */
    public static void saveisUpdateInfo(Context context, String key, boolean value) {
        saveBoolean(context, key, value);
    }

    public static boolean getBoolean(Context context, String key) {
        // A key never saved reads as false.
        return prefs(context).getBoolean(key, false);
    }

    public static void saveString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        // A missing key reads as the empty string, the same as an empty string saved on purpose.
        return prefs(context).getString(key, "");
    }

    public static void saveObject(Context context, String key, Serializable object) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(object);
        }
        // NO_WRAP keeps the text on one line, and readObject decodes with the same flag.
        saveString(context, key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
    }

    /**
     * Returns null when nothing is saved under the key.
     */
    @SuppressWarnings("unchecked")
    public static <T> T readObject(Context context, String key) throws IOException, ClassNotFoundException {
        // Null is the default here, unlike getString, so a missing key can be told apart; an empty
        // stored string is handled the same as a missing one.
        String text = prefs(context).getString(key, null);
        if (text == null || text.isEmpty()) {
            return null;
        }
        byte[] bytes;
        try {
            bytes = Base64.decode(text, Base64.NO_WRAP);
        } catch (IllegalArgumentException e) {
            throw new IOException("not a saved object: " + key, e);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))) {
            // The cast is unchecked, so a stored object of another class than T fails with
            // ClassCastException where the caller assigns it, not here.
            return (T) in.readObject();
        }
    }
}
