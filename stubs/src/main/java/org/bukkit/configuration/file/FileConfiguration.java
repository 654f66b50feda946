// Stand-in for the Bukkit API, written from what McPortals calls: not the real API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A YAML file's sections; what it lacks is read from its defaults. */
@SuppressWarnings("unchecked")
public class FileConfiguration extends ConfigurationSection {
    private final Options options = new Options();
    private FileConfiguration defaults;
    private boolean copyDefaults;

    public class Options {
        /** With true, save writes the defaults that the file lacks. */
        public Options copyDefaults(boolean value) {
            copyDefaults = value;
            return this;
        }
    }

    public FileConfiguration() {
        super(new LinkedHashMap<>());
    }

    public static FileConfiguration read(InputStream in) {
        FileConfiguration config = new FileConfiguration();
        config.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        return config;
    }

    public Options options() {
        return options;
    }

    public void setDefaults(FileConfiguration defaults) {
        this.defaults = defaults;
    }

    @Override
    public Object get(String path) {
        Object value = super.get(path);
        return value == null && defaults != null ? defaults.get(path) : value;
    }

    public void load(File file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file.toPath())) {
            load(reader);
        }
    }

    private void load(Reader reader) {
        // A top level that is not a map fails here with a ClassCastException, and malformed YAML
        // with SnakeYAML's own exception; Bukkit throws InvalidConfigurationException for both.
        Map<String, Object> read = new Yaml().load(reader);
        values.clear();
        if (read != null) {
            values.putAll(read);
        }
    }

    public void save(File file) throws IOException {
        if (copyDefaults && defaults != null) {
            copyMissing(defaults.values, values);
        }
        file.getParentFile().mkdirs();
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer writer = Files.newBufferedWriter(file.toPath())) {
            new Yaml(dumper).dump(values, writer);
        }
    }

    /** Puts into the target each value of the source that it lacks, section by section. */
    private static void copyMissing(Map<String, Object> source, Map<String, Object> target) {
        source.forEach((key, value) -> {
            Object present = target.get(key);
            if (value instanceof Map && (present == null || present instanceof Map)) {
                if (present == null) {
                    present = new LinkedHashMap<String, Object>();
                    target.put(key, present);
                }
                copyMissing((Map<String, Object>) value, (Map<String, Object>) present);
            } else if (present == null) {
                target.put(key, value);
            }
        });
    }
}
