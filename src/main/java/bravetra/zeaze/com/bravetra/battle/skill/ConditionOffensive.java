/*
 * Pairs an id with an offensive amount for a skill's conditional list; id defaults to -1 and
 * offensive to 0.
 */
package bravetra.zeaze.com.bravetra.battle.skill;

public class ConditionOffensive {
    private int id = -1;
    private int offensive = 0;
    public int getId() {
        return id;
    }
    public int getOffensive() {
        return offensive;
    }
    public void setOffensive(int offensive) {
        this.offensive = offensive;
    }
    public void setId(int id) {
        this.id = id;
    }
}
