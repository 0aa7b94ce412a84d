import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet the phone starts. It builds the two canvases and the sounds, and its thread repaints
 * whatever canvas is current, since the canvases advance their timers only in paint.
 */
public final class JohnnyMidnightRoulette_N60 extends MIDlet implements Runnable
{
    Display display;
    MainCanvas mainCanvas;
    RouletteCanvas gameCanvas;
    ScoreEntryCanvas scoreEntryCanvas;
    CompeteCanvas competeCanvas;
    GlobalScorecardForm globalScorecardForm;
    Image splashImage;
    Player introPlayer;
    Player clickPlayer;
    Player spinPlayer;
    Player winPlayer;
    /**
     * The repaint thread runs while this field holds it; destroyApp clears it.
     */
    Thread frameThread;

    public final void startApp()
    {
        // startApp runs again after a pause, which must not build a second game.
        if (display != null)
        {
            return;
        }
        display = Display.getDisplay(this);
        try
        {
            splashImage = Image.createImage("/splash.png");
        }
        catch (Exception ex)
        {
            System.out.println("Exception caught " + ex);
        }
        introPlayer = createPlayer("/intro.wav");
        clickPlayer = createPlayer("/click.wav");
        spinPlayer = createPlayer("/spin.wav");
        winPlayer = createPlayer("/win.wav");
        mainCanvas = new MainCanvas(this);
        gameCanvas = new RouletteCanvas(this);
        display.setCurrent(mainCanvas);
        frameThread = new Thread(this);
        frameThread.start();
    }

    private Player createPlayer(String name)
    {
        try
        {
            return Manager.createPlayer(getClass().getResourceAsStream(name), "audio/x-wav");
        }
        catch (Exception ex)
        {
            System.out.println("Exception caught " + ex);
            return null;
        }
    }

    public final void pauseApp()
    {
    }

    /**
     * Stops the frames and keeps the credits and the last ten results for the next launch's
     * Continue.
     */
    public final void destroyApp(boolean unconditional)
    {
        frameThread = null;
        ScoreStorage.saveAmount(gameCanvas.credits);
        ScoreStorage.saveLastTen(gameCanvas.lastTenScores, gameCanvas.spinCount);
    }

    public final void run()
    {
        while (frameThread == Thread.currentThread())
        {
            Displayable current = display.getCurrent();
            if (current instanceof Canvas)
            {
                ((Canvas) current).repaint();
                ((Canvas) current).serviceRepaints();
            }
            try
            {
                Thread.sleep(50);
            }
            catch (InterruptedException ex)
            {
                return;
            }
        }
    }
}
