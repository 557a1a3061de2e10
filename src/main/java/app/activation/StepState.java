package app.activation;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The three coarse stages the flash screen lists while a flash runs. Flash phases map onto them
 * (DISPATCH, DOWNLOAD, VERIFY: preparing; BEGIN, WRITE: applying; CRC, RESET, DONE: finishing).
 * The current stage shows activeLabel, the others label.
 */
public enum StepState {
    /**
     * Declaration order is the order of ALL and therefore the order shown on screen. Reordering
     * the constants reorders the list.
     */
    PREPARING("准备固件", "正在准备固件…"),
    APPLYING("写入车辆", "正在写入车辆…"),
    FINISHING("校验并重启", "正在校验并重启…");

    /** Every stage in display order. */
    public static final List<StepState> ALL = Collections.unmodifiableList(Arrays.asList(values()));

    public final String label;
    public final String activeLabel;

    StepState(String label, String activeLabel) {
        this.label = label;
        this.activeLabel = activeLabel;
    }
}
