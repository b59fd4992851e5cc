/*
 * Callback interface whose one method receives an array of file URIs.
 */
package com.telsavia.mobitrixbusinesssuite;

import android.net.Uri;

public interface Listener {
    void fileSelected(Uri[] files);
}
