package com.sydatia.shared.data.persistence.auth;

import com.sydatia.shared.data.api.auth.model.TokenApiModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AuthDao {

    @Nullable
    String getAccessToken();

    /**
     * Every token setter here accepts null.
     */
    void setAccessToken(@Nullable String token);

    @Nullable
    String getAllAccessToken();

    void setAllAccessToken(@Nullable String token);

    @Nullable
    String getIdToken();

    void setIdToken(@Nullable String token);

    @Nullable
    String getRefreshToken();

    void setRefreshToken(@Nullable String token);

    /**
     * This is a primitive long, so unlike the token getters it cannot report absence as null.
     */
    long getTokenExpireTimestamp();

    void setTokenExpireTimestamp(long timestamp);

    @Nullable
    String getSelsatroToken();

    void setSelsatroToken(@Nullable String token);

    /**
     * cacheTokens and login take the same TokenApiModel. All-access sign-in goes through
     * allAccessLogin with a bare string instead.
     */
    void cacheTokens(@NotNull TokenApiModel tokenModel);

    void login(@NotNull TokenApiModel tokenModel);

    void allAccessLogin(@NotNull String allAccessToken);

    void logout();

    void allAccessLogout();

    @Nullable
    String getTicketMasterUserData();

    void setTicketMasterUserData(@Nullable String data);

    @Nullable
    String getTicketMasterStudentUserData();

    void setTicketMasterStudentUserData(@Nullable String data);
}
