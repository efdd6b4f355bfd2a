// Stand-in for the media-picker library's picked item (library not served here): getPath() is its uri.
package com.quexin.pickmedialib;

public class MediaModel {

    private final String uri;

    MediaModel(String uri) {
        this.uri = uri;
    }

    public String getPath() {
        return uri;
    }
}
