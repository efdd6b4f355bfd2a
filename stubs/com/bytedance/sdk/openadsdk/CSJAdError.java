// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk, not served): plain ads built in code, no network.
// CSJAdError: why a splash ad failed.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {

    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return code + ": " + msg;
    }
}
