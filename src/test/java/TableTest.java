/*
 * Plays the roulette table through Phone: chips on numbers and outside bets, the numbers and
 * payout each bet records, and stakes taken from and returned to the credits. It also covers spins
 * and their payouts, and the ways out of a round: game over, pause and the in-game menu. Bets are
 * read from the canvas's betNumbers, betPayouts and betChips vectors, and drawing is checked
 * through single screen pixels.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TableTest
{
    private static final int RIGHT = Phone.RIGHT, LEFT = Phone.LEFT, UP = Phone.UP, DOWN = Phone.DOWN, FIVE = Phone.FIVE;

    /**
     * The newest bet's covered numbers, in the order the canvas stores them.
     */
    private static int[] lastBet(RouletteCanvas game)
    {
        return (int[]) game.betNumbers.lastElement();
    }

    /**
     * The newest bet's payout as a multiple of its stake; 35 on one number means a $1 win there
     * returns 36.
     */
    private static int lastPayout(RouletteCanvas game)
    {
        return ((Integer) game.betPayouts.lastElement()).intValue();
    }

    @Test
    public void startGameShowsTheTableWithFiveHundredAndNoBet() throws Exception
    {
        Phone phone = new Phone();
        RouletteCanvas game = phone.startGame();
        assertSame(game, phone.current());
        assertEquals(500, game.credits);
        assertEquals(0, game.betNumbers.size());
        assertEquals(0x066115, phone.pixel(60, 150));
    }

    @Test
    public void chipsOnANumberAndOnRedAreDrawnAndStaked() throws Exception
    {
        Phone phone = new Phone();
        RouletteCanvas game = phone.startGame();
        // From zero, Down, Down and Left, Left reach 1, a single number paying 35.
        phone.press(DOWN, DOWN, LEFT, LEFT, FIVE);
        assertArrayEquals(new int[] {1}, lastBet(game));
        assertEquals(35, lastPayout(game));
        assertEquals(0x0000FF, phone.pixel(120, 31));
        phone.press(LEFT, LEFT, DOWN, DOWN, FIVE);
        // The red bet lists all 18 red numbers and pays even money.
        assertArrayEquals(new int[] {32, 19, 21, 25, 34, 27, 36, 30, 23, 5, 16, 1, 14, 9, 18, 7, 12, 3}, lastBet(game));
        assertEquals(1, lastPayout(game));
        assertEquals(0x0000FF, phone.pixel(77, 90));
        // The $5 chip from the chip panel, then back on red.
        phone.press(LEFT, FIVE, RIGHT, FIVE);
        assertEquals(Integer.valueOf(5), game.betChips.lastElement());
        // The pixel that read 0x0000FF after the $1 chip changes colour once the $5 chip lands on
        // the same spot.
        assertEquals(0xFF0000, phone.pixel(77, 90));
        // Each chip's value leaves the credits as it goes down: 500 - 1 - 1 - 5 = 493.
        assertEquals(500 - 1 - 1 - 5, game.credits);
        // Below the chip's value no chip goes down.
        game.credits = 3;
        phone.press(FIVE);
        assertEquals(3, game.betNumbers.size());
        assertEquals(3, game.credits);
    }

    @Test
    public void eachKindOfBetCoversItsNumbersAtItsPayout() throws Exception
    {
        Phone phone = new Phone();
        RouletteCanvas game = phone.startGame();
        phone.press(FIVE);
        assertArrayEquals(new int[] {0}, lastBet(game));
        assertEquals(35, lastPayout(game));
        phone.press(DOWN, FIVE);
        // The split between 0 and 2 pays 17.
        assertArrayEquals(new int[] {0, 2}, lastBet(game));
        assertEquals(17, lastPayout(game));
        phone.press(DOWN, DOWN, RIGHT, FIVE);
        // The corner of 2, 3, 5 and 6 pays 8.
        assertArrayEquals(new int[] {2, 3, 5, 6}, lastBet(game));
        assertEquals(8, lastPayout(game));
        phone.press(RIGHT, RIGHT, FIVE);
        // The six-number line of 1 to 6 pays 5.
        assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6}, lastBet(game));
        assertEquals(5, lastPayout(game));
        phone.press(DOWN, FIVE);
        // The street of 4, 5 and 6 pays 11.
        assertArrayEquals(new int[] {4, 5, 6}, lastBet(game));
        assertEquals(11, lastPayout(game));
        // Twenty-one more Downs reach the bet on the third column, which pays 2.
        for (int i = 0; i < 21; i++)
        {
            phone.press(DOWN);
        }
        phone.press(FIVE);
        assertArrayEquals(new int[] {3, 6, 9, 12, 15, 18, 21, 24, 27, 30, 33, 36}, lastBet(game));
        assertEquals(2, lastPayout(game));
        phone.press(LEFT, LEFT, LEFT, FIVE);
        // Three Lefts move to the dozen 25 to 36, which also pays 2.
        assertArrayEquals(new int[] {25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36}, lastBet(game));
        assertEquals(2, lastPayout(game));
        phone.press(LEFT, FIVE);
        // One more Left reaches odd, at even money.
        assertArrayEquals(new int[] {1, 3, 5, 7, 9, 11, 13, 15, 17, 19, 21, 23, 25, 27, 29, 31, 33, 35}, lastBet(game));
        assertEquals(1, lastPayout(game));
        // Eight $1 chips went down, so 500 - 8 = 492.
        assertEquals(500 - 8, game.credits);
    }

    @Test
    public void removeAllBetsGivesTheStakesBack() throws Exception
    {
        Phone phone = new Phone();
        RouletteCanvas game = phone.startGame();
        // Two chips on zero, then four Lefts and a Down reach the control that removes all bets.
        phone.press(FIVE, FIVE, LEFT, LEFT, LEFT, LEFT, DOWN, FIVE);
        // Both stakes come back, leaving 500.
        assertEquals(500, game.credits);
        assertEquals(0, game.betNumbers.size());
        assertEquals(0, game.betChips.size());
        // The spot is drawn in the same colour the empty table shows at (60, 150).
        assertEquals(0x066115, phone.pixel(139, 13));
    }

    @Test
    public void aSpinCoveringEveryNumberPaysTheWinningBetAndStartsTheNextRound() throws Exception
    {
        Phone phone = new Phone();
        RouletteCanvas game = phone.startGame();
        // Zero, low and high.
        phone.press(FIVE, LEFT, LEFT, FIVE, DOWN, DOWN, DOWN, DOWN, DOWN, FIVE, LEFT, LEFT);
        // Three $1 stakes: 500 - 3 = 497.
        assertEquals(497, game.credits);
        phone.spin();
        // The result goes into slot 0, and slot 1 still at -1 shows it is the only one.
        int result = game.lastTenScores[0];
        assertTrue(result >= 0 && result <= 36);
        assertEquals(-1, game.lastTenScores[1]);
        // Zero pays 35 plus its stake, 36. Any other number wins exactly one of low or high,
        // paying 1 plus its stake, 2, while the other two chips are lost.
        assertEquals(497 + (result == 0 ? 36 : 2), game.credits);
        // Five after the spin clears the bets without touching the credits; the next Five places a
        // chip again.
        phone.press(FIVE);
        assertEquals(0, game.betNumbers.size());
        assertEquals(497 + (result == 0 ? 36 : 2), game.credits);
        phone.press(FIVE);
        assertEquals(1, game.betNumbers.size());
    }

    @Test
    public void aSpinNeedsAChip() throws Exception
    {
        Phone phone = new Phone();
        RouletteCanvas game = phone.startGame();
        phone.press(LEFT, LEFT, LEFT, LEFT, LEFT);
        phone.spin();
        // With no chip placed, the spin records no result.
        assertEquals(-1, game.lastTenScores[0]);
        phone.press(RIGHT, RIGHT, FIVE, LEFT, LEFT);
        phone.spin();
        // Once a chip is down, the spin records a result.
        assertTrue(game.lastTenScores[0] != -1);
    }

    @Test
    public void theTenthResultShowsInLast() throws Exception
    {
        Phone phone = new Phone();
        RouletteCanvas game = phone.startGame();
        // Ten rounds of a chip on zero and a spin fill all ten result slots.
        for (int spin = 0; spin < 10; spin++)
        {
            phone.press(FIVE, LEFT, LEFT, LEFT, LEFT);
            phone.spin();
            phone.press(FIVE);
        }
        assertTrue(game.lastTenScores[9] != -1);
        // The tenth result is drawn in white at the start of LAST's fourth line.
        boolean drawn = false;
        for (int x = 0; x < 14; x++)
        {
            for (int y = 164; y < 173; y++)
            {
                // Any pixel that is not black inside the box counts as drawn text.
                drawn |= phone.pixel(x, y) != 0;
            }
        }
        assertTrue(drawn);
    }

    @Test
    public void losingDownToTenCreditsEndsTheGameAndPlayAgainStartsOver() throws Exception
    {
        Phone phone = new Phone();
        RouletteCanvas game = phone.startGame();
        // $10 chips from 20 credits: on odd, then on zero each round until a spin loses.
        game.credits = 20;
        phone.press(LEFT, LEFT, LEFT, DOWN, DOWN, FIVE, RIGHT, FIVE, LEFT, LEFT);
        phone.spin();
        phone.press(FIVE);
        // With credits capped at 20 each round, one lost $10 chip leaves 10 and ends the game; at
        // most 20 rounds are tried.
        for (int round = 0; round < 20 && phone.current() == game; round++)
        {
            game.credits = Math.min(game.credits, 20);
            phone.press(FIVE, LEFT, LEFT, LEFT, LEFT);
            phone.spin();
            phone.press(FIVE);
        }
        assertEquals("gameover", phone.midlet.mainCanvas.state);
        // Game over leads to the fresh menu without Continue, and Start Game there gives 500
        // credits and no bets.
        phone.frames(1);
        phone.press(FIVE);
        assertEquals("menu", phone.midlet.mainCanvas.state);
        phone.press(FIVE);
        assertSame(game, phone.current());
        assertEquals(500, game.credits);
        assertEquals(0, game.betNumbers.size());
    }

    @Test
    public void poundPausesAndResumesTheTable() throws Exception
    {
        Phone phone = new Phone();
        RouletteCanvas game = phone.startGame();
        phone.press('#');
        // The centre pixel shows the pause screen in place of the table.
        assertEquals(0x605544, phone.pixel(88, 100));
        // Five goes to the pause screen rather than the table, so no bet is placed; # then returns
        // to the table.
        phone.press(FIVE, '#');
        assertEquals(0x066115, phone.pixel(60, 150));
        assertEquals(0, game.betNumbers.size());
    }

    @Test
    public void theInGameMenuContinuesStartsOverAndLeavesForTheMenu() throws Exception
    {
        Phone phone = new Phone();
        RouletteCanvas game = phone.startGame();
        phone.press(FIVE);
        phone.press('*');
        assertEquals("submenu", phone.midlet.mainCanvas.state);
        // Continue returns to the table with its bet still down.
        phone.press(FIVE);
        assertSame(game, phone.current());
        assertEquals(1, game.betNumbers.size());
        // These keys start the table over: 500 credits and no bets.
        phone.press(Phone.LEFT_SOFT, DOWN, DOWN, FIVE);
        assertSame(game, phone.current());
        assertEquals(500, game.credits);
        assertEquals(0, game.betNumbers.size());
        // Up, Up from the top of the in-game menu wraps to item 3, which leaves the table for
        // menu1.
        phone.press('*', UP, UP, FIVE);
        assertEquals("menu1", phone.midlet.mainCanvas.state);
        assertFalse(game == phone.current());
    }
}
