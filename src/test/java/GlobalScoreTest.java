/*
 * Plays the global score path from end to end on a booted Phone: scores go out through the compete
 * screen and come back in the Global Scorecard form. HTTP is routed through the JVM's proxy
 * properties to a local server. That server is either a ScoreServer or a raw socket that answers
 * late, answers in two parts, or never answers. Submissions and scorecard fetches run on their own
 * threads, so each step waits with Phone.await until a message or the form's text changes before
 * asserting. The @After method stops whichever server the test started.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.StringItem;

import org.junit.After;
import org.junit.Test;

public class GlobalScoreTest
{
    private static final int UP = Phone.UP, DOWN = Phone.DOWN, RIGHT = Phone.RIGHT, FIVE = Phone.FIVE;

    private ScoreServer server;
    private ServerSocket rawServer;

    private static void proxyTo(int port)
    {
        // The JVM's HTTP proxy settings point at the local port, so the score server's URL is
        // fetched from there; the properties stay set in this JVM until changed again.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "" + port);
    }

    /**
     * A score server that takes each request and a moment later, so that the scorecard form is up
     * by then, answers it with this body in two parts, or drops it unanswered when there is none.
     */
    private void useRawServer(String body) throws Exception
    {
        // Port 0 takes any free port, and the loopback address keeps the server on this machine.
        rawServer = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        proxyTo(rawServer.getLocalPort());
        Thread answering = new Thread(() -> {
            try
            {
                while (true)
                {
                    Socket connection = rawServer.accept();
                    BufferedReader request = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    // Reading up to the blank line that ends the headers means the reply only
                    // starts once the whole request has arrived.
                    for (String line = request.readLine(); line != null && !line.isEmpty(); line = request.readLine())
                    {
                        // the request's headers
                    }
                    Thread.sleep(300);
                    if (body != null)
                    {
                        OutputStream out = connection.getOutputStream();
                        // Only the first three characters follow the headers, while Content-Length
                        // counts the whole body; for "Z~~9~~Y~~8" the first part is "Z~~", so a
                        // reader that stops after its first read gets a short body.
                        out.write(("HTTP/1.0 200 OK\r\nContent-Length: " + body.length() + "\r\n\r\n" + body.substring(0, 3)).getBytes());
                        out.flush();
                        Thread.sleep(300);
                        out.write(body.substring(3).getBytes());
                    }
                    // With no body the socket closes without a status line, and the compete
                    // screen's catch turns that into Couldn't connect.
                    connection.close();
                }
            }
            catch (Exception closed)
            {
                // the test is over
            }
        });
        // As a daemon, the thread blocked in accept never keeps the JVM alive; closing rawServer
        // in stopServers makes accept throw, which ends the loop.
        answering.setDaemon(true);
        answering.start();
    }

    @After
    public void stopServers() throws Exception
    {
        if (server != null)
        {
            server.stop();
        }
        if (rawServer != null)
        {
            rawServer.close();
        }
    }

    /**
     * Submit Score with these credits and Yes to the offer, then the name on the compete screen.
     */
    private static CompeteCanvas submit(Phone phone, int credits, int... nameKeys) throws Exception
    {
        // Six scores of 900 mean the credits used here beat none of them, so Submit Score skips
        // name entry and goes straight to the offer, where the left soft key is Yes.
        ScoreStorage.saveHighScores(new String[] {"A", "B", "C", "D", "E", "F"}, new int[] {900, 900, 900, 900, 900, 900});
        phone.midlet.gameCanvas.credits = credits;
        phone.press('*', DOWN, FIVE, Phone.LEFT_SOFT);
        CompeteCanvas compete = phone.midlet.competeCanvas;
        assertSame(compete, phone.current());
        phone.press(nameKeys);
        phone.press(FIVE);
        // An empty name never shows Submitting, so this wait ends at once with the refusal still
        // shown.
        phone.await(() -> !compete.message.equals("Submitting ..."));
        return compete;
    }

    private static GlobalScorecardForm openScorecard(Phone phone) throws Exception
    {
        // From Submit Score's place in menu1 down to Global Scorecard.
        phone.press(DOWN, DOWN, DOWN, DOWN, FIVE);
        assertEquals("HOF", phone.midlet.mainCanvas.state);
        phone.press(Phone.LEFT_SOFT);
        GlobalScorecardForm form = phone.midlet.globalScorecardForm;
        // The form shows a Retrieving line while its thread fetches; the wait ends when the
        // fetched text replaces that line.
        phone.await(() -> phone.current() == form && form.size() > 0 && !text(form, 0).startsWith("Retrieving"));
        return form;
    }

    private static String text(GlobalScorecardForm form, int item)
    {
        return ((StringItem) form.get(item)).getText();
    }

    private static void command(Phone phone, GlobalScorecardForm form, String name) throws Exception
    {
        // The commands are private fields, so they are read by reflection and fired by calling
        // commandAction directly, as pressing them would.
        Field command = GlobalScorecardForm.class.getDeclaredField(name);
        command.setAccessible(true);
        form.commandAction((Command) command.get(form), form);
        phone.settle();
    }

    private static void back(Phone phone, GlobalScorecardForm form) throws Exception
    {
        command(phone, form, "backCommand");
    }

    @Test
    public void submittedScoresShowInTheGlobalScorecardHighestFirst() throws Exception
    {
        server = new ScoreServer(0);
        proxyTo(server.port());
        Phone phone = new Phone();
        phone.startGame();
        // With Five as the only name key every letter stays blank, so the name is refused.
        CompeteCanvas compete = submit(phone, 520, FIVE);
        assertEquals("Enter a name first", compete.message);
        // Up turns the first letter from blank to A, so the name sent is A.
        phone.press(UP, FIVE);
        phone.await(() -> !compete.message.equals("Submitting ..."));
        assertEquals("Score submitted", compete.message);
        phone.press(FIVE);
        // Any key after the answer returns to menu1, the menu shown once a game has been started.
        assertEquals("menu1", phone.midlet.mainCanvas.state);
        phone.press(FIVE);
        // Up, Up gives B in the first place; Right, Right skips the blank second place to the
        // third, where Up gives A. Trim keeps the inner blank, so the name is "B A".
        submit(phone, 610, UP, UP, RIGHT, RIGHT, UP);
        phone.press(FIVE);

        GlobalScorecardForm form = openScorecard(phone);
        assertEquals("Top 10 scores\n", text(form, 0));
        // 610 ranks above 520, and the blank inside the name survives the trip.
        assertEquals("1. B A - 610\n", text(form, 1));
        assertEquals("2. A - 520\n", text(form, 2));
        back(phone, form);
        assertSame(phone.midlet.mainCanvas, phone.current());
        assertEquals("menu1", phone.midlet.mainCanvas.state);

        // An answer that arrives in two parts is read whole.
        useRawServer("Z~~9~~Y~~8");
        // One Down first, since after Back the menu's cursor is one place short of where
        // openScorecard starts.
        phone.press(DOWN);
        form = openScorecard(phone);
        // Both pairs appear only if the reader waits for the second part of the body.
        assertEquals("1. Z - 9\n", text(form, 1));
        assertEquals("2. Y - 8\n", text(form, 2));
    }

    @Test
    public void withoutAnAnswerFromTheScoreServerBothScreensSaySo() throws Exception
    {
        // This server drops every request, so both the submission and the scorecard fetch fail.
        useRawServer(null);
        Phone phone = new Phone();
        phone.startGame();
        assertEquals("Couldn't connect", submit(phone, 520, UP).message);
        phone.press(FIVE);

        phone.press(DOWN, DOWN, DOWN, DOWN, FIVE, Phone.LEFT_SOFT);
        GlobalScorecardForm form = phone.midlet.globalScorecardForm;
        // The failure shows an alert first, then the form again with the way back.
        phone.await(() -> phone.current() instanceof Alert);
        assertEquals("Connection Error", phone.current().getTitle());
        phone.await(() -> phone.current() == form);
        assertEquals("Press \"Back\" to go back to the Main Menu.", text(form, 0));
        back(phone, form);
        assertSame(phone.midlet.mainCanvas, phone.current());

        // Cancel before the request fails leaves the menu up and working.
        phone.press(DOWN, DOWN, DOWN, DOWN, DOWN, FIVE, Phone.LEFT_SOFT);
        // This second form is left before its fetch ends: the raw server holds each request for
        // 300 ms, so Cancel comes first.
        GlobalScorecardForm left = phone.midlet.globalScorecardForm;
        command(phone, left, "cancelCommand");
        // Joining the form's fetch thread, held in its field t, lets the late failure happen
        // before checking that the menu stays current.
        Field fetch = GlobalScorecardForm.class.getDeclaredField("t");
        fetch.setAccessible(true);
        ((Thread) fetch.get(left)).join(5000);
        phone.settle();
        assertSame(phone.midlet.mainCanvas, phone.current());
        phone.press(DOWN);
        // Down moving the cursor from 0 to 1 shows that the menu still takes keys.
        assertEquals(1, phone.midlet.mainCanvas.selectedIndex);
    }
}
