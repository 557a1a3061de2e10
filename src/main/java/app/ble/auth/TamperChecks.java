package app.ble.auth;

import J2.i_2;

import K2.j_2;
import K2.q_2;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.battery.m_2;

/** 防篡改检测工具（反调试 / 反模拟器 / Root / Frida 检测）。 */
public abstract class TamperChecks {

    public static final List<String> suPaths = m_2.y(new String[]{
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su",
            "/system/app/Superuser.apk", "/system/bin/magisk", "/data/adb/magisk",
            "/data/local/bin/su", "/data/local/xbin/su"});

    public static final List<String> fridaMarkers = m_2.y(new String[]{
            "frida-agent", "frida-gadget", "gum-js-loop",
            "libfrida", "xposedbridge", "libriru", "libsubstrate", "com.saurik.substrate"});


    /** /proc/self/status 解析：第一条 TracerPid 非 0 → 被调试器附加。 */
    public static boolean isTracerAttached(String statusContent) {
        boolean result = false;
        i_2 lines = j_2.q0(statusContent);
        Iterator iterator = ((J2.j_2) lines.b).iterator();
        while (iterator.hasNext()) {
            String line = (String) ((B2.c_2) lines.c).h(iterator.next());
            if (q_2.b0(line, "TracerPid:", false)) {
                Integer value = q_2.c0(j_2.z0(j_2.w0(line, ":")).toString());
                int pid = (value != null) ? value.intValue() : 0;
                result = pid != 0;
                break;
            }
        }
        return result;
    }


    public static boolean isEmulator(String fingerprint, String model, String board, String brand,
            String device, String hardware, String manufacturer) {

        Locale locale = Locale.ROOT;
        String fp = fingerprint.toLowerCase(locale);
        String mdl = model.toLowerCase(locale);
        String hw = hardware.toLowerCase(locale);
        String dev = device.toLowerCase(locale);

        boolean result;


        // Build 字段任一命中 → 模拟器；否则再看 board/brand 与 manufacturer。
        if (!q_2.b0(fp, "generic", false)
                && !q_2.b0(fp, "unknown", false)
                && !j_2.f0(fp, "emulator")
                && !j_2.f0(mdl, "google_sdk")
                && !j_2.f0(mdl, "emulator")
                && !j_2.f0(mdl, "android sdk built for")
                && !j_2.f0(hw, "goldfish")
                && !j_2.f0(hw, "ranchu")
                && !j_2.f0(hw, "vbox")
                && !j_2.f0(hw, "nox")
                && !j_2.f0(dev, "sdk_gphone")
                && !j_2.f0(dev, "emulator")
                && !dev.equals("sdk")
                && !q_2.b0(dev, "sdk_", false)) {
            String brd = board.toLowerCase(locale);
            if (q_2.b0(brd, "generic", false)) {
                String brn = brand.toLowerCase(locale);

                if (q_2.b0(brn, "generic", false)) {
                    return true;
                }
            }
            String mfr = manufacturer.toLowerCase(locale);

            result = j_2.f0(mfr, "genymotion");

        } else {
            result = true;

        }
        return result;
    }

}
