package com.sun.medialib.codec.dtmf;

/**
 * Required objects for implementation of DTMF decoder on Java.
 * 
 */
final class DTMF_DECODE implements Constants
{

  /**
   * THRESH and STD are parameters of standart of dtmfSignals
   */
  protected double thresh = DTMF_DEFAULT_THRESH;

  protected int std = DTMF_DEFAULT_STD;

  /**
   * parameters of audio-file (sampling rate and amplitude)
   */
  protected int rate = DTMF_DEFAULT_RATE;

  protected int amp = DTMF_DEFAULT_AMP;

  /** buffer for keeping input signal */
  double[] g_buf = null;

  /** counter: on which tick we are (and from what we access to g_buf[]) */
  int tmp_tone = -1;

  /** array of coeff for fast DFT calculating */
  double[] coeff_buf = new double[10];

  /** array of coeff for fast DFT calculating (in 2 time more) */
  double[] coeff_buf_2 = new double[8];

  /** last cosine coefficients for accurately power calculating */
  double[] last_row_coeff = new double[8];

  /** last powers for accurately power calculating */
  double[] last_row_pow = new double[4];

  /** for checking, which frequency we are on at this moment */
  double[] cos_buf0 = new double[4];

  /** for checking, which frequency we are on at this moment */
  double[] cos_buf1 = new double[4];

  /** for checking, which frequency we are on at this moment */
  double[] cos_buf2 = new double[4];

  /** parameters of system average */
  double pow_aver = 0.0;

  double pow_last = 0.0;

  double q_av = 0.0;

  /** for correct last 8 averages analisis */
  int on = 0;

  int off = 0;

  int silence = 1;

  int bad = 0;

  /** for analizing '0' */
  int count = 0;

  int noise_count = 0;

  int fini1 = -1;

  int fini2 = -1;

  /** coefficients of filter */
  double[] num = new double[5];

  double[] denom = new double[5];

  double[] delay = new double[8];

  double gain = 0.0;

  /**
   * This stays null until setStd runs, because the default std never assigns it.
   */
  double[] comp_coeff_buf = null;

  /** Gets THRESH parameter */
  public double getThresh()
  {
    return thresh;
  }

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

  /** Sets THRESH parameter */
  public void setThresh(double Thresh)
  {
    // Both ends are accepted, so 0.0 and 1.0 are valid.
    if ((Thresh < 0.0) || (Thresh > 1.0)) throw new DTMFException(DTMF_BADDTMFTHRESHPARAMETER);
    thresh = Thresh;
  }

  /** Sets STD parameter */
  public void setStd(int Std)
  {
    double[] DTMF_STD = dtmf_tables.dtmf_STD;

    // dtmf_STD is read as five records of eight doubles, with each standard id in field 0. A std
    // not found there is rejected below.
    for (int i = 0; i < 5; i++)
    {
      if (Std == (int) DTMF_STD[i * 8])
      {
        std = Std;
        // AUSTRALIA uses the AUS compensation table, DANMARK the DAN table, and every other
        // standard the ATT table.
        if (Std == DTMF_STANDARD_AUSTRALIA) comp_coeff_buf = dtmf_tables.dtmf_COMP_COEFF_BUF_AUS;
        else if (Std == DTMF_STANDARD_DANMARK)
          comp_coeff_buf = dtmf_tables.dtmf_COMP_COEFF_BUF_DAN;
        else comp_coeff_buf = dtmf_tables.dtmf_COMP_COEFF_BUF_ATT;
        return;
      }
    }
    throw new DTMFException(DTMF_BADDTMFSTANDARTPARAMETER);
  }

  /** Sets AMP parameter */
  public void setAmp(int Amp)
  {
    // 0x7fff is 32767, the largest 16-bit signed sample, and both ends are allowed.
    if ((Amp < 0) || (Amp > 0x7fff)) throw new DTMFException(DTMF_BADDTMFAMPPARAMETER);
    amp = Amp;
  }

  /** Sets RATE parameter */
  public void setRate(int Rate)
  {
    int[] DTMF_FR = dtmf_tables.dtmf_FR;
    // Past this check the method reallocates g_buf and clears all detection state, so calling it
    // also acts as a full reset.
    if (Rate < 0) throw new DTMFException(DTMF_BADDTMFRATEPARAMETER);
    int k;
    /*
     * now: N = 106 * Rate / 8000 i.e. in time: (106 * Rate / 8000) * (1000 / Rate) = 13.25 [ms]
     */
    int n = N * Rate / 8000;
    // At 8000 Hz this is 106 + 2 * 640 + 2 = 1388 samples, since AV_LEN * Rate / 1000 = 640.
    g_buf = new double[N * Rate / 8000 + 2 * (AV_LEN * Rate / 1000) + 2];
    // The write position starts just past the first n samples of history.
    tmp_tone = n + 1;
    // so g_buf[] has length of N * Rate / 8000 ticks + 2 buffer lengths (AV_LEN ms) + 2
    // i.e there is a history of 13.25ms + 2 AV_LEN ms

    pow_aver = 0.0;
    pow_last = 0.0;
    q_av = 0.0;

    rate = Rate;

    on = off = 0;
    silence = 1;
    bad = count = noise_count = 0;
    fini1 = fini2 = -1;

    // This is radians per sample per hertz, so R * f is the phase step of frequency f.
    double R = M_PI * 2.0 / Rate;

    // Each entry is 2 * cos(2 * PI * f / Rate) for one table frequency, the recurrence coefficient
    // for a single-bin DFT. dtmf_FR must hold at least 10 entries.
    coeff_buf[0] = 2.0 * Math.cos(R * DTMF_FR[0]);
    coeff_buf[1] = 2.0 * Math.cos(R * DTMF_FR[1]);
    coeff_buf[2] = 2.0 * Math.cos(R * DTMF_FR[2]);
    coeff_buf[3] = 2.0 * Math.cos(R * DTMF_FR[3]);
    coeff_buf[4] = 2.0 * Math.cos(R * DTMF_FR[4]);
    coeff_buf[5] = 2.0 * Math.cos(R * DTMF_FR[5]);
    coeff_buf[6] = 2.0 * Math.cos(R * DTMF_FR[6]);
    coeff_buf[7] = 2.0 * Math.cos(R * DTMF_FR[7]);
    coeff_buf[8] = 2.0 * Math.cos(R * DTMF_FR[8]);
    coeff_buf[9] = 2.0 * Math.cos(R * DTMF_FR[9]);

    // These are the same coefficients at twice the frequency, for the first 8 table entries only.
    coeff_buf_2[0] = 2.0 * Math.cos(R * 2.0 * DTMF_FR[0]);
    coeff_buf_2[1] = 2.0 * Math.cos(R * 2.0 * DTMF_FR[1]);
    coeff_buf_2[2] = 2.0 * Math.cos(R * 2.0 * DTMF_FR[2]);
    coeff_buf_2[3] = 2.0 * Math.cos(R * 2.0 * DTMF_FR[3]);
    coeff_buf_2[4] = 2.0 * Math.cos(R * 2.0 * DTMF_FR[4]);
    coeff_buf_2[5] = 2.0 * Math.cos(R * 2.0 * DTMF_FR[5]);
    coeff_buf_2[6] = 2.0 * Math.cos(R * 2.0 * DTMF_FR[6]);
    coeff_buf_2[7] = 2.0 * Math.cos(R * 2.0 * DTMF_FR[7]);

    /* now calculate coefficients (cos) for last 3 ticks (in 10 average calculating) */
    R = M_PI * 2.0 * (n - 1) / Rate;

    // These are the cosines at sample indices n - 1, n and n + 1, for the first four frequencies
    // only.
    cos_buf0[0] = 2.0 * Math.cos(R * DTMF_FR[0]);
    cos_buf0[1] = 2.0 * Math.cos(R * DTMF_FR[1]);
    cos_buf0[2] = 2.0 * Math.cos(R * DTMF_FR[2]);
    cos_buf0[3] = 2.0 * Math.cos(R * DTMF_FR[3]);

    R = M_PI * 2.0 * n / Rate;
    cos_buf1[0] = 2.0 * Math.cos(R * DTMF_FR[0]);
    cos_buf1[1] = 2.0 * Math.cos(R * DTMF_FR[1]);
    cos_buf1[2] = 2.0 * Math.cos(R * DTMF_FR[2]);
    cos_buf1[3] = 2.0 * Math.cos(R * DTMF_FR[3]);

    R = M_PI * 2.0 * (n + 1) / Rate;
    cos_buf2[0] = 2.0 * Math.cos(R * DTMF_FR[0]);
    cos_buf2[1] = 2.0 * Math.cos(R * DTMF_FR[1]);
    cos_buf2[2] = 2.0 * Math.cos(R * DTMF_FR[2]);
    cos_buf2[3] = 2.0 * Math.cos(R * DTMF_FR[3]);

    // Fresh Java arrays are already zero. This clears 2 * AV_LEN ms from tmp_tone onward, and at
    // 8000 Hz the last index written is 107 + 1279 = 1386, inside length 1388.
    for (k = 0; k < 2 * (AV_LEN * Rate / 1000); k++)
      g_buf[tmp_tone + k] = 0.0;

    for (k = 0; k < 8; k++)
      last_row_coeff[k] = 0.0;
    for (k = 0; k < 4; k++)
      last_row_pow[k] = 0.0;
    for (k = 0; k < 8; k++)
      delay[k] = 0.0;

    // The filter is rebuilt from the new rate after all state above has been reset.
    dtmf_filter_create(rate);
  }

  private void dtmf_filter_create(int rate)
  {
    double[] dtmf_PZ_S = dtmf_tables.dtmf_PZ_S;
    int pair, i, j, k; /* counters */
    double[] ZerP = new double[16]; /* complex roots of filter */
    double[] PP1 = new double[5], PP2 = new double[5]; /* imaginary parts for recurrent calculation */
    double Tmp, Tmp0, Tmp1, alpha, beta, Re, Im, b, c, x, y, len, zRe, zIm;

    // At 8000 Hz FC is about 0.0785 rad, and betta is tan(FC).
    double FC = 628.3185307179587 / rate; /* 2 * PI * 100 Hz relative to rate */
    double betta = Math.sin(FC) / Math.cos(FC);
    // At 8000 Hz, gamma is about 0.951 / 0.9969, which is roughly 0.954.
    double gamma = Math.cos(2513.2741228718346 / rate) / Math.cos(FC); /* 2 * PI * 400 Hz */

    num[0] = denom[0] = 1.0; /* a0 = b0 = 1, ai = bi = 0 */
    PP1[0] = PP2[0] = 0.0;
    for (i = 1; i < 5; i++)
      num[i] = denom[i] = PP1[i] = PP2[i] = 0.0;
    k = 0;
    for (pair = 0; pair < 3; pair++)/* calculating zeros */
    {
      Tmp = betta * dtmf_PZ_S[2 * pair]; /* real part of z */
      Tmp0 = betta * dtmf_PZ_S[2 * pair + 1]; /* imaginary part of z */
      Re = 2.0 - 2.0 * Tmp;
      Im = -2.0 * Tmp0; /* real and imaginary parts of 2 * ( 1 - z ) */
      /* b + ic = 4 * ( gamma ^ 2 + z ^ 2 - 1 ) */
      b = 4.0 * (gamma * gamma + Tmp * Tmp - Tmp0 * Tmp0 - 1.0);
      c = 8.0 * Tmp * Tmp0;
      /* alpha + i beta = sqrt ( b + ic ) */
      if (c == 0.0)
      {
        // All three branches below return the square root with beta >= 0, so the two zeros differ
        // only in the sign of that root.
        if (b < 0.0)
        {
          beta = Math.sqrt(-b);
          alpha = 0.0;
        }
        else
        {
          alpha = Math.sqrt(b);
          beta = 0.0;
        }
      }
      else if (b == 0.0)
      {
        Tmp = Math.sqrt(0.5 * Math.abs(c));
        beta = Tmp;
        if (c > 0.0)
        {
          alpha = Tmp;
        }
        else
        {
          alpha = -Tmp;
        }
      }
      else
      { /* c != 0.0 && b != 0.0 */
        // This takes the root in polar form, with magnitude sqrt|b + ic| and half the angle.
        // Shifting the half angle into [0, PI) keeps sin, and so beta, non-negative.
        Tmp = Math.sqrt(Math.sqrt(b * b + c * c));
        Tmp1 = 0.5 * Math.atan2(c, b);
        if (Tmp1 < 0.0) Tmp1 += M_PI;
        alpha = Tmp * Math.cos(Tmp1);
        beta = Tmp * Math.sin(Tmp1);
      }
      /* first zero: ( 2 * gamma + sqrt ( b + ic ) ) / ( 2 * ( 1 - z ) ) */
      x = 2.0 * gamma + alpha;
      len = Re * Re + Im * Im;
      zRe = (x * Re + beta * Im) / len;
      zIm = (beta * Re - x * Im) / len;
      ZerP[k++] = zRe;
      ZerP[k++] = zIm;
      // Storing the conjugate keeps the multiplied-out polynomial's coefficients real.
      if (zIm != 0.0)
      {/* if it's not real -> save conjugate part */
        ZerP[k++] = zRe;
        ZerP[k++] = -zIm;
      }
      /* second zero: ( 2 * gamma - sqrt ( b + ic ) ) / ( 2 * ( 1 - z ) ) */
      if (dtmf_PZ_S[2 * pair + 1] != 0.0 || zIm == 0.0)
      {
        x = 2.0 * gamma - alpha;
        y = -beta;
        len = Re * Re + Im * Im;
        zRe = (x * Re + y * Im) / len;
        zIm = (y * Re - x * Im) / len;
        ZerP[k++] = zRe;
        ZerP[k++] = zIm;
        if (zIm != 0.0)
        {
          ZerP[k++] = zRe;
          ZerP[k++] = -zIm;
        }
      }
    } /* end of loop for zeros */
    /* missing roots are placed at -1 */
    for (; k < 8; k += 2)
    {
      // Padding only runs up to k = 8, so it fills the first four roots and no more.
      ZerP[k] = -1.0;
      ZerP[k + 1] = 0.0;
    }
    /* calculate filter cof: multiply out the roots, real parts in denom / num, */
    /* imaginary parts in PP1 / PP2 */
    for (pair = 0; pair < 4; pair++)
    {
      // Roots are stored as (re, im) pairs. Slots 0 to 7 build denom and slots 8 to 15 build num.
      alpha = ZerP[2 * pair];
      beta = ZerP[2 * pair + 1];
      Re = ZerP[2 * pair + 8];
      Im = ZerP[2 * pair + 9];
      for (j = 0; j <= pair; j++)
      {
        i = pair - j;
        // The update walks i downward, so each step reads coefficients from before this root was
        // multiplied in. PP1 and PP2 carry the imaginary parts.
        denom[i + 1] += beta * PP1[i] - alpha * denom[i];
        PP1[i + 1] -= beta * denom[i] + alpha * PP1[i];
        num[i + 1] += Im * PP2[i] - Re * num[i];
        PP2[i + 1] -= Im * num[i] + Re * PP2[i];
      }
    } /* for ( pair = 0; pair < 4; pair++ ) */
    // Summing coefficients evaluates each polynomial at z = 1, so gain is num(1) / denom(1).
    Tmp0 = Tmp1 = 1.0;
    for (pair = 1; pair <= 4; pair++)
    {
      Tmp0 = num[pair] + Tmp0; /* sum(ai) */
      Tmp1 = denom[pair] + Tmp1; /* sum(ai b) */
    }
    gain = Tmp0 / Tmp1;
  } /* end of dtmf_filter_create() */
}
