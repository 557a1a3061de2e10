package app.network.dto;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Response of GET /v1/vehicles/{sn}/ble-password (kind 4): the BLE session and password ids and
 * the password material. All three fields are required.
 */
public final class AuthResponseDto {

    public static final AuthResponseDtoCompanion Companion = new AuthResponseDtoCompanion();
    public final String sessionId;
    public final String passwordId;
    public final String password;

    /**
     * Public constructor: null for any of the three fails at once.
     */
    public AuthResponseDto(String sessionId, String passwordId, String password) {
        Intrinsics.checkNotNullParameter(sessionId, "sessionId");
        Intrinsics.checkNotNullParameter(passwordId, "passwordId");
        Intrinsics.checkNotNullParameter(password, "password");
        this.sessionId = sessionId;
        this.passwordId = passwordId;
        this.password = password;
    }

    // Deserializing constructor: bits 0, 1 and 2 must all be set.
    public AuthResponseDto(int seen1, String sessionId, String passwordId, String password) {
        // 7 sets bits 0 to 2, one per field. seen1 = 5 means password_id was absent, so this
        // throws.
        if (7 != (seen1 & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 7, AuthResponseDtoSerializer.INSTANCE.getDescriptor());
            // Never reached: throwMissingFieldException always throws, and this line only ends the
            // branch.
            throw null;
        }
        this.sessionId = sessionId;
        this.passwordId = passwordId;
        this.password = password;
    }

    public static KSerializer<AuthResponseDto> serializer() {
        return Companion.serializer();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AuthResponseDto)) {
            return false;
        }
        AuthResponseDto that = (AuthResponseDto) other;
        return Intrinsics.areEqual(this.sessionId, that.sessionId) && Intrinsics.areEqual(this.passwordId, that.passwordId)
                && Intrinsics.areEqual(this.password, that.password);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal objects hash alike.
        return (this.sessionId.hashCode() * 31 + this.passwordId.hashCode()) * 31 + this.password.hashCode();
    }

    @Override
    public String toString() {
        // The password itself is not printed.
        return "AuthResponseDto(sessionId=" + this.sessionId + ", passwordId=" + this.passwordId + ", password=<hidden>)";
    }
}
