/*
 * Creates a new Handler bound to LooperProvider's main looper on each call, through a static
 * factory that can be replaced.
 */
package com.longtailvideo.jwplayer.metadata.util;

import android.os.Handler;
import android.os.Looper;

public final class HandlerProvider {
    public static HandlerFactory handlerFactory = new DefaultHandlerFactory((byte) 0);

    public static Handler getHandler() {
        return handlerFactory.createHandler(LooperProvider.getMainLooper());
    }

    public interface HandlerFactory {
        Handler createHandler(Looper looper);
    }

    public static final class DefaultHandlerFactory implements HandlerFactory {
        public DefaultHandlerFactory() {
        }

        /**
         * The byte argument is ignored; this constructor only delegates to the no-argument one.
         */
        public DefaultHandlerFactory(byte ignored) {
            this();
        }

        @Override
        public final Handler createHandler(Looper looper) {
            return new Handler(looper);
        }
    }
}
