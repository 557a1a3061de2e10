package security.guard;

/**
 * 检查中：{@link RiskCheckViewModel} 的初始状态，每次重新检查前也先回到它。
 */
public final class EnrollSuspendBlock implements RiskResult {
    public static final EnrollSuspendBlock instance = new EnrollSuspendBlock();

    private EnrollSuspendBlock() {
    }

    @Override
    public String toString() {
        return "Checking";
    }
}
