/*
 * Holds a package-private list of SaveData entries and no other state.
 */
package bravetra.zeaze.com.bravetra.ui.rank.save;

import java.util.List;

public class SaveDataList {
    List<SaveData> saveDataList;
}
