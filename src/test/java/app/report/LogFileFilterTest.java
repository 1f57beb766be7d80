/*
 * Creates a temporary folder of near-miss file names plus a subfolder, then lists it through both
 * filters. The ANR filter must take only names with a number between the prefix and .json. The
 * default filter must take every plain file but not the folder.
 */
package app.report;

import static org.junit.Assert.assertArrayEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import org.junit.Test;

/** The error-report folder's filters: ANR logs by their name pattern, and the default one (files, not folders). */
public class LogFileFilterTest {

    @Test
    public void anrFilterTakesOnlyNumberedAnrLogs() throws Exception {
        File dir = Files.createTempDirectory("reports").toFile();
        // Each of the last three names misses the ANR pattern in one way: no number, a trailing
        // suffix, or another prefix.
        for (String name : new String[] {"anr_log_17.json", "anr_log_.json", "anr_log_17.json.bak", "crash_log_17.json"}) {
            new File(dir, name).createNewFile();
        }
        new File(dir, "anr_log_9.json").createNewFile();
        new File(dir, "sub").mkdir();
        String[] anr = dir.list(LogFileFilter.BY_ANR_NAME);
        // File.list guarantees no order, so both results are sorted before comparing.
        Arrays.sort(anr);
        assertArrayEquals(new String[] {"anr_log_17.json", "anr_log_9.json"}, anr);
        String[] files = dir.list(LogFileFilter.BY_DEFAULT_NAME);
        Arrays.sort(files);
        assertArrayEquals(new String[] {"anr_log_.json", "anr_log_17.json", "anr_log_17.json.bak", "anr_log_9.json",
                "crash_log_17.json"}, files);
    }
}
