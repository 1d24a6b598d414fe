/*
 * Collects three strings read from or sent to a device, version name, serial number and pcb
 * version, next to the base packet fields; each is null until its setter runs.
 */
package com.quavovik.electronic.api.packet;

import com.jieli.jl_rcsp.util.CHexConver;

public class PacketVersion extends GameBaseData {
    private String versionName;
    private String sn;
    private String pcbVersion;

    public PacketVersion(int type, int mask, byte[] data, int version) {
        super(type, mask, data, version);
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getPcbVersion() {
        return pcbVersion;
    }

    public void setPcbVersion(String pcbVersion) {
        this.pcbVersion = pcbVersion;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getVersionName() {
        return versionName;
    }

    @Override
    public String toString() {
        // sn and pcbVersion are read straight from the fields, so an unset value prints as the
        // text null; the raw data is rendered as hex through CHexConver.
        return "PacketVersion : "+"type="+type+", mask="+mask+",version="+version+",VersionName="+getVersionName() +",sn="+sn+",pcb="+pcbVersion+ " data=" + CHexConver.byte2HexStr(data);
    }
}
