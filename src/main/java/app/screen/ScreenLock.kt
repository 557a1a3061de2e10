package app.screen

/** Screen-lock flag; a granted permission request turns it on. */
class ScreenLock {
    /**
     * Volatile: a write on one thread is seen by readers on other threads.
     */
    @Volatile
    var enabled: Boolean = false
}
