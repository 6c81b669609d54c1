package com.pridarix.client.photo;

import android.content.Context;

import java.io.File;

/**
 * Paths of the app's own files, in its private files folder.
 */
public class AppFiles {
    public static String getFilePath(Context context, String name) {
        return new File(context.getFilesDir(), name).getPath();
    }
}
