// Stand-in for a Remote Config values snapshot: the parameters as a JSON object.
package i3;

import java.util.Map;

import org.json.JSONObject;

public final class g_2 {
    public final JSONObject b;

    public g_2(Map<String, String> values) {
        this.b = new JSONObject(values);
    }
}
