// Stand-in for the company web service: a small server of its own for tests and the start command; not the real service.
// Reached through http.proxyHost/Port and https.proxyHost/Port; serves https over TLS with a certificate it makes at start.
package crmserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * The company web service the app reaches at CONFIGURACOES.END_ACESSO (EnviarDados, BuscarDados,
 * VerificarVersao, BuscarVersao, BuscarFila, EnviarEmailOrcamento .php) and its connection check
 * (test.php). The app's URLs stay as written: the JVM's http.proxyHost/http.proxyPort point at this
 * server, so requests arrive with absolute URIs and are dispatched on the last path segment. For https URLs,
 * https.proxyHost/https.proxyPort point at a CONNECT listener that relays to a TLS listener with the same answers.
 * Its whole state is the JSON data file (see data.json): read at start, written back after every
 * request that stores something, so pass a copy of the default file.
 */
public class CrmServer {
    /** Tables BuscarDados sends from the store, in this order; cor and banco, which the app doesn't empty, get a DELETE first. */
    static final String[] TABLES = {"cor", "banco", "veiculo", "status_atendimento", "motivo_contato", "tags", "campanha", "cliente",
        "contato_cliente", "atendimento", "historico_atendimento", "agendamento", "orcamento"};
    /** The user's settings BuscarDados writes into CONFIGURACOES. */
    static final String[] SETTINGS = {"TIPO_USUARIO", "NM_USUARIO", "EMAIL_OBRIGATORIO", "AGENDA_AUTO", "RETORNO"};
    static final int VENDIDO = 4;   // status_atendimento ids: 1 andamento, 2 cliente, 3 banco, 4 vendido, 5 encerrado
    private static final int[] SLOT = {0, 2, 3, 4, 1, 5};   // status id -> column of resumo_atendimento below

    private record Reply(int code, String type, byte[] body) {}

    private static SSLContext tls;
    private final HttpServer http;
    private final HttpsServer https;
    private final ServerSocket connect;
    private final List<String> cleartext = new ArrayList<>();
    private final File file;
    private final Map<String, Object> data;
    private final Map<String, Long> lastFetch = new HashMap<>();

    @SuppressWarnings("unchecked")
    private CrmServer(File dataFile, int port) throws IOException {
        file = dataFile;
        data = (Map<String, Object>) Json.parse(new String(Files.readAllBytes(dataFile.toPath()), UTF_8));
        resolveDates();
        SSLContext ctx = tls();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ctx));
        https.createContext("/", this::handle);
        https.start();
        connect = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        daemon(() -> { while (!connect.isClosed()) try { Socket c = connect.accept(); daemon(() -> tunnel(c)); } catch (IOException e) { } });
    }

    /** A key pair and self-signed certificate for crm-server.example (PKCS12 from the JDK's keytool, in a temp folder), trusted by itself; made at the first start. */
    private static synchronized SSLContext tls() throws IOException {
        if (tls != null) return tls;
        File p12 = new File(Files.createTempDirectory("crmserver").toFile(), "tls.p12");
        char[] pass = UUID.randomUUID().toString().toCharArray();
        ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair", "-alias", "crm-server",
            "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=crm-server.example", "-ext", "SAN=dns:crm-server.example",
            "-storetype", "PKCS12", "-keystore", p12.getPath(), "-storepass:env", "CRM_TLS_PASS").redirectErrorStream(true);
        pb.environment().put("CRM_TLS_PASS", new String(pass));
        try {
            Process kt = pb.start();
            String out = new String(kt.getInputStream().readAllBytes(), UTF_8);
            if (kt.waitFor() != 0) throw new IOException("keytool: " + out);
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(p12.toPath())) { ks.load(in, pass); }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, pass);
            KeyStore trust = KeyStore.getInstance(KeyStore.getDefaultType());
            trust.load(null, null);
            trust.setCertificateEntry("crm-server", ks.getCertificate("crm-server"));
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trust);
            SSLContext c = SSLContext.getInstance("TLS");
            c.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
            return tls = c;
        } catch (java.security.GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        } finally {
            p12.delete();
            p12.getParentFile().delete();
        }
    }

    /** One CONNECT tunnel: reads the request head, answers 200, then relays both ways to the TLS listener. */
    private void tunnel(Socket c) {
        try (c; Socket s = new Socket(InetAddress.getLoopbackAddress(), https.getAddress().getPort())) {
            InputStream in = c.getInputStream();
            StringBuilder head = new StringBuilder();
            for (int b; !head.toString().endsWith("\r\n\r\n"); head.append((char) b)) if ((b = in.read()) < 0) return;
            if (!head.toString().startsWith("CONNECT ")) { c.getOutputStream().write("HTTP/1.1 405 Method Not Allowed\r\nContent-Length: 0\r\n\r\n".getBytes(UTF_8)); return; }
            c.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(UTF_8));
            daemon(() -> { try (c; s) { in.transferTo(s.getOutputStream()); } catch (IOException e) { } });
            s.getInputStream().transferTo(c.getOutputStream());
        } catch (IOException e) {
            // the other side closed the tunnel
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "crmserver-tunnel");
        t.setDaemon(true);
        t.start();
    }

    /** Starts the server on 127.0.0.1 at a free port with the given data file. */
    public static CrmServer start(File dataFile) throws IOException { return new CrmServer(dataFile, 0); }

    /** The plain listener: the http proxy port. */
    public int port() { return http.getAddress().getPort(); }

    /** The CONNECT listener: the https proxy port. */
    public int httpsProxyPort() { return connect.getLocalPort(); }

    /** Sockets that trust this server's certificate (as a test device trusts a test CA). */
    public SSLSocketFactory sslSocketFactory() { return https.getHttpsConfigurator().getSSLContext().getSocketFactory(); }

    /** The page names served by the plain listener, in order. */
    public synchronized List<String> cleartext() { return new ArrayList<>(cleartext); }

    public void stop() {
        http.stop(0);
        https.stop(0);
        try { connect.close(); } catch (IOException e) { }
    }

    /** The live data (same shape as the data file); synchronize on this server when reading or changing it. */
    public Map<String, Object> data() { return data; }

    /** Usage: CrmServer PORT DATA_FILE (the file is written back: use a copy of stubs/crmserver/data.json). */
    public static void main(String[] args) throws IOException {
        if (args.length != 2) { System.err.println("usage: crmserver.CrmServer PORT DATA_FILE"); System.exit(2); }
        CrmServer s = new CrmServer(new File(args[1]), Integer.parseInt(args[0]));
        System.out.println("CrmServer listening on 127.0.0.1:" + s.port() + " (http proxy) and 127.0.0.1:" + s.httpsProxyPort() + " (https proxy) with " + args[1]);
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            String path = ex.getRequestURI().getPath();
            String q = ex.getRequestURI().getRawQuery();
            String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
            Map<String, String> p = new HashMap<>();
            for (String kv : ((q == null ? "" : q) + "&" + body).split("&")) {
                int e = kv.indexOf('=');
                if (e > 0) p.put(decode(kv.substring(0, e)), decode(kv.substring(e + 1)));
            }
            String name = path.substring(path.lastIndexOf('/') + 1);
            synchronized (this) {
                if (!(ex instanceof HttpsExchange)) cleartext.add(name);
                r = answer(name, p);
            }
        } catch (Exception e) {
            r = text(500, String.valueOf(e));
        }
        ex.getResponseHeaders().set("Content-Type", r.type());
        ex.sendResponseHeaders(r.code(), r.body().length == 0 ? -1 : r.body().length);
        ex.getResponseBody().write(r.body());
        ex.close();
    }

    private Reply answer(String name, Map<String, String> p) throws IOException {
        Map<String, Object> ver = map(data.get("versao"));
        switch (name) {
            case "test.php": return text(200, "OK");
            case "VerificarVersao.php": return text(200, str(ver.get("serial")) + ".apk");
            case "BuscarVersao.php":
                return new Reply(200, "application/vnd.android.package-archive", Base64.getDecoder().decode(str(ver.get("apkBase64"))));
            case "EnviarDados.php": case "BuscarDados.php": case "BuscarFila.php": case "EnviarEmailOrcamento.php": break;
            default: return text(404, "Not found");
        }
        Map<String, Object> u = null;
        for (Map<String, Object> c : rows(data.get("usuarios")))
            if (eq(c.get("idEmpresa"), p.get("idEmpresa")) && eq(c.get("usuario"), p.get("usuario")) && eq(c.get("senha"), p.get("senha"))) u = c;
        if (u == null) return text(401, "Usuário ou senha inválida");
        switch (name) {
            case "EnviarDados.php": return text(200, receive(u, p));
            case "BuscarDados.php": return fetch(u, p);
            case "BuscarFila.php": {
                List<Object> fila = new ArrayList<>();
                for (Map<String, Object> v : rows(data.get("usuarios")))
                    if (eq(v.get("idEmpresa"), u.get("idEmpresa")) && eq(v.get("TIPO_USUARIO"), "2"))
                        fila.add(row("id", id(v.get("usuario")), "nome", v.get("NM_USUARIO")));
                return new Reply(200, "application/json; charset=utf-8", Json.write(fila).trim().getBytes(UTF_8));
            }
            default: {
                String email = p.getOrDefault("email", "").trim();
                if (!email.contains("@") && !email.contains(".")) return text(400, "E-mail inválido");
                Map<String, Object> m = row("data", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
                    "idEmpresa", u.get("idEmpresa"), "usuario", u.get("usuario"), "email", email, "orcamento", id(p.get("orcamento")));
                for (Map<String, Object> o : table("orcamento"))
                    if (mine(o, u) && eq(o.get("id"), p.get("orcamento"))) {
                        m.put("veiculo", vehicleName(o.get("item")));
                        m.put("idFormaPagamento", o.get("idFormaPagamento"));
                        m.put("valor", o.get("valor"));
                    }
                rows(data.computeIfAbsent("outbox", k -> new ArrayList<>())).add(m);
                save();
                return text(200, "OK");
            }
        }
    }

    /** EnviarDados: stores the JSON lists, answers "idAndroid:idSistema" per atendimento, CRLF between lines. */
    private String receive(Map<String, Object> u, Map<String, String> p) throws IOException {
        Map<String, Object> ids = new HashMap<>();
        StringBuilder out = new StringBuilder();
        for (Map<String, Object> r : rows(Json.parse(p.getOrDefault("atendimentos", "[]")))) {
            String local = str(r.remove("idAndroid"));
            r.put("_idAndroid", local);
            long id = store("atendimento", r, u);
            ids.put(local, id);
            out.append(out.length() > 0 ? "\r\n" : "").append(local).append(':').append(id);
        }
        for (Map<String, Object> r : rows(Json.parse(p.getOrDefault("historico", "[]")))) {
            link(r, "idAtendimento", ids, u);
            store("historico_atendimento", r, u);
        }
        for (Map<String, Object> r : rows(Json.parse(p.getOrDefault("agendamentos", "[]")))) {
            Map<String, Object> a = link(r, "idObjeto", ids, u);
            if (a != null) {
                r.putIfAbsent("clienteNome", a.get("nome"));
                r.putIfAbsent("clienteTelefone", str(a.get("celular")).isEmpty() ? a.get("telefone") : a.get("celular"));
            }
            r.putIfAbsent("status", 0L);
            store("agendamento", r, u);
        }
        for (Map<String, Object> r : rows(Json.parse(p.getOrDefault("orcamentos", "[]")))) {
            Map<String, Object> a = link(r, "idAtendimento", ids, u);
            if (a != null && eq(a.get("idStatus"), "1")) a.put("idStatus", 2L);   // a quote makes the lead a client, as the app does
            store("orcamento", r, u);
        }
        for (Map<String, Object> r : rows(Json.parse(p.getOrDefault("contatos", "[]")))) store("contato_cliente", r, u);
        save();
        return out.toString();
    }

    /** Points r.key at the server id when the app sent it with android = 1 (a local id); returns that atendimento. */
    private Map<String, Object> link(Map<String, Object> r, String key, Map<String, Object> ids, Map<String, Object> u) {
        boolean local = eq(r.remove("android"), "1");
        String ref = str(r.get(key));
        Object sid = local ? ids.get(ref) : ref;
        if (local && sid == null)   // sent earlier by the same user, its answer not yet applied on the device
            for (Map<String, Object> a : table("atendimento"))
                if (mine(a, u) && eq(a.get("_usuario"), u.get("usuario")) && eq(a.get("_idAndroid"), ref)) sid = a.get("id");
        if (sid != null) r.put(key, id(sid));
        for (Map<String, Object> a : table("atendimento")) if (mine(a, u) && eq(a.get("id"), sid)) return a;
        return null;
    }

    private long store(String t, Map<String, Object> r, Map<String, Object> u) {
        long id = 1;
        for (Map<String, Object> m : table(t)) id = Math.max(id, (long) num(m.get("id")) + 1);
        Map<String, Object> row = row("id", id);
        if (t.equals("atendimento")) row.put("idSistema", id);
        r.remove("id");
        row.putAll(r);
        row.putAll(row("android", 0L, "_empresa", u.get("idEmpresa"), "_usuario", u.get("usuario")));
        table(t).add(row);
        return id;
    }

    /** BuscarDados: 409 within the minimum interval, else a zip with DADOS.txt and the vehicle photos (<id>.jpg beside the
     *  data file) that the posted fotos list ('name|size','name|size') lacks or lists with another size. */
    private Reply fetch(Map<String, Object> u, Map<String, String> p) throws IOException {
        String key = str(u.get("idEmpresa")) + "/" + str(u.get("usuario"));
        long now = System.currentTimeMillis();
        Long last = lastFetch.get(key);
        if (last != null && now - last < num(data.get("intervaloMinimoSegundos")) * 1000)
            return text(409, "Dados solicitados há pouco tempo");
        lastFetch.put(key, now);
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (ZipOutputStream z = new ZipOutputStream(bo)) {
            z.putNextEntry(new ZipEntry("DADOS.txt"));
            z.write(dados(u).getBytes(UTF_8));
            z.closeEntry();
            Set<String> held = new HashSet<>();
            for (String f : p.getOrDefault("fotos", "").split(",")) held.add(f.replace("'", "").trim());
            for (Map<String, Object> v : table("veiculo")) {
                File foto = new File(file.getAbsoluteFile().getParentFile(), str(v.get("id")) + ".jpg");
                if (!foto.isFile() || held.contains(foto.getName() + "|" + foto.length())) continue;
                z.putNextEntry(new ZipEntry(foto.getName()));
                z.write(Files.readAllBytes(foto.toPath()));
                z.closeEntry();
            }
        }
        return new Reply(200, "application/zip", bo.toByteArray());
    }

    /** One SQL statement a line: the store's rows the user sees, the computed summaries, the user's settings. */
    String dados(Map<String, Object> u) {
        StringBuilder sql = new StringBuilder();
        boolean seller = eq(u.get("TIPO_USUARIO"), "2");   // a seller sees his own leads, others the company's
        Set<String> ids = new HashSet<>();
        List<Map<String, Object>> ats = new ArrayList<>(), quotes = new ArrayList<>();
        for (Map<String, Object> a : table("atendimento"))
            if (mine(a, u) && (!seller || eq(a.get("idVendedor"), u.get("usuario")))) { ats.add(a); ids.add(str(a.get("id"))); }
        sql.append("DELETE FROM cor\nDELETE FROM banco\n");
        for (String t : TABLES) {
            String ref = t.equals("atendimento") ? "id" : t.equals("agendamento") ? "idObjeto"
                : t.equals("historico_atendimento") || t.equals("orcamento") ? "idAtendimento" : null;
            for (Map<String, Object> m : table(t))
                if (mine(m, u) && (ref == null || ids.contains(str(m.get(ref))))) {
                    sql.append(insert(t, m));
                    if (t.equals("orcamento")) quotes.add(m);
                }
        }
        LocalDate today = LocalDate.now();
        // resumo_atendimento: leads opened in the period, by their status
        LocalDate[] from = {today, today.minusDays(6), today.withDayOfMonth(1)};
        String[] periods = {"Dia", "Semana", "Mês"};
        for (int i = 0; i < 3; i++) {
            long[] c = new long[6];
            for (Map<String, Object> a : ats) {
                LocalDate d = date(a.get("dataAbertura"));
                if (d == null || d.isBefore(from[i]) || d.isAfter(today)) continue;
                int st = (int) num(a.get("idStatus"));
                c[0]++;
                if (st >= 1 && st <= 5) c[SLOT[st]]++;
            }
            sql.append(insert("resumo_atendimento", row("periodo", periods[i], "atendimentos", c[0], "vendas", c[1],
                "andamento", c[2], "cliente", c[3], "banco", c[4], "encerrados", c[5])));
        }
        // resumo_venda: Semana by day (label dd/MM), Mês by week (label dd/MM of its first day), Ano by month (label 1..12)
        DateTimeFormatter dm = DateTimeFormatter.ofPattern("dd/MM");
        List<Object[]> buckets = new ArrayList<>();
        for (int k = 6; k >= 0; k--) buckets.add(new Object[] {"Semana", today.minusDays(k).format(dm), today.minusDays(k), today.minusDays(k)});
        for (LocalDate s = today.withDayOfMonth(1); !s.isAfter(today); s = s.plusDays(7))
            buckets.add(new Object[] {"Mês", s.format(dm), s, s.plusDays(6)});
        for (int m = 1; m <= today.getMonthValue(); m++) {
            LocalDate s = today.withDayOfYear(1).withMonth(m);
            buckets.add(new Object[] {"Ano", (long) m, s, s.plusMonths(1).minusDays(1)});
        }
        for (Object[] b : buckets) {
            long[] c = new long[3];   // atendimentos, consorcio, venda
            for (Map<String, Object> a : ats) {
                LocalDate d = date(a.get("dataAbertura"));
                if (d == null || d.isBefore((LocalDate) b[2]) || d.isAfter((LocalDate) b[3])) continue;
                c[0]++;
                if (num(a.get("idStatus")) == VENDIDO) c[consorcio(a, quotes) ? 1 : 2]++;
            }
            sql.append(insert("resumo_venda", row("periodo", b[0], "label", b[1], "atendimentos", c[0], "consorcio", c[1], "venda", c[2])));
        }
        // resumo_meta: the user's monthly goal and the sales of the month
        long sold = 0;
        for (Map<String, Object> a : ats) {
            LocalDate d = date(a.get("dataAbertura"));
            if (d != null && !d.isBefore(from[2]) && num(a.get("idStatus")) == VENDIDO) sold++;
        }
        sql.append(insert("resumo_meta", row("meta", (long) num(u.get("meta")), "venda", sold)));
        // relatorio_veiculos_venda: per period (Semana, Mês, Ano) the vehicles quoted on the leads opened in it
        LocalDate[] since = {today.minusDays(6), from[2], today.withDayOfYear(1)};
        String[] relPeriods = {"Semana", "Mês", "Ano"};
        for (int i = 0; i < 3; i++) {
            Map<String, Long> n = new LinkedHashMap<>();
            for (Map<String, Object> o : quotes)
                for (Map<String, Object> a : ats) {
                    LocalDate d = date(a.get("dataAbertura"));
                    if (eq(a.get("id"), o.get("idAtendimento")) && d != null && !d.isBefore(since[i]) && !d.isAfter(today))
                        n.merge(vehicleName(o.get("item")), 1L, Long::sum);
                }
            for (Map.Entry<String, Long> e : n.entrySet())
                sql.append(insert("relatorio_veiculos_venda", row("periodo", relPeriods[i], "veiculo", e.getKey(), "quantidade", e.getValue())));
        }
        StringBuilder set = new StringBuilder();
        for (String s : SETTINGS) set.append(set.length() > 0 ? ", " : "").append(s).append(" = ").append(literal(str(u.get(s))));
        return sql.append("UPDATE CONFIGURACOES SET ").append(set).append('\n').toString();
    }

    private static boolean consorcio(Map<String, Object> a, List<Map<String, Object>> quotes) {
        for (Map<String, Object> o : quotes)
            if (eq(o.get("idAtendimento"), a.get("id")) && str(o.get("idFormaPagamento")).startsWith("Cons")) return true;
        return false;
    }

    private String vehicleName(Object id) {
        for (Map<String, Object> v : table("veiculo")) if (eq(v.get("id"), id)) return str(v.get("nome"));
        return "";
    }

    /** INSERT with the row's columns (keys starting with "_" are the server's own). */
    static String insert(String t, Map<String, Object> m) {
        StringBuilder c = new StringBuilder(), v = new StringBuilder();
        for (Map.Entry<String, Object> e : m.entrySet()) {
            if (e.getKey().startsWith("_")) continue;
            c.append(c.length() > 0 ? "," : "").append(e.getKey());
            v.append(v.length() > 0 ? "," : "").append(literal(e.getValue()));
        }
        return "INSERT INTO " + t + " (" + c + ") VALUES (" + v + ")\n";
    }

    /** SQL literal: NULL, a number, or a quoted string with '' escaping (line breaks as char(10)/char(13)). */
    static String literal(Object o) {
        if (o == null) return "NULL";
        if (o instanceof Number) return str(o);
        if (o instanceof Boolean) return (Boolean) o ? "1" : "0";
        return "'" + o.toString().replace("'", "''").replace("\r", "' || char(13) || '").replace("\n", "' || char(10) || '") + "'";
    }

    /** Strings "@N rest" in the tables become the date today+N days followed by rest (keeps the sample data current). */
    private void resolveDates() {
        for (Object t : map(data.get("tabelas")).values())
            for (Map<String, Object> m : rows(t))
                for (Map.Entry<String, Object> e : m.entrySet())
                    if (e.getValue() instanceof String && ((String) e.getValue()).matches("@[+-]?\\d+.*")) {
                        String s = (String) e.getValue();
                        int sp = s.indexOf(' ') < 0 ? s.length() : s.indexOf(' ');
                        e.setValue(LocalDate.now().plusDays(Long.parseLong(s.substring(1, sp).replace("+", ""))) + s.substring(sp));
                    }
    }

    private void save() throws IOException {
        File tmp = new File(file.getPath() + ".tmp");
        Files.write(tmp.toPath(), Json.write(data).getBytes(UTF_8));
        Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private boolean mine(Map<String, Object> m, Map<String, Object> u) {
        return m.get("_empresa") == null || eq(m.get("_empresa"), u.get("idEmpresa"));
    }

    private List<Map<String, Object>> table(String t) { return rows(map(data.get("tabelas")).computeIfAbsent(t, k -> new ArrayList<>())); }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) { return o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>(); }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> rows(Object o) { return o instanceof List ? (List<Map<String, Object>>) o : new ArrayList<>(); }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String str(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o) && !((Double) o).isInfinite()) return String.valueOf(((Double) o).longValue());
        return o == null ? "" : o.toString();
    }

    private static boolean eq(Object a, Object b) { return str(a).equals(str(b)); }

    private static double num(Object o) {
        try { return o instanceof Number ? ((Number) o).doubleValue() : Double.parseDouble(str(o).trim()); } catch (NumberFormatException e) { return 0; }
    }

    /** A numeric id as a number, anything else as it is. */
    private static Object id(Object o) { return str(o).matches("-?\\d{1,18}") ? Long.valueOf(str(o)) : o; }

    private static LocalDate date(Object o) {
        try { return LocalDate.parse(str(o).substring(0, 10)); } catch (RuntimeException e) { return null; }
    }

    private static String decode(String s) {
        try { return URLDecoder.decode(s, UTF_8); } catch (IllegalArgumentException e) { return s; }
    }

    private static Reply text(int code, String s) { return new Reply(code, "text/plain; charset=utf-8", s.getBytes(UTF_8)); }
}
