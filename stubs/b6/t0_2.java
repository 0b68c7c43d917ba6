// Stand-in for the crash-reporting SDK's file utilities, which no registry serves: written from its
// caller (CrashlyticsInitTask), which reads only the filter that accepts every file.
package b6;

import java.io.FilenameFilter;

public final class t0_2 {
    public static final FilenameFilter a = (dir, name) -> true;
}
