package app.ble.auth;

/**
 * 本地安全 session 对外接口：签名、nonce、bootstrap / 业务体封装、会话密钥、蓝牙帧加解密与设备安全检测。
 */
public interface SecureSession {

    // 签名 / nonce / bootstrap / 业务体封装。
    String signCanonical(String method, String pathQuery, String timestamp,
                         String nonceHex, String bodyHash);
    String randomNonceHex();
    /**
     * Bootstrap methods declare checked JCA exceptions, while sealBody declares none, so its
     * failures surface unchecked.
     */
    byte[] sealBootstrap(byte[] plaintext, String path, String timestamp)
            throws java.security.InvalidKeyException, java.security.NoSuchAlgorithmException,
            java.security.spec.InvalidKeySpecException;
    byte[] openBootstrap(byte[] sealed, String path, byte[] appEphemeralPub)
            throws java.security.InvalidAlgorithmParameterException, java.security.InvalidKeyException,
            java.security.NoSuchAlgorithmException, java.security.spec.InvalidKeySpecException,
            javax.crypto.BadPaddingException, javax.crypto.IllegalBlockSizeException,
            javax.crypto.NoSuchPaddingException;
    byte[] sealBody(byte[] plaintext, String path, String timestamp);
    byte[] openBody(byte[] sealed, String responseTimestamp)
            throws java.security.InvalidAlgorithmParameterException, java.security.InvalidKeyException,
            java.security.NoSuchAlgorithmException, javax.crypto.BadPaddingException,
            javax.crypto.IllegalBlockSizeException, javax.crypto.NoSuchPaddingException;

    // 临时 ECDH 公钥与会话密钥派生。
    byte[] enrollEphemeralEcdhPub() throws java.security.InvalidAlgorithmParameterException,
            java.security.NoSuchAlgorithmException;
    /**
     * Returns a String, whereas importSessionKey and exportSessionKey exchange raw bytes keyed by
     * kid.
     */
    String deriveSessionKey(byte[] serverEcdhPub, String kid, byte[] appEphemeralPub)
            throws java.security.InvalidKeyException, java.security.NoSuchAlgorithmException,
            java.security.spec.InvalidKeySpecException;
    /**
     * kid identifies which stored session key exportSessionKey later returns.
     */
    void importSessionKey(String kid, byte[] sessionKey);

    // 蓝牙传输层帧加解密。
    BleCipher getBleCipher();

    /**
     * Takes the same kid passed to importSessionKey or deriveSessionKey.
     */
    byte[] exportSessionKey(String kid);

    // 设备安全威胁本地检测。
    long detect();
}
