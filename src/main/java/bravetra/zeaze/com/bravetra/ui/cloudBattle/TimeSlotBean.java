/*
 * Plain holder of one slot's time text and status with getter and setter pairs for JSON mapping; a
 * missing status stays 0.
 */
package bravetra.zeaze.com.bravetra.ui.cloudBattle;

/**
 * One time slot of the server's schedule; status 0 means it can still be chosen.
 */
public class TimeSlotBean {
    private String time;
    private int status;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
