/*
 * Immutable result of a firmware lookup: the available items plus two remaining-count values named
 * for flashing and restoring, compared and hashed by value.
 */
package app.activation;

import java.util.ArrayList;

public final class FirmwareCatalog {
    /**
     * Raw ArrayList with an unchecked element type; equality delegates to ArrayList.equals, so two
     * catalogs match only when their items are equal in the same order.
     */
    public final ArrayList items;
    public final int flashRemaining;
    public final int restoreRemaining;

    public FirmwareCatalog(ArrayList items, int flashRemaining, int restoreRemaining) {
        this.items = items;
        this.flashRemaining = flashRemaining;
        this.restoreRemaining = restoreRemaining;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FirmwareCatalog)) return false;
        FirmwareCatalog that = (FirmwareCatalog) o;
        return items.equals(that.items) && flashRemaining == that.flashRemaining && restoreRemaining == that.restoreRemaining;
    }

    @Override public int hashCode() {
        int r = items.hashCode();
        r = 31 * r + Integer.hashCode(flashRemaining);
        r = 31 * r + Integer.hashCode(restoreRemaining);
        return r;
    }

    @Override public String toString() {
        return "FirmwareCatalog(items=" + items + ", flashRemaining=" + flashRemaining + ", restoreRemaining=" + restoreRemaining + ")";
    }
}
