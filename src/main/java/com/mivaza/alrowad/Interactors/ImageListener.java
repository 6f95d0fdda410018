/*
 * Callback for share or download actions on an image, given its list position and URL.
 */
package com.mivaza.alrowad.Interactors;

public interface ImageListener {
    public void onShareSelected(int position ,String url);
    public void onDownloadSelected(int position ,String url);

}
