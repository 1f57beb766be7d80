/*
 * Checks that the logger writes an exception's message and then a separate attempts line under the
 * given tag. Both entries are read back in order from Robolectric's captured log.
 */
package app.logging;

import static org.junit.Assert.assertEquals;

import com.uxcam.internals.gc_2;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ExceptionLoggerTest {

    @Test
    public void logsTheMessageAndTheAttemptsUnderTheTag() {
        ExceptionLogger.logError(new IllegalStateException("upload failed"), new gc_2(), "Upload", 3);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Upload");
        assertEquals("upload failed", logs.get(0).msg);
        assertEquals("attempts: 3", logs.get(1).msg);
    }
}
