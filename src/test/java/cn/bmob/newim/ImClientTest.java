/*
 * Runs the IM client against a local server. One user goes through the library and a second speaks
 * the raw socket protocol through Peer, and the tests cover login, messages both ways, local
 * storage and reconnection. Every callback writes into the shared result slots or the received
 * list, and ImTests.idleUntil runs the main looper until the awaited slot fills, so each wait must
 * follow the call whose callback it watches. Each test that connects ends by disconnecting and
 * waiting for DISCONNECT, because the library is set up once per JVM and its state carries into
 * the next test.
 */
package cn.bmob.newim;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.DataInputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import cn.bmob.newim.bean.BmobIMConversation;
import cn.bmob.newim.bean.BmobIMMessage;
import cn.bmob.newim.bean.BmobIMMessageType;
import cn.bmob.newim.bean.BmobIMUserInfo;
import cn.bmob.newim.core.BmobIMClient;
import cn.bmob.newim.core.ConnectionStatus;
import cn.bmob.newim.core.command.CommandType;
import cn.bmob.newim.core.packet.SendPacketData;
import cn.bmob.newim.event.MessageEvent;
import cn.bmob.newim.listener.BmobIMMessageHandler;
import cn.bmob.newim.listener.ConnectListener;
import cn.bmob.newim.listener.ConnectStatusChangeListener;
import cn.bmob.newim.listener.ConversationListener;
import cn.bmob.newim.listener.MessageSendListener;
import cn.bmob.newim.listener.MessagesQueryListener;
import cn.bmob.v3.exception.BmobException;
import standin.im.ImStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ImClientTest {
    /**
     * Every MessageEvent the default handler gets, in the order it arrives.
     */
    private final List<MessageEvent> received = new ArrayList<>();
    /**
     * Shared callback slots: index 0 holds the value a callback delivers and index 1 its
     * BmobException. Each helper clears the slot it waits on before it starts.
     */
    private final Object[] result = new Object[2];

    @Before
    public void setUp() throws Exception {
        ImTests.init();
        BmobIM.registerDefaultMessageHandler(new BmobIMMessageHandler() {
            @Override
            public void onMessageReceive(MessageEvent event) {
                received.add(event);
            }
        });
    }

    private void connect(String uid) throws Exception {
        // Both slots are cleared so that the wait below ends on this connect's own callback,
        // whether the connect succeeds or fails.
        result[0] = result[1] = null;
        BmobIM.connect(uid, new ConnectListener() {
            @Override
            public void done(String id, BmobException e) {
                result[0] = id;
                result[1] = e;
            }
        });
        ImTests.idleUntil(() -> result[0] != null || result[1] != null);
    }

    @Test
    public void authWithAnAppKeyTheServerDoesNotKnowIsRefused() throws Exception {
        // The private appKey of the client singleton is swapped for one the server refuses. It is
        // put back in the finally block, because every later test in the JVM uses the same
        // instance.
        Field key = BmobIMClient.class.getDeclaredField("appKey");
        key.setAccessible(true);
        Object appKey = key.get(BmobIMClient.getInstance());
        key.set(BmobIMClient.getInstance(), "unknown-app");
        try {
            connect(ImTests.uid("eve"));
        } finally {
            key.set(BmobIMClient.getInstance(), appKey);
        }
        assertNull(result[0]);
        // A refused login leaves no id, the error code 20201 and the client in DISCONNECT.
        assertEquals(20201, ((BmobException) result[1]).getErrorCode());
        assertEquals(ConnectionStatus.DISCONNECT, BmobIM.getInstance().getCurrentStatus());
    }

    @Test
    public void textMessagesTravelBothWaysBetweenTwoConnectedUsers() throws Exception {
        String alice = ImTests.uid("alice");
        String bob = ImTests.uid("bob");
        connect(alice);
        assertNull(result[1]);
        assertEquals(alice, result[0]);
        assertEquals(ConnectionStatus.CONNECTED, BmobIM.getInstance().getCurrentStatus());

        try (Peer peer = new Peer(bob)) {
            BmobIMConversation conversation = send(bob, "hi bob");
            // This push must be the first frame the peer sees, because readBody fails on any other
            // command type.
            JSONObject push = peer.read(CommandType.RECEIVE_MESSAGE);
            assertEquals(alice, push.getString("fromId"));
            assertEquals("hi bob", push.getString("content"));

            peer.send(alice, "hi alice");
            ImTests.idleUntil(() -> received.size() == 1);
            MessageEvent event = received.get(0);
            assertEquals("hi alice", event.getMessage().getContent());
            // For this private conversation the conversation id is the other user's id, bob.
            assertEquals(bob, event.getConversation().getConversationId());

            result[0] = null;
            // Both messages were stored locally. Queried with null and a limit of 10, they come
            // back oldest first: alice's sent text, then the one she received.
            conversation.queryMessages(null, 10, new MessagesQueryListener() {
                @Override
                public void done(List<BmobIMMessage> list, BmobException e) {
                    result[0] = list;
                }
            });
            ImTests.idleUntil(() -> result[0] != null);
            List<?> stored = (List<?>) result[0];
            assertEquals(2, stored.size());
            assertEquals("hi bob", ((BmobIMMessage) stored.get(0)).getContent());
            assertEquals("hi alice", ((BmobIMMessage) stored.get(1)).getContent());
        } finally {
            // Disconnecting and waiting for DISCONNECT here keeps the next test from starting on a
            // live connection.
            BmobIM.getInstance().disConnect();
            ImTests.idleUntil(() -> BmobIM.getInstance().getCurrentStatus() == ConnectionStatus.DISCONNECT);
        }
    }

    @Test
    public void aDropAfterADisconnectAndAConnectIsReconnectedAndTheNextMessageDelivered() throws Exception {
        String alice = ImTests.uid("alice");
        String bob = ImTests.uid("bob");
        connect(alice);
        // The test disconnects and connects again first, so that the drop below hits a connection
        // that was reopened.
        BmobIM.getInstance().disConnect();
        ImTests.idleUntil(() -> BmobIM.getInstance().getCurrentStatus() == ConnectionStatus.DISCONNECT);
        connect(alice);
        List<ConnectionStatus> statuses = new ArrayList<>();
        // The listener is registered after the second connect, so statuses holds only the changes
        // that follow the drop.
        BmobIM.getInstance().setOnConnectStatusChangeListener(new ConnectStatusChangeListener() {
            @Override
            public void onChange(ConnectionStatus status) {
                statuses.add(status);
            }
        });
        try (Peer peer = new Peer(bob)) {
            // The server is asked over HTTP to cut alice's connection. The test then needs the
            // client to reach CONNECTED again on its own before the next send.
            new URL("http://" + ImStandIn.HOST + "/drop?id=" + alice).openStream().close();
            ImTests.idleUntil(() -> statuses.contains(ConnectionStatus.CONNECTED));
            send(bob, "still there");
            assertEquals("still there", peer.read(CommandType.RECEIVE_MESSAGE).getString("content"));
        }
        BmobIM.getInstance().disConnect();
        ImTests.idleUntil(() -> BmobIM.getInstance().getCurrentStatus() == ConnectionStatus.DISCONNECT);
    }

    /** Sends a text to the user as the connected client does and waits for its callback, which must report no error. */
    private BmobIMConversation send(String to, String text) throws Exception {
        // Clears result[0] so that the wait below ends on the new conversation and not on a value
        // left by an earlier call.
        result[0] = null;
        BmobIM.getInstance().startPrivateConversation(new BmobIMUserInfo(to, to, ""), new ConversationListener() {
            @Override
            public void done(BmobIMConversation c, BmobException e) {
                result[0] = c;
            }
        });
        ImTests.idleUntil(() -> result[0] instanceof BmobIMConversation);
        BmobIMConversation conversation = BmobIMConversation.obtain(BmobIMClient.getInstance(), (BmobIMConversation) result[0]);
        BmobIMMessage msg = new BmobIMMessage();
        msg.setMsgType(BmobIMMessageType.TEXT.getType());
        msg.setContent(text);
        result[0] = null;
        conversation.sendMessage(msg, new MessageSendListener() {
            @Override
            public void done(BmobIMMessage m, BmobException e) {
                result[0] = m;
                result[1] = e;
            }
        });
        ImTests.idleUntil(() -> result[0] != null);
        assertNull(result[1]);
        return conversation;
    }

    /** A second user speaking the wire protocol directly (this process holds one library client). */
    private static final class Peer implements AutoCloseable {
        private final Socket socket;
        private final DataInputStream in;
        /**
         * Frame id, raised before each write, so the auth frame goes out with 1 and later frames
         * with 2, 3 and so on.
         */
        private short id;

        Peer(String uid) throws Exception {
            socket = new Socket(InetAddress.getByName(ImStandIn.HOST), ImStandIn.PORT);
            in = new DataInputStream(socket.getInputStream());
            // Auth is the first frame. Its reply must carry status 20000 before the peer sends or
            // reads anything else.
            write(CommandType.AUTH, new JSONObject().put("appkey", "YOUR_BMOB_APP_ID").put("deviceType", "android")
                    .put("installationKey", "peer").put("objectId", uid));
            assertEquals(20000, status(CommandType.AUTH_REPLY));
        }

        void send(String to, String text) throws Exception {
            write(CommandType.SEND_MESSAGE, new JSONObject().put("toId", to).put("type", "txt").put("subType", 1).put("content", text));
            assertEquals(20000, status(CommandType.MESSAGE_REPLY));
        }

        private void write(CommandType type, JSONObject body) throws Exception {
            // The frame is built with the library's own SendPacketData, so the peer encodes frames
            // the same way the client does.
            byte[] frame = new SendPacketData(++id, type, body.toString().getBytes(StandardCharsets.UTF_8)).buildBTPPacket().getAllByteArray();
            OutputStream out = socket.getOutputStream();
            out.write(frame);
            out.flush();
        }

        private byte[] readBody(CommandType expected) throws Exception {
            // Frame layout as read here: a 4-byte length counting the bytes after it, a 2-byte
            // field that is skipped, the 4-byte command type, 4 more skipped bytes, then the body.
            // A length of 12 therefore leaves a 2-byte body.
            int length = in.readInt();
            in.readShort();
            assertEquals(expected.getValue(), in.readInt());
            in.readInt();
            byte[] body = new byte[length - 10];
            in.readFully(body);
            return body;
        }

        private int status(CommandType expected) throws Exception {
            byte[] body = readBody(expected);
            // The status is the first two body bytes, big-endian: 0x4E then 0x20 give 78 × 256 +
            // 32 = 20000.
            return (body[0] & 0xff) << 8 | body[1] & 0xff;
        }

        JSONObject read(CommandType expected) throws Exception {
            return new JSONObject(new String(readBody(expected), StandardCharsets.UTF_8));
        }

        @Override
        public void close() throws Exception {
            socket.close();
        }
    }
}
