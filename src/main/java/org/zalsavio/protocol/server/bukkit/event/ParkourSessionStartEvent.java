/*
 * Bukkit event the protocol service fires when a parkour session starts, carrying that player's
 * ParkourPlayer.
 */
package org.zalsavio.protocol.server.bukkit.event;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.zalsavio.protocol.server.bukkit.ParkourPlayer;

public final class ParkourSessionStartEvent extends Event {
    /**
     * Bukkit expects getHandlers and the static getHandlerList to return this same list, which is
     * shared by every instance.
     */
    private static final HandlerList handlers = new HandlerList();
    private final ParkourPlayer player;

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }

    public ParkourPlayer getPlayer() {
        return this.player;
    }

    public ParkourSessionStartEvent(final ParkourPlayer player) {
        this.player = player;
    }
}
