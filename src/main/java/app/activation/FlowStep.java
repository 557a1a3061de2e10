package app.activation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * The five steps of the activation journey, in the order the step bar shows them. The host
 * switches on the ordinal; index is the step bar position of the step and order its 1-based
 * number (the back handler resets the journey only from order 2 onward).
 */
public enum FlowStep {
    /**
     * The index values equal the ordinals. Keep them equal when reordering, since the host uses
     * the ordinal and the step bar uses index.
     */
    EnterCode("授权", 0),
    Bluetooth("连接车辆", 1),
    SelectFirmware("选择固件", 2),
    ConfirmRisk("风险确认", 3),
    Flash("车辆更新", 4);

    /** All steps in declaration order, for the step bar labels. */
    public static final EnumEntries<FlowStep> ENTRIES = EnumEntriesKt.enumEntries(values());

    /** Step bar text; the page titles of the steps. */
    public final String label;
    /** Position in the step bar (0 = first). */
    public final int index;
    /** 1-based number of the step. */
    public final int order;

    FlowStep(String label, int index) {
        this.label = label;
        this.index = index;
        // order is always index + 1. For example, Flash has index 4 and order 5.
        this.order = index + 1;
    }
}
