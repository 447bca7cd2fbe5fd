package testsupport;

import com.example.skuo.yuezhan.Base.UserSession;

import standin.udpgateway.UdpGateway;

/** The older smart home's gateway stand-in, answering on this machine, for tests. */
public final class UdpGatewayRunning {

    private UdpGatewayRunning() {
    }

    /** Points the app at this machine; call before the application starts (in @BeforeClass). */
    public static void pointTheApp() {
        System.setProperty("gateway.udp.host", "127.0.0.1");
    }

    /** Re-seeds and starts the stand-in, with the backend stand-in and that user signed in. */
    public static void start(String phone, String password) {
        TestBackend.start();
        SignedIn.as(phone, password);
        UdpGateway.stop();
        UdpGateway.reset();
        UdpGateway.start();
    }

    /** Makes the signed-in user's current house another one (the seed's houses have different gateways). */
    public static void inHouse(int houseId) {
        UserSession.getInstance().getUserData().getLastHouseStatus().setHouseId(houseId);
    }
}
