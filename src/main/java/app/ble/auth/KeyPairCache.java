package app.ble.auth;

import java.security.KeyPair;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 密钥对缓存，最多保留 8 个条目，超出时淘汰最旧条目。
 */
public final class KeyPairCache extends LinkedHashMap<String, KeyPair> {

    public KeyPairCache(int initialCapacity, float loadFactor, boolean accessOrder) {

        super(initialCapacity, loadFactor, accessOrder);
    }

    // 条目数超过 8 时淘汰最旧条目。
    @Override
    public boolean removeEldestEntry(Map.Entry<String, KeyPair> eldest) {
        // With accessOrder true, "eldest" means least recently accessed. The ninth entry evicts
        // one.
        return super.size() > 8;
    }
}
