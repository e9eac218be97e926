/* Example server on the Bukkit API stand-in. */
package example;

import java.util.*;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.zalsavio.protocol.server.bukkit.event.ParkourSessionStartEvent;

public final class ExampleServer extends Server {
  private final List<String> output = new ArrayList<>();

  public ExampleServer() throws Exception {
    Bukkit.setServer(this);
    Properties description = new Properties();
    // Reads plugin.yml as java.util.Properties rather than YAML as Bukkit does, so only flat key:
    // value lines such as main come out right.
    description.load(getClass().getResourceAsStream("/plugin.yml"));
    JavaPlugin plugin = (JavaPlugin) Class.forName(description.getProperty("main")).getConstructor().newInstance();
    getPluginManager().registerEvent(ParkourSessionStartEvent.class, new Listener() {}, EventPriority.MONITOR, (listener, event) -> {
      var player = ((ParkourSessionStartEvent) event).getPlayer();
      output.add("session start: " + player.getPlayerObject().getName() + ", protocol version " + player.getProtocolVersion());
    }, plugin);
    // Enables the plugin directly, without Bukkit's plugin loader, after the session listener is
    // registered.
    plugin.onEnable();
  }

  public List<String> handle(String line) {
    String[] words = line.trim().split(" +");
    output.clear();
    try {
      Player player = words[0].equals("join") ? new Player(words[1]) : Objects.requireNonNull(getPlayer(new Player(words[1]).getUniqueId()));
      switch (words[0]) {
        case "join" -> {
          player.getListeningPluginChannels().addAll(List.of(words).subList(2, words.length));
          online.put(player.getUniqueId(), player);
          getPluginManager().callEvent(new PlayerJoinEvent(player));
        }
        case "register" -> {
          player.getListeningPluginChannels().add(words[2]);
          getPluginManager().callEvent(new PlayerRegisterChannelEvent(player, words[2]));
        }
        case "send" -> getMessenger().dispatchIncomingMessage(player, "parkour:protocol", HexFormat.of().parseHex(words.length > 2 ? words[2] : ""));
        case "quit" -> {
          getPluginManager().callEvent(new PlayerQuitEvent(player));
          online.remove(player.getUniqueId());
        }
        default -> throw new IllegalArgumentException();
      }
      player.getSentPluginMessages().removeIf(message -> output.add(words[1] + " was sent on " + message));
    } catch (RuntimeException e) {
      return List.of("can't use: " + line);
    }
    return output;
  }

  public static void main(String[] args) throws Exception {
    ExampleServer server = new ExampleServer();
    Scanner input = new Scanner(System.in);
    while (input.hasNextLine()) {
      server.handle(input.nextLine()).forEach(System.out::println);
    }
  }
}
