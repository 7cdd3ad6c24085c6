/*
 * Replaces the app's server with a local HttpServer that answers every path with whatever status
 * and reply the test set, and records the request it received. The tests send calls through
 * HttpManager.handle and wait for its success or error callback. They cover a body code of 200,
 * another body code, an HTTP error, a callback that throws, and finally the plain download
 * helpers. Each test builds a fresh server and points HttpManager at it; tearDown points it back.
 */
package bravetra.zeaze.com.bravetra.net;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import bravetra.zeaze.com.bravetra.net.splan.SplanPayInVo;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The app's own server replaced by a local one: replies in BaseResult form reach handle's callbacks. */
@RunWith(RobolectricTestRunner.class)
public class HttpManagerTest {
    private HttpServer server;
    /**
     * status and reply are read by the server handler at request time, so a test sets them before
     * each call.
     */
    private int status;
    private String reply;
    private String requestLine;
    private String requestBody;
    /**
     * success and error are written by the callbacks and watched by await.
     */
    private Object success;
    private String error;

    @BeforeClass
    public static void trustStore() throws Exception {
        // the JVM's trust store (surefire flags) is written when the stand-ins start
        standin.StandIn.start();
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below for baseUrl.
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            requestLine = exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath();
            try (InputStream in = exchange.getRequestBody()) {
                requestBody = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            // reply must be set before a request, or this line throws inside the handler.
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        HttpManager.baseUrl = "http://localhost:" + server.getAddress().getPort() + "/";
        // Clearing retrofit and api makes getApi rebuild them against the new baseUrl; otherwise a
        // cached client would still call the old host.
        HttpManager.retrofit = null;
        HttpManager.api = null;
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Restored to the real host and cleared again, so later tests build a client for it.
        HttpManager.baseUrl = "https://" + HttpManager.HOST + "/";
        HttpManager.retrofit = null;
        HttpManager.api = null;
    }

    private SplanPayInVo pay() {
        SplanPayInVo vo = new SplanPayInVo();
        vo.setRepeaterCode("r1");
        vo.setLevel(-1);
        vo.setPayType("wxpay");
        return vo;
    }

    private void await() throws InterruptedException {
        // Polls for about five seconds until either callback has run. It asserts nothing itself;
        // the test's own checks catch a timeout.
        for (int i = 0; i < 500 && success == null && error == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void successPassesDataAndSendsTheVoAsJsonBody() throws Exception {
        status = 200;
        reply = "{\"code\":200,\"msg\":\"ok\",\"data\":\"https://pay/1\"}";
        HttpManager.handle(HttpManager.getApi().splanPay(pay()), s -> success = s, s -> error = s);
        await();
        // The data field of a code-200 body goes to the success callback as it is.
        assertEquals("https://pay/1", success);
        assertNull(error);
        assertEquals("POST /splan/pay", requestLine);
        assertTrue(requestBody, requestBody.contains("\"repeaterCode\":\"r1\"") && requestBody.contains("\"level\":-1"));
        // vipType was not set, so it stays off the wire
        assertFalse(requestBody, requestBody.contains("vipType"));
    }

    @Test
    public void otherCodeShowsTheServersMessageAndNoData() throws Exception {
        status = 200;
        reply = "{\"code\":500,\"msg\":\"未开通\",\"data\":\"x\"}";
        // Only a success callback is given here: a body code other than 200 shows the server's msg
        // as a toast and never calls it.
        HttpManager.handle(HttpManager.getApi().splanPay(pay()), s -> success = s);
        // Polls on the toast rather than await, since no callback fires.
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(success);
        assertEquals("未开通", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void httpErrorAndThrowingCallbackReachOnError() throws Exception {
        status = 502;
        reply = "";
        HttpManager.handle(HttpManager.getApi().splanEggDetail(), s -> success = s, s -> error = s);
        await();
        // An HTTP 502 gives a fixed restart message on the error callback.
        assertEquals("服务器在重启，请稍后尝试", error);

        error = null;
        status = 200;
        reply = "{\"code\":200,\"data\":\"not deflated\"}";
        // The success callback throws; handle catches it and passes onError a message starting
        // with the error prefix.
        HttpManager.handle(HttpManager.getApi().splanAffectRate(), s -> {
            throw new java.util.zip.DataFormatException("bad");
        }, s -> error = s);
        await();
        assertTrue(error, error.startsWith("出错:"));
    }

    @Test
    public void downloadsGiveBodyOrEmptyOnFailure() {
        status = 200;
        reply = "{\"a\":1}";
        String url = HttpManager.baseUrl + "f.json";
        // Both download helpers are synchronous, so no waiting is needed.
        assertArrayEquals(reply.getBytes(StandardCharsets.UTF_8), HttpManager.downloadFileAsByteArray(url));
        assertEquals(reply, HttpManager.getString(url));
        status = 404;
        // On a 404 the byte helper gives an empty array and getString gives null.
        assertEquals(0, HttpManager.downloadFileAsByteArray(url).length);
        assertNull(HttpManager.getString(url));
    }
}
