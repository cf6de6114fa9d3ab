// Stand-in for the maker's wallpaper server: serves stubs/wallpapers/ over HTTP on localhost:8737.
package wallpaperserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * GET /name answers stubs/wallpapers/name (relative to the working directory, the project's root) with
 * its Content-Type and Content-Length, or 404. start() does nothing when already started.
 */
public class WallpaperServer {
    private static final File ROOT = new File("stubs/wallpapers");
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) {
            return;
        }
        server = HttpServer.create(new InetSocketAddress("localhost", 8737), 0);
        server.createContext("/", exchange -> {
            File file = new File(ROOT, exchange.getRequestURI().getPath());
            if (!file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            String name = file.getName();
            exchange.getResponseHeaders().set("Content-Type", name.endsWith(".json") ? "application/json"
                    : name.endsWith(".png") ? "image/png" : "application/octet-stream");
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.sendResponseHeaders(200, body.length);
            OutputStream os = exchange.getResponseBody();
            os.write(body);
            os.close();
        });
        server.start();
    }

    public static synchronized void stop() {
        server.stop(0);
        server = null;
    }
}
