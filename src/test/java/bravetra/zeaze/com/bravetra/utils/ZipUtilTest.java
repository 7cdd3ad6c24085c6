/*
 * Checks the two decoders in ZipUtil: one joins every entry of a zip archive into a single string,
 * and the other decodes a gzip stream as UTF-8 text.
 */
package bravetra.zeaze.com.bravetra.utils;

import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static org.junit.Assert.*;

public class ZipUtilTest {
    @Test
    public void zipEntriesAreJoinedWithoutLineBreaksAndGzipDecodes() throws Exception {
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("a.json"));
            out.write("{\"a\":\n1,".getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new ZipEntry("b.json"));
            out.write("\"b\":2}".getBytes(StandardCharsets.UTF_8));
        }
        // Entries are joined in archive order with their newline removed, so the two halves become
        // the single JSON object {"a":1,"b":2}.
        assertEquals("{\"a\":1,\"b\":2}", ZipUtil.getUnZipedString(zip.toByteArray()));
        // Bytes that are not a zip archive give null rather than an exception.
        assertNull(ZipUtil.getUnZipedString("not a zip".getBytes(StandardCharsets.UTF_8)));

        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(gz)) {
            out.write("精灵".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals("精灵", ZipUtil.decompressToString(gz.toByteArray()));
    }
}
