package com.velrator.installer.jna.platform.win32;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.sun.jna.Native;
import com.sun.jna.Platform;
import com.sun.jna.platform.win32.Advapi32Util;
import com.sun.jna.platform.win32.WinDef;
import com.sun.jna.platform.win32.WinNT;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

/**
 * Group membership and shutdown requests through RAdvapi32, on Windows only.
 */
public class RAdvapi32Test {

    @Before
    public void onWindows() {
        Assume.assumeTrue(Platform.isWindows());
    }

    private static boolean isMember(String sid) {
        WinDef.BOOLByReference member = new WinDef.BOOLByReference();
        assertTrue(RAdvapi32.INSTANCE.CheckTokenMembership(null,
                new WinNT.PSID(Advapi32Util.convertStringSidToSid(sid)), member));
        return member.getValue().booleanValue();
    }

    @Test
    public void everyTokenHoldsEveryone() {
        assertTrue(isMember("S-1-1-0"));
    }

    @Test
    public void madeUpDomainSidIsNotHeld() {
        assertFalse(isMember("S-1-5-21-1-2-3-4"));
    }

    /**
     * Aimed only at a machine that cannot exist, so the machine running the test is never shut down.
     */
    @Test
    public void shutdownOfUnknownMachineFails() {
        assertFalse(RAdvapi32.INSTANCE.InitiateSystemShutdown("\\\\host.invalid", "test", 30, false, true));
        assertNotEquals(0, Native.getLastError());
    }
}
