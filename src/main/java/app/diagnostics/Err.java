/*
 * The failure case of Result: wraps one DomainError, returns null from getValue, and takes its
 * equality and hash code from that error.
 */
package app.diagnostics;

import kotlin.jvm.internal.Intrinsics;

public final class Err implements Result {

    public final DomainError error;

    public Err(DomainError error) {
        this.error = error;
    }

    public String toString() {
        return "Err(error=" + this.error + ")";
    }

    public int hashCode() {
        // A null error throws NullPointerException here, although equals accepts it.
        return this.error.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Err)) {
            return false;
        }
        Err err = (Err) obj;
        return Intrinsics.areEqual(this.error, err.error);
    }

    @Override
    public Object getValue() {
        return null;
    }
}
