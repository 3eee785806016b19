/*
 * Gathers constants shared by the API layer: OAuth form keys, HTTP header names and content types,
 * AWS Cognito request targets, stream-type labels, and HTML snippets for embedding video, tweets
 * and Instagram posts. Every field is static and final, so callers can read the fields directly.
 * INSTANCE and the one getter give Kotlin-style object access to the same values.
 */
package com.sydatia.shared.data.api.base;

import org.jetbrains.annotations.NotNull;

@SuppressWarnings("ConstPropertyName")
public final class ApiConstants {
   @NotNull
   public static final String PATH_WATCH = "watch";

   @NotNull
   public static final String PATH_PURCHASE = "purchase.aspx";

   /**
    * Starts with '#', so it travels in the URL fragment, which browsers keep on the client and do
    * not send to the server.
    */
   @NotNull
   public static final String TRANSCEND_IFRAME_PARAMS = "#tcm-regime=sydatia-notrack&log=*";

   /**
    * Host names are separated by a comma and a space, so splitting on ',' leaves a leading space
    * to trim.
    */
   @NotNull
   public static final String ALLOWED_IFRAME_SOURCES = "youtube.com, youtu.be";

   /**
    * Builds a responsive 16:9 box: padding-bottom 56.25% (9 / 16 = 0.5625) sets the height from
    * the width, and the absolutely positioned iframe fills it. {videoUrl} is a literal placeholder
    * and renders as-is unless it is replaced.
    */
   @NotNull
   public static final String IFRAME_HTML = "<div style=\"position: relative; padding-bottom: 56.25%; height: 0; overflow: hidden; max-width: 100%; background: #000;\">\n    <iframe src=\"{videoUrl}\" style=\"position: absolute; top: 0; left: 0; width: 100%; height: 100%; border: none;\"\n            allowfullscreen frameborder=\"0\" playsinline>\n    </iframe>\n</div>";

   /**
    * The script and marker constants come in pairs, one pair for Twitter and one for Instagram.
    */
   @NotNull
   public static final String TWITTER_EMBED_TAG = "<script async src=\"https://platform.twitter.com/widgets.js\" charset=\"utf-8\"></script>";

   @NotNull
   public static final String TWITTER_INCLUDE_STRING = "twitter-tweet";

   @NotNull
   public static final String INSTAGRAM_EMBED_TAG = "<script async src=\"https://www.instagram.com/embed.js\"></script>";

   @NotNull
   public static final String INSTAGRAM_INCLUDE_STRING = "data-instgrm-permalink";

   @NotNull
   public static final String SYDATIA = "sydatia";

   @NotNull
   public static final String BODY_INCLUDE = "body_include";

   @NotNull
   public static final String KEY_CLIENT_ID = "client_id";

   @NotNull
   public static final String KEY_GRANT_TYPE = "grant_type";

   @NotNull
   public static final String KEY_CODE = "code";

   @NotNull
   public static final String KEY_REDIRECT_URI = "redirect_uri";

   @NotNull
   public static final String KEY_CLIENT_SECRET = "client_secret";

   @NotNull
   public static final String KEY_REFRESH_TOKEN = "refresh_token";

   @NotNull
   public static final String KEY_AUTHORIZATION = "Authorization";

   @NotNull
   public static final String KEY_CONTENT_TYPE = "Content-Type";

   @NotNull
   public static final String CONTENT_TYPE_APP_JSON = "application/json";

   @NotNull
   public static final String CONTENT_TYPE_FORM_URLENCODED = "application/x-www-form-urlencoded";

   @NotNull
   public static final String CONTENT_TYPE_AMZ = "application/x-amz-json-1.1";

   @NotNull
   public static final String KEY_AWS_TARGET = "X-Amz-Target";

   /**
    * Values for the X-Amz-Target header. AWS JSON APIs read the operation name from that header
    * and expect CONTENT_TYPE_AMZ as the body type.
    */
   @NotNull
   public static final String TARGET_INIT_AUTH = "AWSCognitoIdentityProviderService.InitiateAuth";

   @NotNull
   public static final String TARGET_SIGNUP = "AWSCognitoIdentityProviderService.SignUp";

   /**
    * Error type name as it appears in a Cognito error response, for matching by string.
    */
   @NotNull
   public static final String LAMBDA_TIMEOUT_EXCEPTION = "UnexpectedLambdaException";

   @NotNull
   public static final String TYPE_CONTENT_STREAM = "content-stream-app";

   @NotNull
   public static final String TYPE_LIVE = "Live";

   @NotNull
   public static final String TYPE_ARCHIVE = "Archive";

   @NotNull
   public static final String USER_AGENT = "com.example.examplecollege";

   public static final int DEFAULT_YOUTUBE_REQUEST_COUNT = 100;

   @NotNull
   public static final ApiConstants INSTANCE = new ApiConstants();

   /**
    * Instance getter that returns the same string as the static IFRAME_HTML field.
    */
   @NotNull
   public final String getIFRAME_HTML() {
      return IFRAME_HTML;
   }
}
