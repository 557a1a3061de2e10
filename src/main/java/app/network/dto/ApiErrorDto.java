/*
 * Immutable value holding an error reply's code, message and request id. ApiErrorDtoSerializer
 * decodes a structure into it through the seen1 constructor, and the static Companion hands out
 * that serializer. Equality, hashing and toString use all three fields.
 */
package app.network.dto;

import kotlin.jvm.internal.Intrinsics;

public final class ApiErrorDto {

    public static final ApiErrorDtoCompanion Companion = new ApiErrorDtoCompanion();
    public final String code, message, requestId;

    // 反序列化构造函数：seen1 的各位标记哪些字段出现过，缺失的取空串。
    public ApiErrorDto(int seen1, String code, String message, String requestId) {
        // Example: seen1 = 5 (bits 0x1 and 0x4) keeps code and requestId as passed and sets
        // message to "", even if a non-null message argument was given.
        if ((seen1 & 0x1) == 0) {
            this.code = "";
        } else {
            this.code = code;
        }
        if ((seen1 & 0x2) == 0) {
            this.message = "";
        } else {
            this.message = message;
        }
        if ((seen1 & 0x4) == 0) {
            this.requestId = "";
        } else {
            this.requestId = requestId;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiErrorDto)) {
            return false;
        }
        ApiErrorDto apiErrorDto = (ApiErrorDto) other;
        if (!Intrinsics.areEqual(this.code, apiErrorDto.code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, apiErrorDto.message)) {
            return false;
        }
        return Intrinsics.areEqual(this.requestId, apiErrorDto.requestId);
    }

    @Override
    public int hashCode() {
        // Gives the same value as ((code*31)+message)*31+requestId. It calls hashCode on each
        // field directly, so none of the three may be null.
        return this.requestId.hashCode() + (this.code.hashCode() * 31 + this.message.hashCode()) * 31;
    }

    @Override
    public String toString() {
        return new StringBuilder("ApiErrorDto(code=").append(this.code).append(", message=").append(this.message).append(", requestId=").append(this.requestId).append(")").toString();
    }
}
