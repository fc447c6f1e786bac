/*
 * Checks that LogcatWriter logs each finished line under the FragmentManager tag as soon as it is
 * written, and holds an unfinished tail until flush or close.
 */
package app.logging;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LogcatWriterTest {
    @Test
    public void logsEachLineAndThePartialOneOnFlush() throws Exception {
        LogcatWriter writer = new LogcatWriter();
        // "thr" lacks a newline so only two lines are logged; "ee" completes it as "three" on
        // flush, and close logs the unterminated "four".
        writer.write("one\ntwo\nthr");
        assertEquals(List.of("one", "two"), lines());
        writer.write("ee");
        writer.flush();
        writer.write("four");
        writer.close();
        assertEquals(List.of("one", "two", "three", "four"), lines());
    }

    private static List<String> lines() {
        return ShadowLog.getLogsForTag("FragmentManager").stream().map(l -> l.msg).collect(Collectors.toList());
    }
}
