/*
 * Sends a file to another app through the system chooser, as a content URI with read permission.
 */
package com.soltavik.common.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * Shares a file with other apps through the app's FileProvider.
 */
public final class ShareHelper {
    private ShareHelper() {
    }

    public static void share(Context context, File file) {
        // The authority must match a FileProvider declared for this package with the .fileprovider
        // suffix, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        String name = file.getName();
        String type = MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(type != null ? type : "*/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this flag the receiving app cannot open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(Intent.createChooser(intent, null));
    }
}
