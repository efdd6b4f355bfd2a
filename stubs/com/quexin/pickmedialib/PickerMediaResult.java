// Stand-in for the media-picker library's result (library not served here): whether anything was
// picked, the request type of the options, and the picked items.
package com.quexin.pickmedialib;

import java.util.List;

public class PickerMediaResult {

    private final boolean success;
    private final int requestType;
    private final List<MediaModel> items;

    PickerMediaResult(boolean success, int requestType, List<MediaModel> items) {
        this.success = success;
        this.requestType = requestType;
        this.items = items;
    }

    public boolean isPicked() {
        return success;
    }

    public int getRequestType() {
        return requestType;
    }

    public List<MediaModel> getResultData() {
        return items;
    }
}
