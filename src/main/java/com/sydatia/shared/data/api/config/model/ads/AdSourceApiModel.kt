package com.sydatia.shared.data.api.config.model.ads

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

// Each entry is serialized under its lowercase wire name.
@Serializable
enum class AdSourceApiModel {
    @SerialName("sydatia")
    SYDATIA,

    @SerialName("doubleclick")
    DOUBLECLICK,

    /**
     * Only an explicit "none" maps here; any other unlisted string fails decoding instead of
     * falling back to NONE.
     */
    @SerialName("none")
    NONE
}
