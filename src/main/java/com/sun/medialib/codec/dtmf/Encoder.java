package com.sun.medialib.codec.dtmf;

/**
 * Provides class to encode DTMF signals.
 * 
 */
public final class Encoder implements Constants
{
  /**
   * This returns Constants.VERSION, while Decoder reports its own separate string.
   */
  public static String getVersion()
  {
	  return VERSION;
  }

  /** encodes tones */
  public void encode(short[] Output_Tones, int[] Input_Vector)
  {
    encoder.encode(Output_Tones, Input_Vector);
  }

  /** encodes key from the key-board */
  public void encode_key(short[] Output_Tone, int key)
  {
    // This form always passes offset 0.
    encoder.encode_key(Output_Tone, 0, key);
  }
  
  /** encodes key from the key-board */
  public void encode_key(short[] Output_Tone, int offset, int key)
  {
    encoder.encode_key(Output_Tone, offset, key);
  }

  /**
   * *************************************** DATA ***************************************
   */

  private dtmf_encoder encoder;

  /** Default creation of the encoder */
  public Encoder()
  {
    // Unlike Decoder, construction does not call dtmf_reset.
    encoder = new dtmf_encoder();
  }

  /** reset the encoder */
  public final void reset()
  {
    encoder.dtmf_reset();
  }

  /** Get STD value */
  public int getStd()
  {
    return encoder.getStd();
  }

  /** Get RATE value */
  public int getRate()
  {
    return encoder.getRate();
  }

  /** Get AMP value */
  public int getAmp()
  {
    return encoder.getAmp();
  }

  /** Get TON value */
  public int getTon()
  {
    return encoder.getTon();
  }

  /** Get TOFF value */
  public int getToff()
  {
    return encoder.getToff();
  }

  /** Set STD parameter */
  public void setStd(int Std)
  {
    encoder.setStd(Std);
  }

  /** Set RATE parameter */
  public void setRate(int Rate)
  {
    encoder.setRate(Rate);
  }

  /** Set AMP parameter */
  public void setAmp(int Amp)
  {
    encoder.setAmp(Amp);
  }

  /** Set TON parameter */
  public void setTon(int Ton)
  {
    encoder.setTon(Ton);
  }

  /** Set TOFF parameter */
  public void setToff(int Toff)
  {
    encoder.setToff(Toff);
  }

}
