/*
 * Wraps a Bukkit Player as a parkour protocol player, using the player's UUID as its identity
 * together with the given protocol version.
 */
package org.zalsavio.protocol.server.bukkit;

import org.bukkit.entity.Player;
import org.zalsavio.protocol.server.common.AbstractParkourPlayer;

public final class ParkourPlayer extends AbstractParkourPlayer<Player> {
    /**
     * Package-private, so only code in this package can create one.
     */
    ParkourPlayer(final Player player, final int protocolVersion) {
        super(player, protocolVersion, player.getUniqueId());
    }
}
