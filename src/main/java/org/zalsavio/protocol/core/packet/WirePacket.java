/* A packet on the plugin channel. */
package org.zalsavio.protocol.core.packet;

public record WirePacket(int id, byte[] payload) {
}
