package common;

import com.facebook.GraphRequest;

import org.json.JSONObject;

/** Stand-in for the Facebook SDK's GraphRequest.newPostRequest(accessToken, path, json, callback). */
public final class GraphRequests {
    private GraphRequests() {}

    public static GraphRequest newPostRequest(Object accessToken, String path, JSONObject json, Object callback) {
        // Keeps only the path and the POST method and drops the access token, JSON body and
        // callback; the Facebook SDK's newPostRequest sets all of them on the request.
        return new GraphRequest(path, "POST");
    }
}
