package security.guard;

/**
 * 运行环境检查结果：检查中（{@link Checking}）、放行（{@link NotBlocked}）或拦截（{@link Blocked}）。
 */
public interface RiskResult {
}
