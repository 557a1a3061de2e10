/*
 * Immutable value holder for an error reply: four strings set once in the constructor, with
 * value-based equals, hashCode and toString over all four. requestId and downloadUrl may be null,
 * but code and message are hashed without a null check, so hashCode needs both non-null.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;

public final class ApiError {
    public final String code;

    public final String message;

    public final String requestId;

    public final String downloadUrl;


    public ApiError(String code, String message, String requestId,
            String downloadUrl) {
        this.code = code;
        this.message = message;
        this.requestId = requestId;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(other instanceof ApiError)) {
            return false;
        }

        ApiError that = (ApiError) other;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so fields are
        // compared by content in declaration order.
        if (!Intrinsics.areEqual(this.code, that.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.requestId, that.requestId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadUrl, that.downloadUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int codeHash = this.code.hashCode();
        final int messageHash = this.message.hashCode();
        final String requestId = this.requestId;
        final int requestIdHash;
        if (requestId == null) {
            requestIdHash = 0;
        } else {
            requestIdHash = requestId.hashCode();
        }

        final String downloadUrl = this.downloadUrl;
        final int downloadUrlHash;
        if (downloadUrl == null) {
            downloadUrlHash = 0;
        } else {
            downloadUrlHash = downloadUrl.hashCode();
        }

        // This is the usual fold with multiplier 31. With both optional fields null it reduces to
        // (codeHash * 31 + messageHash) * 961.
        return ((codeHash * 31 + messageHash) * 31 + requestIdHash) * 31 + downloadUrlHash;
    }

    @Override
    public final String toString() {
        // Fields print in declaration order, and a null prints as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append("ApiError(code=");
        sb.append(this.code);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", requestId=");
        sb.append(this.requestId);
        sb.append(", downloadUrl=");
        sb.append(this.downloadUrl);
        sb.append(")");
        return sb.toString();
    }
}
