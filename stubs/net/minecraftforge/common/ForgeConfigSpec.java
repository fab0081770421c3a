// Forge stand-in. Values are read from a TOML file with night-config.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileNotFoundAction;
import com.electronwill.nightconfig.toml.TomlParser;

import java.nio.file.Path;
import java.util.*;

public class ForgeConfigSpec {

    private final List<IntValue> values = new ArrayList<>();
    private final Map<IntValue, Integer> loaded = new HashMap<>();

    /** A value missing from the file, or out of range, takes its default; a null file unloads them all. */
    public void load(Path file) {
        loaded.clear();
        if (file != null) {
            Config config = new TomlParser().parse(file, FileNotFoundAction.READ_NOTHING);
            // An out-of-range value takes its default only in memory, while Forge also corrects
            // the file.
            values.forEach(value -> loaded.put(value, config.get(value.path) instanceof Number read
                    && read.longValue() >= value.min && read.longValue() <= value.max ? read.intValue() : value.defaultValue));
        }
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        /**
         * The comment is dropped here, while Forge writes it above the next value in the file.
         */
        public Builder comment(String comment) { return this; }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            IntValue value = new IntValue(spec, path, defaultValue, min, max);
            spec.values.add(value);
            return value;
        }

        public ForgeConfigSpec build() { return spec; }
    }

    public record IntValue(ForgeConfigSpec spec, String path, int defaultValue, int min, int max) {
        public Integer get() {
            if (!spec.loaded.containsKey(this)) {
                throw new IllegalStateException("Cannot get config value before config is loaded");
            }
            return spec.loaded.get(this);
        }
    }
}
