package me.alveto.mcportals;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;
import org.yaml.snakeyaml.Yaml;

import standin.ConsoleServer;

/** Starts the plug-in in the stand-in server, in a fresh server folder, with alice joined as an op. */
abstract class ServerTest {
    @TempDir
    Path folder;
    ConsoleServer server;
    /** What the last start printed. */
    String started;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    @BeforeEach
    void start() throws Exception {
        server = new ConsoleServer(folder.toFile(), new PrintStream(printed, true, StandardCharsets.UTF_8));
        started = raw("join alice op");
    }

    void restart() throws Exception {
        server.handle("stop");
        start();
    }

    /** Feeds the lines; returns all printed since the last call, with the colour codes. */
    String raw(String... lines) {
        for (String line : lines) {
            server.handle(line);
        }
        String text = printed.toString(StandardCharsets.UTF_8);
        printed.reset();
        return text;
    }

    /** As raw, without the colour codes. */
    String run(String... lines) {
        return raw(lines).replaceAll("\u00a7.", "");
    }

    /** alice marks the corners, "X Y Z" each, of a new portal and completes it. */
    String makePortal(String name, String first, String second) {
        return run("cmd alice mcportals create " + name, "click alice " + first, "click alice " + second,
                "cmd alice mcportals complete");
    }

    Path configFile() {
        return folder.resolve("plugins/McPortals/config.yml");
    }

    /** The value at the dotted path in config.yml as it is on disk, or null. */
    Object saved(String path) throws IOException {
        return saved("", path).get(0);
    }

    /** The values on disk at the prefix followed by each key, the file read once. */
    List<Object> saved(String prefix, String... keys) throws IOException {
        Object config = new Yaml().load(Files.readString(configFile()));
        List<Object> values = new ArrayList<>();
        for (String key : keys) {
            Object value = config;
            for (String part : (prefix + key).split("\\.")) {
                value = value instanceof Map ? ((Map<?, ?>) value).get(part) : null;
            }
            values.add(value);
        }
        return values;
    }
}
