/*
 * Reads the whole plaintext body into memory and seals it with a timestamp derived from
 * SessionStore's server offset. It then swaps the sealed bytes in before passing the request on.
 * Requests without a body go through unchanged.
 */
package app.network.dto;

import app.ble.auth.SecureSession;
import java.io.IOException;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;

/**
 * 密封拦截器：把请求体交给 {@link SecureSession} 密封（参数含请求路径与时间戳），
 * 以 application/json 按原方法重新发送，并写入 X-Timestamp 头。
 */
public final class SealedBodyInterceptor implements Interceptor {
    public final SecureSession sealer;
    public final SessionStore clock;

    public SealedBodyInterceptor(SecureSession sealer, SessionStore clock) {
        this.sealer = sealer;
        this.clock = clock;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        final RequestBody originalBody = (RequestBody) original.body();
        if (originalBody == null) {
            // 无请求体：原样放行
            return chain.proceed(original);
        }

        // Gives server-corrected time in whole seconds. With the clock at 10,500 ms and
        // serverOffsetMs = 1,700, this is 12,200 / 1000 = "12".
        final String timestampSeconds = String.valueOf(
                (System.currentTimeMillis() + clock.serverOffsetMs) / 1000L);

        // 取明文 body 字节（调用一次 writeTo，从缓冲读出）
        final byte[] bodyBytes;
        {
            Buffer tmp = new Buffer();
            // writeTo serializes the body once into an in-memory buffer, so the whole body is held
            // as a byte array.
            originalBody.writeTo(tmp);
            bodyBytes = tmp.readByteArray(tmp.size());
        }

        final byte[] sealedBytes = sealer.sealBody(
                bodyBytes, ((HttpUrl) original.url()).encodedPath(), timestampSeconds);

        Request.Builder rebuilt = original.newBuilder();
        // header() replaces any existing X-Timestamp, so the header matches the value sealed into
        // the body. If SignedRequestInterceptor runs after this one, it reuses this value.
        rebuilt.header("X-Timestamp", timestampSeconds);
        // The media type is set to application/json whatever the original body declared, and the
        // method stays the same.
        RequestBody sealedBody = RequestBody.create(sealedBytes, MediaType.get("application/json"));
        rebuilt.method((String) original.method(), sealedBody);

        return chain.proceed(rebuilt.build());
    }
}
