/*
 * Stand-in for the device's GPU: a Robolectric shadow of android.opengl.GLES20 for the calls
 * libGDX makes that Robolectric's own ShadowGLES20 leaves as no-ops. Shaders compile and
 * programs link, buffers get fresh ids, and the driver reports GLES 2.0. Nothing is drawn.
 */
package com.symenia.games.wordfinddeluxe.device;

import android.opengl.GLES20;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowGLES20;

import java.nio.IntBuffer;
import java.util.concurrent.atomic.AtomicInteger;

@Implements(GLES20.class)
public class GpuShadow extends ShadowGLES20 {
    private static final AtomicInteger lastBufferId = new AtomicInteger();

    @Implementation
    protected static void glGenBuffers(int n, int[] buffers, int offset) {
        for (int i = 0; i < n; i++) {
            buffers[offset + i] = lastBufferId.incrementAndGet();
        }
    }

    @Implementation
    protected static void glGetShaderiv(int shader, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_COMPILE_STATUS ? GLES20.GL_TRUE : 0);
    }

    @Implementation
    protected static void glGetProgramiv(int program, int pname, IntBuffer params) {
        params.put(params.position(), pname == GLES20.GL_LINK_STATUS ? GLES20.GL_TRUE : 0);
    }

    @Implementation
    protected static String glGetString(int name) {
        return name == GLES20.GL_EXTENSIONS ? "" : "OpenGL ES 2.0";
    }
}
