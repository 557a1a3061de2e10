/*
 * Runs one upstream lookup as a Callable for SecureDnsResolver's invokeAny race. Throwing on an
 * empty answer makes invokeAny skip that upstream and wait for another.
 */
package app.network.dto;

import okhttp3.Dns;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 单路 DoH 问询：上游返回空结果时视为解析失败。
 */
public final class DnsQueryCallable implements Callable<List<InetAddress>> {
    public final Dns base;
    public final String hostname;

    public DnsQueryCallable(Dns base, String hostname) {
        this.base = base;
        this.hostname = hostname;
    }

    @Override
    public final List<InetAddress> call() throws UnknownHostException {
        // Exceptions from the upstream propagate and count as this task's failure.
        List<InetAddress> addresses = base.lookup(hostname);
        if (addresses.isEmpty()) throw new UnknownHostException(hostname);
        return addresses;
    }
}
