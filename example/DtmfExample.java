import com.sun.medialib.codec.dtmf.DTMFException;
import com.sun.medialib.codec.dtmf.Decoder;
import com.sun.medialib.codec.dtmf.Encoder;

/** Encodes the key codes given as arguments into PCM tones, then decodes them back. */
public class DtmfExample
{
  public static void main(String[] args)
  {
    try
    {
      int[] keys = new int[args.length];
      for (int i = 0; i < args.length; i++)
        keys[i] = Integer.parseInt(args[i]);

      Encoder encoder = new Encoder();
      int perKey = (encoder.getTon() + encoder.getToff()) * encoder.getRate() / 1000;
      // A little trailing silence lets the decoder close the last key.
      short[] pcm = new short[keys.length * perKey + encoder.getRate() / 10];
      encoder.encode(pcm, keys);

      Decoder decoder = new Decoder();
      int[] tones = new int[keys.length + 1];
      int found = decoder.decode(tones, pcm, pcm.length);

      StringBuilder line = new StringBuilder("decoded:");
      for (int i = 0; i < found; i++)
        line.append(' ').append(tones[i]);
      System.out.println(line);
      System.out.println("dtmfDetected: " + decoder.dtmfDetected());
    }
    catch (DTMFException e)
    {
      System.out.println(e.toString());
    }
  }
}
