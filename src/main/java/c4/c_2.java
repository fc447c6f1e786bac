/*
 * Copies one file to a new path. The source must exist and the target must not, or d_2 or a_2 is
 * thrown. For a directory source only the target directory is created, without any of its
 * contents.
 */
package c4;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;

public class c_2 extends a1.c_2 {
    public static final File j(File file, File target) throws IOException, IllegalAccessException,
            InvocationTargetException {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(target, "target");
        if (!file.exists()) {
            throw new d_2(file);
        }
        if (target.exists()) {
            throw new a_2(file, target, "The destination file already exists.");
        }
        if (!file.isDirectory()) {
            // Missing parent directories are created first. The mkdirs result is not checked, so a
            // failure there surfaces from FileOutputStream instead.
            File parentFile = target.getParentFile();
            if (parentFile != null) {
                parentFile.mkdirs();
            }
            InputStream input = new FileInputStream(file);
            try {
                OutputStream output = new FileOutputStream(target);
                try {
                    byte[] buffer = new byte[8192];
                    while (true) {
                        int read = input.read(buffer);
                        // read returns -1 at end of stream, which ends the copy; each chunk is at
                        // most 8192 bytes.
                        if (read < 0) {
                            break;
                        }
                        output.write(buffer, 0, read);
                    }
                } catch (Throwable failure) {
                    // close, keeping the copy failure as the cause
                    CloseableKt.closeFinally(output, failure);
                    throw failure;
                }
                CloseableKt.closeFinally(output, null);
            } catch (Throwable failure) {
                // closeFinally closes the input on both paths and attaches any close error to the
                // copy failure rather than hiding it.
                CloseableKt.closeFinally(input, failure);
                throw failure;
            }
            CloseableKt.closeFinally(input, null);
            return target;
        }
        // mkdirs returns false when the directory could not be created, and that case is thrown as
        // b_2 with the reason.
        if (!target.mkdirs()) {
            throw new b_2(file, target, "Failed to create target directory.");
        }
        return target;
    }
}
