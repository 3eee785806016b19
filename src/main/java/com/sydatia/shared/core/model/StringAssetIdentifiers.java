/*
 * Declares a flat set of public String constants so other code can name these text values through
 * Java identifiers instead of repeating the literals. Every value shown is its field's name in
 * lower case, for example SIGN_IN_WELCOME_TITLE holds "sign_in_welcome_title". The class keeps no
 * mutable state, declares no methods besides its private constructor, and creates its one object,
 * INSTANCE, during class initialization.
 */
package com.sydatia.shared.core.model;

import org.jetbrains.annotations.NotNull;

/**
 * Being final with a private constructor, the class cannot be subclassed, and outside code cannot
 * instantiate it. Each field is a static final String set from a literal, which makes it a
 * compile-time constant that javac copies into every class reading it. A changed value therefore
 * reaches other classes only when they are recompiled too. Renaming a field changes only the
 * source that refers to it, never the text those classes receive.
 */
public final class StringAssetIdentifiers {
    @NotNull
    public static final String CATEGORY_NOT_FOUND_IN_CACHE = "category_not_found_in_cache";

    @NotNull
    public static final String CONFIG_NOT_FOUND = "config_not_found";

    /**
     * LABEL_YOUTUBE, CONTENT_DESC_YOUTUBE and MEDIA_YOUTUBE are three separate values that share
     * one word. String.equals treats "label_youtube" and "media_youtube" as different, so the
     * exact field must be chosen.
     */
    @NotNull
    public static final String LABEL_YOUTUBE = "label_youtube";

    @NotNull
    public static final String VIEW_IN_BROWSER = "view_in_browser";

    /**
     * The next four values share the prefix "roster_search": "roster_search",
     * "roster_search_no_result", "roster_search_no_recent" and "roster_search_recent".
     * startsWith("roster_search") is true for all four, while equals against ROSTER_SEARCH is true
     * only for the first, so only whole-value comparison keeps them apart.
     */
    @NotNull
    public static final String ROSTER_SEARCH = "roster_search";

    @NotNull
    public static final String PERSONNEL_CAPTION = "personnel_caption";

    @NotNull
    public static final String ROSTER_SEARCH_NO_RESULT = "roster_search_no_result";

    @NotNull
    public static final String ROSTER_SEARCH_NO_RECENT = "roster_search_no_recent";

    @NotNull
    public static final String ROSTER_SEARCH_RECENT = "roster_search_recent";

    /**
     * Fields with similar names are scattered rather than grouped. ROSTER_NO_SEASONS and
     * ROSTER_NO_SPORT_LINKS sit here, while NO_ROSTER_FOR_TEAM, NO_PLAYERS_ON_ROSTER and
     * NO_ON_THIS_ROSTER come much later. Search the whole class before adding a field that may
     * already exist under another word order.
     */
    @NotNull
    public static final String ROSTER_NO_SEASONS = "roster_no_seasons";

    @NotNull
    public static final String ROSTER_NO_SPORT_LINKS = "roster_no_sport_links";

    /**
     * When adding a field, follow the pattern used throughout: upper-case words joined by
     * underscores for the name, and the same words in lower case for the value. Field names in one
     * class must differ, so this pattern alone keeps every value unique. A hand-typed value that
     * breaks the pattern could equal an existing one without any compiler error.
     */
    @NotNull
    public static final String GENERAL_EMAIL_ADDRESS = "general_email_address";
    /**
     * SIGN_UP_NO_ACCOUNT_PREFIX and the later SIGN_IN_NO_ACCOUNT_PREFIX differ only in "up" versus
     * "in". Both are plain Strings, so passing one where the other was meant compiles and runs
     * with no sign of the swap.
     */
    @NotNull
    public static final String SIGN_UP_NO_ACCOUNT_PREFIX = "sign_up_no_account_prefix";
    @NotNull
    public static final String SIGN_IN_SIGN_UP = "sign_in_sign_up";
    @NotNull
    public static final String SIGN_IN_WELCOME_TITLE = "sign_in_welcome_title";
    @NotNull
    public static final String SIGN_IN_CONTINUE_SUBTITLE = "sign_in_continue_subtitle";
    @NotNull
    public static final String SIGN_IN_ALTERNATIVE = "sign_in_alternative";
    @NotNull
    public static final String SIGN_IN_FACEBOOK = "sign_in_facebook";
    @NotNull
    public static final String SIGN_IN_GOOGLE = "sign_in_google";
    @NotNull
    public static final String SIGN_IN_APPLE = "sign_in_apple";
    @NotNull
    public static final String SIGN_IN_FORGOT_PASSWORD = "sign_in_forgot_password";
    @NotNull
    public static final String SIGN_IN_ACCOUNT_SIGN_UP = "sign_in_account_sign_up";
    /**
     * SIGN_IN_INVALID_CREDENTIALS, SIGN_IN_ERROR_DIALOG_BODY and the later ERROR_SIGN_IN_FAILED
     * all mention sign-in in their names, yet they hold three distinct values. equals matches each
     * only against itself.
     */
    @NotNull
    public static final String SIGN_IN_INVALID_CREDENTIALS = "sign_in_invalid_credentials";
    @NotNull
    public static final String SIGN_IN_ERROR_DIALOG_BODY = "sign_in_error_dialog_body";
    @NotNull
    public static final String SIGN_IN_ALL_ACCESS_ACCOUNT = "sign_in_all_access_account";
    @NotNull
    public static final String SIGN_IN_ALL_ACCESS_ACCOUNT_FORGOT_PASSWORD = "sign_in_all_access_account_forgot_password";
    @NotNull
    public static final String SIGN_IN_NO_ACCOUNT_PREFIX = "sign_in_no_account_prefix";
    @NotNull
    public static final String SIGN_UP_PASSWORDS_MISMATCH = "sign_up_passwords_mismatch";
    /**
     * Two error prefixes coexist. "err_" appears here and in ERR_GENERAL and ERR_TRY_AGAIN, while
     * "error_" appears in ERROR_SIGN_IN_FAILED, ERROR_STREAMING, ERROR_OFFLINE and
     * ERROR_IMPORTING_EVENTS. A text search on one prefix does not find the fields that use the
     * other.
     */
    @NotNull
    public static final String ERR_COULD_NOT_CONNECT_SERVER = "err_could_not_connect_server";
    @NotNull
    public static final String SIGN_UP_WELCOME_TO = "sign_up_welcome_to";
    @NotNull
    public static final String SIGN_UP_CREATE_ACCOUNT_DESCRIPTION = "sign_up_create_account_description";
    @NotNull
    public static final String SIGN_UP_CREATE_ACCOUNT = "sign_up_create_account";
    @NotNull
    public static final String SIGN_UP_ALTERNATIVE = "sign_up_alternative";
    @NotNull
    public static final String SIGN_UP_FACEBOOK = "sign_up_facebook";
    @NotNull
    public static final String SIGN_UP_GOOGLE = "sign_up_google";
    @NotNull
    public static final String SIGN_UP_APPLE = "sign_up_apple";
    @NotNull
    public static final String SIGN_UP_FULL_NAME = "sign_up_full_name";
    @NotNull
    public static final String SIGN_UP_INVALID_NAME = "sign_up_invalid_name";
    @NotNull
    public static final String SIGN_UP_INVALID_EMAIL = "sign_up_invalid_email";
    @NotNull
    public static final String SIGN_UP_PASSWORD = "sign_up_password";
    @NotNull
    public static final String SIGN_UP_INVALID_PASSWORD = "sign_up_invalid_password";
    @NotNull
    public static final String SIGN_UP_CONFIRM_PASSWORD = "sign_up_confirm_password";
    @NotNull
    public static final String SIGN_UP_RECEIVE_UPDATES = "sign_up_receive_updates";
    @NotNull
    public static final String SIGN_UP_EMAIL_COMMUNICATION_PERMISSION = "sign_up_email_communication_permission";
    /**
     * This value, "sign_up_sign_in_benefits_description", is a prefix of the next field's value,
     * which adds "_with_ticketing". A startsWith or contains test on the shorter value also
     * matches the longer one; equals keeps them apart.
     */
    @NotNull
    public static final String SIGN_UP_SIGN_IN_BENEFITS_DESCRIPTION = "sign_up_sign_in_benefits_description";
    @NotNull
    public static final String SIGN_UP_SIGN_IN_BENEFITS_DESCRIPTION_WITH_TICKETING = "sign_up_sign_in_benefits_description_with_ticketing";
    @NotNull
    public static final String SIGN_UP_SIGN_IN_CONTINUE_TICKETING_ASSURANCE = "sign_up_sign_in_continue_ticketing_assurance";
    @NotNull
    public static final String SIGN_UP_CANCEL_REGISTRATION = "sign_up_cancel_registration";
    /**
     * GENERAL_DOT holds the eleven-character text "general_dot", not a period.
     * GENERAL_SLASH_DIVIDER likewise holds its lower-cased name rather than a slash, so no
     * punctuation character is stored in this class.
     */
    @NotNull
    public static final String GENERAL_DOT = "general_dot";
    @NotNull
    public static final String FORGOT_PASSWORD_HEADER = "forgot_password_header";
    @NotNull
    public static final String FORGOT_PASSWORD_DESCRIPTION = "forgot_password_description";
    @NotNull
    public static final String FORGOT_PASSWORD_INPUT_HINT = "forgot_password_input_hint";
    @NotNull
    public static final String FORGOT_PASSWORD_RESET_EMAIL_SENT = "forgot_password_reset_email_sent";
    @NotNull
    public static final String FORGOT_PASSWORD_RESET_EMAIL_MESSAGE = "forgot_password_reset_email_message";
    /**
     * STEP_1 to STEP_3 carry a digit in both name and value. Text assembled at run time as "step_"
     * + n with n = 2 equals STEP_2 under equals. It is a new String object, though, so == against
     * the constant is false unless the result is interned. n = 4 yields "step_4", which no field
     * here holds.
     */
    @NotNull
    public static final String STEP_1 = "step_1";
    @NotNull
    public static final String STEP_2 = "step_2";
    @NotNull
    public static final String STEP_3 = "step_3";
    /**
     * Twelve HISTORY_ fields run from here to HISTORY_LOSSES without a break. HISTORY_WINS and
     * HISTORY_LOSSES differ from GENERAL_WIN_LABEL, GENERAL_LOSS_LABEL, LABEL_WIN_PREFIX and
     * LABEL_LOSS_PREFIX; these six values are all unequal.
     */
    @NotNull
    public static final String HISTORY_FIRST_MATCHUP = "history_first_matchup";
    @NotNull
    public static final String HISTORY_HEADER = "history_header";
    @NotNull
    public static final String HISTORY_HOME_RECORD = "history_home_record";
    @NotNull
    public static final String HISTORY_AWAY_RECORD = "history_away_record";
    @NotNull
    public static final String HISTORY_CONF_RECORD = "history_conf_record";
    @NotNull
    public static final String HISTORY_STREAK = "history_streak";
    @NotNull
    public static final String HISTORY_LONGEST_WINNING_STREAK = "history_longest_winning_streak";
    @NotNull
    public static final String HISTORY_LONGEST_LOSING_STREAK = "history_longest_losing_streak";
    @NotNull
    public static final String HISTORY_SMALLEST_MARGIN = "history_smallest_margin";
    @NotNull
    public static final String HISTORY_LARGEST_MARGIN = "history_largest_margin";
    @NotNull
    public static final String HISTORY_WINS = "history_wins";
    @NotNull
    public static final String HISTORY_LOSSES = "history_losses";
    /**
     * PERSONNEL_DETAILS_HEIGHT and PERSONNEL_DETAILS_WEIGHT are distinct from the later
     * PLAYER_HEIGHT_FEET_INCHES, PLAYER_HEIGHT_FEET and PLAYER_WEIGHT. "player_height_feet" is a
     * prefix of "player_height_feet_inches", so only equals tells those two apart.
     */
    @NotNull
    public static final String PERSONNEL_DETAILS_HEIGHT = "personnel_details_height";
    @NotNull
    public static final String PERSONNEL_DETAILS_CLASS = "personnel_details_class";
    @NotNull
    public static final String PERSONNEL_DETAILS_WEIGHT = "personnel_details_weight";
    @NotNull
    public static final String PERSONNEL_DETAILS_HOMETOWN = "personnel_details_hometown";
    @NotNull
    public static final String PERSONNEL_DETAILS_HIGH_SCHOOL = "personnel_details_high_school";
    /**
     * REQUIRES_LOGIN_TO_VIEW, LOGIN_REQUIRED, TITLE_LOGIN_REQUIRED and ACTION_LOGIN hold four
     * different values. "login_required" also appears inside "title_login_required", so
     * contains("login_required") is true for both.
     */
    @NotNull
    public static final String REQUIRES_LOGIN_TO_VIEW = "requires_login_to_view";
    /**
     * GENERAL_NIL_VALUE holds the text "general_nil_value". Despite the word nil in its name it is
     * never null, so a null check on a String holding it does not treat it as missing.
     */
    @NotNull
    public static final String GENERAL_NIL_VALUE = "general_nil_value";
    /**
     * From here through SECONDS_AGO come twelve relative-time fields. Five of them are
     * plural/singular pairs: minutes/minute, hours/hour, days/day, months/month and years/year.
     * MOMENTS_AGO and SECONDS_AGO have no singular partner in this class. The two members of each
     * pair differ by one letter, for example "minutes_ago" versus "minute_ago", so picking the
     * wrong one compiles cleanly.
     */
    @NotNull
    public static final String MINUTES_AGO = "minutes_ago";
    @NotNull
    public static final String MINUTE_AGO = "minute_ago";
    @NotNull
    public static final String HOURS_AGO = "hours_ago";
    @NotNull
    public static final String HOUR_AGO = "hour_ago";
    @NotNull
    public static final String DAYS_AGO = "days_ago";
    @NotNull
    public static final String DAY_AGO = "day_ago";
    @NotNull
    public static final String MONTHS_AGO = "months_ago";
    @NotNull
    public static final String MONTH_AGO = "month_ago";
    @NotNull
    public static final String YEARS_AGO = "years_ago";
    @NotNull
    public static final String YEAR_AGO = "year_ago";
    @NotNull
    public static final String MOMENTS_AGO = "moments_ago";
    @NotNull
    public static final String SECONDS_AGO = "seconds_ago";
    /**
     * MONTH_LABEL ("month_label") and YEAR_LABEL share only a word with MONTH_AGO, MONTHS_AGO,
     * YEAR_AGO and YEARS_AGO above. No two of these six values are equal.
     */
    @NotNull
    public static final String MONTH_LABEL = "month_label";
    @NotNull
    public static final String YEAR_LABEL = "year_label";
    /**
     * SEGMENT_HEADER and SEGMENT_SUBHEADER share the "segment_" prefix with the three
     * SEGMENT_SELECTION_ fields declared far below. A search by that prefix has to cover the whole
     * class.
     */
    @NotNull
    public static final String SEGMENT_HEADER = "segment_header";
    @NotNull
    public static final String SEGMENT_SUBHEADER = "segment_subheader";
    @NotNull
    public static final String EMPTY_STATS_DESCRIPTION = "empty_stats_description";
    @NotNull
    public static final String ERROR_SIGN_IN_FAILED = "error_sign_in_failed";
    @NotNull
    public static final String ERROR_SIGN_UP_SUCCESS_SIGN_IN_FAILED = "error_sign_up_success_sign_in_failed";
    @NotNull
    public static final String TITLE_PREVIEW = "title_preview";
    @NotNull
    public static final String TITLE_RECAP = "title_recap";
    /**
     * The four OPTION_VALUE_ fields end in "_all", "_home", "_away" and "_neutral". They never
     * equal MATCH_TITLE_HOME, MATCH_TITLE_AWAY, HOME_GAME_RESULT or AWAY_GAME_RESULT, so equals
     * does not match across these families.
     */
    @NotNull
    public static final String OPTION_VALUE_ALL = "option_value_all";
    @NotNull
    public static final String OPTION_VALUE_HOME = "option_value_home";
    @NotNull
    public static final String OPTION_VALUE_AWAY = "option_value_away";
    @NotNull
    public static final String OPTION_VALUE_NEUTRAL = "option_value_neutral";
    @NotNull
    public static final String LABEL_EMPTY_FAVORITES_TEXT_MORE_SCREEN = "label_empty_favorites_text_more_screen";
    @NotNull
    public static final String LABEL_EMPTY_FAN_TYPES_TEXT_MORE_SCREEN = "label_empty_fan_types_text_more_screen";
    @NotNull
    public static final String MY_PROFILE = "my_profile";
    /**
     * EDIT holds just "edit", four characters. Short single-word values like this and
     * ADVERTISEMENT are the easiest to duplicate by accident, so search for the exact literal
     * before adding one.
     */
    @NotNull
    public static final String EDIT = "edit";
    @NotNull
    public static final String ADDITIONAL_LINKS = "additional_links";
    /**
     * GENERAL_VS_LABEL and GENERAL_AT_LABEL are separate from GAME_TITLE_VS and GAME_TITLE_AT
     * further down. GENERAL_AT_LABEL differs from GENERAL_AT_DATE only in its last word.
     */
    @NotNull
    public static final String GENERAL_VS_LABEL = "general_vs_label";
    @NotNull
    public static final String GENERAL_WIN_LABEL = "general_win_label";
    @NotNull
    public static final String GENERAL_LOSS_LABEL = "general_loss_label";
    @NotNull
    public static final String GENERAL_TIE_LABEL = "general_tie_label";
    @NotNull
    public static final String PLAYER_TITLE = "player_title";
    /**
     * "player_title" is a prefix of this field's value "player_title_with_number". startsWith on
     * PLAYER_TITLE matches both; equals matches one.
     */
    @NotNull
    public static final String PLAYER_TITLE_WITH_NUMBER = "player_title_with_number";
    @NotNull
    public static final String PLAYER_HEIGHT_FEET_INCHES = "player_height_feet_inches";
    @NotNull
    public static final String PLAYER_WEIGHT = "player_weight";
    @NotNull
    public static final String PLAYER_HEIGHT_FEET = "player_height_feet";
    @NotNull
    public static final String GENERAL_SLASH_DIVIDER = "general_slash_divider";
    /**
     * Three caption fields cover four, three and two components. Code choosing among them by a
     * count of 1 or 5 finds no matching field here.
     */
    @NotNull
    public static final String PLAYER_ITEM_STATS_CAPTION_FOUR_COMPONENTS = "player_item_stats_caption_four_components";
    @NotNull
    public static final String PLAYER_ITEM_STATS_CAPTION_THREE_COMPONENTS = "player_item_stats_caption_three_components";
    @NotNull
    public static final String PLAYER_ITEM_STATS_CAPTION_TWO_COMPONENTS = "player_item_stats_caption_two_components";
    @NotNull
    public static final String MEDIA_DETAILS_TITLE = "media_details_title";
    /**
     * Nine CONTENT_DESC_ fields run from here to CONTENT_DESC_YOUTUBE. Three more with that
     * prefix, CONTENT_DESC_EXPAND, CONTENT_DESC_FILTER and CONTENT_DESC_PLACEHOLDER, sit near the
     * end, for twelve in all. "content_desc_tweet" is a prefix of
     * "content_desc_tweet_profile_img".
     */
    @NotNull
    public static final String CONTENT_DESC_INSTAGRAM = "content_desc_instagram";
    @NotNull
    public static final String CONTENT_DESC_TWEET = "content_desc_tweet";
    @NotNull
    public static final String CONTENT_DESC_TWEET_PROFILE_IMG = "content_desc_tweet_profile_img";
    @NotNull
    public static final String CONTENT_DESC_CALENDAR = "content_desc_calendar";
    @NotNull
    public static final String CONTENT_DESC_CHECK = "content_desc_check";
    @NotNull
    public static final String CONTENT_DESC_FAVORITE = "content_desc_favorite";
    @NotNull
    public static final String CONTENT_DESC_GALLERY = "content_desc_gallery";
    @NotNull
    public static final String CONTENT_DESC_OPPONENT_TEAM_LOGO = "content_desc_opponent_team_logo";
    @NotNull
    public static final String CONTENT_DESC_YOUTUBE = "content_desc_youtube";
    /**
     * No value in this class contains a percent sign, only lower-case letters, digits and
     * underscores. String.format("general_twitter_username_template") therefore returns the text
     * unchanged; the word template in a name does not put a format specifier in the value.
     */
    @NotNull
    public static final String GENERAL_TWITTER_USERNAME_TEMPLATE = "general_twitter_username_template";
    @NotNull
    public static final String PLAYER_SCHOOLS = "player_schools";
    @NotNull
    public static final String NO_EVENTS_SCHEDULED = "no_events_scheduled";
    @NotNull
    public static final String LABEL_ADDITIONAL_INFO = "label_additional_info";
    @NotNull
    public static final String NO_PLAYERS_ON_ROSTER = "no_players_on_roster";
    @NotNull
    public static final String NO_LINKS_AVAILABLE = "no_links_available";
    @NotNull
    public static final String LABEL_BIO = "label_bio";
    @NotNull
    public static final String NO_BIO_AVAILABLE = "no_bio_available";
    @NotNull
    public static final String FACEBOOK_AUTH_FAILED = "facebook_auth_failed";
    @NotNull
    public static final String APPLE_AUTH_FAILED = "apple_auth_failed";
    @NotNull
    public static final String DEBUG_POPUP_TITLE = "debug_popup_title";
    @NotNull
    public static final String LOGIN_REQUIRED = "login_required";
    @NotNull
    public static final String TITLE_LOGIN_REQUIRED = "title_login_required";
    /**
     * CALENDAR_CONFIRM_SYNC and CALENDAR_CLOSE are declared apart from the calendar block further
     * down. All five "calendar_" values are distinct, and CALENDAR_CLOSE is not equal to
     * GENERAL_CLOSE.
     */
    @NotNull
    public static final String CALENDAR_CONFIRM_SYNC = "calendar_confirm_sync";
    @NotNull
    public static final String CALENDAR_CLOSE = "calendar_close";
    @NotNull
    public static final String GENERAL_RETRY = "general_retry";
    @NotNull
    public static final String GENERAL_AT_DATE = "general_at_date";
    @NotNull
    public static final String GENERAL_AT_LABEL = "general_at_label";
    @NotNull
    public static final String GENERAL_GO_BACK = "general_go_back";
    @NotNull
    public static final String ERROR_STREAMING = "error_streaming";
    /**
     * Five *_DISCLOSURE_TEXT fields start here. A sixth is declared later among the schedule
     * fields, so a search for the suffix must reach past this block.
     * FANMAKER_BACKGROUND_LOCATION_ALERT_MESSAGE shares a prefix with one of them but not the
     * suffix.
     */
    @NotNull
    public static final String CUE_AUDIO_DISCLOSURE_TEXT = "cue_audio_disclosure_text";
    @NotNull
    public static final String GIMBAL_DISCLOSURE_TEXT = "gimbal_disclosure_text";
    @NotNull
    public static final String VENUENEXT_DISCLOSURE_TEXT = "venuenext_disclosure_text";
    @NotNull
    public static final String FANMAKER_DISCLOSURE_TEXT = "fanmaker_disclosure_text";
    @NotNull
    public static final String FANMAKER_BACKGROUND_LOCATION_ALERT_MESSAGE = "fanmaker_background_location_alert_message";
    @NotNull
    public static final String SELSATRO_DISCLOSURE_TEXT = "selsatro_disclosure_text";
    @NotNull
    public static final String AUTH_VENUE_SELSATRO_INTEGRATION_MESSAGE = "auth_venue_selsatro_integration_message";
    @NotNull
    public static final String AUTH_VENUE_TICKET_MASTER_INTEGRATION_MESSAGE = "auth_venue_ticket_master_integration_message";
    /**
     * The AUTH_..._ACTION fields put the word action last, while ACTION_LOGIN and the other
     * ACTION_ fields put it first. AUTH_LOG_IN_ACTION ("auth_log_in_action") and ACTION_LOGIN
     * ("action_login") also spell log in differently, so neither word order nor spelling lets one
     * value be derived from the other.
     */
    @NotNull
    public static final String AUTH_LOG_IN_ACTION = "auth_log_in_action";
    @NotNull
    public static final String AUTH_SIGN_UP_ACTION = "auth_sign_up_action";
    @NotNull
    public static final String AUTH_CONTINUE_AS_GUEST_ACTION = "auth_continue_as_guest_action";
    @NotNull
    public static final String AUTH_RESET_PASSWORD_ACTION = "auth_reset_password_action";
    @NotNull
    public static final String AUTH_NO_ACCOUNT_ERROR_MESSAGE = "auth_no_account_error_message";
    /**
     * GENERAL_CLOSE, GENERAL_ADD and GENERAL_DONT_SHOW_THIS_AGAIN begin with "general_" like about
     * twenty other fields spread through the class. The prefix groups values by text only, not by
     * position in this file.
     */
    @NotNull
    public static final String GENERAL_CLOSE = "general_close";
    @NotNull
    public static final String GENERAL_ADD = "general_add";
    @NotNull
    public static final String GENERAL_DONT_SHOW_THIS_AGAIN = "general_dont_show_this_again";
    @NotNull
    public static final String PUSH_NOTIFICATIONS = "push_notifications";
    /**
     * Nine TAB_ fields run from here to TAB_TEAM_ROSTER: five with no team word, then four
     * beginning "tab_team_". TAB_STATS, LABEL_STATS and GENERAL_TITLE_STATS are three different
     * values.
     */
    @NotNull
    public static final String TAB_GAME_INFO = "tab_game_info";
    @NotNull
    public static final String TAB_BOX_SCORE = "tab_box_score";
    @NotNull
    public static final String TAB_STATS = "tab_stats";
    @NotNull
    public static final String TAB_SERIES_HISTORY = "tab_series_history";
    @NotNull
    public static final String TAB_RELATED = "tab_related";
    @NotNull
    public static final String TAB_TEAM_SCHEDULE = "tab_team_schedule";
    @NotNull
    public static final String TAB_TEAM_HOME = "tab_team_home";
    @NotNull
    public static final String TAB_TEAM_MEDIA = "tab_team_media";
    @NotNull
    public static final String TAB_TEAM_ROSTER = "tab_team_roster";
    @NotNull
    public static final String MATCH_TITLE_HOME = "match_title_home";
    @NotNull
    public static final String MATCH_TITLE_AWAY = "match_title_away";
    /**
     * IN_PROGRESS_GAME_SCORE_RESULT and COMPLETED_GAME_SCORE_RESULT differ in their first words.
     * COMPLETED_GAME_PLACEMENT_RESULT, HOME_GAME_RESULT and AWAY_GAME_RESULT below add three more
     * values ending in "game_" plus "result". endsWith("result") is true for all five, so only
     * equals separates them.
     */
    @NotNull
    public static final String IN_PROGRESS_GAME_SCORE_RESULT = "in_progress_game_score_result";
    @NotNull
    public static final String COMPLETED_GAME_SCORE_RESULT = "completed_game_score_result";
    /**
     * Four LABEL_..._PREFIX fields follow: placement, win, loss and tie. The word prefix is part
     * of each value's text, for example "label_win_prefix"; the value itself is not a prefix of
     * anything here.
     */
    @NotNull
    public static final String LABEL_PLACEMENT_PREFIX = "label_placement_prefix";
    @NotNull
    public static final String LABEL_WIN_PREFIX = "label_win_prefix";
    @NotNull
    public static final String LABEL_LOSS_PREFIX = "label_loss_prefix";
    @NotNull
    public static final String LABEL_TIE_PREFIX = "label_tie_prefix";
    /**
     * LABEL_GAME_START and LABEL_GAME_END are distinct from SPORT_NOTIFICATION_GAME_START and
     * SPORT_NOTIFICATION_GAME_END further down. "label_game_start" and
     * "sport_notification_game_start" share only their ending.
     */
    @NotNull
    public static final String LABEL_GAME_START = "label_game_start";
    @NotNull
    public static final String LABEL_GAME_END = "label_game_end";
    @NotNull
    public static final String LABEL_FINAL = "label_final";
    @NotNull
    public static final String LABEL_DATE = "label_date";
    @NotNull
    public static final String LABEL_LOCATION = "label_location";
    @NotNull
    public static final String LABEL_VENUE = "label_venue";
    @NotNull
    public static final String HOME_GAME_RESULT = "home_game_result";
    @NotNull
    public static final String AWAY_GAME_RESULT = "away_game_result";
    @NotNull
    public static final String COMPLETED_GAME_PLACEMENT_RESULT = "completed_game_placement_result";
    @NotNull
    public static final String LABEL_SEARCH_HINT = "label_search_hint";
    /**
     * FILTER_OPTION_ALL_PLAYERS here and FILTER_OPTION_PLAYERS further down differ by "all_". The
     * remaining FILTER_OPTION_ and SORT_OPTION_ fields are also split, with SORT_OPTION_ROLE and
     * SORT_OPTION_POSITION declared much later.
     */
    @NotNull
    public static final String FILTER_NO_AVAILABLE = "filter_no_available";
    @NotNull
    public static final String FILTER_OPTION_ALL_PLAYERS = "filter_option_all_players";
    @NotNull
    public static final String SORT_OPTION_NUMBER = "sort_option_number";
    @NotNull
    public static final String SORT_OPTION_NAME = "sort_option_name";
    @NotNull
    public static final String SORT_OPTION_NONE = "sort_option_none";
    @NotNull
    public static final String SORT_NO_AVAILABLE = "sort_no_available";
    @NotNull
    public static final String LABEL_SORT = "label_sort";
    /**
     * NO_PLAYERS_ON_ROSTER ("no_players_on_roster") and NO_PLAYERS_IN_ROSTER
     * ("no_players_in_roster") differ in one word and are unequal strings. NO_ROSTER_FOR_TEAM and
     * NO_ON_THIS_ROSTER are two more values with similar names, so pick by the exact field name.
     */
    @NotNull
    public static final String NO_ROSTER_FOR_TEAM = "no_roster_for_team";
    @NotNull
    public static final String NO_SCHEDULE_FOR_TEAM = "no_schedule_for_team";
    @NotNull
    public static final String NO_ON_THIS_ROSTER = "no_on_this_roster";
    @NotNull
    public static final String NO_PLAYERS_IN_ROSTER = "no_players_in_roster";

    /**
     * All Access
     **/
    @NotNull
    public static final String HINT_SEARCH_ROSTER = "hint_search_roster";
    @NotNull
    public static final String ALL_ACCESS_HEADER = "all_access_header";
    @NotNull
    public static final String ERROR_OFFLINE = "error_offline";

    @NotNull
    public static final String ERR_GENERAL = "err_general";

    @NotNull
    public static final String ERR_TRY_AGAIN = "err_try_again";

    /**
     * Xml Layout String keys
     */

    @NotNull
    public static final String LABEL_GAME_INCLUDES = "label_game_includes";
    /**
     * A Javadoc comment attaches only to the declaration right after it. The labelled blocks above
     * document only the first field beneath each one in generated docs, and group no other fields
     * for the compiler or tools.
     */
    @NotNull
    public static final String GAME_SPONSOR_PREFIX = "game_sponsor_prefix";
    @NotNull
    public static final String GAME_CAPTION_TWO_SECTIONS = "game_caption_two_sections";
    @NotNull
    public static final String GAME_CAPTION_THREE_SECTIONS = "game_caption_three_sections";
    @NotNull
    public static final String LABEL_ALL_TEAMS_COLLAPSE_LIST = "label_all_teams_collapse_list";
    @NotNull
    public static final String LABEL_ALL_TEAMS_EXPAND_LIST = "label_all_teams_expand_list";
    @NotNull
    public static final String HOME_CONTENT_STREAM_YOUTUBE_DESCRIPTION = "home_content_stream_youtube_description";
    @NotNull
    public static final String HOME_LIVE_VIDEO_PREFIX = "home_live_video_prefix";
    /**
     * CHOOSE_FAVORITE_TEAMS, the later CHOOSE_YOUR_FAVORITE_TEAMS, ADD_YOUR_FAVORITE_TEAMS,
     * SPORT_SELECTION_SELECT_FAVORITE_TEAMS and DIALOG_MESSAGE_FAVORITE_TEAMS all end in
     * "favorite_teams" yet hold five distinct values.
     */
    @NotNull
    public static final String CHOOSE_FAVORITE_TEAMS = "choose_favorite_teams";
    @NotNull
    public static final String SAVE_FAVORITES = "save_favorites";
    /**
     * "news_byline_sport_date" is a prefix of the next value, "news_byline_sport_date_no_author".
     * equals tells them apart; startsWith does not.
     */
    @NotNull
    public static final String NEWS_BYLINE_SPORT_DATE = "news_byline_sport_date";
    @NotNull
    public static final String NEWS_BYLINE_SPORT_DATE_NO_AUTHOR = "news_byline_sport_date_no_author";
    @NotNull
    public static final String TAG_STORY = "tag_story";
    @NotNull
    public static final String TAG_GALLERY = "tag_gallery";
    @NotNull
    public static final String TITLE_REV_ZONE = "title_rev_zone";
    @NotNull
    public static final String TITLE_SETTINGS = "title_settings";
    @NotNull
    public static final String GALLERY_CREDIT = "gallery_credit";
    @NotNull
    public static final String GALLERY_SHARE_IMAGE = "gallery_share_image";
    /**
     * GALLERY_PHOTOS_TAG_SINGULAR and GALLERY_PHOTOS_TAG_PLURAL differ only in their last word.
     * GALLERY_PHOTO_COUNT uses "photo" without the s, so contains("photos") finds the first two
     * but not the third.
     */
    @NotNull
    public static final String GALLERY_PHOTOS_TAG_SINGULAR = "gallery_photos_tag_singular";
    @NotNull
    public static final String GALLERY_PHOTOS_TAG_PLURAL = "gallery_photos_tag_plural";
    @NotNull
    public static final String GALLERY_PHOTO_COUNT = "gallery_photo_count";
    @NotNull
    public static final String FULL_GALLERY_TITLE = "full_gallery_title";
    @NotNull
    public static final String GAME_TITLE_VS = "game_title_vs";
    @NotNull
    public static final String GAME_TITLE_AT = "game_title_at";
    /**
     * NEWS_PHOTO_CREDIT and GALLERY_CREDIT both end in "credit" but are unequal.
     */
    @NotNull
    public static final String NEWS_PHOTO_CREDIT = "news_photo_credit";
    @NotNull
    public static final String NEWS_PREVIEW_CAPTION = "news_preview_caption";
    /**
     * "sponsor_title" is a prefix of the next value, "sponsor_title_prefix". GAME_SPONSOR_PREFIX
     * shares neither start.
     */
    @NotNull
    public static final String SPONSOR_TITLE = "sponsor_title";
    @NotNull
    public static final String SPONSOR_TITLE_PREFIX = "sponsor_title_prefix";
    /**
     * ALL_SPORTS_HEADER and FAV_SPORTS_HEADER abbreviate favorite, while LABEL_FAVORITE_SPORTS
     * spells it out. LABEL_ALL_SPORT ends in "sport" with no s, so a search on "all_sports" finds
     * ALL_SPORTS_HEADER but not it.
     */
    @NotNull
    public static final String ALL_SPORTS_HEADER = "all_sports_header";
    @NotNull
    public static final String FAV_SPORTS_HEADER = "fav_sports_header";
    @NotNull
    public static final String LABEL_ALL_SPORT = "label_all_sport";
    @NotNull
    public static final String LABEL_FAVORITE_SPORTS = "label_favorite_sports";
    @NotNull
    public static final String LABEL_SPORTS = "label_sports";
    @NotNull
    public static final String EXPLORE_HEADER = "explore_header";
    @NotNull
    public static final String CHOOSE_YOUR_FAVORITE_TEAMS = "choose_your_favorite_teams";
    @NotNull
    public static final String ADD_YOUR_FAVORITE_TEAMS = "add_your_favorite_teams";
    /**
     * contains("ticket_info") is true for both "ticket_information" and LABEL_TICKET_INFO's value
     * "label_ticket_info". Whole-value equals separates them.
     */
    @NotNull
    public static final String TICKET_INFORMATION = "ticket_information";
    /**
     * "notification_selection_all" is a prefix of "notification_selection_all_turn_off", two
     * fields below. startsWith on the shorter value matches both.
     */
    @NotNull
    public static final String NOTIFICATION_SELECTION_TITLE = "notification_selection_title";
    @NotNull
    public static final String NOTIFICATION_SELECTION_SUBTITLE = "notification_selection_subtitle";
    @NotNull
    public static final String NOTIFICATION_SELECTION_SPORTS = "notification_selection_sports";
    @NotNull
    public static final String NOTIFICATION_SELECTION_ALL = "notification_selection_all";
    @NotNull
    public static final String NOTIFICATION_SELECTION_ALL_TURN_OFF = "notification_selection_all_turn_off";
    /**
     * "advertisement" is a prefix of "advertisement_link", so startsWith("advertisement") matches
     * both ADVERTISEMENT_LINK and ADVERTISEMENT.
     */
    @NotNull
    public static final String ADVERTISEMENT_LINK = "advertisement_link";
    @NotNull
    public static final String ADVERTISEMENT = "advertisement";

    /**
     * Calendar
     **/
    @NotNull
    public static final String CALENDAR_DOWNLOAD = "calendar_download";
    @NotNull
    public static final String CALENDAR_SYNC_DIALOG_TITLE = "calendar_sync_dialog_title";
    @NotNull
    public static final String CALENDAR_SYNC_DIALOG_BODY = "calendar_sync_dialog_body";
    @NotNull
    public static final String ERROR_IMPORTING_EVENTS = "error_importing_events";

    /**
     * Accounts
     **/
    @NotNull
    public static final String ACCOUNT_SETTINGS = "account_settings";
    /**
     * ACCOUNT_SETTINGS_VIDEO_AUTOPLAY writes "autoplay" as one word, while the ON and OFF fields
     * below write "auto_play". A search on either spelling finds only part of the three.
     */
    @NotNull
    public static final String ACCOUNT_SETTINGS_VIDEO_AUTOPLAY = "account_settings_video_autoplay";
    @NotNull
    public static final String ACCOUNT_SETTINGS_APP_VERSION = "account_settings_app_version";
    @NotNull
    public static final String ACCOUNT_SETTINGS_LEGAL = "account_settings_legal";
    @NotNull
    public static final String ACCOUNT_SETTINGS_TERMS_OF_SERVICE = "account_settings_terms_of_service";
    @NotNull
    public static final String ACCOUNT_SETTINGS_PRIVACY_POLICY = "account_settings_privacy_policy";
    @NotNull
    public static final String ACCOUNT_SETTINGS_APP_SETTINGS = "account_settings_app_settings";
    @NotNull
    public static final String ACCOUNT_SETTINGS_TEAM_NOTIFICATIONS = "account_settings_team_notifications";
    @NotNull
    public static final String ACCOUNT_SETTINGS_SIGN_OUT = "account_settings_sign_out";
    /**
     * ACCOUNT_SETTINGS_SIGNOUT_BODY writes "signout" as one word, while ACCOUNT_SETTINGS_SIGN_OUT
     * above uses "sign_out". The two spellings do not match each other in a text search.
     */
    @NotNull
    public static final String ACCOUNT_SETTINGS_SIGNOUT_BODY = "account_settings_signout_body";
    @NotNull
    public static final String ACCOUNT_SETTINGS_DELETE_ACCOUNT = "account_settings_delete_account";
    /**
     * "account_settings_delete" is a prefix of the DELETE_ACCOUNT, DELETE_CONFIRMATION_TITLE and
     * DELETE_BODY values around it. startsWith on this field is true for four values.
     */
    @NotNull
    public static final String ACCOUNT_SETTINGS_DELETE = "account_settings_delete";
    @NotNull
    public static final String ACCOUNT_SETTINGS_DELETE_CONFIRMATION_TITLE = "account_settings_delete_confirmation_title";
    @NotNull
    public static final String ACCOUNT_SETTINGS_DELETE_BODY = "account_settings_delete_body";
    @NotNull
    public static final String ACCOUNT_SETTINGS_VIDEO_AUTO_PLAY_ON = "account_settings_video_auto_play_on";
    @NotNull
    public static final String ACCOUNT_SETTINGS_VIDEO_AUTO_PLAY_OFF = "account_settings_video_auto_play_off";
    /**
     * "app_settings" is a suffix of "account_settings_app_settings", so endsWith or contains on
     * APP_SETTINGS also matches ACCOUNT_SETTINGS_APP_SETTINGS.
     */
    @NotNull
    public static final String APP_SETTINGS = "app_settings";

    /**
     * General Actions
     */
    @NotNull
    public static final String ACTION_LOGIN = "action_login";
    /**
     * Eleven fields start with ACTION_, spread over several blocks from ACTION_LOGIN to
     * ACTION_SUBSCRIBE. Check them all before adding another action value.
     */
    @NotNull
    public static final String ACTION_OKAY = "action_okay";

    /**
     * Right Navigation Menu Items
     */
    @NotNull
    public static final String FAN_TYPES_LABEL = "fan_types_label";
    @NotNull
    public static final String YOUR_FAN_TYPES_LABEL = "your_fan_types_label";
    @NotNull
    public static final String LABEL_ACCOUNT_AND_SETTINGS = "label_account_and_settings";
    /**
     * "subscription_required" lies inside "active_subscription_required", so contains on
     * SUBSCRIPTION_REQUIRED matches the next field as well.
     */
    @NotNull
    public static final String SUBSCRIPTION_REQUIRED = "subscription_required";
    @NotNull
    public static final String ACTIVE_SUBSCRIPTION_REQUIRED = "active_subscription_required";

    /**
     * SWITCH
     */
    @NotNull
    public static final String FILTER_OPTION_PLAYERS = "filter_option_players";
    /**
     * endsWith("mens") is true for both FILTER_OPTION_MENS and FILTER_OPTION_WOMENS, because
     * "womens" ends in "mens". equals keeps them apart.
     */
    @NotNull
    public static final String FILTER_OPTION_COACHES = "filter_option_coaches";
    @NotNull
    public static final String FILTER_OPTION_MENS = "filter_option_mens";
    @NotNull
    public static final String FILTER_OPTION_WOMENS = "filter_option_womens";
    @NotNull
    public static final String FILTER_OPTION_STAFF = "filter_option_staff";
    @NotNull
    public static final String FILTER_OPTION_OTHER = "filter_option_other";
    @NotNull
    public static final String SORT_OPTION_ROLE = "sort_option_role";
    @NotNull
    public static final String SORT_OPTION_POSITION = "sort_option_position";

    /**
     * Schedule
     */
    @NotNull
    public static final String SCHEDULE_EMPTY = "schedule_empty";
    /**
     * SCHEDULE_EMPTY, NO_SCHEDULE_FOR_TEAM and NO_EVENTS_SCHEDULED are three unequal values with
     * related names. SCHEDULE_GAME_CANCELED and SCHEDULE_GAME_POSTPONED differ only in their last
     * word.
     */
    @NotNull
    public static final String SCHEDULE_GAME_CANCELED = "schedule_game_canceled";
    @NotNull
    public static final String SCHEDULE_GAME_POSTPONED = "schedule_game_postponed";
    @NotNull
    public static final String FULL_SCREEN = "full_screen";
    @NotNull
    public static final String SCHEDULE_FILTER_SELECTED = "schedule_filter_selected";
    @NotNull
    public static final String GENERAL_PODCAST = "general_podcast";
    @NotNull
    public static final String GENERAL_SHARE = "general_share";
    /**
     * Today and tomorrow each have a GENERAL_ and a LABEL_ field with different values, such as
     * "general_today" versus "label_today". Yesterday has only LABEL_YESTERDAY.
     */
    @NotNull
    public static final String GENERAL_TODAY = "general_today";
    @NotNull
    public static final String LABEL_TODAY = "label_today";
    @NotNull
    public static final String LABEL_TOMORROW = "label_tomorrow";
    @NotNull
    public static final String LABEL_YESTERDAY = "label_yesterday";
    @NotNull
    public static final String GENERAL_TOMORROW = "general_tomorrow";
    @NotNull
    public static final String SCHEDULE_SHOWING_ALL_UPCOMING = "schedule_showing_all_upcoming";
    /**
     * UPCOMING_EVENTS_SINGULAR and UPCOMING_EVENTS_PLURAL differ in one word. MEDIA_FEED_UPCOMING
     * is a prefix of MEDIA_FEED_UPCOMING_LIVE further down.
     */
    @NotNull
    public static final String UPCOMING_EVENTS_SINGULAR = "upcoming_events_singular";
    @NotNull
    public static final String UPCOMING_EVENTS_PLURAL = "upcoming_events_plural";
    @NotNull
    public static final String TICKETMASTER_DISCLOSURE_TEXT = "ticketmaster_disclosure_text";
    @NotNull
    public static final String DIALOG_MESSAGE_FAVORITE_TEAMS = "dialog_message_favorite_teams";
    @NotNull
    public static final String LABEL_RELATED_NEWS = "label_related_news";
    @NotNull
    public static final String LABEL_POWERED_BY = "label_powered_by";
    @NotNull
    public static final String LABEL_SYDATIA_SPORTS = "label_sydatia_sports";

    /**
     * My Tickets
     */
    @NotNull
    public static final String GENERAL_OPTION_PURCHASE_TICKETS = "general_option_purchase_tickets";
    @NotNull
    public static final String GENERAL_OPTION_MANAGE_TICKETS = "general_option_manage_tickets";
    @NotNull
    public static final String GENERAL_TITLE_TICKETS = "general_title_tickets";
    @NotNull
    public static final String GENERAL_TITLE_STATS = "general_title_stats";
    @NotNull
    public static final String GENERAL_TITLE_LISTEN = "general_title_listen";
    @NotNull
    public static final String GENERAL_TITLE_WATCH = "general_title_watch";
    @NotNull
    public static final String GENERAL_LIVE = "general_live";
    /**
     * MESSAGE_NO_RESULTS ends in "results", while ROSTER_SEARCH_NO_RESULT ends in "result".
     * contains("no_result") matches both; endsWith("no_results") matches only this one.
     */
    @NotNull
    public static final String MESSAGE_NO_RESULTS = "message_no_results";

    @NotNull
    public static final String ACTION_CONTINUE = "action_continue";

    /**
     * Media
     */
    @NotNull
    public static final String MEDIA_FEED_SPORT = "media_feed_sport";
    @NotNull
    public static final String MEDIA_FEED_SEE_ALL = "media_feed_see_all";
    @NotNull
    public static final String MEDIA_FEED_ALL = "media_feed_all";
    /**
     * MEDIA_PODCAST and GENERAL_PODCAST are distinct values. MEDIA_GENERIC and
     * MEDIA_CATEGORY_TITLE share only the "media_" prefix.
     */
    @NotNull
    public static final String MEDIA_VIDEO = "media_video";
    @NotNull
    public static final String MEDIA_AUDIO = "media_audio";
    @NotNull
    public static final String MEDIA_PODCAST = "media_podcast";
    @NotNull
    public static final String MEDIA_GENERIC = "media_generic";
    @NotNull
    public static final String MEDIA_CATEGORY_TITLE = "media_category_title";
    @NotNull
    public static final String MEDIA_YOUTUBE = "media_youtube";
    @NotNull
    public static final String MEDIA_FEED_NO_ITEMS = "media_feed_no_items";
    @NotNull
    public static final String MEDIA_FEED_UPCOMING = "media_feed_upcoming";
    @NotNull
    public static final String MEDIA_FEED_UPCOMING_LIVE = "media_feed_upcoming_live";
    @NotNull
    public static final String MEDIA_DETAILS_NO_CONTENT = "media_details_no_content";
    /**
     * Four not-started fields form two title/body pairs that differ only in "event" versus "live".
     * Each value is distinct.
     */
    @NotNull
    public static final String MEDIA_PLAYER_EVENT_NOT_STARTED_TITLE = "media_player_event_not_started_title";
    @NotNull
    public static final String MEDIA_PLAYER_EVENT_NOT_STARTED_BODY = "media_player_event_not_started_body";
    @NotNull
    public static final String MEDIA_PLAYER_LIVE_NOT_STARTED_TITLE = "media_player_live_not_started_title";
    @NotNull
    public static final String MEDIA_PLAYER_LIVE_NOT_STARTED_BODY = "media_player_live_not_started_body";
    @NotNull
    public static final String LABEL_STATS = "label_stats";
    @NotNull
    public static final String LABEL_FACEBOOK = "label_facebook";
    @NotNull
    public static final String LABEL_INSTAGRAM = "label_instagram";
    @NotNull
    public static final String LABEL_TWITTER = "label_twitter";
    @NotNull
    public static final String LABEL_TIKTOK = "label_tiktok";
    /**
     * endsWith("checked") is true for both "filter_checked" and "filter_unchecked". equals
     * separates them.
     */
    @NotNull
    public static final String FILTER_CHECKED = "filter_checked";
    @NotNull
    public static final String FILTER_UNCHECKED = "filter_unchecked";
    @NotNull
    public static final String LABEL_FAILED_TO_LOAD_SCHEDULES = "label_failed_to_load_schedules";
    /**
     * FAN_TYPE_EDIT_HEADER uses "fan_type" without an s, while FAN_TYPES_LABEL,
     * YOUR_FAN_TYPES_LABEL and LABEL_EMPTY_FAN_TYPES_TEXT_MORE_SCREEN use "fan_types".
     * contains("fan_types") misses the header.
     */
    @NotNull
    public static final String SEGMENT_SELECTION_I_AM_A = "segment_selection_i_am_a";
    @NotNull
    public static final String SEGMENT_SELECTION_WHAT_TYPE_OF_FAN = "segment_selection_what_type_of_fan";
    @NotNull
    public static final String SEGMENT_SELECTION_DONE = "segment_selection_done";
    @NotNull
    public static final String FAN_TYPE_EDIT_HEADER = "fan_type_edit_header";

    /**
     * News
     */
    @NotNull
    public static final String LABEL_LINKEDIN = "label_linkedin";
    @NotNull
    public static final String LABEL_TWITCH = "label_twitch";
    @NotNull
    public static final String LABEL_SNAPCHAT = "label_snapchat";
    @NotNull
    public static final String LABEL_NEWS = "label_news";
    @NotNull
    public static final String LABEL_INFLCR = "label_inflcr";
    @NotNull
    public static final String LABEL_OPENDORSE = "label_opendorse";
    @NotNull
    public static final String LABEL_NILSTORE = "label_nilstore";
    @NotNull
    public static final String LABEL_CAMEO = "label_cameo";
    @NotNull
    public static final String LABEL_SHOP = "label_shop";
    @NotNull
    public static final String LABEL_FAN_MAKER = "label_fan_maker";
    @NotNull
    public static final String LABEL_ADDITIONAL_FILES = "label_additional_files";

    /**
     * Auth
     */
    @NotNull
    public static final String ACTION_SKIP = "action_skip";
    @NotNull
    public static final String ACTION_NO_THANKS = "action_no_thanks";
    @NotNull
    public static final String ACTION_SELECT_ALL = "action_select_all";
    @NotNull
    public static final String ACTION_UNSELECT_ALL = "action_unselect_all";
    @NotNull
    public static final String SPORT_SELECTION_WHICH_SPORT = "sport_selection_which_sport";
    @NotNull
    public static final String SPORT_SELECTION_SELECT_FAVORITE_TEAMS = "sport_selection_select_favorite_teams";
    @NotNull
    public static final String SPORT_SELECTION_SELECT_ALL = "sport_selection_select_all";
    @NotNull
    public static final String AUTH_TICKET_MASTER_ACCOUNT_SELECTION_MESSAGE = "auth_ticket_master_account_selection_message";

    /**
     * NEWS
     */
    @NotNull
    public static final String LABEL_TICKET_INFO = "label_ticket_info";
    @NotNull
    public static final String LABEL_READ_RECAP = "label_read_recap";
    @NotNull
    public static final String LABEL_VIEW = "label_view";

    /**
     * Personalization
     */
    @NotNull
    public static final String ACTION_DONE = "action_done";
    /**
     * SPORT_NOTIFICATION_SETTINGS_PUSH and PUSH_NOTIFICATIONS share words in different order and
     * are unequal. The three SPORT_NOTIFICATION_GAME_ fields below continue the same prefix after
     * two unrelated fields.
     */
    @NotNull
    public static final String SPORT_NOTIFICATION_SETTINGS_PUSH = "sport_notification_settings_push";

    /**
     * COMPANY_POLICY_LOGIN and COMPANY_POLICY_SIGNUP write login and signup as single words. The
     * SIGN_UP_ fields use "sign_up", so a search for one spelling misses the other.
     */
    @NotNull
    public static final String COMPANY_POLICY_LOGIN = "company_policy_login";

    @NotNull
    public static final String CONTENT_DESC_EXPAND = "content_desc_expand";

    @NotNull
    public static final String SPORT_NOTIFICATION_GAME_START = "sport_notification_game_start";
    @NotNull
    public static final String SPORT_NOTIFICATION_GAME_END = "sport_notification_game_end";
    @NotNull
    public static final String SPORT_NOTIFICATION_GAME_NEWS = "sport_notification_game_news";

    /**
     * COMPANY_PRIVACY_POLICY differs from ACCOUNT_SETTINGS_PRIVACY_POLICY, and
     * COMPANY_SERVICE_TERMS from ACCOUNT_SETTINGS_TERMS_OF_SERVICE. Each pair holds two unequal
     * values.
     */
    @NotNull
    public static final String COMPANY_PRIVACY_POLICY = "company_privacy_policy";

    @NotNull
    public static final String COMPANY_POLICY_SIGNUP = "company_policy_signup";

    @NotNull
    public static final String COMPANY_SERVICE_TERMS = "company_service_terms";

    /**
     * Gallery
     **/
    @NotNull
    public static final String LABEL_SAVE = "label_save";

    /**
     * Player
     **/
    @NotNull
    public static final String LABEL_PLAYER_BIO = "label_player_bio";
    /**
     * endsWith("cancel") is true for both "action_cancel" and "action_do_not_cancel", so only
     * equals separates ACTION_CANCEL from ACTION_DO_NOT_CANCEL.
     */
    @NotNull
    public static final String ACTION_CANCEL = "action_cancel";
    @NotNull
    public static final String ACTION_DO_NOT_CANCEL = "action_do_not_cancel";
    @NotNull
    public static final String ACTION_SUBSCRIBE = "action_subscribe";

    @NotNull
    public static final String CONTENT_DESC_FILTER = "content_desc_filter";
    @NotNull
    public static final String CONTENT_DESC_PLACEHOLDER = "content_desc_placeholder";

    /**
     * INSTANCE is set once during class initialization from the private constructor. It carries no
     * instance fields, since all the others are static. Reading a compile-time constant such as
     * StringAssetIdentifiers.EDIT does not initialize the class, but reading INSTANCE does.
     */
    @NotNull
    public static final StringAssetIdentifiers INSTANCE = new StringAssetIdentifiers();

    /**
     * The only call to this constructor is INSTANCE's initializer, so code outside the class
     * cannot create a second object with new.
     */
    private StringAssetIdentifiers() {
    }
}
