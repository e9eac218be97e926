/*
 * Connects the shared server parkour protocol logic to Bukkit through the "parkour:protocol"
 * plugin channel, which it registers for both incoming and outgoing messages. A handshake starts
 * when a player registers that channel, or when a player joins already listening on it. Leaving
 * calls the quit hook. Incoming messages are decoded and handed to the shared handler with the
 * sender's UUID, and outgoing bytes go to the online player with the given UUID. There is one
 * instance: init must run before get, and setup fills in the plugin and logger that the other
 * methods read.
 */
package org.zalsavio.protocol.server.bukkit;

import java.util.UUID;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRegisterChannelEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.messaging.Messenger;
import org.jspecify.annotations.Nullable;
import org.zalsavio.protocol.core.ProtocolLogger;
import org.zalsavio.protocol.core.packet.WirePacket;
import org.zalsavio.protocol.server.bukkit.event.ParkourSessionStartEvent;
import org.zalsavio.protocol.server.common.AbstractServerParkourProtocolService;

public final class ParkourProtocolService extends AbstractServerParkourProtocolService<ParkourPlayer> {
    /**
     * Created when the class loads, but its plugin and logger stay unset until init calls setup.
     */
    private static final ParkourProtocolService INSTANCE = new ParkourProtocolService();

    private JavaPlugin plugin;
    private ProtocolLogger logger;

    public static void init(final JavaPlugin plugin) {
        // The guard runs before setup, and setup sets initialized only at its very end.
        INSTANCE.ensureNotInitialized();
        INSTANCE.setup(plugin);
    }

    public static ParkourProtocolService get() {
        INSTANCE.ensureInitialized();
        return INSTANCE;
    }

    private void setup(final JavaPlugin plugin) {
        // Must be assigned before the listen calls below, because listen reads this.plugin to
        // reach the plugin manager.
        this.plugin = plugin;
        this.logger = new BukkitProtocolLogger(plugin.getLogger());
        Messenger messenger = plugin.getServer().getMessenger();
        messenger.registerIncomingPluginChannel(plugin, "parkour:protocol", this::handlePluginMessage);
        messenger.registerOutgoingPluginChannel(plugin, "parkour:protocol");
        listen(PlayerRegisterChannelEvent.class, event -> {
            if ("parkour:protocol".equals(event.getChannel())) {
                this.startHandshake(event.getPlayer().getUniqueId());
            }
        });
        // Covers players whose client already lists the channel at join, while the previous
        // listener catches a registration that arrives later.
        listen(PlayerJoinEvent.class, event -> {
            if (event.getPlayer().getListeningPluginChannels().contains("parkour:protocol")) {
                this.startHandshake(event.getPlayer().getUniqueId());
            }
        });
        listen(PlayerQuitEvent.class, event -> onPlayerQuit(event.getPlayer().getUniqueId()));
        // Set last, so get only passes once every channel and listener is registered.
        this.initialized = true;
    }

    @Override
    protected ProtocolLogger logger() {
        return this.logger;
    }

    @Override
    protected @Nullable ParkourPlayer createPlayer(final UUID uuid, final int protocolVersion) {
        Player bukkitPlayer = Bukkit.getPlayer(uuid);
        // An offline or unknown UUID yields no ParkourPlayer, and null goes back to the shared
        // service.
        if (bukkitPlayer == null) {
            return null;
        }
        return new ParkourPlayer(bukkitPlayer, protocolVersion);
    }

    @Override
    protected boolean isOnline(final ParkourPlayer player) {
        return player.getPlayerObject().isOnline();
    }

    @Override
    protected void callSessionStartEvent(final ParkourPlayer player) {
        Bukkit.getPluginManager().callEvent(new ParkourSessionStartEvent(player));
    }

    @Override
    protected void transmit(final UUID recipient, final byte[] data) {
        Player bukkitPlayer = Bukkit.getPlayer(recipient);
        // Recipients who are not online are skipped and the data is not sent.
        if (bukkitPlayer != null) {
            bukkitPlayer.sendPluginMessage(this.plugin, "parkour:protocol", data);
        }
    }

    /**
     * Registers a typed handler at MONITOR priority with a fresh empty Listener as the owner, so
     * no annotated listener class is needed. The instance check keeps the cast safe before the
     * handler is called.
     */
    private <E extends Event> void listen(final Class<E> eventClass, final Consumer<E> handler) {
        this.plugin.getServer().getPluginManager().registerEvent(
            eventClass,
            new Listener() {},
            EventPriority.MONITOR,
            (listener, event) -> {
                if (eventClass.isInstance(event)) {
                    handler.accept(eventClass.cast(event));
                }
            },
            this.plugin
        );
    }

    /**
     * The channel argument is not used, because this handler is registered only for
     * "parkour:protocol".
     */
    private void handlePluginMessage(final String channel, final Player player, final byte[] data) {
        WirePacket packet = this.decode(data, player.getName());
        // A null decode result is dropped and never reaches handleIncoming.
        if (packet != null) {
            this.handleIncoming(packet, player.getUniqueId());
        }
    }

    /**
     * Private, so INSTANCE is the only instance.
     */
    private ParkourProtocolService() {
    }
}
