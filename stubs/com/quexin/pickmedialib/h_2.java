// Stand-in for the media-picker library's directory helper (library not served here): b(dir)
// tells whether the directory exists; it creates nothing (i_2.d makes it when saving).
package com.quexin.pickmedialib;

import java.io.File;

public class h_2 {

    public static boolean b(String dir) {
        return new File(dir).isDirectory();
    }
}
