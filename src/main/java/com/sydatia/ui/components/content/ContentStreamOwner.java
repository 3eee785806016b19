/*
 * Single callback through which an implementer receives a non-null ExternalContentDirection to
 * handle.
 */
package com.sydatia.ui.components.content;

import com.sydatia.util.ExternalContentDirection;

import org.jetbrains.annotations.NotNull;

public interface ContentStreamOwner {
    void handleExternalDirection(@NotNull ExternalContentDirection direction);
}
