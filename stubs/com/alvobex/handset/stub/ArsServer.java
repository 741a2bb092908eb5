// Stand-in for the Smart ARS vendor server the kr.co.sellefen library talks to: site info / version XML and the
// registration and session-key reports (over HTTP here and over HTTPS in ArsServer's TLS listener), the session
// socket (framed, AES packets) and the update socket (template and resource files). State lives in StubState.
package com.alvobex.handset.stub;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ArsServer {
    /** The key the library's reports are encoded with (protocol constant). */
    static final byte[] REPORT_KEY = "WiseMobileReport".getBytes(StandardCharsets.US_ASCII);
    /** Largest file slice per transfer packet (frames stay under the client's buffers). */
    static final int CHUNK = 700;
    /** The service code the library's address screen sends its search with. */
    static final String ADDRESS_SEARCH = "999999999";

    private final StubState st;
    private HttpsServer https;
    private ServerSocket session;
    private ServerSocket update;
    private SSLContext clientContext;
    private File trustStore;
    private final Map<String, OutputStream> openSessions = new ConcurrentHashMap<>();
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "stub-ars");
        t.setDaemon(true);
        return t;
    });

    ArsServer(StubState st) {
        this.st = st;
    }

    /** Starts the HTTPS listener (self-signed certificate for 127.0.0.1), the session and the update sockets. */
    void start() throws Exception {
        InetAddress lo = InetAddress.getLoopbackAddress();
        session = new ServerSocket(0, 50, lo);
        update = new ServerSocket(0, 50, lo);
        synchronized (st) {
            st.arsHost = "127.0.0.1";
            st.arsPort = session.getLocalPort();
            st.arsUpdatePort = update.getLocalPort();
        }
        pool.execute(() -> acceptLoop(session, true));
        pool.execute(() -> acceptLoop(update, false));
        SSLContext server = serverContext();
        if (server != null) {
            https = HttpsServer.create(new InetSocketAddress(lo, 0), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(server));
            https.setExecutor(pool);
            https.createContext("/", ex -> {
                Object out;
                try {
                    StubRequest req = new StubRequest(ex);
                    synchronized (st) {
                        st.log.add("ARS " + req.method + " " + req.path);
                        out = answerHttp(st, req, req.path);
                    }
                } catch (Exception e) {
                    out = StubResponse.text(500, "server error: " + e);
                }
                StubServer.reply(ex, out);
            });
            https.start();
            synchronized (st) {
                st.arsSslPort = https.getAddress().getPort();
            }
        }
    }

    void stop() {
        if (https != null) {
            https.stop(0);
        }
        closeQuietly(session);
        closeQuietly(update);
        pool.shutdownNow();
    }

    /** System properties the library reads for its addresses (WMConst). */
    void pointApp() {
        System.setProperty("handset.ars.server", st.arsHost);
        System.setProperty("handset.ars.port", String.valueOf(st.arsPort));
        System.setProperty("handset.ars.update.port", String.valueOf(st.arsUpdatePort));
        System.setProperty("handset.ars.ssl.port", String.valueOf(st.arsSslPort));
        System.setProperty("handset.ars.site", st.arsSite);
    }

    /** An SSLContext that trusts this server's certificate (for a test's HTTPS client). */
    public SSLContext clientContext() {
        return clientContext;
    }

    /** A PKCS12 trust store (password "changeit") holding this server's certificate, for -Djavax.net.ssl.trustStore. */
    public File trustStore() {
        return trustStore;
    }

    /** Makes HttpsURLConnection in this JVM trust this server (what a device with its CA installed would do). */
    public void trustInThisJvm() {
        if (clientContext != null) {
            HttpsURLConnection.setDefaultSSLSocketFactory(clientContext.getSocketFactory());
        }
    }

    /** Sends a server packet (e.g. "WM`s`2`B`1`02-001-01-menu.xml") to the open session of a phone; false when none. */
    public boolean send(String phone, String packet) {
        OutputStream out = openSessions.get(phone);
        if (out == null) {
            return false;
        }
        try {
            writeSessionPacket(out, phone, packet);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private SSLContext serverContext() throws Exception {
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        if (!new File(keytool).exists()) {
            return null;
        }
        File dir = Files.createTempDirectory("stub-ars").toFile();
        dir.deleteOnExit();
        File ks = new File(dir, "server.p12");
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "ars", "-keyalg", "RSA", "-keysize", "2048",
                "-validity", "3650", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1,dns:localhost",
                "-keystore", ks.getPath(), "-storetype", "PKCS12", "-storepass", "changeit", "-keypass", "changeit")
                .redirectErrorStream(true).start();
        p.getInputStream().readAllBytes();
        if (p.waitFor() != 0 || !ks.exists()) {
            return null;
        }
        char[] pw = "changeit".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(ks)) {
            keys.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, pw);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);

        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, pw);
        trust.setCertificateEntry("ars", keys.getCertificate("ars"));
        trustStore = new File(dir, "trust.p12");
        try (FileOutputStream out = new FileOutputStream(trustStore)) {
            trust.store(out, pw);
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(trust);
        clientContext = SSLContext.getInstance("TLS");
        clientContext.init(null, tmf.getTrustManagers(), null);
        return ctx;
    }

    private void acceptLoop(ServerSocket server, boolean isSession) {
        while (!server.isClosed()) {
            try {
                Socket s = server.accept();
                pool.execute(() -> {
                    try (Socket c = s) {
                        if (isSession) {
                            serveSession(c);
                        } else {
                            serveUpdate(c);
                        }
                    } catch (Exception ignored) {
                        // the phone hung up
                    }
                });
            } catch (IOException e) {
                return;
            }
        }
    }

    // ---- framing ----

    private static byte[] readFully(InputStream in, int n) throws IOException {
        byte[] b = in.readNBytes(n);
        if (b.length < n) {
            throw new EOFException();
        }
        return b;
    }

    private static int readLength(InputStream in) throws IOException {
        String digits = new String(readFully(in, 4), StandardCharsets.US_ASCII);
        return Integer.parseInt(digits.trim());
    }

    private static void writeFrame(OutputStream out, byte[] body) throws IOException {
        synchronized (out) {
            out.write(String.format(java.util.Locale.ROOT, "%04d", body.length).getBytes(StandardCharsets.US_ASCII));
            out.write(body);
            out.flush();
        }
    }

    private void writeSessionPacket(OutputStream out, String phone, String packet) throws Exception {
        byte[] key = st.arsSessionKeys.get(phone);
        if (key == null) {
            throw new IOException("no session key for " + phone);
        }
        writeFrame(out, ("`" + aesEncode(key, packet)).getBytes(StandardCharsets.US_ASCII));
    }

    // ---- session socket ----

    private void serveSession(Socket c) throws Exception {
        InputStream in = c.getInputStream();
        OutputStream out = c.getOutputStream();
        String phone;
        boolean known;
        do {   // the handshake answer is the four digits alone: "0001" registered, "0000" unknown (the phone asks again)
            byte[] hello = readFully(in, readLength(in));
            phone = new String(hello, 1, hello.length - 1, StandardCharsets.US_ASCII).trim();
            synchronized (st) {
                known = hello[0] == 0x0A && st.arsRegistered.containsKey(phone) && st.arsSessionKeys.containsKey(phone);
            }
            synchronized (out) {
                out.write((known ? "0001" : "0000").getBytes(StandardCharsets.US_ASCII));
                out.flush();
            }
        } while (!known);
        openSessions.put(phone, out);
        try {
            while (true) {
                int len = readLength(in);
                if (len == 0) {
                    continue;   // keep-alive
                }
                String body = new String(readFully(in, len), StandardCharsets.US_ASCII);
                String packet = aesDecode(st.arsSessionKeys.get(phone), body.startsWith("`") ? body.substring(1) : body);
                List<String> replies;
                synchronized (st) {
                    st.arsReceived.add(packet);
                    replies = answerPacket(phone, packet.split("`", -1));
                }
                for (String reply : replies) {
                    writeSessionPacket(out, phone, reply);
                }
                if (packet.startsWith("WM`" + phone + "`1`E")) {
                    return;
                }
            }
        } finally {
            openSessions.remove(phone);
        }
    }

    /** What the site answers to one phone packet: WM`phone`1`type`state`data... */
    private List<String> answerPacket(String phone, String[] f) {
        List<String> out = new ArrayList<>();
        if (f.length < 5 || !"WM".equals(f[0]) || !"1".equals(f[2])) {
            return out;
        }
        String head = "WM`" + phone + "`2`";
        String type = f[3];
        String state = f[4];
        String data = f.length > 5 ? f[5] : "";
        switch (type + state) {
            case "A3":   // connect: open the site's first screen
                out.add(head + "A`3`" + st.arsStartTemplate);
                break;
            case "A7": { // agent push for a service code
                String t = st.arsServiceTemplates.getOrDefault(data, "");
                out.add(t.isEmpty() ? head + "E`1" : head + "A`3`" + t);
                break;
            }
            case "B1":   // DTMF
            case "B2":   // screen data
            case "D1": { // agent screen data
                String next = st.arsFlow.get(data);
                if (next != null) {
                    out.add(head + ("D".equals(type) ? "D`1`" : "B`1`") + next);
                }
                break;
            }
            case "B5":
            case "D5":
            case "C4":   // send this data XML
                out.addAll(transfer(head + ("C".equals(type) ? "B" : type) + "`5`", data));
                break;
            case "C1": { // standalone request: serviceCode, dataXml, data
                String dataXml = f.length > 6 ? f[6] : "";
                if (ADDRESS_SEARCH.equals(data)) {   // the address screen's search: its matches and the screen listing them
                    String file = "Data_address_" + phone + ".xml";
                    st.arsFiles.put(file, addressData(f.length > 7 ? f[7] : ""));
                    out.add(head + "C`1`x`" + file + "`1`" + st.arsAddressTemplate);
                    break;
                }
                String next = st.arsFlow.getOrDefault(f.length > 7 ? f[7] : data, "");
                out.add(head + "C`1`x`" + dataXml + "`" + (st.arsFiles.containsKey(dataXml) || dataXml.isEmpty() ? "0" : "9") + "`" + next);
                break;
            }
            case "J1":
                out.add(head + "J`1`" + data);
                break;
            case "E1":
                out.add(head + "E`1");
                break;
            default:
                break;
        }
        return out;
    }

    /**
     * Data XML of the site's addresses matching an address search "state#city#type#word": the state and city
     * ("전국" / "전체" for any) anywhere in the address, the word in the field of the type (0 lot-number address,
     * 1 road address, 2 building name) of the address's "lot;road;building".
     */
    private String addressData(String query) {
        String[] q = query.split("#", -1);
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<data>");
        int type = q.length == 4 && "1".equals(q[2]) ? 1 : q.length == 4 && "2".equals(q[2]) ? 2 : 0;
        for (String a : st.arsAddresses) {
            String[] fields = a.split(";", -1);
            if (q.length == 4 && (q[0].equals("전국") || a.contains(q[0])) && (q[1].equals("전체") || a.contains(q[1]))
                    && (type < fields.length ? fields[type] : a).contains(q[3])) {
                xml.append("<item value=\"").append(a.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;"))
                        .append("\"/>");
            }
        }
        return xml.append("</data>\n").toString();
    }

    /** S / I (slices) / E packets carrying one file, or nothing when the site has no such file. */
    private List<String> transfer(String prefix, String file) {
        List<String> out = new ArrayList<>();
        String text = st.arsFiles.get(file);
        if (text == null) {
            return out;
        }
        out.add(prefix + "S`" + file);
        for (int i = 0; i < text.length(); i += CHUNK) {
            out.add(prefix + "I`" + text.substring(i, Math.min(text.length(), i + CHUNK)));
        }
        out.add(prefix + "E");
        return out;
    }

    // ---- update socket ----

    private void serveUpdate(Socket c) throws Exception {
        InputStream in = c.getInputStream();
        OutputStream out = c.getOutputStream();
        while (true) {
            int len = readLength(in);
            if (len == 0) {
                continue;
            }
            String packet = new String(readFully(in, len), StandardCharsets.UTF_8);
            String[] f = packet.split("`", -1);
            synchronized (st) {
                st.arsReceived.add(packet);
            }
            if (f.length < 7 || !"U".equals(f[3])) {
                continue;
            }
            String kind = f[4];
            String file = f[6];
            String text;
            synchronized (st) {
                text = st.arsSite.equals(f[5]) ? st.arsFiles.get(file) : null;
            }
            if (text == null) {
                writeFrame(out, ("WM`s`2`U`" + kind + "`-`ERROR").getBytes(StandardCharsets.UTF_8));
                continue;
            }
            writeFrame(out, ("WM`s`2`U`4U`S`-`" + file).getBytes(StandardCharsets.UTF_8));
            byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
            for (int i = 0; i < bytes.length; i += CHUNK) {
                ByteArrayOutputStream chunk = new ByteArrayOutputStream();
                chunk.write("WM`s`2`U`4U`I`".getBytes(StandardCharsets.UTF_8));
                chunk.write(bytes, i, Math.min(CHUNK, bytes.length - i));
                writeFrame(out, chunk.toByteArray());
            }
            writeFrame(out, "WM`s`2`U`4U`E".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void closeQuietly(ServerSocket s) {
        try {
            if (s != null) {
                s.close();
            }
        } catch (IOException ignored) {
            // closing anyway
        }
    }

    static String aesEncode(byte[] key, String plain) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(java.util.Arrays.copyOf(key, 16)));
        return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    static String aesDecode(byte[] key, String encoded) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(java.util.Arrays.copyOf(key, 16)));
        return new String(c.doFinal(Base64.getDecoder().decode(encoded.trim())), StandardCharsets.UTF_8);
    }

    static String siteInfo(StubState st, String site) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<site_info>\n  <logic_version value=\"1\"/>\n  <site_code value=\"" + site + "\">\n"
                + "    <site_title value=\"" + st.arsSiteTitle + "\"/> <site_name value=\"" + st.arsSiteTitle + "\"/>"
                + " <site_ip value=\"" + st.arsHost + "\"/>\n"
                + "    <site_port value=\"" + st.arsPort + "\"/> <site_update_port value=\"" + st.arsUpdatePort + "\"/>"
                + " <site_ssl_port value=\"" + st.arsSslPort + "\"/>\n"
                + "    <site_number value=\"" + st.arsSiteNumber + "\"/> <site_address_state value=\"0\"/>"
                + " <site_test_mode value=\"false\"/>\n  </site_code>\n</site_info>\n";
    }

    /** Answers the HTTP(S) requests of the library; path starts with "/". */
    static Object answerHttp(StubState st, StubRequest r, String path) throws Exception {
        String[] parts = path.substring(1).split("/");
        if (parts.length == 2 && "cipher".equals(parts[0]) && "pageID".equals(parts[1])) {
            Map<String, String> report = decodeAll(r);
            if (report.getOrDefault("phonekey", "").isEmpty()) {
                return StubResponse.text(400, "phonekey missing");
            }
            st.arsReports.add(report);
            if ("smartars_off".equals(report.get("device_token"))) {
                st.arsRegistered.remove(report.get("phonekey"));
            } else {
                st.arsRegistered.put(report.get("phonekey"), report);
            }
            return StubResponse.text(200, "OK");
        }
        if (parts.length == 2 && "cipher".equals(parts[0]) && "sessionKey".equals(parts[1])) {
            Map<String, String> report = decodeAll(r);
            String phone = report.getOrDefault("phonekey", "");
            if (phone.isEmpty()) {
                return StubResponse.text(400, "phonekey missing");
            }
            byte[] key = new byte[16];
            new java.security.SecureRandom().nextBytes(key);
            st.arsSessionKeys.put(phone, key);
            return StubResponse.text(200, Base64.getEncoder().encodeToString(key));
        }
        if (parts.length == 2 && "m_site_info.xml".equals(parts[1])) {
            if (!st.arsSite.equals(parts[0])) {
                return StubResponse.text(404, "no such site");
            }
            return StubResponse.xml(siteInfo(st, parts[0]));
        }
        if (parts.length == 2 && "version.xml".equals(parts[1])) {
            if (!st.arsSite.equals(parts[0])) {
                return StubResponse.text(404, "no such site");
            }
            return StubResponse.xml("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<version><site value=\"" + parts[0]
                    + "\" version=\"" + st.arsVersion + "\" library=\"0\"/></version>\n");
        }
        String file = path.substring(1);
        String text = st.arsFiles.get(file);
        if (text == null && parts.length > 0) {
            text = st.arsFiles.get(parts[parts.length - 1]);
        }
        if (text != null) {
            return new StubResponse(200, file.endsWith(".xml") ? "text/xml; charset=utf-8" : "application/octet-stream",
                    text.getBytes(StandardCharsets.UTF_8));
        }
        return StubResponse.text(404, "no such file");
    }

    private static Map<String, String> decodeAll(StubRequest r) {
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, String> e : r.fields.entrySet()) {
            String v = e.getValue();
            try {
                v = aesDecode(REPORT_KEY, v);
            } catch (Exception ignored) {
                // a plain value stays as sent
            }
            out.put(e.getKey(), v);
        }
        return out;
    }
}
