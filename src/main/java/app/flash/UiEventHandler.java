/*
 * Routes one-argument calls to a bound receiver, with mode choosing the behavior. Mode 0 advances
 * an EventDispatcher to a new flash phase. Modes 1 to 5 update a FlashViewModel: they format typed
 * code text, pass a serial number on, check a firmware choice, or store a Boolean. Mode 6 toggles
 * scan publishing. Modes 7 and up forward to library callbacks for job completion, apply-change
 * listeners, focus moves and hardware keys. The receiver comes from the FunctionReferenceImpl
 * constructor and is cast per mode, so a mismatch throws ClassCastException.
 */
package app.flash;

import app.activation.FirmwareCatalog;

import app.activation.FirmwareChoice;

import app.activation.FlashPhase;

import app.activation.FlashViewModel;

import app.activation.FlowStep;

import app.activation.JourneyUiState;

import app.activation.OtaKind;

import app.activation.PhaseEnd;

import app.activation.PhaseStart;

import app.scan.ScanViewModel;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlinx.coroutines.JobNode;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.foundation.text.TextFieldKeyInput;
import androidx.compose.ui.focus.FocusInteropUtils_androidKt;

import java.util.ArrayList;
import java.util.Locale;

public final class UiEventHandler extends FunctionReferenceImpl implements Function1 {
    public final int mode;

    public UiEventHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode) {
        super(arity, receiver, owner, name, signature, flags);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p0) {
        try {
            switch (this.mode) {
                case 0:
                    FlashPhase newPhase = (FlashPhase) p0;
                    Intrinsics.checkNotNullParameter(newPhase, "p0");
                    EventDispatcher eventDispatcher = (EventDispatcher) this.receiver;
                    // One timestamp serves both events, so the old phase ends exactly when the new
                    // one starts. The first phase emits only a PhaseStart.
                    long longValue = ((Number) eventDispatcher.clock.invoke()).longValue();
                    FlashPhase flashPhase = eventDispatcher.phase;
                    Function1 function1 = eventDispatcher.onEvent;
                    if (flashPhase != null) {
                        function1.invoke(new PhaseEnd(flashPhase, longValue));
                    }
                    function1.invoke(new PhaseStart(newPhase, longValue));
                    // The phase is recorded last so that closeActivePhase can end it later.
                    eventDispatcher.phase = newPhase;
                    return Unit.INSTANCE;
                case 1:
                    String rawInput = (String) p0;
                    Intrinsics.checkNotNullParameter(rawInput, "p0");
                    FlashViewModel flashViewModel = (FlashViewModel) this.receiver;
                    flashViewModel.getClass();
                    // Input is uppercased with Locale.ROOT first, so lowercase letters pass the
                    // filter whatever the device locale.
                    String upperCase = rawInput.toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    // keep only allowed characters, cut to 16 and group by four with dashes
                    StringBuilder filtered = new StringBuilder();
                    for (int index = 0; index < upperCase.length(); index++) {
                        char charAt = upperCase.charAt(index);
                        // The allowed set leaves out I, L, O, 0 and 1. For example, "ab-1cd o2"
                        // becomes "ABCD2".
                        if (StringsKt.contains("ABCDEFGHJKMNPQRSTUVWXYZ23456789", charAt, false)) {
                            filtered.append(charAt);
                        }
                    }
                    String filteredText = filtered.toString();
                    Intrinsics.checkNotNullExpressionValue(filteredText, "toString(...)");
                    String code = StringsKt.take(filteredText, 16);
                    // ceil only presizes the list. For example, 10 kept characters give 3 groups.
                    int ceil = (int) Math.ceil(code.length() / 4.0f);
                    ArrayList arrayList = new ArrayList(ceil);
                    for (int start = 0; start >= 0 && start < code.length(); start += 4) {
                        // The last group takes whatever is left, so 10 characters split as 4, 4
                        // and 2: "ABCDEFGHJK" becomes "ABCD-EFGH-JK".
                        arrayList.add(code.subSequence(start, (start < 0 || start + 4 > code.length()) ? code.length() : start + 4).toString());
                    }
                    // Only the separator is given; prefix, postfix, limit, truncated and transform default.
                    String formatted = CollectionsKt.joinToString(arrayList, "-", "", "", -1, "...", null);
                    // The formatted text goes into a copy of the current state, which is then
                    // published through setState.
                    flashViewModel.setState(JourneyUiState.copy(flashViewModel.getState(), null, formatted, false, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, null, false, null, null, 0.0f, null, false, 67108853));
                    return Unit.INSTANCE;
                case 2:
                    // Modes 2 and 3 both pass the string straight to onSnEntered and differ only
                    // in their mode number.
                    String enteredSn = (String) p0;
                    Intrinsics.checkNotNullParameter(enteredSn, "p0");
                    ((FlashViewModel) this.receiver).onSnEntered(enteredSn);
                    return Unit.INSTANCE;
                case 3:
                    String submittedSn = (String) p0;
                    Intrinsics.checkNotNullParameter(submittedSn, "p0");
                    ((FlashViewModel) this.receiver).onSnEntered(submittedSn);
                    return Unit.INSTANCE;
                case 4:
                    FirmwareChoice choice = (FirmwareChoice) p0;
                    Intrinsics.checkNotNullParameter(choice, "p0");
                    FlashViewModel flashViewModel2 = (FlashViewModel) this.receiver;
                    flashViewModel2.getClass();
                    FirmwareCatalog firmwareCatalog = flashViewModel2.getState().catalog;
                    // Without a loaded catalog the choice is ignored and setState is not called.
                    if (firmwareCatalog != null) {
                        OtaKind otaKind = choice.kind;
                        int ordinal = otaKind.ordinal();
                        int remaining;
                        // Ordinal 0 reads flashRemaining and ordinal 1 reads restoreRemaining. Any
                        // other kind throws NoWhenBranchMatchedException.
                        if (ordinal == 0) {
                            remaining = firmwareCatalog.flashRemaining;
                        } else if (ordinal == 1) {
                            remaining = firmwareCatalog.restoreRemaining;
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                        // With zero or fewer uses left, the state gets an error text: the kind's
                        // label followed by a note that it has 0 uses left and cannot be chosen.
                        // Otherwise the flow moves to ConfirmRisk with the choice stored and
                        // EmptyList passed for two list arguments.
                        if (remaining <= 0) {
                            flashViewModel2.setState(JourneyUiState.copy(flashViewModel2.getState(), null, null, false, null, null, null, null, null, null, false, otaKind.label.concat("剩余次数为 0，无法选择"), null, null, false, false, null, null, null, null, false, null, null, 0.0f, null, false, 67106815));
                        } else {
                            EmptyList emptyList = EmptyList.INSTANCE;
                            flashViewModel2.setState(JourneyUiState.copy(flashViewModel2.getState(), FlowStep.ConfirmRisk, null, false, null, null, null, null, null, null, false, null, null, choice, false, false, null, null, null, null, false, null, emptyList, 0.0f, emptyList, false, 35756030));
                        }
                    }
                    return Unit.INSTANCE;
                case 5:
                    boolean boolValue = ((Boolean) p0).booleanValue();
                    FlashViewModel flashViewModel3 = (FlashViewModel) this.receiver;
                    // Writes the Boolean into a copy of the state and publishes it.
                    flashViewModel3.setState(JourneyUiState.copy(flashViewModel3.getState(), null, null, false, null, null, null, null, null, null, false, null, null, null, boolValue, false, null, null, null, null, false, null, null, 0.0f, null, false, 67092479));
                    return Unit.INSTANCE;
                case 6:
                    boolean boolValue2 = ((Boolean) p0).booleanValue();
                    ScanViewModel scanViewModel = (ScanViewModel) this.receiver;
                    // Setting false publishes the device list at once; setting true only stores
                    // the flag.
                    scanViewModel.publishPaused = boolValue2;
                    if (!scanViewModel.publishPaused) {
                        scanViewModel.publishDevices();
                    }
                    return Unit.INSTANCE;
                case 7:
                    // kotlinx.coroutines invokeOnCompletion: the bound reference JobNode::invoke(Throwable).
                    ((JobNode) this.receiver).invoke((Throwable) p0);
                    return Unit.INSTANCE;
                case 8:
                    Function0 request = (Function0) p0;
                    // AndroidComposeView::registerOnEndApplyChangesListener: a request already
                    // queued is not added a second time.
                    LibraryBridge.registerOnEndApplyChangesListener(this.receiver, request);
                    return Unit.INSTANCE;
                case 9:
                    // AndroidComposeView::onMoveFocusInChildren.
                    Object direction = p0;
                    ViewGroup composeView = (ViewGroup) this.receiver;
                    boolean moved = false;
                    // Enter and exit directions skip the view search and return false.
                    if (!LibraryBridge.isEnterOrExit(direction)) {
                        Number androidDirection = LibraryBridge.toAndroidFocusDirection(direction);
                        // A direction with no Android equivalent throws IllegalStateException.
                        if (androidDirection == null) {
                            throw new IllegalStateException("Invalid focus direction");
                        }
                        int androidDirectionValue = androidDirection.intValue();
                        Rect rect = LibraryBridge.fetchFocusRect(composeView);
                        FocusFinder focusFinder = FocusFinder.getInstance();
                        // With a known focus rectangle the search starts from it; otherwise it
                        // starts from the currently focused child, which may be null.
                        View nextView = rect == null ? focusFinder.findNextFocus(composeView, composeView.findFocus(), androidDirectionValue) : focusFinder.findNextFocusFromRect(composeView, rect, androidDirectionValue);
                        if (nextView != null) {
                            // The result is true only when a next view exists and accepts focus.
                            moved = FocusInteropUtils_androidKt.requestInteropFocus(nextView, androidDirectionValue, rect);
                        }
                    }
                    return Boolean.valueOf(moved);
                default:
                    // TextFieldKeyInput::process, the hardware-key path of the legacy text field:
                    // dead keys combine with the next typed character, printable keys commit text
                    // on an editable field, other keys map to cursor, selection and edit commands.
                    Object keyEventWrapper = p0;
                    TextFieldKeyInput keyInput = (TextFieldKeyInput) this.receiver;
                    boolean handled = LibraryBridge.process(keyInput, keyEventWrapper);
                    return Boolean.valueOf(handled);
            }
        } catch (Throwable th) {
            // Every Throwable is rethrown as it is, so callers see the same exception the branch
            // raised.
            throw th;
        }
    }
}
