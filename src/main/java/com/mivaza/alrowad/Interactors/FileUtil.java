/*
 * Makes a fresh, empty file in a named folder under the shared pictures directory, creating the
 * folder first if needed. A writer such as ImageProcessing.saveImageToGallery then fills the
 * returned file.
 */
package com.mivaza.alrowad.Interactors;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

//this class is to make the files that downloaded pictures are saved in
public class FileUtil {

    // a new, not yet used file in the folder of that name in the pictures directory; null when it can't be made
    public static File getNewFile(Context context, String folderName) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName);
        // Returns null when the path can't be a folder, for example when a plain file already
        // holds that name, because mkdirs then fails.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return null;
        }
        String name = "IMG_" + System.currentTimeMillis();
        try {
            File file = new File(folder, name + ".jpg");
            // createNewFile returns false when the name is taken, so files made in the same
            // millisecond get a counter: IMG_<ms>.jpg, then IMG_<ms>_1.jpg, then IMG_<ms>_2.jpg.
            for (int i = 1; !file.createNewFile(); i++) {
                file = new File(folder, name + "_" + i + ".jpg");
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }
}
