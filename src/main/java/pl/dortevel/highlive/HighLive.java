/*
 * Lets a player broadcast a link to the whole server, but only if the link starts with a
 * configured allowed prefix. After a successful broadcast, the player must wait a configured
 * cooldown before using it again. onEnable loads the colour-translated messages and the settings
 * from config. onCommand checks cooldown, arguments, permission and prefix in that order, then
 * fills the placeholders in each broadcast line and records the player's next allowed time in an
 * in-memory map keyed by UUID.
 */
package pl.dortevel.highlive;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public final class HighLive extends JavaPlugin {

    private String msgCorrectUsage;
    private String msgNotLink;
    private String msgNoPermission;
    private String msgCooldown;
    private List<String> msgBroadcast;

    private List<String> allowedSites;
    private long cooldown;

    /**
     * Holds epoch millis of each player's next allowed use; entries are never removed.
     */
    private final Map<UUID, Long> nextUsage = new HashMap<>();

    @Override
    public void onEnable() {
        saveDefaultConfig();

        msgCorrectUsage = color(getConfig().getString("msgCorrectUsage"));
        msgNotLink = color(getConfig().getString("msgNotLink"));
        msgNoPermission = color(getConfig().getString("msgNoPermission"));
        msgCooldown = color(getConfig().getString("msgCooldown"));
        msgBroadcast = getConfig().getStringList("msgBroadcast").stream().map(HighLive::color).collect(Collectors.toList());

        allowedSites = getConfig().getStringList("allowedSites");
        // Config holds seconds, so 30 becomes 30000 ms.
        cooldown = getConfig().getInt("cooldown") * 1000L;
    }

    @Override
    public boolean onCommand(final CommandSender sender, final Command command, final String label, final String[] args) {
        // Non-players get no reply, and returning true suppresses Bukkit's usage text.
        if (!(sender instanceof Player)) return true;
        Player player = (Player) sender;
        // Players never seen default to 0, giving a negative timeLeft that passes the check.
        long timeLeft = nextUsage.getOrDefault(player.getUniqueId(), 0L) - System.currentTimeMillis();

        if (timeLeft > 0) {
            // Rounds up to whole seconds, so 1500 ms left shows as 2.
            sender.sendMessage(StringUtils.replace(msgCooldown, "{TIME}", String.valueOf((int) Math.ceil(timeLeft / 1000.0))));
            return true;
        }

        if (args.length == 0) {
            sender.sendMessage(msgCorrectUsage);
            return true;
        }

        if (!sender.hasPermission("topchest.reklama.yt") && !sender.hasPermission("highlive.reklama")) {
            sender.sendMessage(msgNoPermission);
            return true;
        }

        // Only the lower-cased argument is checked, so mixed-case prefixes never match; the
        // broadcast uses the argument unchanged.
        if (!isAllowed(args[0].toLowerCase())) {
            sender.sendMessage(msgNotLink);
            return true;
        }

        msgBroadcast.forEach(message -> {
            String replaced = StringUtils.replace(message, "{PLAYER}", sender.getName());
            replaced = StringUtils.replace(replaced, "{LINK}", args[0]);
            Bukkit.broadcastMessage(replaced);
        });

        // Set only after a successful broadcast, so rejected attempts start no cooldown.
        nextUsage.put(player.getUniqueId(), System.currentTimeMillis() + cooldown);

        return true;
    }

    private boolean isAllowed(String link) {
        for (String site : allowedSites) {
            // Prefix match: site "abc" accepts "abcdef".
            if (link.startsWith(site)) return true;
        }

        return false;
    }

    private static String color(String s) {
        // Null or empty strings are returned unchanged.
        return s == null || s.isEmpty() ? s : ChatColor.translateAlternateColorCodes('&', s);
    }
}
