package app.cytero.utils;

import android.content.Context;

import app.cytero.handlers.IgnoringCallback;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The app's static helpers: starting the ads, one stored object per key in the app's private
 * files, a date check and a JSON field.
 */
public class Utils {

    public static void initAds(Context context) {
        d.c.b.a.a.m.a(context, IgnoringCallback.instance);
    }

    // The object stored under key, or null when none is stored or it can't be read
    public static Object readObject(Context context, String key) {
        // The key becomes a file name in the private files directory, so it must hold no path
        // separator.
        File file = new File(context.getFilesDir(), key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // Callers cast the result. A class changed since the write fails here and gives null.
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // Stores obj under key in place of what was there; obj must be Serializable
    public static void writeObject(Context context, String key, Object obj) {
        // FileOutputStream empties the file first, so a write that fails midway leaves a file that
        // readObject reads as null. Failure reaches the caller unchecked.
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), key)))) {
            out.writeObject(obj);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    // Whether text parses as a date of that format, in English
    public static boolean isDate(String format, String text) {
        try {
            // Parsing is lenient and needs only a matching prefix, so trailing text is ignored. A
            // null text throws.
            new SimpleDateFormat(format, Locale.ENGLISH).parse(text);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    public static String getString(JSONObject json, String key) {
        // A missing key gives an empty string, not null.
        return json.optString(key);
    }
}
