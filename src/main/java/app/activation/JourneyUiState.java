/*
 * Immutable snapshot of the whole activation journey screen. It holds the current step and entered
 * code, precheck, authorization and Bluetooth progress, a pending bind, the firmware catalog and
 * choice, and flash progress, timings, logs and errors. The no-argument constructor gives the
 * starting state. copy derives a new snapshot from an existing one: a bitmask decides, field by
 * field, whether to keep the old value or take the passed one. equals and hashCode both cover all
 * 26 fields, so snapshots with the same content compare equal and hash alike.
 */
package app.activation;

import java.util.List;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import app.util.HashUtil;

public final class JourneyUiState {

    /**
     * Never null, because both the constructor and copy check it; equals compares it with !=, that
     * is, by reference.
     */
    public final FlowStep step;

    /**
     * Never null; the starting state uses the empty string.
     */
    public final String activationCode;

    public final boolean precheckBusy;

    /**
     * Null means there is no precheck error; hashCode counts a null value as 0, as it does for
     * every nullable field.
     */
    public final String precheckError;

    public final AuthorizationUi authorization;

    public final String sn;

    /**
     * Never null; it starts at AuthorizationStep.SelectDevice and, like step, is compared by
     * reference.
     */
    public final AuthorizationStep bluetoothPhase;

    public final String bluetoothError;

    /**
     * copy cannot give this field a new value: it either keeps the source state's value (mask bit
     * 256) or sets it to null.
     */
    public final String bluetoothErrorDiagnostic;

    public final PendingBind pendingBind;

    public final boolean firmwareBusy;

    public final String firmwareError;

    public final FirmwareCatalog catalog;

    public final FirmwareChoice firmware;

    public final boolean riskConfirmed;

    public final boolean flashBusy;

    public final String flashStage;

    /**
     * Boxed so that null can stand for no progress value; it starts null.
     */
    public final Float flashProgress;

    public final String flashMessage;

    public final String flashError;

    public final boolean flashCompleted;

    /**
     * Never null, starting as EmptyList.INSTANCE; equals compares lists through
     * Intrinsics.areEqual, so two lists count as equal when their contents are equal.
     */
    public final List blockedReasons;

    public final List flashTimings;

    /**
     * Starts at 0.0f. equals uses Float.compare, so NaN equals NaN but 0.0f and -0.0f differ.
     */
    public final float flashElapsedSec;

    public final List flashLogs;

    public final boolean secureChannelError;

    /**
     * Only step, activationCode, bluetoothPhase and the three lists are null-checked, and
     * checkNotNullParameter throws, naming the parameter, if one of them is null. Every other
     * reference field may be null. The lists are stored as the references passed in.
     */
    public JourneyUiState(FlowStep step, String activationCode, boolean precheckBusy, String precheckError, AuthorizationUi authorization, String sn, AuthorizationStep bluetoothPhase, String bluetoothError, String bluetoothErrorDiagnostic, PendingBind pendingBind, boolean firmwareBusy, String firmwareError, FirmwareCatalog catalog, FirmwareChoice firmware, boolean riskConfirmed, boolean flashBusy, String flashStage, Float flashProgress, String flashMessage, String flashError, boolean flashCompleted, List blockedReasons, List flashTimings, float flashElapsedSec, List flashLogs, boolean secureChannelError) {
        Intrinsics.checkNotNullParameter(step, "step");
        Intrinsics.checkNotNullParameter(activationCode, "activationCode");
        Intrinsics.checkNotNullParameter(bluetoothPhase, "bluetoothPhase");
        Intrinsics.checkNotNullParameter(blockedReasons, "blockedReasons");
        Intrinsics.checkNotNullParameter(flashTimings, "flashTimings");
        Intrinsics.checkNotNullParameter(flashLogs, "flashLogs");
        this.step = step;
        this.activationCode = activationCode;
        this.precheckBusy = precheckBusy;
        this.precheckError = precheckError;
        this.authorization = authorization;
        this.sn = sn;
        this.bluetoothPhase = bluetoothPhase;
        this.bluetoothError = bluetoothError;
        this.bluetoothErrorDiagnostic = bluetoothErrorDiagnostic;
        this.pendingBind = pendingBind;
        this.firmwareBusy = firmwareBusy;
        this.firmwareError = firmwareError;
        this.catalog = catalog;
        this.firmware = firmware;
        this.riskConfirmed = riskConfirmed;
        this.flashBusy = flashBusy;
        this.flashStage = flashStage;
        this.flashProgress = flashProgress;
        this.flashMessage = flashMessage;
        this.flashError = flashError;
        this.flashCompleted = flashCompleted;
        this.blockedReasons = blockedReasons;
        this.flashTimings = flashTimings;
        this.flashElapsedSec = flashElapsedSec;
        this.flashLogs = flashLogs;
        this.secureChannelError = secureChannelError;
    }

    /**
     * Starting state: step EnterCode, empty code, phase SelectDevice, every boolean false, three
     * empty lists, elapsed time 0, and every other field null.
     */
    public JourneyUiState() {
        this(FlowStep.EnterCode, "", false, null, null, null, AuthorizationStep.SelectDevice, null, null, null, false, null, null, null, false, false, null, null, null, null, false, EmptyList.INSTANCE, EmptyList.INSTANCE, 0.0f, EmptyList.INSTANCE, false);
    }

    // Each set bit in mask keeps the corresponding value of state; bluetoothErrorDiagnostic is kept or cleared.
    public static JourneyUiState copy(JourneyUiState state, FlowStep step, String activationCode, boolean precheckBusy, String precheckError, AuthorizationUi authorization, String sn, AuthorizationStep bluetoothPhase, String bluetoothError, PendingBind pendingBind, boolean firmwareBusy, String firmwareError, FirmwareCatalog catalog, FirmwareChoice firmware, boolean riskConfirmed, boolean flashBusy, String flashStage, Float flashProgress, String flashMessage, String flashError, boolean flashCompleted, List blockedReasons, List flashTimings, float flashElapsedSec, EmptyList flashLogs, boolean secureChannelError, int mask) {
        // Bit values follow the constructor's field order, starting with step = 1, activationCode
        // = 2 and precheckBusy = 4, up to secureChannelError = 33554432. Slot 256 belongs to
        // bluetoothErrorDiagnostic, which has no parameter. Example: to change only step, pass
        // 67108862 (every bit set except 1); the state keeps every other field, the diagnostic
        // included, and takes step from the argument.
        FlowStep newStep = (mask & 1) != 0 ? state.step : step;
        String newActivationCode = (mask & 2) != 0 ? state.activationCode : activationCode;
        boolean newPrecheckBusy = (mask & 4) != 0 ? state.precheckBusy : precheckBusy;
        String newPrecheckError = (mask & 8) != 0 ? state.precheckError : precheckError;
        AuthorizationUi newAuthorization = (mask & 16) != 0 ? state.authorization : authorization;
        String newSn = (mask & 32) != 0 ? state.sn : sn;
        AuthorizationStep newBluetoothPhase = (mask & 64) != 0 ? state.bluetoothPhase : bluetoothPhase;
        String newBluetoothError = (mask & 128) != 0 ? state.bluetoothError : bluetoothError;
        // With bit 256 clear the diagnostic becomes null, so a mask of 0 builds the state from the
        // arguments alone and drops any diagnostic.
        String newBluetoothErrorDiagnostic = (mask & 256) != 0 ? state.bluetoothErrorDiagnostic : null;
        PendingBind newPendingBind = (mask & 512) != 0 ? state.pendingBind : pendingBind;
        boolean newFirmwareBusy = (mask & 1024) != 0 ? state.firmwareBusy : firmwareBusy;
        String newFirmwareError = (mask & 2048) != 0 ? state.firmwareError : firmwareError;
        FirmwareCatalog newCatalog = (mask & 4096) != 0 ? state.catalog : catalog;
        FirmwareChoice newFirmware = (mask & 8192) != 0 ? state.firmware : firmware;
        boolean newRiskConfirmed = (mask & 16384) != 0 ? state.riskConfirmed : riskConfirmed;
        boolean newFlashBusy = (mask & 32768) != 0 ? state.flashBusy : flashBusy;
        String newFlashStage = (mask & 65536) != 0 ? state.flashStage : flashStage;
        Float newFlashProgress = (mask & 131072) != 0 ? state.flashProgress : flashProgress;
        String newFlashMessage = (mask & 262144) != 0 ? state.flashMessage : flashMessage;
        String newFlashError = (mask & 524288) != 0 ? state.flashError : flashError;
        boolean newFlashCompleted = (mask & 1048576) != 0 ? state.flashCompleted : flashCompleted;
        List newBlockedReasons = (mask & 2097152) != 0 ? state.blockedReasons : blockedReasons;
        List newFlashTimings = (mask & 4194304) != 0 ? state.flashTimings : flashTimings;
        float newFlashElapsedSec = (mask & 8388608) != 0 ? state.flashElapsedSec : flashElapsedSec;
        // The flashLogs parameter is typed EmptyList, so when bit 16777216 is clear the only
        // non-null list copy can install is the empty list.
        List newFlashLogs = (mask & 16777216) != 0 ? state.flashLogs : flashLogs;
        boolean newSecureChannelError = (mask & 33554432) != 0 ? state.secureChannelError : secureChannelError;
        // These checks mirror the constructor's. A null coming from an argument whose bit is clear
        // fails here and is reported under the field's name.
        Intrinsics.checkNotNullParameter(newStep, "step");
        Intrinsics.checkNotNullParameter(newActivationCode, "activationCode");
        Intrinsics.checkNotNullParameter(newBluetoothPhase, "bluetoothPhase");
        Intrinsics.checkNotNullParameter(newBlockedReasons, "blockedReasons");
        Intrinsics.checkNotNullParameter(newFlashTimings, "flashTimings");
        Intrinsics.checkNotNullParameter(newFlashLogs, "flashLogs");
        JourneyUiState newState = new JourneyUiState(newStep, newActivationCode, newPrecheckBusy, newPrecheckError, newAuthorization, newSn, newBluetoothPhase, newBluetoothError, newBluetoothErrorDiagnostic, newPendingBind, newFirmwareBusy, newFirmwareError, newCatalog, newFirmware, newRiskConfirmed, newFlashBusy, newFlashStage, newFlashProgress, newFlashMessage, newFlashError, newFlashCompleted, newBlockedReasons, newFlashTimings, newFlashElapsedSec, newFlashLogs, newSecureChannelError);
        return newState;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference returns true at once. Otherwise each field must match in declaration
        // order, and the first difference returns false. Intrinsics.areEqual treats two nulls as
        // equal.
        if (this != other) {
            if (!(other instanceof JourneyUiState)) {
                return false;
            }
            JourneyUiState journeyUiState = (JourneyUiState) other;
            if (this.step != journeyUiState.step) {
                return false;
            }
            if (!Intrinsics.areEqual(this.activationCode, journeyUiState.activationCode)) {
                return false;
            }
            if (this.precheckBusy != journeyUiState.precheckBusy) {
                return false;
            }
            if (!Intrinsics.areEqual(this.precheckError, journeyUiState.precheckError)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.authorization, journeyUiState.authorization)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sn, journeyUiState.sn)) {
                return false;
            }
            if (this.bluetoothPhase != journeyUiState.bluetoothPhase) {
                return false;
            }
            if (!Intrinsics.areEqual(this.bluetoothError, journeyUiState.bluetoothError)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.bluetoothErrorDiagnostic, journeyUiState.bluetoothErrorDiagnostic)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.pendingBind, journeyUiState.pendingBind)) {
                return false;
            }
            if (this.firmwareBusy != journeyUiState.firmwareBusy) {
                return false;
            }
            if (!Intrinsics.areEqual(this.firmwareError, journeyUiState.firmwareError)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.catalog, journeyUiState.catalog)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.firmware, journeyUiState.firmware)) {
                return false;
            }
            if (this.riskConfirmed != journeyUiState.riskConfirmed) {
                return false;
            }
            if (this.flashBusy != journeyUiState.flashBusy) {
                return false;
            }
            if (!Intrinsics.areEqual(this.flashStage, journeyUiState.flashStage)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.flashProgress, journeyUiState.flashProgress)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.flashMessage, journeyUiState.flashMessage)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.flashError, journeyUiState.flashError)) {
                return false;
            }
            if (this.flashCompleted != journeyUiState.flashCompleted) {
                return false;
            }
            if (!Intrinsics.areEqual(this.blockedReasons, journeyUiState.blockedReasons)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.flashTimings, journeyUiState.flashTimings)) {
                return false;
            }
            // Float.compare is used instead of ==, so NaN values still match and signed zeros do
            // not.
            if (Float.compare(this.flashElapsedSec, journeyUiState.flashElapsedSec) != 0) {
                return false;
            }
            if (!Intrinsics.areEqual(this.flashLogs, journeyUiState.flashLogs)) {
                return false;
            }
            if (this.secureChannelError != journeyUiState.secureChannelError) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Builds a base-31 polynomial hash in the field order that equals uses. Each field's hash
        // is added to the running value, which is then multiplied by 31; a null adds 0. Each
        // HashUtil call receives the running value, 31 and one string, boolean, list or float
        // field.
        int result = HashUtil.hashBoolean(HashUtil.hashString(this.step.hashCode() * 31, 31, this.activationCode), 31, this.precheckBusy);
        result = (result + (this.precheckError == null ? 0 : this.precheckError.hashCode())) * 31;
        result = (result + (this.authorization == null ? 0 : this.authorization.hashCode())) * 31;
        result = (result + (this.sn == null ? 0 : this.sn.hashCode())) * 31;
        // bluetoothPhase and step are hashed without a null guard, which relies on the non-null
        // checks in the constructor and copy.
        result = (this.bluetoothPhase.hashCode() + result) * 31;
        result = (result + (this.bluetoothError == null ? 0 : this.bluetoothError.hashCode())) * 31;
        result = (result + (this.bluetoothErrorDiagnostic == null ? 0 : this.bluetoothErrorDiagnostic.hashCode())) * 31;
        result = HashUtil.hashBoolean((result + (this.pendingBind == null ? 0 : this.pendingBind.hashCode())) * 31, 31, this.firmwareBusy);
        result = (result + (this.firmwareError == null ? 0 : this.firmwareError.hashCode())) * 31;
        result = (result + (this.catalog == null ? 0 : this.catalog.hashCode())) * 31;
        result = HashUtil.hashBoolean(HashUtil.hashBoolean((result + (this.firmware == null ? 0 : this.firmware.hashCode())) * 31, 31, this.riskConfirmed), 31, this.flashBusy);
        result = (result + (this.flashStage == null ? 0 : this.flashStage.hashCode())) * 31;
        result = (result + (this.flashProgress == null ? 0 : this.flashProgress.hashCode())) * 31;
        result = (result + (this.flashMessage == null ? 0 : this.flashMessage.hashCode())) * 31;
        result = HashUtil.hashBoolean((result + (this.flashError == null ? 0 : this.flashError.hashCode())) * 31, 31, this.flashCompleted);
        result = HashUtil.hashList(this.blockedReasons, result, 31);
        result = HashUtil.hashList(this.flashTimings, result, 31);
        result = HashUtil.hashFloat(this.flashElapsedSec, result, 31);
        result = HashUtil.hashList(this.flashLogs, result, 31);
        // The last field is added without a further multiply by 31.
        return Boolean.hashCode(this.secureChannelError) + result;
    }

    @Override
    public String toString() {
        // Lists all 26 fields in declaration order; null fields print as "null".
        return "JourneyUiState(step=" + this.step + ", activationCode=" + this.activationCode + ", precheckBusy=" + this.precheckBusy + ", precheckError=" + this.precheckError + ", authorization=" + this.authorization + ", sn=" + this.sn + ", bluetoothPhase=" + this.bluetoothPhase + ", bluetoothError=" + this.bluetoothError + ", bluetoothErrorDiagnostic=" + this.bluetoothErrorDiagnostic + ", pendingBind=" + this.pendingBind + ", firmwareBusy=" + this.firmwareBusy + ", firmwareError=" + this.firmwareError + ", catalog=" + this.catalog + ", firmware=" + this.firmware + ", riskConfirmed=" + this.riskConfirmed + ", flashBusy=" + this.flashBusy + ", flashStage=" + this.flashStage + ", flashProgress=" + this.flashProgress + ", flashMessage=" + this.flashMessage + ", flashError=" + this.flashError + ", flashCompleted=" + this.flashCompleted + ", blockedReasons=" + this.blockedReasons + ", flashTimings=" + this.flashTimings + ", flashElapsedSec=" + this.flashElapsedSec + ", flashLogs=" + this.flashLogs + ", secureChannelError=" + this.secureChannelError + ")";
    }
}
