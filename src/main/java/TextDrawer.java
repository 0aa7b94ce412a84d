import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws the game's text in its own font and colour. A style is the colour of the text. Anchor
 * TOP | LEFT centres the text on x; any other anchor starts it at x.
 */
final class TextDrawer
{
    static int normalStyle = 0xFFFFFF;
    static int highlightStyle = 0xFFCC00;
    static int font = 0xFFFFFF;
    private static Font textFont;

    static void init()
    {
        textFont = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    }

    static void drawText(Graphics g, String text, int x, int y, int anchor, int style)
    {
        g.setFont(textFont);
        g.setColor(style);
        if (anchor == (Graphics.TOP | Graphics.LEFT))
        {
            x -= textFont.stringWidth(text) / 2;
        }
        g.drawString(text, x, y, Graphics.TOP | Graphics.LEFT);
    }
}
