/*
 * Writer that sends text to Log.d under the tag "FragmentManager", one line at a time. Characters
 * gather in buffer until a '\n' logs them and empties it, while flush and close log any partial
 * line.
 */
package app.logging;

import android.util.Log;

import java.io.Writer;

@Deprecated
public final class LogcatWriter extends Writer {
    public StringBuilder buffer = new StringBuilder(128);
    public final String tag;

    public LogcatWriter() {
        this.tag = "FragmentManager";
    }

    public final void flushBuffer() {
        // Empty lines are never logged.
        if (this.buffer.length() > 0) {
            Log.d(this.tag, this.buffer.toString());
            this.buffer.delete(0, this.buffer.length());
        }
    }

    @Override // java.io.Closeable
    public final void close() {
        flushBuffer();
    }

    @Override // java.io.Flushable
    public final void flush() {
        flushBuffer();
    }

    @Override // java.io.Writer
    public final void write(char[] chars, int offset, int count) {
        for (int index = 0; index < count; index++) {
            char ch = chars[offset + index];
            // The newline itself is not logged; writing "a\nb" logs "a" and leaves "b" buffered.
            if (ch == '\n') {
                flushBuffer();
            } else {
                this.buffer.append(ch);
            }
        }
    }
}
