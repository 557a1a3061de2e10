package app.ble;

import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

/**
 * Bounded in-memory event log plus counters. The deque is guarded by lock. Counters are atomics
 * and are read without the lock.
 */
public final class EventTrace {
    public final int capacity = 512;
    public final ArrayDeque events = new ArrayDeque();
    public final Object lock = new Object();
    public final AtomicInteger seq = new AtomicInteger(0);
    public final AtomicInteger dropCount = new AtomicInteger(0);
    public final ConcurrentHashMap counters = new ConcurrentHashMap();
    public final AtomicInteger resetCount = new AtomicInteger(0);
    public final AtomicInteger errorCount = new AtomicInteger(0);
    public final AtomicInteger retryCount = new AtomicInteger(0);
    public final AtomicInteger timeoutCount = new AtomicInteger(0);
    public final AtomicInteger eventCountA = new AtomicInteger(0);
    public final AtomicInteger eventCountB = new AtomicInteger(0);
    public final AtomicInteger eventCountC = new AtomicInteger(0);
    public final AtomicInteger eventCountD = new AtomicInteger(0);
    public final AtomicInteger eventCountE = new AtomicInteger(0);
    public final AtomicInteger eventCountF = new AtomicInteger(0);
    public final AtomicInteger eventCountG = new AtomicInteger(0);
    public final AtomicInteger eventCountH = new AtomicInteger(0);
    public final AtomicInteger eventCountI = new AtomicInteger(0);
    public final AtomicInteger eventCountJ = new AtomicInteger(0);
    public final AtomicInteger eventCountK = new AtomicInteger(0);
    public final AtomicInteger eventCountL = new AtomicInteger(0);
    public final AtomicInteger eventCountM = new AtomicInteger(0);
    public final AtomicInteger eventCountN = new AtomicInteger(0);

    public long baseTimeMs = ((Number) CurrentTimeMillisReference.CLOCK.invoke()).longValue();
    public final Function0 clock = CurrentTimeMillisReference.CLOCK;

    /**
     * Turns each run of whitespace into a single '_', for example "a b\t\tc" becomes "a_b_c". This
     * keeps each key=value token free of spaces. A null input fails the not-null check.
     */
    public static String collapseWhitespace(String input) {
        Pattern pattern = Pattern.compile("\\s+");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(...)");
        Intrinsics.checkNotNullParameter(input, "input");
        String replaced = pattern.matcher(input).replaceAll("_");
        Intrinsics.checkNotNullExpressionValue(replaced, "replaceAll(...)");
        return replaced;
    }

    /**
     * Fields with a null value are left out of the line entirely. A capacity of zero or less turns
     * logging off.
     */
    public final void logEvent(String event, Pair... fields) {
        if (this.capacity <= 0) {
            return;
        }
        // The sequence number is taken before the lock, so under contention lines can enter the
        // deque slightly out of seq order.
        int sequence = this.seq.incrementAndGet();
        // Clamped at 0, so a clock that steps back behind baseTimeMs never yields a negative t_ms.
        long elapsedMs = RangesKt.coerceAtLeast(((Number) this.clock.invoke()).longValue() - this.baseTimeMs, 0L);
        StringBuilder sb = new StringBuilder();
        sb.append("seq=").append(sequence);
        sb.append(" t_ms=").append(elapsedMs);
        sb.append(" event=").append(collapseWhitespace(event));
        for (Pair field : fields) {
            String key = (String) field.getFirst();
            Object value = field.getSecond();
            if (value != null) {
                sb.append(' ').append(collapseWhitespace(key)).append('=').append(collapseWhitespace(value.toString()));
            }
        }
        String line = sb.toString();
        Intrinsics.checkNotNullExpressionValue(line, "toString(...)");
        // When the deque is full, the oldest lines are evicted first, so it keeps at most the
        // latest 512.
        synchronized (this.lock) {
            while (this.events.size() >= this.capacity) {
                this.events.removeFirst();
            }
            this.events.addLast(line);
        }
    }

    /**
     * Each counter is read on its own, so the values are not one atomic snapshot. Only the copy of
     * the event list is taken under the lock.
     */
    public final PreCommDiagnostics snapshot(int i, int i2, int i3, List candidateBoards) {
        List recentEvents;
        Intrinsics.checkNotNullParameter(candidateBoards, "candidateBoards");
        Integer boxedThird = Integer.valueOf(i3);
        Long elapsedMs = Long.valueOf(RangesKt.coerceAtLeast(((Number) this.clock.invoke()).longValue() - this.baseTimeMs, 0L));
        Integer boxedFirst = Integer.valueOf(i);
        Integer boxedSecond = Integer.valueOf(i2);
        int drops = this.dropCount.get();
        ConcurrentHashMap counters = this.counters;
        LinkedHashMap counterValues = new LinkedHashMap(MapsKt.mapCapacity(counters.size()));

        for (Map.Entry entry : (Set<Map.Entry>) counters.entrySet()) {
            counterValues.put(entry.getKey(), Integer.valueOf(((AtomicInteger) entry.getValue()).get()));
        }
        // The TreeMap orders counters by key, so output order is stable across calls.
        Map sortedCounters = new TreeMap(counterValues);
        int resets = this.resetCount.get();
        int errors = this.errorCount.get();
        int retries = this.retryCount.get();
        int timeouts = this.timeoutCount.get();
        int countA = this.eventCountA.get();
        int countB = this.eventCountB.get();
        int countC = this.eventCountC.get();
        int countD = this.eventCountD.get();
        int countE = this.eventCountE.get();
        int countF = this.eventCountF.get();
        int countG = this.eventCountG.get();
        int countH = this.eventCountH.get();
        int countI = this.eventCountI.get();
        int countJ = this.eventCountJ.get();
        int countK = this.eventCountK.get();
        int countL = this.eventCountL.get();
        int countM = this.eventCountM.get();
        int countN = this.eventCountN.get();
        synchronized (this.lock) {
            // Copying the events inside the lock avoids iterating the deque while logEvent changes
            // it.
            recentEvents = CollectionsKt.toList(this.events);
        }
        return new PreCommDiagnostics(boxedThird, candidateBoards, elapsedMs, boxedFirst, boxedSecond, drops, sortedCounters, resets, errors, retries, timeouts, countA, countB, countC, countD, countE, countF, countG, countH, countI, countJ, countK, countL, countM, countN, recentEvents);
    }

}
