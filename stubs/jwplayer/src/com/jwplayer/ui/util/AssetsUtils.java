// Stand-in for the video player SDK, which no registry serves: tells where a track file lives and reads local ones from the cache or the app's assets.
package com.jwplayer.ui.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class AssetsUtils {
    public enum UrlType {
        EXTERNAL,
        CACHE,
        ASSET
    }

    private final Context context;

    public AssetsUtils(Context context) {
        this.context = context;
    }

    public static UrlType getUrlType(String url) {
        if (url.startsWith("file://")) {
            return UrlType.CACHE;
        }
        if (url.startsWith("asset:///")) {
            return UrlType.ASSET;
        }
        return UrlType.EXTERNAL;
    }

    public static String readCacheFile(String path) {
        try {
            return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    public String readAsset(String path) {
        try (InputStream in = context.getAssets().open(path)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int read; (read = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
