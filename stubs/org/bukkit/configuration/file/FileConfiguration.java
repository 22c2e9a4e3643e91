// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Top-level keys only, looked up as strings; a value from the file wins over a default. */
public abstract class FileConfiguration {
    private final Map<String, Object> values = new LinkedHashMap<>(), defaults = new LinkedHashMap<>();
    private final FileConfigurationOptions options = new FileConfigurationOptions();

    public FileConfigurationOptions options() {
        return options;
    }

    public boolean getBoolean(String path) {
        // A string such as true gives false here, where Bukkit falls back to the default value.
        return Boolean.TRUE.equals(get(path));
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    private Object get(String path) {
        return values.containsKey(path) ? values.get(path) : defaults.get(path);
    }

    /** Reads YAML into the values, or into the defaults, and closes the stream. */
    public void load(InputStream in, boolean asDefaults) throws IOException {
        try (InputStream stream = in) {
            Map<?, ?> map = new Yaml().load(stream);
            if (map != null) {
                map.forEach((key, value) -> (asDefaults ? defaults : values).put(String.valueOf(key), value));
            }
        }
    }

    public void save(File file) throws IOException {
        Map<String, Object> all = new LinkedHashMap<>();
        if (options.copyDefaults) {
            all.putAll(defaults);
        }
        all.putAll(values);
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        // Parent folders are not created, unlike Bukkit's save, which makes them first.
        Files.write(file.toPath(), new Yaml(dumper).dump(all).getBytes(StandardCharsets.UTF_8));
    }
}
