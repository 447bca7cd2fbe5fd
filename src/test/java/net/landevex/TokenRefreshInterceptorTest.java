/*
 * Checks what happens when the server refuses both a request and the token refresh with 401. The
 * app API client must try exactly one refresh, pass the 401 on as an HttpException, and mark the
 * shared session signed out. A JDK HttpServer on loopback answers every path with 401 and counts
 * the refresh calls. Both backend URL properties point at this server before the API is created.
 */
package net.landevex;

import com.example.skuo.yuezhan.APIServices.UsersAPI;
import com.example.skuo.yuezhan.Base.UserSession;
import com.sun.net.httpserver.HttpServer;

import net.garrobex.RetrofitFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.observers.TestObserver;

import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

@RunWith(RobolectricTestRunner.class)
public class TokenRefreshInterceptorTest {

    @Test
    public void aSessionTheServerHasEndedIsRefreshedOnceAndSignsOut() throws IOException {
        // a server that has ended the session: every request, the refresh too, answers 401
        AtomicInteger refreshes = new AtomicInteger();
        // Port 0 asks the system for a free port, and a backlog of 0 keeps the default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().endsWith("token/refresh")) {
                refreshes.incrementAndGet();
            }
            // A length of -1 sends the 401 with no body.
            exchange.sendResponseHeaders(401, -1);
            exchange.close();
        });
        server.start();
        String url = "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort() + "/";
        System.setProperty("backend.user.url", url);
        System.setProperty("backend.app.url", url);
        // The singleton session gets expired tokens and a signed-in state, so the failed call goes
        // down the refresh path.
        UserSession session = UserSession.getInstance();
        session.setAccessToken("expired-access");
        session.setRefreshToken("expired-refresh");
        session.setLoggedIn(true);
        try {
            TestObserver<?> answer = RetrofitFactory.createAppApi(UsersAPI.class).usersDetailsAPI().test();
            // Bounds the wait at 30 seconds, so a retry loop fails the test instead of hanging.
            answer.awaitDone(30, TimeUnit.SECONDS);
            answer.assertError(e -> e instanceof HttpException && ((HttpException) e).code() == 401);
        } finally {
            // The server stops even when the assertion throws, so its port and thread do not
            // outlive the test.
            server.stop(0);
        }
        // Exactly one refresh means the refresh's own 401 did not set off another refresh.
        assertEquals(1, refreshes.get());
        assertFalse(session.isLoggedIn());
    }
}
