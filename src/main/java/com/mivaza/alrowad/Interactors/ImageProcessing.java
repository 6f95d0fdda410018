/*
 * Writes a bitmap as JPEG into a given file and asks the media scanner to index that path. Saving
 * and scanning are separate calls, so the caller decides their order.
 */
package com.mivaza.alrowad.Interactors;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

//this class is to write a picture to its file and tell the gallery of it
public class ImageProcessing {

    public static boolean saveImageToGallery(File file, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is JPEG's highest setting, and the result is compress's own success
            // flag. Try-with-resources closes the stream either way, and a file that can't be
            // opened throws FileNotFoundException, which ends here as false.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }

    public static void notifySystemGallery(Context context, File file) {
        // Null mime types let the scanner work from the file's extension, and the null callback
        // means completion is never reported back.
        MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
    }
}
