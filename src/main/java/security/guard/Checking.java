package security.guard;

/**
 * 检查中：{@link RiskCheckViewModel} 的初始状态，每次重新检查前也先回到它。
 */
public final class Checking implements RiskResult {
    /**
     * The private constructor leaves this as the only instance, so == against it is enough.
     */
    public static final Checking instance = new Checking();

    private Checking() {
    }

    @Override
    public String toString() {
        return "Checking";
    }
}
