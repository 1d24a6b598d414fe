// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.impl;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Device authentication, both ways, with a key shared by the SDK and genuine watches:
 * phone A5 01 + challenge; watch A5 02 + HMAC-SHA256(key, challenge)[0..16] + its own challenge;
 * phone A5 03 + HMAC of that; watch A5 04 + 1 (accepted) or 0.
 */
public class RcspAuth {
    public static final String SHARED_KEY = "jl-rcsp-standin-key";
    private static long authTimeout = 5000;
    private final IRcspAuthOp op;
    private final OnRcspAuthListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, byte[]> challenges = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public interface IRcspAuthOp {
        boolean sendAuthDataToDevice(BluetoothDevice device, byte[] data);
    }

    public interface OnRcspAuthListener {
        void onInitResult(boolean result);

        void onAuthSuccess(BluetoothDevice device);

        void onAuthFailed(BluetoothDevice device, int code, String message);
    }

    public RcspAuth(IRcspAuthOp op, OnRcspAuthListener listener) {
        this.op = op;
        this.listener = listener;
        handler.post(() -> listener.onInitResult(true));
    }

    public static void setAuthTimeout(long timeoutMs) {
        authTimeout = timeoutMs;
    }

    /** HMAC-SHA256 of data under key, first 16 bytes. */
    public static byte[] sign(String key, byte[] data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key.getBytes(java.nio.charset.StandardCharsets.UTF_8), "HmacSHA256"));
            return Arrays.copyOf(mac.doFinal(data), 16);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean startAuth(BluetoothDevice device) {
        if (device == null) return false;
        byte[] challenge = new byte[16];
        random.nextBytes(challenge);
        synchronized (challenges) {
            challenges.put(device.getAddress(), challenge);
        }
        handler.postAtTime(() -> fail(device, 2, "auth timed out"), device.getAddress(), android.os.SystemClock.uptimeMillis() + authTimeout);
        return op.sendAuthDataToDevice(device, concat(new byte[]{(byte) 0xA5, 1}, challenge));
    }

    public void stopAuth(BluetoothDevice device, boolean notify) {
        if (device == null) return;
        handler.removeCallbacksAndMessages(device.getAddress());
        boolean was;
        synchronized (challenges) {
            was = challenges.remove(device.getAddress()) != null;
        }
        if (was && notify) listener.onAuthFailed(device, 3, "auth stopped");
    }

    public void handleAuthData(BluetoothDevice device, byte[] data) {
        byte[] challenge;
        synchronized (challenges) {
            challenge = challenges.get(device.getAddress());
        }
        if (challenge == null || data == null || data.length < 3 || (data[0] & 0xFF) != 0xA5) return;
        if (data[1] == 2 && data.length >= 34) {
            byte[] answer = Arrays.copyOfRange(data, 2, 18);
            if (!MessageDigest.isEqual(answer, sign(SHARED_KEY, challenge))) {
                fail(device, 1, "device answered the challenge wrongly");
                return;
            }
            op.sendAuthDataToDevice(device, concat(new byte[]{(byte) 0xA5, 3}, sign(SHARED_KEY, Arrays.copyOfRange(data, 18, 34))));
        } else if (data[1] == 4) {
            if (data[2] == 1) {
                handler.removeCallbacksAndMessages(device.getAddress());
                synchronized (challenges) {
                    challenges.remove(device.getAddress());
                }
                listener.onAuthSuccess(device);
            } else {
                fail(device, 1, "device refused the phone");
            }
        }
    }

    private void fail(BluetoothDevice device, int code, String message) {
        handler.removeCallbacksAndMessages(device.getAddress());
        synchronized (challenges) {
            if (challenges.remove(device.getAddress()) == null) return;
        }
        listener.onAuthFailed(device, code, message);
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        synchronized (challenges) {
            challenges.clear();
        }
    }

    private static byte[] concat(byte[] a, byte[] b) {
        byte[] out = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, out, a.length, b.length);
        return out;
    }
}
