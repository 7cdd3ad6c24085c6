/*
 * JSON model holding the live_room list; the field name must match the JSON key for the converter
 * to fill it.
 */
package bravetra.zeaze.com.bravetra.ui.living.data.bilibili;

import java.util.List;

public class BilibiliResult {

    List<BilibiliLiveRoom> live_room;

    public List<BilibiliLiveRoom> getLive_room() {
        return live_room;
    }

    public void setLive_room(List<BilibiliLiveRoom> live_room) {
        this.live_room = live_room;
    }
}
