package app.ble.auth;

/**
 * 设备数据帧加解密接口。
 *
 * 分两种模式：counter==0 为 PRE_COMM（non-SN），startSn 之后为 SN 模式。
 */
public interface BleCipher {

    // ① 整帧加解密：header 为 3 字节帧头 [5A,A5,LEN]。
    byte[] encryptFrame(byte[] header, byte[] body);
    /**
     * Takes a whole frame. The last two bytes hold the counter, and a value of zero selects
     * PRE_COMM decoding whatever the local counter is.
     */
    byte[] decryptFrame(byte[] frame);

    // ② 密钥输入
    void setName(byte[] name16);
    void setAuth(byte[] auth16);
    void setPassword(byte[] hash32);

    // ③ PRE_COMM（counter=0）状态；startSn 后进入 SN 模式，每次加密 counter++
    void startSn();
    void reset();
    int currentCounter();

    /**
     * 手动清除已导入的密码密钥。
     */
    void clearPassword();

    /**
     * 设置固件端数据（16字节）。
     * Non-SN 加密密钥派生需要此数据。
     */
    void setFwData(byte[] fwData16);
}
