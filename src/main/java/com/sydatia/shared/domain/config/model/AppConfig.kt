package com.sydatia.shared.domain.config.model

import com.sydatia.shared.domain.base.model.Segment
import com.sydatia.shared.domain.base.model.Sport
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.domain.config.model.ad.AdvertisementType
import com.sydatia.shared.domain.config.model.selsatro.SelsatroConfigData
import com.sydatia.shared.domain.splash.model.SplashConfig

/**
 * Each AdvertisementType maps to at most one AdvertisementMeta. selsatroConfig is nullable, so
 * readers must handle its absence.
 */
data class AppConfig(
    val splashConfig: SplashConfig,
    val sports: List<Sport>,
    val segments: List<Segment>,
    val advertisementMetas: Map<AdvertisementType, AdvertisementMeta>,
    val allAccessNavigation: List<MediaNavigationItem>,
    val selsatroConfig: SelsatroConfigData?,
    val localUtcOffset: Long,
)
