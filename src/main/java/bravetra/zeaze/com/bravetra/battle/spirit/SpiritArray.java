/*
 * Keeps spirits in insertion order and returns the one added first.
 */
package bravetra.zeaze.com.bravetra.battle.spirit;

import java.util.ArrayList;
import java.util.List;

public class SpiritArray {
    private final List<Spirit> spirits;
    private final int first;

    public SpiritArray() {
        spirits = new ArrayList<>();
        first = 0;
        //先默认第一个
    }

    /**
     * Throws IndexOutOfBoundsException while no spirit has been added.
     */
    public Spirit getFirst() {
        return spirits.get(0);
    }
    public void add(Spirit spirit) {
        spirits.add(spirit);
    }
}
