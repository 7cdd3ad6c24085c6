/*
 * Shared round counter against which effect start and end rounds are set and checked.
 */
package bravetra.zeaze.com.bravetra.battle;

public class Conf {
    static public int roundTime = 0;
}
