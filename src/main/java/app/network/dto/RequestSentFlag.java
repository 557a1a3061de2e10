/*
 * Volatile, so a write on one thread is seen by reads on others.
 */
package app.network.dto;

public final class RequestSentFlag {
    public volatile boolean sent;
}
