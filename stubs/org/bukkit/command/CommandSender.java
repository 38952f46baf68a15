// Stand-in, see README.md.
package org.bukkit.command;

public interface CommandSender {

    String getName();

    boolean hasPermission(String permission);

    default void sendMessage(String message) {
        // Only prints to standard output instead of delivering to the sender.
        System.out.println("[" + getName() + "] " + message);
    }
}
