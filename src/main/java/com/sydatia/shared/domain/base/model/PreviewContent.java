package com.sydatia.shared.domain.base.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Image url and sport type may be null; title, display date and content url may not.
 */
public interface PreviewContent {
    
    @NotNull
    public String getTitle();
    
    @NotNull
    public String getDisplayDate();
    
    @Nullable
    public String getImageUrl();
    
    @NotNull
    public String getContentUrl();
    
    @Nullable
    public String getSportType();
}
