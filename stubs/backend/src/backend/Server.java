// Stand-in for the app's backend server: a small in-memory HTTP server answering the calls the app makes.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Public calls under /api/api/, calls carrying hp and token under /api/tani/, stored images under
 * /uploads/produk/ and /uploads/foto/. Regions and categories come from the data file; everything
 * else is created through the API and kept in memory while the server runs.
 */
public final class Server {

    static final int PAGE_SIZE = 10;

    private static final Set<String> TANI_CALLS = Set.of("cariProduk", "isFavorit", "favorit", "unfavorit", "profil",
            "upload_foto", "ubahpassword", "produk", "penjualan_produk", "penjualan_produkedit");

    // ---- records ------------------------------------------------------------------------------

    private static final class Provinsi { String id, nama; }
    private static final class Kota { String id, nama; Provinsi provinsi; }
    private static final class Kecamatan { String id, nama; Kota kota; }
    private static final class Kategori { String id, nama, deskripsi; Kategori parent; }

    private static final class User {
        String id, email, password, nama, hp, kategoriUserId, token, foto = "", deskripsi = "";
    }

    private static final class Produk {
        String id, nama, deskripsi, harga, kondisi, foto, createdAt, modifiedAt = "";
        int dilihat;
        User user;
        Kategori kategori;
        Kecamatan kecamatan;
    }

    private static final class Foto { String id, nama, featured; Produk produk; }

    private static final class Penjualan { String id, harga, jml, createdAt; Produk produk; }

    private static final class Image {
        final byte[] bytes;
        final String type;
        Image(byte[] bytes, String type) { this.bytes = bytes; this.type = type; }
    }

    // ---- state --------------------------------------------------------------------------------

    private final List<Provinsi> provinsiList = new ArrayList<>();
    private final List<Kota> kotaList = new ArrayList<>();
    private final List<Kecamatan> kecamatanList = new ArrayList<>();
    private final List<Kategori> kategoriList = new ArrayList<>();

    private final List<User> users = new ArrayList<>();
    private final List<Produk> produkList = new ArrayList<>();
    private final List<Foto> fotoList = new ArrayList<>();
    private final Set<String> favorit = new LinkedHashSet<>(); // "<userId>:<produkId>", oldest first
    private final List<Penjualan> penjualanList = new ArrayList<>();
    private final Map<String, Image> produkImages = new HashMap<>();
    private final Map<String, Image> fotoImages = new HashMap<>();
    private int nextId = 1;

    private final SecureRandom random = new SecureRandom();
    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final HttpServer http;
    private final ExecutorService pool;

    // ---- lifecycle ----------------------------------------------------------------------------

    private Server(int port, Path data) throws IOException {
        loadData(data);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on 127.0.0.1 at the given port (0 = any free port). */
    public static Server start(int port) {
        Path data = Path.of(System.getProperty("backend.data", "stubs/backend/data.json"));
        try {
            return new Server(port, data);
        } catch (IOException e) {
            throw new UncheckedIOException("backend stub could not start (data file " + data.toAbsolutePath() + ")", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        if (args.length < 1) {
            System.err.println("usage: backend.Server <port>");
            System.exit(2);
        }
        Server s = start(Integer.parseInt(args[0]));
        System.out.println("http://127.0.0.1:" + s.port() + "/");
    }

    private void loadData(Path file) throws IOException {
        JsonObject root = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement pe : root.getAsJsonArray("provinsi")) {
            JsonObject po = pe.getAsJsonObject();
            Provinsi p = new Provinsi();
            p.id = str(po, "id");
            p.nama = str(po, "nama_provinsi");
            provinsiList.add(p);
            for (JsonElement ke : array(po, "kotakabupaten")) {
                JsonObject ko = ke.getAsJsonObject();
                Kota k = new Kota();
                k.id = str(ko, "id");
                k.nama = str(ko, "nama_kotakabupaten");
                k.provinsi = p;
                kotaList.add(k);
                for (JsonElement ce : array(ko, "kecamatan")) {
                    JsonObject co = ce.getAsJsonObject();
                    Kecamatan c = new Kecamatan();
                    c.id = str(co, "id");
                    c.nama = str(co, "nama_kecamatan");
                    c.kota = k;
                    kecamatanList.add(c);
                }
            }
        }
        for (JsonElement ke : root.getAsJsonArray("kategori")) {
            Kategori top = kategori(ke.getAsJsonObject(), null);
            for (JsonElement se : array(ke.getAsJsonObject(), "sub_kategori")) kategori(se.getAsJsonObject(), top);
        }
    }

    private Kategori kategori(JsonObject o, Kategori parent) {
        Kategori k = new Kategori();
        k.id = str(o, "id");
        k.nama = str(o, "nama_kategori");
        k.deskripsi = str(o, "deskripsi");
        k.parent = parent;
        kategoriList.add(k);
        return k;
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonArray array(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || !e.isJsonArray() ? new JsonArray() : e.getAsJsonArray();
    }

    // ---- HTTP ---------------------------------------------------------------------------------

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            try {
                if (path.startsWith("/uploads/produk/")) {
                    serveImage(ex, produkImages, path.substring("/uploads/produk/".length()));
                } else if (path.startsWith("/uploads/foto/")) {
                    serveImage(ex, fotoImages, path.substring("/uploads/foto/".length()));
                } else if (path.startsWith("/api/api/") || path.startsWith("/api/tani/")) {
                    Request req = Request.read(ex);
                    boolean tani = path.startsWith("/api/tani/");
                    String name = path.substring(tani ? "/api/tani/".length() : "/api/api/".length());
                    Map<String, Object> answer;
                    synchronized (this) {
                        answer = tani ? taniCall(name, req) : publicCall(name, req);
                    }
                    if (answer == null) sendJson(ex, 404, fail("Tidak ditemukan: " + path));
                    else sendJson(ex, 200, answer);
                } else {
                    sendJson(ex, 404, fail("Tidak ditemukan: " + path));
                }
            } catch (Exception e) {
                sendJson(ex, 500, fail("Kesalahan server: " + e));
            }
        } catch (IOException ignored) {
            // the client went away
        } finally {
            ex.close();
        }
    }

    private void sendJson(HttpExchange ex, int code, Map<String, Object> answer) throws IOException {
        byte[] bytes = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private void serveImage(HttpExchange ex, Map<String, Image> store, String name) throws IOException {
        Image img;
        synchronized (this) {
            img = store.get(name);
        }
        if (img == null || !ex.getRequestMethod().equals("GET")) {
            sendJson(ex, 404, fail("Gambar tidak ditemukan"));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", img.type);
        ex.sendResponseHeaders(200, img.bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(img.bytes);
        }
    }

    private static Map<String, Object> ok(String message, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", true);
        m.put("message", message);
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> fail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("success", false);
        m.put("message", message);
        m.put("data", null);
        return m;
    }

    // ---- public calls -------------------------------------------------------------------------

    private Map<String, Object> publicCall(String name, Request r) {
        switch (name) {
            case "register": return register(r);
            case "loginByPhone": {
                User u = userByHp(r.get("hp"));
                if (u == null || !u.password.equals(r.fields.getOrDefault("password", "")))
                    return fail("Nomor HP atau password salah");
                return ok("Login berhasil", userJson(u));
            }
            case "isUserExists":
                return userByHp(r.get("hp")) != null ? ok("Nomor HP sudah terdaftar", null) : fail("Nomor HP belum terdaftar");
            case "reset_password":
                return userByEmail(r.get("email")) != null
                        ? ok("Link reset password telah dikirim ke email Anda", null)
                        : fail("Email tidak terdaftar");
            case "kategori": {
                List<Object> out = new ArrayList<>();
                for (Kategori k : kategoriList) if (k.parent == null) out.add(kategoriJson(k));
                return ok("Data kategori", out);
            }
            case "sub_kategori": {
                List<Object> out = new ArrayList<>();
                for (Kategori k : kategoriList) if (k.parent != null && k.parent.id.equals(r.get("parent"))) out.add(kategoriJson(k));
                return ok("Data sub kategori", out);
            }
            case "produk_by_kategori": {
                String id = r.get("kategori_id");
                List<Object> out = new ArrayList<>();
                for (Produk p : newestFirst(produkList)) {
                    Kategori k = p.kategori;
                    if (k.id.equals(id) || (k.parent != null && k.parent.id.equals(id))) out.add(produkJson(p));
                }
                return ok("Data produk", out);
            }
            case "produk_detail": {
                Produk p = produkById(r.get("produk_id"));
                if (p == null) {
                    Map<String, Object> m = fail("Produk tidak ditemukan");
                    m.put("fotoList", new ArrayList<>());
                    return m;
                }
                p.dilihat++;
                List<Object> fotos = new ArrayList<>();
                for (Foto f : fotoList) if (f.produk == p) fotos.add(fotoJson(f));
                Map<String, Object> m = ok("Detail produk", produkJson(p));
                m.put("fotoList", fotos);
                return m;
            }
            case "produk_all_kategori": {
                List<Object> out = new ArrayList<>();
                for (Produk p : page(newestFirst(produkList), r.get("page"))) out.add(produkJson(p));
                return ok("Data produk", out);
            }
            case "provinsi": {
                List<Object> out = new ArrayList<>();
                for (Provinsi p : provinsiList) out.add(map("id", p.id, "nama_provinsi", p.nama));
                return ok("Data provinsi", out);
            }
            case "kotakabupaten": {
                List<Object> out = new ArrayList<>();
                for (Kota k : kotaList) {
                    if (k.provinsi.id.equals(r.get("provinsi_id")))
                        out.add(map("id", k.id, "nama_kotakabupaten", k.nama, "provinsi_id", k.provinsi.id, "nama_provinsi", k.provinsi.nama));
                }
                return ok("Data kota/kabupaten", out);
            }
            case "kecamatan": {
                List<Object> out = new ArrayList<>();
                for (Kecamatan c : kecamatanList) if (c.kota.id.equals(r.get("kotakabupaten_id"))) out.add(kecamatanJson(c));
                return ok("Data kecamatan", out);
            }
            default:
                return null;
        }
    }

    private Map<String, Object> register(Request r) {
        String email = r.get("email"), nama = r.get("nama"), hp = r.get("hp"), kat = r.get("kategori_user_id");
        String password = r.fields.getOrDefault("password", "");
        if (email.isEmpty() || password.isEmpty() || nama.isEmpty() || hp.isEmpty() || kat.isEmpty())
            return fail("Data registrasi belum lengkap");
        if (userByHp(hp) != null) return fail("Nomor HP sudah terdaftar");
        if (userByEmail(email) != null) return fail("Email sudah terdaftar");
        User u = new User();
        u.id = newId();
        u.email = email;
        u.password = password;
        u.nama = nama;
        u.hp = hp;
        u.kategoriUserId = kat;
        u.token = newToken();
        users.add(u);
        return ok("Registrasi berhasil", userJson(u));
    }

    // ---- calls with hp and token --------------------------------------------------------------

    private Map<String, Object> taniCall(String name, Request r) {
        boolean post = r.method.equals("POST");
        User u;
        if ((name.equals("profil") && post) || name.equals("upload_foto")) {
            u = userByToken(r.get("token")); // the form may carry a changed hp
        } else {
            u = userByHp(r.get("hp"));
            if (u != null && !u.token.equals(r.get("token"))) u = null;
        }
        if (!TANI_CALLS.contains(name)) return null;
        if (u == null) return fail("Token tidak valid");

        switch (name) {
            case "cariProduk": {
                String kw = r.get("keyword").toLowerCase(Locale.ROOT);
                List<Object> out = new ArrayList<>();
                for (Produk p : newestFirst(produkList)) {
                    if (p.nama.toLowerCase(Locale.ROOT).contains(kw) || p.deskripsi.toLowerCase(Locale.ROOT).contains(kw))
                        out.add(produkJson(p));
                }
                return ok("Hasil pencarian", out);
            }
            case "isFavorit": {
                Produk p = produkById(r.get("produk_id"));
                if (p == null) return fail("Produk tidak ditemukan");
                return favorit.contains(u.id + ":" + p.id) ? ok("Produk favorit", null) : fail("Bukan produk favorit");
            }
            case "favorit": {
                if (!post) {
                    List<Produk> mine = new ArrayList<>();
                    for (String key : favorit) {
                        if (key.startsWith(u.id + ":")) mine.add(0, produkById(key.substring(u.id.length() + 1)));
                    }
                    List<Object> out = new ArrayList<>();
                    for (Produk p : mine) out.add(produkJson(p));
                    return ok("Produk favorit", out);
                }
                Produk p = produkById(r.get("produk_id"));
                if (p == null) return fail("Produk tidak ditemukan");
                favorit.add(u.id + ":" + p.id);
                return ok("Produk ditambahkan ke favorit", null);
            }
            case "unfavorit": {
                Produk p = produkById(r.get("produk_id"));
                if (p == null) return fail("Produk tidak ditemukan");
                favorit.remove(u.id + ":" + p.id);
                return ok("Produk dihapus dari favorit", null);
            }
            case "profil":
                if (!post) return ok("Data profil", userJson(u));
                return updateProfile(u, r, null);
            case "upload_foto": {
                List<Request.FilePart> images = r.files("image");
                if (images.isEmpty() || images.get(0).bytes.length == 0) return fail("Foto belum dipilih");
                return updateProfile(u, r, images.get(0));
            }
            case "ubahpassword": {
                String baru = r.fields.getOrDefault("password_baru", "");
                if (!u.password.equals(r.fields.getOrDefault("password_lama", ""))) return fail("Password lama salah");
                if (baru.isEmpty()) return fail("Password baru tidak boleh kosong");
                u.password = baru;
                return ok("Password berhasil diubah", null);
            }
            case "produk": {
                if (!post) {
                    List<Object> out = new ArrayList<>();
                    for (Produk p : newestFirst(produkList)) if (p.user == u) out.add(produkJson(p));
                    return ok("Produk saya", out);
                }
                return addProduk(u, r);
            }
            case "penjualan_produk": {
                if (!post) {
                    List<Penjualan> mine = new ArrayList<>();
                    for (Penjualan s : newestFirst(penjualanList)) if (s.produk.user == u) mine.add(s);
                    if (r.fields.containsKey("page")) mine = page(mine, r.get("page"));
                    List<Object> out = new ArrayList<>();
                    for (Penjualan s : mine) out.add(penjualanJson(s));
                    return ok("Data penjualan produk", out);
                }
                Produk p = produkById(r.get("id_produk"));
                if (p == null || p.user != u) return fail("Produk tidak ditemukan");
                if (r.get("jml_jual").isEmpty() || r.get("harga").isEmpty()) return fail("Jumlah terjual dan harga wajib diisi");
                Penjualan s = new Penjualan();
                s.id = newId();
                s.produk = p;
                s.jml = r.get("jml_jual");
                s.harga = r.get("harga");
                s.createdAt = now();
                penjualanList.add(s);
                return ok("Penjualan produk disimpan", penjualanJson(s));
            }
            case "penjualan_produkedit": {
                Penjualan s = null;
                for (Penjualan x : penjualanList) if (x.id.equals(r.get("id"))) s = x;
                if (s == null || s.produk.user != u) return fail("Data penjualan tidak ditemukan");
                Produk p = produkById(r.get("id_produk"));
                if (p == null || p.user != u) return fail("Produk tidak ditemukan");
                if (r.get("jml_jual").isEmpty() || r.get("harga").isEmpty()) return fail("Jumlah terjual dan harga wajib diisi");
                s.produk = p;
                s.jml = r.get("jml_jual");
                s.harga = r.get("harga");
                return ok("Penjualan produk diperbarui", null);
            }
            default:
                return null;
        }
    }

    private Map<String, Object> updateProfile(User u, Request r, Request.FilePart image) {
        String email = r.get("email"), nama = r.get("nama"), hp = r.get("hp");
        if (email.isEmpty() || nama.isEmpty() || hp.isEmpty()) return fail("Email, nama dan nomor HP wajib diisi");
        User other = userByHp(hp);
        if (other != null && other != u) return fail("Nomor HP sudah dipakai pengguna lain");
        other = userByEmail(email);
        if (other != null && other != u) return fail("Email sudah dipakai pengguna lain");
        u.email = email;
        u.nama = nama;
        u.hp = hp;
        u.deskripsi = r.get("deskripsi");
        if (image != null) {
            String type = imageType(image);
            String stored = "foto_" + u.id + "_" + randomHex(8) + "." + extension(type);
            fotoImages.put(stored, new Image(image.bytes, type));
            u.foto = stored;
        }
        return ok("Profil berhasil diperbarui", null);
    }

    private Map<String, Object> addProduk(User u, Request r) {
        String nama = r.get("nama_produk"), deskripsi = r.get("deskripsi"), harga = r.get("harga"), kondisi = r.get("kondisi");
        if (nama.isEmpty() || deskripsi.isEmpty() || harga.isEmpty() || kondisi.isEmpty())
            return fail("Nama produk, deskripsi, harga dan kondisi wajib diisi");
        if (!kondisi.equals("N") && !kondisi.equals("O")) return fail("Kondisi harus N (baru) atau O (bekas)");
        Kategori kat = null;
        for (Kategori k : kategoriList) if (k.id.equals(r.get("kategori_id"))) kat = k;
        if (kat == null) return fail("Kategori tidak ditemukan");
        Kecamatan kec = null;
        for (Kecamatan c : kecamatanList) if (c.id.equals(r.get("kecamatan_id"))) kec = c;
        if (kec == null) return fail("Kecamatan tidak ditemukan");
        List<Request.FilePart> files = r.files("userFiles[]");
        if (files.isEmpty()) return fail("Foto produk wajib diunggah");
        for (Request.FilePart f : files) if (f.bytes.length == 0) return fail("Foto produk kosong");

        Produk p = new Produk();
        p.id = newId();
        p.user = u;
        p.nama = nama;
        p.deskripsi = deskripsi;
        p.harga = harga;
        p.kondisi = kondisi;
        p.kategori = kat;
        p.kecamatan = kec;
        p.createdAt = now();
        for (int i = 0; i < files.size(); i++) {
            Request.FilePart f = files.get(i);
            String type = imageType(f);
            String stored = "produk_" + p.id + "_" + (i + 1) + "_" + randomHex(8) + "." + extension(type);
            produkImages.put(stored, new Image(f.bytes, type));
            Foto foto = new Foto();
            foto.id = newId();
            foto.nama = stored;
            foto.featured = i == 0 ? "1" : "0";
            foto.produk = p;
            fotoList.add(foto);
            if (i == 0) p.foto = stored;
        }
        produkList.add(p);
        return ok("Upload produk berhasil", null);
    }

    // ---- lookups and JSON ---------------------------------------------------------------------

    private User userByHp(String hp) {
        if (hp.isEmpty()) return null;
        String wanted = national(hp);
        for (User u : users) if (national(u.hp).equals(wanted)) return u;
        return null;
    }

    /** A number in its national form: a leading "+62" reads as "0". */
    private static String national(String hp) {
        return hp.startsWith("+62") ? "0" + hp.substring(3) : hp;
    }

    private User userByEmail(String email) {
        if (email.isEmpty()) return null;
        for (User u : users) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    private User userByToken(String token) {
        if (token.isEmpty()) return null;
        for (User u : users) if (u.token.equals(token)) return u;
        return null;
    }

    private Produk produkById(String id) {
        for (Produk p : produkList) if (p.id.equals(id)) return p;
        return null;
    }

    /** Ids grow with every record, so a reversed insertion order is newest first. */
    private static <T> List<T> newestFirst(List<T> list) {
        List<T> out = new ArrayList<>(list);
        java.util.Collections.reverse(out);
        return out;
    }

    /** Page N (from 1) of PAGE_SIZE items; a missing or bad page number means page 1. */
    private static <T> List<T> page(List<T> list, String pageParam) {
        int page;
        try {
            page = Integer.parseInt(pageParam);
        } catch (NumberFormatException e) {
            page = 1;
        }
        if (page < 1) page = 1;
        long from = (long) (page - 1) * PAGE_SIZE;
        if (from >= list.size()) return new ArrayList<>();
        return new ArrayList<>(list.subList((int) from, (int) Math.min(from + PAGE_SIZE, list.size())));
    }

    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
        return m;
    }

    private static Map<String, String> userJson(User u) {
        return map("id", u.id, "email", u.email, "nama", u.nama, "hp", u.hp, "kategori_user_id", u.kategoriUserId,
                "token", u.token, "foto", u.foto, "deskripsi", u.deskripsi);
    }

    private static Map<String, String> kategoriJson(Kategori k) {
        return map("id", k.id, "parent", k.parent == null ? "0" : k.parent.id, "nama_kategori", k.nama, "foto", "",
                "deskripsi", k.deskripsi, "status", "1", "nama_kategori_parent", k.parent == null ? "" : k.parent.nama);
    }

    private static Map<String, String> kecamatanJson(Kecamatan c) {
        return map("id", c.id, "nama_kecamatan", c.nama, "kotakabupaten_id", c.kota.id,
                "nama_kotakabupaten", c.kota.nama, "nama_provinsi", c.kota.provinsi.nama);
    }

    private Map<String, String> produkJson(Produk p) {
        int fav = 0;
        for (String key : favorit) if (key.endsWith(":" + p.id)) fav++;
        return map("id", p.id, "nama_produk", p.nama, "deskripsi", p.deskripsi, "harga", p.harga, "kondisi", p.kondisi,
                "foto", p.foto, "lokasi", p.kecamatan.nama + ", " + p.kecamatan.kota.nama,
                "total_dilihat", String.valueOf(p.dilihat), "jumlah_favorit", String.valueOf(fav),
                "created_at", p.createdAt, "modified_at", p.modifiedAt, "user_id", p.user.id,
                "nama_penjual", p.user.nama, "hp", p.user.hp, "nama_kecamatan", p.kecamatan.nama,
                "nama_kotakabupaten", p.kecamatan.kota.nama, "kategori_id", p.kategori.id);
    }

    private static Map<String, String> fotoJson(Foto f) {
        return map("id", f.id, "foto", f.nama, "featured_img", f.featured, "produk_id", f.produk.id);
    }

    private static Map<String, String> penjualanJson(Penjualan s) {
        return map("id", s.id, "id_produk", s.produk.id, "harga", s.harga, "jml_jual", s.jml, "created_at", s.createdAt);
    }

    // ---- small helpers ------------------------------------------------------------------------

    private String newId() {
        return String.valueOf(nextId++);
    }

    private String newToken() {
        String t;
        do {
            t = randomHex(32);
        } while (userByToken(t) != null);
        return t;
    }

    private String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }

    /** The image type from the file's first bytes, else from its declared type or name, else JPEG. */
    private static String imageType(Request.FilePart f) {
        byte[] b = f.bytes;
        if (starts(b, 0x89, 'P', 'N', 'G')) return "image/png";
        if (starts(b, 0xFF, 0xD8, 0xFF)) return "image/jpeg";
        if (starts(b, 'G', 'I', 'F', '8')) return "image/gif";
        if (starts(b, 'B', 'M')) return "image/bmp";
        if (b.length >= 12 && starts(b, 'R', 'I', 'F', 'F') && b[8] == 'W' && b[9] == 'E' && b[10] == 'B' && b[11] == 'P')
            return "image/webp";
        String declared = f.contentType == null ? "" : f.contentType.toLowerCase(Locale.ROOT).split(";")[0].trim();
        if (declared.startsWith("image/") && !declared.equals("image/*")) return declared;
        String name = f.filename.toLowerCase(Locale.ROOT);
        if (name.endsWith(".png")) return "image/png";
        if (name.endsWith(".gif")) return "image/gif";
        if (name.endsWith(".webp")) return "image/webp";
        if (name.endsWith(".bmp")) return "image/bmp";
        return "image/jpeg";
    }

    private static boolean starts(byte[] b, int... prefix) {
        if (b.length < prefix.length) return false;
        for (int i = 0; i < prefix.length; i++) if ((b[i] & 0xFF) != prefix[i]) return false;
        return true;
    }

    private static String extension(String type) {
        switch (type) {
            case "image/png": return "png";
            case "image/gif": return "gif";
            case "image/webp": return "webp";
            case "image/bmp": return "bmp";
            case "image/jpeg": return "jpg";
            default: {
                String sub = type.substring(type.indexOf('/') + 1).replaceAll("[^a-z0-9]", "");
                return sub.isEmpty() ? "img" : sub;
            }
        }
    }
}
