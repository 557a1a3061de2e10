package app.network.dto;

/**
 * 授权码校验结果：状态、刷入 / 还原额度与已用次数、已绑定车辆 SN（未绑定为 null）。
 * 由 enroll 响应的 ActivationSummaryPlain 转换而来。
 */
public final class PrecheckOutcome {
    public final PrecheckStatus status;
    public final int flashLimit;
    public final int flashUsed;
    public final int restoreLimit;
    public final int restoreUsed;
    public final String boundSn;

    public PrecheckOutcome(PrecheckStatus status, int flashLimit, int flashUsed, int restoreLimit, int restoreUsed, String boundSn) {
        this.status = status;
        this.flashLimit = flashLimit;
        this.flashUsed = flashUsed;
        this.restoreLimit = restoreLimit;
        this.restoreUsed = restoreUsed;
        this.boundSn = boundSn;
    }

    /** 服务端摘要 → 结果；status 按 parseCodeStatus 精确匹配。 */
    public static PrecheckOutcome from(ActivationSummaryPlain summary) {
        // status is mapped by exact string match. The counts are copied unchanged, and boundSn
        // stays null when no vehicle is bound.
        return new PrecheckOutcome(ThrowableFormatKt.parseCodeStatus(summary.status), summary.flashLimit, summary.flashUsed,
                summary.restoreLimit, summary.restoreUsed, summary.boundSn);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PrecheckOutcome)) return false;
        PrecheckOutcome o = (PrecheckOutcome) obj;
        // Enum constants are compared by identity; boundSn is compared null-safely.
        return status == o.status && flashLimit == o.flashLimit && flashUsed == o.flashUsed
                && restoreLimit == o.restoreLimit && restoreUsed == o.restoreUsed
                && java.util.Objects.equals(boundSn, o.boundSn);
    }

    @Override
    public int hashCode() {
        // Objects.hash covers the same six fields as equals.
        return java.util.Objects.hash(status, flashLimit, flashUsed, restoreLimit, restoreUsed, boundSn);
    }

    @Override
    public String toString() {
        return "PrecheckOutcome(status=" + status + ", flashLimit=" + flashLimit + ", flashUsed=" + flashUsed
                + ", restoreLimit=" + restoreLimit + ", restoreUsed=" + restoreUsed + ", boundSn=" + boundSn + ")";
    }
}
