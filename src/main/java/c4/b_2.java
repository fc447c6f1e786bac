/*
 * Base IOException for file operations; its message names the source file, an optional second file
 * and an optional reason.
 */
package c4;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.IOException;

public class b_2 extends IOException {
    public b_2(File file, File other, String reason) {
        super(buildMessage(file, other, reason));
    }

    /**
     * Null parts are left out: files a and b with reason r give "a -> b: r", and file a alone
     * gives "a".
     */
    private static String buildMessage(File file, File other, String reason) {
        Intrinsics.checkNotNullParameter(file, "file");
        StringBuilder sb = new StringBuilder(file.toString());
        if (other != null) {
            sb.append(" -> " + other);
        }
        if (reason != null) {
            sb.append(": " + reason);
        }
        String message = sb.toString();
        Intrinsics.checkNotNullExpressionValue(message, "sb.toString()");
        return message;
    }
}
