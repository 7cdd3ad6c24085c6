/*
 * Element of splanCloudPetDetail's list, read through getters only. The catch rate is number over
 * sum, so 3 of 12 is 25 percent; a sum of 0 needs a check before dividing.
 */
package bravetra.zeaze.com.bravetra.net.splan;

/**
 * Catch statistics of one pet from a capsule: number caught of sum tries, average money.
 */
public class SplanCloudPetDetailOutVo {
    private String name;
    private String capsuleType;
    private int number;
    private int sum;
    private int money;

    public String getName() {
        return name;
    }

    public String getCapsuleType() {
        return capsuleType;
    }

    public int getNumber() {
        return number;
    }

    public int getSum() {
        return sum;
    }

    public int getMoney() {
        return money;
    }
}
