// Stand-in for the watch: a device stand-in that the Bluetooth stand-ins talk to instead of a radio.
package watchstandin;

import com.jieli.jl_rcsp.impl.RcspAuth;
import com.jieli.jl_rcsp.impl.RcspFrame;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * The one watch in range. Its settings (name, address, auth key, data file) come from the file
 * named by the system property {@code standin.watch.settings}, by default
 * {@code stubs/watch/watch.properties} under the working directory (the project root).
 * It authenticates the phone, then answers RCSP frames with {@link WatchState}.
 */
public final class StandInWatch {
    public static final UUID SERVICE = UUID.fromString("0000ae00-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000ae01-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY = UUID.fromString("0000ae02-0000-1000-8000-00805f9b34fb");
    private static StandInWatch sInstance;

    private final Properties settings;
    private final WatchState state;
    private RcspFrame.Reader reader;
    private Consumer<byte[]> notifier;
    private volatile boolean connected;
    private boolean authed;
    private byte[] challenge;

    private StandInWatch(Properties settings, WatchState state) {
        this.settings = settings;
        this.state = state;
    }

    public static synchronized StandInWatch get() {
        if (sInstance == null) {
            Properties p = new Properties();
            String path = System.getProperty("standin.watch.settings", "stubs/watch/watch.properties");
            try (InputStream in = new FileInputStream(path)) {
                p.load(in);
            } catch (IOException e) {
                p.setProperty("advertising", "false");
            }
            sInstance = new StandInWatch(p, new WatchState(p));
        }
        return sInstance;
    }

    /** Forgets the watch, so the next get() reads the settings again (a watch swapped for another). */
    public static synchronized void reset() {
        if (sInstance != null) sInstance.disconnect();
        sInstance = null;
    }

    public WatchState getState() {
        return state;
    }

    public boolean isAdvertising() {
        return Boolean.parseBoolean(settings.getProperty("advertising", "true"));
    }

    /** The name it advertises: the one the app gave it, else its settings' name. */
    public String getName() {
        String given = state.deviceName();
        return given != null ? given : settings.getProperty("name", "Watch");
    }

    public String getAddress() {
        return settings.getProperty("address", "00:00:00:00:00:00").toUpperCase();
    }

    public int getMtu() {
        return Integer.parseInt(settings.getProperty("mtu", "512"));
    }

    /**
     * Flags; maker data (no company id 0xFFFF, device type, classic address, product id, product mark 0x66,
     * which the app's scan filter reads at bytes 7 and 15); the complete local name.
     */
    public byte[] advertisingData() {
        byte[] name = getName().getBytes(java.nio.charset.StandardCharsets.UTF_8);
        byte[] out = new byte[18 + name.length];
        byte[] head = {2, 1, 6, 12, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF,
                (byte) Integer.parseInt(settings.getProperty("deviceType", "5"))};
        System.arraycopy(head, 0, out, 0, head.length);
        String[] mac = getAddress().split(":");
        for (int i = 0; i < 6; i++) out[8 + i] = (byte) Integer.parseInt(mac[i], 16);
        out[14] = (byte) Integer.parseInt(settings.getProperty("pid", "1"));
        out[15] = (byte) Integer.parseInt(settings.getProperty("productMark", "66"), 16);
        out[16] = (byte) (name.length + 1);
        out[17] = 9;
        System.arraycopy(name, 0, out, 18, name.length);
        return out;
    }

    public List<UUID> getServices() {
        return List.of(SERVICE);
    }

    public boolean hasCharacteristic(UUID service, UUID characteristic) {
        return SERVICE.equals(service) && (WRITE.equals(characteristic) || NOTIFY.equals(characteristic));
    }

    public synchronized boolean connect() {
        if (!isAdvertising()) return false;
        connected = true;
        authed = false;
        reader = new RcspFrame.Reader();
        return true;
    }

    public synchronized void disconnect() {
        connected = false;
        notifier = null;
        state.stopWorkout();
    }

    public boolean isConnected() {
        return connected;
    }

    public synchronized void setNotifier(Consumer<byte[]> notifier) {
        this.notifier = notifier;
    }

    /** Bytes written by the phone. */
    public synchronized void receive(byte[] data) {
        if (!connected) return;
        if (!authed) {
            authenticate(data);
            return;
        }
        if (data.length > 1 && data[0] == 1 && data[1] == 4 && reader.isEmpty()) {
            byte[] reply = state.customPacket(data);
            if (reply != null) send(reply);
            return;
        }
        for (RcspFrame f : reader.feed(data)) {
            RcspFrame reply = state.handle(f, this::send);
            if (reply != null) send(reply.toBytes());
        }
    }

    private void authenticate(byte[] data) {
        if (data.length < 18 || (data[0] & 0xFF) != 0xA5) return;
        String key = settings.getProperty("authKey", "");
        if (data[1] == 1) {
            challenge = new byte[16];
            new SecureRandom().nextBytes(challenge);
            byte[] out = new byte[34];
            out[0] = (byte) 0xA5;
            out[1] = 2;
            System.arraycopy(RcspAuth.sign(key, Arrays.copyOfRange(data, 2, 18)), 0, out, 2, 16);
            System.arraycopy(challenge, 0, out, 18, 16);
            send(out);
        } else if (data[1] == 3 && challenge != null) {
            authed = MessageDigest.isEqual(Arrays.copyOfRange(data, 2, 18), RcspAuth.sign(key, challenge));
            send(new byte[]{(byte) 0xA5, 4, (byte) (authed ? 1 : 0)});
        }
    }

    /** The watch asks the phone to ring (op 1, for timeoutSec) or to stop (op 0), as its find-phone menu does. */
    public synchronized void findPhone(int op, int timeoutSec) {
        if (connected && authed) send(state.findPhone(op, timeoutSec));
    }

    /** The watch lifts a friend it knows (by friend id), as its friends menu does; false if it knows none of that id. */
    public synchronized boolean liftFriend(long friendId) {
        byte[] command = connected && authed ? state.liftFriend(friendId) : null;
        if (command != null) send(command);
        return command != null;
    }

    /** Sends bytes to the phone in pieces no longer than the MTU less 3. */
    synchronized void send(byte[] data) {
        Consumer<byte[]> n = notifier;
        if (n == null) return;
        int chunk = getMtu() - 3;
        for (int i = 0; i < data.length; i += chunk) n.accept(Arrays.copyOfRange(data, i, Math.min(data.length, i + chunk)));
    }
}
