package com.sydatia.shared.data.local;

import org.jetbrains.annotations.NotNull;

/**
 * Platform-specific string resolution for [StringResource].
 */
public interface StringResolver {

    /**
     * Resolve a [StringResource] to its localized string value.
     *
     * @param resource The cross-platform string resource.
     * @return The resolved string.
     */
    @NotNull
    String resolve(@NotNull StringResource resource);
}
