/*
 * Stand-in for the device's EGL context. Android's own class of this name makes a native GL
 * binding, which Robolectric has none of; this one is found first on the test class path. It
 * hands out no GL: the game draws through GLES20, served by the GpuShadow stand-in.
 */
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext {
    long mEGLContext;

    public EGLContextImpl(long context) {
        mEGLContext = context;
    }

    @Override
    public GL getGL() {
        return null;
    }
}
