/* Bukkit API stand-in. */
package org.bukkit.entity;

import java.util.*;
import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Player {
  private final String name;
  private final Set<String> channels = new HashSet<>();
  private final List<String> sent = new ArrayList<>();

  public Player(String name) { this.name = name; }

  public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }

  public String getName() { return name; }

  public boolean isOnline() { return Bukkit.getPlayer(getUniqueId()) == this; }

  public Set<String> getListeningPluginChannels() { return channels; }

  /**
   * Only records the channel and hex payload; Bukkit delivers the message to the client.
   */
  public void sendPluginMessage(JavaPlugin plugin, String channel, byte[] message) {
    sent.add(channel + " " + HexFormat.of().formatHex(message));
  }

  public List<String> getSentPluginMessages() { return sent; }
}
