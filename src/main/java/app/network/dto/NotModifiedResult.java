/*
 * Result for an HTTP 304 reply, carrying the ETag header value, which may be null;
 * DeviceProfileResponseMapper returns it in place of a decoded profile.
 */
package app.network.dto;

/** 缓存有效（HTTP 304）。 */
public final class NotModifiedResult implements ApiResponse {
    public final String etag;

    public NotModifiedResult(String etag) {
        this.etag = etag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NotModifiedResult)) {
            return false;
        }
        NotModifiedResult notModifiedResult = (NotModifiedResult) obj;
        return kotlin.jvm.internal.Intrinsics.areEqual(this.etag, notModifiedResult.etag);
    }

    @Override
    public final int hashCode() {
        String etagValue = this.etag;
        // A null etag hashes to 0, consistent with equals treating two null etags as equal.
        return etagValue == null ? 0 : etagValue.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("NotModified(etag=").append(this.etag).append(")").toString();
    }
}
