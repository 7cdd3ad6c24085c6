/*
 * Stand-in for a plain file host (the game's resource host s.61.com, the Douyu list API): answers
 * GET <path> with the file of that path under its data folder (a path ending in "/" gets its
 * index.html), 404 when there is none. A "<x>.zip" that isn't there is made from the files of the
 * folder "<x>" (the resource manifest).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class FileHost implements HttpHandler {
    private final Path dir;

    FileHost(Path dir) {
        this.dir = dir.toAbsolutePath().normalize();
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        // The query string is ignored, so paging parameters sent to the Douyu list API change
        // nothing here.
        Path file = dir.resolve(path.substring(1) + (path.endsWith("/") ? "index.html" : "")).normalize();
        String name = file.getFileName() == null ? "" : file.getFileName().toString();
        Path folder = file.resolveSibling(name.replaceFirst("\\.zip$", ""));
        if (!file.startsWith(dir) || !Files.isRegularFile(file) && !(name.endsWith(".zip") && Files.isDirectory(folder))) {
            StandIn.reply(ex, 404, "text/plain", "not found");
            return;
        }
        if (!Files.isRegularFile(file)) {
            StandIn.reply(ex, 200, "application/zip", zip(folder));
            return;
        }
        // Other extensions, a .jpg for instance, are sent as application/json, which a real web
        // host would not do.
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".zip") ? "application/zip"
                : name.endsWith(".html") ? "text/html; charset=utf-8" : "application/json";
        StandIn.reply(ex, 200, type, Files.readAllBytes(file));
    }

    private static byte[] zip(Path folder) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        List<Path> files;
        try (Stream<Path> s = Files.list(folder)) {
            files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
        }
        try (ZipOutputStream out = new ZipOutputStream(bytes)) {
            for (Path f : files) {
                out.putNextEntry(new ZipEntry(f.getFileName().toString()));
                out.write(Files.readAllBytes(f));
            }
        }
        return bytes.toByteArray();
    }
}
