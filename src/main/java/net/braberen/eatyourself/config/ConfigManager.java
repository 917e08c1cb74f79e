/*
 * Keeps one shared Config for the mod, read from a pretty-printed JSON file under a relative
 * config folder. Defaults are written back whenever the file is missing or empty, and are tried
 * again when reading fails. Callers use get, which loads on first access, while load and save
 * synchronize on the class.
 */
package net.braberen.eatyourself.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ConfigManager {
    private static final Path CONFIG_PATH = Paths.get("config", "eat_yourself_config.json");
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private static Config config;

    public static Config get() {
        if (config == null) {
            load();
        }
        return config;
    }

    public static synchronized void load() {
        try {
            if (Files.notExists(CONFIG_PATH)) {
                Files.createDirectories(CONFIG_PATH.getParent());
                config = Config.defaultConfig();
                save();
                return;
            }
            String json = new String(Files.readAllBytes(CONFIG_PATH));
            // Fields absent from the JSON keep their initializer values because Gson builds Config
            // through its no-argument constructor, and an empty file yields null.
            Config parsed = GSON.fromJson(json, Config.class);
            if (parsed == null) {
                config = Config.defaultConfig();
                save();
            } else {
                config = parsed;
            }
        } catch (JsonParseException e) {
            // A malformed file is not overwritten, so hand edits survive while defaults are in
            // use.
            config = Config.defaultConfig();
        } catch (IOException e) {
            config = Config.defaultConfig();
            try {
                save();
            } catch (IOException ignored) {}
        }
    }

    public static synchronized void save() throws IOException {
        Files.createDirectories(CONFIG_PATH.getParent());
        String json = GSON.toJson(config != null ? config : Config.defaultConfig());
        Files.write(CONFIG_PATH, json.getBytes());
    }
}
