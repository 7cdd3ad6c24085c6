/*
 * Checks that ReceiveDataHandler reassembles reply frames however the stream is split, and hands
 * each status to the request with the matching command id. The loopback server socket is there
 * only to give the handler a real AsyncNetworkSocket. The frames are fed straight into
 * onDataAvailable and never pass through the network.
 */
package cn.bmob.newim;

import com.koushikdutta.async.AsyncNetworkSocket;
import com.koushikdutta.async.AsyncServer;
import com.koushikdutta.async.AsyncSocket;
import com.koushikdutta.async.ByteBufferList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

import cn.bmob.newim.bean.BmobIMMessage;
import cn.bmob.newim.core.command.CommandType;
import cn.bmob.newim.core.handle.ReceiveDataHandler;
import cn.bmob.newim.core.packet.SendPacketData;
import cn.bmob.newim.core.packet.request.RequestManager;
import cn.bmob.newim.core.util.ByteUnits;
import cn.bmob.newim.listener.MessageListener;
import cn.bmob.v3.exception.BmobException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ImFrameCodecTest {

    @Test
    public void repliesSplitAcrossReadsAtAnyByteReachTheirSenders() throws Exception {
        ImTests.init();
        AsyncSocket[] socket = new AsyncSocket[1];
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            AsyncServer.getDefault().connectSocket(new InetSocketAddress(server.getInetAddress(), server.getLocalPort()),
                    (ex, s) -> socket[0] = s);
            try (Socket ignored = server.accept()) {
                ImTests.idleUntil(() -> socket[0] != null);

                RequestManager requests = RequestManager.getInstance(RuntimeEnvironment.getApplication());
                // One status per request. The test expects 20000 to reach the listener as no
                // error, and 20203 as a BmobException carrying that code.
                int[] statuses = {20000, 20203, 20000};
                Object[] results = new Object[3];
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                for (int i = 0; i < 3; i++) {
                    final int n = i;
                    // Each send request is registered with RequestManager first, and its command
                    // id goes into the reply frame so that the handler can match reply to request.
                    short id = requests.createSendMessageRequest(new BmobIMMessage(), new MessageListener() {
                        @Override
                        public void done(BmobException e) {
                            results[n] = e == null ? "ok" : e;
                        }
                    }).getCommandId();
                    stream.write(new SendPacketData(id, CommandType.MESSAGE_REPLY, ByteUnits.short2BytesBE(statuses[i]))
                            .buildBTPPacket().getAllByteArray());
                }
                byte[] frames = stream.toByteArray();
                // A total of 48 means 16 bytes per frame. That matches the layout Peer in
                // ImClientTest reads: a 4-byte length, 10 header bytes and the 2-byte status.
                assertEquals(48, frames.length);

                // cuts inside a length field after 1, 3 and 2 bytes, inside a body, and two frames in one read
                ReceiveDataHandler handler = new ReceiveDataHandler(RuntimeEnvironment.getApplication(), (AsyncNetworkSocket) socket[0]);
                // Frames start at 0, 16 and 32. The read from 15 to 18 ends frame one and brings
                // two length bytes of frame two. The read from 20 to 40 ends frame two and opens
                // frame three.
                int[] cuts = {0, 1, 3, 15, 18, 20, 40, 48};
                for (int i = 1; i < cuts.length; i++) {
                    handler.onDataAvailable(socket[0], new ByteBufferList(Arrays.copyOfRange(frames, cuts[i - 1], cuts[i])));
                }
                ImTests.idleUntil(() -> results[2] != null);
                assertEquals("ok", results[0]);
                assertEquals(20203, ((BmobException) results[1]).getErrorCode());
                assertEquals("ok", results[2]);
                // Every reply has found its request, so no SEND_MESSAGE request is left waiting.
                assertNull(requests.getRequestByCommandType(CommandType.SEND_MESSAGE));
            } finally {
                socket[0].close();
            }
        }
    }
}
