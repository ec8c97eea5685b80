/*
 * Binds Msi.dll through JNA with Unicode options and adds MsiQueryProductState to the inherited
 * Msi calls.
 */
package com.velrator.installer.jna.platform.win32;

import com.sun.jna.Native;
import com.sun.jna.platform.win32.Msi;
import com.sun.jna.win32.W32APIOptions;

/**
 * JNA interface for Msi.dll
 */
public interface RMsi extends Msi {

    /**
     * Loaded when the interface initializes; Unicode options pass Java strings as wide-character
     * strings.
     */
    RMsi INSTANCE = Native.loadLibrary("Msi.dll",
            RMsi.class, W32APIOptions.UNICODE_OPTIONS);


    /**
     * Returns the native state code for the given product string.
     */
    int MsiQueryProductState(String szProduct);

}
