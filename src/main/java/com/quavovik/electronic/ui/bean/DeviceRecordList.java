package com.quavovik.electronic.ui.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * The watches the user has connected, as one value for the history list observers.
 */
public class DeviceRecordList {
    private final List<DeviceRecord> list;

    public DeviceRecordList(List<DeviceRecord> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    public List<DeviceRecord> getList() {
        return list;
    }
}
