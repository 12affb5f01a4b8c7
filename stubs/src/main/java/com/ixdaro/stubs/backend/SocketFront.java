// A stand-in for the store's one host, which can't be had here: the app sends its HTTP calls and its
// order socket (Socket.IO over WebSocket) to the same host, so one loopback port takes both and hands
// each connection on by its first request: a WebSocket upgrade to the backend's socket (PollSocket),
// anything else to the backend's HTTP server.
package com.ixdaro.stubs.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** Listens on a free loopback port; {@link #start} answers the base URL the app is pointed at. */
public final class SocketFront {

    private final int httpPort;
    private final int socketPort;
    private ServerSocket server;

    public SocketFront(int httpPort, int socketPort) {
        this.httpPort = httpPort;
        this.socketPort = socketPort;
    }

    public synchronized String start() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::accept, "socket-front");
        accept.setDaemon(true);
        accept.start();
        return "http://localhost:" + server.getLocalPort();
    }

    public synchronized void stop() throws IOException {
        if (server != null) server.close();
    }

    private void accept() {
        while (true) {
            try {
                Socket client = server.accept();
                Thread t = new Thread(() -> handOn(client), "socket-front-client");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void handOn(Socket client) {
        try (client) {
            InputStream in = client.getInputStream();
            ByteArrayOutputStream head = new ByteArrayOutputStream();
            int b;
            while (!head.toString(StandardCharsets.US_ASCII).endsWith("\r\n\r\n") && (b = in.read()) >= 0) head.write(b);
            boolean upgrade = head.toString(StandardCharsets.US_ASCII).toLowerCase(Locale.ROOT).contains("upgrade: websocket");
            try (Socket target = new Socket(InetAddress.getLoopbackAddress(), upgrade ? socketPort : httpPort)) {
                target.getOutputStream().write(head.toByteArray());
                Thread back = new Thread(() -> copy(target, client), "socket-front-back");
                back.setDaemon(true);
                back.start();
                copy(client, target);
                back.join();
            }
        } catch (IOException | InterruptedException e) {
            // either side went away
        }
    }

    private static void copy(Socket from, Socket to) {
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) >= 0) {
                out.write(buffer, 0, n);
                out.flush();
            }
            to.shutdownOutput();
        } catch (IOException e) {
            // the connection closed
        }
    }
}
