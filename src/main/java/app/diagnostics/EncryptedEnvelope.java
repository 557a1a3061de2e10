/*
 * Holds the parts of an encrypted payload as strings (iv, ct, tag, kid, an optional aad) plus an
 * enc label. Callers build it with the five-argument constructor, which fixes enc to "aesgcm".
 * EncryptedEnvelopeSerializer builds it with the bit-mask constructor after decoding. The static
 * json instance is the format configured for it. Equality and hashing cover all six fields.
 */
package app.diagnostics;

import app.flash.LambdaDispatcher;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class EncryptedEnvelope {

    public static final EncryptedEnvelopeCompanion Companion;

    public static final Json json;

    public final String aad;

    public final String ct;

    public final String enc;

    public final String iv;

    public final String kid;

    public final String tag;

    static {
        Companion = new EncryptedEnvelopeCompanion();

        // The envelope's Json (ignoreUnknownKeys, encodeDefaults), built by the LambdaDispatcher(10)
        // builder lambda.
        json = JsonKt.Json(Json.Default, new LambdaDispatcher(10));
    }

    /** Kotlin callers write EncryptedEnvelope.serializer(). */
    public static KSerializer<EncryptedEnvelope> serializer() {
        return EncryptedEnvelopeSerializer.INSTANCE;
    }

    public EncryptedEnvelope(String iv, String ct, String tag, String kid, String aad) {
        this.enc = "aesgcm";
        this.iv = iv;
        this.ct = ct;
        this.tag = tag;
        this.kid = kid;
        this.aad = aad;
    }

    /**
     * Each set bit of bitMask marks an element the decoder saw, laid out as 1 enc, 2 iv, 4 ct, 8
     * tag, 16 kid, 32 aad.
     */
    public EncryptedEnvelope(int bitMask, String enc, String iv, String ct, String tag, String kid, String aad) {
        // iv, ct, tag and kid (bits 2, 4, 8, 16) are required.
        if (30 != (bitMask & 30)) {
            // Example: with only iv, ct, tag and kid the mask is 2+4+8+16 = 30 and passes; without
            // tag it is 22, and 22 & 30 = 22, so the library helper throws a missing-field
            // exception.
            PluginExceptionsKt.throwMissingFieldException(bitMask, 30, EncryptedEnvelopeSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        // An absent enc gets the same "aesgcm" default as the five-argument constructor, so
        // decoded and directly built envelopes compare equal.
        if ((bitMask & 1) == 0) {
            this.enc = "aesgcm";
        } else {
            this.enc = enc;
        }
        this.iv = iv;
        this.ct = ct;
        this.tag = tag;
        this.kid = kid;
        // An absent aad becomes null whatever was passed in.
        if ((bitMask & 32) == 0)
        {
            this.aad = null;
        } else
        {
            this.aad = aad;
        }
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof EncryptedEnvelope))
        {
            return false;
        }
        EncryptedEnvelope other = (EncryptedEnvelope) o;
        if (!Intrinsics.areEqual(enc, other.enc))
        {
            return false;
        }
        if (!Intrinsics.areEqual(iv, other.iv))
        {
            return false;
        }
        if (!Intrinsics.areEqual(ct, other.ct))
        {
            return false;
        }
        if (!Intrinsics.areEqual(tag, other.tag))
        {
            return false;
        }
        if (!Intrinsics.areEqual(kid, other.kid))
        {
            return false;
        }
        if (!Intrinsics.areEqual(aad, other.aad))
        {
            return false;
        }
        return true;
    }

    public int hashCode()
    {
        // enc, iv, ct, tag and kid are dereferenced, so a null in any of them throws
        // NullPointerException; only aad may be null.
        int k = enc.hashCode();
        int j = iv.hashCode();
        int i = ct.hashCode();
        int l = tag.hashCode();
        int i1 = kid.hashCode();
        String s = aad;
        int j1;
        if (s == null)
        {
            j1 = 0;
        } else
        {
            j1 = s.hashCode();
        }
        return ((((k * 31 + j) * 31 + i) * 31 + l) * 31 + i1) * 31 + j1;
    }

    @Override
    public String toString()
    {
        // Prints every field, with aad shown as "null" when absent.
        StringBuilder stringBuilder = (new StringBuilder()).append("EncryptedEnvelope(enc=").append(enc).append(", iv=").append(iv).append(", ct=").append(ct).
                append(", tag=").append(tag).append(", kid=").append(kid).append(", aad=");
        return stringBuilder.append(aad).append(")").toString();
    }
}
