/*
 * Serves as one Function1 that does one of many unrelated small jobs, chosen by the integer kind
 * fixed at construction. Each invoke casts its argument to the type that branch expects, so a
 * caller must pair each kind with the matching argument type or the cast throws. Branches either
 * return a value (a key, hex text, a decoded string, a counter, formatted JSON text) or act on
 * their argument and return Unit. Any kind outside 0 to 19 falls to the battery-capacity
 * formatter.
 */
package app.flash;

import android.graphics.DashPathEffect;

import androidx.compose.ui.geometry.OffsetKt;
import androidx.compose.ui.graphics.AndroidPathEffect_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import app.activation.IconFactory;
import app.ble.BleAuthProtocol;
import app.diagnostics.Base64Utils;
import app.diagnostics.LogHub;
import app.draw.DrawingScope;
import app.json.SerialBlock;
import app.scan.CarSignal;
import app.size.SizeUtils;
import app.theme.ThemeTokens;

import graphics.Shapes;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.json.JsonBuilder;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.internal.StringOpsKt;

import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class LambdaDispatcher implements Function1 {
    /**
     * Selects the branch in invoke; it is set once and never changes.
     */
    public final int kind;

    public LambdaDispatcher(int i) {
        this.kind = i;
    }

    /**
     * The protocol argument is not stored; kind 6 reaches BleAuthProtocol only through its static
     * formatBoardId.
     */
    public LambdaDispatcher(BleAuthProtocol bleAuthProtocol) {
        this.kind = 6;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                String str = (String) obj;
                // Logs the incoming string at verbose level under the tag "OtaFlasherImpl".
                LogHub.INSTANCE.logVerbose("OtaFlasherImpl", str);
                return Unit.INSTANCE;
            case 1:
                DrawScope drawScope = (DrawScope) obj;
                // Kinds 1 and 2 only check the scope for null and draw nothing.
                Intrinsics.checkNotNullParameter(drawScope, "$this$LinearProgressIndicator");
                return Unit.INSTANCE;
            case 2:
                DrawScope drawScope2 = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope2, "$this$LinearProgressIndicator");
                return Unit.INSTANCE;
            case 3:
                CarSignal carSignal = (CarSignal) obj;
                Intrinsics.checkNotNullParameter(carSignal, "it");
                // The list key is the device address, unique per scanned vehicle.
                return carSignal.address;
            case 4:
                // Dashed line along the bottom edge
                DrawScope drawScope3 = (DrawScope) obj;
                Intrinsics.checkNotNullParameter(drawScope3, "$this$drawBehind");
                // The stroke is one unit converted to pixels, and the line is moved up by half of
                // it so the whole stroke stays inside the bounds: a 3 px stroke on a 48 px tall
                // box is drawn at y 46.5.
                float pxOrZero = DrawingScope.toPx(drawScope3, 1);
                long lineColor = Shapes.copy(ThemeTokens.ACCENT, 0.72f);
                float height = SizeUtils.getHeight(DrawingScope.getSize(drawScope3));
                float f = 2;
                float halfStroke = pxOrZero / f;
                long lineStart = OffsetKt.Offset(0.0f, height - halfStroke);
                long lineEnd = OffsetKt.Offset(SizeUtils.getWidth(DrawingScope.getSize(drawScope3)), SizeUtils.getHeight(DrawingScope.getSize(drawScope3)) - halfStroke);
                // Dashes are 3 units long with 2-unit gaps, converted to pixels.
                // alpha, colorFilter and blendMode keep their defaults (the call's default mask was 464).
                DrawingScope.drawLine(drawScope3, lineColor, lineStart, lineEnd, pxOrZero, 0, AndroidPathEffect_androidKt.toComposePathEffect(new DashPathEffect(new float[]{DrawingScope.toPx(drawScope3, 3), DrawingScope.toPx(drawScope3, f)}, 0.0f)));
                return Unit.INSTANCE;
            case 5:
                // Masking with 0xff turns the signed byte into 0 to 255 before hex formatting, so
                // -1 gives "ff" and 10 gives "0a".
                return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) obj).byteValue() & 0xff)}, 1));
            case 6:
                return BleAuthProtocol.formatBoardId((Integer) obj);
            case 7:
                Byte b = (Byte) obj;
                // Kinds 7, 8 and 19 pass the Byte itself; the formatter treats a negative Byte as
                // unsigned for %x, so the text matches kind 5.
                Object[] copyOf = Arrays.copyOf(new Object[]{Byte.valueOf(b.byteValue())}, 1);
                b.byteValue();
                return String.format("%02x", copyOf);
            case 8:
                Byte b2 = (Byte) obj;
                Object[] copyOf2 = Arrays.copyOf(new Object[]{b2}, 1);
                b2.byteValue();
                return String.format("%02x", copyOf2);
            case 9:
                Intrinsics.checkNotNullParameter((Integer) obj, "it");
                // The argument is only null-checked; each call returns a new counter starting at
                // zero.
                return new AtomicInteger();
            case 10:
                JsonBuilder jsonBuilder = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                // Kinds 10 and 12 set the same two flags, in different order, so they build the
                // same configuration.
                jsonBuilder.setIgnoreUnknownKeys(true);
                jsonBuilder.setEncodeDefaults(true);
                return Unit.INSTANCE;
            case 11:
                long longValue = (Long) obj;
                try {
                    // Blocks the calling thread for the given number of milliseconds; an
                    // interruption or other throwable is caught and Unit is still returned.
                    Thread.sleep(longValue);
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                return Unit.INSTANCE;
            case 12:
                JsonBuilder jsonBuilder2 = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder2, "$this$Json");
                jsonBuilder2.setEncodeDefaults(true);
                jsonBuilder2.setIgnoreUnknownKeys(true);
                return Unit.INSTANCE;
            case 13:
                JsonBuilder jsonBuilder3 = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder3, "$this$Json");
                jsonBuilder3.setEncodeDefaults(true);
                return Unit.INSTANCE;
            case 14:
                JsonBuilder jsonBuilder4 = (JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder4, "$this$Json");
                jsonBuilder4.setEncodeDefaults(true);
                // Unlike kinds 10 and 12, unknown keys in input cause decoding to fail instead of
                // being skipped.
                jsonBuilder4.setIgnoreUnknownKeys(false);
                return Unit.INSTANCE;
            case 15:
                String str2 = (String) obj;
                Base64.Encoder encoder = Base64Utils.PADDED_ENCODER;
                // Decodes the Base64 text to bytes, then reads those bytes as UTF-8 text.
                return StringsKt.decodeToString(Base64Utils.decode(str2));
            case 16:
                // Builds a descriptor with no elements; only the null check runs.
                Intrinsics.checkNotNullParameter((ClassSerialDescriptorBuilder) obj, "<this>");
                return Unit.INSTANCE;
            case 17:
                ClassSerialDescriptorBuilder descriptorBuilder = (ClassSerialDescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(descriptorBuilder, "$this$buildSerialDescriptor");
                IconFactory iconFactory = new IconFactory(5);
                // Each of the five elements gets a SerialBlock over an IconFactory of a different
                // kind, 5 through 9, and none is optional, in the order primitive, null, literal,
                // object, array.
                descriptorBuilder.element("JsonPrimitive", new SerialBlock(iconFactory), CollectionsKt.emptyList(), false);
                IconFactory iconFactory2 = new IconFactory(6);
                descriptorBuilder.element("JsonNull", new SerialBlock(iconFactory2), CollectionsKt.emptyList(), false);
                IconFactory iconFactory3 = new IconFactory(7);
                descriptorBuilder.element("JsonLiteral", new SerialBlock(iconFactory3), CollectionsKt.emptyList(), false);
                IconFactory iconFactory4 = new IconFactory(8);
                descriptorBuilder.element("JsonObject", new SerialBlock(iconFactory4), CollectionsKt.emptyList(), false);
                IconFactory iconFactory5 = new IconFactory(9);
                descriptorBuilder.element("JsonArray", new SerialBlock(iconFactory5), CollectionsKt.emptyList(), false);
                return Unit.INSTANCE;
            case 18:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                String str3 = (String) entry.getKey();
                JsonElement jsonElement = (JsonElement) entry.getValue();
                StringBuilder sb = new StringBuilder();
                // printQuoted wraps the key in quotes and escapes it, so key a with value 1 yields
                // "a":1.
                StringOpsKt.printQuoted(sb, str3);
                String sb2 = sb.append(':').append(jsonElement).toString();
                Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
                return sb2;
            case 19:
                Byte b3 = (Byte) obj;
                Object[] copyOf3 = Arrays.copyOf(new Object[]{b3}, 1);
                b3.byteValue();
                return String.format("%02x", copyOf3);
            default:
                Number number = (Integer) obj;
                // The integer is divided by 1000 and shown with one decimal, so 2500 becomes
                // "2.5Ah"; null yields a dash.
                return number != null ? String.format("%.1fAh", Arrays.copyOf(new Object[]{Double.valueOf(((double) number.intValue()) / 1000.0d)}, 1)) : "—";
        }
    }
}
