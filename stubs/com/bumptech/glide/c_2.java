// Bridge for an obfuscated helper name: h(json, field) reads one field of a JSON object text.
package com.bumptech.glide;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also the base of the screen-state types that stand under this name (app.navigation's IdleState,
 * ReadyState, ErrorState, NamedScreen), and r(result) is kotlin's Result.throwOnFailure.
 */
public class c_2 {
    /** The field's value as text, or null when the text is no JSON object or lacks the field. */
    public static String h(String json, String field) {
        if (json == null) return null;
        try {
            Object value = new JSONObject(json).opt(field);
            return value == null ? null : value.toString();
        } catch (JSONException e) {
            return null;
        }
    }

    /** Rethrows the failure a coroutine was resumed with. */
    public static void r(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
