/*
 * Bukkit plugin entry point that sets up the single parkour protocol service when enabled.
 */
package org.zalsavio.protocol.server.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

public class ParkourProtocolPlugin extends JavaPlugin {
    @Override
    public void onEnable() {
        ParkourProtocolService.init(this);
    }
}
