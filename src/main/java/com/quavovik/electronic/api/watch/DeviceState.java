package com.quavovik.electronic.api.watch;

/**
 * 设备绑定状态：whether the watch is bound to an account and whether that account is this user.
 */
public class DeviceState {
    private boolean binding;
    private boolean self;

    public boolean isBinding() {
        return binding;
    }

    public void setBinding(boolean binding) {
        this.binding = binding;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    @Override
    public String toString() {
        return "DeviceState{binding=" + binding + ", self=" + self + '}';
    }
}
