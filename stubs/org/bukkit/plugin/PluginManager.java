/* Bukkit API stand-in. */
package org.bukkit.plugin;

import java.util.*;
import java.util.function.Consumer;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
  private final List<Consumer<Event>> executors = new ArrayList<>();

  /**
   * Ignores priority and plugin and runs handlers in registration order; Bukkit orders them by
   * priority.
   */
  public void registerEvent(Class<? extends Event> type, Listener listener, EventPriority priority,
      EventExecutor executor, JavaPlugin plugin) {
    executors.add(event -> {
      if (type.isInstance(event)) {
        executor.execute(listener, event);
      }
    });
  }

  public void callEvent(Event event) { executors.forEach(executor -> executor.accept(event)); }
}
