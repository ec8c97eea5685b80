/*
 * Checks two results of MsiQueryProductState, while the setup hook skips every test off Windows
 * instead of failing it.
 */
package com.velrator.installer.jna.platform.win32;

import static org.junit.Assert.assertEquals;

import com.sun.jna.Platform;
import com.sun.jna.platform.win32.Msi;
import java.util.UUID;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;

/**
 * Product install states through RMsi, on Windows only.
 */
public class RMsiTest {

    @Before
    public void onWindows() {
        Assume.assumeTrue(Platform.isWindows());
    }

    @Test
    public void randomProductCodeIsUnknown() {
        // A random GUID in braces and upper case has a product code's form but names no registered
        // product.
        String productCode = "{" + UUID.randomUUID().toString().toUpperCase() + "}";
        assertEquals(Msi.INSTALLSTATE_UNKNOWN, RMsi.INSTANCE.MsiQueryProductState(productCode));
    }

    @Test
    public void malformedProductCodeIsInvalidArg() {
        assertEquals(Msi.INSTALLSTATE_INVALIDARG, RMsi.INSTANCE.MsiQueryProductState("not-a-product-code"));
    }
}
