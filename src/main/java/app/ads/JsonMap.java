/*
 * A HashMap whose toString writes a JSON-like object, with entries in the map's own iteration
 * order.
 */
package app.ads;

import java.util.HashMap;
import java.util.Map;

public class JsonMap extends HashMap<String, Object> {
    public final String quote(final String s) {
        return "\"" + s + "\"";
    }

    /**
     * Writes the entries as a JSON-like object; keys and string values are quoted.
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("{");

        int commas = 0;
        for (Map.Entry<String, Object> entry : this.entrySet()) {
            final String key = entry.getKey();
            final Object value = entry.getValue();

            // Non-string values are written unquoted through their own toString, so numbers appear
            // bare; a null value throws here.
            String encoded = value.toString();

            if (value instanceof String) {
                // Only double quotes get a backslash; backslashes and control characters pass
                // through unchanged.
                encoded = quote(encoded.replace("\"", "\\\""));
            }

            if (commas++ > 0) {
                builder.append(",");
            }
            builder.append(quote(key.replace("\"", "\\\"")));
            builder.append(":");
            builder.append(encoded);
        }

        builder.append("}");
        return builder.toString();
    }
}
