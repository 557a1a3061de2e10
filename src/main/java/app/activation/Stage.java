/*
 * FlashEvent that carries one string label and compares instances by that label's value, so two
 * Stage objects with the same text are equal and hash alike.
 */
package app.activation;

import kotlin.jvm.internal.Intrinsics;
import util.ComposeHelper;

public final class Stage implements FlashEvent {

    public final String label;

    /**
     * The label is stored as given, with no null check.
     */
    public Stage(String label) {
        this.label = label;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Stage) {
                if (!Intrinsics.areEqual(this.label, ((Stage) other).label)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The label's own hash is returned unchanged; this dereferences label, while equals
        // compares through Intrinsics.areEqual.
        return this.label.hashCode();
    }

    @Override
    public String toString() {
        return ComposeHelper.appendAndBuild(new StringBuilder("Stage(label="), this.label, ")");
    }
}
