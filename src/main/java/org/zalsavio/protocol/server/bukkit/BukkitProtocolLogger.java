/* ProtocolLogger over a java.util.logging Logger. */
package org.zalsavio.protocol.server.bukkit;

import java.util.logging.Logger;

import org.zalsavio.protocol.core.ProtocolLogger;

/**
 * Package-private, so only code in this package can construct it.
 */
record BukkitProtocolLogger(Logger logger) implements ProtocolLogger {
    @Override
    public void info(final String message) {
        this.logger.info(message);
    }

    @Override
    public void warn(final String message) {
        // java.util.logging names this level WARNING, so warn maps to warning.
        this.logger.warning(message);
    }
}
