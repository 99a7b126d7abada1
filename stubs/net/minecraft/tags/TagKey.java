// Game host stand-in.
package net.minecraft.tags;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceLocation registry, ResourceLocation location) {
    private static final Map<TagKey<?>, Set<String>> VALUES = new ConcurrentHashMap<>();

    public static <T> TagKey<T> create(ResourceLocation registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    /** Whether the tag's data file, data/<ns>/tags/<registry>/<path>.json, lists this id. */
    public boolean contains(ResourceLocation id) {
        // Reads each tag file once and caches it. A "#" tag entry stays plain text here, while the
        // game expands nested tags.
        return VALUES.computeIfAbsent(this, k -> {
            Set<String> values = new HashSet<>();
            var in = TagKey.class.getResourceAsStream("/data/" + location.getNamespace() + "/tags/"
                    + registry.getPath() + "/" + location.getPath() + ".json");
            if (in != null) {
                JsonObject json = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                json.getAsJsonArray("values").forEach(v -> values.add(v.getAsString()));
            }
            return values;
        }).contains(String.valueOf(id));
    }
}
