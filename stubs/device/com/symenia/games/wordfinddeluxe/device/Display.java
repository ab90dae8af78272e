/*
 * Stand-in for the device's display and its GL thread. Robolectric creates no GL surface, so
 * the game view's own GL thread never draws; this thread does its work instead: it creates the
 * surface, sizes it as a 720 x 1280 phone screen, then draws a frame about 60 times a second
 * until it is stopped. The main thread meanwhile runs Robolectric's main looper (see Device).
 */
package com.symenia.games.wordfinddeluxe.device;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public class Display extends Thread {
    public static final int WIDTH = 720;
    public static final int HEIGHT = 1280;

    /**
     * AndroidGraphics asks the surface's GL10 only for the driver's version strings.
     */
    private final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class},
            (proxy, method, args) -> method.getReturnType() == String.class ? "OpenGL ES 2.0" : null);

    private final AndroidGraphics graphics;
    private volatile boolean running = true;
    private volatile long frames;
    volatile Throwable failure;

    public Display(AndroidGraphics graphics) {
        super("Display");
        this.graphics = graphics;
        setDaemon(true);
    }

    @Override
    public void run() {
        try {
            graphics.onSurfaceCreated(gl, null);
            graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
            while (running) {
                graphics.onDrawFrame(gl);
                frames++;
                Thread.sleep(16);
            }
        } catch (Throwable e) {
            failure = e;
        }
    }

    public long frames() {
        return frames;
    }

    public void shutDown() throws InterruptedException {
        running = false;
        join(5000);
    }
}
