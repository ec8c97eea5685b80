/*
 * Runs an installer's steps against Windows in order. It reports whether the current token belongs
 * to the local Administrators group and prints the install state of the product code given as the
 * first argument. It then holds a shutdown block on a window it creates while the installer's work
 * would run. Only when "--restart" is the second argument does it ask the local machine to reboot.
 * Each step prints its result, and failed native calls also print the thread's last error.
 */
import com.sun.jna.Native;
import com.sun.jna.platform.win32.Advapi32Util;
import com.sun.jna.platform.win32.Msi;
import com.sun.jna.platform.win32.User32;
import com.sun.jna.platform.win32.WinDef;
import com.sun.jna.platform.win32.WinNT;
import com.velrator.installer.jna.platform.win32.RAdvapi32;
import com.velrator.installer.jna.platform.win32.RMsi;
import com.velrator.installer.jna.platform.win32.RUser32;

/**
 * Does an installer's part for each job of the bindings, on Windows.
 * Usage: InstallerExample {product-code} [--restart]
 */
public class InstallerExample {

    public static void main(String[] args) {
        // Without a product code there is nothing to query, so the program exits with status 2
        // before any native call.
        if (args.length == 0) {
            System.err.println("usage: InstallerExample {product-code} [--restart]");
            System.exit(2);
        }

        WinDef.BOOLByReference member = new WinDef.BOOLByReference();
        WinNT.PSID administrators = new WinNT.PSID(Advapi32Util.convertStringSidToSid("S-1-5-32-544"));
        // A null token makes CheckTokenMembership test the calling thread's token; member holds a
        // usable answer only when the call returns true.
        if (RAdvapi32.INSTANCE.CheckTokenMembership(null, administrators, member)) {
            System.out.println("administrator: " + member.getValue().booleanValue());
        } else {
            System.out.println("membership check failed, error " + Native.getLastError());
        }

        System.out.println("product " + args[0] + ": " + stateName(RMsi.INSTANCE.MsiQueryProductState(args[0])));

        // The shutdown block needs a window owned by this thread, so a STATIC-class window with
        // zero style and size is made just for it.
        WinDef.HWND window = User32.INSTANCE.CreateWindowEx(0, "STATIC", "InstallerExample", 0, 0, 0, 0, 0,
                null, null, null, null);
        boolean blocked = RUser32.INSTANCE.ShutdownBlockReasonCreate(window, "Installation in progress");
        System.out.println("shutdown blocked: " + blocked + (blocked ? "" : ", error " + Native.getLastError()));
        // the installer's work runs here
        System.out.println("shutdown released: " + RUser32.INSTANCE.ShutdownBlockReasonDestroy(window));
        User32.INSTANCE.DestroyWindow(window);

        if (args.length > 1 && "--restart".equals(args[1])) {
            // try-with-resources enables the shutdown privilege only around the call and undoes it
            // on close, even if the call throws.
            try (Advapi32Util.Privilege privilege = new Advapi32Util.Privilege(WinNT.SE_SHUTDOWN_NAME).enable()) {
                // A null machine name targets the local machine, with a 60-second warning,
                // applications not forced closed, and a reboot afterwards.
                boolean started = RAdvapi32.INSTANCE.InitiateSystemShutdown(null,
                        "Restarting to finish the installation", 60, false, true);
                System.out.println("restart requested: " + started + (started ? "" : ", error " + Native.getLastError()));
            }
        }
    }

    /**
     * Any value outside the five listed states falls to the default branch, so for example 7
     * prints as "state 7".
     */
    private static String stateName(int state) {
        switch (state) {
            case Msi.INSTALLSTATE_DEFAULT:
                return "INSTALLSTATE_DEFAULT (installed for this user)";
            case Msi.INSTALLSTATE_ABSENT:
                return "INSTALLSTATE_ABSENT (installed for another user)";
            case Msi.INSTALLSTATE_ADVERTISED:
                return "INSTALLSTATE_ADVERTISED (advertised, not installed)";
            case Msi.INSTALLSTATE_UNKNOWN:
                return "INSTALLSTATE_UNKNOWN (not known to Windows Installer)";
            case Msi.INSTALLSTATE_INVALIDARG:
                return "INSTALLSTATE_INVALIDARG (not a valid product code)";
            default:
                return "state " + state;
        }
    }
}
