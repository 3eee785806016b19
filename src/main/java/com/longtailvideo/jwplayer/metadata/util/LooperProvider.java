/*
 * Hands out the main looper and a background looper through a replaceable static LooperSource. The
 * default source starts its background HandlerThread on the first request, and starts a new one if
 * that thread is no longer alive.
 */
package com.longtailvideo.jwplayer.metadata.util;

import android.os.HandlerThread;
import android.os.Looper;

public final class LooperProvider {
    public static LooperSource looperSource = new DefaultLooperSource((byte) 0);

    public static Looper getMainLooper() {
        return looperSource.getMainLooper();
    }

    public static Looper getBackgroundLooper() {
        return looperSource.getBackgroundLooper();
    }

    public interface LooperSource {
        Looper getMainLooper();

        Looper getBackgroundLooper();
    }

    public static final class DefaultLooperSource implements LooperSource {
        /**
         * Null until the first getBackgroundLooper call.
         */
        public HandlerThread backgroundThread = null;

        public DefaultLooperSource() {
        }

        public DefaultLooperSource(byte ignored) {
            this();
        }

        @Override
        public final Looper getMainLooper() {
            return Looper.getMainLooper();
        }

        @Override
        public final Looper getBackgroundLooper() {
            if (this.backgroundThread == null) {
                this.backgroundThread = new HandlerThread("JWPlayerHandlerThread");
                this.backgroundThread.start();
            } else if (!this.backgroundThread.isAlive()) {
                // Replace a thread that has died with a fresh one
                this.backgroundThread.quitSafely();
                this.backgroundThread = new HandlerThread("JWPlayerHandlerThread");
                this.backgroundThread.start();
            }

            // HandlerThread.getLooper waits until the started thread has prepared its looper, so
            // callers never receive one that isn't ready.
            return this.backgroundThread.getLooper();
        }
    }
}
