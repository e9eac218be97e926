/* A player with a parkour session. */
package org.zalsavio.protocol.server.common;

import java.util.UUID;

/**
 * Holds, unchanged after construction, a platform player object of type P, the protocol version
 * its session uses and the player's UUID.
 */
public abstract class AbstractParkourPlayer<P> {
    private final P playerObject;
    /**
     * When built by the protocol service's handshake, this lies between 1 and the service's
     * supported version.
     */
    private final int protocolVersion;
    private final UUID uuid;

    protected AbstractParkourPlayer(final P playerObject, final int protocolVersion, final UUID uuid) {
        this.playerObject = playerObject;
        this.protocolVersion = protocolVersion;
        this.uuid = uuid;
    }

    public P getPlayerObject() {
        return this.playerObject;
    }

    public int getProtocolVersion() {
        return this.protocolVersion;
    }

    public UUID getUuid() {
        return this.uuid;
    }
}
