/*
 * Plain model for JSON conversion that wraps a single BilibiliResult under the field result.
 */
package bravetra.zeaze.com.bravetra.ui.living.data.bilibili;

public class BilibiliData {
    BilibiliResult result;

    public BilibiliResult getResult() {
        return result;
    }

    public void setResult(BilibiliResult result) {
        this.result = result;
    }
}
