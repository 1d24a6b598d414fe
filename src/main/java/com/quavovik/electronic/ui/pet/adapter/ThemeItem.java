package com.quavovik.electronic.ui.pet.adapter;

import com.quavovik.electronic.api.bluetooth.BluetoothHelper;
import com.quavovik.electronic.http.bean.Theme;

/**
 * One row of the theme list: type 0 is the selected card at the head, type 1 a grid cell.
 * ready tells whether the watch is connected (as the item is made; the screen follows the connection after), so the
 * head's update button can be pressed.
 */
public class ThemeItem {
    private Theme theme;
    private int type = 1;
    private boolean ready = BluetoothHelper.getInstance().isConnectedDevice();

    public Theme getTheme() {
        return theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }
}
