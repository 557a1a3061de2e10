/*
 * Implements OkHttp's Dns by racing the injected DoH upstreams on a cached daemon thread pool
 * owned by the instance, with the injected fallback resolver behind it. lookup first sends IP
 * literals straight to the fallback. Otherwise it builds one DnsQueryCallable per upstream and
 * lets invokeAny return the first successful answer within timeoutMillis. Any failure, timeout or
 * interruption is logged and ends in the fallback.
 */
package app.network.dto;

import app.diagnostics.LogHub;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import okhttp3.Dns;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * DoH 解析器：对传入的各上游并发竞速，取最先成功的结果；
 * 全部失败或超时时回落系统 DNS。
 * IPv4 字面量与含 ':' 的 host 直通系统解析，不经 DoH。
 */
public final class SecureDnsResolver implements Dns {
    public static final List<String> DOH_ENDPOINTS = CollectionsKt.listOf(new String[]{
            "https://223.5.5.5/dns-query", "https://1.12.12.12/dns-query", "https://1.1.1.1/dns-query"});
    public final long timeoutMillis;
    public final java.util.concurrent.ExecutorService executor;

    public final ArrayList<Dns> upstreams;
    public final Dns fallback;

    public SecureDnsResolver(ArrayList<Dns> upstreams, Dns fallback) {
        this.upstreams = upstreams;
        this.fallback = fallback;
        // A fixed 4000 ms bound applies to the whole race, not to each upstream.
        this.timeoutMillis = 4000L;
        this.executor = Executors.newCachedThreadPool(new DohRaceThreadFactory());
    }

    @Override
    public final List<InetAddress> lookup(String hostname) throws java.net.UnknownHostException {
        // 含 ':'（IPv6 字面量 / 带端口）直通系统解析
        if (StringsKt.contains((CharSequence) hostname, ':', false)) return this.fallback.lookup(hostname);
        // The literal check requires exactly four dot-separated parts, each 1 to 3 digits with a
        // value of at most 255. A part of 256, an empty part or one containing a letter fails it,
        // and such hosts go through DoH.
        List<String> ipv4Parts = StringsKt.split(hostname, new char[]{'.'}, false, 0);
        boolean isIpv4 = ipv4Parts.size() == 4;
        boolean valid = true;
        if (!ipv4Parts.isEmpty()) {
            for (String part : ipv4Parts) {
                if (part.length() <= 0 || part.length() > 3) {
                    valid = false;
                } else {
                    int i = 0;
                    while (true) {
                        if (i >= part.length()) {
                            if (Integer.parseInt(part) > 255) {
                                valid = false;
                            }
                            break;
                        } else if (!Character.isDigit(part.charAt(i))) {
                            valid = false;
                            break;
                        } else {
                            i++;
                        }
                    }
                }
                if (!valid) break;
            }
        }
        if (isIpv4 && valid) return this.fallback.lookup(hostname);
        // With no upstreams there is nothing to race, and invokeAny would reject an empty task
        // list with IllegalArgumentException.
        if (upstreams.isEmpty()) return fallback.lookup(hostname);

        // 各上游并发竞速，先到先得；超时或全败时 result 为 null，回落系统 DNS。
        List<DnsQueryCallable> tasks = new ArrayList<>(upstreams.size());
        for (Dns upstream : upstreams) {
            tasks.add(new DnsQueryCallable(upstream, hostname));
        }

        List<InetAddress> result;
        try {
            // invokeAny returns the result of the first task that completes without throwing and
            // cancels the rest. It throws ExecutionException if every task fails and
            // TimeoutException once timeoutMillis passes.
            result = executor.invokeAny(tasks, timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (Throwable t) {
            if (t instanceof InterruptedException) {
                // Catching InterruptedException clears the interrupt flag, so this restores it for
                // callers; the lookup then continues into the fallback.
                Thread.currentThread().interrupt();
            }
            LogHub.warn("SecureDns", "DoH 竞速未产出结果：" + hostname + "（" + t.getClass().getSimpleName() + "）");
            result = null;
        }

        if (result != null) return result;

        LogHub.warn("SecureDns", "DoH 全部失败，回落系统 DNS：".concat(hostname));
        return fallback.lookup(hostname);
    }
}
