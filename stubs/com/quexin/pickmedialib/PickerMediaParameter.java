// Stand-in for the media-picker library's request options (library not served here): the media
// kind (images, videos or audio), the most items to take, and a request type echoed back.
package com.quexin.pickmedialib;

public class PickerMediaParameter {

    String mimeType = "image/*";
    int max = 1;
    int requestType;

    public void image() {
        mimeType = "image/*";
    }

    public void video() {
        mimeType = "video/*";
    }

    public void audio() {
        mimeType = "audio/*";
    }

    public void max(int max) {
        this.max = max;
    }

    public void requestType(int requestType) {
        this.requestType = requestType;
    }
}
