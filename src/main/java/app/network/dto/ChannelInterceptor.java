package app.network.dto;

import app.diagnostics.CodedException;
import app.diagnostics.ErrorCode;
import java.util.Map;

/**
 * Interceptor with two behaviours chosen by mode: 0 flags a tagged request, any other value
 * inspects error responses.
 */
public final class ChannelInterceptor implements f3.y_2 {
    public static final ChannelInterceptor INSTANCE = new ChannelInterceptor(0);
    public final int mode;

    public ChannelInterceptor(int mode) {
        this.mode = mode;
    }

    @Override
    public f3.G_2 a(l3.f chain) {
        try {
            switch (this.mode) {
                case 0:
                {
                    // Flags the request's holder tag, if any, before proceeding
                    Z1.p_2 request = chain.e;
                    // The tag map is keyed by class; a request without a VolatileFlagHolder tag
                    // yields null and is passed on unchanged.
                    VolatileFlagHolder holder = VolatileFlagHolder.class.cast(((Map) request.f).get(VolatileFlagHolder.class));
                    if (holder != null) {
                        holder.ready = true;
                    }
                    return chain.b(chain.e);
                }
                default:
                {
                    // Fails unsuccessful responses whose error code rejects the secure channel
                    f3.G_2 resp = chain.b(chain.e);
                    if (!resp.e()) {
                        Object body;
                        try {
                            // A body read failure is wrapped instead of thrown so the response can
                            // still be returned or classified.
                            body = resp.g().g();
                        } catch (Throwable failure) {
                            body = o2.a_2.b(failure);
                        }

                        // A failed body read becomes null before parsing, so only a readable body
                        // can trigger the rejection.
                        ApiError error = SafeJsonParser.parse((String) (body instanceof o2.k_2 ? null : body));
                        String code = error != null ? error.code : null;
                        if (code != null && BfgRoutes.rejectReasons.contains(code)) {
                            // The response is closed before throwing because the caller never
                            // receives it to close.
                            resp.close();
                            throw new CodedException("服务端拒绝安全通道：" + code, null, ErrorCode.SECURE_CHANNEL_REJECTED);
                        }
                    }

                    return resp;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows any checked exception unchanged without declaring or wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
