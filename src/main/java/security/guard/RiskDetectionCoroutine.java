/*
 * Decides whether the app must stop because of its runtime environment. invokeSuspend starts from
 * the guard's bit flags, ORs in 0x40 when the active network is a VPN and 0x80 when a link or JVM
 * proxy is set, then maps each set bit to a user message. No messages yields NotBlocked, otherwise
 * Blocked with the set. create builds a fresh coroutine sharing the same RuntimeCheckContext, and
 * invoke runs it straight through, since nothing here suspends.
 */
package security.guard;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

import app.ble.auth.SecureSession;

import kotlin.jvm.functions.Function2;

import kotlin.collections.SetsKt;

import kotlin.coroutines.Continuation;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import java.util.Set;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * 风险检测协程：把守卫的检测结果与 VPN / 网络代理检查按位或合并，
 * 再转成面向用户的原因集合。没有原因时返回 NotBlocked。
 */
public final class RiskDetectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the Android context for the network queries and the guard whose detect() gives the
     * base flags.
     */
    public final RuntimeCheckContext checkContext;

    public RiskDetectionCoroutine(RuntimeCheckContext checkContext, Continuation continuation) {
        super(2, continuation);
        this.checkContext = checkContext;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RiskDetectionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RiskDetectionCoroutine(this.checkContext, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if resumed with a failure; on the normal path the argument is otherwise unused.
        ResultKt.throwOnFailure(obj);
        RuntimeCheckContext runtimeCheckContext = this.checkContext;
        SecureSession guard = runtimeCheckContext.guard;
        Context context = runtimeCheckContext.context;
        // 位：1 调试器，2 Root，4 模拟器，8 Hook，0x30 完整性，0x40 VPN，0x80 代理
        long riskFlags = guard.detect();
        // 检查抛异常时按未触发处理
        Object vpnResult;
        try {
            ConnectivityManager systemService = context.getSystemService(ConnectivityManager.class);
            boolean vpn;
            Network activeNetwork;
            NetworkCapabilities networkCapabilities;
            // A VPN counts when the active network has VPN transport or lacks the NOT_VPN
            // capability; no ConnectivityManager, no active network or no capabilities all mean no
            // VPN.
            if (systemService != null && (activeNetwork = systemService.getActiveNetwork()) != null
                    && (networkCapabilities = systemService.getNetworkCapabilities(activeNetwork)) != null
                    && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)
                    || !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN))) {
                vpn = true;
            } else {
                vpn = false;
            }
            vpnResult = vpn;
        } catch (Throwable e) {
            // An exception is wrapped rather than thrown, and the test below reads a failure as
            // false, so a query error never adds the VPN flag.
            vpnResult = ResultKt.createFailure(e);
        }
        Boolean safeFalse = Boolean.FALSE;
        if ((Boolean) (vpnResult instanceof Result.Failure ? safeFalse : vpnResult)) {
            riskFlags |= 64;
        }
        Object proxyResult;
        try {
            ConnectivityManager systemService = context.getSystemService(ConnectivityManager.class);
            boolean linkProxy = false;
            if (systemService != null) {
                Network activeNetwork = systemService.getActiveNetwork();
                if (activeNetwork != null) {
                    LinkProperties linkProperties = systemService.getLinkProperties(activeNetwork);
                    // Only whether the active link has an HTTP proxy matters, not its address.
                    linkProxy = (linkProperties != null ? linkProperties.getHttpProxy() : null) != null;
                }
            }
            // JVM proxy properties are checked as well; a missing property becomes empty, and any
            // non-empty host sets the flag even when the link has no proxy.
            String proxyHost = System.getProperty("http.proxyHost");
            if (proxyHost == null)
                proxyHost = "";
            String httpsProxyHost = System.getProperty("https.proxyHost");
            if (httpsProxyHost == null)
                httpsProxyHost = "";
            proxyResult = linkProxy || !proxyHost.isEmpty() || !httpsProxyHost.isEmpty();
        } catch (Throwable th) {
            proxyResult = ResultKt.createFailure(th);
        }
        if ((Boolean) (proxyResult instanceof Result.Failure ? safeFalse : proxyResult)) {
            riskFlags |= 128;
        }
        Set<String> set = SetsKt.createSetBuilder();
        // Network reasons are added before device reasons; the set builder keeps insertion order,
        // so messages appear in this order.
        if ((riskFlags & 64) != 0) {
            set.add("检测到 VPN 已开启，请关闭后重试");
        }
        if ((riskFlags & 128) != 0) {
            set.add("检测到网络代理，请关闭后重试");
        }
        if ((riskFlags & 1) != 0) {
            set.add("检测到调试器，无法继续");
        }
        if ((riskFlags & 2) != 0) {
            set.add("设备已 Root，无法继续");
        }
        if ((riskFlags & 4) != 0) {
            set.add("检测到模拟器环境，无法继续");
        }
        if ((riskFlags & 8) != 0) {
            set.add("检测到注入 / Hook 框架，无法继续");
        }
        // 48 is 0x30, two bits sharing one message; flags 0x10 or 0x20 alone each add it, and 0x30
        // still adds it only once.
        if ((riskFlags & 48) != 0) {
            set.add("应用完整性校验失败，无法继续");
        }
        Set<String> reasons = SetsKt.build(set);
        // Example: flags 0x41 give two reasons, VPN then debugger, returned as Blocked; flags 0
        // give the shared NotBlocked instance.
        return reasons.isEmpty() ?
                NotBlocked.INSTANCE : new Blocked(reasons);
    }
}
