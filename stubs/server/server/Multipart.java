/* The replacement server's reading of multipart form posts (see ShopServer): text fields as parameters,
 * a file field as its file name, and its bytes apart. */
package server;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

class Multipart {
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");

    static void parse(String type, byte[] body, Map<String, String> into, Map<String, byte[]> files) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            Matcher m = NAME.matcher(part.substring(0, sep));
            if (!m.find()) continue;
            String value = part.substring(sep + 4, Math.max(sep + 4, part.length() - 2));
            into.put(m.group(1), m.group(2) != null ? m.group(2)
                    : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            if (m.group(2) != null) files.put(m.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
        }
    }
}
