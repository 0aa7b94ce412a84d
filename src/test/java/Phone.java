import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.RecordStoreManager;
import org.microemu.app.Common;
import org.microemu.app.Headless;

/**
 * Boots the real MIDlet in MicroEmulator's headless device, as a fresh install, and plays it: keys
 * go to the current canvas and each frame paints it into an image, as the phone's repaint would.
 */
class Phone
{
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIVE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

    JohnnyMidnightRoulette_N60 midlet;
    Display display;
    Image screen;

    Phone() throws Exception
    {
        this(null);
    }

    /**
     * With keptRecords, the launch finds the record stores of an earlier one, as a phone does.
     */
    Phone(RecordStoreManager keptRecords) throws Exception
    {
        // Statics outlive a launch in this JVM; a new process starts them at these values.
        ScoreStorage.first = 1;
        ScoreStorage.amount = 0;
        ScoreStorage.lastTenIndex = 0;
        ScoreStorage.playerNames = new String[] {"A", "B", "C", "D", "E", "F"};
        ScoreStorage.scoreValues = new int[6];
        ScoreStorage.lastTenScores = new int[] {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "JohnnyMidnightRoulette_N60"});
        if (keptRecords != null)
        {
            ((Common) MIDletBridge.getMicroEmulator()).setRecordStoreManager(keptRecords);
        }
        midlet = (JohnnyMidnightRoulette_N60) MIDletBridge.getCurrentMIDlet();
        display = Display.getDisplay(midlet);
        screen = Image.createImage(176, 208);
        // The test paints the frames itself, so the MIDlet's repaint thread is stopped.
        midlet.frameThread = null;
        Thread.sleep(150);
        settle();
    }

    /**
     * Waits for the display to carry out what it was asked, such as showing another screen.
     */
    void settle() throws Exception
    {
        if (ended())
        {
            return;
        }
        // Showing a screen queues its hide and show steps one after another, so the queue is
        // drained a few times over.
        for (int round = 0; round < 3; round++)
        {
            CountDownLatch done = new CountDownLatch(1);
            display.callSerially(done::countDown);
            done.await(5, TimeUnit.SECONDS);
        }
    }

    Displayable current()
    {
        return display.getCurrent();
    }

    boolean ended()
    {
        return MIDletBridge.getCurrentMIDlet() != midlet;
    }

    void frames(int count) throws Exception
    {
        for (int i = 0; i < count && !ended(); i++)
        {
            call(current(), "paint", Graphics.class, screen.getGraphics());
        }
    }

    /**
     * Presses and releases each key on the current canvas with one frame between.
     */
    void press(int... keys) throws Exception
    {
        for (int key : keys)
        {
            hold(key, 1);
        }
    }

    void hold(int key, int frameCount) throws Exception
    {
        Object canvas = current();
        call(canvas, "keyPressed", int.class, key);
        settle();
        frames(frameCount);
        call(canvas, "keyReleased", int.class, key);
    }

    private static void call(Object target, String name, Class<?> type, Object argument) throws Exception
    {
        for (Class<?> c = target.getClass(); ; c = c.getSuperclass())
        {
            try
            {
                Method method = c.getDeclaredMethod(name, type);
                method.setAccessible(true);
                method.invoke(target, argument);
                return;
            }
            catch (NoSuchMethodException e)
            {
                // declared higher up
            }
        }
    }

    /**
     * Waits for what a screen's own thread does, such as an answer from the score server.
     */
    void await(BooleanSupplier condition) throws Exception
    {
        for (int wait = 0; wait < 200 && !condition.getAsBoolean(); wait++)
        {
            Thread.sleep(50);
        }
        settle();
    }

    int pixel(int x, int y)
    {
        int[] rgb = new int[1];
        screen.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0] & 0xFFFFFF;
    }

    /**
     * The first frame starts MainCanvas's image loading, which the phone's frame rate leaves time
     * for; here the test waits for its last image.
     */
    void firstFrame() throws Exception
    {
        frames(1);
        Field logo = MainCanvas.class.getDeclaredField("logoImage");
        logo.setAccessible(true);
        await(() -> {
            try
            {
                return logo.get(midlet.mainCanvas) != null;
            }
            catch (IllegalAccessException e)
            {
                throw new IllegalStateException(e);
            }
        });
    }

    /**
     * From launch to the first menu: the 40 loading frames, the intro, and 5.
     */
    Phone toMenu() throws Exception
    {
        firstFrame();
        frames(40);
        press(FIVE);
        return this;
    }

    /**
     * Start Game from the fresh menu, with one frame of the table drawn.
     */
    RouletteCanvas startGame() throws Exception
    {
        toMenu().press(FIVE);
        return midlet.gameCanvas;
    }

    /**
     * Spins from the bottom panel and lets the wheel stop and pay.
     */
    void spin() throws Exception
    {
        press(FIVE);
        frames(160);
    }
}
