import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Graphics;

/**
 * Name entry for a score that beats one of the five shown top scores: up and down change the
 * letter at the cursor, left and right move the cursor, and 5 accepts. The name and the credits go
 * into the sixth slot, which saveHighScores sorts in, and the offer to compete globally follows.
 */
class ScoreEntryCanvas extends FullCanvas
{
    private static final String LETTERS = " ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    JohnnyMidnightRoulette_N60 midlet;
    /**
     * Shown under the name: the refusal of an empty name, or what CompeteCanvas reports.
     */
    String message = "";
    private int[] letterIndex = new int[8];
    private int cursor = 0;

    ScoreEntryCanvas(JohnnyMidnightRoulette_N60 midlet)
    {
        this.midlet = midlet;
    }

    public void paint(Graphics g)
    {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, 176, 208);
        TextDrawer.drawText(g, "Enter your name", 88, 40, Graphics.TOP | Graphics.LEFT, TextDrawer.normalStyle);
        for (int i = 0; i < letterIndex.length; i++)
        {
            char letter = LETTERS.charAt(letterIndex[i]);
            TextDrawer.drawText(g, letter == ' ' ? "_" : "" + letter, 32 + i * 16, 80, Graphics.TOP | Graphics.LEFT,
                    i == cursor ? TextDrawer.highlightStyle : TextDrawer.normalStyle);
        }
        TextDrawer.drawText(g, "Score: $" + midlet.gameCanvas.credits, 88, 110, Graphics.TOP | Graphics.LEFT, TextDrawer.normalStyle);
        TextDrawer.drawText(g, message, 88, 140, Graphics.TOP | Graphics.LEFT, TextDrawer.highlightStyle);
        TextDrawer.drawText(g, "PRESS 5", 88, 190, Graphics.TOP | Graphics.LEFT, TextDrawer.normalStyle);
    }

    public void keyPressed(int key)
    {
        switch (key)
        {
            case -1:
            case 50:
                letterIndex[cursor] = (letterIndex[cursor] + 1) % LETTERS.length();
                break;
            case -2:
            case 56:
                letterIndex[cursor] = (letterIndex[cursor] + LETTERS.length() - 1) % LETTERS.length();
                break;
            case -3:
            case 52:
                if (cursor > 0)
                {
                    cursor--;
                }
                break;
            case -4:
            case 54:
                if (cursor < letterIndex.length - 1)
                {
                    cursor++;
                }
                break;
            case -5:
            case 53:
                StringBuffer name = new StringBuffer();
                for (int i = 0; i < letterIndex.length; i++)
                {
                    name.append(LETTERS.charAt(letterIndex[i]));
                }
                String entered = name.toString().trim();
                if (entered.length() == 0)
                {
                    message = "Enter a name first";
                }
                else
                {
                    nameEntered(entered);
                }
                break;
        }
    }

    void nameEntered(String name)
    {
        ScoreStorage.playerNames[5] = name;
        ScoreStorage.scoreValues[5] = midlet.gameCanvas.credits;
        ScoreStorage.saveHighScores(ScoreStorage.playerNames, ScoreStorage.scoreValues);
        midlet.mainCanvas.scrollOffset = 0;
        midlet.mainCanvas.state = "wannacompete";
        midlet.display.setCurrent(midlet.mainCanvas);
    }
}
