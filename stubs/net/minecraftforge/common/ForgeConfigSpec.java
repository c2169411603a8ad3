// Stand-in for Forge: a config spec and its TOML file.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.file.*;
import com.electronwill.nightconfig.toml.*;
import java.nio.file.*;
import java.util.*;
import java.util.function.*;

public class ForgeConfigSpec {
    private final List<ConfigValue<?>> values;
    private final Map<List<String>, String> sectionComments;

    private ForgeConfigSpec(List<ConfigValue<?>> values, Map<List<String>, String> sectionComments) {
        this.values = values;
        this.sectionComments = sectionComments;
    }

    public void load(Path file) {
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).preserveInsertionOrder().build()) {
            config.load();
            for (ConfigValue<?> value : values) {
                config.set(value.path, value.load(config.get(value.path)));
                if (value.comment != null) config.setComment(value.path, value.comment);
            }
            sectionComments.forEach(config::setComment);
            config.save();
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private final Map<List<String>, String> sectionComments = new LinkedHashMap<>();
        private final List<String> section = new ArrayList<>();
        private String comment;

        /**
         * Adds a leading space so the file shows "# text"; Forge writes the comment as given,
         * straight after "#".
         */
        public Builder comment(String comment) { this.comment = " " + comment; return this; }

        public Builder push(String name) {
            section.add(name);
            if (comment != null) sectionComments.put(List.copyOf(section), comment);
            comment = null;
            return this;
        }

        public Builder pop() { section.remove(section.size() - 1); return this; }

        public BooleanValue define(String name, boolean defaultValue) { return add(new BooleanValue(), name, defaultValue, null, null); }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) { return add(new IntValue(), name, defaultValue, min, max); }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(), name, defaultValue, min, max);
        }

        private <T extends Comparable<T>, V extends ConfigValue<T>> V add(V value, String name, T def, T min, T max) {
            List<String> path = new ArrayList<>(section);
            path.add(name);
            value.path = path;
            value.defaultValue = def;
            value.min = min;
            value.max = max;
            value.comment = comment;
            comment = null;
            values.add(value);
            return value;
        }

        public ForgeConfigSpec build() {
            return new ForgeConfigSpec(List.copyOf(values), sectionComments);
        }
    }

    public static class ConfigValue<T extends Comparable<T>> implements Supplier<T> {
        List<String> path;
        String comment;
        T defaultValue, min, max, loaded;

        /** Before the file loads, the default, as Forge 1.20.1 gives it in production. */
        @Override
        public T get() { return loaded == null ? defaultValue : loaded; }

        private T load(Object raw) { return loaded = correct(raw); }

        @SuppressWarnings("unchecked")
        private T correct(Object raw) {
            if (defaultValue instanceof Double && raw instanceof Number n) raw = n.doubleValue();
            if (raw == null || raw.getClass() != defaultValue.getClass()) return defaultValue;
            T value = (T) raw;
            if (min != null && value.compareTo(min) < 0) return min;
            return max != null && value.compareTo(max) > 0 ? max : value;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> { }

    public static class IntValue extends ConfigValue<Integer> { }

    public static class DoubleValue extends ConfigValue<Double> { }
}
