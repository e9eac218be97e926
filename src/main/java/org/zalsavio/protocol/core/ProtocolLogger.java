/* The platform's logger. */
package org.zalsavio.protocol.core;

public interface ProtocolLogger {
    void info(String message);

    void warn(String message);
}
