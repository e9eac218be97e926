/* Bukkit API stand-in. */
package org.bukkit.plugin.messaging;

import java.util.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Messenger {
  private final Map<String, PluginMessageListener> incoming = new HashMap<>();

  public void registerIncomingPluginChannel(JavaPlugin plugin, String channel, PluginMessageListener listener) {
    incoming.put(channel, listener);
  }

  /**
   * Records nothing; Bukkit rejects sends on unregistered outgoing channels.
   */
  public void registerOutgoingPluginChannel(JavaPlugin plugin, String channel) {}

  public void dispatchIncomingMessage(Player source, String channel, byte[] message) {
    incoming.get(channel).onPluginMessageReceived(channel, source, message);
  }
}
