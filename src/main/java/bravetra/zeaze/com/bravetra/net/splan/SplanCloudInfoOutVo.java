/*
 * Reply data of splanCloudInfo. Only Gson builds it, since nothing has setters, and the nested
 * Task list comes in the same reply.
 */
package bravetra.zeaze.com.bravetra.net.splan;

import java.util.List;

import bravetra.zeaze.com.bravetra.ui.cloudBattle.StarDetail;

/**
 * The state of one user's cloud services: the 31-day prices of the cloud shop (price1) and of the
 * cloud daily tasks (price2), when each membership ends (ms, null if never bought), whether the
 * server holds a login of the main and the small account (1), the recent log, and the scheduled
 * tasks with their settings and time slots.
 */
public class SplanCloudInfoOutVo {
    private int price1;
    private int price2;
    /**
     * shopEndTime and pveEndTime are boxed, and null means never bought. Check for null before
     * comparing with System.currentTimeMillis(), because unboxing null throws.
     */
    private Long shopEndTime;
    private Long pveEndTime;
    /**
     * isLogin and isSmallLogin are 1 when the login is held. A missing field reads as 0, which
     * looks the same as not held.
     */
    private int isLogin;
    private int isSmallLogin;
    private String log;
    /**
     * tasks is null, not empty, when the reply leaves it out.
     */
    private List<Task> tasks;

    public int getPrice1() {
        return price1;
    }

    public int getPrice2() {
        return price2;
    }

    public Long getShopEndTime() {
        return shopEndTime;
    }

    public Long getPveEndTime() {
        return pveEndTime;
    }

    public int getIsLogin() {
        return isLogin;
    }

    public int getIsSmallLogin() {
        return isSmallLogin;
    }

    public String getLog() {
        return log;
    }

    public List<Task> getTasks() {
        return tasks;
    }

    /**
     * A scheduled task: sp is the JSON form of its settings (SpTaskAdapter), type2 the values
     * chosen, isMul 1 when it may run in several slots.
     */
    public static class Task {
        /**
         * Filled by Gson like its parent. sp and type2 stay raw strings here, and starDetail is
         * null when the reply has none.
         */
        private int type;
        private String title;
        private int isMul;
        private String sp;
        private String type2;
        private StarDetail starDetail;

        public int getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public int getIsMul() {
            return isMul;
        }

        public String getSp() {
            return sp;
        }

        public String getType2() {
            return type2;
        }

        public StarDetail getStarDetail() {
            return starDetail;
        }
    }
}
