package security.guard;

/**
 * 放行结果：没有任何拦截原因。
 */
public final class NotBlocked implements RiskResult {
    /**
     * The private constructor leaves this as the only instance, so == against it is enough.
     */
    public static final NotBlocked INSTANCE = new NotBlocked();

    private NotBlocked() {
    }

    @Override
    public String toString() {
        return "NotBlocked";
    }
}
