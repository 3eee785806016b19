package com.sydatia.shared.domain.fanmaker;

import com.sydatia.shared.domain.fanmaker.model.FanMakerRewardableContent;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Suspending methods return Object because a Kotlin suspend call may return the coroutine
 * suspension marker instead of the value.
 */
public interface FanMakerRepository {
    /**
     * These duplicate the Companion constants with identical values; change both together so the
     * two stay equal.
     */
    @NotNull
    String ARTICLE = "article";
    @NotNull
    String STREAM = "stream";
    @NotNull
    String VIDEO = "video";
    @NotNull
    FanMakerRepository.Companion COMPANION = FanMakerRepository.Companion.INSTANCE;

    @Nullable
    Object rewardUser(@NotNull String contentId, @NotNull String contentType, @NotNull Continuation<? super FanMakerRewardableContent> completion);

    void fanMakerWelcomeModalDismissed();

    @Nullable
    Object getRewardableContent(@NotNull String contentId, @NotNull String contentType, @NotNull Continuation<? super FanMakerRewardableContent> completion);

    /**
     * Process-wide static state: one value per field, shared by every caller of the repository.
     */
    public static final class Companion {
        @NotNull
        public static final String ARTICLE = "article";
        @NotNull
        public static final String STREAM = "stream";
        @NotNull
        public static final String VIDEO = "video";
        /**
         * Both stay null until a setter assigns them, so readers must handle null.
         */
        @Nullable
        public static String userId;
        @Nullable
        public static String accessToken;
        /**
         * The flags start false until set.
         */
        public static boolean isFanMakerModalEnabled;
        public static boolean isWelcomeContentPresented;
        public static final FanMakerRepository.Companion INSTANCE;

        @Nullable
        public final String getUserId() {
            return userId;
        }

        public final void setUserId(@Nullable String userId) {
            Companion.userId = userId;
        }

        @Nullable
        public final String getAccessToken() {
            return accessToken;
        }

        public final void setAccessToken(@Nullable String accessToken) {
            Companion.accessToken = accessToken;
        }

        public final boolean isFanMakerModalEnabled() {
            return isFanMakerModalEnabled;
        }

        public final void setFanMakerModalEnabled(boolean isFanMakerModalEnabled) {
            Companion.isFanMakerModalEnabled = isFanMakerModalEnabled;
        }

        public final boolean isWelcomeContentPresented() {
            return isWelcomeContentPresented;
        }

        public final void setWelcomeContentPresented(boolean isWelcomeContentPresented) {
            Companion.isWelcomeContentPresented = isWelcomeContentPresented;
        }

        static {
            FanMakerRepository.Companion instance = new FanMakerRepository.Companion();
            INSTANCE = instance;
        }
    }
}
