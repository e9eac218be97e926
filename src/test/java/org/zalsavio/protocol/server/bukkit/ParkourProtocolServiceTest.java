/*
 * Drives the plugin through ExampleServer's text commands and compares the lines each command
 * prints: a handshake request shows as the player name plus HANDSHAKE, and a session start as the
 * listener's line. All tests share one static server, so each uses its own player name to keep
 * waiting and session state apart.
 */
package org.zalsavio.protocol.server.bukkit;

import static org.junit.jupiter.api.Assertions.*;

import example.ExampleServer;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ParkourProtocolServiceTest {
    /**
     * Hex of the request: id byte 00, then version 00000001.
     */
    private static final String HANDSHAKE = " was sent on parkour:protocol 0000000001";
    private static ExampleServer server;

    @BeforeAll
    static void enable() throws Exception {
        server = new ExampleServer();
    }

    private static void check(String line, String... printed) {
        assertEquals(List.of(printed), server.handle(line));
    }

    @Test
    void enableWorksOnce() {
        ParkourProtocolService.get();
        // ExampleServer's constructor already enabled the plugin, so a second init is expected to
        // throw.
        assertThrows(IllegalStateException.class, () -> ParkourProtocolService.init(new ParkourProtocolPlugin()));
    }

    @Test
    void handshakeStartsOnlyOnTheProtocolChannel() {
        check("join a parkour:protocol", "a" + HANDSHAKE);
        check("join b other");
        check("register b parkour:protocol", "b" + HANDSHAKE);
    }

    @Test
    void answerStartsOneSession() {
        server.handle("join c parkour:protocol");
        check("send c 0000000001", "session start: c, protocol version 1");
        // The session's player is still online, so registering again sends nothing, and the repeat
        // answer finds no waiting entry.
        check("register c parkour:protocol");
        check("send c 0000000001");
    }

    @Test
    void quitThenRejoinStartsAfresh() {
        server.handle("join d parkour:protocol");
        server.handle("send d 0000000001");
        server.handle("quit d");
        check("join d parkour:protocol", "d" + HANDSHAKE);
    }

    @Test
    void badDataIsDropped() {
        server.handle("join e parkour:protocol");
        // An empty packet, id 1 and version 2 each print nothing; id 1 leaves e waiting, so the
        // third is judged on its version.
        for (String hex : List.of("", "0100000001", "0000000002")) {
            check("send e " + hex);
        }
    }
}
