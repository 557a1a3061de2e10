/*
 * Renders one of six small Compose pieces, chosen by kind, from a single untyped argument: a
 * vehicle binding notice, an authorization status row, an exit button, two cancel buttons and a
 * voltage label. Each branch casts arg to the type it expects, so a kind paired with the wrong
 * argument fails with a ClassCastException at composition, not at construction. Button branches
 * remember their click handler inside a replace group. Recomposition then hands the button the
 * same object until the input it captures changes.
 */
package app.activation;

import android.app.Activity;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.bfg.ui.MaintenanceViewModel;
import app.device.FinishActivityAction;
import app.icons.AppIcons;
import app.network.dto.BfgPlatformDto;
import app.session.FunctionReferenceAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import layout.Modifiers;
import material.BasicText;
import material.Icon;
import runtime.Updater;
import util.ComposeHelper;

public final class AuthScreenContent implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 4 each have their own case; every other value,
     * including negatives, falls into the voltage label.
     */
    public final int kind;
    /**
     * Its type must match kind: PendingBind for 0, AuthorizationUi for 1, Activity for 2,
     * MutableState for 3, MaintenanceViewModel for 4 and BfgPlatformDto otherwise.
     */
    public final Object arg;

    public AuthScreenContent(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The low two bits of the changed flags equal 2 when no input changed. Together
                // with getSkipping, this lets the whole content be reused.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The serial from PendingBind is spliced between a fixed prefix and a notice
                    // that begins with two line breaks, giving one multi-line text.
                    BasicText.text(ComposeHelper.joinText("车辆 SN：", ((PendingBind) this.arg).sn, "\n\n绑定后本授权码将锁定至该车辆，只能用于它的刷写与还原，且不可更换。"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Modifier padded = Modifiers.padding(modifierCompanion, 12, 10);
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer2, 48);
                    int keyHash = composer2.getCompoundKeyHash();
                    CompositionLocalMap scope = composer2.getCurrentCompositionLocalMap();
                    Modifier resolved = ComposedModifierKt.materializeModifier(composer2, padded);
                    ComposeUiNode.Companion.getClass();
                    Function0<ComposeUiNode> constructor = ComposeUiNode.Companion.getConstructor();
                    // Row node: created on first insert, reused otherwise. Its policy, locals, key
                    // hash and modifier are set before the children, and endNode closes it at the
                    // end of this branch.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(constructor);
                    } else {
                        composer2.useNode();
                    }
                    Updater.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer2, rowPolicy);
                    Updater.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer2, scope);
                    Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), keyHash)) {
                        ComposeHelper.updateGroupKey(keyHash, composer2, keyHash, setCompositeKeyHash);
                    }
                    Updater.set(ComposeUiNode.Companion.getSetModifier(), composer2, resolved);
                    // The icon is sized 16 and followed by a spacer of width 8 before the status
                    // text.
                    Icon.icon((ImageVector) AppIcons.verified.getValue(), null, Modifiers.size(modifierCompanion, 16), 0L, composer2, 432, 8);
                    SpacerKt.Spacer(Modifiers.width(Modifier.Companion, 8), composer2, 0);
                    AuthorizationUi authorization = (AuthorizationUi) this.arg;
                    // restoreRemaining and a closing fragment are appended to the builder that
                    // startText returns from flashRemaining and the two fixed fragments. Both
                    // counts therefore appear in one line.
                    BasicText.text(ComposeHelper.startText(authorization.flashRemaining, "授权有效  ·  可刷入 ", " 次  ·  可还原 ").append(authorization.restoreRemaining).append(" 次").toString(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, ((Typography) composer2.consume(TypographyKt.getLocalTypography())).getBodySmall(), composer2, 0, 0, 65534);
                    composer2.endNode();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    composer3.startReplaceGroup(635020867);
                    Activity activity = (Activity) this.arg;
                    boolean changed = composer3.changedInstance(activity);
                    Object rememberedValue = composer3.rememberedValue();
                    // FinishActivityAction is rebuilt only when a different Activity instance
                    // arrives or nothing is stored yet.
                    if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new FinishActivityAction(7, activity);
                        composer3.updateRememberedValue(rememberedValue);
                    }
                    Function0 function0 = (Function0) rememberedValue;
                    composer3.endReplaceGroup();
                    ButtonKt.Button(function0, null, false, null, null, null, null, null, null, (Function3) ComposableSlots.exitButtonSlot, composer3, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer4 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer4.getSkipping()) {
                    composer4.skipToGroupEnd();
                } else {
                    composer4.startReplaceGroup(635024743);
                    Object obj5 = composer4.rememberedValue();
                    // There is no change check here. The BooleanSetter is created on first
                    // composition only and reused afterward, wrapping the MutableState seen at
                    // that time.
                    if (obj5 == Composer.Companion.getEmpty()) {
                        obj5 = new BooleanSetter((MutableState) this.arg, 6);
                        composer4.updateRememberedValue(obj5);
                    }
                    Function0 function02 = (Function0) obj5;
                    composer4.endReplaceGroup();
                    ButtonKt.Button(function02, null, false, null, null, null, null, null, null, (Function3) ComposableSlots.cancelButtonSlot, composer4, 805306374, 510);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer5 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer5.getSkipping()) {
                    composer5.skipToGroupEnd();
                } else {
                    composer5.startReplaceGroup(444770526);
                    MaintenanceViewModel maintenanceViewModel = (MaintenanceViewModel) this.arg;
                    boolean changed2 = composer5.changedInstance(maintenanceViewModel);
                    Object rememberedValue2 = composer5.rememberedValue();
                    // A bound reference to cancelPending on the view model, recreated when the
                    // view model instance changes. The button calls it with no arguments.
                    if (changed2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        FunctionReferenceAdapter functionReferenceAdapter = new FunctionReferenceAdapter(0, maintenanceViewModel, MaintenanceViewModel.class, "cancelPending", "cancelPending()V", 0, 26);
                        composer5.updateRememberedValue(functionReferenceAdapter);
                        rememberedValue2 = functionReferenceAdapter;
                    }
                    FunctionReference functionReference = (FunctionReference) rememberedValue2;
                    composer5.endReplaceGroup();
                    ButtonKt.Button((Function0) functionReference, null, false, null, null, null, null, null, null, (Function3) ComposableSlots.cancelButtonSlot, composer5, 805306368, 510);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer6 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer6.getSkipping()) {
                    composer6.skipToGroupEnd();
                } else {
                    // Plain string concatenation of volts and "V". The number's form follows
                    // Java's string conversion for whatever type volts has.
                    BasicText.text(((BfgPlatformDto) this.arg).volts + "V", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
