// Stand-in plumbing (for tests and the start script): the port the app talks to, in front of the HttpServer.
// The JDK's HttpServer answers 400 to a request target that java.net.URI refuses, and OkHttp sends the mines
// server's ApplyData JSON with raw { } in the query (the real server takes it). The front percent-encodes such
// characters in the request line and passes one request per connection to the HttpServer behind it.
package standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;

final class Front {
    private final ServerSocket socket;

    Front(int port, final int backPort, final ExecutorService pool) throws IOException {
        socket = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        pool.execute(() -> {
            while (!socket.isClosed()) {
                try {
                    Socket client = socket.accept();
                    pool.execute(() -> relay(client, backPort, pool));
                } catch (IOException e) {
                    return;
                }
            }
        });
    }

    int port() {
        return socket.getLocalPort();
    }

    private static void relay(Socket client, int backPort, ExecutorService pool) {
        try (Socket c = client; Socket back = new Socket("127.0.0.1", backPort)) {
            String[] lines = head(c.getInputStream()).split("\r\n");
            StringBuilder out = new StringBuilder(fixTarget(lines[0])).append("\r\n");
            for (int i = 1; i < lines.length; i++) {
                if (!lines[i].toLowerCase().startsWith("connection:")) out.append(lines[i]).append("\r\n");
            }
            back.getOutputStream().write((out + "Connection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            pool.execute(() -> copy(c, back));
            String reply = head(back.getInputStream());
            c.getOutputStream().write((reply + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            copy(back, c);
        } catch (IOException ignored) {
        }
    }

    /** "GET /a?b={x} HTTP/1.1" -> "GET /a?b=%7Bx%7D HTTP/1.1" (bytes kept as ISO-8859-1 chars). */
    private static String fixTarget(String requestLine) {
        int from = requestLine.indexOf(' ') + 1, to = requestLine.lastIndexOf(' ');
        StringBuilder b = new StringBuilder(requestLine.substring(0, from));
        for (char ch : requestLine.substring(from, to).toCharArray()) {
            if (ch < 0x21 || ch > 0x7e || "{}|\\^`\"<>".indexOf(ch) >= 0) b.append(String.format("%%%02X", (int) ch));
            else b.append(ch);
        }
        return b.append(requestLine.substring(to)).toString();
    }

    /** Reads up to the blank line ending a head; returns the head without it. */
    private static String head(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int n, matched = 0;
        while (matched < 4 && (n = in.read()) >= 0) {
            b.write(n);
            matched = (n == (matched % 2 == 0 ? '\r' : '\n')) ? matched + 1 : (n == '\r' ? 1 : 0);
        }
        String s = new String(b.toByteArray(), StandardCharsets.ISO_8859_1);
        return s.endsWith("\r\n\r\n") ? s.substring(0, s.length() - 4) : s;
    }

    private static void copy(Socket from, Socket to) {
        byte[] buf = new byte[8192];
        try {
            InputStream in = from.getInputStream();
            OutputStream out = to.getOutputStream();
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
                out.flush();
            }
        } catch (IOException ignored) {
        }
    }
}
