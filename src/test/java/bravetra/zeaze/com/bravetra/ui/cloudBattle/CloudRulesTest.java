/*
 * Builds TimeSlotAdaptor and SpTaskAdapter directly and drives them through view holders and
 * clicks, as a RecyclerView would. The slot test shows single and multiple selection and that
 * crowded slots refuse clicks. The task test shows settings checked against a per-row pattern and
 * joined with |.
 */
package bravetra.zeaze.com.bravetra.ui.cloudBattle;

import android.content.Context;
import android.widget.FrameLayout;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import bravetra.zeaze.com.bravetra.ui.cloudBattle.tasks.SpTaskAdapter;

import static org.junit.Assert.*;

/** The rules the 云日常 forms rest on: choosing time slots and checking a task's settings. */
@RunWith(RobolectricTestRunner.class)
public class CloudRulesTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Status 1 marks a slot as crowded, as the third slot below shows.
     */
    private static TimeSlotBean slot(String time, int status) {
        TimeSlotBean bean = new TimeSlotBean();
        bean.setTime(time);
        bean.setStatus(status);
        return bean;
    }

    /**
     * A fresh holder each time, so a click acts on the position just bound.
     */
    private TimeSlotAdaptor.ViewHolder bind(TimeSlotAdaptor adaptor, int position) {
        TimeSlotAdaptor.ViewHolder holder = adaptor.onCreateViewHolder(new FrameLayout(context), 0);
        adaptor.onBindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void timeSlotsOneOrSeveralAndCrowdedOnesNot() {
        List<TimeSlotBean> slots = Arrays.asList(slot("08:00", 0), slot("12:00", 0), slot("20:00", 1));
        TimeSlotAdaptor one = new TimeSlotAdaptor(context, "08:00", slots, 0);
        bind(one, 1).itemView.performClick();
        // In mode 0 the initial 08:00 is replaced by the clicked slot.
        assertEquals(Collections.singletonList("12:00"), one.getSelectSlots());
        TimeSlotAdaptor.ViewHolder crowded = bind(one, 2);
        assertEquals("20:00\n该时段拥挤\n无法选择", crowded.tv.getText().toString());
        // performClick returns false, so a crowded slot has no click listener.
        assertFalse(crowded.itemView.performClick());
        bind(one, 1).itemView.performClick();
        // Clicking the selected slot again clears it.
        assertTrue(one.getSelectSlots().isEmpty());

        TimeSlotAdaptor several = new TimeSlotAdaptor(context, "08:00", slots, 1);
        bind(several, 1).itemView.performClick();
        // Mode 1 keeps the initial 08:00 and adds the clicked slot.
        assertEquals(Arrays.asList("08:00", "12:00"), several.getSelectSlots());
    }

    @Test
    public void taskSettingsCheckedAndJoined() {
        // Row 1 must match \d+, row 2 is free text, and row 3 is a choice between two options.
        String spec = "[{\"text\":\"次数\",\"type\":0,\"regular\":\"\\\\d+\"},{\"text\":\"备注\",\"type\":0},"
                + "{\"text\":\"难度\",\"type\":1,\"ss\":[\"简单\",\"困难\"]}]";
        // The initial values are split on |: x for row 1 fails its pattern, so isOk names row 1,
        // counting from 1.
        SpTaskAdapter adapter = new SpTaskAdapter(spec, "x|无", context);
        assertEquals("第1行输入格式错误", adapter.isOk());
        SpTaskAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, 0);
        holder.et.setText("5");
        // the same holder shown for the next row writes into that row only
        adapter.onBindViewHolder(holder, 1);
        holder.et.setText("留言");
        adapter.onBindViewHolder(adapter.onCreateViewHolder(new FrameLayout(context), 0), 2);
        assertNull(adapter.isOk());
        // Row 3 was only bound and gives its first option; the three values are joined with |.
        assertEquals("5|留言|简单", adapter.getType2());
    }
}
