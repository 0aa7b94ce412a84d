/*
 * Draws and drives the app's non-game screens on a fixed 176 by 208 area: a splash and logo load
 * sequence, an intro, the main menus, an in-game menu and text pages for instructions, about, top
 * scores, global score and score competition. One string field, state, picks what paint draws and
 * how keyPressed reacts. keyPressed mostly changes state, selectedIndex, scrollOffset or
 * scrollDirection, and paint reads them on its next call. The first loading paint starts a thread
 * running run, which loads the button, arrow, intro and logo images, while showNotify and
 * hideNotify load and drop the menu and game-over images as the canvas is shown and hidden. Menu
 * choices hand control to the game canvas, score entry, compete and global-scorecard screens held
 * by the midlet, and read and set the game canvas flags gameOver, gameLoaded and scoreSubmitted.
 */
import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Implements Runnable so that the canvas itself can be the body of the image-loading thread that
 * paint starts on its first loading frame.
 */
public final class MainCanvas extends FullCanvas implements Runnable {

    /**
     * Owning midlet, used to reach the display, the game canvas and its flags, the intro sound
     * player, the splash image and the other screens this canvas switches to.
     */
    private JohnnyMidnightRoulette_N60 midlet;
    /**
     * Fixed layout size set in the constructor; every position in paint is computed from these two
     * values, and the end of paint blacks out anything right of x 176 or below y 208.
     */
    private int screenWidth;
    private int screenHeight;
    /**
     * Screen selector compared with equals in paint, keyPressed and keyReleased; paint handles
     * "loading", "intro", "gameover", "submenu", "menu", "menu1", "instruction", "topscore",
     * "wannacompete", "about" and "HOF", and any other value gets only the black background. It is
     * package-visible and is also set through midlet.mainCanvas in the submit-score branch.
     */
    String state = "loading";
    /**
     * One cursor shared by the three button lists; up and down wrap it within the list of the
     * current state, and the gameover exit and the submenu Menu choice set it back to 0.
     */
    int selectedIndex = 0;
    /**
     * Raised by 5 on each loading paint; up to 100 the splash shows, above it the logo, and at 200
     * the state moves to intro.
     */
    private int loadProgress = 0;
    /**
     * Vertical shift added to the y of every line on the text screens; it stays 0 or below, moves
     * in steps of 5, and entering instruction, about or HOF from a menu sets it to 0 first.
     */
    int scrollOffset;
    /**
     * 0 means no scrolling, 1 scrolls toward the top (offset rises to 0) and 2 toward the bottom;
     * keyPressed sets it, keyReleased clears it, and paint applies one 5-pixel step per call while
     * it is set.
     */
    private int scrollDirection = 0;
    /**
     * Counts paints; the scroll arrows are skipped on each paint where it is a multiple of 8,
     * which makes them blink.
     */
    private int frameCounter = 0;
    /**
     * Loaded once by run on the loader thread and kept; logoImage alone is set to null when the
     * intro starts.
     */
    private Image introImage;
    private Image arrowUpImage;
    private Image arrowDownImage;
    private Image selectedButtonImage;
    private Image buttonImage;
    /**
     * Loaded by showNotify and set to null by hideNotify, so these two are held only while the
     * canvas is shown.
     */
    private Image menuBackground;
    private Image logoImage;
    private Image gameOverImage;
    /**
     * Main menu for a first start; keyPressed maps indexes 0 to 6 to its branches in this order.
     * paint rewrites the label of item 0 to "Continue" or "Play Again", and the text of item 2 is
     * itself the sound toggle state.
     */
    private String[] menuItems = {"Start Game","Instructions","Sound(on)","Top Score", "Global Scorecard", "About", "Exit"};
    /**
     * Main menu used when a saved game exists; indexes 0 to 7 map to the menu1 branches of
     * keyPressed in this order, and item 3 holds its own sound label apart from menuItems.
     */
    private String[] continueMenuItems = {"Continue","New Game", "Instructions","Sound(on)","Top Score", "Global Scorecard", "About","Exit"};
    /**
     * In-game menu; indexes 0 to 4 map to resume, submit score, new game, back to the main menu
     * and exit.
     */
    private String[] submenuItems = {"Continue","Submit Score","New Game","Menu","Exit"};
    /**
     * Wrapped within 0 to 25 by the left and right keys in the "setcountry" state; both keys also
     * set countryItemIndex to 0 in every state.
     */
    private int countryIndex;
    private int countryItemIndex;
    /**
     * Thirty-two lines drawn 15 pixels apart from y 85 and scrolled through scrollOffset on the
     * about screen.
     */
    private String[] aboutLines = {"Did you know","that Fugu is a","fatal delicacy?","Now experience","that same heart","pounding yet","deliciously","prepared menu of","games @","www.acmepub.example","What r u waiting","for ? Get Hooked !","","       DEVELOPED BY","          ACMEDEV,","        ANYTOWN,NOWHERE","        ALL RIGHTS","            RESERVED. 2009.","","    CREDITS:","            DEVELOPMENT HOUSE -","          ACMEDEV LTD.","","          PORTING HOUSE -","          ACMEDEV LTD.","","       DESIGNED AND ","       PUBLISHED BY-","       ACMEPUB LTD.","","VISIT","          WWW.ACMEDEV.EXAMPLE"};
    /**
     * Thirty-two lines drawn 15 pixels apart from y 80 and scrolled through scrollOffset on the
     * instruction screen.
     */
    private String[] instructionLines = {"1. First you should","determine the value","of chips you wish to","bet with-to do that,","click on one of variants","available in the left","corner of the screen.","Then place your bets","in respective fields"," on the table.","","2. Then click on","respective game fields","on the table. Every click","will increase your bet by","the amount of the chip","selected (if you wish you","may change the","chip value).","","3. If you wish to change","the bets you placed,"," press Clear.","","4. Click the Spin button.","The ball is dropped.","","5. The results of the spin","the last winning numbers","on which the ball has","landed are displayed","on the screen."};
    /**
     * Six lines drawn 14 pixels apart on the HOF screen with no cutoff band.
     */
    private String[] globalScoreLines = {"Retrieval of","Global Scorecard","will depend on ","carrier networks","and handset","compatibility ."};
    /**
     * Ten lines drawn 15 pixels apart from y 60 on the wannacompete screen; at 60 + 10 * 15 = 210
     * they run past the 168 cutoff, so this screen scrolls too.
     */
    private String[] wannaCompeteLines = {"Submit your","score to","compete with ","gamers all ","round the globe.","( This feature","will depend on","carrier networks","and handset","compatibility . )"};

    /**
     * Sets the fixed 176 by 208 layout size; images are not loaded here but by run and showNotify.
     */
    MainCanvas(JohnnyMidnightRoulette_N60 midlet) {
        this.midlet = midlet;
        screenWidth = 176;
        screenHeight = 208;
    }

    /**
     * Runs on the thread started by the first loading paint, so the splash keeps drawing while
     * these images load.
     */
    public final void run() {
        try {
            // If one createImage call throws, the loads after it in this block are skipped, those
            // fields stay null, and the exception is only printed.
            arrowUpImage = Image.createImage("/arrup.png");
            arrowDownImage = Image.createImage("/arrdown.png");
            introImage = Image.createImage("/intro.png");
            selectedButtonImage = Image.createImage("/btn1.png");
            buttonImage = Image.createImage("/btn0.png");
            logoImage = Image.createImage("/fugulogo.png");
        } catch (Exception ex) {
            System.out.println("Exception caught " + ex);
        }
    }

    /**
     * Loads the menu and game-over images each time the canvas becomes visible; the null checks
     * skip the load when the image is still held.
     */
    public final void showNotify() {
        try {
            if (menuBackground == null) //if menu image is not initialized, then load it
            {
                menuBackground = Image.createImage("/menu.png"); 
            }
            if (gameOverImage == null) {//if game over image is not initialized, then load it
                gameOverImage = Image.createImage("/gameover.png");
            }
        } catch (Exception ex) {
            System.out.println("Exception caught " + ex);
        }
    }

 /**
  * Drops the two large images while another screen is current so their memory can be freed;
  * showNotify loads them again on the next show.
  */
 public final void hideNotify() {
        menuBackground = null;
        gameOverImage = null;
    }

    /**
     * Clears to black, bumps frameCounter, then draws the screen named by state; in the scrolling
     * branches it also moves scrollOffset by one step, so scrolling speed follows the repaint
     * rate.
     */
    public final void paint(Graphics graphics) {
        graphics.setColor(0, 0, 0);
        graphics.fillRect(0, 0, screenWidth, screenHeight);
        frameCounter++;
        if (state.equals("loading")) {
            if (loadProgress <= 100) {
                graphics.drawImage(midlet.splashImage, screenWidth/2, screenHeight /2, Graphics.HCENTER | Graphics.VCENTER);
            } else {
                graphics.setColor(0xffffff);
                graphics.fillRect(0, 0, screenWidth, screenHeight);
                graphics.drawImage(logoImage, screenWidth/2, screenHeight/2, Graphics.HCENTER | Graphics.VCENTER);
            }
            if (loadProgress == 0) //on the first frame start loading the images in the background
            {
                (new Thread(this)).start();
            }
            // Starting from 0, the value passes 100 after 21 paints (0 to 100 show the splash) and
            // reaches 200 on the 40th, which switches to intro; because it is never 0 again, only
            // one loader thread is started.
            loadProgress += 5;
            if (loadProgress >= 200) {
                state = "intro";
            }
        } else if (state.equals("intro")) { //release the splash images and play the intro sound
            midlet.splashImage = null;
            logoImage = null;
            loadProgress++;
            // The Sound menu item toggles soundOn, so the intro jingle plays only with sound on.
            if (midlet.gameCanvas.soundOn) {
                try {
                    // start is called again on every intro paint while sound is on; any exception
                    // from the player is only printed.
                    midlet.introPlayer.start();
                } catch (Exception ex) {
                    System.out.println("exception caught sound");
                }
            }
            graphics.drawImage(introImage, screenWidth/2, screenHeight /2, Graphics.HCENTER | Graphics.VCENTER);
        } else if (state.equals("gameover")) {
            graphics.setColor(0, 0, 0);
            graphics.fillRect(0, 0, screenWidth, screenHeight);
            // gameOver 1 makes the menu label read "Play Again", and selecting it calls
            // startNewGame (see keyPressed).
            midlet.gameCanvas.gameOver = 1;
            // Game-over image at the top, two message lines from mid-height, and a prompt near the
            // bottom; key 5 or -5 in this state clears the bets and returns to the main menu.
            graphics.drawImage(gameOverImage, screenWidth /2, 10, Graphics.HCENTER | Graphics.TOP);
            TextDrawer.drawText(graphics, "You are out of money!", screenWidth /2, screenHeight /2, Graphics.TOP | Graphics.LEFT, TextDrawer.normalStyle);
            TextDrawer.drawText(graphics, "Please try again.", screenWidth/2, screenHeight/2 + 20, Graphics.TOP | Graphics.LEFT, TextDrawer.normalStyle);
            TextDrawer.drawText(graphics, "PRESS 5", screenWidth/2, screenHeight - 20, Graphics.TOP | Graphics.LEFT, TextDrawer.normalStyle);
            graphics.setClip(0, 0, screenWidth, screenHeight);
        } else if (state.equals("submenu")) { //in-game menu
            try {
                // Every menu paint stops and releases the intro player, so the intro sound ends
                // once any menu shows; exceptions, for example when nothing is playing, are only
                // printed.
                midlet.introPlayer.stop();
                midlet.introPlayer.deallocate();
            } catch (Exception ex) {
                System.out.println("Exception in Playing Intro Sound " + ex);
            }
            graphics.setColor(0, 0, 0);
            graphics.fillRect(0, 0, screenWidth, screenHeight);
            graphics.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            // Rows are 20 pixels apart: the button sits at 75 + 20 * index + 2 and its text 3
            // pixels lower, so index 4 puts the button at 157 and the text at 160; the row equal
            // to selectedIndex gets the selected image and the highlight style.
            for (int index = 0; index < submenuItems.length; index++) {
                graphics.setColor(0, 0, 0);
                if (index == selectedIndex) {
                    graphics.drawImage(selectedButtonImage, screenWidth /2, (75 + index * 20) + 2, Graphics.HCENTER | Graphics.TOP);
                    TextDrawer.drawText(graphics, submenuItems[index], screenWidth /2, (75 + index * 20) + 5, Graphics.TOP | Graphics.LEFT, TextDrawer.highlightStyle);
                } else {
                    graphics.drawImage(buttonImage, screenWidth/2, (75 + index * 20) + 2, Graphics.HCENTER | Graphics.TOP);
                    TextDrawer.drawText(graphics, submenuItems[index], screenWidth/2, (75 + index * 20) + 5, Graphics.TOP | Graphics.LEFT, TextDrawer.normalStyle);
                }
                graphics.setClip(0, 0, screenWidth, screenHeight);
            }
            graphics.setClip(0, 0, screenWidth, screenHeight);
        } else if (state.equals("menu")) {//this is the menu that is shown after intro screen
            try {
                midlet.introPlayer.stop();
                midlet.introPlayer.deallocate();
            } catch (Exception ex) {
                System.out.println("Exception in Playing Intro Sound " + ex);
            }
            // 3 * 208 / 8 = 78, and rows step by index << 4, that is 16 pixels, so the seven
            // buttons run from y 80 to y 176.
            int menuYOffset = 3 * screenHeight / 8;
            graphics.drawImage(menuBackground, screenWidth/2, screenHeight/2, Graphics.HCENTER | Graphics.VCENTER);
            // Only the label of item 0 changes here; the matching work (continue, start anew after
            // a submitted score, or after game over) is done by the index 0 branch of keyPressed.
            if(midlet.gameCanvas.gameOver == 0){
                if(midlet.gameCanvas.gameLoaded == 1 && midlet.gameCanvas.scoreSubmitted ==0) {
                    menuItems[0] = "Continue";
                } else if(midlet.gameCanvas.gameLoaded == 1 && midlet.gameCanvas.scoreSubmitted ==1){
                    menuItems[0] = "Play Again";
                }
            } else if(midlet.gameCanvas.gameOver == 1) {
                menuItems[0] = "Play Again";
            }
            graphics.setClip(0, 0, screenWidth, screenHeight);
            for (int index = 0; index < menuItems.length; index++) {
                graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                graphics.setColor(0, 0, 0);
                if (index == selectedIndex) {
                    graphics.drawImage(selectedButtonImage, screenWidth/2, (menuYOffset + (index << 4)) + 2, Graphics.HCENTER | Graphics.TOP);
                    TextDrawer.drawText(graphics, menuItems[index], screenWidth/2, (menuYOffset + (index << 4)) + 5, Graphics.TOP | Graphics.LEFT, TextDrawer.highlightStyle);
                } else {
                    graphics.drawImage(buttonImage, screenWidth/2, (menuYOffset + (index << 4)) + 2, Graphics.HCENTER | Graphics.TOP);
                    TextDrawer.drawText(graphics, menuItems[index], screenWidth/2, (menuYOffset + (index << 4)) + 5, Graphics.TOP | Graphics.LEFT, TextDrawer.normalStyle);
                }
                graphics.setClip(0, 0, screenWidth, screenHeight);
            }
            graphics.setClip(0, 0, screenWidth, screenHeight);
        } else if (state.equals("menu1")) {//this is the menu that is shown when there is a saved game
            try {
                midlet.introPlayer.stop();
                midlet.introPlayer.deallocate();
            } catch (Exception ex) {
                System.out.println("Exception in Playing Intro Sound " + ex);
            }
            // Ten pixels higher than the main menu, at 68, so that eight rows fit: the last button
            // sits at 68 + 7 * 16 + 2 = 182.
            int menuYOffset = 3 * screenHeight/ 8 - 10;
            graphics.drawImage(menuBackground, screenWidth/2, screenHeight/2, Graphics.HCENTER | Graphics.VCENTER);
            for (int index = 0; index < continueMenuItems.length; index++) {
                graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
                graphics.setColor(0, 0, 0);
                if (index == selectedIndex) {
                    graphics.drawImage(selectedButtonImage, screenWidth/2, (menuYOffset + (index << 4)) + 2, Graphics.HCENTER | Graphics.TOP);
                    TextDrawer.drawText(graphics, continueMenuItems[index], screenWidth/2, (menuYOffset + (index << 4)) + 5, Graphics.TOP | Graphics.LEFT, TextDrawer.highlightStyle);
                } else {
                    graphics.drawImage(buttonImage, screenWidth /2, (menuYOffset + (index << 4)) + 2, Graphics.HCENTER | Graphics.TOP);
                    TextDrawer.drawText(graphics, continueMenuItems[index], screenWidth /2, (menuYOffset + (index << 4)) + 5, Graphics.TOP | Graphics.LEFT, TextDrawer.normalStyle);
                }
                graphics.setClip(0, 0, screenWidth, screenHeight);
            }
            graphics.setClip(0, 0, screenWidth, screenHeight);
        } else if (state.equals("instruction")) {// this the go to instructions screen
            int centerX = screenWidth /2;
            graphics.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
            TextDrawer.drawText(graphics, "Instructions", screenWidth/2, 60, Graphics.TOP | Graphics.LEFT, TextDrawer.normalStyle);
            for (int index = 0; index < instructionLines.length; index++) {
                // Only lines whose unshifted-plus-offset y lies strictly between 70 and 173 are
                // drawn, each 5 pixels lower, so text slides under the title and above the Back
                // label instead of over them.
                if ((80 + index * 15) + scrollOffset < screenHeight - 35 && (80 + index * 15) + scrollOffset > 70) {
                    TextDrawer.drawText(graphics, instructionLines[index], centerX, (80 + index * 15) + scrollOffset + 5, Graphics.TOP | Graphics.LEFT, TextDrawer.normalStyle);
                }
            }
            graphics.setClip(0, 0, screenWidth, screenHeight);
            // The text reaches 80 + 32*15 = 560, past screenHeight 208, so
            // the instructions always scroll. Scrolling down stops once 560 + scrollOffset <= 173,
            // the drawing cutoff, which happens at -390; scrolling up stops at 0.
            if(80 + instructionLines.length *15 > screenHeight){
                if(scrollDirection == 1) {
                    if(scrollOffset < 0) {
                        scrollOffset += 5;
                    }
                } else if(scrollDirection == 2) {
                    if(80 + instructionLines.length*15 + scrollOffset > screenHeight - 35) {
                        scrollOffset -= 5;
                    }
                }
            }
            if (80 + instructionLines.length *15 > screenHeight) {
                // The up arrow shows only when the text has been scrolled (offset below 0), and
                // the down arrow only while the text end is still past the 173 cutoff.
                if (scrollOffset < 0 && frameCounter%8!=0) {
                    graphics.drawImage(arrowUpImage, screenWidth/2, 70, Graphics.HCENTER | Graphics.TOP);
                }
                if (80 + instructionLines.length*15 + scrollOffset > screenHeight - 35 && frameCounter%8!=0) {
                    graphics.drawImage(arrowDownImage, screenWidth/2, screenHeight - 15, Graphics.HCENTER | Graphics.BOTTOM);
                }
            }
            graphics.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            // The Back label marks the key handled by the -7 and 35 case, which returns to a main
            // menu.
            TextDrawer.drawText(graphics, "Back", screenWidth - 30, screenHeight - 15, Graphics.TOP | Graphics.LEFT, TextDrawer.normalStyle);
            graphics.setClip(0, 0, screenWidth, screenHeight);
        } else if (state.equals("topscore")) {//this is the top scores screen
            graphics.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
            TextDrawer.drawText(graphics, "Top Score", screenWidth/2, 60, Graphics.TOP | Graphics.LEFT, TextDrawer.normalStyle);
            // Reloads the stored scores on every paint, so the table shows what ScoreStorage holds
            // at that moment.
            ScoreStorage.loadHighScores(ScoreStorage.playerNames, ScoreStorage.scoreValues);
            // Draws one row fewer than the length of scoreValues, 20 pixels apart from y 85, with
            // names at x 60 and scores at x 120.
            for (int index = 0; index < ScoreStorage.scoreValues.length-1; index++) {
                TextDrawer.drawText(graphics, "" + ScoreStorage.playerNames[index], 60, index * 20 + 85, Graphics.TOP | Graphics.LEFT, TextDrawer.normalStyle);
                TextDrawer.drawText(graphics, "" + ScoreStorage.scoreValues[index], 120, index * 20 + 85, Graphics.TOP | Graphics.LEFT, TextDrawer.normalStyle);
                graphics.setClip(0, 0, screenWidth, screenHeight);
            }
            TextDrawer.drawText(graphics, "Back", screenWidth -30, screenHeight - 15, Graphics.TOP | Graphics.LEFT, TextDrawer.normalStyle);
            graphics.setClip(0, 0, screenWidth, screenHeight);
        } else if (state.equals("wannacompete")) {// offers to submit the score when it does not beat the stored top scores
            int centerX = screenWidth /2;
            graphics.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
            for (int index = 0; index < wannaCompeteLines.length; index++) {
                    // Drawing band is strictly between y 50 and y 168, with each line drawn 5
                    // pixels lower.
                    if ((60 + index * 15) + scrollOffset < screenHeight- 40 && (60 + index * 15) + scrollOffset > 50) {
                        TextDrawer.drawText(graphics, wannaCompeteLines[index], centerX, (60 + index * 15) + scrollOffset + 5, Graphics.TOP | Graphics.LEFT, TextDrawer.normalStyle);
                    }
            }
            graphics.setClip(0, 0, screenWidth, screenHeight);
            // With 210 past 168, downward scrolling goes 0, -5, ... until 210 + offset is 168 or
            // less, which first happens at -45 (210 - 45 = 165); upward scrolling stops at 0.
            if(60 + wannaCompeteLines.length *15 > screenHeight- 40 ){
                if(scrollDirection == 1){
                    if(scrollOffset < 0){
                        scrollOffset+=5;
                    }
                } else if(scrollDirection == 2){
                   if( 60 + wannaCompeteLines.length*15 + scrollOffset > screenHeight- 40 )
                    {
                        scrollOffset-=5;
                    }
                }
            }
            if (60 + wannaCompeteLines.length *15 > screenHeight - 40) {
                if (scrollOffset < 0 && frameCounter%8!=0) {
                    graphics.drawImage(arrowUpImage, screenWidth/2, 50, Graphics.HCENTER | Graphics.TOP);
                }
                if (60 + wannaCompeteLines.length*15 + scrollOffset > screenHeight - 40 &&
                        frameCounter%8!=0) {
                    graphics.drawImage(arrowDownImage, screenWidth/2, screenHeight - 20, Graphics.HCENTER | Graphics.BOTTOM);
                }
            }
            // Yes is answered by the -6 and 42 case, which opens the compete screen; No by the -7
            // and 35 case, which moves to the top score screen.
            TextDrawer.drawText(graphics, "Yes", 10, screenHeight- 10, 0, TextDrawer.normalStyle);
            TextDrawer.drawText(graphics, "No", screenWidth -20, screenHeight- 10, 0, TextDrawer.normalStyle);
            graphics.setClip(0, 0, screenWidth, screenHeight);
        } else if (state.equals("about")) {// this is the about screen
            int centerX = screenWidth /2;
            graphics.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
            TextDrawer.drawText(graphics, "About", screenWidth/2, 60, Graphics.TOP | Graphics.LEFT, TextDrawer.normalStyle);
            for (int index = 0; index < aboutLines.length; index++) {
                // Drawing band is strictly between y 75 and y 168; with 32 lines the text ends at
                // 85 + 480 = 565, so downward scrolling stops at -400, the first multiple of 5
                // where 565 + offset drops to 168 or less (165).
                if ((85 + index * 15) + scrollOffset < screenHeight - 40 && (85 + index * 15) + scrollOffset > 75) {
                    TextDrawer.drawText(graphics, aboutLines[index], centerX, (85 + index * 15) + scrollOffset + 5, Graphics.TOP | Graphics.LEFT, TextDrawer.normalStyle);
                }
            }
            graphics.setClip(0, 0, screenWidth, screenHeight);
            if(85 + aboutLines.length *15 > screenHeight- 40 ){
                if(scrollDirection == 1){
                    if(scrollOffset < 0){
                        scrollOffset+=5;
                    }
                } else if(scrollDirection == 2){
                   if( 85 + aboutLines.length*15 + scrollOffset > screenHeight- 40 )
                    {
                        scrollOffset-=5;
                    }
                }
            }
            if (85 + aboutLines.length *15 > screenHeight - 40) {
                if (scrollOffset < 0 && frameCounter%8!=0) {
                    // The up arrow is drawn at y 71, just inside the top of the drawing band, and
                    // only once the text has been scrolled.
                    graphics.drawImage(arrowUpImage, screenWidth/2, 71, Graphics.HCENTER | Graphics.TOP);
                }
                if (85 + aboutLines.length*15 + scrollOffset > screenHeight- 40 &&
                        frameCounter%8!=0) {
                    graphics.drawImage(arrowDownImage, screenWidth/2, screenHeight- 15, Graphics.HCENTER | Graphics.BOTTOM);
                }
            }
            TextDrawer.drawText(graphics, "Back", screenWidth -30, screenHeight- 15, Graphics.TOP | Graphics.LEFT, TextDrawer.normalStyle);
            graphics.setClip(0, 0, screenWidth, screenHeight);
        } else if (state.equals("HOF")) {
            int centerX = screenWidth /2;
            graphics.drawImage(menuBackground, 0, 0, Graphics.TOP | Graphics.LEFT);
            TextDrawer.drawText(graphics, "GlobalScore", screenWidth/2, 60, Graphics.TOP | Graphics.LEFT, TextDrawer.normalStyle);
            for (int index = 0; index < globalScoreLines.length; index++) {
                // No band check here; with scrollOffset set to 0 when this screen is entered, the
                // six lines fall between y 90 and y 160.
                TextDrawer.drawText(graphics, globalScoreLines[index], centerX, (85 + index * 14) + scrollOffset + 5, Graphics.TOP | Graphics.LEFT, TextDrawer.normalStyle);
            }
            // Continue is answered by the -6 and 42 case, which builds and shows a new
            // GlobalScorecardForm; Back by the -7 and 35 case.
            TextDrawer.drawText(graphics, "Continue", 15, screenHeight- 15, 0, TextDrawer.normalStyle);
            TextDrawer.drawText(graphics, "Back", screenWidth -25, screenHeight- 15, Graphics.TOP | Graphics.LEFT, TextDrawer.normalStyle);
            graphics.setClip(0, 0, screenWidth, screenHeight);
        }
        graphics.setColor(0, 0, 0);
        // Blacks out everything right of x 176 and below y 208, so on a larger screen only the
        // fixed layout area shows content.
        graphics.fillRect(176, 0, 300, 300);
        graphics.fillRect(0, 208, 300, 300);
    }

    /**
     * Key codes 50, 52, 53, 54 and 56 are the digit keys 2, 4, 5, 6 and 8, 35 is the pound key and
     * 42 the star key, each paired with a negative device code. Each case only changes fields or
     * the current displayable; the new screen appears on the next paint.
     */
    public final void keyPressed(int keyCode) {
        switch (keyCode) {
            // Back from the info screens: with gameOver 1 it goes to "menu", otherwise
            // ScoreStorage.first picks "menu" (1) or "menu1"; selectedIndex is left as it was.
            // From wannacompete it moves to the top score table.
            case -7:
            case 35:                  
                if (state.equals("HOF") || state.equals("topscore") || state.equals("about") || state.equals("instruction")) {
                    if(midlet.gameCanvas.gameOver == 0){
                        if(ScoreStorage.first == 1){
                            state = "menu";
                        } else {
                            state = "menu1";
                        }
                    } else if(midlet.gameCanvas.gameOver == 1){
                        state = "menu";
                    }
                } else  if (state.equals("wannacompete")) {
                    state = "topscore";
                }
                break;

            // Acts only on the HOF and wannacompete screens, replacing the current displayable
            // with a newly built form or canvas each time.
            case -6:
            case 42:
                if (state.equals("HOF")) {
                    midlet.globalScorecardForm = new GlobalScorecardForm(midlet);
                    midlet.display.setCurrent(midlet.globalScorecardForm);
                } else if (state.equals("wannacompete")) {
                    midlet.competeCanvas = new CompeteCanvas(midlet);
                    midlet.display.setCurrent(midlet.competeCanvas);
                }
                break;

            // Select key: leaves the intro, leaves game over, or runs the highlighted item of the
            // current menu.
            case 53:
            case -5:
                if (state.equals("intro")) { //when the introduction is over then check the current status and accordingly display the menu screen
                    // Reads the saved first-start flag from storage before choosing which main
                    // menu to show.
                    ScoreStorage.loadFirst();
                    if(ScoreStorage.first == 1){
                        state = "menu";//no saved game: show the menu starting with "Start Game"
                    } else if(ScoreStorage.first == 0){
                        state = "menu1";//saved game: show the menu starting with "Continue"
                    }
                } else if (state.equals("gameover")) {
                    // Empties the three bet lists of the game canvas so no bets carry into the
                    // next game; gameOver stays 1, so the menu label reads "Play Again".
                    midlet.gameCanvas.betNumbers.removeAllElements();
                    midlet.gameCanvas.betPayouts.removeAllElements();
                    midlet.gameCanvas.betChips.removeAllElements();
                    selectedIndex = 0;
                    state = "menu";
                }
                else if (state.equals("menu")) {
                      if (selectedIndex == 0) {
                                // With gameOver 0 the current game is resumed, after marking it
                                // loaded; with gameOver 1 a new game is started before the game
                                // canvas is shown.
                                if(midlet.gameCanvas.gameOver == 0){
                                    ScoreStorage.loadFirst();
                                    if(ScoreStorage.first == 1){
                                        // Saving first as 0 makes the next intro lead to "menu1",
                                        // whose first item continues the game.
                                        ScoreStorage.first = 0;
                                        ScoreStorage.saveFirst();
                                    }
                                    midlet.gameCanvas.gameLoaded = 1;
                                    if(midlet.gameCanvas.scoreSubmitted ==1) {
                                        midlet.gameCanvas.startNewGame();
                                        midlet.gameCanvas.scoreSubmitted = 0;
                                    }
                                }
                                else if(midlet.gameCanvas.gameOver == 1) {
                                    midlet.gameCanvas.startNewGame();
                                }
                                midlet.display.setCurrent(midlet.gameCanvas);
                            } else if (selectedIndex == 1) {
                                scrollOffset = 0;
                                state = "instruction";                   
                             } else if (selectedIndex == 2) {
                                                // The label text is the toggle state: "Sound(on)"
                                                // becomes "Sound(off)" and turns soundOn off, and
                                                // the reverse turns it on.
                                                if (menuItems[selectedIndex].equals("Sound(on)")) {
                                                    menuItems[selectedIndex] = "Sound(off)";
                                                    midlet.gameCanvas.soundOn = false;
                                                } else if (menuItems[selectedIndex].equals("Sound(off)")) {
                                                    menuItems[selectedIndex] = "Sound(on)";
                                                    midlet.gameCanvas.soundOn = true;
                                                }
                                        } else if (selectedIndex == 3) {
                                                state = "topscore";
                                        } else if (selectedIndex == 4) {
                                                scrollOffset = 0;
                                                state = "HOF";
                                        } else if (selectedIndex == 5) {
                                                scrollOffset = 0;
                                                state = "about";
                                        } else if (selectedIndex == 6) {
                                                exit();
                                        }
                    } else if(state.equals("menu1")){
                                                if(selectedIndex == 0){
                                                    // gameLoaded 1 means a game is already loaded in
                                                    // gameCanvas, so it is shown as it is, or started
                                                    // anew after a submitted score.
                                                    if(midlet.gameCanvas.gameLoaded == 1 && midlet.gameCanvas.scoreSubmitted ==0){
                                                        midlet.display.setCurrent(midlet.gameCanvas);
                                                    } else if(midlet.gameCanvas.gameLoaded == 1 && midlet.gameCanvas.scoreSubmitted ==1){
                                                        midlet.gameCanvas.startNewGame();
                                                        midlet.display.setCurrent(midlet.gameCanvas);
                                                        midlet.gameCanvas.scoreSubmitted = 0;
                                                    } else if(midlet.gameCanvas.gameLoaded == 0 && midlet.gameCanvas.scoreSubmitted == 0 ){
                                                        midlet.gameCanvas.gameLoaded = 1;
                                                        ScoreStorage.loadAmount();
                                                        midlet.gameCanvas.credits = ScoreStorage.amount;
                                                        ScoreStorage.loadLastTen();
                                                        // This copies exactly 10 entries, so both
                                                        // lastTenScores arrays need length 10 or
                                                        // more.
                                                        for (int index = 0; index < 10; index++) {
                                    midlet.gameCanvas.lastTenScores[index] = ScoreStorage.lastTenScores[index];
                                }
                                midlet.gameCanvas.spinCount = ScoreStorage.lastTenIndex;
                                                        midlet.gameCanvas.resetState();
                                                        midlet.display.setCurrent(midlet.gameCanvas);
                                                    }
                                                } else if(selectedIndex == 1){
                                                    // Starts a new game, clears the bet lists, and still
                                                    // reloads the saved last-ten history and its index,
                                                    // so the result history carries over into the new
                                                    // game.
                                                    midlet.gameCanvas.gameLoaded = 1;
                                                    midlet.gameCanvas.startNewGame();
                                                    midlet.gameCanvas.betNumbers.removeAllElements();
                                                    midlet.gameCanvas.betPayouts.removeAllElements();
                                                    midlet.gameCanvas.betChips.removeAllElements();
                                                    ScoreStorage.loadLastTen();
                                for (int index = 0; index < 10; index++) {
                                    midlet.gameCanvas.lastTenScores[index] = ScoreStorage.lastTenScores[index];
                                }
                                midlet.gameCanvas.spinCount = ScoreStorage.lastTenIndex;
                                                    midlet.display.setCurrent(midlet.gameCanvas);
                                                } else if (selectedIndex == 2) { 
                                                    scrollOffset = 0;
                                                    state = "instruction";
                                                } else if (selectedIndex == 3) {
                                                    // Same label toggle as the main menu, kept in
                                                    // continueMenuItems.
                                                    if(continueMenuItems[selectedIndex].equals("Sound(on)")) {
                                                        continueMenuItems[selectedIndex] = "Sound(off)";
                                                        midlet.gameCanvas.soundOn = false;
                                                    } else if(continueMenuItems[selectedIndex].equals("Sound(off)")) {
                                                        continueMenuItems[selectedIndex] = "Sound(on)";
                                                        midlet.gameCanvas.soundOn = true;
                                                    }
                                                } else if (selectedIndex == 4) {
                                                state = "topscore";
                                        } else if (selectedIndex == 5) {
                                                scrollOffset = 0;
                                                state = "HOF";
                                        } else if (selectedIndex == 6) {
                                                scrollOffset = 0;
                                                state = "about";
                                        }
                                         else if (selectedIndex == 7) {
                                                exit();
                                        }
                                            } else if (state.equals("submenu")) {
                                                if(selectedIndex ==0){
                                                    midlet.display.setCurrent(midlet.gameCanvas);
                                                } else if(selectedIndex == 1 ) {
                                                    RouletteCanvas game = midlet.gameCanvas;
                                                    // scoreSubmitted 1 makes the main menu show "Play Again",
                                                    // and the next "Play Again"/"Continue" there starts
                                                    // a fresh game.
                                                    game.scoreSubmitted =1;
                                                    game.midlet.mainCanvas.scrollOffset =0;
                                                    ScoreStorage.loadHighScores(ScoreStorage.playerNames, ScoreStorage.scoreValues);

                                                    // The credits go to the score entry screen only if
                                                    // they beat at least one of the first five stored
                                                    // scores. Example: with scores 500, 400, 300, 200
                                                    // and 100, credits of 100 beat none and lead to
                                                    // wannacompete, while 150 beats 100 and opens
                                                    // ScoreEntryCanvas.
                                                    if( game.credits <= ScoreStorage.scoreValues[0] && game.credits <= ScoreStorage.scoreValues[1] &&
                                                            game.credits <= ScoreStorage.scoreValues[2] && game.credits <= ScoreStorage.scoreValues[3] &&
                                                                    game.credits <= ScoreStorage.scoreValues[4])
                                                    {
                                                        game.midlet.mainCanvas.scrollOffset=0;
                                                        // This canvas is already current. Setting it again
                                                        // makes MicroEmulator hide it after showing it,
                                                        // which drops its menu image.
                                                        game.midlet.mainCanvas.state = "wannacompete";
                                                    } else {
                                                        game.midlet.scoreEntryCanvas = new ScoreEntryCanvas(game.midlet);
                                                        game.midlet.display.setCurrent(game.midlet.scoreEntryCanvas);
                                                    }
                                                }
                                                else if(selectedIndex ==2 ){
                                                    // Starts a new game from the in-game menu, clears
                                                    // the submitted flag and the bet lists, then shows
                                                    // the game canvas.
                                                    midlet.gameCanvas.startNewGame();
                                                    midlet.gameCanvas.scoreSubmitted = 0;
                                                      midlet.gameCanvas.betNumbers.removeAllElements();
                                midlet.gameCanvas.betPayouts.removeAllElements();
                                midlet.gameCanvas.betChips.removeAllElements();
                                                    midlet.display.setCurrent(midlet.gameCanvas);
                                                }
                                                else if(selectedIndex ==3){
                                                    // Returns to the main menu matching the saved
                                                    // first-start flag and puts the cursor back on the
                                                    // first item.
                                                    if(ScoreStorage.first == 1){
                                                        state = "menu";
                                                    } else {
                                                        state = "menu1";
                                                    }
                                                    selectedIndex = 0;
                                                }
                                                else if(selectedIndex == 4){
                                                    exit();
                                                }
                                            }
                                            break;

            // Up: moves the cursor one row up with wrap-around, so from 0 in "menu" it goes to 6,
            // or starts upward scrolling on the text screens.
            case -1:
            case 50:
                if (state.equals("menu")) {
                    selectedIndex--;
                    if (selectedIndex < 0) {
                        selectedIndex = menuItems.length - 1;
                    }
                }
                // This if is separate from the "menu" check above, but since state can match only
                // one of them, only one list moves per key press.
                if (state.equals("menu1")) {
                    selectedIndex--;
                    if (selectedIndex < 0) {
                        selectedIndex = continueMenuItems.length - 1;
                    }
                } else if (state.equals("submenu")) {
                    selectedIndex--;
                    if (selectedIndex < 0) {
                        selectedIndex = submenuItems.length - 1;
                    }
                } else if (state.equals("setcountry")) {
                    if (countryItemIndex <= 0) {
                        countryItemIndex = ((Object[]) null).length - 1;
                    } else {
                        countryItemIndex--;
                    }
                }
                // Only sets the direction; paint applies the 5-pixel steps until keyReleased
                // clears it.
                if (state.equals("instruction") || state.equals("about") || state.equals("setcountry") || state.equals("wannacompete")) {
                    scrollDirection = 1;
                }
                break;

            // Down: moves the cursor one row down with wrap-around, so from 6 in "menu" it goes to
            // 0, or starts downward scrolling on the text screens.
            case -2:
            case 56:
                if (state.equals("menu")) {
                    selectedIndex++;
                    if (selectedIndex > menuItems.length - 1) {
                        selectedIndex = 0;
                    }
                }
                if (state.equals("menu1")) {
                    selectedIndex++;
                    if (selectedIndex > continueMenuItems.length - 1) {
                        selectedIndex = 0;
                    }
                } else if (state.equals("submenu")) {
                    selectedIndex++;
                    if (selectedIndex > submenuItems.length - 1) {
                        selectedIndex = 0;
                    }
                } else if (state.equals("setcountry")) {
                    if (countryItemIndex >= ((Object[]) null).length - 1) {
                        countryItemIndex = 0;
                    } else {
                        countryItemIndex++;
                    }
                }
                if (state.equals("instruction") || state.equals("about") || state.equals("setcountry") || state.equals("wannacompete")) {
                    scrollDirection = 2;
                }
                break;

            // Right: in "setcountry" steps countryIndex up, wrapping from 25 to 0.
            case -4:
            case 54:
                if (state.equals("setcountry")) {
                    if (countryIndex >= 25) {
                        countryIndex = 0;
                    } else {
                        countryIndex++;
                    }
                }
                countryItemIndex = 0;
                break;

            // Left: in "setcountry" steps countryIndex down; at 0 it adds 25, so it wraps to 25.
            case -3:
            case 52:
                if (state.equals("setcountry")) {
                    if (countryIndex <= 0) {
                        countryIndex += 25;
                    } else {
                        countryIndex--;
                    }
                }
                countryItemIndex = 0;
                break;
        }
    }

    /**
     * Releasing up or down on a text screen stops the scrolling that keyPressed started, so
     * scrolling lasts only while the key is held.
     */
    public final void keyReleased(int keyCode) {
        switch (keyCode) {
            case -1:
            case 50:
                if (state.equals("instruction") || state.equals("about") || state.equals("setcountry") || state.equals("wannacompete")) {
                    scrollDirection = 0;
                }
                break;

            case -2:
            case 56:
                if (state.equals("instruction") || state.equals("about") || state.equals("setcountry") || state.equals("wannacompete")) {
                    scrollDirection = 0;
                }
                break;
        }
    }

    /**
     * Lets the midlet clean up through destroyApp, then tells the application manager through
     * notifyDestroyed that the app has ended.
     */
    private void exit() {
        midlet.destroyApp(false);
        midlet.notifyDestroyed();
    }
}
