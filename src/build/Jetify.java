/*
 * Converts every .aar in the input folder with the Jetifier processor into a file of the same name
 * in the output folder, which it creates if needed. The default mapping config is loaded once and
 * shared by all archives.
 */
import com.android.tools.build.jetifier.core.config.Config;
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;

import java.io.File;
import java.util.Collections;

/** Build step: rewrites the Support Library references of each AAR in args[0] to AndroidX, into args[1]. */
public class Jetify {
    public static void main(String[] args) {
        File out = new File(args[1]);
        out.mkdirs();
        Config config = ConfigParser.INSTANCE.loadDefaultConfig();
        for (File aar : new File(args[0]).listFiles((dir, name) -> name.endsWith(".aar"))) {
            File target = new File(out, aar.getName());
            // An output at least as new as its input is skipped, so a rerun converts only archives
            // changed since their last conversion.
            if (target.exists() && target.lastModified() >= aar.lastModified()) continue;
            Processor processor = Processor.Companion.createProcessor3(config, false, false, true, false, false, null);
            processor.transform2(Collections.singleton(new FileMapping(aar, target)), true, false);
        }
    }
}
