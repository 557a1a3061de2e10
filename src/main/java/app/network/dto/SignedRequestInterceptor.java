/*
 * The signed material is the uppercased method, the encoded path, the timestamp seconds, a fresh
 * nonce and the hex digest of the body bytes. The same timestamp and nonce strings that are signed
 * are the ones written to the headers.
 */
package app.network.dto;

import app.ble.auth.SecureSession;
import app.diagnostics.Base64Utils;
import java.io.IOException;
import java.util.Locale;
import kotlin.jvm.functions.Function0;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.Buffer;
import okio.ByteString;

/**
 * 请求签名拦截器。
 *
 * <p>职责：
 * <ol>
 *     <li>确保 X-Timestamp 写入——若请求已带该头则复用，否则按服务端时钟补一份</li>
 *     <li>生成随机 nonce（每请求一份）</li>
 *     <li>计算 body 摘要的十六进制串，与方法、路径、时间戳、nonce 一起交给签名</li>
 *     <li>挂 X-Timestamp / X-Nonce / X-Signature，有 client id 时再挂 X-Client-Id</li>
 * </ol>
 *
 * <p>client id 每次请求时通过回调取一次。
 */
public final class SignedRequestInterceptor implements Interceptor {
    public final SecureSession signer;
    public final SessionStore clock;
    public final Function0 clientIdProvider;

    public SignedRequestInterceptor(SecureSession signer,
                                    SessionStore clock,
                                    Function0 clientIdProvider) {
        this.signer = signer;
        this.clock = clock;
        this.clientIdProvider = clientIdProvider;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();

        // Reusing an existing header keeps the signed timestamp equal to one set earlier in the
        // chain, such as the one SealedBodyInterceptor seals into the body.
        String timestampSeconds = ((Headers) original.headers()).get("X-Timestamp");
        if (timestampSeconds == null) {
            timestampSeconds = String.valueOf((System.currentTimeMillis() + clock.serverOffsetMs) / 1000L);
        }
        String nonce = signer.randomNonceHex();

        // A request without a body is hashed as zero bytes, so bodiless requests still carry a
        // body digest in the signature.
        byte[] bodyBytes = new byte[0];
        RequestBody requestBody = (RequestBody) original.body();
        if (requestBody != null) {
            Buffer buffer = new Buffer();
            // The same RequestBody stays in the rebuilt request, so the digest covers the bytes
            // that proceed() sends.
            requestBody.writeTo(buffer);
            bodyBytes = buffer.readByteArray(buffer.size());
        }
        String bodyHash = ByteString.of(Base64Utils.sha256(bodyBytes)).hex();

        // encodedPath excludes the query string and keeps percent-escapes as sent.
        String path = ((HttpUrl) original.url()).encodedPath();
        // Locale.ROOT keeps uppercasing independent of the device locale.
        String method = ((String) original.method()).toUpperCase(Locale.ROOT);

        String signature = signer.signCanonical(method, path, timestampSeconds, nonce, bodyHash);

        Request.Builder rebuilt = original.newBuilder();
        rebuilt.header("X-Timestamp", timestampSeconds);
        rebuilt.header("X-Nonce", nonce);
        rebuilt.header("X-Signature", signature);

        // X-Client-Id 仅在有值时附带
        String clientId = (String) clientIdProvider.invoke();
        if (clientId != null) {
            rebuilt.header("X-Client-Id", clientId);
        }

        return chain.proceed(rebuilt.build());
    }
}
