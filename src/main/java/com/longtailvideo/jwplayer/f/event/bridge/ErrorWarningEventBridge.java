package com.longtailvideo.jwplayer.f.event.bridge;

import android.os.Handler;
import android.webkit.WebView;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.ErrorEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.WarningEvent;
import com.longtailvideo.jwplayer.core.events.dispatchers.EventDispatcher;
import com.longtailvideo.jwplayer.core.event.factory.EventFactory;
import com.longtailvideo.jwplayer.core.event.factory.ExceptionStore;
import com.longtailvideo.jwplayer.events.types.ExceptionErrorEvent;
import com.longtailvideo.jwplayer.events.types.PlayerEventType;

/**
 * Handles the translation of JS 'error' and 'warning' events to native, and injects
 * the 'playerInstance' into the generated exceptions.
 */
public final class ErrorWarningEventBridge
        extends JavascriptEventBridge<PlayerEventType> {

    public ExceptionStore exceptionStore;
    public JWPlayer player;

    public ErrorWarningEventBridge(
            Handler handler,
            Handler uiThreadHandler, WebView targetWebView,
            String injectedName,
            EventFactory<PlayerEventType> eventFactory,
            EventDispatcher<PlayerEventType>[] eventDispatchers,
            ExceptionStore exceptionStore) {
        super(
                handler,
                uiThreadHandler,
                targetWebView,
                injectedName,
                PlayerEventType.class,
                eventFactory,
                eventDispatchers
        );
        this.exceptionStore = exceptionStore;
    }

    @Override
    public final void dispatch(PlayerEventType type, Event event) {
        // Error and warning events are rebuilt so that they carry this bridge's player field.
        if (event instanceof ExceptionErrorEvent) {
            ExceptionErrorEvent exceptionEvent = (ExceptionErrorEvent) event;
            int exceptionId = exceptionEvent.exceptionId;
            // An id of -1 has no stored exception
            Exception exception = exceptionId == -1 ? null : exceptionStore.exceptions.remove(Integer.valueOf(exceptionId));
            event = new ErrorEvent(player, exceptionEvent.getMessage(), exception, exceptionEvent.getErrorCode());
        } else if (event instanceof WarningEvent) {
            // The rebuild keeps only the message and the error code.
            event = new WarningEvent(player, ((WarningEvent) event).getMessage(), ((WarningEvent) event).getErrorCode());
        }
        super.dispatch(type, event);
    }

    /**
     * Sends a warning given a message.
     *
     * @param warningMessage A String describing the Warning
     */
    public final void sendWarning(String warningMessage) {
        // This goes through dispatch, so the warning is rebuilt there before reaching the
        // dispatchers.
        WarningEvent warning = new WarningEvent(player, warningMessage);
        this.dispatch(PlayerEventType.WARNING, warning);
    }

    /**
     * Sends a warning given a message and error code.
     *
     * @param warningMessage A String describing the Warning
     * @param code           error code of the warning
     */
    public final void sendWarningWithCode(String warningMessage, int code) {
        WarningEvent warning = new WarningEvent(player, warningMessage, code);
        this.dispatch(PlayerEventType.WARNING, warning);
    }

    /**
     * Sends an error given an exception
     *
     * @param errorMessage A String describing the error
     * @param ex           An Exception representing the error
     */
    public final void sendError(String errorMessage, Exception ex, int errorCode) {
        // The exception is attached directly, without going through the exception store.
        ErrorEvent e = new ErrorEvent(player, errorMessage, ex, errorCode);
        this.dispatch(PlayerEventType.ERROR, e);
    }

}
