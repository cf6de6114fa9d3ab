// Stand-in for the Muzei API's Artwork: the title, byline, image and token an art source
// publishes, made with a Builder.
package com.google.android.apps.muzei.api;

import android.net.Uri;

public class Artwork {
    private String title;
    /**
     * This stub has no getter for the byline, unlike the Muzei API's Artwork, which offers
     * getByline().
     */
    private String byline;
    private Uri imageUri;
    private String token;

    public String getTitle() {
        return title;
    }

    public Uri getImageUri() {
        return imageUri;
    }

    public String getToken() {
        return token;
    }

    public static class Builder {
        private final Artwork artwork = new Artwork();

        public Builder title(String title) {
            artwork.title = title;
            return this;
        }

        public Builder byline(String byline) {
            artwork.byline = byline;
            return this;
        }

        public Builder imageUri(Uri imageUri) {
            artwork.imageUri = imageUri;
            return this;
        }

        public Builder token(String token) {
            artwork.token = token;
            return this;
        }

        public Artwork build() {
            return artwork;
        }
    }
}
