package app.ble.auth;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 设备数据帧加解密，纯 Java 标准 JCA 实现，不调 native。
 */
public final class FrameCipher implements BleCipher {
    public volatile byte[] name;
    public volatile byte[] auth;
    public volatile byte[] passwordKey;
    /**
     * Zero means PRE_COMM. startSn sets 1, and every SN encrypt increments before use, so the
     * first SN frame carries counter 2.
     */
    public volatile int counter;

    // 16B FW_DATA：non-SN（counter==0）模式派生密钥用；未注入时 non-SN 加解密抛异常。
    public volatile byte[] fwData;

    // —— 传输层密码学 ——

    @Override
    public byte[] encryptFrame(byte[] header, byte[] body) {
        if (header.length != 3) throw new IllegalArgumentException("帧头须为 3 字节（[5A,A5,LEN]）");
        if (counter == 0) {
            // PRE_COMM（counter==0）：密钥 = deriveKey(name, fwData)，密钥流 = AES-128-ECB(密钥, fwData)。
            if (fwData == null) {
                throw new kotlin.NotImplementedError(
                        "non-SN（PRE_COMM）需 16B FW_DATA 常量（源自 libnbcrypto.so，本仓库未提供、不臆造）"
                                + "——注入 FallbackGuard(builtInBleFwData=...) 或改用 libguard.so"
                                + "（见 ble-auth-protocol.md §3.1/§3.2、[A2]）"
                );
            }
            if (name == null) throw new IllegalStateException("PRE_COMM 缺少 name（先 setName）");
            final byte[] key16 = deriveKey(name, fwData);
            // fwData is both the key-derivation input and the single plaintext block, so the whole
            // body shares one 16-byte keystream.
            final byte[] plain = fwData;
            final byte[] keystream = aesEncryptBlock(key16, plain);
            final byte[] enc = new byte[body.length];
            // Body byte i uses keystream[i % 16]; for example, byte 17 reuses keystream[1].
            for (int i = 0; i < enc.length; i++) enc[i] = (byte) (body[i] ^ keystream[i % 16]);
            // 帧尾 6 字节：[0, 0, 反和低字节, 反和高字节, 0, 0]，反和 = 明文字节和取反（16 位）。
            int sum = 0;
            for (byte b : body) sum += b & 0xFF;
            // Example: body {0x01, 0x02} sums to 3, and ~3 & 0xFFFF = 0xFFFC, stored low byte
            // first as FC FF.
            final int cs = (~sum) & 0xFFFF;
            final byte[] checksum = {0, 0, (byte) (cs & 0xFF), (byte) ((cs >>> 8) & 0xFF), 0, 0};
            // The trailer's last two bytes are zero, so decryptFrame reads counter 0 and takes the
            // PRE_COMM branch.
            return concat(concat(header, enc), checksum);
        }
        // SN 模式（counter>=1）
        if (auth == null) throw new IllegalStateException("SN 模式缺少 auth（先 setAuth）");
        // Incrementing before building aad keeps the counter in the MAC, the keystream and the
        // trailer the same value.
        counter += 1;
        // 优先用已导入密码 hash(32B)[0:16]，否则回退 key1=name。
        final byte[] key1 = (passwordKey != null) ? passwordKey : name;
        if (key1 == null) throw new IllegalStateException("SN 模式缺少 key1（先 setName/或 setPassword）");
        final byte[] frameKey = deriveKey(key1, auth);
        final byte[] aad = buildMacHeader(counter, auth);
        // CTR keystream blocks start at 1 because block 0 is reserved for the MAC mask below.
        final byte[] enc = ctrCrypt(frameKey, aad, body);                 // 加密体 = 明文异或 CTR 密钥流
        final byte[] mac4 = cbcMac(frameKey, aad, header, body);          // MAC 基于明文体（header+body）
        final byte[] macMask = aesEncryptBlock(frameKey, buildCtrBlock(0, aad));
        final byte[] enc4 = new byte[4];
        for (int i = 0; i < 4; i++) enc4[i] = (byte) (mac4[i] ^ macMask[i]);
        // Layout: header(3) + enc + masked MAC(4) + low 16 bits of counter, big-endian. aad uses
        // the full 32-bit value.
        return concat(concat(concat(header, enc), enc4),
                new byte[]{(byte) ((counter >>> 8) & 0xFF), (byte) (counter & 0xFF)});
    }

    @Override
    public byte[] decryptFrame(byte[] frame) {
        if (frame.length < 3) throw new IllegalArgumentException("帧过短");
        // The frame's own trailer chooses the mode, not the local counter.
        final int sn = ((frame[frame.length - 2] & 0xFF) << 8) | (frame[frame.length - 1] & 0xFF);
        final byte[] plain;
        if (sn == 0) {
            // PRE_COMM（帧尾计数为 0）：与 encryptFrame 的 non-SN 分支对称。
            if (fwData == null) {
                throw new kotlin.NotImplementedError(
                        "non-SN（PRE_COMM）需 16B FW_DATA 常量（源自 libnbcrypto.so，本仓库未提供、不臆造）"
                                + "——注入 FallbackGuard(builtInBleFwData=...) 或改用 libguard.so"
                                + "（见 ble-auth-protocol.md §3.1/§3.2、[A2]）"
                );
            }
            if (name == null) throw new IllegalStateException("PRE_COMM 缺少 name（先 setName）");
            // 9 = 3 header + 6 trailer, which allows an empty payload.
            if (frame.length < 9) throw new IllegalArgumentException("non-SN 帧过短");
            final byte[] enc = sub(frame, 3, frame.length - 6);                 // 载荷块
            final byte[] trailer = sub(frame, frame.length - 6, frame.length);   // 帧尾 6 字节，[2..3] 为反和
            final byte[] key16 = deriveKey(name, fwData);
            final byte[] plain2 = fwData;
            final byte[] keystream = aesEncryptBlock(key16, plain2);             // AES-128-ECB(key16, fwData)
            final byte[] m = new byte[enc.length];
            for (int i = 0; i < m.length; i++) m[i] = (byte) (enc[i] ^ keystream[i % 16]);
            // 反和尾：明文字节和取反（16 位），小端存放。
            int sum = 0;
            for (int i = 0; i < m.length; i++) sum += m[i] & 0xFF;
            final int expectedChecksum = (~sum) & 0xFFFF;
            // trailer[2] is the low byte and trailer[3] the high byte, mirroring encryptFrame.
            final int got = ((trailer[3] & 0xFF) << 8) | (trailer[2] & 0xFF);
            if (expectedChecksum != got) {
                // 校验不一致时拒绝该帧。
                throw new IllegalArgumentException(String.format(
                        "non-SN 反和尾校验失败（期望 0x%04X, 收到 0x%04X）：初始密钥很可能错——",
                        expectedChecksum, got));
            }
            plain = m;
        } else {
            // SN 模式：CTR 解密 + CBC-MAC 校验。
            if (auth == null) throw new IllegalStateException("SN 模式缺少 auth（先 setAuth）");
            if (frame.length < 9) throw new IllegalArgumentException("SN 帧过短");   // 3 头 + 4 MAC + 2 计数
            final byte[] hdr = sub(frame, 0, 3);
            final int frameCounter = ((frame[frame.length - 2] & 0xFF) << 8) | (frame[frame.length - 1] & 0xFF);
            // MAC sits at [len-6, len-2), and the counter occupies the final two bytes.
            final byte[] mac4 = sub(frame, frame.length - 6, frame.length - 2);
            final byte[] encBody = sub(frame, 3, frame.length - 6);
            final byte[] baseKey = (passwordKey != null) ? passwordKey : name;
            if (baseKey == null) throw new IllegalStateException("SN 模式缺少 key1（先 setName/或 setPassword）");
            final byte[] frameKey = deriveKey(baseKey, auth);
            final byte[] aad = buildMacHeader(frameCounter, auth);
            final byte[] m2 = ctrCrypt(frameKey, aad, encBody);
            // MAC 基于解密后的明文体。
            final byte[] tag = cbcMac(frameKey, aad, hdr, m2);
            final byte[] macMask = aesEncryptBlock(frameKey, buildCtrBlock(0, aad));
            final byte[] expected = new byte[4];
            for (int i = 0; i < 4; i++) expected[i] = (byte) (tag[i] ^ macMask[i]);
            if (!java.util.Arrays.equals(expected, mac4)) {
                throw new IllegalArgumentException("CBC-MAC 校验失败（帧被篡改或密钥不符）");
            }
            // The counter only moves forward, so the next encrypt uses a value above the highest
            // counter received.
            if (frameCounter > counter) counter = frameCounter;
            plain = m2;
        }
        return plain;
    }

    // —— 密钥输入 ——

    @Override
    public void setName(byte[] name16) { this.name = java.util.Arrays.copyOf(name16, name16.length); }

    @Override
    public void setAuth(byte[] auth16) {
        if (auth16.length != 16) throw new IllegalArgumentException("auth 须为 16 字节，实际 " + auth16.length);
        this.auth = java.util.Arrays.copyOf(auth16, auth16.length);
    }

    @Override
    public void setFwData(byte[] fwData16) {
        if (fwData16.length != 16)
            throw new IllegalArgumentException("FW_DATA 须为 16 字节，实际 " + fwData16.length);
        this.fwData = java.util.Arrays.copyOf(fwData16, fwData16.length);
    }

    @Override
    public void setPassword(byte[] hash) {
        // 传入「完整 SHA-256 (32B)」，取 [0:16]。
        if (hash.length != 32) throw new IllegalArgumentException("password 须为 32 字节（完整 SHA-256），实际 " + hash.length);
        // Only the first 16 of the 32 bytes are kept as key material.
        this.passwordKey = java.util.Arrays.copyOf(hash, 16);
    }

    // —— 计数器 ——

    @Override public void startSn() { this.counter = 1; }
    /**
     * fwData survives reset, so PRE_COMM works again once setName is called.
     */
    @Override public void reset() { this.name = null; this.auth = null; this.passwordKey = null; this.counter = 0; }
    @Override public void clearPassword() { this.passwordKey = null; }
    @Override public int currentCounter() { return counter; }

    // —— 纯 Java 密码学实现（标准 JCA）——

    /**
     * SHA-1(key16[0:16]‖input16[0:16])[0:16] 作为 AES-128 密钥（不足 16 字节补 0）。
     */
    public static byte[] deriveKey(byte[] key16, byte[] input16) {
        final MessageDigest sha1;
        try {
            sha1 = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            throw sneakyThrow(e);
        }
        // Shorter inputs are zero-padded and longer ones truncated; a 6-byte name becomes 6 bytes
        // plus 10 zeros.
        final byte[] keyBlock = new byte[16];
        System.arraycopy(key16, 0, keyBlock, 0, Math.min(16, key16.length));
        final byte[] inputBlock = new byte[16];
        System.arraycopy(input16, 0, inputBlock, 0, Math.min(16, input16.length));
        final byte[] sha = sha1.digest(concat(keyBlock, inputBlock));
        // SHA-1 yields 20 bytes, and the first 16 form the AES-128 key.
        return java.util.Arrays.copyOf(sha, 16);
    }

    /** 单块 AES-128-ECB 加密。 */
    public static byte[] aesEncryptBlock(byte[] key, byte[] block16) {
        try {
            // NoPadding needs exactly one 16-byte block.
            if (block16.length != 16) throw new IllegalArgumentException("Failed requirement.");
            final Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
            return aes.doFinal(block16);
        } catch (Throwable exception) {
            throw sneakyThrow(exception);
        }
    }

    /** CBC-MAC：首块 [0x59, aad(13B), 0x00, bodyLen]，再依次链入 hdr 与 body，取前 4 字节。 */
    public static byte[] cbcMac(byte[] frameKey, byte[] aad, byte[] hdr,
                                byte[] body) {
        final byte[] mac0 = new byte[16];
        mac0[0] = 0x59;
        System.arraycopy(aad, 0, mac0, 1, 13);
        mac0[14] = 0x00;
        // Only the low byte of the length is stored; a 300-byte body records 0x2C.
        mac0[15] = (byte) (body.length & 0xFF);
        byte[] prev = aesEncryptBlock(frameKey, mac0);
        byte[] block = new byte[16];
        // The header gets its own zero-padded block. Bytes past 16 would be dropped.
        System.arraycopy(hdr, 0, block, 0, Math.min(16, hdr.length));
        byte[] x = new byte[16]; for (int i = 0; i < 16; i++) x[i] = (byte) (prev[i] ^ block[i]);
        prev = aesEncryptBlock(frameKey, x);
        for (int off = 0; off < body.length; off += 16) {
            block = new byte[16];
            // The final partial block is zero-padded.
            System.arraycopy(body, off, block, 0, Math.min(16, body.length - off));
            x = new byte[16]; for (int i = 0; i < 16; i++) x[i] = (byte) (prev[i] ^ block[i]);
            prev = aesEncryptBlock(frameKey, x);
        }
        return java.util.Arrays.copyOf(prev, 4);
    }

    /** CTR 块：[0x01, aad(13B), ctr_hi, ctr_lo]（block 0 用于 MAC 掩码）。 */
    public static byte[] buildCtrBlock(int c, byte[] aad) {
        final byte[] blk = new byte[16];
        blk[0] = 0x01;
        System.arraycopy(aad, 0, blk, 1, 13);
        // Block indices above 0xFFFF keep only their low 16 bits.
        blk[14] = (byte) ((c >>> 8) & 0xFF);
        blk[15] = (byte) (c & 0xFF);
        return blk;
    }

    /** CTR 流加密：输出 = 输入 ⊕ AES(key, ctr 块 i=1,2,...)。 */
    public static byte[] ctrCrypt(byte[] frameKey, byte[] aad, byte[] plain) {
        final byte[] out = new byte[plain.length];
        for (int off = 0, blk = 1; off < plain.length; off += 16, blk++) {
            final byte[] ks = aesEncryptBlock(frameKey, buildCtrBlock(blk, aad));
            final int n = Math.min(16, plain.length - off);
            for (int i = 0; i < n; i++) out[off + i] = (byte) (plain[off + i] ^ ks[i]);
        }
        return out;
    }

    /**
     * aad（13B）：[counter 4B 大端, auth[0:8], 0x00]。
     */
    public static byte[] buildMacHeader(int counter, byte[] auth) {
        final byte[] aad = new byte[13];
        aad[0] = (byte) ((counter >>> 24) & 0xFF);
        aad[1] = (byte) ((counter >>> 16) & 0xFF);
        aad[2] = (byte) ((counter >>> 8) & 0xFF);
        aad[3] = (byte) (counter & 0xFF);
        // auth needs at least 8 bytes; setAuth enforces 16.
        System.arraycopy(auth, 0, aad, 4, 8);
        aad[12] = 0x00;
        return aad;
    }

    private static byte[] concat(byte[] a, byte[] b) {
        return kotlin.collections.ArraysKt.plus(a, b);
    }

    private static byte[] sub(byte[] src, int from, int to) {
        return java.util.Arrays.copyOfRange(src, from, to);
    }

    // 不声明即抛出受检异常。
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so a checked exception escapes undeclared. The return type lets
        // callers write throw sneakyThrow(e) so the compiler treats the branch as ending.
        throw (T) thrown;
    }
}
