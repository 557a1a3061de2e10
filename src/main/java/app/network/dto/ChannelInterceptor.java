package app.network.dto;

import app.diagnostics.CodedException;
import app.diagnostics.ErrorCode;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor with two behaviours chosen by mode: 0 flags a tagged request, any other value
 * inspects error responses.
 */
public final class ChannelInterceptor implements Interceptor {
    public static final ChannelInterceptor INSTANCE = new ChannelInterceptor(0);
    public final int mode;

    public ChannelInterceptor(int mode) {
        this.mode = mode;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) {
        try {
            switch (this.mode) {
                case 0:
                {
                    // Flags the request's holder tag, if any, before proceeding
                    Request request = chain.request();
                    // The tag map is keyed by class; a request without a RequestSentFlag tag
                    // yields null and is passed on unchanged.
                    RequestSentFlag holder = RequestSentFlag.class.cast(request.tag(RequestSentFlag.class));
                    if (holder != null) {
                        holder.sent = true;
                    }
                    return chain.proceed(chain.request());
                }
                default:
                {
                    // Fails unsuccessful responses whose error code rejects the secure channel
                    Response resp = chain.proceed(chain.request());
                    if (!resp.isSuccessful()) {
                        Object body;
                        try {
                            // A body read failure is wrapped instead of thrown so the response can
                            // still be returned or classified.
                            // peekBody leaves the body unread for the caller, which parses the same error body.
                            body = resp.peekBody(Long.MAX_VALUE).string();
                        } catch (Throwable failure) {
                            body = kotlin.ResultKt.createFailure(failure);
                        }

                        // A failed body read becomes null before parsing, so only a readable body
                        // can trigger the rejection.
                        ApiError error = SafeJsonParser.parse((String) (body instanceof kotlin.Result.Failure ? null : body));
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
