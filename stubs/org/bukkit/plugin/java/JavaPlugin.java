// Stand-in, see README.md.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private File configFile;

    public void onEnable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public void saveDefaultConfig() {
        configFile.getParentFile().mkdirs();
        try {
            if (!configFile.exists()) Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath());
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public FileConfiguration getConfig() {
        try {
            Map<?, ?> values = new Yaml().load(new String(Files.readAllBytes(configFile.toPath())));
            // Rereads the file on every call and looks up only top-level keys, whereas Bukkit
            // caches the loaded config and resolves dotted paths.
            return values::get;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        Map<?, ?> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.configFile = new File("plugins/" + description.get("name"), "config.yml");
        plugin.onEnable();
        for (Scanner input = new Scanner(System.in); input.hasNextLine(); ) {
            String[] words = input.nextLine().split(" ");
            plugin.onCommand(new Player() {
                public String getName() {
                    return words[0];
                }

                public boolean hasPermission(String permission) {
                    // Grants every permission to players whose names are program arguments,
                    // ignoring which permission is asked for.
                    return Arrays.asList(args).contains(words[0]);
                }
            }, new Command(), words[1], Arrays.copyOfRange(words, 2, words.length));
        }
    }
}
