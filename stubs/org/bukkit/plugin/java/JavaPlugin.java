/* Bukkit API stand-in. */
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import org.bukkit.*;

public abstract class JavaPlugin {
  public Server getServer() { return Bukkit.getServer(); }

  public Logger getLogger() { return Logger.getLogger(getClass().getName()); }

  /**
   * Abstract here; Bukkit's default onEnable does nothing.
   */
  public abstract void onEnable();
}
