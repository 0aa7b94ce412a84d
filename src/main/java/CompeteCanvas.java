import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Name entry for the global scores. The name and the credits go to the score server on their own
 * thread; the answer is shown, and then any key returns to the menu.
 */
final class CompeteCanvas extends ScoreEntryCanvas implements Runnable
{
    private String name;
    private boolean answered = false;

    CompeteCanvas(JohnnyMidnightRoulette_N60 midlet)
    {
        super(midlet);
    }

    void nameEntered(String name)
    {
        this.name = name;
        message = "Submitting ...";
        new Thread(this).start();
    }

    public void keyPressed(int key)
    {
        if (answered)
        {
            midlet.mainCanvas.state = ScoreStorage.first == 1 ? "menu" : "menu1";
            midlet.display.setCurrent(midlet.mainCanvas);
        }
        else if (name == null)
        {
            super.keyPressed(key);
        }
    }

    public void run()
    {
        HttpConnection con = null;
        String answer;
        try
        {
            con = (HttpConnection) Connector.open("http://scores.example/hof/submitscore.asp?game=JohnnyMidnightRoulette&series=60&name="
                    + name.replace(' ', '+') + "&score=" + midlet.gameCanvas.credits);
            answer = con.getResponseCode() == HttpConnection.HTTP_OK ? "Score submitted" : "Not submitted";
        }
        catch (Exception e)
        {
            answer = "Couldn't connect";
        }
        finally
        {
            if (con != null)
            {
                try
                {
                    con.close();
                }
                catch (Exception e2)
                {
                }
            }
        }
        // Keys lead back to the menu from the moment the answer shows.
        answered = true;
        message = answer;
    }
}
