package selection

import app.network.dto.ThrowableFormatKt
import device.cert.AttestationCheck
import device.cert.AttestationResult
import device.cert.BackendCandidate
import device.cert.Failed
import device.cert.Ok
import device.cert.SecurityBackend

/**
 * Picks the keystore backend for the identity key.
 *
 * An existing key that [existing] still finds usable is kept. Otherwise the [candidates] run in
 * order (strongest first); the first one that creates a key wins. After a failed candidate the
 * half-made key is removed with [delete] and [sleeper] waits [sleepMillis] before the next one.
 * When every candidate fails the result is [Failed] with one line per attempt, and
 * `secureHardwarePresent` tells whether any failure came from a keystore that exists (see
 * [AttestationCheck]). [reporter] receives each failure with its throwable.
 */
fun selectBackend(
    existing: () -> SecurityBackend?,
    candidates: List<BackendCandidate>,
    reporter: (String, Throwable) -> Any?,
    sleepMillis: Long,
    sleeper: (Long) -> Any?,
    check: AttestationCheck,
    delete: () -> Any?,
): AttestationResult {
    // A probe that throws is treated like a missing key: it is rebuilt below.
    val current =
        try {
            // If reporter throws in this catch block, the exception leaves selectBackend.
            existing()
        } catch (t: Throwable) {
            reporter("探测已有密钥失败，按需重建处理", t)
            null
        }
    // A usable key returns at once: no candidate is created and nothing is deleted.
    if (current != null) {
        return Ok(current)
    }
    val attempts = ArrayList<String>()
    var secureHardwarePresent = false
    for ((index, candidate) in candidates.withIndex()) {
        try {
            // A value that is not a SecurityBackend makes the cast throw, and it is handled below
            // like any failed candidate.
            val backend = candidate.create() as SecurityBackend
            return Ok(backend)
        } catch (t: Throwable) {
            // One line per failed candidate, in candidate order: the name, ": ", then the
            // formatted throwable.
            attempts.add(candidate.name + ": " + ThrowableFormatKt.formatThrowable(t))
            // One failure that shows secure hardware is enough; later ones never clear the flag.
            if (check.showsSecureHardware(t)) {
                secureHardwarePresent = true
            }
            // The report goes out before the cleanup. An exception from delete is swallowed, so
            // the next candidate still runs.
            reporter(candidate.name + " 生成失败，尝试下一档", t)
            // Leaves no half-created entry behind for the next candidate or a later probe.
            runCatching { delete() }
            // There is no wait after the last candidate. With an empty list the loop never runs,
            // and the result is Failed with no attempts and false.
            if (index < candidates.lastIndex) {
                sleeper(sleepMillis)
            }
        }
    }
    return Failed(attempts, secureHardwarePresent)
}
