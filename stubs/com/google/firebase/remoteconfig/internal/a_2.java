// Stand-in for Firebase Remote Config's server: the key/values come from the JSON file that the
// system property ugtv.remote.config names; without it the fetch fails. a_3 is the fetch response.
package com.google.firebase.remoteconfig.internal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;

public class a_2 {
    public static final String SOURCE_PROPERTY = "ugtv.remote.config";

    public static a_3 fetch() throws IOException, JSONException {
        String path = System.getProperty(SOURCE_PROPERTY);
        if (path == null) {
            throw new FileNotFoundException("No remote config source: system property " + SOURCE_PROPERTY + " is not set");
        }
        JSONObject values = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        return new a_3(new aa.e_2(values, new Date(), new JSONArray(), new JSONObject()));
    }

    public static class a_3 {
        public final aa.e_2 container;

        public a_3(aa.e_2 container) {
            this.container = container;
        }
    }
}
