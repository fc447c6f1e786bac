/*
 * IOException subtype of b_2 that null-checks the file before the message is built; c_2 throws it
 * when the target exists.
 */
package c4;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class a_2 extends b_2 {
    public a_2(File file, File other, String reason) {
        super(requireFile(file), other, reason);
    }

    private static File requireFile(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        return file;
    }
}
