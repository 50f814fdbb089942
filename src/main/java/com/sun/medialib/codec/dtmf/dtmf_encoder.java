package com.sun.medialib.codec.dtmf;

final class dtmf_encoder implements Constants {
/*
 * dtmf_encoder class:
 *   Provides the Dual-Tone Multi-Frequency (DTMF) signals production.
 *   Each DTMF signal consists of two frequencies, one from the low
 *   and one from the high frequency group.
 *
 *   DTMF_ENCODE holds the parameters of the signal production.
 */

private DTMF_ENCODE encoder = new DTMF_ENCODE();

/* encode routine.
 * Writes the tones of all keys one after another into pcm.
 */

public final void encode(short pcm[], int keys[]) {
    int   i, j, pcm_len;

    if ((pcm == null) | (keys == null))
        throw new NullPointerException();

    if ((pcm.length == 0) | (keys.length == 0))
        throw new DTMFException(DTMF_ZEROLENGTHINPUTVECTOR);

    int rate = encoder.getRate();
    int ton_len = encoder.getTon();
    int toff_len = encoder.getToff();
    int keys_len = keys.length;

    /*
     * Number of samples per key:
     * pcm_len = (ton_len[ms] + toff_len[ms]) * rate / 1000
     */
    pcm_len = (ton_len + toff_len) * rate / 1000;

    /* Check output buffer size */
    if (pcm_len * keys_len > pcm.length)
        throw new DTMFException(DTMF_BADLENGTHINPUTVECTOR);

    // Keys are laid end to end. With the reset defaults (100 ms + 100 ms at 8000 Hz) each key
    // takes 1600 samples. Samples past pcm_len * keys_len are not written.
    for (i = 0, j = 0; i < keys_len; i++, j += pcm_len) {
        /* Call encoder to create each key */
        encode_key(pcm, j, keys[i]);
    }
    /* pcm now contains the output signal */
}

public final void encode_key(short pcm[], int k, int which_key) {
    int         ind = 0, i, ton_len, toff_len, rate, pcm_len, amp;
    double      l,h,penal,s1,s2,s3,p1,p2;
    int         dtmf_DTMF[] = dtmf_tables.dtmf_DTMF;

    rate =       encoder.getRate();
    amp =        encoder.getAmp();
    ton_len =    encoder.getTon();
    toff_len =   encoder.getToff();

    pcm_len = (ton_len + toff_len) * rate / 1000;

    /* If null character */
    if (which_key == DTMF_PAUSE) {
        // The pause key fills a whole key length with silence.
        for (i = 0; i < pcm_len; i++) {
            pcm[k + i] = 0;
        }
        return ;
    }

    for (i = 0; i < 16; i++) {
        if (which_key == dtmf_DTMF[i*3]) {
            ind=i;
            break;
        }
    }
    // A code not found in the table writes nothing, so its slot in pcm keeps its old content.
    if (i==16) return;

    /* Penalty coefficient applied to reduce magnitude of waves */
    penal = 0.5;

    /* Generating the needed harmonic constant */

    double a1, a2, s5, s6, s7;
    l = dtmf_DTMF[1+(ind)*3];
    h = dtmf_DTMF[2+(ind)*3];
    // These coefficients advance each tone by two samples. The s values seed each recurrence two
    // steps back, so even and odd samples both follow A·sin(2πfi/rate) with A = amp/2.
    a1 = 2*Math.cos(4*Math.PI*l/rate);
    a2 = 2*Math.cos(4*Math.PI*h/rate);
    // Each tone gets half of amp, so their sum peaks at amp, which is 5000 with the defaults.
    s1 = -penal*amp*Math.sin(4*Math.PI*l/rate);
    s5 = -penal*amp*Math.sin(4*Math.PI*h/rate);
    s2 = -penal*amp*Math.sin(2*Math.PI*l/rate);
    s6 = -penal*amp*Math.sin(2*Math.PI*h/rate);
    s3 = -s2;
    s7 = -s6;
    p1 = 0;
    p2 = 0;
    double r1, r2, r3, r4;

    /*
     * Create all points for this DTMF tone.
     * Even and odd samples are produced by two separate recurrences.
     */

    for (i = 0; i <= ton_len*rate/1000-1-1; i+=2) {
        /* Generate samples */
        pcm[k + i] = (short)(p2+p1);
        r1=a1*p2-s1 ;
        r2=a2*p1-s5 ;
        s1=p2 ;
        s5=p1 ;
        p2=r1 ;
        p1=r2 ;
        pcm[k + i + 1] = (short)(s3+s7);
        r3=a1*s3-s2 ;
        r4=a2*s7-s6 ;
        s2=s3 ;
        s6=s7 ;
        s3=r3 ;
        s7=r4 ;
    }
    // An odd tone length leaves one last even sample, taken from the even recurrence.
    if (i < ton_len*rate/1000) {
        pcm[k + i] = (short)(p2 + p1);
    }

    /* Silence after the tone */
    for (i = ton_len*rate/1000; i < pcm_len; i++) {
        pcm[k + i] = 0;
    }

}

/* dtmf_reset initializes the object for further encodings.
 */
final void dtmf_reset() {
    // Defaults: 8000 Hz, amplitude 5000, and 100 ms each for tone and pause.
    encoder.setStd(DTMF_DEFAULT_STD);
    encoder.setRate(DTMF_DEFAULT_RATE);
    encoder.setAmp(DTMF_DEFAULT_AMP);
    encoder.setTon(DTMF_DEFAULT_TON);
    encoder.setToff(DTMF_DEFAULT_TOFF);
}

/* getStd returns the current DTMF standard variant
 */
public int getStd() {
   return encoder.getStd();
}

/* getRate returns the current sampling rate
 */
public int getRate() {
   return encoder.getRate();
}

/* getAmp returns the current amplitude
 */
public int getAmp() {
    return encoder.getAmp();
}

/* getTon returns the current DTMF tone length
 */
public int getTon() {
    return encoder.getTon();
}

/* getToff returns the current length of the pause after a tone
 */
public int getToff() {
    return encoder.getToff();
}

/* setStd sets the currently used standard variant of DTMF
 */
public void setStd(int std) {
    encoder.setStd(std);
}

/* setRate sets the sampling rate
 */
public void setRate(int sampling_rate) {
    encoder.setRate(sampling_rate);
}

/* setAmp sets the amplitude of the output signal
 */
public void setAmp(int amp) {
    encoder.setAmp(amp);
}

/* setTon sets the tone length.
 */
public void setTon(int ton_len) {
    encoder.setTon(ton_len);
}

/* setToff sets the length of the pause after a tone.
 */
public void setToff(int toff_len) {
    encoder.setToff(toff_len);
}

}
