// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {
    private File dataFolder;
    private FileConfiguration config;

    /** Called by the server before onEnable with the plugin's data folder. */
    public void init(File dataFolder) {
        this.dataFolder = dataFolder;
    }

    public void onEnable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = new FileConfiguration() {
            };
            try {
                config.load(getResource(), true);
                if (configFile().exists()) {
                    config.load(new FileInputStream(configFile()), false);
                }
            } catch (IOException e) {
                // Bukkit logs a config file it cannot read and carries on with the defaults, while
                // this stub throws instead.
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    public void saveConfig() {
        try {
            dataFolder.mkdirs();
            getConfig().save(configFile());
        } catch (IOException e) {
            // Bukkit's saveConfig logs a failed save and returns, where this stub throws.
            throw new UncheckedIOException(e);
        }
    }

    public void saveDefaultConfig() {
        if (!configFile().exists()) {
            try (InputStream in = getResource()) {
                dataFolder.mkdirs();
                Files.copy(in, configFile().toPath());
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    private InputStream getResource() {
        return getClass().getClassLoader().getResourceAsStream("config.yml");
    }

    private File configFile() {
        return new File(dataFolder, "config.yml");
    }
}
