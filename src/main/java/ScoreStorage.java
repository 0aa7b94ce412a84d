/*
 * Stores game data in the device's record stores, each of which holds a single record at id 1. The
 * data are a sorted score table, an amount, the value of first, and ten last scores with an index
 * into them. Each save writes its values through a DataOutputStream into bytes, opens its store
 * (creating it if needed), replaces record 1 or adds it to an empty store, then closes. Each load
 * reads record 1 back into the caller's arrays or the static fields, and changes nothing when the
 * store is empty. Exceptions are printed and go no further.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public final class ScoreStorage
{
	/**
	 * These working streams and the buffer below are shared by every method; each call sets them
	 * again and sets the streams to null after a normal finish.
	 */
	private static ByteArrayInputStream readStream;
	private static ByteArrayOutputStream writeBuffer;
	private static DataInputStream dataIn;
	private static DataOutputStream dataOut;
	/**
	 * Initial values that stay in place until a load replaces them.
	 */
	static String[] playerNames = {"A", "B", "C", "D", "E", "F"};
	static int[] scoreValues = {0, 0, 0, 0, 0, 0};
	static int[] lastTenScores = {-1, -1, -1, -1, -1, -1, -1, -1, -1, -1};

	private static RecordStore highScoreStore;
	private static RecordStore amountStore;
	private static RecordStore firstStore;
  private static RecordStore lastTenStore;
  
	private static byte[] buffer;
	/**
	 * Static state: loadAmount sets amount, loadFirst and saveFirst read and write first, and
	 * loadLastTen sets lastTenIndex.
	 */
	static int amount = 0;
	static int first = 1;
	static int lastTenIndex = 0;

	// Sorts both arrays together by descending score
	private static void sortScores(String[] names, int[] scores)
	{
		// Exchange sort that moves names[j] with scores[j] on every swap, so names must be at
		// least as long as scores. Example: scores {3,5,1}; at i=0, 5>3 swaps to {5,3,1}, and no
		// later pair swaps.
		for(int i = 0;i<scores.length-1;i++)
		  {
		  	for(int j = i + 1;j<scores.length;j++)
		  	{
				  if(scores[i] < scores[j])
				  {
				  	int temp = scores[i];
				    scores[i] = scores[j];
				    scores[j] = temp;
				    String str = names[i];
				    names[i] = names[j];
				    names[j] = str;
				  }
		  	}
		  }
 }     
	
	static void saveHighScores(String[] names, int[] scores)
	{
    try 
    {
      highScoreStore = RecordStore.openRecordStore("roulette3", true);
      writeBuffer = new ByteArrayOutputStream();
      dataOut = new DataOutputStream(writeBuffer);     
      // The sort works in place, so after a save the caller's arrays are in descending order as
      // well.
      sortScores(names, scores);
      // Record layout: for each entry an int score, then a UTF name, in the sorted order.
      for (int i = 0; i < names.length; i++)
      {
        dataOut.writeInt(scores[i]);
        dataOut.writeUTF(names[i]);
      }
      buffer = writeBuffer.toByteArray();
      // Only record 1 is used; on an empty store addRecord creates it, since the first record
      // added to a store gets id 1.
      if (highScoreStore.getNumRecords() > 0)
      {
      	highScoreStore.setRecord(1, buffer, 0, buffer.length);
      }
      else
      {
      	highScoreStore.addRecord(buffer, 0, buffer.length);
      }
      highScoreStore.closeRecordStore();
      dataOut = null;
      writeBuffer = null;
    } 
    catch (Exception e) 
    {
    	System.out.println("Exception caught " + e);
    }
  }

  static void loadHighScores(String[] names, int[] scores)
  {
    try 
    {
      highScoreStore = RecordStore.openRecordStore("roulette3", true);
      if (highScoreStore.getNumRecords() > 0)
      {
	      buffer = highScoreStore.getRecord(1);
	      readStream = new ByteArrayInputStream(buffer);
	      dataIn = new DataInputStream(readStream);
	      // Reads names.length entries. A shorter record throws partway through, and entries
	      // already read stay overwritten.
	      for (int i = 0; i < names.length; i++)
	      {
	      	scores[i] = dataIn.readInt();
	      	names[i] = dataIn.readUTF();
	      }
	      dataIn = null;
	      readStream = null;
      }
      highScoreStore.closeRecordStore();      
    } 
    catch (Exception e) 
    {
      System.out.println("Exception caught " + e);
    }
  }
  
  /**
   * The parameter hides the static amount, so the argument is saved and the static field is left
   * unchanged.
   */
  static void saveAmount(int amount)
  {
    try 
    {
     	amountStore = RecordStore.openRecordStore("roulette1", true);
      writeBuffer = new ByteArrayOutputStream();
      dataOut = new DataOutputStream(writeBuffer);     
    	dataOut.writeInt(amount);
      buffer = writeBuffer.toByteArray();
      if (amountStore.getNumRecords() > 0)
      {
      	amountStore.setRecord(1, buffer, 0, buffer.length);
      }
      else
      {
      	amountStore.addRecord(buffer, 0, buffer.length);
      }
      amountStore.closeRecordStore();
      dataOut = null;
      writeBuffer = null;
    } 
    catch (Exception e) 
    {
      System.out.println("Exception caught while saving amount" + e);
    }
 }
      
 static void loadAmount()
 {
    try 
    {
      amountStore = RecordStore.openRecordStore("roulette1", true);
      // With an empty store, amount keeps its current value, which is 0 before any load.
      if (amountStore.getNumRecords() > 0)
      {
	      buffer = amountStore.getRecord(1);
	      readStream = new ByteArrayInputStream(buffer);
	      dataIn = new DataInputStream(readStream);
	      amount = dataIn.readInt();
	      dataIn = null;
	      readStream = null;
      }
      amountStore.closeRecordStore();      
    } 
    catch (Exception e) 
    {
      System.out.println("Exception caught while retreiving amount" + e);
    }
 }
 
 static void loadFirst()
 {
    try 
    {
      firstStore = RecordStore.openRecordStore("roulette2", true);
      if (firstStore.getNumRecords() > 0)
      {
	      buffer = firstStore.getRecord(1);
	      readStream = new ByteArrayInputStream(buffer);
	      dataIn = new DataInputStream(readStream);
	      first = dataIn.readInt();
	      dataIn = null;
	      readStream = null;
      }
      firstStore.closeRecordStore();      
    } 
    catch (Exception e) 
    {
      System.out.println("Exception caught in getfirst" + e);
    }
  } 

  static void saveFirst()
  {
    try 
    {
    	firstStore = RecordStore.openRecordStore("roulette2", true);
      writeBuffer = new ByteArrayOutputStream();
      dataOut = new DataOutputStream(writeBuffer);     
    	// Writes the static first, not a parameter.
    	dataOut.writeInt(first);
      buffer = writeBuffer.toByteArray();
      if (firstStore.getNumRecords() > 0)
      {
      	firstStore.setRecord(1, buffer, 0, buffer.length);
      }
      else
      {
      	firstStore.addRecord(buffer, 0, buffer.length);
      }
      firstStore.closeRecordStore();
      dataOut = null;
      writeBuffer = null;
    } 
    catch (Exception e) 
    {
      System.out.println("Exception caught in save first" + e);
    }
 }
 
  /**
   * Both parameters hide the static fields of the same names; only the arguments are written.
   */
  static void saveLastTen(int[] lastTenScores, int lastTenIndex)
  {
    try 
    {
    	lastTenStore = RecordStore.openRecordStore("roulette4", true);
      writeBuffer = new ByteArrayOutputStream();
      dataOut = new DataOutputStream(writeBuffer);
    	// The record is the array's ints in order, 4 bytes each, then the index. Ten scores give 44
    	// bytes.
    	for(int i = 0; i< lastTenScores.length;i++)
    	{
    		dataOut.writeInt(lastTenScores[i]);
    	}
    	// The index comes after all the scores, which is where loadLastTen expects it.
    	dataOut.writeInt(lastTenIndex);
      buffer = writeBuffer.toByteArray();
      if (lastTenStore.getNumRecords() > 0)
      {
      	lastTenStore.setRecord(1, buffer, 0, buffer.length);
      }
      else
      {
      	lastTenStore.addRecord(buffer, 0, buffer.length);
      }
      lastTenStore.closeRecordStore();
      dataOut = null;
      writeBuffer = null;
    } 
    catch (Exception e) 
    {
      System.out.println("Exception caught in save last ten" + e);
    }
 }  
 
 static void loadLastTen()
 {
    try 
    {
    	lastTenStore = RecordStore.openRecordStore("roulette4", true);
      // With an empty store, lastTenScores keeps its -1 entries and lastTenIndex stays at 0 until
      // a record exists.
      if (lastTenStore.getNumRecords() > 0)
      {
	      buffer = lastTenStore.getRecord(1);
	      readStream = new ByteArrayInputStream(buffer);
	      dataIn = new DataInputStream(readStream);
	      // Reads exactly ten ints into the static array, then the index that follows them,
	      // matching a record saved from a ten-element array.
	      for(int i = 0; i< 10;i++)
	      {
	      	lastTenScores[i] = dataIn.readInt();
	      }
	     	lastTenIndex = dataIn.readInt();
	      dataIn = null;
	      readStream = null;
      }
      lastTenStore.closeRecordStore();      
    } 
    catch (Exception e) 
    {
      System.out.println("Exception caught in get last ten==" + e);
    }
  }
}
