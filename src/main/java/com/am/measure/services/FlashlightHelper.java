/*
 * Drives the torch through the legacy Camera API, using one static camera shared by all callers
 * and tagged with an owner string. openCamera reuses the camera when the same owner asks again;
 * for a different owner it releases the camera and opens a fresh one. toggleTorch switches the
 * flash mode between torch and off. releaseCamera turns the torch off before stopping the preview
 * and releasing the camera, which also clears the owner.
 */
package com.am.measure.services;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.IOException;

public class FlashlightHelper {
    private static Camera camera;
    private static String owner;

    /**
     * 切换闪光灯的开关状态
     * @param owner 持有相机的调用方（各调用方传入自己的类名）
     * @return 当前闪光灯的状态
     */
    @Nullable
    public static String toggleTorch(String owner){
        Camera c = openCamera(owner);
        if(c == null) {
            return null;
        }
        String flashMode = c.getParameters().getFlashMode();
        String state;
        // When the torch is on, the whole camera is released rather than only changing the mode,
        // so the next toggle reopens it.
        if (TextUtils.equals(flashMode, Camera.Parameters.FLASH_MODE_TORCH)) {
            releaseCamera();
            state = Camera.Parameters.FLASH_MODE_OFF;
        } else {
            try {
                // The preview is started on an offscreen SurfaceTexture before the flash mode is
                // set; an IOException is only printed and the preview still starts.
                c.setPreviewTexture(new SurfaceTexture(0));
            } catch (IOException e) {
                e.printStackTrace();
            }
            c.startPreview();
            enableTorch(c);
            state = Camera.Parameters.FLASH_MODE_TORCH;
        }
        return state;
    }

    @Nullable
    public static Camera openCamera(String owner) {
        // A different owner forces a reopen: owner A followed by owner B releases A's camera and
        // opens a new one for B. A null owner while none is held returns null.
        if (!TextUtils.equals(owner, FlashlightHelper.owner)) {
            if (camera != null) {
                releaseCamera();
            }

            try {
                camera = Camera.open();
                FlashlightHelper.owner = owner;
            } catch (RuntimeException e) {
                // Camera.open throws RuntimeException when the camera is busy or unavailable; any
                // previous camera is already released at this point, so the caller gets null.
                return null;
            }
        }
        return camera;
    }

    private static void enableTorch(Camera c){
        if(c != null) {
            Camera.Parameters parameters = c.getParameters();
            parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
            c.setParameters(parameters);
        }
    }

    public static void releaseCamera(){
        if(camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            if (TextUtils.equals(Camera.Parameters.FLASH_MODE_TORCH, parameters.getFlashMode())) {
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
            }
            camera.stopPreview();
            camera.release();
            camera = null;
            owner = null;
        }
    }
}
