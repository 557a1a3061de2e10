package app.network.dto;

/** device-profile 条件 GET 的结果：{@link OkResult}（新内容）或 {@link NotModifiedResult}（304）。 */
public sealed interface ApiResponse permits OkResult, NotModifiedResult {
}
