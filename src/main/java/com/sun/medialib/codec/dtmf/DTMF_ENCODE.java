package com.sun.medialib.codec.dtmf;

/**
 * Required objects for implementation of DTMF encoder on Java.
 * 
 */
final class DTMF_ENCODE implements Constants
{
  /**
   * std - standart of descrete signals; ton/toff - lenghts of tones in ms on and off between the
   * tones (to detection two keys as different) rate -- frequency amp - amplitude of signal
   */
  protected int std = DTMF_DEFAULT_STD;

  protected int rate = DTMF_DEFAULT_RATE;

  protected int amp = DTMF_DEFAULT_AMP;

  protected int ton = DTMF_DEFAULT_TON;

  protected int toff = DTMF_DEFAULT_TOFF;

  /** Gets STD parameter */
  public int getStd()
  {
   return std;
  }

  /** Gets RATE parameter */
  public int getRate()
  {
    return rate;
  }

  /** Gets AMP parameter */
  public int getAmp()
  {
    return amp;
  }

  /** Gets TON parameter */
  public int getTon()
  {
    return ton;
  }

  /** Gets TOFF parameter */
  public int getToff()
  {
    return toff;
  }

  /**
   * Checks ENCODER to be reconfigured with Standart[private] and sets new Standart parameter
   */
  public void setStd(int Std)
  {
    // Ids are checked against the constants here, not against dtmf_STD as the decoder does.
    if ((Std != DTMF_STANDARD_ATT) && (Std != DTMF_STANDARD_NTT)
        && (Std != DTMF_STANDARD_AUSTRALIA) && (Std != DTMF_STANDARD_BRAZIL)
        && (Std != DTMF_STANDARD_DANMARK)) throw new DTMFException(DTMF_BADDTMFSTANDARTPARAMETER);
    std = Std;
  }

  /** Checks ENCODER to be reconfigured and sets new Rate parameter */
  public void setRate(int Rate)
  {
    // Only negative rates are rejected, so 0 is accepted.
    if (Rate < 0) throw new DTMFException(DTMF_BADDTMFRATEPARAMETER);
    rate = Rate;
  }

  /** Checks ENCODER to be reconfigured and sets new Amp parameter */
  public void setAmp(int Amp)
  {
    // Valid values run from 0 to 32767, the 16-bit signed sample range.
    if ((Amp < 0) || (Amp > 0x7fff)) throw new DTMFException(DTMF_BADDTMFAMPPARAMETER);
    amp = Amp;
  }

  /** Checks ENCODER to be reconfigured and sets new Ton parameter */
  public void setTon(int Ton)
  {
    double[] DTMF_STD = dtmf_tables.dtmf_STD;
    for (int i = 0; i < 5; i++)
    {
      // The minimum on-time is field 1 of the record matching the current std. Set std before ton,
      // because a later setStd does not recheck ton.
      if (std == DTMF_STD[i * 8] && Ton < DTMF_STD[i * 8 + 1])
        throw new DTMFException(DTMF_BADDTMFTONPARAMETER);
    }
    ton = Ton;
  }

  /** Checks ENCODER to be reconfigured and sets new Toff parameter */
  public void setToff(int Toff)
  {
    double[] DTMF_STD = dtmf_tables.dtmf_STD;
    for (int i = 0; i < 5; i++)
    {
      // The minimum off-time is field 2 of the matching record, checked against std as it stands
      // now.
      if (std == DTMF_STD[i * 8] && Toff < DTMF_STD[i * 8 + 2])
        throw new DTMFException(DTMF_BADDTMFTOFFPARAMETER);
    }
    toff = Toff;
  }

}
