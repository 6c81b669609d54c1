// Stand-in for the collection-point key device ("多洗一点", Wi-Fi name duoxikey), which can't be had: a small
// client on this machine. Started by the run that needs it, it keeps trying to connect to the socket the app opens
// on port 5001 once the phone has joined the device's access point. Connected, it says what it is, as
// "$<mac>-<version>$" (the app logs it as the version, the binding wizard shows the part before "-" as the mac),
// reads the app's "$$<home ssid>$<password>$<user id>$", and then does what the device does once it is on the home
// Wi-Fi: binds itself to that user at the backend, GET <backend>v1/order/interface/auth/laidian/bind?userid=&mac=.
// One setup per start; the mac is a number, as the backend keeps it.
package device;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class KeyDevice {
    public static final int PORT = 5001;
    public static final String VERSION = "1.0";

    private final String backend;
    private final long mac;
    private volatile String received;
    private volatile boolean stopped;

    private KeyDevice(String backend, long mac) {
        this.backend = backend;
        this.mac = mac;
    }

    /** Switches the device on in setup mode; backend is the base URL of the app's API, ending in "/mapi/". */
    public static KeyDevice start(String backend, long mac) {
        KeyDevice device = new KeyDevice(backend, mac);
        Thread thread = new Thread(device::run, "key-device");
        thread.setDaemon(true);
        thread.start();
        return device;
    }

    public long mac() {
        return mac;
    }

    /** The setup the app sent, once the device has bound itself with it; null before. */
    public String received() {
        return received;
    }

    public void stop() {
        stopped = true;
    }

    private void run() {
        while (!stopped) {
            try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), PORT)) {
                socket.getOutputStream().write(("$" + mac + "-" + VERSION + "$").getBytes(StandardCharsets.US_ASCII));
                socket.getOutputStream().flush();
                String setup = readSetup(socket.getInputStream());
                String[] fields = setup.split("\\$", -1);
                if (fields.length < 5) {
                    continue;
                }
                bind(fields[4]);
                received = setup;
                return;
            } catch (IOException notYetListening) {
                try {
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }
    }

    /** Reads up to the fifth "$", the end of "$$ssid$password$userid$". */
    private static String readSetup(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int dollars = 0;
        int b;
        while (dollars < 5 && (b = in.read()) != -1) {
            bytes.write(b);
            if (b == '$') {
                dollars++;
            }
        }
        return bytes.toString("US-ASCII");
    }

    private void bind(String userId) throws IOException {
        HttpURLConnection http = (HttpURLConnection) new URL(backend + "v1/order/interface/auth/laidian/bind?userid="
                + userId + "&mac=" + mac).openConnection();
        try (InputStream in = http.getInputStream()) {
            while (in.read() != -1) {
                // the device only needs the call done
            }
        } finally {
            http.disconnect();
        }
    }
}
