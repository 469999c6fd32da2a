/*
 * Holds only the response's JSON text and parses it again with Gson on each getter; error builds
 * one locally for a call no service answered.
 */
package com.gigya.android.sdk.api;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Gigya SDK's API response (see com.gigya.android.sdk.Gigya): a JSON object. */
public class GigyaApiResponse {
    private static final Gson GSON = new Gson();
    private final String json;

    public GigyaApiResponse(String json) {
        this.json = json;
    }

    public static GigyaApiResponse error(int errorCode, String details, String api) {
        JsonObject object = new JsonObject();
        object.addProperty("errorCode", errorCode);
        object.addProperty("errorDetails", details);
        object.addProperty("statusCode", errorCode == 0 ? 200 : 500);
        object.addProperty("statusReason", errorCode == 0 ? "OK" : "Error");
        object.addProperty("callId", api);
        return new GigyaApiResponse(object.toString());
    }

    public String asJson() {
        return json;
    }

    public Map<String, Object> asMap() {
        Map<String, Object> map = GSON.fromJson(json, new TypeToken<Map<String, Object>>() {}.getType());
        return map == null ? new HashMap<>() : map;
    }

    public <V> V parseTo(Class<V> type) {
        return GSON.fromJson(json, type);
    }

    public <V> V getField(String key, Class<V> type) {
        return GSON.fromJson(GSON.toJson(asMap().get(key)), type);
    }

    public int getErrorCode() {
        Object code = asMap().get("errorCode");
        return code instanceof Number ? ((Number) code).intValue() : 0;
    }

    public int getStatusCode() {
        Object code = asMap().get("statusCode");
        return code instanceof Number ? ((Number) code).intValue() : 200;
    }

    public String getErrorDetails() {
        Object details = asMap().get("errorDetails");
        return details == null ? null : details.toString();
    }

    public String getStatusReason() {
        Object reason = asMap().get("statusReason");
        // Every answer of the service has a status reason; one made without it reads as its code's.
        return reason == null ? (getErrorCode() == 0 ? "OK" : "Error") : reason.toString();
    }

    public String getCallId() {
        Object id = asMap().get("callId");
        return id == null ? null : id.toString();
    }
}
