/*
 * Runs and draws a roulette table on the Nokia FullCanvas, where each paint call first applies the
 * key flags left by keyPressed and then renders the current phase. In the betting phase a cursor
 * moves between five levels: the number grid (4), dozens (3), even-money bets (2), chip values (1)
 * and the spin and remove buttons (0). On levels 2 to 4 the select key appends the covered
 * numbers, the payout ratio and the chip value to three parallel vectors and takes the stake from
 * credits. Selecting the spin button with bets placed sets spinInit, after which paint picks a
 * random result once, animates the wheel and a scrolling number strip for a fixed number of ticks,
 * records the result among the last ten and pays every bet containing it. The constructor and
 * showNotify load images, and hideNotify drops the ones showNotify loads. resetState prepares the
 * next round while keeping credits and the result history, and startNewGame also restores the
 * starting balance.
 */
import com.nokia.mid.ui.FullCanvas;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Draws over the whole display; the 176 by 208 size is fixed in the constructor and resetState
 * rather than read from the device.
 */
public final class RouletteCanvas extends FullCanvas
{
    /**
     * Owning midlet; paint and keyPressed reach its display, its main canvas and its click, spin
     * and win players through this reference.
     */
    JohnnyMidnightRoulette_N60 midlet;

    /**
     * Every full-screen clip and fill, and the centred banner text, use these two sizes.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Toggled by the hash key; while set, paint draws only the PAUSED banner, and neither the
     * cursor nor the spin advances.
     */
    private boolean paused = false;
    /**
     * When false, the click on chip placement and the spin and win sounds are skipped; nothing in
     * this class changes it.
     */
    boolean soundOn = true;
    int gameLoaded = 0;
    int scoreSubmitted = 0;
    int gameOver = 0;

    /**
     * Source of both the spin result and the choice between the short and the long spin; created
     * once per canvas.
     */
    private Random random;
    /**
     * Counts paint calls. The wheel and late ball frames change when it is a multiple of
     * frameStep, the ball bounce flips every second frame, and the PRESS 5 prompt shows in 5 of
     * every 15 frames.
     */
    private int frameCount;

    // Cursor on the number grid: the rows and columns it spans (equal when it spans one)
    private int lowerRow;
    private int rightColumn;
    private int upperRow;
    private int leftColumn;

    /**
     * Chosen even-money bet, 0 to 5: low, even, red, black, odd, high, in the order Enter fills
     * their 18 numbers. The pairs 0/1, 2/3 and 4/5 sit beside the first, second and third dozen,
     * and moves between levels 2 and 3 map one to the other that way.
     */
    private int outsideBet;
    /**
     * Column chosen on the column-bet row, 0 to 2; Enter covers rows[1..12][betColumn], twelve
     * numbers.
     */
    private int betColumn;
    private int startPos_1;
    /**
     * Row within the side menus, 1 to 3 on levels 0 to 3. On the grid it is recomputed each frame
     * from lowerRow, and the value 4 marks the column-bet row under the grid.
     */
    private int sideMenuRow;
    /**
     * Area holding the cursor: 4 the number grid, 3 the dozens, 2 the even-money bets, 1 the chip
     * values, 0 the spin and remove buttons. Left generally steps down a level and right steps
     * back up.
     */
    private int sideMenuLevel;

    // Highlight coordinates on the grid
    private int ballXPos;
    private int ballYPos;
    /**
     * previousX and previousY hold the left column and the upper row of a two-cell cursor; when
     * the cursor covers one cell they equal ballXPos and ballYPos.
     */
    private int previousX;
    private int previousY;

    /**
     * Grid origin. Cell tiles start at gridX - 10, so the three columns begin at x 111, 131 and
     * 151, each 20 px wide, and rows are 12 px tall.
     */
    private int gridX;
    private int gridY;
    /**
     * rowStep is 1 while the cursor straddles two rows and 0 on a single row; columnStep plays the
     * same part for columns.
     */
    private int rowStep;
    private int columnStep;
    /**
     * Value of one chip, 1, 5 or 10, set only by Enter on the chip menu; resetState leaves it, so
     * it carries over to the next round.
     */
    private int chipValue;
    /**
     * Total staked this round, shown as BET; Remove all bets hands it back to credits and sets it
     * to 0.
     */
    private int betCostInt;
    /**
     * Winnings of the current spin including the returned stakes, shown as PAID and added to
     * credits in a single step.
     */
    private int paidAmount;
    /**
     * Player balance shown as AMT; a stake leaves it when the chip is placed and winnings come
     * back after the spin.
     */
    int credits;
    /**
     * Chooses between the two chip-placement branches; it moves from 0 only when the first chip of
     * a round is placed and resetState sets it back to 0.
     */
    private int chipCountInt;
    /**
     * Scratch position of the chip being drawn, set anew for each bet in the chip loop before its
     * image is drawn.
     */
    private int chipX;
    private int chipY;
    /**
     * Payout to one for the current cursor shape, derived from cellsSelected at the end of each
     * betting frame and stored beside each placed chip.
     */
    private int payoutRatio;
    private int chipSpareInt;
    /**
     * Number of cells the cursor covers, set by the drawing pass: 1, 2, 3, 4, 6, 12 or 18; it
     * drives the payout table.
     */
    private int cellsSelected;
    /**
     * Selected bottom button: 0 spin, 1 remove all bets; the level-0 up and down handler keeps it
     * between 0 and 1.
     */
    private int bottomMenuLevel;
    /**
     * Ticks since the spin began; it grows only while below spinTime, and reaching spinTime ends
     * the animation, settles the result and lets the select key start the next round.
     */
    private int spinTicks;

    /**
     * Left edges of three 54 px strips, each a 27 px black block followed by a 27 px red block,
     * scrolling through the result window.
     */
    private int reelOffset1;
    private int reelOffset2;
    private int reelOffset3;
    /**
     * Left edges of two copies of the 37-number strip. Each number takes 27 px, so one copy is 37
     * * 27 = 999 px long and the second copy starts where the first ends.
     */
    private int tableOffset;
    private int tableOffset2;

    /**
     * Random value 0 to 36 drawn once per spin; it sets the starting wheel index and the starting
     * offset of the number strip.
     */
    private int randomResult;
    /**
     * Number under the current wheel index while spinning; once the spin ends it holds the result
     * that bets are matched against.
     */
    private int spin;
    /**
     * Index into wheelSelection, advanced once every 4 ticks while the spin runs and wrapping from
     * 36 back to 0.
     */
    private int wheelIndex;
    /**
     * 0 or 1 at random: picks spinTime 116 with stepsBack 10, or spinTime 157 with stepsBack 12.
     */
    private int spinKind;
    private int spinTime;
    private int stepsBack;

    /**
     * Most recent result first; -1 marks an empty slot, which the history panel leaves blank.
     */
    int[] lastTenScores = new int[10];

    /**
     * Vertical offset of the chip-value arrow: 40, 20 or 0 for chips of 1, 5 or 10, which puts the
     * arrow at y 60, 80 or 100 beside the labels drawn at 62, 82 and 102.
     */
    private int arrowOffset;
    /**
     * Horizontal offset of the column-bet marker: 0, -20 or -40 for columns 2, 1 and 0, placing
     * the marker at x 151, 131 or 111.
     */
    private int columnSelection;
    /**
     * Divisor for wheel and ball frame changes: 1 at full speed, then 3, 5 and 8 as the spin
     * slows.
     */
    private int frameStep;
    /**
     * Image index 0 to 2 into rings, woods and, for most of the spin, balls.
     */
    private byte wheelFrameIndex;
    /**
     * 0 or 1, an index into bounceHeights, flipped every second frame while the spin runs.
     */
    private byte bounceIndex;
    /**
     * Step 1 to 8 of the ball sequence shown in the last 30 ticks of a spin.
     */
    private byte ballAnimationIndex;
    /**
     * Pixels per tick that the reels and number strip move: 6 at first, then 4, 3 and 2 near the
     * end.
     */
    private byte reelScrollSpeed;
    /**
     * Counts recorded results modulo 10; resetState leaves it alone.
     */
    int spinCount;

    /**
     * Set by keyPressed and consumed by the next paint, which clears the direction flags after
     * acting on them, so one press moves the cursor once although paint runs every frame.
     */
    private boolean leftPressed;
    private boolean rightPressed;
    private boolean upPressed;
    private boolean downPressed;
    private boolean enterPressed;
    private boolean idleFlag;
    private boolean losePlayer;
    private boolean spareFlag;
    private boolean streetSelected;
    /**
     * True from the select press that starts a spin until the player starts the next round; paint
     * then runs the spin branch and direction keys are ignored.
     */
    private boolean spinInit;
    /**
     * True until the spin branch picks its result, so the random draw happens once per spin.
     */
    private boolean firstSetBet;
    /**
     * hasWon means some bet contained the result, payoutPending stays true until winnings reach
     * credits, and resultPending stays true until the result enters lastTenScores; resetState
     * restores all three.
     */
    private boolean hasWon;
    private boolean payoutPending;
    private boolean resultPending;

    /**
     * Images loaded by showNotify and dropped by hideNotify, so they are held only while the
     * canvas is shown.
     */
    private Image blackBackground;
    private Image redBackground;
    private Image yellowBackground;
    private Image bars;
    private Image grid;
    private Image betButtonImage;
    private Image baseImage;
    private Image blueCircle;
    private Image pinkCircle;
    private Image redCircle;
    private Image ballImage;
    private Image quarterWheel;
    private Image pointedArrow;
    /**
     * Index 0 is the spin button and 1 the remove button; pressedButtons holds the highlighted
     * forms drawn for the chosen button on level 0.
     */
    private Image[] buttons = new Image[2];
    private Image[] pressedButtons = new Image[2];
    /**
     * Wheel and ball frames. The constructor loads rings and woods 0 to 3 and balls 0 to 2;
     * balls[3] is loaded and dropped with the shown-only images.
     */
    private Image[] rings = new Image[4];
    private Image[] woods = new Image[4];
    private Image[] balls = new Image[4];

    /**
     * Number grid: row 0 is the zero cell with all three entries 0, and row r holds 3r - 2, 3r - 1
     * and 3r, so rows[5] is 13, 14, 15.
     */
    private int[][] rows = new int[13][3];
    /**
     * Numbers covered by the cursor at the latest Enter; replaced by a fresh array for every bet.
     */
    private int[] currentSelection = { 0 };

    // Numbers in wheel order
    private int[] wheelSelection = { 0, 32, 15, 19, 4, 21, 2, 25, 17, 34, 6, 27, 13, 36, 11, 30, 8, 23, 10, 5, 24, 16,
            33, 1, 20, 14, 31, 9, 22, 18, 29, 7, 28, 12, 35, 3, 26 };

    /**
     * Vertical offsets alternated for the ball drawn under the result window.
     */
    private int[] bounceHeights = { 2, -2 };

    /**
     * Parallel lists with one entry per chip: the covered numbers, the payout ratio and the chip
     * value; index i in all three describes the same chip, so they must always grow and clear
     * together.
     */
    Vector betNumbers = new Vector();
    Vector betPayouts = new Vector();
    Vector betChips = new Vector();

    /**
     * Sets every field to its starting value, builds the grid and loads the wheel frames that
     * survive hideNotify. TextDrawer.init is called before any text is drawn through TextDrawer.
     */
    RouletteCanvas(JohnnyMidnightRoulette_N60 midlet)
    {
        TextDrawer.init();
        random = new Random();
        this.midlet = midlet;
        screenWidth = 176;
        screenHeight = 208;
        lowerRow = 0;
        rightColumn = 1;
        upperRow = 0;
        leftColumn = 1;
        outsideBet = 0;
        betColumn = 0;
        startPos_1 = 0;
        sideMenuRow = 0;
        // The cursor starts on the grid at row 0 with both columns 1, which paint shows as the
        // Zero bet.
        sideMenuLevel = 4;
        rowStep = 0;
        columnStep = 0;
        ballXPos = 0;
        ballYPos = 0;
        gridX = 121;
        gridY = 16;
        chipCountInt = 0;
        chipX = 0;
        chipY = 0;
        chipValue = 1;
        // Starting balance of 500, restored later only by startNewGame.
        credits = 500;
        betCostInt = 0;
        paidAmount = 0;
        payoutRatio = 0;
        chipSpareInt = 0;
        cellsSelected = 0;
        bottomMenuLevel = 0;
        spinTicks = 0;
        reelOffset1 = 2;
        // 54 px apart because each strip is 27 px of black plus 27 px of red.
        reelOffset2 = reelOffset1 + 54;
        reelOffset3 = reelOffset2 + 54;
        tableOffset = -11;
        // 999 is 37 * 27, the length of one copy of the number strip.
        tableOffset2 = tableOffset + 999;
        spin = 0;
        wheelIndex = 0;
        spinKind = 0;
        spinTime = 0;
        stepsBack = 0;
        arrowOffset = 40;
        columnSelection = 0;

        // All ten history slots start empty.
        for (int i = 0; i < 10; i++)
        {
            lastTenScores[i] = -1;
        }

        wheelFrameIndex = 0;
        bounceIndex = 0;
        randomResult = 0;
        ballAnimationIndex = 1;
        reelScrollSpeed = 6;
        frameStep = 1;
        spinCount = 0;

        leftPressed = false;
        rightPressed = false;
        upPressed = false;
        downPressed = false;
        enterPressed = false;
        idleFlag = false;
        losePlayer = false;
        spareFlag = false;
        spinInit = false;
        firstSetBet = true;
        hasWon = false;
        payoutPending = true;
        resultPending = true;

        for (int iFila = 0; iFila < 13; iFila++)
        {
            for (int iColumna = 0; iColumna < 3; iColumna++)
            {
                // Row 0 stands for the single zero cell, so every column of it holds 0.
                if (iFila == 0)
                {
                    rows[iFila][iColumna] = 0;
                }
                else
                {
                    // (r - 1) * 3 + c + 1: row 1 column 2 gives 3, and row 12 column 0 gives 34.
                    rows[iFila][iColumna] = (iFila - 1) * 3 + iColumna + 1;
                }
            }
        }

        try
        {
            // A failed load prints the exception and leaves the loops, so that image and any not
            // yet loaded stay null.
            for (int ii = 0; ii < 4; ii++)
            {
                if (rings[ii] == null)
                {
                    rings[ii] = Image.createImage("/ring" + ii + ".png");
                }
                if (woods[ii] == null)
                {
                    woods[ii] = Image.createImage("/wood" + ii + ".png");
                }
            }
            // Only balls 0 to 2 are loaded here; balls[3] comes from showNotify.
            for (int ii = 0; ii < 3; ii++)
            {
                if (balls[ii] == null)
                {
                    balls[ii] = Image.createImage("/a" + ii + ".png");
                }
            }
        }
        catch (Exception ex)
        {
            System.out.println("Exception caught " + ex);
        }
    }

    /**
     * Called when the canvas becomes visible; each missing image is loaded and images already
     * present are kept, so repeated calls only fill gaps. A failed load prints the exception and
     * leaves the rest unloaded.
     */
    public final void showNotify()
    {
        try
        {
            if (blackBackground == null)
            {
                blackBackground = Image.createImage("/bgblack.png");
            }
            if (redBackground == null)
            {
                redBackground = Image.createImage("/bgred.png");
            }
            if (yellowBackground == null)
            {
                yellowBackground = Image.createImage("/bgyellow.png");
            }
            if (grid == null)
            {
                grid = Image.createImage("/grid.png");
            }
            if (bars == null)
            {
                bars = Image.createImage("/bars.png");
            }
            if (betButtonImage == null)
            {
                betButtonImage = Image.createImage("/bet_bg.png");
            }
            if (buttons[0] == null)
            {
                buttons[0] = Image.createImage("/spin.png");
            }
            if (pressedButtons[0] == null)
            {
                pressedButtons[0] = Image.createImage("/spin1.png");
            }
            if (buttons[1] == null)
            {
                buttons[1] = Image.createImage("/clear.png");
            }
            if (pressedButtons[1] == null)
            {
                pressedButtons[1] = Image.createImage("/clear1.png");
            }
            if (baseImage == null)
            {
                baseImage = Image.createImage("/base.png");
            }
            if (ballImage == null)
            {
                ballImage = Image.createImage("/ball.png");
            }
            if (quarterWheel == null)
            {
                quarterWheel = Image.createImage("/qtrwheel.png");
            }
            if (blueCircle == null)
            {
                blueCircle = Image.createImage("/blue_chip.png");
            }
            if (redCircle == null)
            {
                redCircle = Image.createImage("/red_chip.png");
            }
            if (pinkCircle == null)
            {
                pinkCircle = Image.createImage("/pink_chip.png");
            }
            if (pointedArrow == null)
            {
                pointedArrow = Image.createImage("/arrleft.png");
            }
            // balls[3] is the one wheel-ball frame released by hideNotify, so it is reloaded here
            // with the other shown-only images.
            if (balls[3] == null)
            {
                balls[3] = Image.createImage("/b2.png");
            }
        }
        catch (Exception ex)
        {
            System.out.println("Exception caught " + ex);
        }
    }

    /**
     * Drops every image that showNotify loads so they can be collected while another screen is
     * shown; ring, wood and the first three ball frames stay loaded.
     */
    public final void hideNotify()
    {
        blackBackground = null;
        redBackground = null;
        yellowBackground = null;
        grid = null;
        bars = null;
        betButtonImage = null;
        buttons[0] = null;
        pressedButtons[0] = null;
        buttons[1] = null;
        pressedButtons[1] = null;
        baseImage = null;
        ballImage = null;
        quarterWheel = null;
        blueCircle = null;
        redCircle = null;
        pinkCircle = null;
        pointedArrow = null;
        balls[3] = null;
    }

    /**
     * Runs one frame. When not paused, the betting phase applies pending key flags, handles Enter
     * and redraws the table, while the spin phase advances and draws the wheel. Within the betting
     * phase the drawing pass sets cellsSelected and payoutRatio after the Enter step, so a chip
     * stores the ratio computed on the frame before it was placed.
     */
    public final void paint(Graphics g)
    {
        frameCount++;
        g.setClip(0, 0, screenWidth, screenHeight);

        if (!paused)
        {
            // Betting phase; the spin phase is the else branch below.
            if (!spinInit)
            {
                // Cursor movement on the number grid and the side menus
                if (sideMenuLevel == 4)
                {
                    // Cursor on the column-bet row under the grid.
                    if (sideMenuRow == 4)
                    {
                        // Up leaves the column row for the grid, carrying the chosen column back
                        // as the cursor column.
                        if (upPressed)
                        {
                            if (sideMenuRow > 0)
                            {
                                sideMenuRow--;
                            }
                            rightColumn = betColumn;
                            leftColumn = 1;
                            betColumn = 0;
                            columnStep = 0;
                        }
                        else if (rightPressed)
                        {
                            // Right and left walk the three columns; left from column 0 leaves for
                            // level 3 instead.
                            if (betColumn < 2)
                            {
                                betColumn++;
                            }
                            if (columnSelection < 0)
                            {
                                columnSelection += 20;
                            }
                        }
                        else if (leftPressed)
                        {
                            // From column 0, left moves to the dozen menu on its third row, the
                            // dozen beside the bottom of the grid.
                            if (betColumn == 0)
                            {
                                sideMenuLevel--;
                                sideMenuRow = 3;
                            }
                            if (betColumn > 0)
                            {
                                betColumn--;
                            }
                            if (columnSelection > -40)
                            {
                                columnSelection -= 20;
                            }
                        }
                    }
                    else
                    {
                        // On the grid, sideMenuRow tracks the block of rows holding lowerRow:
                        // rows 0 to 4 give 1, 5 to 8 give 2, and 9 to 12 give 3. The value 4 means
                        // the column-bet row.
                        if (lowerRow < 5)
                        {
                            sideMenuRow = 1;
                        }
                        else if (lowerRow < 9)
                        {
                            sideMenuRow = 2;
                        }
                        else
                        {
                            sideMenuRow = 3;
                        }

                        if (downPressed)
                        {
                            // Down from row 12 on a single row moves to the column-bet row, taking
                            // the current column with it.
                            if (sideMenuRow == 3 && lowerRow == 12 && upperRow == 12)
                            {
                                if (sideMenuRow < 4)
                                {
                                    sideMenuRow++;
                                }
                                betColumn = rightColumn;
                            }

                            // Each press moves half a row. From a single row (rowStep 0), down
                            // makes the cursor straddle that row and the next, with upperRow on
                            // the old row and lowerRow one below. The next press lands on the lower
                            // row alone. From the zero cell this gives 0/1 and then row 1. The
                            // cursor stops at row 12.
                            if (rowStep == 0 && lowerRow < 12)
                            {
                                rowStep = 1;
                                upperRow = lowerRow;
                                lowerRow++;
                            }
                            else if (rowStep == 1)
                            {
                                rowStep = 0;
                                upperRow = lowerRow;
                            }
                        }
                        else if (upPressed)
                        {
                            // Mirror of down. Throughout, upperRow is either lowerRow or lowerRow -
                            // 1, and rowStep is 1 while they differ.
                            if (rowStep == 0 && lowerRow > 0)
                            {
                                rowStep = 1;
                                lowerRow = upperRow;
                                upperRow--;
                            }
                            else if (rowStep == 1)
                            {
                                rowStep = 0;
                                lowerRow = upperRow;

                                // Landing on row 0 resets the cursor to the zero cell with columns
                                // 1 and clears any street.
                                if (lowerRow == 0 && upperRow == 0)
                                {
                                    rightColumn = 1;
                                    leftColumn = 1;
                                    columnStep = 0;
                                    streetSelected = false;
                                }
                            }
                        }
                        else if (rightPressed)
                        {
                            // Right on the last column turns the cursor into a street over the
                            // whole row. rightColumn stays 2 and leftColumn becomes 1, so the
                            // selection reads columns 0, 1 and 2.
                            if (rightColumn == 2 && leftColumn == 2)
                            {
                                startPos_1 = 0;
                                leftColumn = 1;
                                streetSelected = true;
                            }

                            // On row 0 right does not step; both columns become 0 and the cursor
                            // stays on the zero cell.
                            if (lowerRow == 0 && upperRow == 0)
                            {
                                rightColumn = 0;
                                leftColumn = 0;
                            }
                            else if (columnStep == 0 && rightColumn < 2)
                            {
                                columnStep = 1;
                                leftColumn = rightColumn;
                                rightColumn++;
                            }
                            else if (columnStep == 1)
                            {
                                columnStep = 0;
                                leftColumn = rightColumn;
                            }
                        }
                        else if (leftPressed)
                        {
                            // Left from column 0 on a single column leaves the grid for the dozen
                            // menu.
                            if (rightColumn == 0 && leftColumn == 0)
                            {
                                if (sideMenuLevel > 0)
                                {
                                    sideMenuLevel--;
                                }

                                // The block of rows picks the dozen the cursor lands on: rows up
                                // to 4 give the first, 5 to 8 the second, 9 to 12 the third.
                                if (lowerRow < 5)
                                {
                                    sideMenuRow = 1;
                                }
                                else if (lowerRow < 9)
                                {
                                    sideMenuRow = 2;
                                }
                                else
                                {
                                    sideMenuRow = 3;
                                }
                            }

                            // Left from a street goes back to the last column alone.
                            if (streetSelected)
                            {
                                streetSelected = false;
                                rightColumn = 2;
                                leftColumn = 2;
                            }
                            else if (lowerRow == 0 && upperRow == 0)
                            {
                                rightColumn = 0;
                                leftColumn = 0;
                                sideMenuLevel--;
                                sideMenuRow = 1;
                            }
                            else if (columnStep == 0 && rightColumn > 0)
                            {
                                columnStep = 1;
                                rightColumn = leftColumn;
                                leftColumn--;
                            }
                            else if (columnStep == 1)
                            {
                                columnStep = 0;
                                rightColumn = leftColumn;
                            }
                        }
                    }

                    // Clearing here is what makes one press act once, since paint runs every frame
                    // while the key is held.
                    leftPressed = false;
                    rightPressed = false;
                    upPressed = false;
                    downPressed = false;
                }
                else if (sideMenuLevel == 3)
                {
                    // Dozen menu: rows 1 to 3 are the first, second and third dozen.
                    if (sideMenuRow == 1)
                    {
                        if (downPressed)
                        {
                            if (sideMenuRow < 3)
                            {
                                sideMenuRow++;
                            }
                        }
                        else if (rightPressed)
                        {
                            // Right goes back to the grid straddling the middle two rows of this
                            // dozen's block, 2/3, 6/7 or 10/11, with rightColumn 0.
                            if (sideMenuLevel < 4)
                            {
                                sideMenuLevel++;
                            }
                            rightColumn = 0;
                            lowerRow = 3;
                            upperRow = 2;
                            rowStep = 1;
                        }
                        else if (leftPressed)
                        {
                            // Left moves to the even-money bets on the option beside this dozen:
                            // 0, 2 or 4.
                            if (sideMenuLevel > 0)
                            {
                                sideMenuLevel--;
                            }
                            outsideBet = 0;
                        }
                    }
                    else if (sideMenuRow == 2)
                    {
                        if (downPressed)
                        {
                            if (sideMenuRow < 3)
                            {
                                sideMenuRow++;
                            }
                        }
                        else if (upPressed)
                        {
                            if (sideMenuRow > 1)
                            {
                                sideMenuRow--;
                            }
                        }
                        else if (rightPressed)
                        {
                            if (sideMenuLevel < 4)
                            {
                                sideMenuLevel++;
                            }
                            rightColumn = 0;
                            lowerRow = 7;
                            upperRow = 6;
                            rowStep = 1;
                        }
                        else if (leftPressed)
                        {
                            if (sideMenuLevel > 0)
                            {
                                sideMenuLevel--;
                            }
                            outsideBet = 2;
                        }
                    }
                    else if (sideMenuRow == 3)
                    {
                        if (upPressed)
                        {
                            if (sideMenuRow > 1)
                            {
                                sideMenuRow--;
                            }
                        }
                        else if (rightPressed)
                        {
                            if (sideMenuLevel < 4)
                            {
                                sideMenuLevel++;
                            }
                            rightColumn = 0;
                            lowerRow = 11;
                            upperRow = 10;
                            rowStep = 1;
                        }
                        else if (leftPressed)
                        {
                            if (sideMenuLevel > 0)
                            {
                                sideMenuLevel--;
                            }
                            outsideBet = 4;
                        }
                    }

                    leftPressed = false;
                    rightPressed = false;
                    upPressed = false;
                    downPressed = false;
                }
                else if (sideMenuLevel == 2)
                {
                    // Up and down walk the six even-money options, 0 to 5.
                    if (downPressed)
                    {
                        if (outsideBet < 5)
                        {
                            outsideBet++;
                        }
                    }
                    else if (upPressed)
                    {
                        if (outsideBet > 0)
                        {
                            outsideBet--;
                        }
                    }
                    else if (rightPressed)
                    {
                        // This maps an option to the dozen beside it, outsideBet / 2 + 1, so
                        // option 3 returns to row 2.
                        if (outsideBet < 2)
                        {
                            sideMenuRow = 1;
                        }
                        else if (outsideBet < 4)
                        {
                            sideMenuRow = 2;
                        }
                        else if (outsideBet < 6)
                        {
                            sideMenuRow = 3;
                        }

                        if (sideMenuLevel < 4)
                        {
                            sideMenuLevel++;
                        }
                    }
                    else if (leftPressed)
                    {
                        // Left goes to the chip menu with the same mapping, so option 5 lands on
                        // the row for chips of 10.
                        if (outsideBet < 2)
                        {
                            sideMenuRow = 1;
                        }
                        else if (outsideBet < 4)
                        {
                            sideMenuRow = 2;
                        }
                        else if (outsideBet < 6)
                        {
                            sideMenuRow = 3;
                        }

                        if (sideMenuLevel > 0)
                        {
                            sideMenuLevel--;
                        }
                    }

                    leftPressed = false;
                    rightPressed = false;
                    upPressed = false;
                    downPressed = false;
                }
                else if (sideMenuLevel == 1)
                {
                    // Chip menu: rows 1 to 3 are chips of 1, 5 and 10; the value changes only when
                    // Enter is pressed.
                    if (downPressed)
                    {
                        if (sideMenuRow < 3)
                        {
                            sideMenuRow++;
                        }
                    }
                    else if (upPressed)
                    {
                        if (sideMenuRow > 1)
                        {
                            sideMenuRow--;
                        }
                    }
                    else if (rightPressed)
                    {
                        // Right returns to the even-money bets on the option level with this row:
                        // 0, 2 or 4.
                        if (sideMenuLevel < 4)
                        {
                            sideMenuLevel++;
                        }

                        if (sideMenuRow == 1)
                        {
                            outsideBet = 0;
                        }
                        else if (sideMenuRow == 2)
                        {
                            outsideBet = 2;
                        }
                        else if (sideMenuRow == 3)
                        {
                            outsideBet = 4;
                        }
                    }
                    else if (leftPressed && sideMenuLevel > 0)
                    {
                        sideMenuLevel--;
                    }

                    leftPressed = false;
                    rightPressed = false;
                    upPressed = false;
                    downPressed = false;
                }
                else if (sideMenuLevel == 0)
                {
                    // Bottom buttons: up and down move bottomMenuLevel between spin (0) and remove
                    // (1), moving sideMenuRow with it; right returns to the chip menu.
                    if (downPressed)
                    {
                        if (sideMenuRow < 3)
                        {
                            sideMenuRow++;
                        }
                        if (bottomMenuLevel < 1)
                        {
                            bottomMenuLevel++;
                        }
                    }
                    else if (upPressed)
                    {
                        if (sideMenuRow > 1)
                        {
                            sideMenuRow--;
                        }
                        if (bottomMenuLevel > 0)
                        {
                            bottomMenuLevel--;
                        }
                    }
                    else if (rightPressed && sideMenuLevel < 4)
                    {
                        sideMenuLevel++;
                    }

                    leftPressed = false;
                    rightPressed = false;
                    upPressed = false;
                    downPressed = false;
                }

                // Enter builds a new array for every bet. betNumbers keeps the reference, so
                // refilling an existing array would change chips that are already placed.
                if (enterPressed)
                {
                    // On the grid the cursor's shape decides how many numbers the new array holds.
                    if (sideMenuLevel == 4)
                    {
                        if (sideMenuRow == 4)
                        {
                            // Column bet: rows 1 to 12 of betColumn, so column 0 gives 1, 4, ...,
                            // 34.
                            currentSelection = new int[12];
                            for (int i = 1; i < rows.length; i++)
                            {
                                currentSelection[i - 1] = rows[i][betColumn];
                            }
                        }
                        else if (streetSelected)
                        {
                            // For a street: upperRow equal to lowerRow is one full row, upperRow 0
                            // adds 0 to the first row (0, 1, 2, 3), and otherwise the two full
                            // rows form a six-number line.
                            if (lowerRow == upperRow)
                            {
                                currentSelection = new int[3];
                                currentSelection[0] = rows[lowerRow][0];
                                currentSelection[1] = rows[lowerRow][leftColumn];
                                currentSelection[2] = rows[lowerRow][rightColumn];
                            }
                            else if (upperRow == 0)
                            {
                                currentSelection = new int[4];
                                currentSelection[0] = rows[upperRow][rightColumn];
                                currentSelection[1] = rows[lowerRow][0];
                                currentSelection[2] = rows[lowerRow][leftColumn];
                                currentSelection[3] = rows[lowerRow][rightColumn];
                            }
                            else
                            {
                                currentSelection = new int[6];
                                currentSelection[0] = rows[upperRow][0];
                                currentSelection[1] = rows[upperRow][leftColumn];
                                currentSelection[2] = rows[upperRow][rightColumn];
                                currentSelection[3] = rows[lowerRow][0];
                                currentSelection[4] = rows[lowerRow][leftColumn];
                                currentSelection[5] = rows[lowerRow][rightColumn];
                            }
                        }
                        else if (lowerRow == upperRow && rightColumn == leftColumn)
                        {
                            // One row and one column: a straight bet on one number, or 0 on the
                            // zero row.
                            currentSelection = new int[1];
                            currentSelection[0] = rows[lowerRow][rightColumn];
                        }
                        else if (lowerRow == upperRow && rightColumn != leftColumn)
                        {
                            // One row, two columns: a horizontal split such as 13 and 14.
                            currentSelection = new int[2];
                            currentSelection[0] = rows[lowerRow][leftColumn];
                            currentSelection[1] = rows[lowerRow][rightColumn];
                        }
                        else if (lowerRow != upperRow && rightColumn == leftColumn)
                        {
                            // Two rows, one column: a vertical split, such as 12 and 15 when rows
                            // 4 and 5 are straddled in column 2.
                            currentSelection = new int[2];
                            currentSelection[0] = rows[upperRow][rightColumn];
                            currentSelection[1] = rows[lowerRow][rightColumn];
                        }
                        else if (lowerRow != upperRow && rightColumn != leftColumn)
                        {
                            // Two rows and two columns: with row 0 on top this is 0 with two
                            // numbers of row 1, a three-number bet; elsewhere a four-number
                            // corner.
                            if (upperRow == 0)
                            {
                                currentSelection = new int[3];
                                currentSelection[0] = rows[upperRow][rightColumn];
                                currentSelection[1] = rows[lowerRow][leftColumn];
                                currentSelection[2] = rows[lowerRow][rightColumn];
                            }
                            else
                            {
                                currentSelection = new int[4];
                                currentSelection[0] = rows[upperRow][leftColumn];
                                currentSelection[1] = rows[upperRow][rightColumn];
                                currentSelection[2] = rows[lowerRow][leftColumn];
                                currentSelection[3] = rows[lowerRow][rightColumn];
                            }
                        }
                    }
                    else if (sideMenuLevel == 3)
                    {
                        // Dozen: 1 to 12, 13 to 24 or 25 to 36 by menu row.
                        currentSelection = new int[12];

                        for (int i = 0; i < currentSelection.length; i++)
                        {
                            if (sideMenuRow == 1)
                            {
                                currentSelection[i] = i + 1;
                            }
                            else if (sideMenuRow == 2)
                            {
                                currentSelection[i] = i + 13;
                            }
                            else if (sideMenuRow == 3)
                            {
                                currentSelection[i] = i + 25;
                            }
                        }
                    }
                    else if (sideMenuLevel == 2)
                    {
                        // Even-money bet: always 18 numbers.
                        currentSelection = new int[18];

                        for (int i = 0; i < currentSelection.length; i++)
                        {
                            if (outsideBet == 0)
                            {
                                currentSelection[i] = i + 1;
                            }
                            else if (outsideBet == 1)
                            {
                                // 2 + 2i gives 2, 4, ..., 36.
                                currentSelection[i] = 2 + (i << 1);
                            }
                            else if (outsideBet == 2)
                            {
                                // Odd wheel positions 1, 3, ..., 35, the numbers whose tiles are
                                // painted red.
                                currentSelection[i] = wheelSelection[1 + (i << 1)];
                            }
                            else if (outsideBet == 3)
                            {
                                // Even wheel positions 2, 4, ..., 36, the numbers whose tiles are
                                // painted black.
                                currentSelection[i] = wheelSelection[2 + (i << 1)];
                            }
                            else if (outsideBet == 4)
                            {
                                // 1 + 2i gives 1, 3, ..., 35.
                                currentSelection[i] = 1 + (i << 1);
                            }
                            else if (outsideBet == 5)
                            {
                                currentSelection[i] = i + 19;
                            }
                        }
                    }
                    else if (sideMenuLevel == 1)
                    {
                        // Chip menu: Enter sets the chip value and moves the arrow beside it.
                        if (sideMenuRow == 1)
                        {
                            chipValue = 1;
                            arrowOffset = 40;
                        }
                        else if (sideMenuRow == 2)
                        {
                            chipValue = 5;
                            arrowOffset = 20;
                        }
                        else if (sideMenuRow == 3)
                        {
                            chipValue = 10;
                            arrowOffset = 0;
                        }
                    }
                    else if (sideMenuLevel == 0 && bottomMenuLevel != 0)
                    {
                        // Remove all bets clears the three lists together and refunds the whole
                        // round's stake.
                        if (bottomMenuLevel == 1)
                        {
                            betNumbers.removeAllElements();
                            betPayouts.removeAllElements();
                            betChips.removeAllElements();
                            credits += betCostInt;
                            betCostInt = 0;
                        }
                        else if (bottomMenuLevel == 2)
                        {
                            // A third button value leaves for the main canvas in its submenu
                            // state.
                            midlet.display.setCurrent(midlet.mainCanvas);
                            midlet.mainCanvas.state = "submenu";
                        }
                    }

                    // Place a chip on the current selection when credits cover it
                    if (sideMenuLevel >= 2 && credits >= chipValue)
                    {
                        // Chips go only on levels 2 to 4 and only when credits cover one chip.
                        // Both branches play the click and append the same three entries; only the
                        // first chip of a round moves chipCountInt.
                        if (chipCountInt == 0)
                        {
                            if (soundOn)
                            {
                                try
                                {
                                    midlet.clickPlayer.start();
                                }
                                catch (Exception ex) {}
                            }

                            betNumbers.addElement(currentSelection);
                            // payoutRatio was set from cellsSelected by the previous frame's drawing
                            // pass, which runs after this input step. Enter does not move the
                            // cursor, so the ratio still describes the selection being bet on.
                            betPayouts.addElement(new Integer(payoutRatio));
                            betChips.addElement(new Integer(chipValue));
                            chipCountInt++;
                        }
                        else
                        {
                            for (int i = 0; i < betNumbers.size(); i++)
                            {
                                int[] temp = (int[]) betNumbers.elementAt(i);
                                if (temp.length == currentSelection.length)
                                {
                                    if (0 < temp.length)
                                    {
                                        losePlayer = false;
                                    }
                                }
                                else
                                {
                                    losePlayer = false;
                                }
                            }

                            if (soundOn)
                            {
                                try
                                {
                                    midlet.clickPlayer.start();
                                }
                                catch (Exception ex) {}
                            }

                            betNumbers.addElement(currentSelection);
                            betPayouts.addElement(new Integer(payoutRatio));
                            betChips.addElement(new Integer(chipValue));
                        }

                        // Credits cover the stake here, so they never drop below zero.
                        betCostInt += chipValue;
                        credits -= chipValue;
                    }

                    enterPressed = false;
                }

                // Table background, then the black box used by drawLabel and the chip and button
                // text.
                g.setColor(418069);
                g.fillRect(0, 0, screenWidth, screenHeight);
                g.setColor(0, 0, 0);
                g.fillRect(0, 113, 50, 94);

                // Paint each number's tile: odd wheel positions red, even ones black. Row 0 never
                // matches, since no position from 1 on holds 0. Rows are 12 px apart plus 5 px
                // after every four rows, so 13 in row 5 gets x 112 and y 16 + 10 + 48 + 6 = 80.
                for (int i = 1; i < wheelSelection.length; i++)
                {
                    if (i % 2 != 0)
                    {
                        for (int iFila = 0; iFila < rows.length; iFila++)
                        {
                            for (int iColumna = 0; iColumna < 3; iColumna++)
                            {
                                if (rows[iFila][iColumna] == wheelSelection[i])
                                {
                                    if (iFila < 5)
                                    {
                                        g.drawImage(redBackground, gridX - 9 + iColumna * 20,
                                                gridY + 10 + (iFila - 1) * 12 + 1, 20);
                                    }
                                    else if (iFila < 9)
                                    {
                                        g.drawImage(redBackground, gridX - 9 + iColumna * 20,
                                                gridY + 10 + (iFila - 1) * 12 + 6, 20);
                                    }
                                    else
                                    {
                                        g.drawImage(redBackground, gridX - 9 + iColumna * 20,
                                                gridY + 10 + (iFila - 1) * 12 + 11, 20);
                                    }
                                }
                            }
                        }
                    }
                    else
                    {
                        for (int iFila = 0; iFila < rows.length; iFila++)
                        {
                            for (int iColumna = 0; iColumna < 3; iColumna++)
                            {
                                if (rows[iFila][iColumna] == wheelSelection[i])
                                {
                                    if (iFila < 5)
                                    {
                                        g.drawImage(blackBackground, gridX - 9 + iColumna * 20,
                                                gridY + 10 + (iFila - 1) * 12 + 1, 20);
                                    }
                                    else if (iFila < 9)
                                    {
                                        g.drawImage(blackBackground, gridX - 9 + iColumna * 20,
                                                gridY + 10 + (iFila - 1) * 12 + 6, 20);
                                    }
                                    else
                                    {
                                        g.drawImage(blackBackground, gridX - 9 + iColumna * 20,
                                                gridY + 10 + (iFila - 1) * 12 + 11, 20);
                                    }
                                }
                            }
                        }
                    }
                }

                g.setColor(0xBB8C00);
                // Anchor 20 is TOP | LEFT, used for most images here; this image backs the
                // chip-value column.
                g.drawImage(betButtonImage, 45, 57, 20);

                // Spin and remove buttons at y 65 and 85; on level 0 the chosen one uses its
                // pressed image.
                for (int i = 0; i < 2; i++)
                {
                    if (sideMenuLevel == 0)
                    {
                        if (i == bottomMenuLevel)
                        {
                            g.drawImage(pressedButtons[i], 0, 130 + i * 20 - 45 - 20, 20);
                        }
                        else
                        {
                            g.drawImage(buttons[i], 0, 130 + i * 20 - 45 - 20, 20);
                        }
                    }
                    else
                    {
                        g.drawImage(buttons[i], 0, 130 + i * 20 - 45 - 20, 20);
                    }
                }

                if (sideMenuLevel == 4)
                {
                    // rows[1][c] - 1 equals c, so these give x 111, 131 or 151 for columns 0, 1
                    // and 2.
                    ballXPos = gridX - 10 + (rows[1][rightColumn] - 1) * 20;
                    previousX = gridX - 10 + (rows[1][leftColumn] - 1) * 20;

                    if (sideMenuRow == 4)
                    {
                        drawLabel(g, "Column", 2, 1);
                        // Light all 12 cells of the chosen column, with the same 5 px gap after
                        // rows 4 and 8 as the tiles.
                        for (int i = 1; i < rows.length; i++)
                        {
                            if (i < 5)
                            {
                                g.drawImage(yellowBackground, gridX + betColumn * 20 + 1 - 10,
                                        gridY + 10 + (i - 1) * 12 + 1, 20);
                            }
                            else if (i < 9)
                            {
                                g.drawImage(yellowBackground, gridX + betColumn * 20 + 1 - 10,
                                        gridY + 10 + (i - 1) * 12 + 5 + 1, 20);
                            }
                            else
                            {
                                g.drawImage(yellowBackground, gridX + betColumn * 20 + 1 - 10,
                                        gridY + 10 + (i - 1) * 12 + 10 + 1, 20);
                            }
                        }

                        // columnSelection is set from betColumn every frame here, placing the
                        // marker under the chosen column at y 186.
                        if (betColumn == 2)
                        {
                            columnSelection = 0;
                        }
                        else if (betColumn == 1)
                        {
                            columnSelection = -20;
                        }
                        else if (betColumn == 0)
                        {
                            columnSelection = -40;
                        }

                        g.setColor(0xBB8C00);
                        g.fillRect(151 + columnSelection, 186, 20, 12);
                        // A count of 12 gives the column bet a payout of 2 to 1.
                        cellsSelected = 12;
                    }
                    else
                    {
                        // 4 * (rows[r][1] - 2) is 12 * (r - 1) for r of 1 or more, one 12 px step
                        // per grid row. Row 0 holds 0 and gives -8, the zero cell above the grid.
                        // A 5 px gap follows every four rows, so when the cursor straddles rows
                        // 4/5 or 8/9 only the lower row gets the extra 5 px. For example,
                        // upperRow 4 and lowerRow 5 give ballYPos 79 and previousY 62.
                        if (upperRow == 4)
                        {
                            ballYPos = gridY + 10 + 4 * (rows[lowerRow][1] - 2) + 5;
                            previousY = gridY + 10 + 4 * (rows[upperRow][1] - 2);
                        }
                        else if (upperRow == 8)
                        {
                            ballYPos = gridY - 2 + 12 + 4 * (rows[lowerRow][1] - 2) + 10;
                            previousY = gridY - 2 + 12 + 4 * (rows[upperRow][1] - 2) + 5;
                        }
                        else if (lowerRow > 0 && lowerRow < 5)
                        {
                            ballYPos = gridY + 10 + 4 * (rows[lowerRow][1] - 2);
                            previousY = gridY + 10 + 4 * (rows[upperRow][1] - 2);
                        }
                        else if (lowerRow < 9)
                        {
                            ballYPos = gridY - 2 + 12 + 4 * (rows[lowerRow][1] - 2) + 5;
                            previousY = gridY - 2 + 12 + 4 * (rows[upperRow][1] - 2) + 5;
                        }
                        else if (lowerRow < 13)
                        {
                            ballYPos = gridY + 10 + 4 * (rows[lowerRow][1] - 2) + 10;
                            previousY = gridY + 10 + 4 * (rows[upperRow][1] - 2) + 10;
                        }

                        // Pick the bet shape from the two step flags and streetSelected, light its
                        // cells, print its name and payout, and set cellsSelected for the payout
                        // table.
                        if (rowStep == 0 && columnStep == 0)
                        {
                            // A cursor on a single cell away from row 0.
                            if (lowerRow != 0 && upperRow != 0)
                            {
                                if (streetSelected)
                                {
                                    drawLabel(g, "Street", 11, 1);
                                    g.setColor(0xBB8C00);
                                    // x 112 is the first column; for a street previousX and
                                    // ballXPos are columns 1 and 2.
                                    g.drawImage(yellowBackground, 112, previousY + 1, 20);
                                    g.drawImage(yellowBackground, previousX + 1, previousY + 1, 20);
                                    g.drawImage(yellowBackground, ballXPos + 1, previousY + 1, 20);
                                    cellsSelected = 3;
                                }
                                else
                                {
                                    drawLabel(g, "Straight", 35, 1);
                                    g.setColor(0xBB8C00);
                                    g.drawImage(yellowBackground, ballXPos + 1, previousY + 1, 20);
                                    cellsSelected = 1;
                                }
                            }
                            else
                            {
                                // Zero: the filled rectangle lights the zero cell across the top
                                // of the grid.
                                drawLabel(g, "Zero", 35, 1);
                                g.setColor(0xBB8C00);
                                g.fillRect(111, 10, 59, 12);
                                cellsSelected = 1;
                            }
                        }
                        else if (rowStep == 1 && columnStep == 1)
                        {
                            // Corner of four cells; with row 0 on top it is 0 with two numbers of
                            // row 1, named a street of three.
                            if (lowerRow != 0 && upperRow != 0)
                            {
                                drawLabel(g, "Corner", 8, 1);
                                g.setColor(0xBB8C00);
                                g.drawImage(yellowBackground, ballXPos + 1, ballYPos + 1, 20);
                                g.drawImage(yellowBackground, previousX + 1, ballYPos + 1, 20);
                                g.drawImage(yellowBackground, ballXPos + 1, previousY + 1, 20);
                                g.drawImage(yellowBackground, previousX + 1, previousY + 1, 20);
                                cellsSelected = 4;
                            }
                            else
                            {
                                drawLabel(g, "Street", 11, 1);
                                g.setColor(0xBB8C00);
                                g.fillRect(111, 10, 59, 12);
                                g.drawImage(yellowBackground, ballXPos + 1, ballYPos + 1, 20);
                                g.drawImage(yellowBackground, previousX + 1, ballYPos + 1, 20);
                                cellsSelected = 3;
                            }
                        }
                        else if (rowStep == 1)
                        {
                            // Straddling two rows: one column, or two full rows when a street is
                            // selected.
                            if (streetSelected)
                            {
                                if (lowerRow != 0 && upperRow != 0)
                                {
                                    // Two full rows: a six-number line.
                                    drawLabel(g, "Line", 5, 1);
                                    g.setColor(0xBB8C00);
                                    g.drawImage(yellowBackground, 112, previousY + 1, 20);
                                    g.drawImage(yellowBackground, 112, ballYPos + 1, 20);
                                    g.drawImage(yellowBackground, previousX + 1, previousY + 1, 20);
                                    g.drawImage(yellowBackground, ballXPos + 1, previousY + 1, 20);
                                    g.drawImage(yellowBackground, previousX + 1, ballYPos + 1, 20);
                                    g.drawImage(yellowBackground, ballXPos + 1, ballYPos + 1, 20);
                                    cellsSelected = 6;
                                }
                                else
                                {
                                    // Row 0 with a street: 0, 1, 2 and 3, a four-number bet.
                                    drawLabel(g, "Corner", 8, 1);
                                    g.setColor(0xBB8C00);
                                    g.fillRect(111, 10, 59, 12);
                                    g.drawImage(yellowBackground, 112, ballYPos + 1, 20);
                                    g.drawImage(yellowBackground, previousX + 1, ballYPos + 1, 20);
                                    g.drawImage(yellowBackground, ballXPos + 1, ballYPos + 1, 20);
                                    cellsSelected = 4;
                                }
                            }
                            else if (lowerRow != 0 && upperRow != 0)
                            {
                                // Vertical split: two cells of one column.
                                drawLabel(g, "Split", 17, 1);
                                g.setColor(0xBB8C00);
                                g.drawImage(yellowBackground, previousX + 1, previousY + 1, 20);
                                g.drawImage(yellowBackground, previousX + 1, ballYPos + 1, 20);
                                cellsSelected = 2;
                            }
                            else
                            {
                                // Zero with the cell below it.
                                drawLabel(g, "Split", 17, 1);
                                g.setColor(0xBB8C00);
                                g.fillRect(111, 10, 59, 12);
                                g.drawImage(yellowBackground, ballXPos + 1, ballYPos + 1, 20);
                                cellsSelected = 2;
                            }
                        }
                        else if (columnStep == 1)
                        {
                            // Straddling two columns on one row: a horizontal split.
                            if (lowerRow != 0 && upperRow != 0)
                            {
                                drawLabel(g, "Split", 17, 1);
                                g.setColor(0xBB8C00);
                                g.drawImage(yellowBackground, previousX + 1, previousY + 1, 20);
                                g.drawImage(yellowBackground, ballXPos + 1, previousY + 1, 20);
                                cellsSelected = 2;
                            }
                            else
                            {
                                // On row 0 only the zero cell is lit and a single cell counted.
                                g.fillRect(111, 10, 59, 12);
                                cellsSelected = 1;
                            }
                        }
                    }
                }
                else if (sideMenuLevel == 3)
                {
                    // Dozen: a marker at x 91 left of the grid and 4 rows of 3 cells lit. For row
                    // 2 the marker starts at y 80 and the cells at 80 + 12i, matching the tiles of
                    // rows 5 to 8.
                    cellsSelected = 12;
                    drawLabel(g, "Dozen", 2, 1);
                    g.setColor(0xBB8C00);
                    ballXPos = 101;
                    ballYPos = 16 + (sideMenuRow - 1) * 54;

                    // Row 3's marker starts one pixel higher; the marker is 48 px tall for row 1
                    // and 47 px for rows 2 and 3.
                    if (sideMenuRow == 3)
                    {
                        g.fillRect(ballXPos - 10, ballYPos + 9, 14, 49 - sideMenuRow + 1);
                    }
                    else
                    {
                        g.fillRect(ballXPos - 10, ballYPos + 10, 14, 49 - sideMenuRow);
                    }

                    for (int i = 0; i < 4; i++)
                    {
                        for (int j = 0; j < 3; j++)
                        {
                            if (sideMenuRow == 1)
                            {
                                g.drawImage(yellowBackground, gridX - 10 + j * 20 + 1, gridY + 10 + i * 12 + 1, 20);
                            }
                            else if (sideMenuRow == 2)
                            {
                                g.drawImage(yellowBackground, gridX - 10 + j * 20 + 1, gridY - 2 + i * 12 + 65 + 1,
                                        20);
                            }
                            else if (sideMenuRow == 3)
                            {
                                g.drawImage(yellowBackground, gridX - 10 + j * 20 + 1, gridY - 14 + i * 12 + 130 + 1,
                                        20);
                            }
                        }
                    }
                }
                else if (sideMenuLevel == 2)
                {
                    // Even-money: a marker at x 71 in the column beside the dozens, and 18 cells
                    // lit.
                    cellsSelected = 18;
                    ballXPos = 81;

                    // Each option gets its own marker: tops at 26, 46, 80, 103, 132 and 156 for
                    // options 0 to 5.
                    if (outsideBet == 0)
                    {
                        ballYPos = 16 + outsideBet * 30;
                        g.fillRect(ballXPos - 10, ballYPos + 10, 14, 20);
                    }
                    else if (outsideBet == 1)
                    {
                        ballYPos = 16 + outsideBet * 30;
                        g.fillRect(ballXPos - 10, ballYPos + 10 - 10, 14, 29);
                    }
                    else if (outsideBet == 2)
                    {
                        ballYPos = 16 + outsideBet * 30 + 5 - 11;
                        g.fillRect(ballXPos - 10, ballYPos + 10, 14, 22);
                    }
                    else if (outsideBet == 3)
                    {
                        ballYPos = 16 + outsideBet * 30 + 5 - 15;
                        g.fillRect(ballXPos - 10, ballYPos + 10 - 3, 14, 24);
                    }
                    else if (outsideBet == 4)
                    {
                        ballYPos = 16 + outsideBet * 30 - 14;
                        g.fillRect(ballXPos - 10, ballYPos + 10, 14, 23);
                    }
                    else if (outsideBet == 5)
                    {
                        ballYPos = 16 + outsideBet * 30 - 20;
                        g.fillRect(ballXPos - 10, ballYPos + 10, 14, 24);
                    }

                    if (outsideBet == 0)
                    {
                        // Low lights grid rows 1 to 6; the fifth and sixth get the 5 px block gap.
                        drawLabel(g, "Low", 1, 1);
                        g.setColor(0xBB8C00);

                        for (int i = 0; i < 6; i++)
                        {
                            for (int j = 0; j < 3; j++)
                            {
                                if (i < 4)
                                {
                                    g.drawImage(yellowBackground, gridX - 10 + j * 20 + 1, gridY + 10 + i * 12 + 1, 20);
                                }
                                else
                                {
                                    g.drawImage(yellowBackground, gridX - 10 + j * 20 + 1,
                                            gridY + 10 + i * 12 + 5 + 1, 20);
                                }
                            }
                        }
                    }
                    else if (outsideBet == 1)
                    {
                        // Even: every cell with an even number, placed with the block gaps.
                        for (int i = 1; i < rows.length; i++)
                        {
                            for (int j = 0; j < 3; j++)
                            {
                                if (rows[i][j] % 2 == 0)
                                {
                                    drawLabel(g, "Even", 1, 1);
                                    g.setColor(0xBB8C00);
                                    if (i < 5)
                                    {
                                        g.drawImage(yellowBackground, gridX - 10 + j * 20 + 1,
                                                gridY + 10 + (i - 1) * 12 + 1, 20);
                                    }
                                    else if (i < 9)
                                    {
                                        g.drawImage(yellowBackground, gridX - 10 + j * 20 + 1,
                                                gridY + 10 + (i - 1) * 12 + 5 + 1, 20);
                                    }
                                    else
                                    {
                                        g.drawImage(yellowBackground, gridX - 10 + j * 20 + 1,
                                                gridY + 10 + (i - 1) * 12 + 10 + 1, 20);
                                    }
                                }
                            }
                        }
                    }
                    else if (outsideBet == 2)
                    {
                        // Red: the cells whose numbers sit at odd wheel positions.
                        for (int i = 1; i < wheelSelection.length; i++)
                        {
                            if (i % 2 != 0)
                            {
                                drawLabel(g, "Red", 1, 1);
                                g.setColor(0xBB8C00);
                                for (int iFila = 0; iFila < rows.length; iFila++)
                                {
                                    for (int iColumna = 0; iColumna < 3; iColumna++)
                                    {
                                        if (rows[iFila][iColumna] == wheelSelection[i])
                                        {
                                            if (iFila < 5)
                                            {
                                                g.drawImage(yellowBackground, gridX - 10 + iColumna * 20 + 1,
                                                        gridY + 10 + (iFila - 1) * 12 + 1, 20);
                                            }
                                            else if (iFila < 9)
                                            {
                                                g.drawImage(yellowBackground, gridX - 10 + iColumna * 20 + 1,
                                                        gridY + 10 + (iFila - 1) * 12 + 5 + 1, 20);
                                            }
                                            else
                                            {
                                                g.drawImage(yellowBackground, gridX - 10 + iColumna * 20 + 1,
                                                        gridY + 10 + (iFila - 1) * 12 + 10 + 1, 20);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else if (outsideBet == 3)
                    {
                        // Black: the cells whose numbers sit at even wheel positions.
                        for (int i = 1; i < wheelSelection.length; i++)
                        {
                            if (i % 2 == 0)
                            {
                                drawLabel(g, "Black", 1, 1);
                                g.setColor(0xBB8C00);
                                for (int iFila = 0; iFila < rows.length; iFila++)
                                {
                                    for (int iColumna = 0; iColumna < 3; iColumna++)
                                    {
                                        if (rows[iFila][iColumna] == wheelSelection[i])
                                        {
                                            if (iFila < 5)
                                            {
                                                g.drawImage(yellowBackground, gridX - 10 + iColumna * 20 + 1,
                                                        gridY + 10 + (iFila - 1) * 12 + 1, 20);
                                            }
                                            else if (iFila < 9)
                                            {
                                                g.drawImage(yellowBackground, gridX - 10 + iColumna * 20 + 1,
                                                        gridY + 10 + (iFila - 1) * 12 + 5 + 1, 20);
                                            }
                                            else
                                            {
                                                g.drawImage(yellowBackground, gridX - 10 + iColumna * 20 + 1,
                                                        gridY + 10 + (iFila - 1) * 12 + 10 + 1, 20);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    else if (outsideBet == 4)
                    {
                        // Odd: every cell with an odd number.
                        for (int i = 1; i < 13; i++)
                        {
                            for (int j = 0; j < 3; j++)
                            {
                                if (rows[i][j] % 2 != 0)
                                {
                                    drawLabel(g, "Odd", 1, 1);
                                    g.setColor(0xBB8C00);
                                    if (i < 5)
                                    {
                                        g.drawImage(yellowBackground, gridX - 10 + j * 20 + 1,
                                                gridY + 10 + (i - 1) * 12 + 1, 20);
                                    }
                                    else if (i < 9)
                                    {
                                        g.drawImage(yellowBackground, gridX - 10 + j * 20 + 1,
                                                gridY + 10 + (i - 1) * 12 + 5 + 1, 20);
                                    }
                                    else
                                    {
                                        g.drawImage(yellowBackground, gridX - 10 + j * 20 + 1,
                                                gridY + 10 + (i - 1) * 12 + 10 + 1, 20);
                                    }
                                }
                            }
                        }
                    }
                    else if (outsideBet == 5)
                    {
                        // High: grid rows 7 to 12, where i is the row minus 1; i 6 gives y 104 for
                        // 19 to 21, and from i 8 the second gap applies, starting at 133.
                        drawLabel(g, "High", 1, 1);
                        g.setColor(0xBB8C00);
                        for (int i = 6; i < 12; i++)
                        {
                            for (int j = 0; j < 3; j++)
                            {
                                if (i < 8)
                                {
                                    g.drawImage(yellowBackground, gridX - 10 + j * 20 + 1,
                                            gridY + 10 + i * 12 + 5 + 1, 20);
                                }
                                else
                                {
                                    g.drawImage(yellowBackground, gridX - 10 + j * 20 + 1,
                                            gridY + 10 + i * 12 + 10 + 1, 20);
                                }
                            }
                        }
                    }
                }
                else if (sideMenuLevel == 1)
                {
                    // Chip menu: a filled circle marks the chosen row at y 58, 78 or 98, and the
                    // box below names the chip.
                    ballXPos = 46;
                    ballYPos = 131 + (sideMenuRow - 1) * 20;
                    g.fillArc(ballXPos, ballYPos - 45 - 28, 14, 14, 0, 360);
                    if (sideMenuRow == 1)
                    {
                        TextDrawer.drawText(g, "$1", 8, 178, 0, TextDrawer.font);
                        TextDrawer.drawText(g, "chips", 8, 191, 0, TextDrawer.font);
                    }
                    else if (sideMenuRow == 2)
                    {
                        TextDrawer.drawText(g, "$5", 8, 178, 0, TextDrawer.font);
                        TextDrawer.drawText(g, "chips", 8, 191, 0, TextDrawer.font);
                    }

                    if (sideMenuRow == 3)
                    {
                        TextDrawer.drawText(g, "$10", 8, 178, 0, TextDrawer.font);
                        TextDrawer.drawText(g, "chips", 8, 191, 0, TextDrawer.font);
                    }
                    g.setClip(0, 0, screenWidth, screenHeight);
                }
                else if (sideMenuLevel == 0)
                {
                    // Bottom buttons: the box names the action of the highlighted button.
                    if (bottomMenuLevel == 0)
                    {
                        TextDrawer.drawText(g, "Spin the", 0, 177, 0, TextDrawer.font);
                        TextDrawer.drawText(g, "wheel", 0, 189, 0, TextDrawer.font);
                    }
                    else if (bottomMenuLevel == 1)
                    {
                        TextDrawer.drawText(g, "Remove", 0, 177, 0, TextDrawer.font);
                        TextDrawer.drawText(g, "all bets", 0, 189, 0, TextDrawer.font);
                    }

                    if (bottomMenuLevel == 2)
                    {
                        TextDrawer.drawText(g, "Back to", 0, 177, 0, TextDrawer.font);
                        TextDrawer.drawText(g, "the menu", 0, 189, 0, TextDrawer.font);
                    }
                    g.setClip(0, 0, screenWidth, screenHeight);
                }

                // The grid image goes on after the tiles and highlights, so its lines sit on top
                // of them.
                g.drawImage(grid, 70, 2, 20);

                // Payout ratio for the number of covered cells
                if (cellsSelected == 1)
                {
                    // From 35 for one number down to 1 for 18; a count not listed leaves the
                    // previous ratio in place.
                    payoutRatio = 35;
                }
                else if (cellsSelected == 2)
                {
                    payoutRatio = 17;
                }
                else if (cellsSelected == 3)
                {
                    payoutRatio = 11;
                }
                else if (cellsSelected == 4)
                {
                    payoutRatio = 8;
                }
                else if (cellsSelected == 6)
                {
                    payoutRatio = 5;
                }
                else if (cellsSelected == 12)
                {
                    payoutRatio = 2;
                }
                else if (cellsSelected == 18)
                {
                    payoutRatio = 1;
                }

                g.setClip(0, 0, screenWidth, screenHeight);

                // Draw the placed chips
                for (int i = 0; i < betNumbers.size(); i++)
                {
                    // Place each chip by the size of its bet and its first number, which together
                    // tell where the bet sits on the grid.
                    int[] temp = (int[]) betNumbers.elementAt(i);
                    int chipAmount = ((Integer) betChips.elementAt(i)).intValue();

                    if (temp.length == 1)
                    {
                        if (temp[0] == 0)
                        {
                            // The zero chip sits at 137, 10, inside the zero cell.
                            chipX = 137;
                            chipY = 10;
                        }
                        else if (temp[0] == 1 || (temp[0] - 1) % 3 == 0)
                        {
                            // Column 0 chips go at x 116, column 1 at 136 and column 2 at 155.
                            chipX = gridX + 5 - 10;

                            // Shifts bind weaker than subtraction, so temp[0] - 1 << 2 is 4 * (n -
                            // 1), 12 px per row in this column. The three branches add the 0, 5
                            // and 10 px block gaps; for 13 the middle one gives 16 + 9 + 48 + 5 +
                            // 5 - 3 = 80, the top of its tile.
                            if (temp[0] <= 10)
                            {
                                chipY = gridY + 9 + (temp[0] - 1 << 2) + 5 - 3;
                            }
                            else if (temp[0] <= 22)
                            {
                                chipY = gridY + 9 + (temp[0] - 1 << 2) + 5 + 5 - 3;
                            }
                            else
                            {
                                chipY = gridY + 10 + (temp[0] - 1 << 2) + 5 + 10 - 4;
                            }
                        }
                        else if (temp[0] == 2 || (temp[0] + 1) % 3 == 0)
                        {
                            chipX = gridX + 20 - 5;

                            if (temp[0] <= 11)
                            {
                                chipY = gridY + 9 + (temp[0] - 2 << 2) + 5 - 3;
                            }
                            else if (temp[0] <= 23)
                            {
                                chipY = gridY + 9 + (temp[0] - 2 << 2) + 5 + 5 - 3;
                            }
                            else
                            {
                                chipY = gridY + 10 + (temp[0] - 2 << 2) + 5 + 10 - 4;
                            }
                        }
                        else if (temp[0] % 3 == 0)
                        {
                            chipX = gridX + 35 - 5 + 4;

                            if (temp[0] <= 12)
                            {
                                chipY = gridY + 9 + (temp[0] - 3 << 2) + 3 - 1;
                            }
                            else if (temp[0] <= 24)
                            {
                                chipY = gridY + 9 + (temp[0] - 3 << 2) + 5 + 2;
                            }
                            else
                            {
                                chipY = gridY + 10 + (temp[0] - 3 << 2) + 5 + 10 - 4;
                            }
                        }
                    }
                    else if (temp.length == 2)
                    {
                        // Two numbers: 0 with a number of row 1, a horizontal split (difference 1)
                        // or a vertical split (difference 3).
                        if (temp[0] == 0)
                        {
                            // temp[1] of 1, 2 or 3 gives x 121, 136 or 151, on the edge under the
                            // zero cell.
                            chipX = gridX + (temp[1] - 1) * 15 + 5 - 5;
                            chipY = 17;
                        }
                        else if (temp[1] - temp[0] == 1)
                        {
                            // A horizontal split is placed by its left number's column: 0/1 splits
                            // at x 146 and 1/2 splits at 164.
                            if (temp[0] == 1 || (temp[0] - 1) % 3 == 0)
                            {
                                chipX = gridX + 12 - 5 - 2 + 20;

                                if (temp[0] <= 10)
                                {
                                    chipY = gridY + 8 + (temp[0] - 1 << 2) + 5 - 2;
                                }
                                else if (temp[0] <= 22)
                                {
                                    chipY = gridY + 9 + (temp[0] - 1 << 2) + 5 + 5 - 3;
                                }
                                else
                                {
                                    chipY = gridY + 9 + (temp[0] - 1 << 2) + 5 + 10 - 3;
                                }
                            }
                            else
                            {
                                chipX = gridX + 28 - 5 + 20;

                                if (temp[0] <= 11)
                                {
                                    chipY = gridY + 6 + (temp[0] - 2 << 2) + 5;
                                }
                                else if (temp[0] <= 23)
                                {
                                    chipY = gridY + 9 + (temp[0] - 2 << 2) + 5 + 5 - 3;
                                }
                                else
                                {
                                    chipY = gridY + 9 + (temp[0] - 2 << 2) + 5 + 10 - 3;
                                }
                            }
                        }
                        else if (temp[1] - temp[0] == 3)
                        {
                            // A vertical split sits on the edge between its two rows, 10 px right
                            // of the single-number chip for that column.
                            if (temp[0] == 1 || (temp[0] - 1) % 3 == 0)
                            {
                                chipX = gridX + 5 - 10 + 10;

                                if (temp[0] <= 10)
                                {
                                    chipY = gridY + 6 + (temp[0] - 1 << 2) + 12;
                                }
                                else if (temp[0] <= 22)
                                {
                                    chipY = gridY + 7 + (temp[0] - 1 << 2) + 12 + 5 - 2;
                                }
                                else
                                {
                                    chipY = gridY + 9 + (temp[0] - 1 << 2) + 12 + 10 - 3;
                                }
                            }
                            else if (temp[0] == 2 || (temp[0] + 1) % 3 == 0)
                            {
                                chipX = gridX + 20 - 5 + 10;

                                if (temp[0] <= 11)
                                {
                                    chipY = gridY + 6 + (temp[0] - 2 << 2) + 12 - 3;
                                }
                                else if (temp[0] <= 23)
                                {
                                    chipY = gridY + 7 + (temp[0] - 2 << 2) + 12 + 5 - 2;
                                }
                                else
                                {
                                    chipY = gridY + 9 + (temp[0] - 2 << 2) + 12 + 10 - 3;
                                }
                            }
                            else if (temp[0] % 3 == 0)
                            {
                                chipX = gridX + 35 - 5 + 4 + 10;

                                if (temp[0] <= 12)
                                {
                                    chipY = gridY + 6 + (temp[0] - 3 << 2) + 12;
                                }
                                else if (temp[0] <= 24)
                                {
                                    chipY = gridY + 7 + (temp[0] - 3 << 2) + 12 + 5 - 2;
                                }
                                else
                                {
                                    chipY = gridY + 9 + (temp[0] - 3 << 2) + 12 + 10 - 3;
                                }
                            }
                        }
                    }
                    else if (temp.length == 3)
                    {
                        // Three numbers: a street whose first number is in column 0 gets its chip
                        // at x 165, right of the grid; otherwise it is 0 with two numbers of row
                        // 1.
                        if (temp[0] == 1 || (temp[0] - 1) % 3 == 0)
                        {
                            chipX = 165;

                            if (temp[0] <= 10)
                            {
                                chipY = gridY + 10 + (temp[0] - 1 << 2) + 5 - 4;
                            }
                            else if (temp[0] <= 22)
                            {
                                chipY = gridY + 6 + (temp[0] - 1 << 2) + 5 + 5;
                            }
                            else
                            {
                                chipY = gridY + 6 + (temp[0] - 1 << 2) + 5 + 10;
                            }
                        }
                        else
                        {
                            // temp[1] of 1 or 2 gives x 130 or 145, at y 17 under the zero cell.
                            chipX = gridX + (temp[1] - 1) * 15 + 12 - 5 - 4 + 6;
                            chipY = 17;
                        }
                    }
                    else if (temp.length == 4)
                    {
                        // Four numbers: 0, 1, 2, 3 has a fixed place; other corners are placed by
                        // the column of their top-left number.
                        if (temp[0] == 0)
                        {
                            chipX = 136;
                            chipY = 20;
                        }
                        else if (temp[0] == 1 || (temp[0] - 1) % 3 == 0)
                        {
                            // Corners sit where four cells meet: x 146 when the top-left number is
                            // in column 0, 164 in column 1.
                            chipX = gridX + 12 - 7 + 20;

                            if (temp[0] <= 10)
                            {
                                chipY = gridY + 8 + (temp[0] - 1 << 2) + 12 - 3;
                            }
                            else if (temp[0] <= 22)
                            {
                                chipY = gridY + 8 + (temp[0] - 1 << 2) + 12 + 5 - 3;
                            }
                            else
                            {
                                chipY = gridY + 8 + (temp[0] - 1 << 2) + 12 + 10 - 3;
                            }
                        }
                        else if (temp[0] == 2 || (temp[0] + 1) % 3 == 0)
                        {
                            chipX = gridX + 28 - 5 + 20;

                            if (temp[0] <= 11)
                            {
                                chipY = gridY + 8 + (temp[0] - 2 << 2) + 12 - 3;
                            }
                            else if (temp[0] <= 23)
                            {
                                chipY = gridY + 8 + (temp[0] - 2 << 2) + 12 + 5 - 3;
                            }
                            else
                            {
                                chipY = gridY + 8 + (temp[0] - 2 << 2) + 12 + 10 - 3;
                            }
                        }
                    }
                    else if (temp.length == 6)
                    {
                        // Six numbers: a line, its chip at x 166 and placed by the row of its
                        // first number.
                        if (temp[0] == 1 || (temp[0] - 1) % 3 == 0)
                        {
                            chipX = 166;

                            if (temp[0] <= 10)
                            {
                                chipY = gridY + 10 + (temp[0] - 1 << 2) + 12 - 5;
                            }
                            else if (temp[0] <= 22)
                            {
                                chipY = gridY + 10 + (temp[0] - 1 << 2) + 12 + 5 - 3;
                            }
                            else
                            {
                                chipY = gridY + 10 + (temp[0] - 1 << 2) + 12 + 10 - 3;
                            }
                        }
                    }
                    else if (temp.length == 12)
                    {
                        // Twelve numbers: a column is known by its first and last numbers (1/34,
                        // 2/35, 3/36) and goes in the row under the grid at y 185; anything else
                        // is a dozen at x 93, placed by its first number at y 44, 99 or 153.
                        if (temp[0] == 1 && temp[11] == 34)
                        {
                            chipX = gridX + 5 - 12;
                        }
                        else if (temp[0] == 2 && temp[11] == 35)
                        {
                            chipX = gridX + 20 - 5;
                        }
                        else if (temp[0] == 3 && temp[11] == 36)
                        {
                            chipX = gridX + 35 - 5 + 3;
                        }
                        else
                        {
                            chipX = 93;
                        }

                        if ((temp[0] == 1 && temp[11] == 34) || (temp[0] == 2 && temp[11] == 35)
                                || (temp[0] == 3 && temp[11] == 36))
                        {
                            chipY = 185;
                        }
                        else if (temp[0] == 1)
                        {
                            chipY = gridY + 27 - 24 + 25;
                        }
                        else if (temp[0] == 13)
                        {
                            chipY = gridY + 27 + 65 - 10 - 24 + 25;
                        }
                        else if (temp[0] == 25)
                        {
                            chipY = gridY + 27 + 130 - 20;
                        }
                    }
                    else if (temp.length == 18)
                    {
                        // Eighteen numbers at x 73. Low (1 to 18) and high (19 to 36) are known by
                        // their ends, while even and odd both start at 1 or 2.
                        chipX = 73;
                        if (temp[0] == 1 && temp[17] == 18)
                        {
                            chipY = gridY + 12 - 2 + 5;
                        }
                        else if (temp[0] == 1 || temp[0] == 2)
                        {
                            // The loop keeps only the value for the last number, 36 or 35, so even
                            // gets y 56 and odd y 140.
                            for (int j = 0; j < temp.length; j++)
                            {
                                if (temp[j] % 2 == 0)
                                {
                                    chipY = gridY + 12 + 30 - 2;
                                }
                                else
                                {
                                    chipY = gridY + 12 + 130 - 2 - 16;
                                }
                            }
                        }
                        else if (temp[0] == 19 && temp[17] == 36)
                        {
                            chipY = gridY + 12 + 160 - 25;
                        }
                        else
                        {
                            // Red and black: each red number equals wheel position 1 + 2j while
                            // black numbers do not, and again the last comparison decides: y 86
                            // for red, 109 for black.
                            for (int j = 0; j < temp.length; j++)
                            {
                                if (temp[j] == wheelSelection[1 + (j << 1)])
                                {
                                    chipY = gridY + 12 + 65 - 2 - 5;
                                }
                                else
                                {
                                    chipY = gridY + 12 + 95 - 2 - 12;
                                }
                            }
                        }
                    }

                    // Chip image by value: blue for 1, red for 5, pink for 10.
                    if (chipAmount == 1)
                    {
                        g.drawImage(blueCircle, chipX, chipY, 20);
                    }
                    else if (chipAmount == 5)
                    {
                        g.drawImage(redCircle, chipX, chipY, 20);
                    }
                    else if (chipAmount == 10)
                    {
                        g.drawImage(pinkCircle, chipX, chipY, 20);
                    }
                }

                g.setClip(0, 0, screenWidth, screenHeight);
                g.setColor(0, 0, 0);
                // Black boxes behind the AMT and BET lines.
                g.fillRect(0, 0, 68, 17);
                g.fillRect(0, 18, 68, 17);

                TextDrawer.drawText(g, "AMT: $" + credits, 2, 4, 0, TextDrawer.font);
                TextDrawer.drawText(g, "BET: $" + betCostInt, 2, 22, 0, TextDrawer.font);

                // Labels beside the three chip rows; 10 is written as two separate characters.
                TextDrawer.drawText(g, "1", 49, 62, 0, TextDrawer.font);
                TextDrawer.drawText(g, "5", 49, 82, 0, TextDrawer.font);
                TextDrawer.drawText(g, "1", 46, 102, 0, TextDrawer.font);
                TextDrawer.drawText(g, "0", 51, 102, 0, TextDrawer.font);

                g.setClip(0, 0, screenWidth, screenHeight);
                // The arrow's y is 128 - arrowOffset - 28: 60, 80 or 100 for the chosen chip.
                g.drawImage(pointedArrow, 62, 128 - arrowOffset - 28, 20);

                // Red band heading the history panel, with a line under the panel at y 173.
                g.setColor(255, 0, 0);
                g.fillRect(0, 113, 50, 12);
                g.drawLine(0, 173, 49, 173);

                TextDrawer.drawText(g, "LAST", 28, 116, 20, TextDrawer.font);

                // History: three results per row at x 0, 16 and 32, rows at y 128, 140 and 152,
                // and the tenth alone at y 164 with no comma.
                if (lastTenScores[0] != -1)
                {
                    TextDrawer.drawText(g, "" + lastTenScores[0] + ",", 0, 128, 0, TextDrawer.font);
                }

                if (lastTenScores[1] != -1)
                {
                    TextDrawer.drawText(g, "" + lastTenScores[1] + ",", 16, 128, 0, TextDrawer.font);
                }

                if (lastTenScores[2] != -1)
                {
                    TextDrawer.drawText(g, "" + lastTenScores[2] + ",", 32, 128, 0, TextDrawer.font);
                }

                if (lastTenScores[3] != -1)
                {
                    TextDrawer.drawText(g, "" + lastTenScores[3] + ",", 0, 140, 0, TextDrawer.font);
                }

                if (lastTenScores[4] != -1)
                {
                    TextDrawer.drawText(g, "" + lastTenScores[4] + ",", 16, 140, 0, TextDrawer.font);
                }

                if (lastTenScores[5] != -1)
                {
                    TextDrawer.drawText(g, "" + lastTenScores[5] + ",", 32, 140, 0, TextDrawer.font);
                }

                if (lastTenScores[6] != -1)
                {
                    TextDrawer.drawText(g, "" + lastTenScores[6] + ",", 0, 152, 0, TextDrawer.font);
                }

                if (lastTenScores[7] != -1)
                {
                    TextDrawer.drawText(g, "" + lastTenScores[7] + ",", 16, 152, 0, TextDrawer.font);
                }

                if (lastTenScores[8] != -1)
                {
                    TextDrawer.drawText(g, "" + lastTenScores[8] + ",", 32, 152, 0, TextDrawer.font);
                }

                if (lastTenScores[9] != -1)
                {
                    TextDrawer.drawText(g, "" + lastTenScores[9], 0, 164, 0, TextDrawer.font);
                }

                g.setClip(0, 0, screenWidth, screenHeight);
            }
            else
            {
                // Pick the result once at the start of a spin
                if (firstSetBet)
                {
                    // nextInt() % 37 lies between -36 and 36, so the absolute value is 0 to 36.
                    randomResult = Math.abs(random.nextInt() % 37);

                    // The index starts one past randomResult, and 36 wraps to 0.
                    if (randomResult < 36)
                    {
                        wheelIndex = randomResult + 1;
                    }
                    else
                    {
                        wheelIndex = 0;
                    }

                    spin = wheelSelection[wheelIndex];
                    // Extra draw whose value is discarded
                    Math.abs(random.nextInt() % 37);
                    // Each length comes paired with its own stepsBack; changing one without the
                    // other changes which number a given randomResult yields.
                    spinKind = Math.abs(random.nextInt() % 2);

                    if (spinKind == 0)
                    {
                        spinTime = 116;
                        stepsBack = 10;
                    }
                    else if (spinKind == 1)
                    {
                        spinTime = 157;
                        stepsBack = 12;
                    }

                    // Shifts the number strip 27 px per unit of randomResult, so the numbers on
                    // view start from the pick; the second copy follows 999 px later.
                    tableOffset = -11 - randomResult * 27;
                    tableOffset2 = tableOffset + 999;
                    firstSetBet = false;
                }

                // This check runs before spinTicks is incremented, so ticks 0, 4, 8 and onward
                // each advance the index once.
                if (spinTicks % 4 == 0 && spinTicks < spinTime)
                {
                    if (wheelIndex < 36)
                    {
                        wheelIndex++;
                    }
                    else
                    {
                        wheelIndex = 0;
                    }
                }

                // During the spin this follows the index; once spinTicks reaches spinTime it is
                // overwritten with the result below.
                spin = wheelSelection[wheelIndex];

                g.setClip(0, 0, screenWidth, screenHeight);
                g.setColor(418069);
                g.fillRect(0, 0, screenWidth, screenHeight);

                // Black boxes for AMT, BET, PAID and the paid amount.
                g.setColor(0, 0, 0);
                g.fillRect(0, 0, 68, 17);
                g.fillRect(0, 18, 68, 17);
                g.fillRect(0, 36, 40, 17);
                g.fillRect(0, 54, 50, 17);
                TextDrawer.drawText(g, "AMT: $" + credits, 2, 4, 0, TextDrawer.font);
                TextDrawer.drawText(g, "BET: $" + betCostInt, 2, 22, 0, TextDrawer.font);
                TextDrawer.drawText(g, "PAID:", 2, 40, 0, TextDrawer.font);
                TextDrawer.drawText(g, "$" + paidAmount, 2, 58, 0, TextDrawer.font);

                g.setClip(0, 0, screenWidth, screenHeight);
                // Anchor 24 is TOP | RIGHT, so the wheel images hang from the right edge of the
                // screen.
                g.drawImage(baseImage, screenWidth, 0, 24);
                g.drawImage(woods[wheelFrameIndex], screenWidth, 27, 24);
                g.drawImage(rings[wheelFrameIndex], screenWidth, 10, 24);

                // Until 30 ticks before the end the ball frame follows the wheel frame; afterwards
                // it runs the eight-step sequence through balls 0, 1, 3 and 2 twice.
                if (spinTicks <= spinTime - 30)
                {
                    g.drawImage(balls[wheelFrameIndex], screenWidth + 20, 40, 24);
                }
                else
                {
                    switch (ballAnimationIndex)
                    {
                        case 1:
                            g.drawImage(balls[0], screenWidth + 20, 40, 24);
                            break;
                        case 2:
                            g.drawImage(balls[1], screenWidth + 20, 40, 24);
                            break;
                        case 3:
                            g.drawImage(balls[3], screenWidth + 20, 40, 24);
                            break;
                        case 4:
                            g.drawImage(balls[2], screenWidth + 20, 40, 24);
                            break;
                        case 5:
                            g.drawImage(balls[0], screenWidth + 20, 40, 24);
                            break;
                        case 6:
                            g.drawImage(balls[1], screenWidth + 20, 40, 24);
                            break;
                        case 7:
                            g.drawImage(balls[3], screenWidth + 20, 40, 24);
                            break;
                        case 8:
                            g.drawImage(balls[2], screenWidth + 20, 40, 24);
                            break;
                        default:
                            break;
                    }
                }

                if (spinTicks < spinTime)
                {
                    // The spin sound is prepared and started on every frame of the spin;
                    // exceptions are ignored so a sound failure never stops the animation.
                    if (soundOn)
                    {
                        try
                        {
                            midlet.spinPlayer.prefetch();
                            midlet.spinPlayer.realize();
                            midlet.spinPlayer.start();
                        }
                        catch (Exception ex) {}
                    }

                    // Each strip moves left; one past -52 is fully outside the window and jumps
                    // behind the others. Strip 1 subtracts the speed because strip 3 has not moved
                    // yet this frame; strips 2 and 3 follow strips already moved, so plus 54 keeps
                    // them flush.
                    if (reelOffset1 > -52)
                    {
                        reelOffset1 -= reelScrollSpeed;
                    }
                    else
                    {
                        reelOffset1 = reelOffset3 + 54 - reelScrollSpeed;
                    }

                    if (reelOffset2 > -52)
                    {
                        reelOffset2 -= reelScrollSpeed;
                    }
                    else
                    {
                        reelOffset2 = reelOffset1 + 54;
                    }

                    if (reelOffset3 > -52)
                    {
                        reelOffset3 -= reelScrollSpeed;
                    }
                    else
                    {
                        reelOffset3 = reelOffset2 + 54;
                    }

                    // The same leapfrog for the two number-strip copies: below -1010 a copy's last
                    // number, at +972, is past the window's left edge, so the copy moves 999 px
                    // behind the other.
                    if (tableOffset >= -1010)
                    {
                        tableOffset -= reelScrollSpeed;
                    }
                    else
                    {
                        tableOffset = tableOffset2 + 999 - reelScrollSpeed;
                    }

                    if (tableOffset2 >= -1010)
                    {
                        tableOffset2 -= reelScrollSpeed;
                    }
                    else
                    {
                        tableOffset2 = tableOffset + 999;
                    }

                    // spinTicks grows only in this branch, so it stops at spinTime and the else
                    // branch runs on every later frame.
                    spinTicks++;

                    // Slow the wheel down towards the end of the spin
                    if (spinTicks > spinTime - 72)
                    {
                        // The three checks run in order, so the latest that applies wins. With
                        // spinTime 116 the speed is 4 from tick 45, 3 from 69 and 2 from 93.
                        reelScrollSpeed = 4;
                        frameStep = 3;
                    }
                    if (spinTicks > spinTime - 48)
                    {
                        reelScrollSpeed = 3;
                        frameStep = 5;
                    }
                    if (spinTicks > spinTime - 24)
                    {
                        reelScrollSpeed = 2;
                        frameStep = 8;
                    }

                    // Wheel images step only when frameCount divides by frameStep, so a larger
                    // step slows them.
                    if (frameCount % frameStep == 0)
                    {
                        wheelFrameIndex++;
                    }
                    if (wheelFrameIndex > 2)
                    {
                        wheelFrameIndex = 0;
                    }

                    // The ball bounce flips every second frame, regardless of the slowdown.
                    if (frameCount % 2 == 0)
                    {
                        bounceIndex++;
                    }
                    if (bounceIndex > 1)
                    {
                        bounceIndex = 0;
                    }

                    // The late ball sequence uses the same frameStep as the wheel, so both slow
                    // together.
                    if (frameCount % frameStep == 0)
                    {
                        ballAnimationIndex++;
                    }
                    if (ballAnimationIndex > 8)
                    {
                        ballAnimationIndex = 1;
                    }
                }
                else
                {
                    // Spin finished: stop the sound, settle the result and pay; this branch runs
                    // on every frame until the next round.
                    try
                    {
                        midlet.spinPlayer.stop();
                        midlet.spinPlayer.deallocate();
                    }
                    catch (Exception ex) {}

                    // The result is read back from where the index stopped, not taken from
                    // randomResult directly. The index moved once every 4 ticks: 29 times for
                    // spinTime 116 and 40 times for 157. The result then sits stepsBack places (10 or
                    // 12) behind that point in wheel order. Counting modulo 37, the result index
                    // is randomResult + 20 on the short spin and randomResult + 29 on the long
                    // one. For example, randomResult 0 on the short spin starts at index 1, stops
                    // at 30 and lands on index 20, the number 24.
                    if (wheelIndex >= stepsBack)
                    {
                        spin = wheelSelection[wheelIndex - stepsBack];
                        // This branch runs every frame after the spin, but resultPending lets only
                        // the first record the result and shift the history.
                        if (resultPending)
                        {
                            // Shifting from the end downward drops the oldest result and frees
                            // slot 0 for the new one.
                            lastTenScores[9] = lastTenScores[8];
                            lastTenScores[8] = lastTenScores[7];
                            lastTenScores[7] = lastTenScores[6];
                            lastTenScores[6] = lastTenScores[5];
                            lastTenScores[5] = lastTenScores[4];
                            lastTenScores[4] = lastTenScores[3];
                            lastTenScores[3] = lastTenScores[2];
                            lastTenScores[2] = lastTenScores[1];
                            lastTenScores[1] = lastTenScores[0];
                            lastTenScores[0] = spin;
                            spinCount++;

                            if (spinCount > 9)
                            {
                                spinCount = 0;
                            }

                            resultPending = false;
                        }
                    }
                    else
                    {
                        // This wraps backwards past index 0. 37 - (stepsBack - wheelIndex) equals
                        // wheelIndex - stepsBack + 37, so wheelIndex 4 with stepsBack 10 reads index 31.
                        spin = wheelSelection[37 - (stepsBack - wheelIndex)];
                        // Same bookkeeping as the branch above, for the wrapped index.
                        if (resultPending)
                        {
                            lastTenScores[9] = lastTenScores[8];
                            lastTenScores[8] = lastTenScores[7];
                            lastTenScores[7] = lastTenScores[6];
                            lastTenScores[6] = lastTenScores[5];
                            lastTenScores[5] = lastTenScores[4];
                            lastTenScores[4] = lastTenScores[3];
                            lastTenScores[3] = lastTenScores[2];
                            lastTenScores[2] = lastTenScores[1];
                            lastTenScores[1] = lastTenScores[0];
                            lastTenScores[0] = spin;
                            spinCount++;

                            if (spinCount > 9)
                            {
                                spinCount = 0;
                            }

                            resultPending = false;
                        }
                    }

                    // Until a bet wins, every frame re-checks all bets; each of a bet's numbers
                    // equal to the result adds its payout times its chip plus the chip itself. A 5
                    // chip straight at 35 pays 5 * 35 + 5 = 180. Losing stakes left credits at
                    // placement, so nothing is taken here.
                    if (!hasWon)
                    {
                        for (int i = 0; i < betNumbers.size(); i++)
                        {
                            int[] temp = (int[]) betNumbers.elementAt(i);
                            int payout = ((Integer) betPayouts.elementAt(i)).intValue();
                            int chipAmount = ((Integer) betChips.elementAt(i)).intValue();

                            for (int j = 0; j < temp.length; j++)
                            {
                                if (temp[j] == spin)
                                {
                                    paidAmount = paidAmount + payout * chipAmount + chipAmount;
                                    hasWon = true;
                                }
                            }
                        }
                    }
                    else if (hasWon && payoutPending)
                    {
                        // The frame after a win adds the total once; clearing payoutPending keeps
                        // it from repeating.
                        credits += paidAmount;

                        if (soundOn)
                        {
                            try
                            {
                                midlet.winPlayer.prefetch();
                                midlet.winPlayer.realize();
                                midlet.winPlayer.start();
                            }
                            catch (Exception ex) {}
                        }
                        payoutPending = false;
                    }
                }

                // Result window: a grey frame, then a clip to 2, 144, 80 by 68 so the reels and
                // numbers show only inside it.
                g.setColor(0x767676);
                g.fillRect(0, 135, 85, 72);
                g.setColor(0, 0, 0);
                g.fillRect(0, 138, 82, 72);

                g.setClip(2, 144, 80, 68);

                g.setColor(0, 0, 0);
                // Each strip is a black block at its offset and a red block 27 px to its right and
                // 3 px lower.
                g.fillRect(reelOffset1, 147, 27, 61);
                g.fillRect(reelOffset2, 147, 27, 61);
                g.fillRect(reelOffset3, 147, 27, 61);

                g.setColor(255, 0, 0);
                g.fillRect(reelOffset1 + 27, 150, 27, 61);
                g.fillRect(reelOffset2 + 27, 150, 27, 61);
                g.fillRect(reelOffset3 + 27, 150, 27, 61);

                // Draw every number of both strip copies whose left edge falls between 2 and 80,
                // at y 159.
                for (int i = 0; i < 37; i++)
                {
                    if ((tableOffset + i * 27) >= 2 && (tableOffset + i * 27) <= 80)
                    {
                        TextDrawer.drawText(g, "" + wheelSelection[i], tableOffset + i * 27,
                                screenHeight / 2 + 50 + 5, 20, TextDrawer.font);
                    }
                    if ((tableOffset2 + i * 27) >= 2 && (tableOffset2 + i * 27) <= 80)
                    {
                        TextDrawer.drawText(g, "" + wheelSelection[i], tableOffset2 + i * 27,
                                screenHeight / 2 + 50 + 5, 20, TextDrawer.font);
                    }
                }

                g.setClip(0, 0, screenWidth, screenHeight);
                // The bars image goes on after the clip is lifted, over the window's top edge.
                g.drawImage(bars, 0, 143, 20);
                // The ball under the window sits at y 182 or 178 as bounceIndex flips.
                g.drawImage(ballImage, 31, 175 + bounceHeights[bounceIndex] + 5, 20);

                // Once the spin ends, PRESS 5 flashes for 5 frames in every 15 to ask for the next
                // round.
                if (spinTicks >= spinTime && frameCount % 15 < 5)
                {
                    g.setColor(0, 0, 0);
                    g.fillRoundRect(screenWidth / 2 - 30, screenHeight - 21, 50, 15, 10, 10);
                    TextDrawer.drawText(g, "PRESS 5", screenWidth / 2, screenHeight - 18, 20, TextDrawer.font);
                    g.setClip(0, 0, screenWidth, screenHeight);
                }
            }
        }
        else if (paused)
        {
            // Paused: only a banner across the middle is drawn; betting and spin state stay as
            // they were.
            g.setColor(0xFFFFFF);
            g.drawRect(0, screenHeight / 2 - 14, screenWidth, 21);

            g.setColor(0x605544);
            g.fillRect(0, screenHeight / 2 - 13, screenWidth, 20);

            TextDrawer.drawText(g, "PAUSED", screenWidth / 2, screenHeight / 2 - 6, 20, TextDrawer.font);
            g.setClip(0, 0, screenWidth, screenHeight);
        }

        g.setClip(0, 0, screenWidth, screenHeight);
        g.setColor(0x000000);
        g.fillRect(177, 0, 300, 300);
        g.fillRect(0, 225, 300, 300);
        g.setClip(0, 0, screenWidth, screenHeight);
    }

    /**
     * Blanks the info box and writes the bet name, its payout as num2 : 1, and the covered count
     * read from the cellsSelected field as it stands at the call.
     */
    private void drawLabel(Graphics g, String text, int num2, int num)
    {
        g.setColor(0x000000);
        g.fillRect(0, 113, 50, 94);
        TextDrawer.drawText(g, text, 1, 175, 0, TextDrawer.font);
        TextDrawer.drawText(g, "" + num2 + " : " + 1, 1, 188, 0, TextDrawer.font);
        TextDrawer.drawText(g, "Num: " + cellsSelected, 1, 198, 0, TextDrawer.font);
        g.setClip(0, 0, screenWidth, screenHeight);
    }

    /**
     * Restores round state for the next bet: cursor, stakes, spin animation and flags. Credits,
     * chipValue, arrowOffset, lastTenScores, spinCount and the three bet lists are not touched;
     * the select key clears the lists itself before calling this.
     */
    public final void resetState()
    {
        screenWidth = 176;
        screenHeight = 208;
        lowerRow = 0;
        rightColumn = 1;
        upperRow = 0;
        leftColumn = 1;
        outsideBet = 0;
        betColumn = 0;
        startPos_1 = 0;
        sideMenuRow = 0;
        // Back to the grid on the zero cell, as at start.
        sideMenuLevel = 4;
        rowStep = 0;
        columnStep = 0;
        ballXPos = 0;
        ballYPos = 0;
        gridX = 121;
        gridY = 16;
        // chipCountInt 0 makes the next chip the first of a round again.
        chipCountInt = 0;
        chipX = 0;
        chipY = 0;
        betCostInt = 0;
        paidAmount = 0;
        payoutRatio = 0;
        chipSpareInt = 0;
        cellsSelected = 0;
        bottomMenuLevel = 0;
        spinTicks = 0;

        reelOffset1 = 2;
        reelOffset2 = reelOffset1 + 54;
        reelOffset3 = reelOffset2 + 54;

        tableOffset = -11;
        tableOffset2 = tableOffset + 999;

        spin = 0;
        wheelIndex = 0;
        spinKind = 0;
        spinTime = 0;
        stepsBack = 0;
        columnSelection = 0;

        wheelFrameIndex = 0;
        bounceIndex = 0;
        randomResult = 0;
        ballAnimationIndex = 1;
        reelScrollSpeed = 6;
        frameStep = 1;

        leftPressed = false;
        rightPressed = false;
        upPressed = false;
        downPressed = false;
        enterPressed = false;
        idleFlag = false;
        losePlayer = false;
        spareFlag = false;
        spinInit = false;
        // firstSetBet true makes the next spin draw a fresh result.
        firstSetBet = true;
        hasWon = false;
        payoutPending = true;
        resultPending = true;

        // Rebuilds the grid the same way the constructor does.
        for (int iFila = 0; iFila < 13; iFila++)
        {
            for (int iColumna = 0; iColumna < 3; iColumna++)
            {
                if (iFila == 0)
                {
                    rows[iFila][iColumna] = 0;
                }
                else
                {
                    rows[iFila][iColumna] = (iFila - 1) * 3 + iColumna + 1;
                }
            }
        }
    }

    /**
     * New game: the starting balance of 500 and chips of 1, then the round reset.
     */
    public final void startNewGame()
    {
        credits = 500;
        arrowOffset = 40;
        chipValue = 1;
        gameOver = 0;
        resetState();
    }

    /**
     * Any release clears every key flag, so a press that paint has not yet consumed is dropped
     * once the key comes up.
     */
    public final void keyReleased(int key)
    {
        leftPressed = false;
        rightPressed = false;
        upPressed = false;
        downPressed = false;
        enterPressed = false;
    }

    /**
     * Maps each negative device code, together with a digit key, to one action. Direction keys and
     * select act only in the betting phase; during a spin select acts only once the animation has
     * ended.
     */
    public final void keyPressed(int key)
    {
        switch (key)
        {
            // Direction cases set a flag for paint and return; during a spin they fall through to
            // break and are ignored.
            case -2:
            case '8':
                if (!spinInit)
                {
                    downPressed = true;
                    return;
                }
                break;

            case -1:
            case '2':
                if (!spinInit)
                {
                    upPressed = true;
                    return;
                }
                break;

            case -3:
            case '4':
                if (!spinInit)
                {
                    leftPressed = true;
                    return;
                }
                break;

            case -4:
            case '6':
                if (!spinInit)
                {
                    rightPressed = true;
                    return;
                }
                break;

            case -5:
            case '5':
                if (!spinInit)
                {
                    // Enter is flagged for paint in every betting case; among the conditions,
                    // starting the spin needs level 0, bottomMenuLevel 0 and at least one placed
                    // bet.
                    enterPressed = true;
                    if (sideMenuLevel == 0
                            && (sideMenuRow == 1 || sideMenuRow == 2 || sideMenuRow == 3
                                    || outsideBet == 0 || outsideBet == 1 || outsideBet == 2
                                    || outsideBet == 3 || outsideBet == 4 || outsideBet == 5)
                            && bottomMenuLevel == 0 && credits >= 0 && betNumbers.size() > 0)
                    {
                        spinInit = true;
                        return;
                    }
                    break;
                }

                // After the spin, select starts a new round while credits exceed 10, keeping
                // credits and history; at 10 or less the main canvas is shown in its gameover
                // state.
                if (spinTicks >= spinTime)
                {
                    if (credits > 10)
                    {
                        spinInit = false;
                        betNumbers.removeAllElements();
                        betPayouts.removeAllElements();
                        betChips.removeAllElements();
                        resetState();
                        return;
                    }

                    midlet.display.setCurrent(midlet.mainCanvas);
                    midlet.mainCanvas.state = "gameover";
                    return;
                }
                break;

            case -6:
            case '*':
                // Star leaves for the main canvas submenu with its first item selected; no field
                // of this canvas is reset.
                if (!paused)
                {
                    midlet.mainCanvas.selectedIndex = 0;
                    midlet.mainCanvas.state = "submenu";
                    midlet.display.setCurrent(midlet.mainCanvas);
                    return;
                }
                break;

            case -7:
            case '#':
                // Hash toggles pause.
                if (paused)
                {
                    paused = false;
                    return;
                }

                if (!paused)
                {
                    paused = true;
                }
                break;

            default:
                break;
        }
    }
}
