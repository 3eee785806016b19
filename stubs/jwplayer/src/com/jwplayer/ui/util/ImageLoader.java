// Stand-in for the video player SDK, which no registry serves: loads poster and playlist images into views.
package com.jwplayer.ui.util;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String imageUrl);

    void loadPlaylistPlaceholder(ImageView imageView, String imageUrl);
}
