// Game host stand-in.
package net.minecraft.network.chat;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.IllegalFormatException;
import java.util.Map;

import com.google.gson.Gson;

/** Translatable text, resolved with the loaded mods' en_us.json. */
public class Component {
    private static final Map<String, String> LANGUAGE = new HashMap<>();

    private final String key;
    private final Object[] args;

    private Component(String key, Object[] args) {
        this.key = key;
        this.args = args;
    }

    public static Component translatable(String key, Object... args) {
        return new Component(key, args);
    }

    public static void loadLanguage(String modId) {
        var in = Component.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json");
        if (in != null) LANGUAGE.putAll(new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class));
    }

    public String getString() {
        String text = LANGUAGE.getOrDefault(key, key);
        Object[] resolved = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : a).toArray();
        try {
            // String.format accepts any Java format code here, while the game's translations only
            // accept %s and %1$s style arguments.
            return String.format(text, resolved);
        } catch (IllegalFormatException e) {
            return text;
        }
    }
}
