/*
 * b_2 subtype for a missing source, with no second file and a fixed reason; c_2 throws it.
 */
package c4;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class d_2 extends b_2 {
    public d_2(File file) {
        super(requireFile(file), null, "The source file doesn't exist.");
    }

    private static File requireFile(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        return file;
    }
}
