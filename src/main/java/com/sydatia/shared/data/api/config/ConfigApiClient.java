package com.sydatia.shared.data.api.config;

import com.sydatia.shared.data.api.base.ApiResult;
import com.sydatia.shared.data.api.config.model.AppConfigApiModel;
import com.sydatia.shared.data.api.config.model.SportConfigApiModel;
import com.sydatia.shared.data.api.config.model.SportFileApiModel;
import com.sydatia.shared.data.api.config.model.ads.AdApiModel;
import com.sydatia.shared.data.api.config.model.navigation.AppNavigationApiModel;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * API client for app configuration, ads, navigation, favorite sports and sport config.
 */
public interface ConfigApiClient {

    /**
     * Every method here suspends. The result arrives through the continuation, and the returned
     * Object is either that result or the coroutine suspension marker.
     */
    @Nullable
    Object getAppConfig(@NotNull Continuation<? super ApiResult<AppConfigApiModel>> $completion);

    @Nullable
    Object getAppNavigation(@NotNull Continuation<? super ApiResult<AppNavigationApiModel>> $completion);

    @Nullable
    Object getAd(@NotNull String deviceId, @Nullable String adKey, @NotNull Continuation<? super ApiResult<AdApiModel>> $completion);

    @Nullable
    Object getTestAdDeviceIds(@NotNull Continuation<? super ApiResult<? extends List<String>>> $completion);

    /**
     * Takes both userId and deviceId. saveFavoriteSports uses the same pair.
     */
    @Nullable
    Object getFavoriteSports(@NotNull String userId, @NotNull String deviceId, @NotNull Continuation<? super ApiResult<? extends List<String>>> $completion);

    /**
     * Unlike the getters, this completes with Unit rather than an ApiResult, so callers get no
     * result object to check for failure.
     */
    @Nullable
    Object saveFavoriteSports(@NotNull String userId, @NotNull String deviceId, @NotNull List<String> sports, @NotNull Continuation<? super Unit> $completion);

    @Nullable
    Object getSportFileLink(@NotNull String fileName, @NotNull Continuation<? super ApiResult<SportFileApiModel>> $completion);

    @Nullable
    Object getSportConfig(@NotNull String sportId, @NotNull Continuation<? super ApiResult<SportConfigApiModel>> $completion);
}
