// Stand-in for Firebase Remote Config's shrunk ConfigContainer: one set of key/values.
package aa;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Date;

public class e_2 {
    public static final Date f = new Date(0L);

    public final JSONObject b;

    public e_2(JSONObject configs, Date fetchTime, JSONArray abtExperiments, JSONObject personalization) throws JSONException {
        b = new JSONObject(configs.toString());
    }
}
