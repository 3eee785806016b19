package com.jwplayer.provider;

import androidx.annotation.NonNull;

/**
 * Expands protocol-relative urls using the scheme of the last absolute http(s) url seen.
 */
public final class UrlResolver {

    @NonNull
    public String scheme = "https:";

    /*
     * Prefixes protocol-relative urls with the remembered scheme; absolute http(s) urls update it.
     */
    public String resolve(String url) {
        // A null url is returned as null. Relative urls without "//" are returned unchanged and
        // leave the scheme as it is.
        if (url == null) {
            return null;
        }
        if (url.startsWith("//")) {
            return scheme + url;
        } else if (url.startsWith("http://") || url.startsWith("https://")) {
            scheme = url.substring(0, url.indexOf("://") + 1);
            return url;
        } else {
            return url;
        }
    }

}
