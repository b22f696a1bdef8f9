// Stand-in for the TT (Pangle) ad SDK's TTCustomController (the ad SDK can't be had here): what
// the app lets the SDK use.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public abstract boolean isCanUseWriteExternal();

    public abstract boolean isCanUsePhoneState();

    public abstract boolean isCanUseLocation();
}
