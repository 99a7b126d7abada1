// Game host stand-in.
package net.neoforged.neoforge.common;

/** A config spec; its values read their defaults once it is registered with a mod container. */
public class ModConfigSpec {
    private boolean loaded;

    public void acceptConfig() { loaded = true; }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();

        public Builder push(String path) { return this; }

        public Builder pop() { return this; }

        public Builder comment(String comment) { return this; }

        /**
         * Path, min and max are ignored, so no range check is made, unlike the game's spec, which
         * corrects out-of-range values.
         */
        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return define(new IntValue(), defaultValue);
        }

        public BooleanValue define(String path, boolean defaultValue) { return define(new BooleanValue(), defaultValue); }

        private <T, V extends ConfigValue<T>> V define(V value, T defaultValue) {
            value.spec = spec;
            value.value = defaultValue;
            return value;
        }

        public ModConfigSpec build() { return spec; }
    }

    public static class ConfigValue<T> {
        ModConfigSpec spec;
        T value;

        public T get() {
            if (!spec.loaded) throw new IllegalStateException("Cannot get config value before config is loaded.");
            return value;
        }

        public void set(T value) { this.value = value; }
    }

    public static class IntValue extends ConfigValue<Integer> {}

    public static class BooleanValue extends ConfigValue<Boolean> {}
}
