// Stand-in for the media-picker library's ActivityResultContract (library not served here): it
// hands on to the system's content picker and reads the picked uris back.
package com.quexin.pickmedialib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResult> {

    /** The options of the running request, read back in parseResult. */
    private PickerMediaParameter request;

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, PickerMediaParameter input) {
        request = input;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(input.mimeType);
        if (input.max > 1) {
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        return intent;
    }

    @Override
    public PickerMediaResult parseResult(int resultCode, Intent intent) {
        List<MediaModel> items = new ArrayList<>();
        if (resultCode == Activity.RESULT_OK && intent != null) {
            ClipData clip = intent.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount() && items.size() < request.max; i++) {
                    items.add(new MediaModel(clip.getItemAt(i).getUri().toString()));
                }
            } else if (intent.getData() != null) {
                items.add(new MediaModel(intent.getData().toString()));
            }
        }
        return new PickerMediaResult(!items.isEmpty(), request.requestType, items);
    }
}
