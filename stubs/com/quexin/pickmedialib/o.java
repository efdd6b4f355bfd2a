// Stand-in for the media-picker library's result (library not served here): whether anything was
// picked, the request type of the options, and the picked items.
package com.quexin.pickmedialib;

import java.util.List;

public class o {

    private final boolean success;
    private final int requestType;
    private final List<MediaModel> items;

    o(boolean success, int requestType, List<MediaModel> items) {
        this.success = success;
        this.requestType = requestType;
        this.items = items;
    }

    public boolean d() {
        return success;
    }

    public int b() {
        return requestType;
    }

    public List<MediaModel> c() {
        return items;
    }
}
