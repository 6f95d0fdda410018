package com.mivaza.alrowad;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import schoolserver.SchoolServer;

/** The school server stand-in on one free port for the whole run, with fresh data for each test. */
final class TestServer {
    static final int PORT = freePort();

    static {
        System.setProperty("alrowad.server", "http://127.0.0.1:" + PORT + "/");
    }

    static SchoolServer start() throws IOException {
        SchoolServer server = new SchoolServer(PORT, "stubs/schoolserver/school.json");
        server.start();
        return server;
    }

    /** Runs the main looper until the condition holds, as the app's server answers arrive. */
    static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
