/*
 * Exercises the per-user conversation and message store through BmobIMDBManager: creating and
 * ordering conversations, counting all and unread messages, paging, and deleting a conversation
 * together with its messages. A fresh user id keeps this store apart from the data of other tests.
 */
package cn.bmob.newim;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.bmob.newim.bean.BmobIMConversation;
import cn.bmob.newim.bean.BmobIMConversationType;
import cn.bmob.newim.bean.BmobIMMessage;
import cn.bmob.newim.bean.BmobIMReceiveStatus;
import cn.bmob.newim.db.BmobIMDBManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ImDatabaseTest {

    private static BmobIMConversation conversation(BmobIMDBManager db, String id, long updateTime) {
        BmobIMConversation c = new BmobIMConversation(BmobIMConversationType.PRIVATE.getValue(), id, id, "", false);
        c.setUpdateTime(updateTime);
        // Returns the stored row. A second call with the same conversation id gives back the
        // existing row, as the id check below shows.
        return db.getOrCreateConversation(c, null);
    }

    private static List<Long> times(List<BmobIMMessage> list) {
        List<Long> t = new ArrayList<>();
        for (BmobIMMessage m : list) t.add(m.getCreateTime());
        return t;
    }

    @Test
    public void conversationAndMessageListsComeFromTheUsersDatabase() throws Exception {
        ImTests.init();
        BmobIMDBManager db = BmobIMDBManager.getInstance(ImTests.uid("dao"));
        BmobIMConversation older = conversation(db, "ann", 100);
        BmobIMConversation newer = conversation(db, "ben", 200);
        assertEquals(older.getId(), conversation(db, "ann", 300).getId());

        List<String> ids = new ArrayList<>();
        for (BmobIMConversation c : db.getAllConversation()) ids.add(c.getConversationId());
        // Ben, created with update time 200, comes before ann at 100. The third call for ann, with
        // 300, did not move ann to the front.
        assertEquals(List.of("ben", "ann"), ids);

        // five messages with ann, times 1..5: the first two sent (read), the last three received (unread)
        BmobIMMessage last = null;
        for (int t = 1; t <= 5; t++) {
            BmobIMMessage m = new BmobIMMessage();
            m.setConversationId("ann");
            m.setContent("m" + t);
            m.setCreateTime(t);
            m.setReceiveStatus((t <= 2 ? BmobIMReceiveStatus.READ : BmobIMReceiveStatus.UNREAD).getStatus());
            m.setBmobIMConversation(older);
            db.insertOrUpdateMessage(m);
            // Each message is inserted twice, and the count of 5 below shows that the second
            // insert adds no row.
            db.insertOrUpdateMessage(m);
            last = m;
        }
        BmobIMMessage other = new BmobIMMessage();
        other.setConversationId("ben");
        other.setCreateTime(9);
        other.setCkeyId(newer.getId());
        db.insertOrUpdateMessage(other);

        assertEquals(5, db.getMessageCount("ann"));
        assertEquals(3, db.getUnReadCount("ann"));
        // The 4 is ann's 3 unread messages plus ben's one message, whose receive status was never
        // set and still counts as unread.
        assertEquals(4, db.getAllUnReadCount());
        assertTrue(db.containMessage(last));
        assertEquals("m5", db.getMessage("ann", 5).getContent());
        assertEquals(5, db.getLastMessage("ann").getCreateTime());

        List<List<BmobIMMessage>> pages = new ArrayList<>();
        // Paging is by create time, oldest first. Before time 4 with a limit of 2 gives times 2
        // and 3, and the latest three give 3, 4 and 5.
        db.loadMoreMessages("ann", 4, 2, (list, e) -> pages.add(list));
        db.loadMessages("ann", 3, (list, e) -> pages.add(list));
        assertEquals(List.of(2L, 3L), times(pages.get(0)));
        assertEquals(List.of(3L, 4L, 5L), times(pages.get(1)));
        // After these loads none of ann's messages counts as unread, while ben's stays unread, so
        // the total falls from 4 to 1.
        assertEquals(0, db.getUnReadCount("ann"));
        assertEquals(1, db.getAllUnReadCount());

        db.deleteConversation("ann");
        assertNull(db.getConversation("ann"));
        assertEquals(0, db.getMessageCount("ann"));
        assertFalse(db.containMessage(last));
        assertEquals(1, db.getAllConversation().size());
    }
}
