/*
 * Checks that a shutdown block can be set and released on a test-made window, and that setting one
 * without a window fails.
 */
package com.velrator.installer.jna.platform.win32;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sun.jna.Platform;
import com.sun.jna.platform.win32.User32;
import com.sun.jna.platform.win32.WinDef;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

/**
 * Shutdown blocks through RUser32, on Windows only.
 */
public class RUser32Test {

    @Before
    public void onWindows() {
        Assume.assumeTrue(Platform.isWindows());
    }

    @Test
    public void blockAndReleaseOnOwnWindow() {
        // The block calls need a window of the calling thread, so a STATIC-class window with zero
        // size is made.
        WinDef.HWND window = User32.INSTANCE.CreateWindowEx(0, "STATIC", "RUser32Test", 0, 0, 0, 0, 0,
                null, null, null, null);
        assertNotNull(window);
        try {
            assertTrue(RUser32.INSTANCE.ShutdownBlockReasonCreate(window, "Installation in progress"));
            assertTrue(RUser32.INSTANCE.ShutdownBlockReasonDestroy(window));
        } finally {
            // Runs even when an assertion fails, so no window is left behind.
            User32.INSTANCE.DestroyWindow(window);
        }
    }

    @Test
    public void blockWithoutWindowFails() {
        assertFalse(RUser32.INSTANCE.ShutdownBlockReasonCreate(null, "Installation in progress"));
    }
}
