package com.velrator.installer.jna.platform.win32;

import com.sun.jna.Native;
import com.sun.jna.platform.win32.Advapi32;
import com.sun.jna.platform.win32.WinDef;
import com.sun.jna.platform.win32.WinNT;
import com.sun.jna.win32.W32APIOptions;

/**
 * Expose AdvApi32 API in an interface.
 *
 */
public interface RAdvapi32 extends Advapi32 {

    /**
     * Loaded once, when the interface is first initialised, and shared by all callers; if the DLL
     * cannot be loaded, that first access throws instead. Each method binds to an export by its
     * name alone, looked up on first call, so a name the DLL lacks fails only when called.
     * UNICODE_OPTIONS passes Java String values as UTF-16 wide strings and prefers the W-suffixed
     * export, so InitiateSystemShutdown resolves to InitiateSystemShutdownW. It also maps Java
     * boolean to the 4-byte Win32 BOOL, so any nonzero result reads as true. Parameter lists are
     * not checked against the native signature, so they must match it exactly.
     */
    RAdvapi32 INSTANCE = Native.loadLibrary("Advapi32.dll",
            RAdvapi32.class, W32APIOptions.UNICODE_OPTIONS);

    /**
     * The InitiateSystemShutdown function initiates a shutdown and optional restart of the specified computer.
     *
     * @param lpMachineName    Points to a null-terminated string that specifies the network name of the computer
     *                         to be shut down.
     * @param lpMessage        Points to a null-terminated string that specifies the message to be displayed in
     *                         the shutdown dialog box. This parameter can be NULL.
     * @param dwTimeout        Specifies the length of time, in seconds, before shutdown occurs.
     * @param bForceAppsClosed Specifies whether applications with unsaved changes are to be forcibly closed.
     * @param bRebootAfterShutdown Specifies whether the system is to be restarted.
     *
     * @return If the function succeeds, the return value is true.
     *         If the function fails, the return value is false.
     */
    public boolean InitiateSystemShutdown(String lpMachineName, String lpMessage, int dwTimeout,
                                          boolean bForceAppsClosed, boolean bRebootAfterShutdown);



    /**
     * The CheckTokenMembership function is used to determine whether a specified security identifier (SID) is
     * enabled in an access token. The function searches the token for the SID and indicates whether the SID is
     * present and whether it has the SE_GROUP_ENABLED attribute.
     *
     * @param hToken       Specifies a client access token. If NULL, uses the current thread's effective token.
     * @param pSidToCheck  Points to a SID structure to be checked for presence in the specified token.
     * @param pbMember     Points to a BOOL variable. If sidToCheck is present in the token and is enabled, returns TRUE.
     *                     Otherwise, returns FALSE.
     *
     * @return If the function succeeds, the return value is true. Otherwise, false and the last error code should be checked.
     */
    public boolean CheckTokenMembership(WinNT.HANDLE hToken, WinNT.PSID pSidToCheck, WinDef.BOOLByReference pbMember);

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

    /**
     * Notifies the system that the previously blocked shut down attempt is now unblocked.
     *
     * @param hWnd         A handle to the top-level window of the application.
     * @param pwszReason   A pointer to a buffer containing a short description of the condition that prevents
     *                     the end-of-session operations.
     *
     * @return If the function succeeds, return true. Otherwise return false and get error code
     * with Kernel32.INSTANCE.GetLastError();
     */
    public boolean ShutdownBlockReasonDestroy(WinDef.HWND hWnd, String pwszReason);

}
