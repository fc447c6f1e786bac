/*
 * Checks c_2.j copying: it returns the target, creates a missing parent folder, and refuses with
 * a_2 to overwrite an existing target, leaving it as it was. It throws d_2 for a missing source,
 * and for a directory source creates only an empty target directory.
 */
package c4;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class c_2Test {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void copiesWithoutOverwriting() throws Exception {
        File source = dir.newFile("a.mp4"), target = new File(dir.getRoot(), "sub/b.mp4");
        Files.writeString(source.toPath(), "video");
        assertSame(target, c_2.j(source, target));
        assertEquals("video", Files.readString(target.toPath()));

        Files.writeString(source.toPath(), "other");
        a_2 exists = assertThrows(a_2.class, () -> c_2.j(source, target));
        // The message names source and target joined by an arrow, then the reason after a colon.
        assertEquals(source + " -> " + target + ": The destination file already exists.", exists.getMessage());
        assertEquals("video", Files.readString(target.toPath()));
        assertThrows(d_2.class, () -> c_2.j(new File(dir.getRoot(), "gone"), new File(dir.getRoot(), "c")));
    }

    @Test
    public void directorySourceMakesTheTargetDirectoryOnly() throws Exception {
        File source = dir.newFolder("src"), target = new File(dir.getRoot(), "copy");
        new File(source, "inside.txt").createNewFile();
        c_2.j(source, target);
        assertTrue(target.isDirectory());
        assertEquals(0, target.list().length);
    }
}
