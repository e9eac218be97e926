/* Bukkit API stand-in. */
package org.bukkit;

import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.messaging.Messenger;

/**
 * A concrete class here, whereas Bukkit's Server is an interface.
 */
public class Server {
  protected final Map<UUID, Player> online = new HashMap<>();
  private final PluginManager pluginManager = new PluginManager();
  private final Messenger messenger = new Messenger();

  public Player getPlayer(UUID uuid) { return online.get(uuid); }

  public PluginManager getPluginManager() { return pluginManager; }

  public Messenger getMessenger() { return messenger; }
}
