// Stand-in for the watch: a device stand-in that the Bluetooth stand-ins talk to instead of a radio.
package watchstandin;

import com.jieli.jl_bt_ota.impl.BluetoothOTAManager;
import com.jieli.jl_rcsp.impl.RcspAuth;
import com.jieli.jl_rcsp.impl.RcspFrame;
import com.jieli.jl_rcsp.tool.datahandles.ParseHelper;

import java.io.ByteArrayOutputStream;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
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
 * It authenticates the phone, then answers RCSP frames with {@link WatchState} and takes firmware
 * upgrades (see {@link #upgrade}).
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
    private Runnable linkLost;
    private final ByteArrayOutputStream image = new ByteArrayOutputStream();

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

    /**
     * Its address; while it runs its upgrade loader (setting {@code loader=true}: its firmware is gone) the
     * next one (last byte plus one), where the app looks for a watch to recover.
     */
    public String getAddress() {
        String address = settings.getProperty("address", "00:00:00:00:00:00").toUpperCase();
        if (!Boolean.parseBoolean(settings.getProperty("loader"))) return address;
        int last = address.lastIndexOf(':') + 1;
        return address.substring(0, last) + String.format("%02X", (Integer.parseInt(address.substring(last), 16) + 1) & 0xFF);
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

    /** What the phone's side of the link hears when the watch drops it (set at each connection). */
    public synchronized void onLinkLost(Runnable linkLost) {
        this.linkLost = linkLost;
    }

    /**
     * The watch restarts (the link drops and the phone may connect again) with these settings changed
     * ({@code key=value}), as after a failure of its own.
     */
    public synchronized void restart(String... changes) {
        for (String change : changes) settings.setProperty(change.substring(0, change.indexOf('=')), change.substring(change.indexOf('=') + 1));
        drop();
    }

    /** The watch leaves the link on its own (out of range, or restarting). */
    private void drop() {
        Runnable lost = linkLost;
        linkLost = null;
        disconnect();
        if (lost != null) lost.run();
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
            if (f.opCode == BluetoothOTAManager.OP_OTA_DATA || f.opCode == BluetoothOTAManager.OP_OTA_END) {
                upgrade(f);
                continue;
            }
            RcspFrame reply = state.handle(f, this::send);
            if (reply != null) send(reply.toBytes());
        }
    }

    /**
     * A firmware upgrade: image pieces (offset, bytes) are kept and each acknowledged; at the end (length)
     * a whole image that reads "OTA image <version>" becomes its firmware (its version, out of the loader
     * or a mandatory upgrade, resources complete) and the watch restarts on it (drops the link); anything
     * else is refused (status 1) and it keeps its firmware. With {@code otaLinkLostAt=N} it goes out of
     * range once, when N bytes of an image have come: it keeps its firmware, unless it is {@code singleBank}
     * (it erased its firmware for the new one), when it comes back in its loader.
     */
    private void upgrade(RcspFrame f) {
        ByteBuffer in = ByteBuffer.wrap(f.payload);
        int at = in.getInt();
        if (f.opCode == BluetoothOTAManager.OP_OTA_DATA) {
            if (at == 0) image.reset();
            boolean next = at == image.size();
            if (next) image.write(f.payload, 4, f.payload.length - 4);
            if (image.size() >= Integer.parseInt(settings.getProperty("otaLinkLostAt", "" + Integer.MAX_VALUE))) {
                settings.remove("otaLinkLostAt");
                // a single-bank watch has erased its firmware for the new one: it restarts in its loader
                if (Boolean.parseBoolean(settings.getProperty("singleBank"))) settings.setProperty("loader", "true");
                drop();
                return;
            }
            send(new RcspFrame(false, f.type, f.opCode, f.sn, new byte[]{(byte) (next ? 0 : 2)}).toBytes());
            return;
        }
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^OTA image (\\d+(\\.\\d+)+)")
                .matcher(new String(image.toByteArray(), StandardCharsets.ISO_8859_1));
        boolean whole = at == image.size() && m.find();
        send(new RcspFrame(false, f.type, f.opCode, f.sn, new byte[]{(byte) (whole ? 0 : 1)}).toBytes());
        image.reset();
        if (!whole) return;
        settings.setProperty("firmwareVersion", "V" + m.group(1));
        settings.setProperty("versionCode", String.valueOf(ParseHelper.convertVersionByString(m.group(1))));
        for (String k : new String[]{"loader", "mandatoryUpgrade", "resourceUnfinished"}) settings.remove(k);
        drop();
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
