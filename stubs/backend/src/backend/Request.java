// Stand-in for the app's backend server: reads one HTTP request's query, form-urlencoded or multipart fields.
package backend;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The method, the text fields (query first, then the body, the body winning) and the uploaded files. */
final class Request {

    /** One uploaded file part. */
    static final class FilePart {
        final String field;
        final String filename;
        final String contentType;
        final byte[] bytes;

        FilePart(String field, String filename, String contentType, byte[] bytes) {
            this.field = field;
            this.filename = filename;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    final String method;
    final Map<String, String> fields = new HashMap<>();
    final List<FilePart> files = new ArrayList<>();

    private Request(String method) {
        this.method = method;
    }

    /** A field's value, trimmed; "" when absent. */
    String get(String name) {
        String v = fields.get(name);
        return v == null ? "" : v.trim();
    }

    List<FilePart> files(String field) {
        List<FilePart> out = new ArrayList<>();
        for (FilePart f : files) if (f.field.equals(field)) out.add(f);
        return out;
    }

    static Request read(HttpExchange ex) throws IOException {
        Request r = new Request(ex.getRequestMethod().toUpperCase(Locale.ROOT));
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseUrlEncoded(query, r.fields);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        String lower = type == null ? "" : type.toLowerCase(Locale.ROOT);
        if (lower.startsWith("multipart/form-data")) {
            String boundary = param(type, "boundary");
            if (boundary == null) throw new IOException("multipart body without boundary");
            parseMultipart(body, boundary, r);
        } else if (lower.startsWith("application/x-www-form-urlencoded")) {
            parseUrlEncoded(new String(body, StandardCharsets.UTF_8), r.fields);
        }
        return r;
    }

    static void parseUrlEncoded(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static final Pattern PARAM = Pattern.compile("(?i)(?:^|;)\\s*([a-z*-]+)\\s*=\\s*(?:\"((?:[^\"\\\\]|\\\\.)*)\"|([^;\\s]*))");

    /** A parameter of a header value such as {@code form-data; name="x"} or {@code multipart/form-data; boundary=y}. */
    private static String param(String header, String name) {
        Matcher m = PARAM.matcher(header);
        while (m.find()) {
            if (m.group(1).equalsIgnoreCase(name)) {
                return m.group(2) != null ? m.group(2).replaceAll("\\\\(.)", "$1") : m.group(3);
            }
        }
        return null;
    }

    private static void parseMultipart(byte[] body, String boundary, Request r) throws IOException {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelim = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        if (pos < 0) throw new IOException("multipart body without its boundary");
        pos += delim.length;
        while (true) {
            if (pos + 2 <= body.length && body[pos] == '-' && body[pos + 1] == '-') return; // closing delimiter
            int lineEnd = indexOf(body, "\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            if (lineEnd < 0) throw new IOException("truncated multipart body");
            int hStart = lineEnd + 2;
            int hEnd = indexOf(body, headerEnd, hStart);
            if (hEnd < 0) throw new IOException("truncated multipart part headers");
            int cStart = hEnd + 4;
            int cEnd = indexOf(body, nextDelim, cStart);
            if (cEnd < 0) throw new IOException("multipart part without a closing boundary");

            String disposition = null;
            String contentType = null;
            for (String line : new String(body, hStart, hEnd - hStart, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String hn = line.substring(0, colon).trim();
                String hv = line.substring(colon + 1).trim();
                if (hn.equalsIgnoreCase("Content-Disposition")) disposition = hv;
                else if (hn.equalsIgnoreCase("Content-Type")) contentType = hv;
            }
            if (disposition != null) {
                String name = param(disposition, "name");
                String filename = param(disposition, "filename");
                byte[] content = java.util.Arrays.copyOfRange(body, cStart, cEnd);
                if (name != null) {
                    if (filename != null) r.files.add(new FilePart(name, filename, contentType, content));
                    else r.fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = cEnd + nextDelim.length;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
