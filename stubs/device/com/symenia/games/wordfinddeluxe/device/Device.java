/*
 * Stand-in for the phone and its player: the start of the game here. It launches AndroidLauncher
 * through Robolectric as Android would, with the Display stand-in drawing its frames, and plays a
 * script of player actions given by -Ddevice.script=FILE, one a line:
 *   tap X Y                a finger taps the point
 *   drag X1 Y1 X2 Y2 ...   a finger goes down at the first point, through the others, and up
 *   back                   the back key
 *   wait SECONDS           the player waits
 *   pause, resume          the activity goes to the background and comes back
 *   quit                   the activity is finished
 * Points are touch coordinates of the 720 x 1280 screen, origin top left. Touches and keys reach
 * the game view as the touchscreen's MotionEvents and KeyEvents. After each line it prints what
 * the screen shows: the current screen's class, each visible actor of its stage with its text and
 * its bounds in touch coordinates, and the lines the ad and analytics stand-ins logged.
 * The tests drive the game through this same class.
 */
package com.symenia.games.wordfinddeluxe.device;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.symenia.games.wordfinddeluxe.AndroidLauncher;
import com.symenia.games.wordfinddeluxe.WordFindDeluxeGame;
import com.symenia.games.wordfinddeluxe.screen.LoadingScreen;
import com.symenia.games.wordfinddeluxe.screen.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class Device {
    private static final float STEP = 24;

    public ActivityController<AndroidLauncher> controller;
    public AndroidLauncher activity;
    private Display display;
    private long downTime;
    private boolean paused;
    private int logsShown;

    @Test
    public void play() throws Exception {
        String script = System.getProperty("device.script");
        if (script == null) {
            throw new IllegalArgumentException("no script: give one with -Ddevice.script=FILE");
        }
        Device device = start();
        System.out.println(device.show());
        for (String line : Files.readAllLines(Paths.get(script))) {
            if (line.isBlank() || device.display == null) {
                continue;
            }
            System.out.println("> " + line.trim());
            device.run(line);
            // A game that closes its activity ends the run, as on a phone.
            if (device.display != null && device.activity.isFinishing()) {
                device.quit();
            }
            System.out.println(device.show());
        }
        device.quit();
    }

    /**
     * Launches the game and waits for its first screen after the loading screen.
     */
    public static Device start() {
        Device device = new Device();
        device.controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        device.activity = device.controller.get();
        device.display = new Display((AndroidGraphics) device.activity.getGraphics());
        device.display.start();
        device.waitUntil(() -> device.game() != null && device.game().getScreen() != null
                && !(device.game().getScreen() instanceof LoadingScreen));
        device.frames(2);
        return device;
    }

    public WordFindDeluxeGame game() {
        return (WordFindDeluxeGame) activity.getApplicationListener();
    }

    public void run(String line) {
        String[] words = line.trim().split("\\s+");
        float[] numbers = new float[words.length - 1];
        for (int i = 1; i < words.length; i++) {
            numbers[i - 1] = Float.parseFloat(words[i]);
        }
        switch (words[0]) {
            case "tap": tap(numbers[0], numbers[1]); break;
            case "drag": drag(numbers); break;
            case "back": back(); break;
            case "wait": waitSeconds(numbers[0]); break;
            case "pause": pause(); break;
            case "resume": resume(); break;
            case "quit": quit(); break;
            default: throw new IllegalArgumentException("unknown action: " + line);
        }
    }

    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    /**
     * One finger through the points x1, y1, x2, y2, ..., moving in small steps with a frame
     * between them, as a finger sweeps.
     */
    public void drag(float... points) {
        touch(MotionEvent.ACTION_DOWN, points[0], points[1]);
        for (int i = 2; i + 1 < points.length; i += 2) {
            float fromX = points[i - 2], fromY = points[i - 1];
            int steps = (int) Math.max(1, Math.ceil(Math.hypot(points[i] - fromX, points[i + 1] - fromY) / STEP));
            for (int step = 1; step <= steps; step++) {
                touch(MotionEvent.ACTION_MOVE, fromX + (points[i] - fromX) * step / steps, fromY + (points[i + 1] - fromY) * step / steps);
            }
        }
        touch(MotionEvent.ACTION_UP, points[points.length - 2], points[points.length - 1]);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = now;
        }
        MotionEvent event = MotionEvent.obtain(downTime, now, action, x, y, 0);
        activity.gameView.dispatchTouchEvent(event);
        event.recycle();
        frames(2);
    }

    public void pause() {
        controller.pause();
        paused = true;
    }

    public void resume() {
        controller.resume();
        paused = false;
    }

    public void back() {
        activity.gameView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.gameView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(2);
    }

    public void waitSeconds(float seconds) {
        long end = System.nanoTime() + (long) (seconds * 1e9);
        waitUntil(() -> System.nanoTime() >= end);
    }

    /**
     * Waits until the display has drawn the given number of frames more.
     */
    public void frames(int count) {
        long end = display.frames() + count;
        waitUntil(() -> display.frames() >= end);
    }

    /**
     * Runs the task on the GL thread, where the game runs, and gives its result.
     */
    public <T> T onGl(Callable<T> task) {
        FutureTask<T> future = new FutureTask<T>(task);
        activity.postRunnable(future);
        waitUntil(future::isDone);
        try {
            return future.get();
        } catch (InterruptedException | ExecutionException e) {
            throw new AssertionError(e.getCause());
        }
    }

    /**
     * Runs the main looper, as Android's main thread does, until the condition holds.
     */
    public void waitUntil(BooleanSupplier condition) {
        long timeout = System.nanoTime() + 30_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (display.failure != null) {
                throw new AssertionError("the game stopped", display.failure);
            }
            if (System.nanoTime() > timeout) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(2);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finishes the activity and takes it through its last lifecycle steps, then stops the display.
     */
    public void quit() {
        if (display == null) {
            return;
        }
        if (display.failure == null) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
            controller.pause().stop().destroy();
        }
        try {
            display.shutDown();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        display = null;
    }

    /**
     * What the screen shows, and the lines the ad and analytics stand-ins logged since last time.
     */
    public String show() throws Exception {
        StringBuilder out = new StringBuilder();
        if (display != null) {
            // A paused game runs nothing on its GL thread, so it is read from here.
            Callable<String> screen = () -> "screen " + game().getScreen().getClass().getSimpleName() + "\n"
                    + describe(((Screen) game().getScreen()).stage.getRoot(), "  ", new StringBuilder());
            out.append(paused ? screen.call() : onGl(screen));
        } else {
            out.append("activity finished\n");
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logsShown < logs.size(); logsShown++) {
            ShadowLog.LogItem log = logs.get(logsShown);
            if (log.tag.equals("Ads") || log.tag.equals("Analytics")) {
                out.append(log.tag).append(": ").append(log.msg).append('\n');
            }
        }
        return out.toString();
    }

    /**
     * A label's text, or the atlas region that a button or an image shows; null for other actors.
     */
    public static String name(Actor actor) {
        if (actor instanceof Label) {
            return ((Label) actor).getText().toString();
        }
        Drawable drawable = actor instanceof Button ? ((Button) actor).getStyle().up
                : actor instanceof Image ? ((Image) actor).getDrawable() : null;
        if (drawable instanceof TextureRegionDrawable && ((TextureRegionDrawable) drawable).getRegion() instanceof AtlasRegion) {
            return ((AtlasRegion) ((TextureRegionDrawable) drawable).getRegion()).name;
        }
        return null;
    }

    private static StringBuilder describe(Group group, String indent, StringBuilder out) {
        for (Actor actor : group.getChildren()) {
            if (!actor.isVisible()) {
                continue;
            }
            Class<?> type = actor.getClass();
            while (type.getSimpleName().isEmpty()) {
                type = type.getSuperclass();
            }
            out.append(indent).append(type.getSimpleName());
            if (name(actor) != null) {
                out.append(actor instanceof Label ? " \"" + name(actor) + "\"" : " " + name(actor));
            }
            Vector2 topLeft = actor.localToStageCoordinates(new Vector2(0, actor.getHeight()));
            out.append(String.format(" [%.0f, %.0f, %.0f x %.0f]%n", topLeft.x, Display.HEIGHT - topLeft.y, actor.getWidth(), actor.getHeight()));
            if (actor instanceof Group) {
                describe((Group) actor, indent + "  ", out);
            }
        }
        return out;
    }
}
