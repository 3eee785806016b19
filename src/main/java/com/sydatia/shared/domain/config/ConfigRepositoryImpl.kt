/*
 * Serves the app's remote configuration and a few stored user settings, loading the app config
 * once and holding it in memory for the rest of the instance's life. Most getters call
 * fetchAndCacheAppConfig, read one field of the cached AppConfig and wrap it in a
 * RepositoryResult, so a failed first fetch turns into an error result and is retried on the next
 * call. Ad metadata for SydatiaAd entries is refreshed per request and written back into the
 * cached config. Favorite sports go to the API when both auth tokens exist and to SettingsDao
 * otherwise, while token and user payloads are stored as encoded strings in AuthDao.
 */
package com.sydatia.shared.domain.config

import com.sydatia.shared.core.ErrorHandler
import com.sydatia.shared.core.model.AppConstants
import com.sydatia.shared.core.model.AppNavigation
import com.sydatia.shared.data.api.auth.model.SelsatroSdkDataModel
import com.sydatia.shared.data.api.auth.model.TicketMasterUserData
import com.sydatia.shared.data.api.base.ApiResult
import com.sydatia.shared.data.api.config.ConfigApiClient
import com.sydatia.shared.data.api.config.model.ads.AdApiModel
import com.sydatia.shared.data.persistence.auth.AuthDao
import com.sydatia.shared.data.persistence.common.SettingsDao
import com.sydatia.shared.domain.base.RepositoryError
import com.sydatia.shared.domain.base.RepositoryResult
import com.sydatia.shared.domain.base.model.Segment
import com.sydatia.shared.domain.base.model.Sport
import com.sydatia.shared.domain.config.model.AppConfig
import com.sydatia.shared.domain.config.model.MediaNavigationItem
import com.sydatia.shared.domain.config.model.NavigationItem
import com.sydatia.shared.domain.config.model.SportConfig
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta.GoogleAd
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta.SydatiaAd
import com.sydatia.shared.domain.config.model.ad.AdvertisementType
import com.sydatia.shared.domain.config.model.selsatro.SelsatroConfigData
import com.sydatia.shared.domain.config.model.venuenext.VenueNextFeature
import com.sydatia.shared.domain.schedule.model.Season
import com.sydatia.shared.domain.splash.model.SplashConfig
import com.sydatia.shared.utils.decodePayloadAsType
import com.sydatia.shared.utils.decodeTokenPayloadAsType
import com.sydatia.shared.utils.encodeObjectPayloadAsString
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * Has no locking around its two mutable caches, so concurrent first calls can each fetch the
 * config and the last mapped result wins.
 */
internal class ConfigRepositoryImpl(
    private val configApi: ConfigApiClient,
    private val mapper: ConfigRepositoryMapper,
    private val authDao: AuthDao,
    private val errorHandler: ErrorHandler,
    private val settingsDao: SettingsDao
) : ConfigRepository {
    /**
     * Set only by fetchAndCacheAppConfig and cacheAdUrl and never cleared, so the config stays
     * fixed for the life of this instance, apart from ad URL updates.
     */
    private var cachedConfig: AppConfig? = null
    /**
     * Held in memory only, so selected seasons are gone once this instance is discarded.
     */
    private var cachedSportSeasons: MutableMap<Sport, Season> = mutableMapOf()

    /**
     * Resolved through errorHandler on every read rather than stored once.
     */
    private val missingConfigErrorMessage: String
        get() = errorHandler.getString("config_not_found")

    /**
     * Discards the result, so a failed load leaves cachedConfig null and the next config getter
     * tries the fetch again.
     */
    override suspend fun initConfig() {
        fetchAndCacheAppConfig()
    }

    /**
     * Reads the navigation endpoint directly rather than the cached config, so each call makes a
     * request.
     */
    override suspend fun getNavigationItems(): RepositoryResult<List<NavigationItem>> {
        val result = fetchAppNavigation()
        return result.result?.let { nav ->
            try {
                // The first three bottom items are dropped: with five bottom items A to E and
                // more-menu items X and Y, the mapped list is D, E, X, Y.
                RepositoryResult.success(
                    mapper.mapNavigationItems(nav.bottomNavigation.drop(3).plus(nav.moreMenuItems))
                )
            } catch (e: Throwable) {
                RepositoryResult.error(RepositoryError.fromException(e))
            }
        } ?: RepositoryResult.error(result.error!!)
    }

    override suspend fun getAllAccessNavigation(): RepositoryResult<List<MediaNavigationItem>> {
        val result = fetchAndCacheAppConfig()
        return result.result?.let { config ->
            try {
                RepositoryResult.success(config.allAccessNavigation)
            } catch (e: Throwable) {
                RepositoryResult.error(RepositoryError.fromException(e))
            }
        } ?: RepositoryResult.error(result.error!!)
    }

    override suspend fun getBottomNavItems(): RepositoryResult<List<NavigationItem>> =
        RepositoryResult.success(AppNavigation.navItems)

    /**
     * Leaves out every TV item whose navId is 4.
     */
    override suspend fun getTvNavItems(): RepositoryResult<List<NavigationItem>> =
        RepositoryResult.success(tvNavigationItems.filterNot { it.navId == 4 })

    override suspend fun getAdvertisementMetas(): RepositoryResult<Map<AdvertisementType, AdvertisementMeta>> =
        getCachedAdvertisementMetas()

    override suspend fun getSplashInfo(): RepositoryResult<SplashConfig> {
        val result = fetchAndCacheAppConfig()
        return result.result?.let { config ->
            try {
                RepositoryResult.success(config.splashConfig)
            } catch (e: Throwable) {
                RepositoryResult.error(RepositoryError.fromException(e))
            }
        } ?: RepositoryResult.error(result.error!!)
    }

    /**
     * Looks up the cached meta for the type, and for a SydatiaAd fetches a fresh ad for its
     * location and optional sport before returning it; other meta kinds are returned as cached.
     */
    override suspend fun getAdvertisementMeta(
        type: AdvertisementType,
        sportShortName: String?
    ): RepositoryResult<AdvertisementMeta> {
        val result = getCachedAdvertisementMetas()
        return result.result?.let { metas ->
            try {
                // A type with no entry throws here, and the catch below turns that into an error
                // result.
                val meta = metas[type]!!
                RepositoryResult.success(
                    if (meta is SydatiaAd) {
                        // Only the first component of the fetch result is used, so a failed ad
                        // fetch is not reported as an error.
                        val (ad) = fetchAdUrl(
                            adLocation = meta.adLocationId,
                            sport = sportShortName
                        )
                        // Without a fetched ad the image and link are cleared
                        if (ad != null) {
                            // cachedConfig is non-null here because getCachedAdvertisementMetas
                            // only succeeds after the config has been cached.
                            cacheAdUrl(cachedConfig = cachedConfig!!, type, ad = ad)
                        } else {
                            meta.copy(adImageUrl = null, adLink = null)
                        }
                    } else {
                        meta
                    }
                )
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                RepositoryResult.error(RepositoryError.fromException(e))
            }
        } ?: RepositoryResult.error(result.error!!)
    }

    override suspend fun getSports(): RepositoryResult<List<Sport>> {
        val result = fetchAndCacheAppConfig()
        return result.result?.let { config ->
            try {
                RepositoryResult.success(config.sports)
            } catch (e: Throwable) {
                RepositoryResult.error(RepositoryError.fromException(e))
            }
        } ?: RepositoryResult.error(result.error!!)
    }

    override suspend fun getSegments(): RepositoryResult<List<Segment>> {
        val result = fetchAndCacheAppConfig()
        return result.result?.let { config ->
            try {
                RepositoryResult.success(config.segments)
            } catch (e: Throwable) {
                RepositoryResult.error(RepositoryError.fromException(e))
            }
        } ?: RepositoryResult.error(result.error!!)
    }

    override suspend fun getSport(id: Int): RepositoryResult<Sport> {
        val result = fetchAndCacheAppConfig()
        return result.result?.let { config ->
            try {
                // The Int id is compared as text, so id 7 matches a sport whose id is "7"; no
                // match makes first throw, which becomes an error result.
                RepositoryResult.success(config.sports.first { it.id == id.toString() })
            } catch (e: Throwable) {
                RepositoryResult.error(RepositoryError.fromException(e))
            }
        } ?: RepositoryResult.error(result.error!!)
    }

    /**
     * Exceptions from decoding or mapping are not caught, so they reach the caller instead of
     * coming back as an error result.
     */
    override suspend fun getSelsatroConfig(key: String): RepositoryResult<String> {
        val selsatroConfigData = decodeSelsatroConfig()
        return RepositoryResult.success(mapper.mapSelsatroFeature(key, selsatroConfigData))
    }

    override suspend fun getSelsatroConfigForUrl(url: String): RepositoryResult<String> {
        val selsatroConfigData = decodeSelsatroConfig()
        return RepositoryResult.success(mapper.mapSelsatroUrl(url, selsatroConfigData))
    }

    private fun decodeSelsatroConfig(): SelsatroConfigData {
        // Throws IllegalStateException when the stored config is null or blank.
        check(!AppConstants.selsatroConfig.isNullOrBlank()) {
            IllegalStateException(missingConfigErrorMessage)
        }
        return mapper.decodeSelsatroConfig(AppConstants.selsatroConfig)
    }

    /**
     * Only IllegalArgumentException is turned into an error result; other exceptions propagate.
     */
    override suspend fun getVenueNextFeature(id: String): RepositoryResult<VenueNextFeature> =
        try {
            RepositoryResult.success(mapper.mapVenueNextFeature(id))
        } catch (e: IllegalArgumentException) {
            RepositoryResult.error(RepositoryError.fromException(e))
        }

    /**
     * Fails only when the sport lookup fails or mapping throws; an unsuccessful sport-config API
     * call still succeeds with an empty link list.
     */
    override suspend fun getSportConfig(id: Int): RepositoryResult<SportConfig> {
        val result = getSport(id)
        return result.result?.let { sport ->
            try {
                val externalLinks = when (val apiResult = configApi.getSportConfig(sport.shortName)) {
                    is ApiResult.Success -> mapper.mapExternalLinks(apiResult.value.externalLinks)
                    else -> listOf()
                }
                RepositoryResult.success(SportConfig(sport = sport, externalLinks = externalLinks))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                RepositoryResult.error(RepositoryError.fromException(e))
            }
        } ?: RepositoryResult.error(result.error!!)
    }

    /**
     * Any non-success API result gives null, with the error itself dropped.
     */
    override suspend fun getSportFileLink(sportFileId: String): String? =
        when (val result = configApi.getSportFileLink(sportFileId)) {
            is ApiResult.Success -> result.value.link
            else -> null
        }

    override suspend fun getTestAdDeviceIds(): RepositoryResult<List<String>> =
        configApi.getTestAdDeviceIds().let(mapper::mapApiResult)

    /**
     * Replaces any season stored earlier for the same sport.
     */
    override fun setSportSelectedSeason(sport: Sport, season: Season) {
        cachedSportSeasons[sport] = season
    }

    /**
     * A sport with no stored season gives an error result built from a NullPointerException that
     * names the sport.
     */
    override fun getSportSelectedSeason(sport: Sport): RepositoryResult<Season> {
        val season = cachedSportSeasons[sport]
        return if (season != null) {
            RepositoryResult.success(season)
        } else {
            RepositoryResult.error(
                RepositoryError.fromException(
                    NullPointerException("Sport (${sport.name}) does not have any pre selected seasons")
                )
            )
        }
    }

    /**
     * Both tokens must be present for the remote path; a failed remote call returns an empty list
     * and does not fall back to local storage.
     */
    override suspend fun getFavoriteSports(): List<String> {
        return if (authDao.accessToken == null || authDao.idToken == null) {
            getFavoriteSportsLocally()
        } else {
            when (val result = configApi.getFavoriteSports(
                accessToken = authDao.accessToken!!,
                idToken = authDao.idToken!!
            )) {
                is ApiResult.Success -> result.value.filterNotNull()
                else -> listOf()
            }
        }
    }

    /**
     * Only the first "default" entry is removed, so ["default", "a", "default"] is saved as ["a",
     * "default"].
     */
    override suspend fun saveFavoriteSports(sports: List<String>) {
        val mutSport = sports.toMutableList()

        if (mutSport.contains("default")) {
            mutSport.remove("default")
        }

        // Signed-in users are saved remotely only; the API result is not checked and local storage
        // is left as it was.
        if (authDao.accessToken == null || authDao.idToken == null) {
            saveFavoriteSportsLocally(mutSport)
        } else {
            configApi.saveFavoriteSports(
                accessToken = authDao.accessToken!!,
                idToken = authDao.idToken!!,
                favoriteSports = mutSport
            )
        }
    }

    /**
     * Clears the stored value before writing the newly encoded list.
     */
    private fun saveFavoriteSportsLocally(sports: List<String>) {
        settingsDao.favoriteSports = null
        val encodedValue = encodeObjectPayloadAsString(sports)
        settingsDao.favoriteSports = encodedValue
    }

    /**
     * A missing value or one that decodes to null both give an empty list.
     */
    override fun getFavoriteSportsLocally(): List<String> {
        val encodedValue = settingsDao.favoriteSports
        return if (encodedValue != null) {
            decodePayloadAsType(encodedValue, ListSerializer(String.serializer())) ?: listOf()
        } else {
            listOf()
        }
    }

    /**
     * Returns the cached config when present; only a successfully mapped config is cached, so a
     * mapping error is retried on the next call.
     */
    private suspend fun fetchAndCacheAppConfig(): RepositoryResult<AppConfig> {
        cachedConfig?.let { return RepositoryResult.success(it) }
        val result = fetchAppConfig()
        return result.result?.let { model ->
            try {
                // Exceptions thrown while mapping the API model come back as an error result.
                RepositoryResult.success(mapper.mapConfig(model).also { cachedConfig = it })
            } catch (e: Throwable) {
                RepositoryResult.error(RepositoryError.fromException(e))
            }
        } ?: RepositoryResult.error(result.error!!)
    }

    /**
     * Turns the API result into a RepositoryResult through mapper.mapApiResult; fetchAppNavigation
     * and fetchAdUrl follow the same pattern.
     */
    private suspend fun fetchAppConfig() =
        configApi.getAppConfig().let(mapper::mapApiResult)

    private suspend fun fetchAppNavigation() =
        configApi.getAppNavigation().let(mapper::mapApiResult)

    private suspend fun fetchAdUrl(adLocation: String, sport: String?) =
        configApi.getAd(adLocation, sport).let(mapper::mapApiResult)

    /**
     * Works on a copy of the cached metas map, then replaces cachedConfig with a copy that holds
     * the updated entry, so the stored config object itself is never mutated.
     */
    private fun cacheAdUrl(
        cachedConfig: AppConfig,
        type: AdvertisementType,
        ad: AdApiModel,
    ): AdvertisementMeta = cachedConfig.advertisementMetas.toMutableMap().let { metas ->
        metas[type]!!.let { meta ->
            when (meta) {
                is GoogleAd -> meta
                is SydatiaAd -> meta
                    .copy(adImageUrl = ad.image)
                    .copy(adLink = ad.link)
                    .also {
                        // Rewrites both the local map and the class-level cache, since the
                        // parameter shadows the field and only this.cachedConfig reaches the
                        // field.
                        metas[type] = it
                        this.cachedConfig = cachedConfig.copy(advertisementMetas = metas)
                    }
            }
        }
    }

    /**
     * Shared by getAdvertisementMetas and getAdvertisementMeta, so both trigger the first config
     * fetch when nothing is cached.
     */
    private suspend fun getCachedAdvertisementMetas(): RepositoryResult<Map<AdvertisementType, AdvertisementMeta>> {
        val result = fetchAndCacheAppConfig()
        return result.result?.let { config ->
            try {
                RepositoryResult.success(config.advertisementMetas)
            } catch (e: Throwable) {
                RepositoryResult.error(RepositoryError.fromException(e))
            }
        } ?: RepositoryResult.error(result.error!!)
    }

    /**
     * Tries to decode the stored value as a plain payload first and, if that throws, decodes it as
     * a token payload; exceptions from the second attempt are not caught.
     */
    override fun getSelsatroTokenData(): SelsatroSdkDataModel? {
        val encodedValue = authDao.selsatroToken

        return if (encodedValue != null) {
            try {
                decodePayloadAsType(encodedValue, SelsatroSdkDataModel.serializer())
            } catch (e: Exception) {
                decodeTokenPayloadAsType(encodedValue, SelsatroSdkDataModel.serializer())
            }
        } else {
            null
        }
    }

    override fun saveSelsatroToken(encodedToken: String?) {
        // An empty JSON object is ignored and the previous token is kept, while null is stored and
        // clears it.
        if (encodedToken != "{}") {
            authDao.selsatroToken = encodedToken
        }
    }

    override fun saveTicketMasterUser(data: TicketMasterUserData?) {
        // Cleared first so that passing null leaves no stored user.
        authDao.ticketMasterUserData = null
        data?.let {
            val encodedValue = encodeObjectPayloadAsString(data)
            authDao.ticketMasterUserData = encodedValue
        }
    }

    override fun saveTicketMasterStudentUser(data: TicketMasterUserData?) {
        // Follows the same clear-then-write order as saveTicketMasterUser, for the student entry.
        authDao.ticketMasterStudentUserData = null
        data?.let {
            val encodedValue = encodeObjectPayloadAsString(data)
            authDao.ticketMasterStudentUserData = encodedValue
        }
    }

    /**
     * Returns null when nothing is stored, otherwise whatever the decoder returns for the stored
     * string.
     */
    override fun getTicketMasterUser(): TicketMasterUserData? {
        val encodedValue = authDao.ticketMasterUserData

        if (encodedValue != null) {
            return decodePayloadAsType(
                encodedValue,
                TicketMasterUserData.serializer()
            )
        }

        return null
    }

    /**
     * Reads the student entry written by saveTicketMasterStudentUser and decodes it the same way
     * as getTicketMasterUser.
     */
    override fun getTicketMasterStudentUser(): TicketMasterUserData? {
        val encodedValue = authDao.ticketMasterStudentUserData

        if (encodedValue != null) {
            return decodePayloadAsType(
                encodedValue,
                TicketMasterUserData.serializer()
            )
        }

        return null
    }

    /**
     * Sets the flag to true and nothing in this class sets it back to false.
     */
    override fun fanMakerWelcomeModalDismissed() {
        settingsDao.fanMakerWelcomeModalDismissed = true
    }

    override fun isFanMakerWelcomeModalDismissed(): Boolean =
        settingsDao.fanMakerWelcomeModalDismissed
}
