package com.sydatia.shared.data.api.config

import com.sydatia.shared.data.api.base.ApiResult
import com.sydatia.shared.data.api.config.model.AppConfigApiModel
import com.sydatia.shared.data.api.config.model.SportConfigApiModel
import com.sydatia.shared.data.api.config.model.SportFileApiModel
import com.sydatia.shared.data.api.config.model.ads.AdApiModel
import com.sydatia.shared.data.api.config.model.navigation.AppNavigationApiModel

/**
 * API client for app configuration, ads, navigation, favorite sports and sport config.
 */
interface ConfigApiClient {
    suspend fun getAppConfig(): ApiResult<AppConfigApiModel>

    suspend fun getAppNavigation(): ApiResult<AppNavigationApiModel>

    suspend fun getAd(adLocation: String, sport: String?): ApiResult<AdApiModel>

    suspend fun getTestAdDeviceIds(): ApiResult<List<String>>

    /**
     * Takes both the access token and the ID token. saveFavoriteSports uses the same pair.
     */
    suspend fun getFavoriteSports(accessToken: String, idToken: String): ApiResult<List<String?>>

    /**
     * Unlike the getters, this completes with Unit rather than an ApiResult, so callers get no
     * result object to check for failure.
     */
    suspend fun saveFavoriteSports(accessToken: String, idToken: String, favoriteSports: List<String>)

    suspend fun getSportFileLink(sportFileId: String): ApiResult<SportFileApiModel>

    suspend fun getSportConfig(sportShortName: String): ApiResult<SportConfigApiModel>
}
