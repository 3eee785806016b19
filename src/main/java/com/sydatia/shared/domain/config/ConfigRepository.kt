/*
 * Declares the contract for reading and storing app configuration: sport lists and per-sport
 * configs, splash and navigation data, ad metadata and test device ids, segments, favorite sports,
 * per-sport selected seasons, Selsatro and VenueNext settings, saved TicketMaster user data and a
 * FanMaker modal flag. Suspend members must be called from a coroutine, while the plain members
 * can be called directly from any caller.
 */
package com.sydatia.shared.domain.config

import com.sydatia.shared.data.api.auth.model.SelsatroSdkDataModel
import com.sydatia.shared.data.api.auth.model.TicketMasterUserData
import com.sydatia.shared.domain.base.RepositoryResult
import com.sydatia.shared.domain.base.model.Segment
import com.sydatia.shared.domain.base.model.Sport
import com.sydatia.shared.domain.config.model.MediaNavigationItem
import com.sydatia.shared.domain.config.model.NavigationItem
import com.sydatia.shared.domain.config.model.SportConfig
import com.sydatia.shared.domain.config.model.ad.AdvertisementMeta
import com.sydatia.shared.domain.config.model.ad.AdvertisementType
import com.sydatia.shared.domain.config.model.venuenext.VenueNextFeature
import com.sydatia.shared.domain.schedule.model.Season
import com.sydatia.shared.domain.splash.model.SplashConfig

/**
 * Config reads are mostly suspend and return a RepositoryResult, so callers must handle both of
 * its cases.
 */
interface ConfigRepository {
    suspend fun initConfig()

    suspend fun getSports(): RepositoryResult<List<Sport>>

    suspend fun getSportConfig(id: Int): RepositoryResult<SportConfig>

    suspend fun getSport(id: Int): RepositoryResult<Sport>

    /**
     * Returns a nullable String directly instead of a RepositoryResult, so callers check for null
     * rather than handling result cases.
     */
    suspend fun getSportFileLink(sportFileId: String): String?

    suspend fun getSplashInfo(): RepositoryResult<SplashConfig>

    suspend fun getNavigationItems(): RepositoryResult<List<NavigationItem>>

    suspend fun getTvNavItems(): RepositoryResult<List<NavigationItem>>

    suspend fun getAdvertisementMetas(): RepositoryResult<Map<AdvertisementType, AdvertisementMeta>>

    /**
     * sportShortName defaults to null, so callers can ask for a meta by type alone without naming
     * a sport.
     */
    suspend fun getAdvertisementMeta(
        type: AdvertisementType,
        sportShortName: String? = null
    ): RepositoryResult<AdvertisementMeta>

    suspend fun getTestAdDeviceIds(): RepositoryResult<List<String>>

    suspend fun getSegments(): RepositoryResult<List<Segment>>

    /**
     * Returns a plain list instead of a RepositoryResult, so callers get no result case to handle
     * here.
     */
    suspend fun getFavoriteSports(): List<String>

    /**
     * Has the same return type as getFavoriteSports but is not suspend, so it can be called
     * outside a coroutine.
     */
    fun getFavoriteSportsLocally(): List<String>

    suspend fun saveFavoriteSports(sports: List<String>)

    suspend fun getBottomNavItems(): RepositoryResult<List<NavigationItem>>

    suspend fun getAllAccessNavigation(): RepositoryResult<List<MediaNavigationItem>>

    /**
     * Not suspend, yet it still returns a RepositoryResult, so callers handle its cases without
     * needing a coroutine.
     */
    fun getSportSelectedSeason(sport: Sport): RepositoryResult<Season>

    fun setSportSelectedSeason(sport: Sport, season: Season)

    /**
     * Accepts null, as do both TicketMaster save methods below, and the matching getters may
     * return null.
     */
    fun saveSelsatroToken(token: String?)

    fun getSelsatroTokenData(): SelsatroSdkDataModel?

    suspend fun getSelsatroConfig(featureFlag: String): RepositoryResult<String>

    suspend fun getSelsatroConfigForUrl(url: String): RepositoryResult<String>

    suspend fun getVenueNextFeature(featureFlag: String): RepositoryResult<VenueNextFeature>

    fun saveTicketMasterUser(user: TicketMasterUserData?)

    fun getTicketMasterUser(): TicketMasterUserData?

    fun saveTicketMasterStudentUser(user: TicketMasterUserData?)

    fun getTicketMasterStudentUser(): TicketMasterUserData?

    fun isFanMakerWelcomeModalDismissed(): Boolean

    fun fanMakerWelcomeModalDismissed()
}
