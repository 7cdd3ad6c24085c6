package bravetra.zeaze.com.bravetra.utils;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;

/**
 * File names on the resource host. The manifest maps each file name ("pet.json") to its version;
 * the host keeps each version under "name.crc.ext", where crc is the CRC32 of the version's
 * decimal text as 8 lower-case hex digits ("pet.884863d2.json" for version 123).
 */
public class CRC32Calculator {
    public static String getCrc32Url(String key, JSONObject node, String ext) {
        Object version = node.get(key + "." + ext);
        if (version == null) {
            return key + "." + ext;
        }
        CRC32 crc32 = new CRC32();
        crc32.update(String.valueOf(version).getBytes(StandardCharsets.UTF_8));
        return key + "." + String.format("%08x", crc32.getValue()) + "." + ext;
    }
}
