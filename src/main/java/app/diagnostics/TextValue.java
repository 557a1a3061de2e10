/*
 * Wraps one user-facing string so that equality, hashing and printing all go by that string alone.
 */
package app.diagnostics;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** A user-facing result text. */
public final class TextValue {
    public TextValue(@NotNull String value) {
        this.value = value;
    }

    /** The shown string. */
    public final @NotNull String value;

    /**
     * Null or any non-TextValue object compares unequal.
     */
    @Override public boolean equals(@Nullable Object obj) { return obj instanceof TextValue && Intrinsics.areEqual(value, ((TextValue)obj).value); }

    @Override public int hashCode() { return value.hashCode(); }

    /**
     * Returns the bare text, so string concatenation shows it unwrapped.
     */
    @Override public String toString() { return value; }
}
