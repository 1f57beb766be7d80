/*
 * Accepts a file only when its whole name matches the pattern: "cpu12" passes cpu[0-9]+, but
 * "cpufreq" does not.
 */
package app.concurrent;

import java.io.File;
import java.io.FileFilter;
import java.util.regex.Pattern;

public class PatternFileFilter implements FileFilter {
    public final Pattern mPattern;

    public PatternFileFilter(Pattern pattern) {
        mPattern = pattern;
    }

    @Override
    public boolean accept(File pathname) {
        return mPattern.matcher(pathname.getName()).matches();
    }
}
