/*
 * Tests two UiUtils companion helpers against the app's real assets. copyassetfile copies an asset
 * into a new folder, leaves an existing target untouched and creates nothing for a missing asset.
 * getRegex returns capture group one of the first match, or null when the input is null or nothing
 * matches.
 */
package hh.rpgmakerplayer.webviewmodule;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UiUtilsTest {

    @Test
    public void copyassetfileWritesTheAssetOnceIntoANewFolder() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File dir = new File(context.getFilesDir(), "www");
        File copy = new File(dir, "index.html");
        UiUtils.Companion.copyassetfile(context, "www/index.html", dir.getPath(), "index.html");
        try (InputStream asset = context.getAssets().open("www/index.html")) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(copy.toPath()));
        }

        // Known bytes in the copy show whether the second call writes again; they must survive it.
        Files.write(copy.toPath(), "kept".getBytes());
        UiUtils.Companion.copyassetfile(context, "www/index.html", dir.getPath(), "index.html");
        assertEquals("kept", new String(Files.readAllBytes(copy.toPath())));

        // A missing asset must leave no target file behind.
        UiUtils.Companion.copyassetfile(context, "www/missing.js", dir.getPath(), "missing.js");
        assertFalse(new File(dir, "missing.js").exists());
    }

    @Test
    public void getRegexGivesGroupOneOfTheFirstMatch() {
        // Both a=1 and a=2 match, and only the first match's group, 1, is returned.
        assertEquals("1", UiUtils.Companion.getRegex("a=1;a=2", "a=(\\d)"));
        assertNull(UiUtils.Companion.getRegex(null, "a=(\\d)"));
        assertNull(UiUtils.Companion.getRegex("b=1", "a=(\\d)"));
    }
}
