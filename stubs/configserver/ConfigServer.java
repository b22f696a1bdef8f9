// Stand-in for the config server that the version check asks (the real one can't be reached
// here): a small HTTP server on this machine that answers every GET with the JSON file it was
// given, read anew for each request, or 404 while the file is missing.
//   java stubs/configserver/ConfigServer.java config.json [port]
// then start the app with -Dconfig=http://localhost:PORT/androidvercfg.json (see README).
package configserver;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class ConfigServer implements Closeable {
    private final File json;
    private final ServerSocket socket;

    /** Serves json on this machine's loopback; port 0 takes a free one. */
    public ConfigServer(File json, int port) throws IOException {
        this.json = json;
        this.socket = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(this::serve, "config-server");
        thread.setDaemon(true);
        thread.start();
    }

    /** The address of the config, as the app asks for it. */
    public String url() {
        return "http://localhost:" + socket.getLocalPort() + "/androidvercfg.json";
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.UTF_8));
                String line = in.readLine();
                while (line != null && !line.isEmpty()) {
                    line = in.readLine();
                }
                byte[] body;
                String status;
                if (json.isFile()) {
                    body = Files.readAllBytes(json.toPath());
                    status = "200 OK";
                } else {
                    body = "not found".getBytes(StandardCharsets.UTF_8);
                    status = "404 Not Found";
                }
                OutputStream out = client.getOutputStream();
                out.write(("HTTP/1.1 " + status + "\r\nContent-Type: application/json; charset=utf-8\r\n"
                        + "Content-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(body);
                out.flush();
            } catch (IOException e) {
                if (!socket.isClosed()) {
                    System.err.println("config server: " + e);
                }
            }
        }
    }

    @Override
    public void close() throws IOException {
        socket.close();
    }

    public static void main(String[] args) throws Exception {
        ConfigServer server = new ConfigServer(new File(args[0]), args.length > 1 ? Integer.parseInt(args[1]) : 8080);
        System.out.println("serving " + args[0] + " at " + server.url());
        Thread.currentThread().join();
    }
}
