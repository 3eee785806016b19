/*
 * Holds one long constant, which Java inlines into any code reading it.
 */
package com.sydatia.shared.domain.analytics.handlers;

public final class AdAnalyticsHandlerKt {
    public static final long TIMESTAMP_THRESHOLD = 14400L;
}
