package com.velrator.installer.jna.platform.win32;

import com.sun.jna.Native;
import com.sun.jna.platform.win32.Advapi32;
import com.sun.jna.platform.win32.WinDef;
import com.sun.jna.win32.W32APIOptions;

/**
 * JNA interface for User32.
 */
public interface RUser32 extends Advapi32 {

    /**
     * Uses the same Unicode options as the other bindings: String reasons go over as UTF-16, and
     * BOOL results become boolean. Lookup is by method name alone and the parameter list is never
     * checked, so each declaration must match the native argument count and types.
     */
    RUser32 INSTANCE = Native.loadLibrary("User32.dll",
            RUser32.class, W32APIOptions.UNICODE_OPTIONS);



    /**
     * Notifies the system that the previously blocked shut down attempt is now unblocked.
     *
     * @param hWnd         A handle to the top-level window of the application.
     *
     * @return If the function succeeds, return true. Otherwise return false and get error code
     * with Kernel32.INSTANCE.GetLastError();
     */
    public boolean ShutdownBlockReasonDestroy(WinDef.HWND hWnd);

    /**
     * Notifies the system that a specified application's execution should be restricted because it can interfere
     * with shutting down, logging off, or ending a session. This also notifies the system that the application
     * should receive the ENDSESSION message before it terminates.
     *
     * @param hWnd         A handle to the top-level window of the application.
     * @param pwszReason   A pointer to a buffer containing a short description of the condition that prevents
     *                     the end-of-session operations.
     *
     * @return If the function succeeds, return true. Otherwise return false and get error code
     * with Kernel32.INSTANCE.GetLastError();
     */
    public boolean ShutdownBlockReasonCreate(WinDef.HWND hWnd, String pwszReason);

}
