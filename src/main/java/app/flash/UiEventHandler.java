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

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Locale;

/**
 * One Function1 type for many callbacks; mode picks the handler and the receiver is cast to the
 * type that mode expects.
 */
public final class UiEventHandler extends C2.i_2 implements Function1 {
    public final int mode;

    public UiEventHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, int mode) {
        super(arity, flags, owner, receiver, name, signature);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p0) {
        try {
            switch (this.mode) {
                case 0:
                    FlashPhase newPhase = (FlashPhase) p0;
                    C2.k_2.e(newPhase, "p0");
                    EventDispatcher eventDispatcher = (EventDispatcher) this.e;
                    long longValue = ((Number) eventDispatcher.clock.invoke()).longValue();
                    // The previous phase is ended before the new one starts, both stamped with the
                    // same time.
                    FlashPhase flashPhase = eventDispatcher.phase;
                    Function1 function1 = eventDispatcher.onEvent;
                    // On the first phase there is nothing to end, so only PhaseStart is sent.
                    if (flashPhase != null) {
                        function1.invoke(new PhaseEnd(flashPhase, longValue));
                    }
                    function1.invoke(new PhaseStart(newPhase, longValue));
                    eventDispatcher.phase = newPhase;
                    return Unit.INSTANCE;
                case 1:
                    String rawInput = (String) p0;
                    C2.k_2.e(rawInput, "p0");
                    FlashViewModel flashViewModel = (FlashViewModel) this.e;
                    flashViewModel.getClass();
                    String upperCase = rawInput.toUpperCase(Locale.ROOT);
                    C2.k_2.d(upperCase, "toUpperCase(...)");
                    // keep only allowed characters, cut to 16 and group by four with dashes
                    StringBuilder filtered = new StringBuilder();
                    for (int index = 0; index < upperCase.length(); index++) {
                        char charAt = upperCase.charAt(index);
                        // Only these letters and digits are kept, so I, L, O, 0 and 1 are dropped,
                        // and lowercase input counts after upper-casing.
                        if (K2.j_2.e0("ABCDEFGHJKMNPQRSTUVWXYZ23456789", charAt)) {
                            filtered.append(charAt);
                        }
                    }
                    String filteredText = filtered.toString();
                    C2.k_2.d(filteredText, "toString(...)");
                    String sn = K2.j_2.y0(filteredText, 16);
                    // Example: 10 kept characters make ceil(10 / 4) = 3 groups.
                    int ceil = (int) Math.ceil(sn.length() / 4.0f);
                    ArrayList arrayList = new ArrayList(ceil);
                    // Groups of four, the last one shorter: "ABCDEFGHJK" becomes "ABCD", "EFGH",
                    // "JK", joined as "ABCD-EFGH-JK".
                    for (int start = 0; start >= 0 && start < sn.length(); start += 4) {
                        arrayList.add(sn.subSequence(start, (start < 0 || start + 4 > sn.length()) ? sn.length() : start + 4).toString());
                    }
                    String formatted = p2.l_2.K(arrayList, "-", null, null, null, 62);
                    // The mask picks which fields of the state copy keep their old values; only
                    // the formatted serial field is replaced here.
                    flashViewModel.setState(JourneyUiState.copy$default(flashViewModel.getState(), null, formatted, false, null, null, null, null, null, null, false, null, null, null, false, false, null, null, null, null, false, null, null, 0.0f, null, false, 67108853));
                    return Unit.INSTANCE;
                case 2:
                    String enteredSn = (String) p0;
                    C2.k_2.e(enteredSn, "p0");
                    ((FlashViewModel) this.e).onSnEntered(enteredSn);
                    return Unit.INSTANCE;
                // Submit is handled exactly like entering the serial.
                case 3:
                    String submittedSn = (String) p0;
                    C2.k_2.e(submittedSn, "p0");
                    ((FlashViewModel) this.e).onSnEntered(submittedSn);
                    return Unit.INSTANCE;
                case 4:
                    FirmwareChoice choice = (FirmwareChoice) p0;
                    C2.k_2.e(choice, "p0");
                    FlashViewModel flashViewModel2 = (FlashViewModel) this.e;
                    flashViewModel2.getClass();
                    FirmwareCatalog firmwareCatalog = flashViewModel2.getState().catalog;
                    // With no catalog loaded, the choice is ignored and the state is left as is.
                    if (firmwareCatalog != null) {
                        OtaKind otaKind = choice.kind;
                        int ordinal = otaKind.ordinal();
                        int remaining;
                        // Flash and restore each have their own remaining count; any other kind
                        // throws.
                        if (ordinal == 0) {
                            remaining = firmwareCatalog.flashRemaining;
                        } else if (ordinal == 1) {
                            remaining = firmwareCatalog.restoreRemaining;
                        } else {
                            throw new N2.q_2();
                        }
                        // A choice with no uses left stays on the current step and only shows a
                        // message.
                        if (remaining <= 0) {
                            flashViewModel2.setState(JourneyUiState.copy$default(flashViewModel2.getState(), null, null, false, null, null, null, null, null, null, false, otaKind.label.concat("剩余次数为 0，无法选择"), null, null, false, false, null, null, null, null, false, null, null, 0.0f, null, false, 67106815));
                        } else {
                            p2.t_2 emptyList = p2.t_2.d;
                            // A valid choice moves to the risk confirmation step, stores the
                            // choice and resets both list fields to empty.
                            flashViewModel2.setState(JourneyUiState.copy$default(flashViewModel2.getState(), FlowStep.ConfirmRisk, null, false, null, null, null, null, null, null, false, null, null, choice, false, false, null, null, null, null, false, null, emptyList, 0.0f, emptyList, false, 35756030));
                        }
                    }
                    return Unit.INSTANCE;
                case 5:
                    boolean boolValue = ((Boolean) p0).booleanValue();
                    FlashViewModel flashViewModel3 = (FlashViewModel) this.e;
                    flashViewModel3.setState(JourneyUiState.copy$default(flashViewModel3.getState(), null, null, false, null, null, null, null, null, null, false, null, null, null, boolValue, false, null, null, null, null, false, null, null, 0.0f, null, false, 67092479));
                    return Unit.INSTANCE;
                case 6:
                    boolean boolValue2 = ((Boolean) p0).booleanValue();
                    ScanViewModel scanViewModel = (ScanViewModel) this.e;
                    // Resuming publishes the device list right away, so entries found while paused
                    // appear at once.
                    scanViewModel.scanPaused = boolValue2;
                    if (!scanViewModel.scanPaused) {
                        scanViewModel.publishDevices();
                    }
                    return Unit.INSTANCE;
                case 7:
                    ((N2.X_2) this.e).b((Throwable) p0);
                    return Unit.INSTANCE;
                case 8:
                    Function0 request = (Function0) p0;
                    K.d_2 eventQueue = ((t0.r_2) this.e).s0_3;
                    // A request already queued is not added a second time.
                    if (!eventQueue.i(request)) {
                        eventQueue.b(request);
                    }
                    return Unit.INSTANCE;
                case 9:
                    int direction = ((Z.b_2) p0).a;
                    t0.r_2 composeView = (t0.r_2) this.e;
                    boolean moved = false;
                    // Directions 7 and 8 are not mapped to Android focus directions; for them the
                    // result is false and focus stays put.
                    if (!Z.b_2.a(direction, 7) && !Z.b_2.a(direction, 8)) {
                        Number androidDirection = Z.d_2.J(direction);
                        // A direction with no Android equivalent is a hard error, not a silent
                        // false.
                        if (androidDirection == null) {
                            throw new IllegalStateException("Invalid focus direction");
                        }
                        int androidDirectionValue = androidDirection.intValue();
                        a0.d_2 focusRect = composeView.v();
                        Rect rect = focusRect != null ? b0.H_2.x(focusRect) : null;
                        FocusFinder focusFinder = FocusFinder.getInstance();
                        // With a focused rectangle the search starts from it; without one it
                        // starts from the view that has focus.
                        View nextView = rect == null ? focusFinder.findNextFocus(composeView, composeView.findFocus(), androidDirectionValue) : focusFinder.findNextFocusFromRect(composeView, rect, androidDirectionValue);
                        if (nextView != null) {
                            moved = Z.d_2.E(nextView, androidDirectionValue, rect);
                        }
                    }
                    return Boolean.valueOf(moved);
                default:
                    k0.b_2 keyEventWrapper = (k0.b_2) p0;
                    KeyEvent androidEvent = keyEventWrapper.a;
                    x.f0_2 keyInput = (x.f0_2) this.e;
                    keyInput.getClass();
                    H0.a_2 committedText = null;
                    Integer codePoint = null;
                    // Only key-down events with a printable character can commit text; other
                    // events are treated as commands.
                    if (androidEvent.getAction() == 0 && !Character.isISOControl(androidEvent.getUnicodeChar())) {
                        app.flow2.D deadKeyState = keyInput.i;
                        if (deadKeyState == null) {
                            // The dead-key state must exist once a printable key arrives; here it
                            // is missing, so an exception is raised.
                            throw null;
                        }
                        int unicodeChar = androidEvent.getUnicodeChar();
                        // a dead key is remembered and combined with the next typed character
                        if ((Integer.MIN_VALUE & unicodeChar) != 0) {
                            deadKeyState.a = Integer.valueOf(unicodeChar & Integer.MAX_VALUE);
                        } else {
                            Integer pendingDeadKey = deadKeyState.a;
                            if (pendingDeadKey != null) {
                                deadKeyState.a = null;
                                // If the accent cannot combine with this key, getDeadChar gives 0
                                // and the plain character is used.
                                int deadChar = KeyCharacterMap.getDeadChar(pendingDeadKey.intValue(), unicodeChar);
                                if (deadChar != 0) {
                                    codePoint = Integer.valueOf(deadChar);
                                }
                                if (codePoint == null) {
                                    codePoint = Integer.valueOf(unicodeChar);
                                }
                            } else {
                                codePoint = Integer.valueOf(unicodeChar);
                            }
                        }
                        if (codePoint != null) {
                            // A typed character becomes one code point of committed text, so
                            // characters outside the BMP stay whole.
                            committedText = new H0.a_2(new StringBuilder().appendCodePoint(codePoint.intValue()).toString(), 1);
                        }
                    }
                    B.i0_2 composingState = keyInput.f;
                    boolean editable = keyInput.d;
                    boolean handled = false;
                    // Printable input on a read-only field is not committed and reports the key as
                    // not handled.
                    if (committedText != null) {
                        if (editable) {
                            keyInput.a(l3.g_2.o(committedText));
                            // Committing text clears any composing region.
                            composingState.a = null;
                        }
                        handled = editable;
                    } else if (k0.c_2.g(k0.d_2.k0(androidEvent), 2)) {
                        int command = keyInput.j.i(androidEvent);
                        if (command != 0) {
                            int editsText = 1;
                            // Commands in the first group only move the cursor or selection; the
                            // second group changes text and needs an editable field.
                            switch (command) {
                                case 1:
                                case 2:
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 13:
                                case 14:
                                case 15:
                                case 16:
                                case 17:
                                case 26:
                                case 27:
                                case 28:
                                case 29:
                                case 30:
                                case 31:
                                case 32:
                                case 33:
                                case 34:
                                case 35:
                                case 36:
                                case 37:
                                case 38:
                                case 39:
                                case 40:
                                case 41:
                                case 42:
                                case 43:
                                    editsText = 0;
                                    break;
                                case 18:
                                case 19:
                                case 20:
                                case 21:
                                case 22:
                                case 23:
                                case 24:
                                case 25:
                                case 44:
                                case 45:
                                case 46:
                                case 47:
                                case 48:
                                    break;
                                default:
                                    // An unknown command is a hard error.
                                    throw null;
                            }
                            // commands that edit text only run when the field is editable
                            if (editsText == 0 || editable) {
                                C2.r_2 booleanRef = new C2.r_2();
                                // Assumed handled unless the command action clears the flag.
                                booleanRef.d = true;
                                I.r0_2 commandAction = new I.r0_2(command, keyInput, booleanRef);
                                x.r0_2 inputConnection = keyInput.a.d();
                                H0.z_2 textFieldValue = keyInput.c;
                                H0.t_2 offsetMapping = keyInput.g;
                                B.U_2 selectionAdjuster = new B.U_2(textFieldValue, offsetMapping, inputConnection, composingState);
                                commandAction.invoke(selectionAdjuster);
                                // The field value is sent on only if the command changed the
                                // selection or the text.
                                if (!B0.J_2.a(selectionAdjuster.f_2, textFieldValue.b) || !C2.k_2.a(selectionAdjuster.g, textFieldValue.a)) {
                                    long selection = selectionAdjuster.f_2;
                                    H0.z_2 newTextFieldValue = H0.z_2.a(textFieldValue, selectionAdjuster.g, selection, 4);
                                    keyInput.k.invoke(newTextFieldValue);
                                }
                                x.s0_2 imeHandle = keyInput.h;
                                if (imeHandle != null) {
                                    // Marks the IME handle after a command ran, whether or not the
                                    // value changed.
                                    imeHandle.f = true;
                                }
                                handled = booleanRef.d;
                            }
                        }
                    }
                    return Boolean.valueOf(handled);
            }
        } catch (Throwable th) {
            throw th;
        }
    }
}
