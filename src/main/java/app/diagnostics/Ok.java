/*
 * The success case of Result: wraps any value, null included, returns it from getValue, and
 * compares instances by that value.
 */
package app.diagnostics;

import kotlin.jvm.internal.Intrinsics;

public final class Ok implements Result {

    public final Object value;

    public Ok(Object obj) {
        this.value = obj;
    }

    public Object getValue() {
        return this.value;
    }

    public String toString() {
        return "Ok(value=" + this.value + ")";
    }

    public int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            // A null value hashes to 0, so two Ok(null) instances are equal and hash alike.
            return 0;
        }
        return obj.hashCode();
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Ok)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((Ok) obj).value);
    }
}
