/*
 * Read-only pair of bond flags; both are primitives, so each reads false when unset.
 */
package com.quavovik.electronic.http.bean;

/**
 * 设备绑定状态：binding 为已被绑定，self 为绑定者是当前用户
 */
public class BondStateModel {
    private boolean binding;
    private boolean self;

    public boolean isBinding() {
        return binding;
    }

    public boolean isSelf() {
        return self;
    }
}
