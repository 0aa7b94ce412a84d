/*
 * Checks launch and the menus on a booted Phone: the splash and loading frames, wrap-around in
 * each menu, the scrolling text pages, the sound item, and that Exit keeps credits and results for
 * Continue at the next launch. Each test drives keys and frames through Phone, then reads
 * MainCanvas's state, its cursor or screen pixels.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class LaunchTest
{
    @Test
    public void launchShowsSplashThenLogoOnWhiteThenIntroThenTheFreshMenu() throws Exception
    {
        Phone phone = new Phone();
        assertSame(phone.midlet.mainCanvas, phone.current());
        phone.firstFrame();
        assertEquals(0x000000, phone.pixel(88, 104));
        // The first frame is counted, so at most 21 frames are drawn before the centre pixel turns
        // white.
        int splashFrames = 1;
        while (phone.pixel(88, 104) != 0xFFFFFF)
        {
            phone.frames(1);
            splashFrames++;
        }
        assertTrue(splashFrames <= 21);
        // Eighteen more frames end loading: after 17 the state is still loading, and the next
        // frame shows the intro.
        phone.frames(17);
        assertEquals("loading", phone.midlet.mainCanvas.state);
        phone.frames(1);
        assertEquals("intro", phone.midlet.mainCanvas.state);
        phone.press(Phone.FIVE);
        assertEquals("menu", phone.midlet.mainCanvas.state);
    }

    @Test
    public void everyMenuWrapsAtBothEnds() throws Exception
    {
        Phone phone = new Phone().toMenu();
        MainCanvas menu = phone.midlet.mainCanvas;
        // Up from the first item wraps to the last, index 6 of seven items, and Down wraps back to
        // 0.
        phone.press(Phone.UP);
        assertEquals(6, menu.selectedIndex);
        phone.press(Phone.DOWN);
        assertEquals(0, menu.selectedIndex);
        // Five starts the game and * opens the in-game menu, where Up from the top wraps to index
        // 4 of five items.
        phone.press(Phone.FIVE, '*', Phone.UP);
        assertEquals("submenu", menu.state);
        assertEquals(4, menu.selectedIndex);
        // Down, Up, Up lands on item 3, which leaves for menu1; Up there wraps to index 7 of eight
        // items.
        phone.press(Phone.DOWN, Phone.UP, Phone.UP, Phone.FIVE, Phone.UP);
        assertEquals("menu1", menu.state);
        assertEquals(7, menu.selectedIndex);
        phone.press(Phone.DOWN);
        assertEquals(0, menu.selectedIndex);
    }

    @Test
    public void instructionsAndAboutScrollToTheirEndAndGoBackToTheirMenu() throws Exception
    {
        Phone phone = new Phone().toMenu();
        MainCanvas menu = phone.midlet.mainCanvas;
        phone.press(Phone.DOWN, Phone.FIVE);
        assertEquals("instruction", menu.state);
        // Down stops once the last line is above the cutoff at 173, where it is drawn.
        phone.hold(Phone.DOWN, 100);
        assertEquals(-390, menu.scrollOffset);
        // Three frames of Up move back 15, five per frame.
        phone.hold(Phone.UP, 3);
        assertEquals(-375, menu.scrollOffset);
        phone.press('#');
        assertEquals("menu", menu.state);
        // After a game was started, Back leads to the menu with Continue.
        phone.press(Phone.UP, Phone.FIVE, '*', Phone.UP, Phone.UP, Phone.FIVE);
        phone.press(Phone.UP, Phone.UP, Phone.FIVE);
        assertEquals("about", menu.state);
        assertEquals(0, menu.scrollOffset);
        phone.hold(Phone.DOWN, 100);
        assertEquals(-400, menu.scrollOffset);
        phone.press(Phone.RIGHT_SOFT);
        assertEquals("menu1", menu.state);
    }

    @Test
    public void theSoundItemFlipsTheSoundSetting() throws Exception
    {
        Phone phone = new Phone().toMenu();
        phone.press(Phone.DOWN, Phone.DOWN, Phone.FIVE);
        // Sound starts on, so the first Five turns it off.
        assertFalse(phone.midlet.gameCanvas.soundOn);
        phone.press(Phone.FIVE);
        assertTrue(phone.midlet.gameCanvas.soundOn);
    }

    @Test
    public void exitKeepsCreditsAndLastResultsForContinueAtTheNextLaunch() throws Exception
    {
        Phone phone = new Phone();
        RouletteCanvas game = phone.startGame();
        // A chip on zero, then four Lefts to the spin control.
        phone.press(Phone.FIVE, Phone.LEFT, Phone.LEFT, Phone.LEFT, Phone.LEFT);
        phone.spin();
        phone.press(Phone.FIVE);
        int credits = game.credits;
        // Copied, so later changes to the game's array cannot alter the expected results.
        int[] results = game.lastTenScores.clone();
        // Up from the in-game menu's top wraps to its last item, which exits; destroyApp then
        // saves the credits and results.
        phone.press('*', Phone.UP, Phone.FIVE);
        assertTrue(phone.ended());

        // Passing the first launch's record stores lets this launch find what was saved, so it
        // opens on menu1 with Continue.
        Phone next = new Phone(MIDletBridge.getRecordStoreManager()).toMenu();
        assertEquals("menu1", next.midlet.mainCanvas.state);
        next.press(Phone.FIVE);
        assertSame(next.midlet.gameCanvas, next.current());
        assertEquals(credits, next.midlet.gameCanvas.credits);
        assertArrayEquals(results, next.midlet.gameCanvas.lastTenScores);
        // The one spin made before exit is counted.
        assertEquals(1, next.midlet.gameCanvas.spinCount);
    }
}
