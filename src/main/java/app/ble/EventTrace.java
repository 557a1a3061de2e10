/*
 * Records a bounded, thread-safe trace of formatted event lines alongside a set of atomic
 * counters, and packages both into a PreCommDiagnostics snapshot. logEvent stamps each line with a
 * sequence number and milliseconds since baseTimeMs, then appends it to a deque that drops the
 * oldest line once capacity is reached. snapshot reads every counter and the per-board map, then
 * copies the deque under the same lock that logEvent uses. The counters and the deque are shared
 * state that may be updated from several threads.
 */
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

public final class EventTrace {
    /**
     * Upper bound on stored lines; at 512, the 513th logEvent call evicts the first line.
     */
    public final int capacity = 512;
    public final ArrayDeque events = new ArrayDeque();
    public final Object lock = new Object();
    /**
     * Incremented before the lock is taken, so under contention lines can enter the deque slightly
     * out of sequence order.
     */
    public final AtomicInteger seq = new AtomicInteger(0);
    public final AtomicInteger txAttempts = new AtomicInteger(0);
    /**
     * snapshot casts each value to AtomicInteger and copies the keys into a TreeMap, so values
     * must be AtomicInteger and keys mutually comparable.
     */
    public final ConcurrentHashMap txAttemptsByBoard = new ConcurrentHashMap();
    public final AtomicInteger notifyChunks = new AtomicInteger(0);
    public final AtomicInteger reassembledFrames = new AtomicInteger(0);
    public final AtomicInteger gen2Frames = new AtomicInteger(0);
    public final AtomicInteger gen3Frames = new AtomicInteger(0);
    public final AtomicInteger invalidHeaderFrames = new AtomicInteger(0);
    public final AtomicInteger decryptFailures = new AtomicInteger(0);
    public final AtomicInteger parsedReplies = new AtomicInteger(0);
    public final AtomicInteger shortReplies = new AtomicInteger(0);
    public final AtomicInteger wrongBoardReplies = new AtomicInteger(0);
    public final AtomicInteger wrongCommandReplies = new AtomicInteger(0);
    public final AtomicInteger setPwdTxAttempts = new AtomicInteger(0);
    public final AtomicInteger setPwdReplies = new AtomicInteger(0);
    public final AtomicInteger setPwdAcceptedReplies = new AtomicInteger(0);
    public final AtomicInteger setPwdPendingReplies = new AtomicInteger(0);
    public final AtomicInteger authTxAttempts = new AtomicInteger(0);
    public final AtomicInteger authReplies = new AtomicInteger(0);
    public final AtomicInteger authAcceptedReplies = new AtomicInteger(0);
    public final AtomicInteger authRejectedReplies = new AtomicInteger(0);

    /**
     * Reference point for every t_ms and elapsed value; it is read, not reset, by the methods
     * here.
     */
    public long baseTimeMs = ((Number) CurrentTimeMillisReference.CLOCK.invoke()).longValue();
    public final Function0 clock = CurrentTimeMillisReference.CLOCK;

    /**
     * Replaces each run of whitespace with one underscore, so "tx  ok\n" becomes "tx_ok_" and a
     * value can never split a key=value token. The pattern is compiled anew on each call. A null
     * input fails the not-null check.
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
     * Builds one line such as "seq=3 t_ms=120 event=connect board=2". A field whose value is null
     * is left out entirely, while a null key fails inside collapseWhitespace.
     */
    public final void logEvent(String event, Pair... fields) {
        // With a capacity of zero or less, nothing is stored and seq does not advance.
        if (this.capacity <= 0) {
            return;
        }
        int sequence = this.seq.incrementAndGet();
        // Clamped at zero, so a clock reading earlier than baseTimeMs yields t_ms=0 rather than a
        // negative number.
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
        // ArrayDeque is not thread-safe, so eviction and append happen together under the lock
        // shared with snapshot.
        synchronized (this.lock) {
            // A loop rather than a single removal, so the deque is trimmed down to below capacity
            // before the append.
            while (this.events.size() >= this.capacity) {
                this.events.removeFirst();
            }
            this.events.addLast(line);
        }
    }

    /**
     * Each counter is read separately with get, so a snapshot taken during concurrent updates may
     * combine values from slightly different moments.
     */
    public final PreCommDiagnostics snapshot(int round, int currentBoard, int attempt, List candidateBoards) {
        List recentEvents;
        Intrinsics.checkNotNullParameter(candidateBoards, "candidateBoards");
        Integer boxedAttempt = Integer.valueOf(attempt);
        Long elapsedMs = Long.valueOf(RangesKt.coerceAtLeast(((Number) this.clock.invoke()).longValue() - this.baseTimeMs, 0L));
        Integer boxedRound = Integer.valueOf(round);
        Integer boxedCurrentBoard = Integer.valueOf(currentBoard);
        int txAttempts = this.txAttempts.get();
        ConcurrentHashMap txAttemptsByBoard = this.txAttemptsByBoard;
        // Copies the current int of each AtomicInteger, so the snapshot does not change when
        // counters move later.
        LinkedHashMap counterValues = new LinkedHashMap(MapsKt.mapCapacity(txAttemptsByBoard.size()));

        for (Map.Entry entry : (Set<Map.Entry>) txAttemptsByBoard.entrySet()) {
            counterValues.put(entry.getKey(), Integer.valueOf(((AtomicInteger) entry.getValue()).get()));
        }
        // The TreeMap orders txAttemptsByBoard by key, so output order is stable across calls.
        Map sortedCounters = new TreeMap(counterValues);
        int notifyChunks = this.notifyChunks.get();
        int reassembledFrames = this.reassembledFrames.get();
        int gen2Frames = this.gen2Frames.get();
        int gen3Frames = this.gen3Frames.get();
        int invalidHeaderFrames = this.invalidHeaderFrames.get();
        int decryptFailures = this.decryptFailures.get();
        int parsedReplies = this.parsedReplies.get();
        int shortReplies = this.shortReplies.get();
        int wrongBoardReplies = this.wrongBoardReplies.get();
        int wrongCommandReplies = this.wrongCommandReplies.get();
        int setPwdTxAttempts = this.setPwdTxAttempts.get();
        int setPwdReplies = this.setPwdReplies.get();
        int setPwdAcceptedReplies = this.setPwdAcceptedReplies.get();
        int setPwdPendingReplies = this.setPwdPendingReplies.get();
        int authTxAttempts = this.authTxAttempts.get();
        int authReplies = this.authReplies.get();
        int authAcceptedReplies = this.authAcceptedReplies.get();
        int authRejectedReplies = this.authRejectedReplies.get();
        // Copies under the lock into a separate list, oldest line first, so later logEvent calls
        // do not alter the returned events.
        synchronized (this.lock) {
            recentEvents = CollectionsKt.toList(this.events);
        }
        return new PreCommDiagnostics(boxedAttempt, candidateBoards, elapsedMs, boxedRound, boxedCurrentBoard, txAttempts, sortedCounters, notifyChunks, reassembledFrames, gen2Frames, gen3Frames, invalidHeaderFrames, decryptFailures, parsedReplies, shortReplies, wrongBoardReplies, wrongCommandReplies, setPwdTxAttempts, setPwdReplies, setPwdAcceptedReplies, setPwdPendingReplies, authTxAttempts, authReplies, authAcceptedReplies, authRejectedReplies, recentEvents);
    }

}
