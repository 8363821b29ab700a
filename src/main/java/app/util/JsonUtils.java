/*
 * Converts a JSON array string into a list of the given class, converting each element separately
 * with that class so the element type is not lost to erasure.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

public class JsonUtils {
    public static <T> List<T> fromJsonList(String json, Class<T> t) {
        Gson gson = new Gson();
        List<T> items = new ArrayList<>();
        JsonElement jsonElement = gson.fromJson(json, JsonElement.class);
        if (jsonElement != null && jsonElement.isJsonArray()) {
            JsonArray jsonArray = jsonElement.getAsJsonArray();
            for (JsonElement element : jsonArray) {
                items.add(gson.fromJson(element, t));
            }
        } else {
            // Any input that does not parse to an array ends here, including JSON null.
            throw new JsonParseException("JSON is not a JSON array");
        }
        return items;
    }
}
