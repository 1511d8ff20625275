package mautic;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Bumble (Mautic marketing) server, which cannot be had here. It takes the app's
 * form posts on 127.0.0.1, prints each submission (its path and decoded fields) and answers the
 * JSON status the app reads: 200 unless a second argument gives another.
 * Run: java stubs/server/mautic/BumbleServer.java PORT [STATUS]
 */
public class BumbleServer {
    public final List<String> submissions = Collections.synchronizedList(new ArrayList<>());
    public final HttpServer server;

    public BumbleServer(int port, int status) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            StringBuilder submission = new StringBuilder(exchange.getRequestURI().getPath());
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            for (String field : body.split("&"))
                submission.append("\n  ").append(URLDecoder.decode(field, StandardCharsets.UTF_8));
            submissions.add(submission.toString());
            System.out.println(submission);
            byte[] answer = ("{\"status\": " + status + ", \"message\": \""
                    + (status == 200 ? "Submitted" : "Refused with status " + status) + "\"}")
                    .getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        BumbleServer bumble = new BumbleServer(Integer.parseInt(args[0]),
                args.length > 1 ? Integer.parseInt(args[1]) : 200);
        System.out.println("Bumble stand-in listening on " + bumble.url());
    }
}
