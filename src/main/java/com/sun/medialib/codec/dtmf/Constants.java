package com.sun.medialib.codec.dtmf;

/**
 * Constants used in DTMF decoding and encoding
 * 
 */
public interface Constants
{
  /**
   * Encoder.getVersion returns this string, but Decoder.getVersion returns its own literal, so a
   * change here does not reach the decoder.
   */
  public static final String VERSION = "dtmf:0100:20030721:java";

  /** DTMF_STANDARD: ATT */
  public static final int DTMF_STANDARD_ATT = 0;

  /** DTMF_STANDARD: NTT */
  public static final int DTMF_STANDARD_NTT = 1;

  /** DTMF_STANDARD: AUSTRALIA */
  public static final int DTMF_STANDARD_AUSTRALIA = 2;

  /** DTMF_STANDARD: BRAZIL */
  public static final int DTMF_STANDARD_BRAZIL = 3;

  /** DTMF_STANDARD: DANMARK */
  public static final int DTMF_STANDARD_DANMARK = 4;

  /** Default STANDARD of dtmf signals in DTMF_ENCODE and DTMF_DECODE */
  public static final int DTMF_DEFAULT_STD = DTMF_STANDARD_ATT;

  /** Default AMP of dtmf signals in DTMF_ENCODE and DTMF_DECODE */
  public static final int DTMF_DEFAULT_AMP = 5000;

  /** Default RATE of dtmf signals in DTMF_ENCODE and DTMF_DECODE */
  public static final int DTMF_DEFAULT_RATE = 8000;

  /** Default TON of dtmf signals in DTMF_ENCODE */
  public static final int DTMF_DEFAULT_TON = 100;

  /** Default TOFF of dtmf signals in DTMF_ENCODE */
  public static final int DTMF_DEFAULT_TOFF = 100;

  /** Default THRESH of DTMF decoder. */
  public static final double DTMF_DEFAULT_THRESH = 0.5;

  /**
   * PI constant
   */
  public static final double M_PI = 3.141592653589793;

  /** Dtmf tones (keys) */
  public static final int DTMF_ZERO = 0;

  /**
   * Key codes run from 0 to 15 with no gaps, and PAUSE sits just past D. These numbers overlap the
   * exception codes below, so a bare int does not show which set it comes from.
   */
  public static final int DTMF_ONE = 1;

  public static final int DTMF_TWO = 2;

  public static final int DTMF_THREE = 3;

  public static final int DTMF_FOUR = 4;

  public static final int DTMF_FIVE = 5;

  public static final int DTMF_SIX = 6;

  public static final int DTMF_SEVEN = 7;

  public static final int DTMF_EIGHT = 8;

  public static final int DTMF_NINE = 9;

  public static final int DTMF_STAR = 10;

  public static final int DTMF_POUND = 11;

  public static final int DTMF_A = 12;

  public static final int DTMF_B = 13;

  public static final int DTMF_C = 14;

  public static final int DTMF_D = 15;

  public static final int DTMF_PAUSE = 16;

  /** Exception codes */
  public static final int DTMF_ZEROLENGTHINPUTVECTOR = 0;

  /**
   * Exception codes run from 0 to 8. DTMFException.toString maps code n to the bundle key
   * "DTMFException" followed by n+1, so adding a code needs a new case there and a new bundle
   * entry.
   */
  public static final int DTMF_BADLENGTHINPUTVECTOR = 1;

  public static final int DTMF_ERROUTBOUND = 2;

  public static final int DTMF_BADDTMFSTANDARTPARAMETER = 3;

  public static final int DTMF_BADDTMFTOFFPARAMETER = 4;

  public static final int DTMF_BADDTMFTONPARAMETER = 5;

  public static final int DTMF_BADDTMFRATEPARAMETER = 6;

  public static final int DTMF_BADDTMFTHRESHPARAMETER = 7;

  /**
   * This is the highest known code. Any reason above it makes toString fall back to default_mes.
   */
  public static final int DTMF_BADDTMFAMPPARAMETER = 8;

  /*---------------------------------------
   *            DTMF_DECODE
  ---------------------------------------*/
  /** Length of buffer for keeping last symbols */
  public static final int N = 106;

  /** Length of smoothing in ms */
  public static final int AV_LEN = 80;

  /** Length of 1 frame (for average analizing) in ms */
  public static final double LEN = 2.5;

  /** Treshold for energy growing detecting */
  public static final double TRH_NEXT = 0.075;

}
