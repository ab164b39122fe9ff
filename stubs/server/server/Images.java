/* The replacement server's pictures (see ShopServer): a picture the app uploaded is served as it came,
 * /img/qrcode-<invite code>.png is the QR code of that user's invite link, and any other /img/<name>.png is
 * a small PNG of one solid colour taken from the name, so that images the app loads from the server show. */
package server;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.function.IntBinaryOperator;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

class Images {
    /** The picture at this address: an uploaded one, a user's invitation QR code, else one colour. */
    static byte[] picture(ShopServer.Req req, String path) throws Exception {
        State st = req.server.state;
        synchronized (st) {
            byte[] kept = st.pictures.get(path);
            if (kept != null) return kept;
            for (State.User u : st.users) {
                if (path.equals("/img/qrcode-" + u.invitecode + ".png")) return qrcode(PersonalApi.inviteLink(req, u));
            }
        }
        return png(path);
    }

    static byte[] png(String path) throws IOException {
        int rgb = path.hashCode() & 0xffffff | 0x404040;
        return png(64, 64, (x, y) -> rgb);
    }

    /** The QR code of the text, black on white (zxing core). */
    static byte[] qrcode(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 256, 256);
        return png(m.getWidth(), m.getHeight(), (x, y) -> m.get(x, y) ? 0 : 0xffffff);
    }

    private static byte[] png(int w, int h, IntBinaryOperator colour) throws IOException {
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                int rgb = colour.applyAsInt(x, y);
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[raw.length + 64];
        byte[] idat = java.util.Arrays.copyOf(buf, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        chunk(out, "IDAT", idat);
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes());
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes());
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
