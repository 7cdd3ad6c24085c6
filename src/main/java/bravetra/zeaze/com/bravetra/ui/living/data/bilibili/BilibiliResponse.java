/*
 * Top-level JSON model whose data field holds a BilibiliData, which in turn holds the result.
 */
package bravetra.zeaze.com.bravetra.ui.living.data.bilibili;

public class BilibiliResponse {
    BilibiliData data;

    public BilibiliData getData() {
        return data;
    }

    public void setData(BilibiliData data) {
        this.data = data;
    }
}
