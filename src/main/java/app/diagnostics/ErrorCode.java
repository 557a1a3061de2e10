package app.diagnostics;

/**
 * The stable, user-facing error-code catalog. Each entry is one user-visible error family: a short
 * [message] shown to the rider, plus an opaque [code] for support correlation.
 */
public enum ErrorCode {
    // Network / download
    NETWORK_UNAVAILABLE   ("NET-0101", "网络连接失败，请检查网络后重试"),
    /**
     * The prefix before the dash groups each code into a family (NET, BLE, FW, SEC, CFG, ID, CMD,
     * ENV, SYS). The BFG entries reuse the CMD prefix.
     */
    BLE_PASSWORD_FETCH_FAILED ("NET-0102", "获取车辆认证信息失败，请检查网络后重试"),
    FIRMWARE_DOWNLOAD_FAILED  ("NET-0103", "固件下载失败，请检查网络后重试"),

    // BLE
    BLE_CHANNEL_NOT_FOUND ("BLE-0201", "无法与车辆建立通信通道，请重启车辆后重试"),
    BLE_NOTIFY_NOT_READY  ("BLE-0202", "与车辆的连接未能就绪，请靠近车辆后重试"),
    BLE_DEVICE_MISMATCH   ("BLE-0203", "车辆信息不匹配，请确认所选车辆与授权码一致"),
    BLE_DEVICE_NO_REPLY   ("BLE-0204", "车辆无响应，请重启车辆后重试"),
    BLE_AUTH_REJECTED     ("BLE-0205", "车辆认证失败，请重试"),
    BLE_HANDSHAKE_TIMEOUT ("BLE-0206", "连接车辆超时，请靠近车辆后重试"),
    BLE_HANDSHAKE_FAILED  ("BLE-0207", "连接车辆失败，请重试"),
    BLE_DEVICE_NOT_FOUND  ("BLE-0208", "未找到该车辆，请确认车辆已通电并靠近后重试"),
    BLE_SN_INVALID        ("BLE-0209", "车辆识别码异常，请重试"),
    /**
     * Codes within a family are not contiguous, for example FW-0304 is followed by FW-0310. Do not
     * renumber existing entries, since support correlates on the literal string.
     */
    BLE_PROTOCOL_V3_UNSUPPORTED(
            "BLE-0210", "该车型使用较新的通信协议，当前版本暂不支持"),
    BLE_BUTTON_NOT_PRESSED("BLE-0211", "配对未确认：请在提示出现后按下车辆 P 档/电源键，然后重试"),

    // Firmware / flash
    FW_VERSION_READ_TIMEOUT       ("FW-0301", "读取车辆固件版本超时，请重试"),
    FW_VERSION_MALFORMED          ("FW-0302", "车辆固件版本信息异常，请重试"),
    FW_VERSION_READ_FAILED        ("FW-0303", "读取车辆固件版本失败，请重试"),
    FW_TARGET_MISSING             ("FW-0304", "该固件缺少刷写配置，请联系客服"),
    FLASH_TIMEOUT                 ("FW-0310", "车辆无响应，刷写已中止，请重启车辆后重试"),
    /**
     * The five FLASH_REJECTED_* entries show the same message to the rider and differ only in
     * code, so the code is the only way support can tell which rejection occurred. Keep each code
     * distinct even where messages match.
     */
    FLASH_REJECTED_SIZE           ("FW-0311", "刷写失败，请重试"),
    FLASH_REJECTED_ERASE          ("FW-0312", "刷写失败，请重试"),
    FLASH_REJECTED_WRITE          ("FW-0313", "刷写失败，请重试"),
    FLASH_REJECTED_UNLOCK         ("FW-0314", "刷写失败，请重试"),
    FLASH_REJECTED_INDEX          ("FW-0315", "刷写失败，请重试"),
    FLASH_DEVICE_BUSY             ("FW-0316", "车辆正忙，请稍后重试"),
    FLASH_REJECTED_FORM           ("FW-0317", "刷写失败，请重试"),
    FLASH_REJECTED_CRC            ("FW-0318", "刷写数据校验失败，请重试"),
    FLASH_DEVICE_RUNNING          ("FW-0319", "请先停稳车辆、保持开机且不要骑行，再重试"),
    FLASH_ENTER_MODE_FAILED       ("FW-0320", "车辆未能进入升级模式，请重启车辆后重试"),
    FLASH_BOARD_NOT_FOUND         ("FW-0321", "未找到可刷写的部件，请确认固件与车型匹配"),
    FLASH_FAILED_UNKNOWN          ("FW-0322", "刷写失败，请重试"),
    /**
     * These three share one retry message and are told apart only by code. FW_SIGNATURE_INVALID
     * below deliberately differs: it tells the rider to contact support instead of retrying.
     */
    FW_PACKAGE_CORRUPT            ("FW-0330", "固件校验失败，请重试"),
    FW_CHECKSUM_MISMATCH          ("FW-0331", "固件校验失败，请重试"),
    FW_SIGNATURE_MALFORMED        ("FW-0332", "固件校验失败，请重试"),
    FW_SIGNATURE_INVALID          ("FW-0333", "固件校验未通过，请联系客服"),
    FW_PROCESS_FAILED             ("FW-0334", "固件处理失败，请重试"),

    // Secure channel / session
    SECURE_CHANNEL_FAILED  ("SEC-0401", "与服务器的安全连接被中断：请关闭 VPN / 代理，或换用移动数据后重试"),
    CRYPTO_FAILED          ("SEC-0402", "本机与服务器的安全凭据不一致：请重新输入授权码激活"),
    CERT_REVOKED           ("SEC-0403", "设备授权已失效，请重新激活"),
    SECURE_CHANNEL_REJECTED("SEC-0404", "服务器未通过本机身份校验：请重新输入授权码激活"),

    // Config / profile
    PROFILE_FETCH_FAILED   ("CFG-0501", "车辆配置获取失败，请检查网络后重试"),
    PROFILE_INVALID        ("CFG-0502", "车辆配置数据异常：请重新连接车辆；反复出现请联系客服"),
    PROFILE_INCOMPLETE     ("CFG-0503", "车辆配置不完整，请检查网络后重试"),

    // Identity / key material
    IDENTITY_NO_SECURE_HARDWARE("ID-0601", "这台手机没有可用的安全芯片，无法用于激活，请换一台手机"),
    IDENTITY_FAILED        ("ID-0602", "手机里的设备身份信息异常：请重启 App 重试；仍不行请清除本 App 数据或重装后重新激活"),
    IDENTITY_KEYGEN_TRANSIENT("ID-0603", "安全密钥暂时无法创建，请重启手机后重试"),

    // Command execution
    COMMAND_STEP_TIMEOUT    ("CMD-0701", "指令执行超时，请重试"),
    COMMAND_STEP_FAILED     ("CMD-0702", "指令执行失败，请重试"),
    COMMAND_SCRIPT_TIMEOUT  ("CMD-0703", "指令执行超时，请重试"),

    // BFG fuel-gauge maintenance (CMD-07xx) — a stable error family for each user-visible outcome
    BFG_NOT_FOUND            ("CMD-0710", "未检测到铅酸计量板，请确认车辆电池类型"),
    BFG_READ_FAILED          ("CMD-0711", "读取计量板失败，请靠近车辆后重试"),
    BFG_MAINTENANCE_DENIED   ("CMD-0712", "当前授权不包含设备维护权限"),
    BFG_PLAN_EXPIRED         ("CMD-0713", "操作确认已过期，请重新发起"),
    BFG_STATE_CHANGED        ("CMD-0714", "车辆状态已变化，请核对后重新确认"),
    BFG_WRITE_REJECTED       ("CMD-0715", "计量板拒绝写入，请重试"),
    BFG_READBACK_FAILED      ("CMD-0716", "写后读取失败，请重新连接并核对状态"),
    /**
     * Unlike BFG_WRITE_REJECTED, this message tells the rider to stop retrying.
     */
    BFG_VERIFY_FAILED        ("CMD-0717", "写入结果未通过核对，请停止重试并联系客服"),
    BFG_SIDE_EFFECT_DETECTED ("CMD-0718", "写入未生效但检测到计量数据已变化，请联系客服"),
    BFG_PLAN_FAILED          ("CMD-0719", "无法取得维护操作授权，请重试"),
    /**
     * This outcome means the write already took effect and only the audit report is unconfirmed.
     * The message therefore warns against repeating the operation, unlike the other BFG failures
     * that invite a retry.
     */
    BFG_AUDIT_UNCONFIRMED    ("CMD-0720", "写入已生效，仅审计上报未确认；请勿重复操作，保持联网并联系客服"),

    // Anti-tamper / integrity signal
    INTEGRITY_TAMPERED     ("ENV-0801", "检测到运行环境异常，无法继续"),

    /** Generic fallback: anything not classified, surfaced with a generic message + this code. */
    UNEXPECTED             ("SYS-0901", "操作失败，请重试");

    /** Opaque support code shown alongside the message so a rider can quote it to support. */
    public final String code;
    /** The user-facing message. */
    public final String message;

    /**
     * Both fields are fixed per constant at class load and never change afterwards.
     */
    ErrorCode(String code, String message) {
        this.code = code;
        this.message = message;
    }

    /** "<message>（<code>）" — the single string the UI binds for an error surface. */
    public final String toDisplayString() {
        // Full-width parentheses join message and code, for example UNEXPECTED renders as
        // "操作失败，请重试（SYS-0901）".
        return message + "（" + code + "）";
    }

}
