/*
 * Walks a full app flow on one device against a local server, with one library instance and two
 * logins in turn. A single events list collects every callback, whether a handler event, a status
 * string, an error or a query result. Each step waits with ImTests.idleUntil for its own entry to
 * appear in that list. This keeps the steps strictly in order even though the callbacks come from
 * the network through the main looper.
 */
package cn.bmob.newim;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import cn.bmob.newim.bean.BmobIMConversation;
import cn.bmob.newim.bean.BmobIMMessage;
import cn.bmob.newim.bean.BmobIMMessageType;
import cn.bmob.newim.bean.BmobIMUserInfo;
import cn.bmob.newim.core.BmobIMClient;
import cn.bmob.newim.core.ConnectionStatus;
import cn.bmob.newim.event.MessageEvent;
import cn.bmob.newim.event.OfflineMessageEvent;
import cn.bmob.newim.listener.BmobIMMessageHandler;
import cn.bmob.newim.listener.ConnectListener;
import cn.bmob.newim.listener.ConversationListener;
import cn.bmob.newim.listener.MessageSendListener;
import cn.bmob.newim.listener.MessagesQueryListener;
import cn.bmob.v3.exception.BmobException;

import static org.junit.Assert.assertEquals;

/**
 * Example: what an app using the IM library does, against the IM stand-in. Alice and Bob use the same
 * device one after the other: Alice logs in, opens a conversation with Bob and sends him a text; Bob
 * logs in, his message handler receives it, and the stored conversation and messages are read back.
 * Run it with: mvn -q test -Dtest=ImExampleTest
 */
@RunWith(RobolectricTestRunner.class)
public class ImExampleTest {
    /**
     * Mixed log of callbacks: MessageEvent and OfflineMessageEvent from the handler, the "sent"
     * and "connected <id>" strings, BmobExceptions and query result lists.
     */
    private final List<Object> events = new ArrayList<>();

    @Test
    public void aliceSendsBobATextHisHandlerReceives() throws Exception {
        // Application.onCreate: BmobIM.init(this) (done once by ImTests.init, with the stand-ins started),
        // then the handler that gets every incoming message
        ImTests.init();
        BmobIM.registerDefaultMessageHandler(new BmobIMMessageHandler() {
            @Override
            public void onMessageReceive(MessageEvent event) {
                events.add(event);
            }

            // Texts that arrived while the user was logged out come here rather than to
            // onMessageReceive. Bob's first text arrives this way, because Alice sent it before he
            // connected.
            @Override
            public void onOfflineReceive(OfflineMessageEvent event) {
                events.add(event);
            }
        });
        String alice = ImTests.uid("alice");
        String bob = ImTests.uid("bob");

        // Alice logs in and sends Bob a text
        login(alice);
        BmobIM.getInstance().startPrivateConversation(new BmobIMUserInfo(bob, "Bob", ""), new ConversationListener() {
            @Override
            public void done(BmobIMConversation c, BmobException e) {
                BmobIMMessage msg = new BmobIMMessage();
                msg.setMsgType(BmobIMMessageType.TEXT.getType());
                msg.setContent("Hello Bob");
                // Sending is chained inside the conversation callback, so the conversation exists
                // before the message goes out. An error lands in events instead of "sent", and the
                // wait for "sent" then times out.
                BmobIMConversation.obtain(BmobIMClient.getInstance(), c).sendMessage(msg, new MessageSendListener() {
                    @Override
                    public void done(BmobIMMessage m, BmobException e) {
                        events.add(e == null ? "sent" : e);
                    }
                });
            }
        });
        ImTests.idleUntil(() -> events.contains("sent"));
        // Alice is logged out, and the wait for DISCONNECT has finished, before Bob connects on
        // the same client.
        BmobIM.getInstance().disConnect();
        ImTests.idleUntil(() -> BmobIM.getInstance().getCurrentStatus() == ConnectionStatus.DISCONNECT);

        // Bob logs in: the text waiting for him reaches his handler
        events.clear();
        login(bob);
        ImTests.idleUntil(() -> events.size() == 2);
        // remove with a String argument takes out the login entry by value, wherever it sits,
        // which leaves the offline event at index 0.
        events.remove("connected " + bob);
        OfflineMessageEvent offline = (OfflineMessageEvent) events.remove(0);
        // Offline events are grouped by sender id. Alice sent one text, so it is the first entry
        // of her list.
        MessageEvent received = offline.getEventMap().get(alice).get(0);
        assertEquals("Hello Bob", received.getMessage().getContent());

        // ...and is stored: Bob's conversation list and the conversation's messages
        List<BmobIMConversation> conversations = BmobIM.getInstance().loadAllConversation();
        assertEquals(alice, conversations.get(0).getConversationId());
        BmobIMConversation.obtain(BmobIMClient.getInstance(), conversations.get(0)).queryMessages(null, 20, new MessagesQueryListener() {
            @Override
            public void done(List<BmobIMMessage> list, BmobException e) {
                events.add(list);
            }
        });
        // events is empty after the two removals, so a single entry means the query result has
        // arrived.
        ImTests.idleUntil(() -> events.size() == 1);
        List<?> messages = (List<?>) events.get(0);
        assertEquals("Hello Bob", ((BmobIMMessage) messages.get(0)).getContent());
        assertEquals(alice, ((BmobIMMessage) messages.get(0)).getFromId());
        BmobIM.getInstance().disConnect();
    }

    private void login(String uid) throws Exception {
        BmobIM.connect(uid, new ConnectListener() {
            @Override
            public void done(String id, BmobException e) {
                events.add(e == null ? "connected " + id : e);
            }
        });
        ImTests.idleUntil(() -> events.contains("connected " + uid));
    }
}
