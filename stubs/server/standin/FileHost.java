/*
 * Stand-in for a plain file host (the game's resource host s.61.com): answers GET <path> with the
 * file of that path under its data folder, 404 when there is none.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

final class FileHost implements HttpHandler {
    private final Path dir;

    FileHost(Path dir) {
        this.dir = dir.toAbsolutePath().normalize();
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        Path file = dir.resolve(ex.getRequestURI().getPath().substring(1)).normalize();
        if (!file.startsWith(dir) || !Files.isRegularFile(file)) {
            StandIn.reply(ex, 404, "text/plain", "not found");
            return;
        }
        String name = file.getFileName().toString();
        String type = name.endsWith(".png") ? "image/png" : name.endsWith(".zip") ? "application/zip" : "application/json";
        StandIn.reply(ex, 200, type, Files.readAllBytes(file));
    }
}
