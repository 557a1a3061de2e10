/*
 * Turns an HTTP result into a typed value, with kind choosing the target. Kinds 0 to 9 expect a
 * response body string and decode it into one DTO type each, using the ApiClient's Json instance.
 * Any other kind expects an okhttp3 Response. Every exception, checked or not, leaves invoke
 * unwrapped through rethrow.
 */
package app.network.dto;

/**
 * 按 kind 将响应文本解码为对应的 DTO；默认分支处理 device-profile 响应
 * （304 返回 NotModifiedResult，非成功状态抛出异常）。
 */
public final class DeviceProfileResponseMapper implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final ApiClient api;

    public DeviceProfileResponseMapper(ApiClient api, int kind) {
        this.kind = kind;
        this.api = api;
    }

    /**
     * Callers must pass a String for kinds 0 to 9 and an okhttp3.Response for any other kind; a
     * mismatched type fails the cast with ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            ApiClient apiClient = this.api;
            switch (this.kind) {
                case 0: {
                    String str = (String) obj;
                    // Rejects a null body string before decoding; the same check guards each
                    // string kind.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
                    return (BatchResponseDto) apiClient.json.decodeFromString(BatchResponseDto.Companion.serializer(), str);
                }
                case 1: {
                    String str = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
                    return (BleAuthReportResponseDto) apiClient.json.decodeFromString(BleAuthReportResponseDto.Companion.serializer(), str);
                }
                case 2: {
                    String str = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
                    return (FirmwareListResponseDto) apiClient.json.decodeFromString(FirmwareListResponseDto.Companion.serializer(), str);
                }
                case 3: {
                    String str = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
                    return (BfgProfileResponseDto) apiClient.json.decodeFromString(BfgProfileResponseDto.Companion.serializer(), str);
                }
                case 4: {
                    String str = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
                    return (AuthResponseDto) apiClient.json.decodeFromString(AuthResponseDto.Companion.serializer(), str);
                }
                case 5: {
                    String str = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
                    return (BfgReportResponseDto) apiClient.json.decodeFromString(BfgReportResponseDto.Companion.serializer(), str);
                }
                case 6: {
                    String str = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
                    return (DispatchResponseDto) apiClient.json.decodeFromString(DispatchResponseDto.Companion.serializer(), str);
                }
                case 7: {
                    String str = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
                    return (FirmwarePayloadDto) apiClient.json.decodeFromString(FirmwarePayloadDto.Companion.serializer(), str);
                }
                case 8: {
                    String str = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
                    return (ReportResponseDto) apiClient.json.decodeFromString(ReportResponseDto.Companion.serializer(), str);
                }
                case 9: {
                    String str = (String) obj;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "it");
                    return (DeviceResponseDto) apiClient.json.decodeFromString(DeviceResponseDto.Companion.serializer(), str);
                }
                default: {
                    okhttp3.Response httpResponse = (okhttp3.Response) obj;
                    // Read before the status check so both the 304 result and the success result
                    // carry the ETag; it is null when the header is absent.
                    String etag = httpResponse.header("ETag");
                    // Checked first, so the body of a 304 is never read.
                    if (httpResponse.code() == 304) {
                        return new NotModifiedResult(etag);
                    }
                    okhttp3.ResponseBody responseBody = httpResponse.body();
                    if (!httpResponse.isSuccessful()) {
                        // Only the first 256 characters of the error body go into the message, so
                        // a 1000-character error page keeps characters 0 to 255; a missing body
                        // puts the text null into the message.
                        String preview = responseBody != null ? kotlin.text.StringsKt.take(responseBody.string(), 256) : null;
                        int code = httpResponse.code();
                        String message = "device-profile HTTP " + code + ": " + preview;
                        // The delay from ApiClient.retryAfterMs travels in the exception together
                        // with the HTTP status code.
                        long retryAfter = ApiClient.retryAfterMs(apiClient, httpResponse);
                        throw new FirmwareException(code, "", message, retryAfter);
                    }
                    // A missing body becomes an empty string, so the next check treats null and
                    // empty alike.
                    String body = responseBody == null ? null : responseBody.string();
                    if (body == null) {
                        body = "";
                    }
                    // A successful status with an empty body is treated as an error, not as an
                    // empty profile.
                    if (body.length() <= 0) {
                        throw new IllegalStateException("device-profile 200 但 body 为空");
                    }
                    return new OkResult((DeviceProfileDto) apiClient.json.decodeFromString(DeviceProfileDto.Companion.serializer(), body), etag);
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns; the throw in front ends the branch for Java's flow analysis,
            // and the original exception, such as an IOException from reading the body, reaches
            // the caller as is.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original object is thrown
        // while the signature keeps it out of checked-exception rules.
        throw (T) thrown;
    }
}
