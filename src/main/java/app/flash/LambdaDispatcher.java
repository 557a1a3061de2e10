package app.flash;

import android.graphics.DashPathEffect;

import app.activation.IconFactory;
import app.ble.BleAuthProtocol;
import app.core.ResultKt;
import app.core.Unit;
import app.diagnostics.Base64Utils;
import app.diagnostics.LogHub;
import app.draw.DrawingScope;
import app.function.Function1;
import app.geometry.Logger;
import app.graphics.PathEffectStyle;
import app.graphics.ThemeColors;
import app.json.JsonConfigBuilder;
import app.json.JsonElement;
import app.json.SerialBlock;
import app.jsonformat.StringBuilders;
import app.runtime.Intrinsics;
import app.scan.CarSignal;
import app.serial.DescriptorBuilder;
import app.size.SizeUtils;
import app.strings.Utf8Kt;
import app.theme.ThemeTokens;

import java.util.Arrays;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Each instance runs one fixed branch of invoke, chosen by kind at construction; out-of-range
 * kinds fall to the default branch.
 */
public final class LambdaDispatcher implements Function1 {
    public final int kind;

    public LambdaDispatcher(int i) {
        this.kind = i;
    }

    /**
     * The BleAuthProtocol argument is not stored; this constructor only selects branch 6.
     */
    public LambdaDispatcher(BleAuthProtocol bleAuthProtocol) {
        this.kind = 6;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch casts obj to the type it expects, so passing the wrong type for a kind
        // throws ClassCastException.
        switch (kind) {
            case 0:
                String str = (String) obj;
                LogHub.INSTANCE.logVerbose("OtaFlasherImpl", str);
                return Unit.INSTANCE;
            case 1:
                DrawingScope drawScope = (DrawingScope) obj;
                Intrinsics.checkNotNullParameter(drawScope, "$this$LinearProgressIndicator");
                return Unit.INSTANCE;
            case 2:
                DrawingScope drawScope2 = (DrawingScope) obj;
                Intrinsics.checkNotNullParameter(drawScope2, "$this$LinearProgressIndicator");
                return Unit.INSTANCE;
            case 3:
                CarSignal carSignal = (CarSignal) obj;
                Intrinsics.checkNotNullParameter(carSignal, "it");
                return carSignal.value;
            case 4:
                // Dashed line along the bottom edge
                DrawingScope drawScope3 = (DrawingScope) obj;
                Intrinsics.checkNotNullParameter(drawScope3, "$this$drawBehind");
                // The line is one pixel thick, inset by half its width so the stroke stays inside
                // the bottom edge.
                float pxOrZero = drawScope3.toPx(1);
                long lineColor = ThemeColors.withAlpha(0.72f, ThemeTokens.ACCENT);
                float height = SizeUtils.getHeight(drawScope3.getSize());
                float f = 2;
                float f2 = pxOrZero / f;
                long Offset = Logger.Offset(0.0f, height - f2);
                long Offset2 = Logger.Offset(SizeUtils.getWidth(drawScope3.getSize()), SizeUtils.getHeight(drawScope3.getSize()) - f2);
                // Dashes are 3 units long with 2-unit gaps, converted to pixels.
                DrawingScope.drawLine(drawScope3, lineColor, Offset, Offset2, pxOrZero, 0, new PathEffectStyle(new DashPathEffect(new float[]{drawScope3.toPx(3), drawScope3.toPx(f)}, 0.0f)), 464);
                return Unit.INSTANCE;
            case 5:
                // Masking with 0xff makes negative bytes print as two hex digits, e.g. -1 gives
                // "ff".
                return String.format("%02x", Arrays.copyOf(new Object[]{Integer.valueOf(((Byte) obj).byteValue() & 0xff)}, 1));
            case 6:
                return BleAuthProtocol.formatBoardId((Integer) obj);
            case 7:
                // Without the 0xff mask, negative bytes are formatted in two's complement, which
                // %02x prints as two digits for Byte.
                Byte b = (Byte) obj;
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
                return new AtomicInteger();
            case 10:
                JsonConfigBuilder jsonBuilder = (JsonConfigBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                jsonBuilder.ignoreUnknownKeys = true;
                jsonBuilder.encodeDefaults = true;
                return Unit.INSTANCE;
            case 11:
                long longValue = (Long) obj;
                // Interruption or any other failure is swallowed and the lambda still returns
                // Unit.
                try {
                    Thread.sleep(longValue);
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                return Unit.INSTANCE;
            case 12:
                JsonConfigBuilder jsonBuilder2 = (JsonConfigBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder2, "$this$Json");
                jsonBuilder2.encodeDefaults = true;
                jsonBuilder2.ignoreUnknownKeys = true;
                return Unit.INSTANCE;
            case 13:
                JsonConfigBuilder jsonBuilder3 = (JsonConfigBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder3, "$this$Json");
                jsonBuilder3.encodeDefaults = true;
                return Unit.INSTANCE;
            case 14:
                JsonConfigBuilder jsonBuilder4 = (JsonConfigBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder4, "$this$Json");
                jsonBuilder4.encodeDefaults = true;
                jsonBuilder4.ignoreUnknownKeys = false;
                return Unit.INSTANCE;
            case 15:
                String str2 = (String) obj;
                Base64.Encoder encoder = Base64Utils.ENCODER;
                return Utf8Kt.decodeToString(Base64Utils.decode(str2));
            case 16:
                // Only the null check runs; the builder is left unchanged.
                Intrinsics.checkNotNullParameter((DescriptorBuilder) obj, "<this>");
                return Unit.INSTANCE;
            case 17:
                DescriptorBuilder descriptorBuilder = (DescriptorBuilder) obj;
                Intrinsics.checkNotNullParameter(descriptorBuilder, "$this$buildSerialDescriptor");
                IconFactory iconFactory = new IconFactory(5);
                // Elements are added in this order, so their descriptor indices are 0 to 4 in this
                // sequence.
                DescriptorBuilder.element(descriptorBuilder, "JsonPrimitive", new SerialBlock(iconFactory));
                IconFactory iconFactory2 = new IconFactory(6);
                DescriptorBuilder.element(descriptorBuilder, "JsonNull", new SerialBlock(iconFactory2));
                IconFactory iconFactory3 = new IconFactory(7);
                DescriptorBuilder.element(descriptorBuilder, "JsonLiteral", new SerialBlock(iconFactory3));
                IconFactory iconFactory4 = new IconFactory(8);
                DescriptorBuilder.element(descriptorBuilder, "JsonObject", new SerialBlock(iconFactory4));
                IconFactory iconFactory5 = new IconFactory(9);
                DescriptorBuilder.element(descriptorBuilder, "JsonArray", new SerialBlock(iconFactory5));
                return Unit.INSTANCE;
            case 18:
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                String str3 = (String) entry.getKey();
                JsonElement jsonElement = (JsonElement) entry.getValue();
                StringBuilder sb = new StringBuilder();
                StringBuilders.appendQuoted(sb, str3);
                // Produces a JSON member as a quoted key, a colon, and the element's text, e.g.
                // "a":1.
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
                // Treats the value as milliamp-hours: 2500 becomes "2.5Ah"; null becomes a dash.
                return number != null ? String.format("%.1fAh", Arrays.copyOf(new Object[]{Double.valueOf(((double) number.intValue()) / 1000.0d)}, 1)) : "—";
        }
    }
}
