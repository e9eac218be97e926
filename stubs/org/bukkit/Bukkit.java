/* Bukkit API stand-in. */
package org.bukkit;

import java.util.UUID;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {
  private static Server server;

  public static Server getServer() { return server; }

  /**
   * Overwrites any earlier server here; Bukkit throws once one is set.
   */
  public static void setServer(Server server) { Bukkit.server = server; }

  public static Player getPlayer(UUID uuid) { return server.getPlayer(uuid); }

  public static PluginManager getPluginManager() { return server.getPluginManager(); }
}
