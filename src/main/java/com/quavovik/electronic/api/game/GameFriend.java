/*
 * Carries a friend's profile and packs it into a binary record in toBytes. The string getters
 * replace null with empty text, or "0" for the theme id, so serialization always has a string to
 * encode. The record is a 40-byte name, the MAC bytes, a lift byte, an add byte, a 4-byte
 * big-endian level, a 40-byte gamer id, a 40-byte theme id and an 8-byte friend id, so 140 bytes
 * when the MAC gives six bytes. fileId is not written.
 */
package com.quavovik.electronic.api.game;

import android.text.TextUtils;

import com.jieli.jl_rcsp.util.CHexConver;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class GameFriend {
    private String gamerId;                //游戏玩家标识，最多40个字节
    private int level;                     //段位等级
    private String name;                   //昵称，最多40个字节
    private String themeId;                //主题标识，最多40个字节
    private String macAddress;             //mac地址
    private boolean lift;                  //是否显示增益，true:显示， false：不显示
    private boolean add;                   //增益， true：加， false：减
    /**
     * Set to 0 in the constructor; a null set later is written as eight zero bytes by toBytes.
     */
    private Long friendId;                 //好友ID
    /**
     * Not serialized by toBytes; it appears only in toString.
     */
    private Short fileId;

    public GameFriend() {
        friendId = 0L;
    }

    public void setGamerId(String gamerId) {
        this.gamerId = gamerId;
    }

    public String getGamerId() {
        return gamerId == null ? "" : gamerId;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setThemeId(String themeId) {
        this.themeId = themeId;
    }

    public String getThemeId() {
        // A null theme id is serialized as the UTF-8 text "0" padded to 40 bytes, not as 40 zero
        // bytes.
        return themeId == null ? "0" : themeId;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public String getMacAddress() {
        return macAddress == null ? "" : macAddress;
    }

    public void setLift(boolean lift) {
        this.lift = lift;
    }

    /**
     * Autoboxed from the primitive field, so the result is never null.
     */
    public Boolean isLift() {
        return lift;
    }

    public void setAdd(boolean add) {
        this.add = add;
    }

    public Boolean isAdd() {
        return add;
    }

    public void setFriendId(Long friendId) {
        this.friendId = friendId;
    }

    public Long getFriendId() {
        return friendId;
    }

    public void setFileId(Short fileId) {
        this.fileId = fileId;
    }

    public Short getFileId() {
        return fileId;
    }

    public byte[] toBytes() {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try (DataOutputStream dos = new DataOutputStream(os)) {
            // Each text field takes exactly 40 bytes: longer UTF-8 encodings are cut at byte 40
            // and shorter ones are zero-padded, e.g. a 12-byte name is written then 28 zeros.
            byte[] nameBytes = new byte[0];
            if (getName() != null) {
                nameBytes = getName().getBytes(StandardCharsets.UTF_8);
            }
            if (nameBytes.length > 40) {
                byte[] bytes = new byte[40];
                System.arraycopy(nameBytes, 0, bytes, 0, 40);
                dos.write(bytes);
            } else {
                dos.write(nameBytes);
                dos.write(new byte[40 - nameBytes.length]);
            }

            if (!TextUtils.isEmpty(getMacAddress())) {
                // Colons are removed before hex conversion, so "AA:BB:CC:DD:EE:FF" becomes six
                // bytes; an empty address writes six zero bytes instead.
                byte[] macBytes = CHexConver.hexStr2Bytes(getMacAddress().replace(":", ""));
                dos.write(macBytes);
            } else {
                dos.write(new byte[6]);
            }

            // Each flag takes one byte, 1 for true and 0 for false.
            dos.writeByte(isLift() ? 1 : 0);
            dos.writeByte(isAdd() ? 1 : 0);
            dos.writeInt(getLevel());
            byte[] idBytes = new byte[0];
            if (getGamerId() != null) {
                idBytes = getGamerId().getBytes(StandardCharsets.UTF_8);
            }
            if (idBytes.length > 40) {
                byte[] bytes = new byte[40];
                System.arraycopy(idBytes, 0, bytes, 0, 40);
                dos.write(bytes);
            } else {
                dos.write(idBytes);
                dos.write(new byte[40 - idBytes.length]);
            }

            byte[] themeBytes = new byte[0];
            if (getThemeId() != null) {
                themeBytes = getThemeId().getBytes(StandardCharsets.UTF_8);
            }
            if (themeBytes.length > 40) {
                byte[] bytes = new byte[40];
                System.arraycopy(themeBytes, 0, bytes, 0, 40);
                dos.write(bytes);
            } else {
                dos.write(themeBytes);
                dos.write(new byte[40 - themeBytes.length]);
            }
            // Writing 0 for a null id keeps the record at full length.
            if (getFriendId() != null) {
                dos.writeLong(getFriendId());
            } else {
                dos.writeLong(0);
            }
        } catch (IOException ex) {
            // The exception is only printed, and the method still returns whatever bytes were
            // written before it.
            ex.printStackTrace();
        }
        return os.toByteArray();
    }

    @Override
    public String toString() {
        return "GameFriend : " +
                "fileId=" + getFileId() +
                ",gamerId=" + getGamerId() +
                ",friendId=" + getFriendId() +
                "name=" + getName() +
                ",themeId=" + getThemeId() +
                ",mac=" + getMacAddress() +
                ",level=" + getLevel() +
                ",lift=" + isLift() +
                ",add=" + isAdd();
    }
}
