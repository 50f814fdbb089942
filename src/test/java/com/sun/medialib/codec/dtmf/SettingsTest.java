/*
 * Checks that Encoder and Decoder setters and coding calls reject bad values with a DTMFException
 * carrying the matching state code.
 */
package com.sun.medialib.codec.dtmf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class SettingsTest implements Constants
{
  /**
   * Passes only if call throws a DTMFException whose getState equals state; because the lambdas
   * throw it from a Runnable, DTMFException must be unchecked.
   */
  private static void assertState(int state, Runnable call)
  {
    try
    {
      call.run();
      fail("no DTMFException, expected state " + state);
    }
    catch (DTMFException e)
    {
      assertEquals(state, e.getState());
    }
  }

  @Test
  public void encoderRejectsValuesOutOfRange()
  {
    final Encoder encoder = new Encoder();
    assertState(DTMF_BADDTMFSTANDARTPARAMETER, () -> encoder.setStd(7));
    assertState(DTMF_BADDTMFRATEPARAMETER, () -> encoder.setRate(-1));
    assertState(DTMF_BADDTMFAMPPARAMETER, () -> encoder.setAmp(40000));
    // The Australian standard is set first, so the off and on times of 50 and 30 are judged
    // against that standard's limits.
    encoder.setStd(DTMF_STANDARD_AUSTRALIA);
    assertState(DTMF_BADDTMFTOFFPARAMETER, () -> encoder.setToff(50));
    assertState(DTMF_BADDTMFTONPARAMETER, () -> encoder.setTon(30));
    // Three keys of 100 ms + 100 ms at 8000 Hz need 4800 samples.
    assertState(DTMF_BADLENGTHINPUTVECTOR, () -> encoder.encode(new short[4799], new int[] { 1, 2, 3 }));
    // An empty key array is rejected even though the buffer has room for a key.
    assertState(DTMF_ZEROLENGTHINPUTVECTOR, () -> encoder.encode(new short[1600], new int[0]));
  }

  @Test
  public void decoderRejectsValuesOutOfRange()
  {
    final Decoder decoder = new Decoder();
    assertState(DTMF_BADDTMFSTANDARTPARAMETER, () -> decoder.setStd(7));
    assertState(DTMF_BADDTMFTHRESHPARAMETER, () -> decoder.setThresh(1.5));
    assertState(DTMF_BADDTMFAMPPARAMETER, () -> decoder.setAmp(40000));
    assertState(DTMF_BADDTMFRATEPARAMETER, () -> decoder.setRate(-1));
    assertState(DTMF_ZEROLENGTHINPUTVECTOR, () -> decoder.decode(new int[0], new short[1600], 1600));
  }
}
