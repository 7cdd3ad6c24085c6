/*
 * Holds the display state of one ranking cell: two texts, an image string, a type, a flip flag,
 * the text tr with its colour, a grid scale and a highlight flag. The colour is kept twice, as a
 * colour resource id and as a hex string. Both setTrColor and getTrColorString map the id to the
 * string with the same table, so the two stay in step unless the string is set directly.
 */
package bravetra.zeaze.com.bravetra.ui.rank;

import android.text.TextUtils;

import bravetra.zeaze.com.bravetra.R;

public class RankData {
    String tv = "", tv2="";
    String iv = "";
    /**
     * -1 until setType is called.
     */
    int type = -1;
    boolean isImageFlip = false;
    String tr = "";
    /**
     * Defaults to rankRed, so a new object's getTrColorString returns "#FF1493" without any setter
     * being called.
     */
    private int trColor = R.color.rankRed;
    /**
     * Null until getTrColorString or setTrColor fills it; an explicitly set value takes priority
     * over trColor.
     */
    private String trColorString;
    /**
     * In the landscape activity, scaleX is the item's grid span, capped at Rank.columnForRank * 5.
     */
    private int scaleX = 5, scaleY = 5;

    public RankData() {

    }

    private boolean highlight = false;

    public boolean isHighlight() {
        return highlight;
    }

    public void setHighlight(boolean highlight) {
        this.highlight = highlight;
    }

    public String getTrColorString() {
        // Derives the string only when it is null or empty, so a value from setTrColorString or
        // setTrColor is returned unchanged.
        if (TextUtils.isEmpty(trColorString)) {
            if (trColor == R.color.rankRed) {
                trColorString = "#FF1493";
            } else if (trColor == R.color.rankGreen) {
                trColorString = "#228B22";
            } else if (trColor == R.color.rankBlue) {
                trColorString = "#1E90FF";
            } else if (trColor == R.color.rankPurple) {
                trColorString = "#BA55D3";
            } else if (trColor == R.color.rankYellow) {
                trColorString = "#DAA520";
            } else {
                trColorString = "#FF1493";
            }
        }
        return trColorString;
    }

    /**
     * A later setTrColor overwrites this value; setting null or "" makes the next get derive it
     * from trColor again.
     */
    public void setTrColorString(String trColorString) {
        this.trColorString = trColorString;
    }

    public int getScaleX() {
        return scaleX;
    }

    public void setScaleX(int scaleX) {
        this.scaleX = scaleX;
    }

    public int getScaleY() {
        return scaleY;
    }

    public void setScaleY(int scaleY) {
        this.scaleY = scaleY;
    }

    public String getTv2() {
        return tv2;
    }

    public void setTv2(String tv2) {
        this.tv2 = tv2;
    }

    public boolean isImageFlip() {
        return isImageFlip;
    }

    public void setImageFlip(boolean imageFlip) {
        isImageFlip = imageFlip;
    }

    public String getTr() {
        return tr;
    }

    public void setTr(String tr) {
        this.tr = tr;
    }

    public int getTrColor() {
        return trColor;
    }

    public void setTrColor(int trColor) {
        // Updates the string together with the id so getTrColorString never returns a stale
        // colour; this table repeats the getter's, so a new colour must be added to both.
        if (trColor == R.color.rankRed) {
            trColorString = "#FF1493";
        } else if (trColor == R.color.rankGreen) {
            trColorString = "#228B22";
        } else if (trColor == R.color.rankBlue) {
            trColorString = "#1E90FF";
        } else if (trColor == R.color.rankPurple) {
            trColorString = "#BA55D3";
        } else if (trColor == R.color.rankYellow) {
            trColorString = "#DAA520";
        } else {
            trColorString = "#FF1493";
        }
        this.trColor = trColor;
    }

    public String getTv() {
        return tv;
    }


    public void setTv(String tv) {
        this.tv = tv;
    }

    public String getIv() {
        return iv;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
