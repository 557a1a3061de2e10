/*
 * Holds the suspended state of an OtaFlasher.flashFirmware call. On resume it stores the incoming
 * result in value, sets the sign bit of flags to mark a resume, and calls flashFirmware again with
 * null arguments and itself.
 */
package app.flash;

import app.firmware.FirmwareImage;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlashContinuation extends ContinuationImpl {
    public FirmwareImage image;
    public OtaFlasher flasher;
    public int flags;
    public final OtaFlasher machine;
    public OtaFlashParams result;
    public Object value;

    public FlashContinuation(OtaFlasher otaFlasher, ContinuationImpl completion) {
        super(completion);
        this.machine = otaFlasher;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        this.flags |= Integer.MIN_VALUE;
        return machine.flashFirmware(null, null, null, null, null, this);
    }
}
