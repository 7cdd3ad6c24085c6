/*
 * Holds one element code and whether it is shown; ResultAdpter keeps only codes marked shown, in
 * list order.
 */
package bravetra.zeaze.com.bravetra.ui.restraint;

public class SelectElem {
    private int elem = 1;
    private boolean isShow = true;

    public int getElem() {
        return elem;
    }

    public void setElem(int elem) {
        this.elem = elem;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
