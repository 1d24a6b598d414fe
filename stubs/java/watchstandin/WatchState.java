// Stand-in for the watch: what the stand-in watch keeps and how it answers.
package watchstandin;

import com.jieli.jl_rcsp.impl.HealthOpImpl;
import com.jieli.jl_rcsp.impl.RcspFrame;
import com.jieli.jl_rcsp.impl.WatchOpImpl;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.function.Consumer;
import java.util.zip.CRC32;

/**
 * The watch's memory and answers. Health readings come from the data file named by the setting
 * {@code dataFile}: lines {@code steps,<time>,<steps>,<metres>,<kcal>},
 * {@code heart,<time>,<bpm>}, {@code oxygen,<time>,<percent>},
 * {@code sleep,<start>,<stage>,<minutes>[,<stage>,<minutes>...]} (stages deep, light, rem, awake, nap),
 * {@code workout,<time>,<sport type>} (a workout running since then) and
 * {@code workout,<start>,<sport type>,<minutes>,<metres>,<kcal>[,<steps>[,<recovery minutes>]]} (one done),
 * a time being yyyy-MM-ddTHH:mm or D<n>THH:mm (n days ago); {@code #} starts a comment.
 */
public class WatchState {
    static final int FILE_SPORT_RECORD = 2, FILE_HEART = 3, FILE_OXYGEN = 4, FILE_SLEEP = 5, FILE_STEPS = 9;
    private static final List<String> STAGES = List.of("deep", "light", "rem", "awake", "nap");
    private final Properties settings;
    private final List<String[]> data = new ArrayList<>();
    private final Map<Integer, TreeMap<Short, byte[]>> files = new HashMap<>();
    /** The files of the watch's flash by path: the faces at its root, beside other files and folders. */
    private final Map<String, byte[]> faces = new LinkedHashMap<>();
    /** Each face's background picture (a file on the flash). */
    private final Map<String, String> backgrounds = new HashMap<>();
    private final Map<Integer, byte[]> custom = new HashMap<>();
    private final Map<Integer, byte[]> health = new HashMap<>();
    private final List<byte[]> notifications = new ArrayList<>();
    private final GameLists lists = new GameLists();
    private short nextFileId = 1;
    private String currentFace;
    private String playing;
    private long freeSpace;
    private int sportsState;
    private LocalDateTime workoutStart;
    private int workoutType;
    /** When the running workout was paused (null while it runs) and the seconds it spent paused before. */
    private LocalDateTime pausedAt;
    private long pausedSeconds;
    /** The record of the last workout, 0 when it was too short to keep one. */
    private short lastRecord;
    private int clockSeconds;
    private boolean ringing;
    private boolean findingPhone;

    WatchState(Properties settings) {
        this.settings = settings;
        readData();
        for (String f : settings.getProperty("faces", "").split(",")) {
            if (!f.isBlank()) faces.put("/" + f.trim().toUpperCase(), new byte[0]);
        }
        currentFace = faces.isEmpty() ? null : faces.keySet().iterator().next();
        // files=FOLDER/NAME,... are on the flash too (empty); freeSpace is the room left on it, in bytes
        for (String f : settings.getProperty("files", "").split(",")) {
            if (!f.isBlank()) faces.put("/" + f.trim().toUpperCase(), new byte[0]);
        }
        freeSpace = Long.parseLong(settings.getProperty("freeSpace", "4194304"));
        buildHealthFiles();
        for (String[] d : data) {
            if (!d[0].equals("workout")) continue;
            LocalDateTime start = time(d[1]);
            int type = Integer.parseInt(d[2]);
            if (d.length == 3) {
                workoutStart = start;
                workoutType = type;
                sportsState = 1;
            } else {
                int steps = d.length > 6 ? Integer.parseInt(d[6]) : 0;
                lastRecord = addFile(FILE_SPORT_RECORD, sportRecord(type, start, start.plusMinutes(Integer.parseInt(d[3])),
                        Integer.parseInt(d[4]), Integer.parseInt(d[5]), steps, d.length > 7 ? Integer.parseInt(d[7]) : 0));
            }
        }
    }

    /** Reads the data file's readings; false when they are those already read. */
    private boolean readData() {
        String path = settings.getProperty("dataFile");
        List<String[]> lines = new ArrayList<>();
        try {
            if (path != null) {
                for (String line : Files.readAllLines(Paths.get(path))) {
                    line = line.trim();
                    if (!line.isEmpty() && !line.startsWith("#")) lines.add(line.split("\\s*,\\s*"));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("watch data file " + path, e);
        }
        if (lines.size() == data.size() && java.util.stream.IntStream.range(0, lines.size())
                .allMatch(i -> java.util.Arrays.equals(lines.get(i), data.get(i)))) return false;
        data.clear();
        data.addAll(lines);
        return true;
    }

    private void buildHealthFiles() {
        healthFiles("steps", FILE_STEPS, 6);
        healthFiles("heart", FILE_HEART, 1);
        healthFiles("oxygen", FILE_OXYGEN, 1);
        sleepFiles();
    }

    /** Readings added to (or changed in) the data file since replace the health files built from it, as the watch measures on. */
    void measure() {
        if (!readData()) return;
        for (int type : new int[]{FILE_STEPS, FILE_HEART, FILE_OXYGEN, FILE_SLEEP}) files.remove(type);
        buildHealthFiles();
    }

    /** yyyy-MM-ddTHH:mm, or D<n>THH:mm for n days before today. */
    static LocalDateTime time(String s) {
        if (!s.startsWith("D")) return LocalDateTime.parse(s);
        String[] p = s.substring(1).split("T");
        return LocalDate.now().minusDays(Integer.parseInt(p[0])).atTime(java.time.LocalTime.parse(p[1]));
    }

    private boolean flag(String key) {
        return Boolean.parseBoolean(settings.getProperty(key));
    }

    private int num(String key, int def) {
        return Integer.parseInt(settings.getProperty(key, String.valueOf(def)));
    }

    /** One file per day: type, year, month, day, 3 zero bytes, interval 60, 2 zero bytes (heart rate: the resting rate and 0), then a
     * block per reading: hour, minute, length and the values (2 bytes each, or 1 for one value). */
    private void healthFiles(String kind, int type, int bytes) {
        Map<LocalDate, ByteArrayOutputStream> days = new TreeMap<>();
        Map<LocalDate, Integer> low = new HashMap<>();
        for (String[] d : data) {
            if (!d[0].equals(kind)) continue;
            LocalDateTime t = time(d[1]);
            if (type == FILE_HEART) low.merge(t.toLocalDate(), Integer.parseInt(d[2]), Math::min);
            ByteArrayOutputStream out = days.computeIfAbsent(t.toLocalDate(), day -> {
                ByteArrayOutputStream o = new ByteArrayOutputStream();
                o.writeBytes(new byte[]{(byte) type, (byte) (day.getYear() >> 8), (byte) day.getYear(),
                        (byte) day.getMonthValue(), (byte) day.getDayOfMonth(), 0, 0, 0, 60, 0, 0});
                return o;
            });
            out.writeBytes(new byte[]{(byte) t.getHour(), (byte) t.getMinute(), 0, (byte) bytes});
            for (int i = 2; i < d.length; i++) {
                int v = Integer.parseInt(d[i]);
                if (bytes == 1) out.write(v);
                else out.writeBytes(new byte[]{(byte) (v >> 8), (byte) v});
            }
        }
        days.forEach((day, o) -> {
            byte[] file = o.toByteArray();
            // a heart-rate file holds the day's resting rate at byte 9: its lowest reading (each day has one)
            if (type == FILE_HEART) file[9] = low.get(day).byteValue();
            addFile(type, file);
        });
    }

    private static int gcd(int a, int b) {
        return b == 0 ? a : gcd(b, a % b);
    }

    /** Sleep files, one per day a sleep starts: the health header (time of the first sleep) with the
     * interval (the largest dividing every run and an hour) at byte 8, the sleep grade (minutes asleep
     * per 100 awake or asleep, naps aside) at 9 and the deep-sleep grade (longest deep run per 100 of
     * deep sleep) at 10, then a block per line: hour, minute, length and one stage byte per interval. */
    private void sleepFiles() {
        Map<LocalDate, List<String[]>> days = new TreeMap<>();
        for (String[] d : data) {
            if (d[0].equals("sleep")) days.computeIfAbsent(time(d[1]).toLocalDate(), k -> new ArrayList<>()).add(d);
        }
        days.forEach((day, lines) -> {
            lines.sort(java.util.Comparator.comparing(d -> time(d[1])));
            int interval = 60;
            for (String[] d : lines) {
                for (int i = 3; i < d.length; i += 2) interval = gcd(interval, Integer.parseInt(d[i]));
            }
            int[] minutes = new int[STAGES.size()];
            int deepRun = 0, longestDeep = 0;
            ByteArrayOutputStream blocks = new ByteArrayOutputStream();
            for (String[] d : lines) {
                ByteArrayOutputStream stages = new ByteArrayOutputStream();
                for (int i = 2; i + 1 < d.length; i += 2) {
                    int stage = STAGES.indexOf(d[i]), m = Integer.parseInt(d[i + 1]);
                    if (stage < 0) throw new IllegalArgumentException("sleep stage " + d[i]);
                    minutes[stage] += m;
                    deepRun = stage == 0 ? deepRun + m : 0;
                    longestDeep = Math.max(longestDeep, deepRun);
                    for (int k = 0; k < m / interval; k++) stages.write(stage);
                }
                LocalDateTime t = time(d[1]);
                blocks.writeBytes(new byte[]{(byte) t.getHour(), (byte) t.getMinute(), (byte) (stages.size() >> 8), (byte) stages.size()});
                blocks.writeBytes(stages.toByteArray());
            }
            int asleep = minutes[0] + minutes[1] + minutes[2];
            LocalDateTime first = time(lines.get(0)[1]);
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            o.writeBytes(new byte[]{FILE_SLEEP, (byte) (day.getYear() >> 8), (byte) day.getYear(), (byte) day.getMonthValue(),
                    (byte) day.getDayOfMonth(), (byte) first.getHour(), (byte) first.getMinute(), 0, (byte) interval,
                    (byte) (asleep == 0 ? 0 : asleep * 100 / (asleep + minutes[3])),
                    (byte) (minutes[0] == 0 ? 0 : longestDeep * 100 / minutes[0])});
            o.writeBytes(blocks.toByteArray());
            addFile(FILE_SLEEP, o.toByteArray());
        });
    }

    /** Device time: seconds since 2010-01-01 00:00 local time. */
    private static int deviceTime(LocalDateTime t) {
        return (int) java.time.Duration.between(LocalDateTime.of(2010, 1, 1, 0, 0), t).getSeconds();
    }

    /** A sport record as the watch stores it: type, version 0, start, sample interval (60 s), stop,
     * seconds, metres, kcal (2 bytes), steps, recovery minutes (2 bytes), then per minute from the
     * start on the heart rate of the latest heart line by then (0 if none). */
    private byte[] sportRecord(int type, LocalDateTime start, LocalDateTime stop, int metres, int kcal, int steps, int recovery) {
        return sportRecord(type, start, stop, (int) java.time.Duration.between(start, stop).getSeconds(), metres, kcal, steps, recovery);
    }

    private byte[] sportRecord(int type, LocalDateTime start, LocalDateTime stop, int seconds, int metres, int kcal, int steps, int recovery) {
        ByteBuffer b = ByteBuffer.allocate(28 + seconds / 60).put((byte) type).put((byte) 0).putInt(deviceTime(start)).put((byte) 60)
                .putInt(deviceTime(stop)).putInt(seconds).putInt(metres).putShort((short) kcal).putInt(steps).putShort((short) recovery);
        for (int i = 0; i <= seconds / 60; i++) {
            LocalDateTime at = start.plusMinutes(i);
            int bpm = 0;
            LocalDateTime latest = null;
            for (String[] d : data) {
                LocalDateTime t = d[0].equals("heart") ? time(d[1]) : null;
                if (t != null && !t.isAfter(at) && (latest == null || t.isAfter(latest))) {
                    latest = t;
                    bpm = Integer.parseInt(d[2]);
                }
            }
            b.put((byte) bpm);
        }
        return b.array();
    }

    private short addFile(int type, byte[] content) {
        short id = nextFileId++;
        files.computeIfAbsent(type, t -> new TreeMap<>()).put(id, content);
        return id;
    }

    /** Today's totals of a kind (its columns from 2 on), or the latest value for one-column kinds. */
    private int[] today(String kind) {
        int[] sum = new int[3];
        for (String[] d : data) {
            if (!d[0].equals(kind) || !time(d[1]).toLocalDate().equals(LocalDate.now())) continue;
            for (int i = 2; i < d.length; i++) sum[i - 2] = d.length == 3 ? Integer.parseInt(d[i]) : sum[i - 2] + Integer.parseInt(d[i]);
        }
        return sum;
    }

    /** Seconds the running workout has run, paused time left out. */
    private int workoutSeconds() {
        LocalDateTime end = pausedAt != null ? pausedAt : LocalDateTime.now();
        return (int) (java.time.Duration.between(workoutStart, end).getSeconds() - pausedSeconds);
    }

    /**
     * Ends the running workout. Its record holds what its real-time data showed last (the day's steps, metres and
     * kcal, the seconds run); one shorter than {@code minWorkoutSeconds} (60 unless set) leaves no record.
     */
    void stopWorkout() {
        if (sportsState == 0) return;
        sportsState = 0;
        int seconds = workoutSeconds();
        int[] s = today("steps");
        pausedAt = null;
        pausedSeconds = 0;
        lastRecord = seconds < num("minWorkoutSeconds", 60) ? 0
                : addFile(FILE_SPORT_RECORD, sportRecord(workoutType, workoutStart, LocalDateTime.now(), seconds, s[1], s[2], s[0], 0));
    }

    private static byte[] str(String s) {
        byte[] b = (s == null ? "" : s).getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(1 + b.length).put((byte) b.length).put(b).array();
    }

    private static RcspFrame reply(RcspFrame f, int status, byte[] body) {
        byte[] p = new byte[body.length + 1];
        p[0] = (byte) status;
        System.arraycopy(body, 0, p, 1, body.length);
        return new RcspFrame(false, f.type, f.opCode, f.sn, p);
    }

    /** The reply to a frame from the phone (null when none is due); events go out through push. */
    RcspFrame handle(RcspFrame f, Consumer<byte[]> push) {
        // the phone's answers to the watch's own commands (find the phone) need no reply
        if (!f.isCommand) return null;
        ByteBuffer in = ByteBuffer.wrap(f.payload);
        byte[] body = new byte[0];
        int status = 0;
        switch (f.opCode) {
            case WatchOpImpl.OP_DEVICE_INFO: {
                ByteArrayOutputStream o = new ByteArrayOutputStream();
                o.writeBytes(ByteBuffer.allocate(11).putShort((short) num("vid", 0x05D6)).putShort((short) num("pid", 1))
                        .put((byte) 2).put((byte) 0).put((byte) (2 | (flag("mandatoryUpgrade") || flag("loader") ? 1 : 0)
                                | (flag("resourceUnfinished") ? 16 : 0)))
                        .putInt(num("versionCode", 0x010000)).array());
                o.writeBytes(str(StandInWatch.get().getAddress()));
                o.writeBytes(str(StandInWatch.get().getAddress()));
                o.writeBytes(str(settings.getProperty("firmwareVersion", "V1.0.0")));
                body = o.toByteArray();
                break;
            }
            case WatchOpImpl.OP_CONFIGURE:
                body = ByteBuffer.allocate(8).putInt((int) Long.parseLong(settings.getProperty("features", "ffff"), 16))
                        .putShort((short) num("screenWidth", 240)).putShort((short) num("screenHeight", 280)).array();
                break;
            case WatchOpImpl.OP_SYNC_TIME:
                clockSeconds = in.getInt();
                break;
            case WatchOpImpl.OP_POWER:
                body = new byte[]{(byte) num("battery", 80)};
                break;
            case WatchOpImpl.OP_HEALTH_READ: {
                int[] steps = today("steps");
                event(push, 3, steps);
                event(push, 0, today("heart"));
                event(push, 5, today("oxygen"));
                break;
            }
            case WatchOpImpl.OP_SPORTS_INFO: {
                int start = workoutStart == null ? 0 : deviceTime(workoutStart);
                byte[] record = files.getOrDefault(FILE_SPORT_RECORD, new TreeMap<>()).get(lastRecord);
                body = ByteBuffer.allocate(14).putInt(start).put((byte) workoutType).put((byte) sportsState).put((byte) 1).put((byte) 0)
                        .putShort(record == null ? 0 : lastRecord).putInt(record == null ? 0 : record.length).array();
                break;
            }
            case WatchOpImpl.OP_SPORTS_CONTROL: {
                int op = in.get();
                if (op == 1) {
                    if (sportsState != 0) {
                        status = 2;
                    } else {
                        workoutStart = LocalDateTime.now();
                        workoutType = in.get();
                        sportsState = 1;
                    }
                } else if (sportsState == 0) {
                    status = 2;
                } else if (op == 0) {
                    stopWorkout();
                    push.accept(new RcspFrame(true, 0, WatchOpImpl.OP_SPORTS_STATE, 0, new byte[]{0}).toBytes());
                } else {
                    // pause (2) or resume (3): paused time does not count
                    if (op == 2 && pausedAt == null) pausedAt = LocalDateTime.now();
                    if (op == 3 && pausedAt != null) {
                        pausedSeconds += java.time.Duration.between(pausedAt, LocalDateTime.now()).getSeconds();
                        pausedAt = null;
                    }
                    sportsState = op;
                }
                break;
            }
            case WatchOpImpl.OP_SPORTS_REAL_TIME: {
                if (sportsState == 0) {
                    status = 2;
                    break;
                }
                int[] s = today("steps");
                body = ByteBuffer.allocate(20).putInt(s[0]).putInt(s[1]).putInt(s[2]).putInt(today("heart")[0]).putInt(workoutSeconds()).array();
                break;
            }
            case WatchOpImpl.OP_SMALL_FILE:
                return smallFile(f, in);
            case WatchOpImpl.OP_NOTIFICATION:
                notifications.add(f.payload);
                break;
            case WatchOpImpl.OP_WATCH_FILE:
                return watchFile(f, in);
            case 25:
                // find the watch: op 1 rings it, 0 stops it ringing and ends its own search for the phone
                ringing = in.hasRemaining() && in.get() == 1;
                if (!ringing) findingPhone = false;
                body = new byte[]{0};
                break;
            case HealthOpImpl.OP_HEALTH_SETTINGS:
                return healthSettings(f, in);
            case 255:
                body = customPacket(f.payload);
                if (body == null) {
                    status = 2;
                    body = new byte[0];
                }
                break;
            default:
                status = 1;
        }
        return f.type >= 2 ? reply(f, status, body) : null;
    }

    /**
     * Health settings by bit: a read (0, mask) answers the bit, length and bytes of each one held (what the
     * app wrote, else {@code health.<bit>} of the settings, hex); a write (1, bit, bytes) keeps them.
     */
    private RcspFrame healthSettings(RcspFrame f, ByteBuffer in) {
        if (in.get() == 1) {
            int bit = in.get();
            byte[] v = new byte[in.remaining()];
            in.get(v);
            health.put(bit, v);
            return reply(f, 0, new byte[0]);
        }
        int mask = in.getInt();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int bit = 0; bit < 32; bit++) {
            byte[] v = healthSetting(bit);
            if ((mask >> bit & 1) == 0 || v == null) continue;
            out.write(bit);
            out.write(v.length);
            out.writeBytes(v);
        }
        return reply(f, 0, out.toByteArray());
    }

    /** Hex digits as bytes ("01B4"), null for none. */
    private static byte[] hex(String s) {
        if (s == null) return null;
        s = s.replaceAll("\\s", "");
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        return b;
    }

    /**
     * The command by which the watch tells the phone that it lifted a friend it knows (the app's own packet: friends
     * module, field 2, the friend's row inverted); null if it knows no friend of that id.
     */
    byte[] liftFriend(long id) {
        byte[] row = lists.lifted(id, files);
        if (row == null) return null;
        byte[] rows = GameLists.inverted(ByteBuffer.allocate(2 + row.length).putShort((short) 1).put(row).array());
        byte[] out = ByteBuffer.allocate(5 + rows.length).putInt(1 << 2).put((byte) 0).put(rows).array();
        return new RcspFrame(true, 2, 255, 0x7E, packet(2, 0, out)).toBytes();
    }

    /** The command by which the watch looks for the phone (op 1, for timeoutSec) or stops looking (op 0). */
    byte[] findPhone(int op, int timeoutSec) {
        findingPhone = op == 1;
        return new RcspFrame(true, 2, 25, 0x7F, new byte[]{(byte) op, (byte) (timeoutSec >> 8), (byte) timeoutSec, 0, 0}).toBytes();
    }

    /** The watch's own game sets one of its game fields (module 1, this bit) to these bytes, as the phone reads them. */
    public void game(int bit, byte... value) {
        custom.put(1 << 8 | bit, GameLists.inverted(value));
    }

    /** What the watch answers for one of the app's own fields (module, bit). */
    public byte[] field(int module, int bit) {
        return field(module, bit, new byte[0]);
    }

    /** The health setting of this bit as the watch answers it, null when it has none. */
    public byte[] healthSetting(int bit) {
        return health.containsKey(bit) ? health.get(bit) : hex(settings.getProperty("health." + bit));
    }

    /** The first small file of this type the watch keeps, null when it has none. */
    public byte[] smallFile(int type) {
        TreeMap<Short, byte[]> ofType = files.get(type);
        return ofType == null || ofType.isEmpty() ? null : ofType.firstEntry().getValue();
    }

    /** The faces on the watch: the files at the flash's root, background pictures (BGP_W…) aside. */
    public List<String> faces() {
        List<String> list = new ArrayList<>();
        for (String k : faces.keySet()) {
            if (k.lastIndexOf('/') == 0 && !k.startsWith("/BGP_W")) list.add(k);
        }
        return list;
    }

    public String currentFace() {
        return currentFace;
    }

    /** The background picture of the face, null for none. */
    public String background(String face) {
        return backgrounds.get(face);
    }

    /** The file at this path on the flash, null when there is none. */
    public byte[] file(String path) {
        return faces.get(path);
    }

    /** The file the watch plays, null for none. */
    public String playing() {
        return playing;
    }

    /** The notifications the phone pushed, in order: app, title and text of each. */
    public List<String[]> notifications() {
        List<String[]> list = new ArrayList<>();
        for (byte[] n : notifications) {
            ByteBuffer b = ByteBuffer.wrap(n, 10, n.length - 10);
            String[] texts = new String[3];
            for (int i = 0; i < 3; i++) {
                byte[] t = new byte[b.get() & 0xFF];
                b.get(t);
                texts[i] = new String(t, StandardCharsets.UTF_8);
            }
            list.add(texts);
        }
        return list;
    }

    public boolean isRinging() {
        return ringing;
    }

    public boolean isFindingPhone() {
        return findingPhone;
    }

    /** The name the app gave the watch (game field 11, bit-inverted, length first), null before any. */
    String deviceName() {
        byte[] kept = custom.get(1 << 8 | 11);
        if (kept == null || kept.length < 2) return null;
        byte[] b = GameLists.inverted(kept);
        return new String(b, 2, Math.min(b.length - 2, (b[0] & 0xFF) << 8 | b[1] & 0xFF), StandardCharsets.UTF_8);
    }

    private static void event(Consumer<byte[]> push, int type, int[] values) {
        ByteBuffer b = ByteBuffer.allocate(1 + 4 * values.length).put((byte) type);
        for (int v : values) b.putInt(v);
        push.accept(new RcspFrame(true, 0, WatchOpImpl.OP_HEALTH_EVENT, 0, b.array()).toBytes());
    }

    private RcspFrame smallFile(RcspFrame f, ByteBuffer in) {
        int op = in.get();
        int type = in.get() & 0xFF;
        if (op == 0 && (type == FILE_STEPS || type == FILE_HEART || type == FILE_OXYGEN || type == FILE_SLEEP)) measure();
        TreeMap<Short, byte[]> ofType = files.computeIfAbsent(type, t -> new TreeMap<>());
        switch (op) {
            case 0: {
                ByteBuffer b = ByteBuffer.allocate(7 * ofType.size());
                ofType.forEach((id, c) -> b.put((byte) type).putShort(id).putInt(c.length));
                return reply(f, 0, b.array());
            }
            case 1: {
                byte[] c = ofType.get(in.getShort());
                if (c == null) return reply(f, 3, new byte[0]);
                int off = in.getInt();
                int len = in.getInt();
                int end = len <= 0 ? c.length : Math.min(c.length, off + len);
                return reply(f, 0, java.util.Arrays.copyOfRange(c, Math.min(off, end), end));
            }
            case 2: {
                byte[] c = new byte[in.remaining()];
                in.get(c);
                return reply(f, 0, ByteBuffer.allocate(2).putShort(addFile(type, c)).array());
            }
            case 3: {
                short id = in.getShort();
                if (!ofType.containsKey(id)) return reply(f, 3, new byte[0]);
                byte[] c = new byte[in.remaining()];
                in.get(c);
                ofType.put(id, c);
                return reply(f, 0, new byte[0]);
            }
            case 4:
                return reply(f, ofType.remove(in.getShort()) == null ? 3 : 0, new byte[0]);
            default:
                return reply(f, 1, new byte[0]);
        }
    }

    private static byte[] fileEntry(String path, byte[] content) {
        byte[] p = path.getBytes(StandardCharsets.UTF_8);
        return ByteBuffer.allocate(9 + p.length).put((byte) p.length).put(p).putInt(path.hashCode() & 0x7FFFFFFF).putInt(content.length).array();
    }

    private RcspFrame watchFile(RcspFrame f, ByteBuffer in) {
        int op = in.get();
        byte[] p = new byte[in.get() & 0xFF];
        in.get(p);
        String path = new String(p, StandardCharsets.UTF_8).toUpperCase();
        byte[] rest = new byte[in.remaining()];
        in.get(rest);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        switch (op) {
            case WatchOpImpl.WATCH_LIST:
                for (String face : faces()) out.writeBytes(fileEntry(face, faces.get(face)));
                break;
            case WatchOpImpl.WATCH_CURRENT:
                if (currentFace != null) out.writeBytes(fileEntry(currentFace, faces.get(currentFace)));
                break;
            case WatchOpImpl.WATCH_SET_CURRENT:
                if (!faces.containsKey(path)) return reply(f, 3, new byte[0]);
                currentFace = path;
                out.writeBytes(fileEntry(path, faces.get(path)));
                break;
            case WatchOpImpl.WATCH_CUSTOM_BG:
                if (!faces.containsKey(path)) return reply(f, 3, new byte[0]);
                backgrounds.put(currentFace, path);
                out.writeBytes(fileEntry(path, faces.get(path)));
                break;
            case WatchOpImpl.WATCH_DELETE:
                byte[] gone = faces.remove(path);
                if (gone == null) return reply(f, 3, new byte[0]);
                freeSpace += gone.length;
                backgrounds.remove(path);
                backgrounds.values().removeIf(path::equals);
                if (path.equals(currentFace)) currentFace = faces().isEmpty() ? null : faces().get(0);
                if (path.equals(playing)) playing = null;
                break;
            case WatchOpImpl.WATCH_WRITE: {
                // a file written piece by piece: total size, offset, then the piece
                ByteBuffer piece = ByteBuffer.wrap(rest);
                int total = piece.getInt(), offset = piece.getInt();
                if (offset == 0) {
                    byte[] old = faces.get(path);
                    long need = total - (old == null ? 0 : old.length);
                    // no room on the flash: status 20
                    if (need > freeSpace) return reply(f, 20, new byte[0]);
                    freeSpace -= need;
                    faces.put(path, new byte[total]);
                }
                byte[] file = faces.get(path);
                int length = piece.remaining();
                if (file == null || offset + length > file.length) return reply(f, 3, new byte[0]);
                piece.get(file, offset, length);
                // a face of the user's own: its background BGP_WB<n>, then its preview BGP_WB<n>P, once whole, make face WATCHB<n>
                java.util.regex.Matcher slot = java.util.regex.Pattern.compile("(/BGP_WB(\\d+))P").matcher(path);
                if (offset + length == total && slot.matches() && faces.containsKey(slot.group(1))
                        && faces.putIfAbsent("/WATCHB" + slot.group(2), new byte[0]) == null) {
                    backgrounds.put("/WATCHB" + slot.group(2), slot.group(1));
                }
                break;
            }
            case WatchOpImpl.WATCH_RESOURCES:
                // a resource update began (1; its resources are unfinished until it ends) or ended (0)
                if (rest.length > 0 && rest[0] == 1) settings.setProperty("resourceUnfinished", "true");
                else settings.remove("resourceUnfinished");
                break;
            case WatchOpImpl.WATCH_RESTORE:
                custom.clear();
                backgrounds.clear();
                break;
            case WatchOpImpl.WATCH_BG_INFO: {
                String bg = backgrounds.get(path);
                if (bg != null) out.writeBytes(fileEntry(bg, faces.get(bg)));
                break;
            }
            case WatchOpImpl.WATCH_BROWSE: {
                // the folder's files, then its folders (paths ending with /)
                String dir = path.endsWith("/") ? path : path + "/";
                java.util.Set<String> folders = new java.util.LinkedHashSet<>();
                faces.forEach((k, v) -> {
                    if (!k.startsWith(dir)) return;
                    int slash = k.indexOf('/', dir.length());
                    if (slash < 0) out.writeBytes(fileEntry(k, v));
                    else folders.add(k.substring(0, slash + 1));
                });
                for (String folder : folders) out.writeBytes(fileEntry(folder, new byte[0]));
                break;
            }
            case WatchOpImpl.WATCH_PLAY:
                if (!faces.containsKey(path) || path.endsWith("/")) return reply(f, 3, new byte[0]);
                playing = path;
                out.writeBytes(fileEntry(path, faces.get(path)));
                break;
            default:
                return reply(f, 1, new byte[0]);
        }
        return reply(f, 0, out.toByteArray());
    }

    /** The app's own packet (oem, module, length, id, data, CRC-32); null if it is malformed. */
    byte[] customPacket(byte[] packet) {
        ByteBuffer b = ByteBuffer.wrap(packet);
        if (packet.length < 15) return null;
        b.get();
        int module = b.get();
        int length = b.getShort() & 0xFFFF;
        short msgId = b.getShort();
        if (packet.length < length + 4) return null;
        byte[] data = new byte[length - 6];
        b.get(data);
        CRC32 crc = new CRC32();
        crc.update(data);
        if (b.getInt() != (int) crc.getValue()) return null;
        ByteBuffer d = ByteBuffer.wrap(data);
        int mask = d.getInt();
        byte version = d.get();
        byte[] payload = new byte[d.remaining()];
        d.get(payload);
        ByteArrayOutputStream fields = new ByteArrayOutputStream();
        int bits = mask & 0x7FFFFFFF;
        if (mask < 0) {
            custom.put(module << 8 | Integer.numberOfTrailingZeros(bits), payload);
            lists.write(module, Integer.numberOfTrailingZeros(bits), payload);
            if (module == 4 && bits == 1 << 3) custom.clear();
        } else {
            for (int bit = 0; bit < 31; bit++) {
                if ((bits >> bit & 1) == 1) fields.writeBytes(field(module, bit, payload));
            }
        }
        byte[] out = ByteBuffer.allocate(5 + fields.size()).putInt(bits).put(version).put(fields.toByteArray()).array();
        return packet(module, msgId, out);
    }

    /** The app's own packet around the data out: oem 1, module, length, id, out, its CRC-32. */
    private static byte[] packet(int module, int msgId, byte[] out) {
        CRC32 crc = new CRC32();
        crc.update(out);
        return ByteBuffer.allocate(10 + out.length).put((byte) 1).put((byte) module).putShort((short) (out.length + 6))
                .putShort((short) msgId).put(out).putInt((int) crc.getValue()).array();
    }

    /** A field as the watch sends it: what the app wrote, else what the watch knows itself. */
    private byte[] field(int module, int bit, byte[] request) {
        byte[] page = lists.page(module, bit, request, files);
        if (page != null) return page;
        byte[] kept = custom.get(module << 8 | bit);
        if (kept != null) return kept;
        // the settings the watch starts with: field.<module>.<bit>, hex
        byte[] given = hex(settings.getProperty("field." + module + "." + bit));
        if (given != null) return given;
        // game fields never written: an empty gamer level (id, level, top level), reward (id, total, count, time), mood 0
        if (module == 1 && (bit == 3 || bit == 4 || bit == 5)) {
            byte[] zero = new byte[bit == 3 ? 10 : bit == 4 ? 18 : 1];
            java.util.Arrays.fill(zero, (byte) -1);
            return zero;
        }
        if (module == 1 && bit == 0) {
            return GameLists.inverted(ByteBuffer.allocate(4).putInt(today("steps")[0]).array());
        }
        if (module == 4 && bit == 10) {
            int[] s = today("steps");
            return ByteBuffer.allocate(12).putInt(s[0]).putInt(s[1]).putInt(s[2]).array();
        }
        if (module == 4 && bit == 7) {
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            for (String k : new String[]{"firmwareVersion", "sn", "pcbVersion"}) {
                byte[] s = settings.getProperty(k, "").getBytes(StandardCharsets.UTF_8);
                o.writeBytes(ByteBuffer.allocate(2 + s.length).putShort((short) s.length).put(s).array());
            }
            return o.toByteArray();
        }
        if (module == 4 && bit == 0) return new byte[]{-1, -1, -1, -1, -1, -1, -1, -1};
        if (module == 4 && bit == 8) return new byte[]{1};
        if (module == 5 && bit == 0) {
            byte[] s = StandInWatch.get().getName().getBytes(StandardCharsets.UTF_8);
            return ByteBuffer.allocate(2 + s.length).putShort((short) s.length).put(s).array();
        }
        if (module == 5 && bit == 2) return new byte[]{(byte) (faces().size() < 17 ? 1 : 0)};
        if (module == 5 && bit == 3) {
            // the slot of the next face of the user's own: as many as its face record (small file 17) lists; 0xFF when full
            byte[] record = smallFile(17);
            int slots = record == null || record.length < 4 ? 0 : (((record[1] & 0xFF) << 8 | record[2] & 0xFF) - 4) / 20;
            return new byte[]{(byte) (faces().size() < 17 ? slots : 0xFF)};
        }
        return new byte[0];
    }
}
