// Stand-in for the video player SDK, which no registry serves: gives the ads controller the IMA loader for a licence token.
package com.jwplayer.ads;

import android.os.Handler;

import com.jwplayer.ads.factory.ImaLoaderFactory;
import com.jwplayer.lifecycle.LifecycleEventDispatcher;

public final class ImaLoaderProvider {
    public final String licenseToken;

    private ImaLoaderProvider(String licenseToken) {
        this.licenseToken = licenseToken;
    }

    public static ImaLoaderProvider create(LifecycleEventDispatcher lifecycleDispatcher, Handler handler,
                                           ImaLoaderFactory loaderFactory, String licenseToken) {
        return new ImaLoaderProvider(licenseToken);
    }
}
