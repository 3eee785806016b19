/*
 * Turns the API app-config models into domain objects, and encodes Selsatro settings back into
 * JSON strings for given features or URLs. mapConfig is the main entry point and hands each part
 * of the API model to a private helper: ads, splash, sports, push segments, all-access navigation,
 * and a Selsatro config decoded from AppConstants. The public helpers for navigation items,
 * Selsatro features and URLs, VenueNext flags and external links are called on their own. One Json
 * instance serves every encode and decode. Mapping ads can also change the frequency on the API
 * model's own ad specs.
 */
package com.sydatia.shared.domain.config

import com.sydatia.shared.core.model.AppConstants
import com.sydatia.shared.data.api.base.model.DimensionsApiModel
import com.sydatia.shared.data.api.base.model.MediaFormatApiModel
import com.sydatia.shared.data.api.config.model.AllAccessApiModel
import com.sydatia.shared.data.api.config.model.AppConfigApiModel
import com.sydatia.shared.data.api.config.model.ExternalLinkApiModel
import com.sydatia.shared.data.api.config.model.PushNotificationsConfig
import com.sydatia.shared.data.api.config.model.ads.AdSourceApiModel
import com.sydatia.shared.data.api.config.model.ads.AdSpecApiModel
import com.sydatia.shared.data.api.config.model.ads.AdTypesApiModel
import com.sydatia.shared.data.api.config.model.navigation.MenuItemApiModel
import com.sydatia.shared.data.api.config.model.sport.SportApiModel
import com.sydatia.shared.data.api.roster.model.GenderApiModel
import com.sydatia.shared.di.provideJson
import com.sydatia.shared.domain.base.BaseMapper
import com.sydatia.shared.domain.base.model.MediaType
import com.sydatia.shared.domain.base.model.Segment
import com.sydatia.shared.domain.base.model.Sport
import com.sydatia.shared.domain.config.model.AppConfig
import com.sydatia.shared.domain.config.model.ExternalLink
import com.sydatia.shared.domain.config.model.MediaNavigationItem
import com.sydatia.shared.domain.config.model.NavigationItem
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.domain.config.model.ad.AdvertisementType
import com.sydatia.shared.domain.config.model.ad.GoogleAdSize
import com.sydatia.shared.domain.config.model.selsatro.SelsatroConfig
import com.sydatia.shared.domain.config.model.selsatro.SelsatroConfigData
import com.sydatia.shared.domain.config.model.selsatro.SelsatroFeature
import com.sydatia.shared.domain.config.model.venuenext.VenueNextFeature
import com.sydatia.shared.domain.extensions.toMediaType
import com.sydatia.shared.domain.splash.model.SplashConfig
import com.sydatia.shared.utils.orZero
import com.sydatia.shared.utils.capitalizeWords

class ConfigRepositoryMapper : BaseMapper() {
    /**
     * Decoding the Selsatro config and encoding its modified copies both go through this instance,
     * so they use the same settings.
     */
    private val json = provideJson()

    /**
     * Builds AppConfig from the helper results, and passes localUtcOffset through unchanged.
     * Mapping ads here can raise the frequency on DOUBLECLICK specs inside apiModel itself.
     */
    fun mapConfig(apiModel: AppConfigApiModel): AppConfig {
        val adTypes = mapAdvertisementMetaData(apiModel.defaultAdTypes)

        val splashConfig = mapSplashConfig(apiModel)
        val timezone = apiModel.localUtcOffset
        val sports = mapSports(apiModel.sports)
        val segments = mapPushNotifications(apiModel.pushNotifications)
        val allAccessNav = apiModel.allAccess.mapAllAccessNavigation()

        // The Selsatro config comes from AppConstants, not the API model. If it is null,
        // selsatroConfig stays null. Malformed JSON throws and fails the whole mapConfig call.
        val selsatroConfig = AppConstants.selsatroConfig?.let { decodeSelsatroConfig(it) }
        return AppConfig(
            splashConfig = splashConfig,
            sports = sports,
            segments = segments,
            advertisementMetas = adTypes,
            allAccessNavigation = allAccessNav,
            selsatroConfig = selsatroConfig,
            localUtcOffset = timezone,
        )
    }

    fun mapNavigationItems(items: List<MenuItemApiModel>): List<NavigationItem> {
        // Each id is 100 plus the item's position in its own list, so ids start again at 100 on
        // every level. For example, top items get 100 and 101, and the first item's children also
        // get 100 and 101.
        return items.mapIndexed { index, item ->
            NavigationItem(
                100 + index,
                item.iconUrl,
                null,
                item.title,
                false,
                item.contentUrl,
                mapNavigationItems(item.subMenuItems.map{
                    // Children are copied with empty subMenuItems before the recursive call, so
                    // only two levels are mapped and any deeper items are dropped.
                    it.copy(
                        subMenuItems = emptyList()
                    )
                }),
                null,
            )
        }
    }

    /**
     * Only "purchase" and "manage" are accepted. Any other flag throws IllegalArgumentException,
     * which the caller must handle or avoid.
     */
    fun mapSelsatroFeature(featureFlag: String, config: SelsatroConfigData): String {
        val selsatroFeature = when (featureFlag) {
            "purchase" -> SelsatroFeature.EVENT_LIST
            "manage" -> SelsatroFeature.TICKET_MANAGEMENT
            else -> throw IllegalArgumentException("Unknown featureFlag ($featureFlag) for Selsatro Feature")
        }
        // Only route.name is replaced, with the enum constant's name. For example, "manage" sets
        // it to TICKET_MANAGEMENT. The modified copy is what gets encoded, and the config argument
        // itself is not modified.
        val newConfig = config.copy(
            route = config.route.copy(name = selsatroFeature.name),
        )
        return json.encodeToString(SelsatroConfigData.serializer(), newConfig)
    }

    fun mapSelsatroUrl(url: String, config: SelsatroConfigData): String {
        // Encodes the config the same way as mapSelsatroFeature, but sets navigateToUrl and keeps
        // the route from config as it is.
        val newConfig = config.copy(navigateToUrl = url)
        return json.encodeToString(SelsatroConfigData.serializer(), newConfig)
    }

    fun mapVenueNextFeature(featureFlag: String): VenueNextFeature {
        // Flags must match exactly, including case. "concessions" maps to F_AND_B, and any
        // unlisted flag throws IllegalArgumentException.
        return when (featureFlag) {
            "wallet" -> VenueNextFeature.WALLET
            "orderhistory" -> VenueNextFeature.ORDER_HISTORY
            "concessions" -> VenueNextFeature.F_AND_B
            "merchandise" -> VenueNextFeature.MERCHANDISE
            "experiences" -> VenueNextFeature.EXPERIENCES
            else -> throw IllegalArgumentException("Unknown featureFlag ($featureFlag) for Venue Next Feature")
        }
    }

    /**
     * Copies title, url and icon one-to-one, keeping list order. An empty input gives an empty
     * list.
     */
    fun mapExternalLinks(links: List<ExternalLinkApiModel>): List<ExternalLink> {
        return links.map { ExternalLink(title = it.title, url = it.url, icon = it.icon) }
    }

    private fun ExternalLinkApiModel.toExternalLink(): ExternalLink {
        return ExternalLink(title = title, icon = icon, url = url)
    }

    private fun mapSplashConfig(model: AppConfigApiModel): SplashConfig {
        return SplashConfig(
            showVideo = model.useSplashVideo,
            showLogo = model.splashShowLogo,
            video = model.splashVideo,
            logo = model.splashImage,
        )
    }

    /**
     * Maps each ad spec on its own, drops the nulls and keys each entry by the meta's own type.
     * PRE_ROLL is added every time, whatever the API sends.
     */
    private fun mapAdvertisementMetaData(model: AdTypesApiModel): Map<AdvertisementType, AdvertisementMeta> {
        val data = mutableListOf<AdvertisementMeta?>()

        data.add(mapAdType(model.banner, AdvertisementType.BANNER))
        data.add(mapAdType(model.interstitial, AdvertisementType.INTERSTITIAL))
        data.add(mapAdType(model.mixin, AdvertisementType.MIXIN))
        data.add(mapAdType(model.horizontalMixin, AdvertisementType.MIXIN_HORIZ))
        data.add(mapAdType(model.menuPartners, AdvertisementType.MENU_PARTNERS))
        data.add(mapAdType(model.contentPromo, AdvertisementType.CONTENT_PROMO))
        data.add(mapAdType(model.presentedBy, AdvertisementType.PRESENTED_BY))
        data.add(mapAdType(model.splash, AdvertisementType.PRESENTED_BY_SPLASH))
        data.add(getPreRollAdMeta())
        // toMap keeps the last value for a repeated key. Each call above tags its result with a
        // different type, so no entry replaces another.
        return data.mapNotNull { it?.let { it.type to it } }.toMap()
    }

    /**
     * Uses zeros in the three positions where mapAdType passes frequency, width and height, and
     * sets no targeting parameters.
     */
    private fun getPreRollAdMeta(): AdvertisementMeta {
        return AdvertisementMeta.GoogleAd(
            0,
            0,
            0,
            type = AdvertisementType.PRE_ROLL,
            adUnitId = "sydatia",
            targetingParams = emptyMap(),
        )
    }

    /**
     * A null spec, or any source other than DOUBLECLICK or SYDATIA, returns null, which leaves
     * that ad type out of the map.
     */
    private fun mapAdType(model: AdSpecApiModel?, type: AdvertisementType): AdvertisementMeta? {
        when (model?.source) {
            AdSourceApiModel.DOUBLECLICK -> {
                // When dimens is present, its width and height are used unchanged.
                // validateGoogleAdSize is reached only when dimens is null, and in that case it
                // always returns BANNER_AD.
                val sizes: Pair<Int, Int> =
                    model.dimens?.let { it.width to it.height } ?: model.dimens.validateGoogleAdSize()

                // A frequency below 1 is raised to 1 on the model itself
                if (model.frequency < 1) {
                    model.frequency = 1
                }
                val frequency = model.frequency
                return AdvertisementMeta.GoogleAd(
                    frequency,
                    sizes.first,
                    sizes.second,
                    type = type,
                    adUnitId = "sydatia",
                )
            }

            // Frequency is not raised here, and missing dimensions become 0. A Sydatia spec
            // without adLocation returns null from mapAdType, so that ad type is dropped.
            AdSourceApiModel.SYDATIA -> {
                return AdvertisementMeta.SydatiaAd(
                    frequency = model.frequency,
                    width = model.dimens?.width.orZero(),
                    height = model.dimens?.height.orZero(),
                    type = type,
                    adLocationId = model.adLocation ?: return null,
                    adImageUrl = null,
                    adLink = null,
                )
            }

            else -> return null
        }
    }

    /**
     * Returns MED_RECT_AD only when both sides are present and equal that pair. Any other case,
     * including a null receiver or one missing side, gives BANNER_AD.
     */
    private fun DimensionsApiModel?.validateGoogleAdSize(): Pair<Int, Int> {
        val dimen = listOfNotNull(this?.width, this?.height)
        return if (dimen.size == 2 && dimen.first() == GoogleAdSize.MED_RECT_AD.first &&
            dimen.last() == GoogleAdSize.MED_RECT_AD.second
        ) {
            GoogleAdSize.MED_RECT_AD
        } else {
            GoogleAdSize.BANNER_AD
        }
    }

    private fun mapSports(list: List<SportApiModel>): List<Sport> {
        return list.map {
            // isRealSport is the negation of isNotSport, and isMixedGender is true only when the
            // global gender is MIXED.
            Sport(
                id = it.id,
                name = it.detail.sportTitle,
                shortName = it.detail.sportShortname,
                isMixedGender = it.detail.globalSportGender == GenderApiModel.MIXED,
                isRealSport = !it.detail.isNotSport,
                isHidden = it.detail.isHidden,
            )
        }
    }

    private fun mapPushNotifications(config: PushNotificationsConfig?): List<Segment> {
        // A null config and an empty segment list both give an empty list. Otherwise the API's
        // segment list is returned as it is.
        return when {
            config == null -> emptyList()
            config.segments.isEmpty() -> emptyList()
            else -> config.segments
        }
    }

    private fun AllAccessApiModel.mapAllAccessNavigation(): List<MediaNavigationItem> {
        // There are three cases. When disabled with showYoutube, the result is one YOUTUBE item
        // titled from the first tab's capitalized name, or "Youtube" if there are no tabs. When
        // enabled, each tab is mapped. Otherwise the result is an empty list.
        return if (!enabled && showYoutube) {
            listOf(
                MediaNavigationItem(
                    title = tabs.firstOrNull()?.name?.capitalizeWords() ?: "Youtube",
                    mediaType = MediaType.YOUTUBE
                )
            )
        } else if (enabled) {
            tabs.mapNotNull {
                val title = when (it) {
                    MediaFormatApiModel.MEDIA, MediaFormatApiModel.VIDEO -> {
                        // An empty displayName becomes the tab's enum name. A null one stays null,
                        // so the title is filled in further down.
                        displayName?.ifEmpty { it.name } ?: displayName
                    }

                    // AUDIO takes audioTabDisplayName, and any other format gets no title at this
                    // step.
                    MediaFormatApiModel.AUDIO -> audioTabDisplayName
                    else -> null
                }
                val mediaType = it.toMediaType()
                // YouTube tabs are only shown when showYoutube is set
                if (mediaType == MediaType.YOUTUBE && !showYoutube) {
                    return@mapNotNull null
                }
                MediaNavigationItem(
                    title = title ?: it.name.capitalizeWords(),
                    mediaType = mediaType
                )
            }
        } else {
            listOf()
        }
    }

    /**
     * Decodes the whole SelsatroConfig and returns only its defaultConfig. Invalid JSON makes
     * decodeFromString throw, and nothing here catches it.
     */
    fun decodeSelsatroConfig(jsonConfig: String): SelsatroConfigData {
        val selsatroConfig = json.decodeFromString(SelsatroConfig.serializer(), jsonConfig)
        return selsatroConfig.defaultConfig
    }
}
