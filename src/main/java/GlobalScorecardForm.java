import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Form that fetches the top ten global scores on its own thread. Cancel and Back both return to
 * the canvas menu.
 */
final class GlobalScorecardForm extends Form implements Runnable, CommandListener 
{
	private Command cancelCommand = null;
	private Command backCommand = null;
	private HttpConnection con = null;
	private Thread t = null;
	private String response;
	private String[][] scores;
	private Alert errorAlert = null;
	private JohnnyMidnightRoulette_N60 midlet = null;
	
	GlobalScorecardForm(JohnnyMidnightRoulette_N60 midlet) 
	{
		super("Global Scorecard");
		this.midlet = midlet;
		cancelCommand = new Command("Cancel", Command.CANCEL, 2);
		backCommand = new Command("Back", Command.BACK, 2);
		append("Retrieving top 10 scores ... ");
		addCommand(cancelCommand);
		setCommandListener(this);
		errorAlert = new Alert("Connection Error");
		errorAlert.setString("Couldn't retrieve data from the server.");
		errorAlert.setType(AlertType.ERROR);
		errorAlert.setTimeout(1000);	
		// The HTTP request runs here rather than in the constructor, so building the form does not
		// wait on the network.
		t = new Thread(this);
		t.start();
	}

	public final void commandAction(Command c, Displayable d) 
	{
		if (c == cancelCommand || c == backCommand) 
		{
			// The fetch may still be running and use the commands; no alert marks the form as left.
			errorAlert = null;
			midlet.mainCanvas.state = "menu1";
			midlet.mainCanvas.selectedIndex = 0;
			midlet.display.setCurrent(midlet.mainCanvas);
		}
	}

	public final void run() 
	{
		InputStream is = null;
		try 
		{
			// There is room for 11 name/score rows. A trailing "~~" after the tenth score moves
			// the parser on to row 10, which is never displayed.
			scores = new String[11][2];
			response = "";
			con = (HttpConnection)Connector.open( "http://scores.example/hof/showscore.asp?game=JohnnyMidnightRoulette&series=60&top=10" );
			is = con.openInputStream();
			// getLength() returns -1 when the server sends no length. In that case the else branch
			// reads byte by byte until end of stream.
			int len = (int)con.getLength();
			int code = con.getResponseCode();
			if (code != HttpConnection.HTTP_OK)
			{
				throw new IOException("HTTP " + code);
			}
			if (len > 0) 
			{
				byte[] raw = new byte[len];	
				new DataInputStream(is).readFully( raw );
				for (int i = 0; i < len; i++) 
				{
					response += (char)raw[i];
				}
			} 
			else 
			{
				int ch;
				while ((ch = is.read()) != -1) 
				{
					response += (char)ch;
				}
			}
			// populateScores deletes item 0, the "Retrieving" text, before it fills the form.
			populateScores();	
			removeCommand(cancelCommand);
			addCommand(backCommand);
		} 
		catch (Exception e) 
		{
			midlet.mainCanvas.state = "menu1";
			// The alert shows for its one-second timeout, then this form returns with the Back
			// prompt, unless the form was left meanwhile.
			if (errorAlert != null)
			{
				midlet.display.setCurrent(errorAlert, this);
			}
			while (size() > 0) 
			{
				delete(size()-1);
			}
			e.printStackTrace();
			removeCommand(cancelCommand);
			addCommand(backCommand);
			append("Press \"Back\" to go back to the Main Menu.");
		} 
		finally 
		{
			if( con != null) 
			{
				try 
				{
					if (is != null)
					{
						is.close();
					}
					con.close();
					
				} 
				catch (Exception e2) 
				{
					// Not much we can do
				}
			}
		}
	}

	private void populateScores() 
	{
		try 
		{
			delete( 0 );
			int i = 0;
			int j = 0;
			scores[0][0] = "";
			// The response is a "~~"-separated list of alternating name and score fields
			for (int k=0; k < response.length(); k++) 
			{
				// A lone '~' as the last character makes charAt(k+1) throw. The outer catch in
				// populateScores passes it on to run, which shows the error.
				if(response.charAt(k) == '~' && response.charAt(k+1)=='~')
				{
					
					// j is 0 while reading a name and 1 while reading a score. A separator after a
					// score starts the next row.
					if(j == 1) 
					{
						i++;
						j = 0;
					} else 
					{
						j++;
					}
					scores[i][j]="";
					// Skips the second '~' of the separator.
					k++;
				}		
				else
				{	
				scores[i][j]+=response.charAt(k);
				}
			}
			
			try 
			{
				while (size() > 0)
				{ 
					delete( size()-1 );
				}
			} catch (Exception e) { }
			append( "Top 10 scores\n");
			for (i = 0; i < 10; i++) 
			{
				if(scores[i][0] != null && scores[i][0].length() != 0) 
				{
					append("" + (i+1) + ". " + scores[i][0] + " - " + scores[i][1] + "\n");
				}
			}
		} 
		catch (Exception e) 
		{
			throw new RuntimeException(e.toString());
		}
	}
}
