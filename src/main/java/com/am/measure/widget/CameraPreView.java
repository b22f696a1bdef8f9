/*
 * Surface view that hands its surface to an android.hardware.Camera as the preview target once the
 * surface exists. The camera comes from the two-argument constructor or from setCamera, and it
 * must be set before the surface is created, since only surfaceCreated attaches it.
 */
package com.am.measure.widget;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

public class CameraPreView extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;

    public CameraPreView(Context context, Camera camera) {
        this(context, (AttributeSet) null);
        this.camera = camera;
    }

    public CameraPreView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraPreView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        SurfaceHolder holder = getHolder();
        // Registers this view for its own surface callbacks below.
        holder.addCallback(this);
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        // A camera set after the surface exists is not attached until the surface is created
        // again; an IOException from the attach is swallowed.
        if (camera != null) {
            try {
                camera.setPreviewDisplay(surfaceHolder);
            } catch (IOException exception) {
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }
}
