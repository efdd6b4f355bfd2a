// Stand-in for the media-picker library's directory helper (library not served here): isDirectory(dir)
// tells whether the directory exists; it creates nothing (ImageUtils.saveBitmap makes it when saving).
package com.quexin.pickmedialib;

import java.io.File;

public class FileUtils {

    public static boolean isDirectory(String dir) {
        return new File(dir).isDirectory();
    }
}
