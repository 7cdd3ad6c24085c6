package bravetra.zeaze.com.bravetra.utils;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Text the app's server sends compressed: UTF-8, deflated in zlib format, then Base64 encoded.
 */
public class DeflateCompression {
    public static String decompress(String base64) throws DataFormatException {
        Inflater inflater = new Inflater();
        inflater.setInput(Base64.getMimeDecoder().decode(base64));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        try {
            while (!inflater.finished()) {
                int n = inflater.inflate(buffer);
                if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    throw new DataFormatException("truncated deflate data");
                }
                out.write(buffer, 0, n);
            }
        } finally {
            inflater.end();
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
