/*
 * Top-level JSON model whose data field holds the list of DouyuLivingRoom entries for the
 * response.
 */
package bravetra.zeaze.com.bravetra.ui.living.data.douyu;

import java.util.List;

public class DouyuResponse {

    List<DouyuLivingRoom> data;

    public List<DouyuLivingRoom> getData() {
        return data;
    }

    public void setData(List<DouyuLivingRoom> data) {
        this.data = data;
    }

}
