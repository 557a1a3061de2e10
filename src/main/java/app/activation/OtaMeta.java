/*
 * Value holder for four optional numbers, boardTarget, iapLength, transMode and verifyCode, each
 * boxed so that null can mean absent. equals, hashCode and toString cover all four fields in the
 * same order. Two null fields count as equal, and a null field hashes as 0.
 */
package app.activation;

import kotlin.jvm.internal.Intrinsics;

public final class OtaMeta {

    public final Integer boardTarget;

    public final Integer iapLength;

    public final Integer transMode;

    public final Long verifyCode;

    /**
     * There are no null checks, so any combination of absent values is allowed.
     */
    public OtaMeta(Integer boardTarget, Integer iapLength, Integer transMode, Long verifyCode) {
        this.boardTarget = boardTarget;
        this.iapLength = iapLength;
        this.transMode = transMode;
        this.verifyCode = verifyCode;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once. Otherwise the object must be an OtaMeta whose four
        // fields match one by one through Intrinsics.areEqual.
        if (this != other) {
            if (other instanceof OtaMeta) {
                if (!Intrinsics.areEqual(this.boardTarget, ((OtaMeta) other).boardTarget)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.iapLength, ((OtaMeta) other).iapLength)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.transMode, ((OtaMeta) other).transMode)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.verifyCode, ((OtaMeta) other).verifyCode)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer boardTarget = this.boardTarget;
        // 0 * 31 is always 0, so the hash starts from boardTarget's hash, and the running value is
        // multiplied by 31 before each later field is added. Example: all fields null gives 0, and
        // boardTarget = 1 with the rest null gives 1 × 31 × 31 × 31 = 29791.
        int result = (0 * 31) + (boardTarget == null ? 0 : boardTarget.hashCode());
        int result2 = result * 31;
        Integer iapLength = this.iapLength;
        int result3 = (result2 + (iapLength == null ? 0 : iapLength.hashCode())) * 31;
        Integer transMode = this.transMode;
        int result4 = (result3 + (transMode == null ? 0 : transMode.hashCode())) * 31;
        Long verifyCode = this.verifyCode;
        // Long.hashCode folds the high and low 32 bits together with XOR, so verifyCode = 1 adds
        // 1.
        return result4 + (verifyCode != null ? verifyCode.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "OtaMeta(boardTarget=" + this.boardTarget + ", iapLength=" + this.iapLength + ", transMode=" + this.transMode + ", verifyCode=" + this.verifyCode + ")";
    }
}
