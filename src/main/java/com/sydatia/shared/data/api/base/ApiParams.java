/*
 * Collects query, form and path-segment names shared by API requests, along with a few fixed
 * values that go in them. The names mix snake_case and camelCase, so near-duplicates exist:
 * sport_id beside sportId, and both TYPE and IMAGE_TYPE hold "type". The OAuth sign-in pieces live
 * here as well: the authorize path segments, the client and redirect parameter names, the callback
 * URL, the response type and the scopes.
 */
package com.sydatia.shared.data.api.base;

import org.jetbrains.annotations.NotNull;

/**
 * Contains all static API URL parameters
 */
@SuppressWarnings("ConstPropertyName")
public final class ApiParams {
   /**
    * Query-string key, unlike ApiHeaders.API_KEY, which holds the x-api-key header name.
    */
   @NotNull
   public static final String API_KEY = "apikey";

   @NotNull
   public static final String SPORT = "sport";

   @NotNull
   public static final String TYPE = "type";

   @NotNull
   public static final String ID = "id";

   /**
    * Starts with a capital Y, unlike the other keys.
    */
   @NotNull
   public static final String YEAR = "Year";

   @NotNull
   public static final String VENUE_ID = "venueId";

   @NotNull
   public static final String ATTRACTION_ID = "attractionId";

   @NotNull
   public static final String LIVE = "live";

   @NotNull
   public static final String DATA = "data";

   @NotNull
   public static final String NAME = "name";

   @NotNull
   public static final String RESULTS = "results";

   @NotNull
   public static final String PATH = "path";

   @NotNull
   public static final String GAME_ID = "game_id";

   @NotNull
   public static final String PODCAST_ID = "podcast_id";

   @NotNull
   public static final String SIZE = "size";

   @NotNull
   public static final String SERIES_ID = "seriesId";

   @NotNull
   public static final String SPORT_ID = "sport_id";

   /**
    * camelCase spelling of SPORT_ID, for requests that expect that form.
    */
   @NotNull
   public static final String SPORT_ID_CAMEL = "sportId";

   @NotNull
   public static final String ROSTER_PLAYER_ID = "rp_id";

   @NotNull
   public static final String ROSTER_ID = "roster_id";

   @NotNull
   public static final String COUNT = "count";

   @NotNull
   public static final String STORY_ID = "story_id";

   @NotNull
   public static final String CODE = "code";

   @NotNull
   public static final String PAGE = "page";

   @NotNull
   public static final String PLAYER_ID_IN = "player_id_in";

   /**
    * Written in header style with an X- prefix, though it is kept with the parameters.
    */
   @NotNull
   public static final String X_ID_TOKEN = "X-idToken";

   @NotNull
   public static final String ACCESS_TOKEN = "access_token";

   @NotNull
   public static final String GALLERY_ID = "gallery";

   @NotNull
   public static final String TEXT = "text";

   @NotNull
   public static final String SCHEDULE_ID = "schedule_id";

   @NotNull
   public static final String GAMEDAY = "gameday";

   @NotNull
   public static final String EMAIL = "email";

   @NotNull
   public static final String PASSWORD = "password";

   /**
    * The values for this key, FORMAT_JSON and FORMAT_ICS, are defined further down.
    */
   @NotNull
   public static final String FORMAT = "format";

   @NotNull
   public static final String FEATURED = "featured";

   @NotNull
   public static final String STAFF_ID = "staff_id";

   @NotNull
   public static final String CONFIRMED = "confirmed";

   /**
    * Standard OAuth 2.0 grant_type value for exchanging an authorization code. The matching key is
    * ApiConstants.KEY_GRANT_TYPE.
    */
   @NotNull
   public static final String AUTHORIZATION_CODE = "authorization_code";

   @NotNull
   public static final String FORMAT_JSON = "json";

   @NotNull
   public static final String USER_ID = "user_id";

   @NotNull
   public static final String SPORTS_SEASONS = "sportseasons";

   @NotNull
   public static final String FORMAT_ICS = "ics";

   @NotNull
   public static final String LOCATION = "location";

   @NotNull
   public static final String STARTING = "starting";

   @NotNull
   public static final String ENDING = "ending";

   @NotNull
   public static final String START = "start";

   /**
    * PATH_OAUTH followed by PATH_AUTHORIZE gives oauth2/authorize, the OAuth 2.0 authorization
    * endpoint that sits next to ApiEndpoints.OAUTH_TOKEN.
    */
   @NotNull
   public static final String PATH_OAUTH = "oauth2";

   @NotNull
   public static final String PATH_AUTHORIZE = "authorize";

   @NotNull
   public static final String PATH_FORGOT_PASSWORD = "forgotPassword";

   @NotNull
   public static final String PARAM_IDENTITY_PROVIDER = "identity_provider";

   /**
    * Same strings as ApiConstants.KEY_CLIENT_ID and KEY_REDIRECT_URI; both sets name the same
    * OAuth fields.
    */
   @NotNull
   public static final String PARAM_CLIENT_ID = "client_id";

   @NotNull
   public static final String PARAM_REDIRECT_URI = "redirect_uri";

   @NotNull
   public static final String PARAM_SCOPE = "scope";

   /**
    * Custom-scheme redirect URI. Under OAuth 2.0, the value sent as redirect_uri must match one
    * registered for the client.
    */
   @NotNull
   public static final String AUTH_CALLBACK_URL = "exampleapp-examplecollege://oauth-callback";

   /**
    * In the authorization-code flow, this parameter takes the value "code", which is the same
    * string as CODE.
    */
   @NotNull
   public static final String PARAM_RESPONSE_TYPE = "response_type";

   /**
    * OAuth scopes are space-delimited, and '+' is the form-encoded space. The string is therefore
    * already encoded and decodes to "email openid profile".
    */
   @NotNull
   public static final String AUTH_SCOPES = "email+openid+profile";

   @NotNull
   public static final String LASTNAME = "last_name";

   @NotNull
   public static final String FIRSTNAME = "first_name";

   @NotNull
   public static final String USERNAME = "username";

   @NotNull
   public static final String ACCEPT_MARKETING = "accept_marketing";

   @NotNull
   public static final String OPPONENT_ID = "opponent_id";

   /**
    * A value for TYPE, not a key.
    */
   @NotNull
   public static final String TYPE_GET_ROSTERS = "get-rosters";

   @NotNull
   public static final String DSN = "dsn";

   /**
    * ASC and DESC are the two direction values for SORT.
    */
   @NotNull
   public static final String ASC = "asc";

   @NotNull
   public static final String DESC = "desc";

   @NotNull
   public static final String SORT = "sort";

   @NotNull
   public static final String SPORTS = "sports";

   /**
    * Comma-separated tag names with no spaces.
    */
   @NotNull
   public static final String STORY_INCLUDED_HTML_TAGS = "div,link,img,h4,h3,h2,h1,ul,li,blockquote,iframe";

   /**
    * The IMAGE_ keys group type, url, height and width under one prefix. IMAGE_TYPE holds the same
    * string as TYPE.
    */
   @NotNull
   public static final String IMAGE_TYPE = "type";

   @NotNull
   public static final String IMAGE_URL = "url";

   @NotNull
   public static final String IMAGE_HEIGHT = "height";

   @NotNull
   public static final String IMAGE_WIDTH = "width";

   @NotNull
   public static final String IMAGE_WEBP = "webp";

   @NotNull
   public static final String PINNED_ID = "pinned_id";

   @NotNull
   public static final ApiParams INSTANCE = new ApiParams();
}
