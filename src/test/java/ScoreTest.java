/*
 * Checks the local top scores. A score that beats a shown one goes through name entry into storage
 * and sorts in, and the lowest of six drops out. A score that beats none skips straight to the
 * offer to compete. Stored values are read back through ScoreStorage.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class ScoreTest
{
    private static final int UP = Phone.UP, DOWN = Phone.DOWN, RIGHT = Phone.RIGHT, FIVE = Phone.FIVE;

    @Test
    public void aWinningScoreTakesANameAndShowsInTopScore() throws Exception
    {
        Phone phone = new Phone();
        phone.startGame();
        phone.press('*', DOWN, FIVE);
        ScoreEntryCanvas entry = phone.midlet.scoreEntryCanvas;
        assertSame(entry, phone.current());
        phone.press(FIVE);
        assertSame(entry, phone.current());
        assertEquals("Enter a name first", entry.message);
        // Up sets A in the first place; Right, then Up, Up sets B in the second, so the name is
        // AB.
        phone.press(UP, RIGHT, UP, UP, FIVE);
        assertEquals("wannacompete", phone.midlet.mainCanvas.state);
        assertSame(phone.midlet.mainCanvas, phone.current());
        phone.press('#');
        assertEquals("topscore", phone.midlet.mainCanvas.state);
        // Clearing the held name and drawing one frame shows the top-score page reloads it from
        // storage.
        ScoreStorage.playerNames[0] = null;
        phone.frames(1);
        assertEquals("AB", ScoreStorage.playerNames[0]);
        assertEquals(500, ScoreStorage.scoreValues[0]);
    }

    @Test
    public void aNewScoreSortsInAndTheLowestDropsOutOrGoesStraightToTheOffer() throws Exception
    {
        Phone phone = new Phone();
        RouletteCanvas game = phone.startGame();
        ScoreStorage.saveHighScores(new String[] {"T", "P", "R", "U", "Q", "S"}, new int[] {100, 600, 300, 50, 400, 200});
        phone.press('*', DOWN, FIVE);
        // Down from blank wraps to the last letter, so the name is 9.
        phone.press(DOWN, FIVE);
        assertEquals("wannacompete", phone.midlet.mainCanvas.state);
        String[] names = new String[6];
        int[] scores = new int[6];
        ScoreStorage.loadHighScores(names, scores);
        // U's 50 is the lowest of seven scores and drops out.
        assertArrayEquals(new String[] {"P", "9", "Q", "R", "S", "T"}, names);
        assertArrayEquals(new int[] {600, 500, 400, 300, 200, 100}, scores);

        // Continue after a submitted score starts a fresh game.
        game.credits = 200;
        phone.press('#', '#', UP, FIVE);
        assertEquals(500, game.credits);
        game.credits = 200;
        // 200 does not beat the fifth shown score, S's 200, so no name is asked for.
        phone.press('*', DOWN, FIVE);
        assertSame(phone.midlet.mainCanvas, phone.current());
        assertEquals("wannacompete", phone.midlet.mainCanvas.state);
    }
}
