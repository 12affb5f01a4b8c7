// A stand-in for the app's backend, which can't be had here: starts BackendServer alone.
package com.ixdaro.stubs.backend;

/** Starts the stand-in backend on 127.0.0.1 ({@code java -cp ... Main [port]}, 0 = a free port). */
public final class Main {
    private Main() {}

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendServer server = new BackendServer();
        int bound = server.start(port);
        System.out.println(bound);
        System.out.flush();
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }
}
