/*
 * Converts strings to and from UTF-8 bytes, and ints and shorts to and from big-endian byte
 * arrays. Readers pack bytes most significant first; writers emit a fixed 4 or 2 bytes.
 */
package cn.bmob.newim.core.util;

import android.annotation.TargetApi;
import android.os.Build;

import java.nio.charset.Charset;

/**数值类型和字节之间的互相转换
 * @fileName ByteUnits.java : ByteUnits
 */
@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class ByteUnits {

    public static String byte2String(byte[] b) {
        return new String(b, Charset.forName("utf-8"));
    }

    public static byte[] string2Byte(String s) {
        if (s != null && s.length() > 0)
            return s.getBytes(Charset.forName("utf-8"));
        // Null and empty input both yield an empty array.
        return "".getBytes(Charset.forName("utf-8"));
    }

    public static int bytes2IntBE(byte[] bys, int start) {
        return bytes2Int(bys, start, 4, true);
    }


    public static short bytes2ShortBE(byte[] bys, int start) {
        return bytes2Short(bys, start, 2, true);
    }

    public static int bytes2IntBE(byte[] bys) {
        return bytes2Int(bys, 0, bys.length, true);
    }

    public static short bytes2ShortBE(byte[] bys) {
        return bytes2Short(bys, 0, bys.length, true);
    }

    public static byte[] int2BytesBE(int iSource) {
        byte[] bLocalArr = new byte[4];
        int iOutOffset = 3;
        int tmp = iSource;
        // Fills from the last index backward, taking the low byte each time: 258 (0x0102) gives
        // {0x00, 0x00, 0x01, 0x02}.
        for (; iOutOffset >= 0; iOutOffset--) {
            bLocalArr[iOutOffset] = (byte) (tmp & 0xFF);
            tmp >>= 8;
        }
        return bLocalArr;
    }

    public static byte[] short2BytesBE(int iSource) {
        byte[] bLocalArr = new byte[2];
        // Only the low 16 bits of the int survive; higher bits are dropped.
        int iOutOffset = 1, tmp = iSource;
        for (; iOutOffset >= 0; iOutOffset--) {
            bLocalArr[iOutOffset] = (byte) (tmp & 0xFF);
            tmp >>= 8;
        }
        return bLocalArr;
    }

    /**
     * byte[]中取int数值
     */
    private static int bytes2Int(byte[] bys, int start, int len,
                                 boolean isBigEndian) {
        int n = 0;
        // Reads len % 5 bytes from start, with k as the end index. For {0x00,0x00,0x01,0x02} at
        // start 0, k is 4, and byte i shifts by (4 - i - 1) * 8 bits, giving 258.
        for (int i = start, k = len % 5 + start; i < k; i++) {
            n |= (bys[i] & 0xff) << ((isBigEndian ? k - i - 1 : i) * 8);
        }
        return n;
    }

    /**
     * byte[]中取short数值
     */
    private static short bytes2Short(byte[] bys, int start, int len,
                                     boolean isBigEndian) {
        short n = 0;
        // Like bytes2Int but reads len % 3 bytes. The compound |= narrows to short, so {0x01,
        // 0x02} gives 258.
        for (int i = start, k = len % 3 + start; i < k; i++) {
            n |= (bys[i] & 0xff) << ((isBigEndian ? k - i - 1 : i) * 8);
        }
        return n;
    }

}
