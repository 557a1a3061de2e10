/*
 * Holds a dispatch response decoded by kotlinx.serialization: a required ticket plus a firmware
 * version, size, expiry text and profile version. The serializer reached through Companion passes
 * a presence mask to the constructor. The constructor rejects input without ticket and gives every
 * other missing field an empty-string or zero default. equals, hashCode and toString cover all
 * five fields.
 */
package app.network.dto;

import kotlinx.serialization.internal.PluginExceptionsKt;
import java.util.Objects;

public final class DispatchResponseDto {
    public static final DispatchResponseDtoCompanion Companion = new DispatchResponseDtoCompanion();
    public final java.lang.String ticket;
    public final java.lang.String firmwareVersion;
    public final long size;
    public final java.lang.String expiresAt;
    public final int profileVer;
    
    /** Deserialization constructor: {@code ticket} is required, the other fields have defaults. */
    public DispatchResponseDto(int seen, java.lang.String ticket, java.lang.String firmwareVersion, long size, java.lang.String expiresAt, int profileVer) {
        super();
        // Only bit 0 (ticket) is mandatory. Bits 1 to 4 map in order to firmwareVersion, size,
        // expiresAt and profileVer.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, DispatchResponseDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.ticket = ticket;
        // Example: seen = 0b00101 = 5 keeps ticket and size, while firmwareVersion and expiresAt
        // become empty strings and profileVer becomes 0.
        if ((seen & 2) == 0) {
            this.firmwareVersion = "";
        } else {
            this.firmwareVersion = firmwareVersion;
        }
        if ((seen & 4) == 0) {
            this.size = 0L;
        } else {
            this.size = size;
        }
        if ((seen & 8) == 0) {
            this.expiresAt = "";
        } else {
            this.expiresAt = expiresAt;
        }
        if ((seen & 0x10) == 0) {
            this.profileVer = 0;
        } else {
            this.profileVer = profileVer;
        }
    }
    
    @java.lang.Override()
    public final boolean equals(java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DispatchResponseDto)) {
            return false;
        }
        DispatchResponseDto that = (DispatchResponseDto) other;
        if (!Objects.equals(ticket, that.ticket)) {
            return false;
        }
        if (!Objects.equals(firmwareVersion, that.firmwareVersion)) {
            return false;
        }
        if (size != that.size) {
            return false;
        }
        if (!Objects.equals(expiresAt, that.expiresAt)) {
            return false;
        }
        return profileVer == that.profileVer;
    }
    
    @java.lang.Override()
    public final int hashCode() {
        int result = ticket.hashCode();
        result = result * 31 + firmwareVersion.hashCode();
        // Long.hashCode folds the 64-bit size into an int by XORing its two halves before it joins
        // the 31-multiplier chain.
        result = result * 31 + Long.hashCode(size);
        result = result * 31 + expiresAt.hashCode();
        return result * 31 + Integer.hashCode(profileVer);
    }
    
    @java.lang.Override()
    public final java.lang.String toString() {
        return "DispatchResponseDto(ticket=" + ticket + ", firmwareVersion=" + firmwareVersion + ", size=" + size
                + ", expiresAt=" + expiresAt + ", profileVer=" + profileVer + ")";
    }
}
