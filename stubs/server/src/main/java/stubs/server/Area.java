// Part of the stand-in for the app's backend, which can't be had.
package stubs.server;

/** A group of endpoints that registers itself on the server. */
public interface Area {
    void register(StubServer server);
}
