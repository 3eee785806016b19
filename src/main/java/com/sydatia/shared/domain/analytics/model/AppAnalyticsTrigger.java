/*
 * Declares no methods, so it serves only as a common type.
 */
package com.sydatia.shared.domain.analytics.model;

public interface AppAnalyticsTrigger {
}
