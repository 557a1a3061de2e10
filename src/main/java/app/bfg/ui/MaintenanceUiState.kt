package app.bfg.ui

import app.ble.BfgDump
import app.network.dto.BfgPlanResponseDto
import app.network.dto.BfgProfileDto

/**
 * UI state of the battery-gauge (BFG) maintenance screen. Java callers read the fields directly
 * (`ready`, `busy`, `confirmCountdown`) and copy through the static [copy$default] below.
 *
 * Field order is the one ActionDispatcher case 5 relies on: its `copy$default(state, …, 635)`
 * keeps every field except [busy], [plan] and [confirmCountdown] (the pending operation).
 */
data class MaintenanceUiState(
    /** Serial number of the vehicle the state belongs to. */
    @JvmField val sn: String? = null,
    /** Maintenance is allowed for this vehicle and the gauge board answered a profile read. */
    @JvmField val ready: Boolean = false,
    /** A plan request or a write is running; back and cancel are ignored meanwhile. */
    @JvmField val busy: Boolean = false,
    /** Server profile (board, read spec, tiers, platforms, operations, warning). */
    @JvmField val profile: BfgProfileDto? = null,
    /** Last board read. */
    @JvmField val dump: BfgDump? = null,
    /** Model (tier + platform) picked on the screen. */
    @JvmField val selection: ModelSelection? = null,
    /** loadDevice is running. */
    @JvmField val loading: Boolean = false,
    /** Server-approved operation waiting for the user's confirmation. */
    @JvmField val plan: BfgPlanResponseDto? = null,
    /** Seconds left before the confirm button is enabled; 0 = confirm allowed. */
    @JvmField val confirmCountdown: Int = 0,
    /** Last outcome or error text shown on the screen. */
    @JvmField val message: String? = null,
) {
    /**
     * Bits follow declaration order: sn 1, ready 2, busy 4, profile 8, dump 16, selection 32,
     * loading 64, plan 128, confirmCountdown 256, message 512. Example: 635 = 512+64+32+16+8+2+1
     * leaves 4, 128 and 256 clear, so busy, plan and confirmCountdown come from the arguments and
     * every other field from state. A mask of 1023 returns an equal copy; 0 ignores state
     * entirely. Inserting or reordering a field shifts the meaning of every caller's mask.
     */
    companion object {
        /**
         * Java form of the data-class copy with defaults (the generated `copy$default` is
         * synthetic): bit n of [mask] set keeps field n of [state], clear takes the argument.
         */
        @JvmStatic
        @JvmName("copy\$default")
        fun copyMasked(
            state: MaintenanceUiState,
            sn: String?,
            ready: Boolean,
            busy: Boolean,
            profile: BfgProfileDto?,
            dump: BfgDump?,
            selection: ModelSelection?,
            loading: Boolean,
            plan: BfgPlanResponseDto?,
            confirmCountdown: Int,
            message: String?,
            mask: Int,
        ): MaintenanceUiState = MaintenanceUiState(
            sn = if (mask and 1 != 0) state.sn else sn,
            ready = if (mask and 2 != 0) state.ready else ready,
            busy = if (mask and 4 != 0) state.busy else busy,
            profile = if (mask and 8 != 0) state.profile else profile,
            dump = if (mask and 16 != 0) state.dump else dump,
            selection = if (mask and 32 != 0) state.selection else selection,
            loading = if (mask and 64 != 0) state.loading else loading,
            plan = if (mask and 128 != 0) state.plan else plan,
            confirmCountdown = if (mask and 256 != 0) state.confirmCountdown else confirmCountdown,
            message = if (mask and 512 != 0) state.message else message,
        )
    }
}
