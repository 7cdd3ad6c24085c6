package bravetra.zeaze.com.bravetra.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;

import java.util.zip.DataFormatException;

import static org.junit.Assert.*;

/** The server's compressed text and the resource host's file names. */
public class CodecTest {
    @Test
    public void decompressesBase64ZlibTextAndRejectsOther() throws Exception {
        assertEquals("[{\"id\":1,\"name\":\"增幅\"}]",
                DeflateCompression.decompress("eJyLrlbKTFGyMtRRykvMTVWyUnq6aN7Tna1KtbEAdiwKBA=="));
        try {
            DeflateCompression.decompress("bm90IGRlZmxhdGVk");
            fail();
        } catch (DataFormatException expected) {
        }
    }

    @Test
    public void fileNameCarriesCrc32OfTheVersion() {
        JSONObject node = JSON.parseObject("{\"pet.json\":123,\"pet_body1.png\":123}");
        assertEquals("pet.884863d2.json", CRC32Calculator.getCrc32Url("pet", node, "json"));
        assertEquals("pet_body1.884863d2.png", CRC32Calculator.getCrc32Url("pet_body1", node, "png"));
    }
}
