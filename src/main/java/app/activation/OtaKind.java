package app.activation;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * What a firmware entry does to the vehicle: flash new firmware or restore the original. Each kind
 * has its own remaining count in the catalog. key is the lower-case kind string of the server's
 * firmware list (matched by FirmwareKindKt.findKind); title heads the kind's section of the list,
 * label names the kind in messages and in the risk summary.
 */
public enum OtaKind {
    FLASH("flash", "刷入固件", "刷入"),
    RESTORE("restore", "还原固件", "还原");

    /**
     * Built from values(), so ENTRIES is in declaration order, FLASH then RESTORE. A new constant
     * also joins every loop over ENTRIES.
     */
    public static final EnumEntries<OtaKind> ENTRIES = EnumEntriesKt.enumEntries(values());

    public final String key;
    public final String title;
    public final String label;

    OtaKind(String key, String title, String label) {
        this.key = key;
        this.title = title;
        this.label = label;
    }
}
