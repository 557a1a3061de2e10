package app.bfg.ui

import app.network.dto.BfgProfileDto

/**
 * One battery model the gauge can be set to: a capacity tier on a voltage platform, with the
 * values the server profile gives for that pair.
 */
data class ModelOption(
    @JvmField val tierCode: Int,
    @JvmField val platformCode: Int,
    /** Rated capacity of the tier on this platform (tier.rated_mah_by_platform). */
    @JvmField val ratedMah: Int,
    @JvmField val volts: Int,
    @JvmField val chargeCutoffMa: Int,
    @JvmField val fullChargeCv: Int,
    /** Platform empty voltage, per tier when the profile gives one (empty_cv_by_tier). */
    @JvmField val emptyCv: Int,
) {
    companion object {
        /**
         * The option for [tierCode] on [platformCode] in [profile], or null when either code is
         * unknown or the tier has no rated capacity on that platform (the picker then clears the
         * tier). Map keys of the profile are the codes as decimal strings.
         */
        @JvmStatic
        fun findModelOption(profile: BfgProfileDto, tierCode: Int, platformCode: Int): ModelOption? {
            val tier = profile.tiers.firstOrNull { it.code == tierCode } ?: return null
            val platform = profile.platforms.firstOrNull { it.code == platformCode } ?: return null
            // Keys are decimal strings of the code, so platform code 3 is looked up as "3". A tier
            // without that key is not offered on the platform.
            val ratedMah = tier.ratedMahByPlatform[platformCode.toString()] ?: return null
            // The empty voltage is the tier's entry in emptyCvByTier when present, else the
            // platform's emptyCv.
            return ModelOption(
                tierCode = tierCode,
                platformCode = platformCode,
                ratedMah = ratedMah,
                volts = platform.volts,
                chargeCutoffMa = tier.chargeCutoffMa,
                fullChargeCv = platform.fullChargeCv,
                emptyCv = platform.emptyCvByTier?.get(tierCode.toString()) ?: platform.emptyCv,
            )
        }
    }
}
