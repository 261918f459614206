// Stand-in for the promoted-apps ad server, which can't be had here: it serves the app list from a
// JSON file at the path the app asks for, and the files of an image folder under the slider's path.
// It answers by path, so a JVM whose http proxy points at it keeps the app's own URLs.
// Run: java stubs/adserver/AdServer.java PORT LIST.json IMAGE_FOLDER
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AdServer {
    static final String LIST = "/ads/api_ads/get_all_ads.php/.json";
    static final String IMAGES = "/ads/Admin/myads/img/";

    public static void main(String[] args) throws Exception {
        Path list = Paths.get(args[1]);
        Path images = Paths.get(args[2]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            Path file = path.equals(LIST) ? list : path.startsWith(IMAGES) ? images.resolve(path.substring(IMAGES.length())) : null;
            if (file == null || !Files.isRegularFile(file)) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                exchange.sendResponseHeaders(200, Files.size(file));
                Files.copy(file, exchange.getResponseBody());
            }
            exchange.close();
        });
        server.start();
        System.out.println("Ad server on 127.0.0.1:" + args[0]);
    }
}
