/*
 * Carries an error-style wire reply with a code, message, request id and download URL, built from
 * a presence bitmask. When absent, code and message default to empty text, while the two optional
 * identifiers default to null. Equality, hashing and the text form all cover the four fields.
 */
package app.network.dto;

import app.util.HashUtil;
import kotlin.jvm.internal.Intrinsics;
import util.ComposeHelper;

public final class WireResponse {

    public static final WireCompanion Companion = new WireCompanion();
    public final String code;
    public final String downloadUrl;
    public final String message;
    public final String requestId;

    public WireResponse(int seen, String code, String message, String requestId, String downloadUrl) {
        // Bits 1, 2, 4 and 8 mark code, message, requestId and downloadUrl; for example seen 3
        // keeps code and message and leaves the other two null.
        if ((seen & 1) == 0) this.code = "";
        else this.code = code;
        if ((seen & 2) == 0) this.message = "";
        else this.message = message;
        if ((seen & 4) == 0) this.requestId = null;
        else this.requestId = requestId;
        if ((seen & 8) == 0) this.downloadUrl = null;
        else this.downloadUrl = downloadUrl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WireResponse)) {
            return false;
        }
        WireResponse value = (WireResponse) obj;
        return Intrinsics.areEqual(this.code, value.code) && Intrinsics.areEqual(this.message, value.message) && Intrinsics.areEqual(this.requestId, value.requestId) && Intrinsics.areEqual(this.downloadUrl, value.downloadUrl);
    }

    @Override
    public final int hashCode() {
        // code is never null after construction, so its hash is taken directly; the two nullable
        // fields each contribute 0 when absent.
        int hash = HashUtil.hashString(this.code.hashCode() * 31, 31, this.message);
        String requestId = this.requestId;
        int hashCode = (hash + (requestId == null ? 0 : requestId.hashCode())) * 31;
        String downloadUrl = this.downloadUrl;
        return hashCode + (downloadUrl != null ? downloadUrl.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text form starts with "Wire(" rather than the class name, and the downloadUrl and
        // closing parenthesis are passed to the helper to finish the string.
        return ComposeHelper.appendAndBuild(new StringBuilder("Wire(code=").append(this.code).append(", message=").append(this.message).append(", requestId=")
                .append(this.requestId).append(", downloadUrl="), this.downloadUrl, ")");
    }
}
