// Stand-in, see README.md.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.command.CommandSender;

public interface Player extends CommandSender {

    default UUID getUniqueId() {
        // Derived from the name here, not taken from the server.
        return UUID.nameUUIDFromBytes(getName().getBytes());
    }
}
