package com.facebook;

import org.json.JSONObject;

/** Stand-in for com.facebook.GraphResponse: the answer of a Graph request. */
public final class GraphResponse {
    private final JSONObject object;

    GraphResponse(JSONObject object) {
        this.object = object;
    }

    public JSONObject getJSONObject() {
        return object;
    }

    @Override
    public String toString() {
        return "{Response: " + object + "}";
    }
}
