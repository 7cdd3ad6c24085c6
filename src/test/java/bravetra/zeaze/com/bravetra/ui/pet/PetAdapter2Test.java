/*
 * Sets up three pets in PetUtil and a synced bag of three owned pets in preferences. It then reads
 * back the names PetAdapter2 shows after filtering by element, by the -101 extra and by search,
 * and under each combination of the static sort flags. Every static touched here, meaning
 * PetUtil's pets and bag and the sort flags, is restored in tearDown so other tests see no
 * leftovers.
 */
package bravetra.zeaze.com.bravetra.ui.pet;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import bravetra.zeaze.com.bravetra.R;
import bravetra.zeaze.com.bravetra.base.PetUtil;
import bravetra.zeaze.com.bravetra.base.elemUtil.ElemAttr;
import bravetra.zeaze.com.bravetra.base.elemUtil.ElemUtil;
import bravetra.zeaze.com.bravetra.ui.petManual.petData.Pet;

/**
 * The filters and the order of the own-pets list.
 */
@RunWith(RobolectricTestRunner.class)
public class PetAdapter2Test {
    private Activity activity;
    private PetAdapter2 adapter;
    /**
     * The pets PetUtil held before this test, put back in tearDown.
     */
    private List<Pet> served;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        ElemUtil.attr_name = activity.getResources().getStringArray(R.array.attr_name);
        // Id 31 carries two element names, so a pet of type 31 has both 草 and 超能.
        ElemAttr.setArrtTransform("[{\"id\":\"1\",\"name\":\"草\"},{\"id\":\"2\",\"name\":\"水\"},{\"id\":\"31\",\"name\":\"草 超能\"}]");
        served = PetUtil.getPets();
        // Pets 1, 2 and 3 are 草草 of type 1, 草超 of type 31 and 水水 of type 2.
        PetUtil.setPets(JSON.parseArray("[" + pet("1", "草草", "1") + "," + pet("2", "草超", "31") + "," + pet("3", "水水", "2") + "]", Pet.class));
        // The bag holds pet 1 at level 100, talent 30, time 1600000000, locked; pet 2 at 60, 31,
        // 1500000000; and pet 3 at 100, 25, 1700000000.
        activity.getSharedPreferences("bravetra", 0).edit().putString("playerPet", "{\"basePet2\":["
                + bagPet("1", "100", "30", "1600000000", "1") + "," + bagPet("2", "60", "31", "1500000000", "0") + ","
                + bagPet("3", "100", "25", "1700000000", "0") + "]}").putBoolean("skillupload", true).commit();
        // Cleared so initPlayerPet reads the bag just written.
        PetUtil.initPlayerPettatus = false;
        PetUtil.initPlayerPet(activity.getSharedPreferences("bravetra", 0));
        adapter = new PetAdapter2(activity);
    }

    @After
    public void tearDown() {
        // the synced bag is static: leave none for the next tests
        SharedPreferences pref = RuntimeEnvironment.getApplication().getSharedPreferences("bravetra", 0);
        // Reloading an empty bag empties the static one.
        pref.edit().putString("playerPet", "{}").commit();
        PetUtil.initPlayerPettatus = false;
        PetUtil.initPlayerPet(pref);
        PetUtil.initPlayerPettatus = false;
        if (served != null) {
            PetUtil.setPets(served);
        }
        // The sort flags are static, so they are reset for later tests.
        PetAdapter2.sortByLevel = PetAdapter2.sortByTianfu = PetAdapter2.sortByTianfuDesc = false;
        PetAdapter2.sortByDate = PetAdapter2.sortByDateDesc = false;
    }

    @Test
    public void anElementKeepsThePetsHavingItAndTheExtrasKeepTheMarkedPets() {
        adapter.setAttr(ElemUtil.getAttrByElemType("1"));
        // Type 1 keeps both pets whose element names include 草.
        assertEquals(List.of("草草", "草超"), names());
        adapter.setAttr(ElemUtil.getAttrByElemType("31"));
        // Type 31 keeps only the pet of exactly that dual type.
        assertEquals(List.of("草超"), names());
        adapter.setAttr(-101);
        // -101 keeps only pet 1, the one bag entry with lockFlag 1.
        assertEquals(List.of("草草"), names());
        adapter.search("水");
        // 水水 is not locked, so the search result does not keep the -101 filter.
        assertEquals(List.of("水水"), names());
    }

    @Test
    public void theSortFlagsOrderByLevelThenTalentThenDate() {
        adapter.search("");
        assertEquals(List.of("水水", "草草", "草超"), names()); // as synced: level first
        PetAdapter2.sortByTianfu = PetAdapter2.sortByTianfuDesc = true;
        adapter.tryToNotifyDataSetChanged();
        // Talent descending: 31, 30, 25.
        assertEquals(List.of("草超", "草草", "水水"), names());
        PetAdapter2.sortByLevel = true;
        adapter.tryToNotifyDataSetChanged();
        // Level descending first, 100, 100, 60, with the tie between 草草 and 水水 broken by talent,
        // 30 before 25.
        assertEquals(List.of("草草", "水水", "草超"), names());
        PetAdapter2.sortByLevel = PetAdapter2.sortByTianfu = false;
        PetAdapter2.sortByDate = true;
        adapter.tryToNotifyDataSetChanged();
        // Date ascending, 1500000000 then 1600000000 then 1700000000, since sortByDateDesc stays
        // false.
        assertEquals(List.of("草超", "草草", "水水"), names());
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder per row. The name view reads as the name followed by " Lv", and the
            // part before it is kept; a row without " Lv" would give indexOf -1 and make substring
            // throw.
            PetAdapter2.ViewHolder holder = adapter.createViewHolder(new FrameLayout(activity), 0);
            adapter.bindViewHolder(holder, i);
            String name = ((TextView) holder.itemView.findViewById(R.id.name)).getText().toString();
            names.add(name.substring(0, name.indexOf(" Lv")));
        }
        return names;
    }

    private static String pet(String id, String name, String elemType) {
        // Only id, name and elemType vary; the stats are fixed.
        return "{\"id\":\"" + id + "\",\"name\":\"" + name + "\",\"elemType\":\"" + elemType
                + "\",\"hp\":\"1\",\"atk\":\"1\",\"def\":\"1\",\"satk\":\"1\",\"sdef\":\"1\",\"speed\":\"1\"}";
    }

    private static String bagPet(String petId, String level, String talent, String time, String lock) {
        // Only pet id, level, talent, time and lock vary; the remaining fields are fixed.
        return "{\"petId\":\"" + petId + "\",\"level\":\"" + level + "\",\"talent\":\"" + talent + "\",\"getTime\":\"" + time
                + "\",\"lockFlag\":\"" + lock + "\",\"nature\":\"1\",\"featureId\":\"1\",\"effortValues\":[0,0,0,0,0,0],"
                + "\"battleValues\":[0,0,0,0,0,0],\"skills\":[],\"teamTechLearnTimes\":[0,0,0,0,0]}";
    }
}
