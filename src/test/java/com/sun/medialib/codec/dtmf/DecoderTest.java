/*
 * Round-trips key codes through Encoder and Decoder and checks what comes back: whole buffers,
 * output arrays too small for the keys, a signal fed in 1000-sample chunks, silence, a lone tone,
 * another sample rate and a signal that only one standard accepts. The encode helper sizes the PCM
 * buffer from the encoder's timing, and the decode helper trims the output array to the count that
 * decode returns, so tests compare exact key lists. A fresh Decoder is made wherever input from an
 * earlier call must not carry over.
 */
package com.sun.medialib.codec.dtmf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class DecoderTest implements Constants
{
  private static final int[] KEYS = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 0, 10, 11, 12, 13, 14, 15, 16 };

  /**
   * KEYS ends with 16 but CODES stops at 15, so the round trip expects key 16 to yield no decoded
   * code.
   */
  private static final int[] CODES = { 1, 2, 3, 4, 5, 6, 7, 8, 9, 0, 10, 11, 12, 13, 14, 15 };

  /** Encodes keys with the encoder's settings, followed by 50 ms of silence. */
  private static short[] encode(Encoder encoder, int[] keys)
  {
    // Samples per key are the on plus off time in ms times the rate over 1000, e.g. (100 + 100) *
    // 8000 / 1000 = 1600.
    int perKey = (encoder.getTon() + encoder.getToff()) * encoder.getRate() / 1000;
    short[] pcm = new short[keys.length * perKey + encoder.getRate() / 20];
    encoder.encode(pcm, keys);
    return pcm;
  }

  private static int[] decode(Decoder decoder, short[] pcm)
  {
    // 32 slots hold the 16 codes of the longest test with room to spare; the result is cut to the
    // count decode returns.
    int[] tones = new int[32];
    return Arrays.copyOf(tones, decoder.decode(tones, pcm, pcm.length));
  }

  @Test
  public void roundTripFindsEveryKey()
  {
    Decoder decoder = new Decoder();
    assertArrayEquals(CODES, decode(decoder, encode(new Encoder(), KEYS)));
    assertTrue(decoder.dtmfDetected());

    // Keys that don't fit in the array are dropped, and decoding goes on with the next call.
    decoder = new Decoder();
    int[] two = new int[2];
    assertEquals(2, decoder.decode(two, encode(new Encoder(), new int[] { 1, 2, 3 }), 4800));
    assertArrayEquals(new int[] { 1, 2 }, two);
    assertArrayEquals(new int[] { 4, 5 }, decode(decoder, encode(new Encoder(), new int[] { 4, 5 })));
  }

  @Test
  public void streamThroughOneReusedBuffer()
  {
    short[] pcm = encode(new Encoder(), KEYS);
    Decoder decoder = new Decoder();
    short[] chunk = new short[1000];
    int[] tones = new int[32];
    int[] found = new int[0];
    // The decoder keeps state between calls, so keys split across 1000-sample chunks still come
    // out once each; the last chunk is shorter, and its length argument keeps the stale tail of
    // the reused buffer out of decoding.
    for (int start = 0; start < pcm.length; start += chunk.length)
    {
      int length = Math.min(chunk.length, pcm.length - start);
      System.arraycopy(pcm, start, chunk, 0, length);
      int n = decoder.decode(tones, chunk, length);
      found = Arrays.copyOf(found, found.length + n);
      System.arraycopy(tones, 0, found, found.length - n, n);
    }
    assertArrayEquals(CODES, found);
  }

  @Test
  public void singleToneAndSilenceGiveNoKeyAndOtherRatesDecode()
  {
    short[] pcm = new short[8000];
    Decoder decoder = new Decoder();
    assertEquals(0, decode(decoder, pcm).length);
    assertFalse(decoder.dtmfDetected());

    for (int i = 0; i < 1600; i++)
      pcm[i] = (short) (5000 * Math.sin(2 * Math.PI * 697 * i / 8000.0));
    decoder = new Decoder();
    assertEquals(0, decode(decoder, pcm).length);
    assertFalse(decoder.dtmfDetected());

    Encoder encoder = new Encoder();
    encoder.setRate(16000);
    int[] keys = { 4, 0, 11 };
    assertArrayEquals(keys, decode(new Decoder(DTMF_STANDARD_ATT, 16000, 5000, 0.5), encode(encoder, keys)));
  }

  @Test
  public void australiaUsesItsOwnCompensationTable()
  {
    // Key 1 with a 3000 Hz tone mixed in, 200 ms at 8000 Hz, then 800 ms of silence.
    short[] pcm = new short[8000];
    for (int i = 0; i < 1600; i++)
    {
      double t = 2 * Math.PI * i / 8000.0;
      pcm[i] = (short) (2500 * Math.sin(697 * t) + 2500 * Math.sin(1209 * t) + 2700 * Math.sin(3000 * t));
    }
    Decoder decoder = new Decoder();
    decoder.setStd(DTMF_STANDARD_AUSTRALIA);
    assertArrayEquals(new int[] { 1 }, decode(decoder, pcm));
    decoder = new Decoder();
    decoder.setStd(DTMF_STANDARD_DANMARK);
    assertEquals(0, decode(decoder, pcm).length);
  }
}
