// Part of the stand-in for the app's backend, which can't be had.
package stubs.server;

/** Answers one path; the returned value becomes "data" of the envelope (or a {@link Raw} answer). */
@FunctionalInterface
public interface Endpoint {
    Object handle(Request request) throws Refusal;
}
