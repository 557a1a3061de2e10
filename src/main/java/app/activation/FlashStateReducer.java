/*
 * Turns each flash event into a new JourneyUiState on the given view model: stage labels and
 * progress fractions are copied in, PhaseStart appends an open FlashTiming and PhaseEnd closes the
 * latest open one of that phase. Every handled change also refreshes elapsed seconds since
 * startMs.
 */
package app.activation;

import java.util.List;
import java.util.ListIterator;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class FlashStateReducer implements Function1 {
    public final FlashViewModel viewModel;
    public final long startMs;

    public FlashStateReducer(FlashViewModel viewModel, long startMs) {
        this.viewModel = viewModel;
        this.startMs = startMs;
    }

    @Override public Object invoke(Object e) {
        FlashEvent event = (FlashEvent) e;
        // Elapsed time is (now - startMs) / 1000f in seconds, e.g. startMs 10000 and now 12500
        // give 2.5.
        long now = System.currentTimeMillis();
        JourneyUiState newState;
        if (event instanceof Stage) {
            newState = JourneyUiState.copy(viewModel.getState(), null, null, false, null, null, null, null, null, null, false, null, null, null, false, false, ((Stage) event).label, null, null, null, false, null, null, (now - startMs) / 1000f, null, false, 58654719);
        } else if (event instanceof Progress) {
            newState = JourneyUiState.copy(viewModel.getState(), null, null, false, null, null, null, null, null, null, false, null, null, null, false, false, null, ((Progress) event).fraction, null, null, false, null, null, (now - startMs) / 1000f, null, false, 58589183);
        } else if (event instanceof PhaseStart) {
            PhaseStart ps = (PhaseStart) event;
            FlashTiming timing = new FlashTiming(ps.phase, ps.atMs, null);
            List currentTimings = viewModel.getState().flashTimings;
            newState = JourneyUiState.copy(viewModel.getState(), null, null, false, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, null, false, null, CollectionsKt.plus(currentTimings, timing), (now - startMs) / 1000f, null, false, 54525951);
        } else if (event instanceof PhaseEnd) {
            PhaseEnd pe = (PhaseEnd) event;
            List currentTimings = viewModel.getState().flashTimings;
            // Scans backwards so the most recent unclosed entry for this phase is chosen; after
            // previous(), nextIndex() is the index of the element just returned, e.g. [DOWNLOAD
            // closed, VERIFY open] with PhaseEnd(VERIFY) gives 1.
            ListIterator it = currentTimings.listIterator(currentTimings.size());
            int index = -1;
            while (it.hasPrevious()) {
                FlashTiming t = (FlashTiming) it.previous();
                if (t.phase == pe.phase && t.endedAtMs == null) {
                    index = it.nextIndex();
                    break;
                }
            }
            if (index >= 0) {
                // The timing list is copied before the entry is replaced, so the list held by the
                // current state is not changed in place.
                List<FlashTiming> mutable = CollectionsKt.toMutableList(viewModel.getState().flashTimings);
                FlashTiming t = mutable.get(index);
                mutable.set(index, new FlashTiming(t.phase, t.startedAtMs, pe.atMs));
                newState = JourneyUiState.copy(viewModel.getState(), null, null, false, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, null, false, null, mutable, (now - startMs) / 1000f, null, false, 54525951);
            } else {
                // With no open entry for the phase the state is kept as is, elapsed time included.
                newState = viewModel.getState();
            }
        } else {
            // Any event type other than the four handled ones throws.
            throw new NoWhenBranchMatchedException();
        }
        viewModel.setState(newState);
        return Unit.INSTANCE;
    }
}
