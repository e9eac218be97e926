/* Server side of the protocol, shared by every platform. */
package org.zalsavio.protocol.server.common;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.jspecify.annotations.Nullable;
import org.zalsavio.protocol.core.ProtocolLogger;
import org.zalsavio.protocol.core.packet.WirePacket;

/**
 * Tracks each player from handshake request to session: startHandshake sends the request and marks
 * the UUID waiting, handleIncoming accepts one answer per request and stores the session, and
 * onPlayerQuit forgets both records.
 */
public abstract class AbstractServerParkourProtocolService<P extends AbstractParkourPlayer<?>> {
    /**
     * Highest version this server accepts, and the version it sends in every handshake request.
     */
    private static final int PROTOCOL_VERSION = 1;

    protected boolean initialized;
    /**
     * UUIDs sent a request and not yet answered; an answer counts only if removing its sender from
     * here succeeds, so a second answer is refused.
     */
    private final Set<UUID> waiting = new HashSet<>();
    private final Map<UUID, P> sessions = new HashMap<>();

    protected abstract ProtocolLogger logger();

    protected abstract @Nullable P createPlayer(UUID uuid, int protocolVersion);

    protected abstract boolean isOnline(P player);

    protected abstract void callSessionStartEvent(P player);

    protected abstract void transmit(UUID recipient, byte[] data);

    protected void ensureInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException();
        }
    }

    protected void ensureNotInitialized() {
        if (this.initialized) {
            throw new IllegalStateException();
        }
    }

    protected void startHandshake(final UUID uuid) {
        P session = this.sessions.get(uuid);
        // A request is skipped only while a stored session's player is still online; a stale
        // session from an earlier login stays until the new answer replaces it.
        if (session == null || !this.isOnline(session)) {
            this.waiting.add(uuid);
            // Five bytes: id 0, then the version as a big-endian int, e.g. 00 00 00 00 01 for
            // version 1.
            this.transmit(uuid, ByteBuffer.allocate(5).put((byte) 0).putInt(PROTOCOL_VERSION).array());
        }
    }

    protected @Nullable WirePacket decode(final byte[] data, final String source) {
        if (data.length == 0) {
            this.logger().warn("Empty packet from " + source);
            return null;
        }
        // Masking keeps ids 128 to 255 positive; a one-byte packet yields an empty payload.
        return new WirePacket(data[0] & 0xFF, Arrays.copyOfRange(data, 1, data.length));
    }

    protected void handleIncoming(final WirePacket packet, final UUID sender) {
        // With a wrong id the remove call is skipped, so the sender stays waiting and a later
        // correct answer still counts.
        if (packet.id() != 0 || !this.waiting.remove(sender)) {
            this.logger().warn("Unexpected packet " + packet.id() + " from " + sender);
            return;
        }
        // A payload that is not exactly four bytes reads as 0 and is refused below; 00 00 00 01
        // gives 1. The waiting entry is already gone, so after a refusal no answer counts until a
        // new request.
        int version = packet.payload().length == 4 ? ByteBuffer.wrap(packet.payload()).getInt() : 0;
        if (version < 1 || version > PROTOCOL_VERSION) {
            this.logger().warn("Unsupported handshake from " + sender);
            return;
        }
        // A null player starts no session, and the sender is no longer waiting either.
        P player = this.createPlayer(sender, version);
        if (player != null) {
            this.sessions.put(sender, player);
            this.callSessionStartEvent(player);
        }
    }

    /**
     * Clearing both records makes a rejoin start with a fresh handshake.
     */
    protected void onPlayerQuit(final UUID uuid) {
        this.waiting.remove(uuid);
        this.sessions.remove(uuid);
    }
}
