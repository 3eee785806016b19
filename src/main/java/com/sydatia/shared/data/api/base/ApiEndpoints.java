/*
 * Lists the backend locations the app calls. A few are absolute base URLs (Cognito, a Lambda API,
 * FanMaker, npoint and the Ticketmaster Discovery API), and most base URLs end in '/'. The many
 * relative paths have no leading slash, so URL resolution appends a path such as "api/roster_xml"
 * after the base instead of replacing the base's own path. allAccessEndpoints repeats six of these
 * paths with a leading slash, so they compare directly with request URL paths, which begin with
 * '/'.
 */
package com.sydatia.shared.data.api.base;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Contains all static API endpoints for the application
 */
@SuppressWarnings("ConstPropertyName")
public final class ApiEndpoints {
   @NotNull
   public static final String COGNITO_USER_POOL_URL = "https://fans.id.vendor.example/";

   /**
    * Regional Cognito identity-provider endpoint in us-east-2. AWS JSON calls post to the root and
    * name the operation in the X-Amz-Target header, using ApiConstants.TARGET_INIT_AUTH or
    * TARGET_SIGNUP.
    */
   @NotNull
   public static final String COGNITO_AUTH_URL = "https://cognito-idp.us-east-2.amazonaws.com/";

   @NotNull
   public static final String LAMBDA_SIDEARMDEV = "https://lambda-api.vendor.example/";

   @NotNull
   public static final String SPORTFILE = "api/sportfile/get";

   /**
    * SERIES_EPISODES, SERIES_SEASONS and SERIES_TITLES each add one segment to this path, and all
    * of them sit under BASE_SERIES_API.
    */
   @NotNull
   public static final String SERIES = "services/series.ashx/series";

   @NotNull
   public static final String SERIES_EPISODES = "services/series.ashx/series/episodes";

   @NotNull
   public static final String SERIES_SEASONS = "services/series.ashx/series/seasons";

   @NotNull
   public static final String SERIES_TITLES = "services/series.ashx/series/titles";

   @NotNull
   public static final String NEWS = "api/stories_xml";

   @NotNull
   public static final String EPISODES = "services/series.ashx/episodes";

   @NotNull
   public static final String CONTENT_STREAM = "api/adaptive_components";

   @NotNull
   public static final String SCHEDULE = "services/schedule_xml_2.aspx";

   /**
    * Same value as SCHEDULE_SEASON: both are services/seasons.ashx/seasons.
    */
   @NotNull
   public static final String ROSTER_SEASON = "services/seasons.ashx/seasons";

   /**
    * Unlike most base URLs here, this one has no trailing slash.
    */
   @NotNull
   public static final String FANMAKER_BASE_URL = "https://api3.fanmaker.com";

   @NotNull
   public static final String AD_DEVICE_IDS = "YOUR_NPOINT_BIN_ID";

   @NotNull
   public static final String FAV_SPORT = "person/favorites/1344";

   @NotNull
   public static final String GALLERY = "api/gallery_xml";

   @NotNull
   public static final String COACHES = "api/coaches_xml";

   @NotNull
   public static final String ROSTER = "api/roster_xml";

   @NotNull
   public static final String HERO = "services/series.ashx/hero";

   @NotNull
   public static final String SCHEDULE_SEASON = "services/seasons.ashx/seasons";

   @NotNull
   public static final String CONFIG = "services/config.ashx/sydatia-app";

   @NotNull
   public static final String NAVIGATION = "services/config.ashx/sydatia-app/nextgen-nav";

   @NotNull
   public static final String OPPONENT_HISTORY = "services/opponent-history.ashx/opponent";

   /**
    * Next-gen counterpart of OPPONENT_HISTORY, served from the api/v2 path.
    */
   @NotNull
   public static final String OPPONENT_HISTORY_NEXT_GEN = "api/v2/OpponentHistory/opponent";

   @NotNull
   public static final String SYDATIA_LOGIN = "api/auth/sydatia/login";

   @NotNull
   public static final String SYDATIA_FORGOT_PASSWORD = "api/auth/sydatia/forgotPassword";

   @NotNull
   public static final String SPORT_CONFIG = "api/config/sydatia-app/sport";

   @NotNull
   public static final String CALENDAR_SUBSCRIBE = "api/v2/Calendar/subscribe";

   /**
    * OData resource, which accepts the standard $filter query option whose name is held in
    * ApiHeaders.FILTER.
    */
   @NotNull
   public static final String SCHEDULE_OPPONENTS_NEXT_GEN = "api/v2/odata/ScheduleOpponents";

   /**
    * OAuth 2.0 token path. ApiParams.PATH_OAUTH and PATH_AUTHORIZE build the matching
    * oauth2/authorize path.
    */
   @NotNull
   public static final String OAUTH_TOKEN = "oauth2/token";

   @NotNull
   public static final String DELETE_ACCOUNT = "api/auth/me";

   @NotNull
   public static final String AD_LOCATION = "api/ads";

   @NotNull
   public static final String HAS_ONBOARDED_ENDPOINT = "person/onboarding/1344";

   @NotNull
   public static final String APP_USER = "api/auth/app_user";

   /**
    * Same value as SYDATIA_FORGOT_PASSWORD.
    */
   @NotNull
   public static final String FORGOT_PASSWORD = "api/auth/sydatia/forgotPassword";

   /**
    * Path ending in .ics, beside the api/v2 route in CALENDAR_SUBSCRIBE. ApiParams.FORMAT_ICS
    * holds the ics format value.
    */
   @NotNull
   public static final String LEGACY_CALENDAR_SUBSCRIBE = "Calendar.ashx/calendar.ics";

   @NotNull
   public static final String STAFF = "api/staff/get/support_staff";

   @NotNull
   public static final String STAFF_GET = "api/staff/get";

   @NotNull
   public static final String AD_TEST_DEVICE_BASE_URL = "https://api.npoint.io/";

   /**
    * The five ALL_ACCESS_* paths and USER reappear with a leading '/' in allAccessEndpoints, so a
    * change to one of them must also be made there.
    */
   @NotNull
   public static final String ALL_ACCESS_CATEGORIES = "api/allaccess/categories/get";

   @NotNull
   public static final String ALL_ACCESS_GET_MEDIA = "api/allaccess/media/get";

   @NotNull
   public static final String ALL_ACCESS_ON_DEMAND = "api/allaccess/categoriesmedia/ondemand";

   @NotNull
   public static final String ALL_ACCESS_LIVE = "api/allaccess/categoriesmedia/live";

   @NotNull
   public static final String ALL_ACCESS_ARCHIVE = "api/allaccess/categoriesmedia/archive";

   @NotNull
   public static final String USER = "api/allaccess/users/accountDetails";

   @NotNull
   public static final String BASE_SERIES_API = "services/series.ashx";

   /**
    * Ticketmaster Discovery API v2 root. TICKETMASTER_ATTRACTIONS and TICKETMASTER_EVENTS resolve
    * under it because the base ends in '/'.
    */
   @NotNull
   public static final String TICKETMASTER_DISCOVERY_API_BASE_URL = "https://app.ticketmaster.com/discovery/v2/";

   @NotNull
   public static final String TICKETMASTER_ATTRACTIONS = "attractions";

   @NotNull
   public static final String TICKETMASTER_EVENTS = "events";

   @NotNull
   public static final ApiEndpoints INSTANCE = new ApiEndpoints();

   /**
    * Fixed-size list built by Kotlin listOf. Each entry is a relative all-access path from above
    * with '/' in front, e.g. ALL_ACCESS_GET_MEDIA "api/allaccess/media/get" becomes
    * "/api/allaccess/media/get".
    */
   @NotNull
   public static final List<String> allAccessEndpoints = CollectionsKt.listOf(new String[]{"/api/allaccess/media/get", "/api/allaccess/categoriesmedia/ondemand", "/api/allaccess/categoriesmedia/live", "/api/allaccess/categoriesmedia/archive", "/api/allaccess/categories/get", "/api/allaccess/users/accountDetails"});

   /**
    * Returns the static list itself, not a copy.
    */
   @NotNull
   public final List<String> getAllAccessEndpoints() {
      return allAccessEndpoints;
   }
}
