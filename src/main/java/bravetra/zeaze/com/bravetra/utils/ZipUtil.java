/*
 * Turns compressed byte arrays into text. decompressToString inflates one gzip stream into a UTF-8
 * string. getUnZipedString writes a zip archive to a temporary file, reads each entry line by line
 * and concatenates the results. The two methods share no state.
 */
package bravetra.zeaze.com.bravetra.utils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ZipUtil {
    /**
     * Throws IOException when data is not a valid gzip stream, including an empty or truncated
     * array.
     */
    public static String decompressToString(byte[] data) throws IOException {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        GZIPInputStream gzipInputStream = new GZIPInputStream(in);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        // read returns up to 1024 bytes per call and -1 at the end of the stream; only the len
        // bytes actually read are copied.
        while ((len = gzipInputStream.read(buffer)) != -1) {
            out.write(buffer, 0, len);
        }
        out.close();
        gzipInputStream.close();
        in.close();
        // Decoding happens once, after all bytes are collected, so a multi-byte UTF-8 character
        // split across two 1024-byte chunks is still decoded correctly.
        return out.toString("UTF-8");
    }

    /**
     * Returns null on any IOException instead of throwing, so callers must check for null; an
     * archive with no entries yields an empty string.
     */
    public static String getUnZipedString(byte[] bodyBytes) {
        StringBuffer stringBuffer = null;
        InputStream inputStream = null;
        try {
            stringBuffer = new StringBuffer();
            // ZipFile opens a file rather than a stream, so the bytes are first written to a
            // temporary file.
            File zipFile = File.createTempFile("temp", ".zip");
            FileOutputStream fileOutputStream = new FileOutputStream(zipFile);
            fileOutputStream.write(bodyBytes);
            fileOutputStream.close();

            // 读取ZIP文件内容
            ZipFile zf = new ZipFile(zipFile);
            Enumeration<? extends ZipEntry> entries = zf.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                inputStream = zf.getInputStream(entry);
                // InputStreamReader without a charset decodes with the platform default.
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                // readLine drops line terminators, so lines from every entry are joined with
                // nothing between them: entries "a\nb" and "c" give "abc".
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuffer.append(line);
                }
                bufferedReader.close();
                inputStream.close();
            }
            zf.close();
            // The temporary file is deleted only after the archive has been closed.
            zipFile.delete();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return stringBuffer.toString();
    }
}
