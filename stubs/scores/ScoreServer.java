import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the game's score server, which cannot be had here. It keeps, in memory, the scores
 * that the game submits per game and series (submitscore.asp with name and score), and answers
 * showscore.asp with the best "top" of them, highest first, as alternating name and score fields
 * separated by "~~". The game reaches it as its HTTP proxy, so the game's URLs stay as they are.
 *
 * Start: java stubs/scores/ScoreServer.java [port]    (port 8765 unless given)
 */
public class ScoreServer
{
    private final Map<String, List<String[]>> scores = new HashMap<>();
    private final HttpServer server;

    public ScoreServer(int port) throws IOException
    {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/hof/submitscore.asp", this::submit);
        server.createContext("/hof/showscore.asp", this::show);
        server.start();
    }

    public static void main(String[] args) throws IOException
    {
        ScoreServer server = new ScoreServer(args.length > 0 ? Integer.parseInt(args[0]) : 8765);
        System.out.println("Score server on 127.0.0.1:" + server.port());
    }

    public int port()
    {
        return server.getAddress().getPort();
    }

    public void stop()
    {
        server.stop(0);
    }

    private static Map<String, String> query(HttpExchange exchange)
    {
        Map<String, String> fields = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&"))
        {
            int equals = pair.indexOf('=');
            if (equals > 0)
            {
                fields.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private List<String[]> table(Map<String, String> fields)
    {
        return scores.computeIfAbsent(fields.get("game") + "/" + fields.get("series"), key -> new ArrayList<>());
    }

    private void submit(HttpExchange exchange) throws IOException
    {
        Map<String, String> fields = query(exchange);
        String name = fields.get("name");
        String score = fields.get("score");
        if (name == null || name.isEmpty() || score == null || !score.matches("-?\\d{1,9}"))
        {
            answer(exchange, 400, "name and score wanted");
            return;
        }
        synchronized (scores)
        {
            table(fields).add(new String[] {name, score});
        }
        answer(exchange, 200, "OK");
    }

    private void show(HttpExchange exchange) throws IOException
    {
        Map<String, String> fields = query(exchange);
        int top = fields.containsKey("top") && fields.get("top").matches("\\d{1,4}") ? Integer.parseInt(fields.get("top")) : 10;
        List<String[]> best;
        synchronized (scores)
        {
            best = new ArrayList<>(table(fields));
        }
        best.sort((a, b) -> Integer.compare(Integer.parseInt(b[1]), Integer.parseInt(a[1])));
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < Math.min(top, best.size()); i++)
        {
            body.append(i == 0 ? "" : "~~").append(best.get(i)[0]).append("~~").append(best.get(i)[1]);
        }
        answer(exchange, 200, body.toString());
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException
    {
        byte[] bytes = body.getBytes(StandardCharsets.ISO_8859_1);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(bytes);
        }
    }
}
