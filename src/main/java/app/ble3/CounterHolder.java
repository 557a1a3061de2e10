/*
 * Mutable int box whose volatile field makes each write visible to other threads.
 */
package app.ble3;

public final class CounterHolder {
    public volatile int value;
}
