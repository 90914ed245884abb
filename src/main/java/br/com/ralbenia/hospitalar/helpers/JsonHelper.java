/*
 * Reads typed values from a JSONObject without throwing. It returns false, 0 or an empty string
 * when the object is null, the key is absent, the value is JSON null, or conversion fails. Static
 * methods take the object explicitly, and instance methods apply them to the object stored by the
 * constructor.
 */
package br.com.ralbenia.hospitalar.helpers;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHelper {
    private JSONObject mJson;

    /**
     * The object may be null; every getter then returns its default.
     */
    public JsonHelper(JSONObject json ){
        mJson = json;
    }
    public static boolean getBoolean(JSONObject json, String name){
        try {
            // The has and isNull checks catch absent and null keys first, so only an unconvertible
            // value reaches the catch, e.g. getBoolean on "maybe".
            if( json != null && json.has(name) && !json.isNull(name))
                return json.getBoolean(name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }
    public static double getDouble(JSONObject json, String name){
        try {
            if( json != null && json.has(name) && !json.isNull(name))
                return json.getDouble(name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }
    public static int getInt(JSONObject json, String name){
        try {
            if( json != null && json.has(name) && !json.isNull(name))
                return json.getInt(name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }
    public static long getLong(JSONObject json, String name){
        try {
            if( json != null && json.has(name) && !json.isNull(name))
                return json.getLong(name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }
    public static String getString(JSONObject json, String name){
        try {
            if( json != null && json.has(name) && !json.isNull(name))
                return json.getString(name);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Every miss yields an empty string rather than null, so a missing key and an empty value
        // look the same.
        return "";
    }

    public boolean getBoolean(String name){
        return getBoolean(mJson,name);
    }
    public double getDouble(String name){
        return getDouble(mJson,name);
    }
    public int getInt(String name){
        return getInt(mJson,name);
    }
    public long getLong(String name){
        return getLong(mJson,name);
    }
    public String getString(String name){
        return getString(mJson,name);
    }
}
