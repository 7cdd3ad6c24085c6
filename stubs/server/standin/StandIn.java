/*
 * Stand-in for the outside servers the app talks to (its own server, the game's resource host, the
 * Bilibili and Douyu list APIs, the IM server lookup). One launcher serves HTTP on port 80 and HTTPS
 * on port 443 of a loopback address, with a certificate made by keytool at start for the host names
 * in stubs/hosts, and hands each request to the handler registered for its Host header.
 *
 * Tests call start() (once per JVM); `main` serves until Ctrl-C. With -Djdk.net.hosts.file pointing
 * at stubs/hosts the address is the one written there; pointing elsewhere (tests), the first loopback
 * address whose ports are free is taken and that hosts file is written, so runs at the same time on
 * one machine don't meet.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;

import bravetra.zeaze.com.bravetra.net.HttpManager;
import javax.net.ssl.SSLContext;

public final class StandIn {
    public static final String PASSWORD = "standin";
    public static final Path ROOT = Paths.get(System.getProperty("standin.root", "."));
    public static final Path DATA = ROOT.resolve("stubs/data");
    static final Path HOSTS = ROOT.resolve("stubs/hosts");
    static final String ADDRESS = "standin.address";

    private StandIn() {
    }

    /**
     * Serves requests whose Host header names {@code host} (any port) with {@code handler}.
     * The table is kept in the system properties so that every Robolectric sandbox of the JVM shares it.
     */
    public static void register(String host, HttpHandler handler) {
        handlers().put(host.toLowerCase(), handler);
    }

    /** Starts the stand-ins once per JVM; returns the loopback address they listen on. */
    public static InetAddress start() throws IOException {
        return start(false);
    }

    private static InetAddress start(boolean mustServe) throws IOException {
        synchronized (System.getProperties()) {
            String running = System.getProperty(ADDRESS);
            if (running != null) return InetAddress.getByName(running);
            List<String> lines = Files.readAllLines(HOSTS);
            List<String> names = new ArrayList<>();
            String fixed = null;
            for (String line : lines) {
                String[] f = line.trim().split("\\s+");
                if (f[0].isEmpty() || f[0].startsWith("#")) continue;
                fixed = f[0];
                names.addAll(Arrays.asList(f).subList(1, f.length));
            }
            String hostsFile = System.getProperty("jdk.net.hosts.file");
            boolean own = hostsFile != null
                    && !Paths.get(hostsFile).toAbsolutePath().normalize().equals(HOSTS.toAbsolutePath().normalize());
            SSLContext ssl = ssl(names);
            HttpHandler root = StandIn::dispatch;
            InetAddress address = null;
            for (int n = 1; address == null && n < 255; n++) {
                InetAddress a = InetAddress.getByName(own ? "127.0.0." + n : fixed);
                HttpServer http = null;
                try {
                    http = HttpServer.create(new InetSocketAddress(a, 80), 0);
                    HttpsServer https = HttpsServer.create(new InetSocketAddress(a, 443), 0);
                    https.setHttpsConfigurator(new HttpsConfigurator(ssl));
                    for (HttpServer s : new HttpServer[]{http, https}) {
                        s.createContext("/", root);
                        s.setExecutor(Executors.newCachedThreadPool(r -> {
                            Thread t = new Thread(r, "standin");
                            t.setDaemon(true);
                            return t;
                        }));
                        s.start();
                    }
                    address = a;
                } catch (java.net.BindException e) {
                    if (http != null) http.stop(0);
                    if (!own && mustServe) throw e;
                    if (!own) {
                        System.err.println("standin: " + a.getHostAddress() + ":80/443 in use, taken as the running stand-ins");
                        address = a;
                    }
                }
            }
            if (address == null) throw new IOException("standin: no free loopback address");
            if (own) {
                List<String> out = new ArrayList<>();
                for (String line : lines) out.add(line.replace(fixed, address.getHostAddress()));
                Path target = Paths.get(hostsFile);
                Files.createDirectories(target.toAbsolutePath().getParent());
                Path tmp = Files.createTempFile(target.toAbsolutePath().getParent(), "hosts", ".tmp");
                Files.write(tmp, out);
                Files.move(tmp, target, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            }
            Map<String, HttpHandler> h = handlers();
            h.putIfAbsent(HttpManager.HOST, new AppServer(DATA.resolve(HttpManager.HOST)));
            h.putIfAbsent("s.61.com", new FileHost(DATA.resolve("s.61.com")));
            h.putIfAbsent("api.bilibili.com", new Bilibili(DATA.resolve("api.bilibili.com")));
            h.putIfAbsent("capi.douyucdn.cn", new FileHost(DATA.resolve("capi.douyucdn.cn")));
            standin.im.ImStandIn.start(address);
            System.setProperty(ADDRESS, address.getHostAddress());
            return address;
        }
    }

    @SuppressWarnings("unchecked")
    static Map<String, HttpHandler> handlers() {
        synchronized (System.getProperties()) {
            // keyed by a class object: the property functions see only String keys, so they skip it
            return (Map<String, HttpHandler>) System.getProperties()
                    .computeIfAbsent(HttpHandler.class, k -> new ConcurrentHashMap<String, HttpHandler>());
        }
    }

    private static void dispatch(HttpExchange ex) throws IOException {
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "").toLowerCase();
            HttpHandler h = handlers().get(host);
            if (h == null) {
                reply(ex, 404, "text/plain", "no stand-in for " + host);
            } else {
                h.handle(ex);
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
        } finally {
            ex.close();
        }
    }

    /** Answers with a status and a body. */
    public static void reply(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    public static void reply(HttpExchange ex, int status, String type, String body) throws IOException {
        reply(ex, status, type + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    /** The query parameters of the request, decoded. */
    public static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                q.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    public static String body(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Key for the HTTPS side: a keystore made by keytool for the host names, and a truststore holding its certificate. */
    private static SSLContext ssl(List<String> names) throws IOException {
        Path trust = Paths.get(System.getProperty("javax.net.ssl.trustStore", ROOT.resolve("target/standin/truststore.p12").toString()));
        Path dir = trust.toAbsolutePath().getParent();
        Path keys = dir.resolve("keystore.p12");
        try {
            Files.createDirectories(dir);
            if (!Files.exists(keys) || Files.getLastModifiedTime(keys).compareTo(Files.getLastModifiedTime(HOSTS)) < 0
                    || !Files.exists(trust)) {
                Path tmp = dir.resolve("keystore.tmp");
                Files.deleteIfExists(tmp);
                StringBuilder san = new StringBuilder("SAN=ip:127.0.0.1");
                for (String n : names) san.append(",dns:").append(n);
                Process p = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                        "-genkeypair", "-keystore", tmp.toString(), "-storetype", "PKCS12", "-storepass", PASSWORD,
                        "-alias", "standin", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                        "-dname", "CN=standin", "-ext", san.toString()).inheritIO().start();
                if (p.waitFor() != 0) throw new IOException("keytool failed");
                KeyStore k = load(tmp);
                KeyStore t = KeyStore.getInstance("PKCS12");
                t.load(null, null);
                t.setCertificateEntry("standin", k.getCertificate("standin"));
                Path tmpTrust = dir.resolve("truststore.tmp");
                try (OutputStream out = Files.newOutputStream(tmpTrust)) {
                    t.store(out, PASSWORD.toCharArray());
                }
                Files.move(tmp, keys, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
                Files.move(tmpTrust, trust, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(load(keys), PASSWORD.toCharArray());
            SSLContext ctx = SSLContext.getInstance("TLS", "SunJSSE");
            ctx.init(kmf.getKeyManagers(), null, null);
            // Robolectric puts Conscrypt first among the providers, and the JDK's TLS can't read
            // its curve parameters: the JDK's TLS reads them once, here, from the JDK's providers.
            Provider[] providers = Security.getProviders();
            for (Provider p : providers) {
                if (p.getName().startsWith("Conscrypt")) Security.removeProvider(p.getName());
            }
            try {
                ctx.createSSLEngine();
            } finally {
                for (int i = 0; i < providers.length; i++) {
                    if (Security.getProvider(providers[i].getName()) == null) Security.insertProviderAt(providers[i], i + 1);
                }
            }
            return ctx;
        } catch (IOException e) {
            throw e;
        } catch (Exception e) {
            throw new IOException(e);
        }
    }

    private static KeyStore load(Path file) throws Exception {
        KeyStore k = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) {
            k.load(in, PASSWORD.toCharArray());
        }
        return k;
    }

    /** Serves the stand-ins until Ctrl-C. */
    public static void main(String[] args) throws Exception {
        InetAddress a = start(true);
        System.out.println("stand-ins on " + a.getHostAddress() + " (http 80, https 443) for " + handlers().keySet() + "; Ctrl-C stops");
        Thread.currentThread().join();
    }
}
