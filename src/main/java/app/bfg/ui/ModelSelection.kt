package app.bfg.ui

/**
 * The model picked on the maintenance screen, remembered across recompositions. The platform
 * picker (ApiCallHandler default branch) keeps [current] while tier and platform still match it
 * and looks the pair up again otherwise.
 */
class ModelSelection(@JvmField var current: ModelOption? = null)
