package com.sydatia.shared.domain.analytics.model;

import org.jetbrains.annotations.NotNull;

/**
 * Implementers must supply a content id; null is not allowed.
 */
public interface AdvertisementTrigger {
    
    @NotNull
    public String getContentId();
}
