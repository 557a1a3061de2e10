package app.ble.auth;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;
import kotlin.text.StringsKt;

/** 防篡改检测工具（反调试 / 反模拟器 / Root / Frida 检测）。 */
public abstract class TamperChecks {

    /**
     * Paths are absolute and fixed, so relocated binaries are not covered by this list.
     */
    public static final List<String> suPaths = CollectionsKt.listOf(new String[]{
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su",
            "/system/app/Superuser.apk", "/system/bin/magisk", "/data/adb/magisk",
            "/data/local/bin/su", "/data/local/xbin/su"});

    public static final List<String> fridaMarkers = CollectionsKt.listOf(new String[]{
            "frida-agent", "frida-gadget", "gum-js-loop",
            "libfrida", "xposedbridge", "libriru", "libsubstrate", "com.saurik.substrate"});


    /** /proc/self/status 解析：第一条 TracerPid 非 0 → 被调试器附加。 */
    public static boolean isTracerAttached(String statusContent) {
        boolean result = false;
        Sequence<String> lines = StringsKt.lineSequence(statusContent);
        Iterator iterator = lines.iterator();
        while (iterator.hasNext()) {
            String line = (String) iterator.next();
            // Matching is case-sensitive and anchored at the line start.
            if (StringsKt.startsWith(line, "TracerPid:", false)) {
                // Example: "TracerPid:\t1234" trims to "1234", parses to 1234, and reports
                // attached.
                Integer value = StringsKt.toIntOrNull(StringsKt.trim(StringsKt.substringAfter(line, ":", line)).toString());
                int pid = (value != null) ? value.intValue() : 0;
                result = pid != 0;
                break;
            }
        }
        return result;
    }


    /**
     * Every argument must be non-null because each one is lowercased unconditionally once reached.
     */
    public static boolean isEmulator(String fingerprint, String model, String brand, String device,
            String product, String hardware, String manufacturer) {

        Locale locale = Locale.ROOT;
        // Locale.ROOT keeps lowercasing independent of the device locale, avoiding mappings such
        // as Turkish dotless i.
        String fp = fingerprint.toLowerCase(locale);
        String mdl = model.toLowerCase(locale);
        String hw = hardware.toLowerCase(locale);
        String prd = product.toLowerCase(locale);

        boolean result;


        // Build 字段任一命中 → 模拟器；否则再看 brand/device 与 manufacturer。
        if (!StringsKt.startsWith(fp, "generic", false)
                && !StringsKt.startsWith(fp, "unknown", false)
                && !StringsKt.contains(fp, "emulator", false)
                && !StringsKt.contains(mdl, "google_sdk", false)
                && !StringsKt.contains(mdl, "emulator", false)
                && !StringsKt.contains(mdl, "android sdk built for", false)
                && !StringsKt.contains(hw, "goldfish", false)
                && !StringsKt.contains(hw, "ranchu", false)
                && !StringsKt.contains(hw, "vbox", false)
                && !StringsKt.contains(hw, "nox", false)
                && !StringsKt.contains(prd, "sdk_gphone", false)
                && !StringsKt.contains(prd, "emulator", false)
                && !prd.equals("sdk")
                && !StringsKt.startsWith(prd, "sdk_", false)) {
            String brn = brand.toLowerCase(locale);
            // Brand and device must both start with "generic"; one alone falls through to the
            // manufacturer check.
            if (StringsKt.startsWith(brn, "generic", false)) {
                String dvc = device.toLowerCase(locale);

                if (StringsKt.startsWith(dvc, "generic", false)) {
                    return true;
                }
            }
            String mfr = manufacturer.toLowerCase(locale);

            result = StringsKt.contains(mfr, "genymotion", false);

        } else {
            result = true;

        }
        return result;
    }

}
