// Stand-in for the Smart ARS vendor server the kr.co.sellefen library talks to: site info / version XML and the
// registration and session-key reports (over HTTP here and over HTTPS in ArsServer's TLS listener), the session
// socket (framed, AES packets) and the update socket (template and resource files). State lives in StubState.
package com.alvobex.handset.stub;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class ArsServer {
    /** The key the library's reports are encoded with (protocol constant). */
    static final byte[] REPORT_KEY = "WiseMobileReport".getBytes(StandardCharsets.US_ASCII);

    private ArsServer() {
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
