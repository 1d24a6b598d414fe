// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.model.device;

import com.jieli.jl_rcsp.model.device.health.SportsInfo;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** What the watch tells about itself when the link opens. */
public class DeviceInfo {
    private String bleAddr;
    private String edrAddr;
    private int vid;
    private int pid;
    private int sdkType;
    private int versionCode;
    private String versionName;
    private int expandMode;
    private boolean mandatoryUpgrade;
    private boolean resourceUpdateUnfinished;
    private boolean rtcEnable;
    private boolean contactsTransferBySmallFile;
    private int alarmExpandFlag;
    private SportsInfo sportsInfo;

    /** vid, pid (2 bytes each), sdk type, expand mode, flags (bit 0 mandatory upgrade, 1 RTC, 2 contacts by small file, 3 alarms with bells,
     * 4 resource update unfinished),
     * version code (4), then BLE address, EDR address and version name as a length byte and ASCII. */
    public static DeviceInfo parse(byte[] data) {
        ByteBuffer b = ByteBuffer.wrap(data);
        DeviceInfo info = new DeviceInfo();
        info.vid = b.getShort() & 0xFFFF;
        info.pid = b.getShort() & 0xFFFF;
        info.sdkType = b.get();
        info.expandMode = b.get();
        int flags = b.get();
        info.mandatoryUpgrade = (flags & 1) != 0;
        info.rtcEnable = (flags & 2) != 0;
        info.contactsTransferBySmallFile = (flags & 4) != 0;
        info.alarmExpandFlag = (flags >> 3) & 1;
        info.resourceUpdateUnfinished = (flags & 16) != 0;
        info.versionCode = b.getInt();
        info.bleAddr = readString(b);
        info.edrAddr = readString(b);
        info.versionName = readString(b);
        return info;
    }

    private static String readString(ByteBuffer b) {
        byte[] s = new byte[b.get() & 0xFF];
        b.get(s);
        return new String(s, StandardCharsets.UTF_8);
    }

    public String getBleAddr() {
        return bleAddr;
    }

    public String getEdrAddr() {
        return edrAddr;
    }

    public int getVid() {
        return vid;
    }

    public int getPid() {
        return pid;
    }

    public int getSdkType() {
        return sdkType;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getExpandMode() {
        return expandMode;
    }

    /** Bit 0: the watch's alarms take a bell. */
    public int getAlarmExpandFlag() {
        return alarmExpandFlag;
    }

    public boolean isMandatoryUpgrade() {
        return mandatoryUpgrade;
    }

    public boolean isResourceUpdateUnfinished() {
        return resourceUpdateUnfinished;
    }

    public boolean isRTCEnable() {
        return rtcEnable;
    }

    public boolean isContactsTransferBySmallFile() {
        return contactsTransferBySmallFile;
    }

    public SportsInfo getSportsInfo() {
        return sportsInfo;
    }

    public void setSportsInfo(SportsInfo sportsInfo) {
        this.sportsInfo = sportsInfo;
    }
}
