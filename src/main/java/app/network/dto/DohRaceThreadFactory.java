/*
 * Being daemons, race threads never keep the JVM alive. The fixed name identifies them in thread
 * dumps.
 */
package app.network.dto;

import java.util.concurrent.ThreadFactory;

/**
 * DoH 竞速用的守护线程工厂。
 */
public final class DohRaceThreadFactory implements ThreadFactory {
    @Override
    public final Thread newThread(Runnable r) {
        Thread thread = new Thread(r, "doh-race");
        thread.setDaemon(true);
        return thread;
    }
}
