/*
 * Collects string key/value pairs into one Gson object and turns it into an OkHttp JSON body; put
 * calls chain, and create serializes every pair put so far.
 */
package unnamed;

import com.google.gson.JsonObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Builds a JSON request body from string pairs.
 */
public class RequestBodyBuilder {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final JsonObject json = new JsonObject();

    public RequestBodyBuilder put(String key, String value) {
        // A repeated key replaces its earlier value.
        json.addProperty(key, value);
        return this;
    }

    public RequestBody create() {
        return RequestBody.create(JSON, json.toString());
    }
}
