// Stand-in for the media-picker library's request options (library not served here): the media
// kind (q images, s videos, j audio), the most items to take, and a request type echoed back.
package com.quexin.pickmedialib;

public class n {

    String mimeType = "image/*";
    int max = 1;
    int requestType;

    public void q() {
        mimeType = "image/*";
    }

    public void s() {
        mimeType = "video/*";
    }

    public void j() {
        mimeType = "audio/*";
    }

    public void p(int max) {
        this.max = max;
    }

    public void r(int requestType) {
        this.requestType = requestType;
    }
}
