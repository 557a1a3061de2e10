/*
 * Immutable description of one firmware that can be picked for flashing: identity, version
 * strings, text, kind, type, size, hardware revision and OTA metadata. displayVersion picks the
 * label shown to the user, and the value methods make two choices equal only when every field
 * matches.
 */
package app.activation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class FirmwareChoice {
    public final String id;
    public final String version;
    public final String versionDisplay;
    public final String name;
    public final String description;
    public final OtaKind kind;
    public final String fwType;
    public final long sizeBytes;
    public final String hwRev;
    public final OtaMeta ota;

    /**
     * Only id, version, name and description are null-checked here; versionDisplay, fwType and
     * hwRev may be null, and hashCode counts them as 0, while kind and ota are hashed directly.
     */
    public FirmwareChoice(String id, String version, String versionDisplay, String name, String description, OtaKind kind, String fwType, long sizeBytes, String hwRev, OtaMeta ota) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(version, "version");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(description, "description");
        this.id = id;
        this.version = version;
        this.versionDisplay = versionDisplay;
        this.name = name;
        this.description = description;
        this.kind = kind;
        this.fwType = fwType;
        this.sizeBytes = sizeBytes;
        this.hwRev = hwRev;
        this.ota = ota;
    }

    /**
     * Falls back to version when versionDisplay is null, empty or whitespace only, e.g.
     * versionDisplay "  " with version "1.2" yields "1.2"; any non-blank versionDisplay is
     * returned unchanged.
     */
    public final String displayVersion() {
        return versionDisplay != null && !StringsKt.isBlank(versionDisplay) ? versionDisplay : version;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FirmwareChoice)) return false;
        FirmwareChoice that = (FirmwareChoice) o;
        // kind is compared by reference, which is enough for enum constants; the other object
        // fields use null-safe equality.
        return Intrinsics.areEqual(id, that.id) && Intrinsics.areEqual(version, that.version) && Intrinsics.areEqual(versionDisplay, that.versionDisplay) && Intrinsics.areEqual(name, that.name) && Intrinsics.areEqual(description, that.description) && kind == that.kind && Intrinsics.areEqual(fwType, that.fwType) && sizeBytes == that.sizeBytes && Intrinsics.areEqual(hwRev, that.hwRev) && Intrinsics.areEqual(ota, that.ota);
    }

    @Override public int hashCode() {
        int r = id.hashCode();
        r = 31 * r + version.hashCode();
        r = 31 * r + (versionDisplay == null ? 0 : versionDisplay.hashCode());
        r = 31 * r + name.hashCode();
        r = 31 * r + description.hashCode();
        r = 31 * r + kind.hashCode();
        r = 31 * r + (fwType == null ? 0 : fwType.hashCode());
        r = 31 * r + Long.hashCode(sizeBytes);
        r = 31 * r + (hwRev == null ? 0 : hwRev.hashCode());
        r = 31 * r + ota.hashCode();
        return r;
    }

    @Override public String toString() {
        return "FirmwareChoice(id=" + id + ", version=" + version + ", versionDisplay=" + versionDisplay + ", name=" + name + ", description=" + description + ", kind=" + kind + ", fwType=" + fwType + ", sizeBytes=" + sizeBytes + ", hwRev=" + hwRev + ", ota=" + ota + ")";
    }
}
