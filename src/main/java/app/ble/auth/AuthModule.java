package app.ble.auth;

/**
 * Marker for the objects that hold the device's signing key for the session code
 * ({@code device.cert.KeyManagerHolder}); it declares no members.
 */
public interface AuthModule {
}
