/*
 * Extends the error event with an extra integer, exceptionId, and forwards the player, message,
 * optional exception and error code to the parent constructor.
 */
package com.longtailvideo.jwplayer.events.types;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.ErrorEvent;

public final class ExceptionErrorEvent extends ErrorEvent {
    /**
     * Set apart from errorCode; the caller passes each one in on its own, and this value is fixed
     * after construction.
     */
    public final int exceptionId;

    public ExceptionErrorEvent(@NonNull JWPlayer player, String message, @Nullable Exception exception, int exceptionId, int errorCode) {
        super(player, message, exception, errorCode);
        this.exceptionId = exceptionId;
    }
}
