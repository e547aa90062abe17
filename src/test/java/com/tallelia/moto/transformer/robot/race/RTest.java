/*
 * Checks that each public field of R's nested classes has a matching id, type and name in the
 * resource table aapt builds from the manifest and res directory.
 */
package com.tallelia.moto.transformer.robot.race;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdNamesItsPackagedResource() throws Exception {
        // The package must exist before the dump below reads target/app.ap_, and a non-zero exit
        // fails here.
        assertEquals(0, new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml",
            "-S", "src/main/res", "-I", "/usr/share/android-framework-res/framework-res.apk",
            "-F", "target/app.ap_").inheritIO().start().waitFor());
        String table = new String(new ProcessBuilder("aapt", "dump", "resources", "target/app.ap_")
            .start().getInputStream().readAllBytes());
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                // For example, icon in R.drawable holding 0x7f020000 gives "0x7f020000
                // <package>:drawable/icon:".
                String entry = String.format("0x%08x %s:%s/%s:", field.getInt(null),
                    R.class.getPackageName(), type.getSimpleName(), field.getName());
                assertTrue(entry, table.contains(entry));
            }
        }
    }
}
