package com.sun.medialib.codec.dtmf;

/**
 * The running state lives in the DTMF_DECODE object and is written back at the end of decode, so
 * calls on one stream continue where the previous call stopped.
 */
final class dtmf_decoder implements Constants {
/*
 * dtmf_decoder class:
 *   Provides the Dual-Tone Multi-Frequency (DTMF) signals decoding.
 *   Each DTMF signal consists of two frequencies, one from the low
 *   and one from the high frequency group.
 *
 *   DTMF_DECODE holds the parameters and the state of the decoding,
 *   which filters the PCM signal, splits it into tone and silence
 *   periods and analyses the tone periods using the Goertzel algorithm.
 *   The decoder also reports whether a DTMF signal was detected.
 */

/* Decoding parameters and state kept between calls. */
private DTMF_DECODE decoder = new DTMF_DECODE();

/* This boolean flag provides the information about dtmf detection. */
private boolean dtmf_detected;

/* Returns the dtmf detection signal - if true, DTMF signal was detected */
public boolean dtmf_detected() {
   return dtmf_detected;
}

/* decode routine.
 * Decodes the first len samples of pcm, stores the found keys
 * in keys and returns the number of decoded keys.
 */
public final int decode(int keys[], short pcm[], int len) {
    int        num_of_keys = 0 ;
    /* Parameters of the selected standard */
    int        min_tone_ms = -1, pause_ms = -1, max_gap_ms = -1;
    double     low_twist = -1.0, high_twist = -1.0, pow_factor = -1.0;
    /*
     * Running state: average energy, minimal energy, twice the minimal
     * energy, energy ratio, short-time energy, energy of the last tone block
     */
    double     state[] = new double[7];
    /* Tables of the decoder constants. */
    double dtmf_STD[] = dtmf_tables.dtmf_STD;
    int dtmf_DTMF[] = dtmf_tables.dtmf_DTMF;
    int dtmf_FR[] = dtmf_tables.dtmf_FR;

    if ((keys == null) | (pcm == null))
        throw new NullPointerException();

    if (keys.length == 0)
        throw new DTMFException(DTMF_ZEROLENGTHINPUTVECTOR);

    final DTMF_DECODE my_decoder = decoder;

    // A negative length skips the block loop, and 0 is returned after the state is written back.
    // This returns before the standard is checked, so an unknown standard is reported only when
    // there are samples.
    if (len == 0) {
        return 0;
    }

    /* Initialize the internal parameters */
    int std_index;
    // dtmf_STD holds five rows of eight values. Column 0 is the standard id compared with getStd,
    // and columns 1 to 6 are the parameters read below.
    for (std_index = 0; std_index < 5; std_index++) {
        if (my_decoder.getStd() == (int)dtmf_STD[std_index*8]) {
            min_tone_ms = (int)dtmf_STD[std_index*8 + 1];
            pause_ms = (int)dtmf_STD[std_index*8 + 2];
            max_gap_ms = (int)dtmf_STD[std_index*8 + 3];
            low_twist = dtmf_STD[std_index*8 + 4];
            high_twist = dtmf_STD[std_index*8 + 5];
            pow_factor = dtmf_STD[std_index*8 + 6];
            break;
        }
    }
    // Reached only when no row matched.
    if (std_index == 5)
        throw new DTMFException(DTMF_ERROUTBOUND);

    double treshold_row = my_decoder.getThresh();
    double g_buf[] = my_decoder.g_buf;
    /* Cyclic buffer index */
    int tmp_tone = my_decoder.tmp_tone;
    int rate = my_decoder.getRate();

    /* Length of the Goertzel analysis window */
    int d_width = N * rate / 8000;
    // This is the number of analysis windows a tone of min_tone_ms must fill, less half a window.
    // For example, min_tone_ms 40 at 8000 Hz gives (320 - 53) / 106 = 2. A key is emitted only
    // once count reaches this.
    int backward_window = (min_tone_ms * rate / 1000 - d_width / 2) / d_width;
    // Consecutive quiet samples that end a tone, set at 85% of the pause. With pause_ms 40 at 8000
    // Hz this is 272.
    int max_off_counter = (int)(0.85 * pause_ms * rate / 1000.0);
    // A run of quiet samples longer than this, followed by loud sound inside a tone, marks the
    // tone bad.
    int window_size = (int)((max_gap_ms + 1.25) * rate / 1000.0);

    /* Codec states */
    int on = my_decoder.on;
    int off = my_decoder.off;
    int silence = my_decoder.silence;
    int bad = my_decoder.bad;
    int fini1 = my_decoder.fini1;
    int fini2 = my_decoder.fini2;
    int count = my_decoder.count;
    int noise_count = my_decoder.noise_count;

    // The detection flag stays set across calls while a tone is being counted, and clears only
    // when none is pending.
    if (count == 0)
        dtmf_detected = false;

    /* Rate coefficients */
    int tone_time = AV_LEN * rate / 1000;
    // short_time is 20 samples at 8000 Hz. tone_time (640 samples at 8000 Hz) is both the block
    // length and the long energy window, so g_buf needs tmp_tone plus two tone_time spans.
    int short_time = (int)(LEN * rate / 1000.0);
    // This is the energy floor for the 80 ms window. Thresholds never drop below it, and loud
    // sound after a long gap is bad only at twice this value.
    double current_pow_aver = pow_factor * my_decoder.getAmp() * my_decoder.getAmp()
                              * tone_time * my_decoder.gain * my_decoder.gain;
    state[0] = my_decoder.pow_aver;
    state[1] = current_pow_aver;
    state[2] = 2.0 * current_pow_aver;
    // 1/32 equals short_time/tone_time (20/640 at 8000 Hz). It brings the 80 ms energy to the
    // scale of the 2.5 ms short-time energy.
    state[3] = 0.03125;
    state[4] = my_decoder.q_av;
    state[5] = my_decoder.pow_last;

    /* Read samples */
    int block_size;
    // Blocks hold at most tone_time samples; the last one may be shorter.
    for (int j = 0; j < len; j += block_size) {
        block_size = len - j < tone_time ? len - j : tone_time;

        /* Run filter over the signal */
        double num[] = my_decoder.num;
        double denom[] = my_decoder.denom;
        double delay[] = my_decoder.delay;
        double b1 = num[1];
        double b2 = num[2];
        double a1 = denom[1];
        double a2 = denom[2];
        double a3 = denom[3];
        double a4 = denom[4];
        double x3 = delay[0];
        double x2 = delay[1];
        double x1 = delay[2];
        double x0 = delay[3];
        double y3 = delay[4];
        double y2 = delay[5];
        double y1 = delay[6];
        double y0 = delay[7];

        double y;
        for (int k = 0; k < block_size; k++) {
            double x = pcm[k+j];
            // Fourth-order recursive filter with a symmetric numerator 1, b1, b2, b1, 1. Its
            // memory is saved in delay after every block, so filtering continues across blocks and
            // calls.
            y = x + b1*x3 + b2*x2 + b1*x1 + x0 -
                a4*y0 - a3*y1 - a2*y2 - a1*y3;

            x0 = x1;
            x1 = x2;
            x2 = x3;
            x3 = x;
            y0 = y1;
            y1 = y2;
            y2 = y3;
            y3 = y;

            // The sample is stored tone_time ahead, so g_buf[tmp_tone + k] still holds the
            // filtered sample from tone_time earlier, which the running sums subtract.
            g_buf[tmp_tone + k + tone_time] = y;
        }
        delay[0] = x3;
        delay[1] = x2;
        delay[2] = x1;
        delay[3] = x0;
        delay[4] = y3;
        delay[5] = y2;
        delay[6] = y1;
        delay[7] = y0;

        /* Make Running Sum */
        int k = 0;
        // Each inner pass stops when the block ends, when off reaches max_off_counter, or when on
        // reaches d_width, so the checks below run at exactly those moments.
        while (k < block_size) {
            double pow_prev = state[0];
            double min_pow = state[1];
            double bad_pow = state[2];
            double pow_ratio = state[3];
            double q_prev = state[4];
            double last_pow = state[5];
            double new_pow;
            double new_q_av;
            /* Two samples are processed per pass */
            while (true) {
                /* Calculate current energy */
                new_pow = pow_prev - g_buf[tmp_tone+k]*g_buf[tmp_tone+k]
                          + g_buf[tmp_tone+k+tone_time]*g_buf[tmp_tone+k+tone_time];
                // The threshold uses the long-window energy, but never less than the floor
                // min_pow.
                double temp = new_pow;
                if (temp < min_pow)
                    temp = min_pow;
                double treshold_col = pow_ratio*treshold_row*temp;
                /* Calculate short-time energy */
                new_q_av = q_prev - g_buf[tmp_tone+k+tone_time-short_time]*g_buf[tmp_tone+k+tone_time-short_time]
                           + g_buf[tmp_tone+k+tone_time]*g_buf[tmp_tone+k+tone_time];
                double next_pow = new_pow - g_buf[tmp_tone+k+1]*g_buf[tmp_tone+k+1]
                                  + g_buf[tmp_tone+k+tone_time+1]*g_buf[tmp_tone+k+tone_time+1];
                double next_temp = next_pow;
                if (next_temp < min_pow)
                    next_temp = min_pow;
                double next_treshold = pow_ratio*treshold_row*next_temp;
                double next_q_av = new_q_av - g_buf[tmp_tone+k+tone_time-short_time+1]*g_buf[tmp_tone+k+tone_time-short_time+1]
                                   + g_buf[tmp_tone+k+tone_time+1]*g_buf[tmp_tone+k+tone_time+1];
                // The first d_width entries of g_buf collect the current loud run for the Goertzel
                // loops. Each sample is stored at position on before on changes.
                g_buf[on] = g_buf[tmp_tone+k+tone_time];
                /* Is there something in defined window */
                if (new_q_av > treshold_col) {
                    on++;
                    // Loud sound after a gap longer than window_size, while a tone is open, spoils
                    // the key being counted.
                    if ((off > window_size) && (silence==0) && (temp >= bad_pow))
                        bad=1 ;
                    off=0 ;
                } else {
                    off++;
                    on=0 ;
                    // Any quiet sample clears the run and last_pow, so the next analysed window
                    // starts without memory of a previous window.
                    last_pow = 0.0;
                }
                // Leaving after the first sample keeps that sample's new_pow and new_q_av. After
                // the second sample the pair's values are taken.
                if (++k >= block_size || off == max_off_counter || on == d_width)
                    break;

                // After a quiet first sample on is 0, so the second sample starts the run.
                g_buf[on] = g_buf[tmp_tone+k+tone_time];
                /* Is there something in defined window */
                if (next_q_av > next_treshold) {
                    on++;
                    if ((off > window_size) && (silence==0) && (next_temp >= bad_pow))
                        bad=1 ;
                    off=0 ;
                } else {
                    off++;
                    on=0 ;
                    last_pow = 0.0;
                }
                if (++k >= block_size || off == max_off_counter || on == d_width) {
                    new_q_av = next_q_av;
                    new_pow = next_pow;
                    break;
                }
                q_prev = next_q_av;
                pow_prev = next_pow;
            }
            state[0] = new_pow;
            state[4] = new_q_av;
            state[5] = last_pow;

            // The flag is raised as soon as a valid key has lasted long enough, before its closing
            // silence emits it.
            if ((silence==0) && (count >= backward_window) && (bad==0) && (fini1!=-1))
                dtmf_detected = true;

            /* Is there silence */
            if (off==max_off_counter) {
                /* Analyze what we found */
                // A key that finds keys full is dropped, so the state is still written back.
                if ((silence == 0) && (count >= backward_window) && (bad==0)  && (fini1!=-1)
                    && (num_of_keys < keys.length)) {
                    /* Find the corresponding signal */
                    int row_freq=dtmf_FR[fini1] ;
                    // dtmf_FR maps row index 0..3 and column index 4..7 to frequencies. Each
                    // dtmf_DTMF row holds a key code, a low frequency and a high frequency.
                    int col_freq=dtmf_FR[fini2] ;
                    for (int c=0; c < 16; c++) {
                        if ((dtmf_DTMF[c*3+1] == row_freq) && (dtmf_DTMF[c*3+2] == col_freq)) {
                            keys[num_of_keys] = dtmf_DTMF[c*3];
                            break;
                        }
                    }
                    // The count grows even when no table row matched; that slot keeps its old
                    // value.
                    num_of_keys++ ;
                }
                // Silence clears the pair, the counters and the run. silence=1 also stops later
                // gaps from marking the next tone bad.
                silence=1 ;
                bad=0 ;
                fini1=-1 ;
                fini2=-1 ;
                count=0 ;
                off=0 ;
                on=0 ;
                noise_count=0 ;
            } else if (on == d_width) {
                /*
                 * this array is used to get the maximum of the
                 * row and column powers
                 */
                double row_pow[] = new double[10];
                double last_row_pow[] = my_decoder.last_row_pow;
                double cos_buf0[] = my_decoder.cos_buf0 ;
                double cos_buf1[] = my_decoder.cos_buf1 ;
                double cos_buf2[] = my_decoder.cos_buf2 ;
                double comp_coeff_buf[] = my_decoder.comp_coeff_buf ;
                double coeff_buf[] = my_decoder.coeff_buf ;
                double coeff_buf_2[] = my_decoder.coeff_buf_2 ;
                double last_1_1 = my_decoder.last_row_coeff[0] ;
                double last_1_2 = my_decoder.last_row_coeff[1] ;
                double last_2_1 = my_decoder.last_row_coeff[2] ;
                double last_2_2 = my_decoder.last_row_coeff[3] ;
                double last_3_1 = my_decoder.last_row_coeff[4] ;
                double last_3_2 = my_decoder.last_row_coeff[5] ;
                double last_4_1 = my_decoder.last_row_coeff[6] ;
                double last_4_2 = my_decoder.last_row_coeff[7] ;
                double prev_energy = state[5] ;

                // A full window of d_width loud samples is analysed. on restarts so the next
                // window is again collected from g_buf[0].
                on=0 ;
                boolean flag = false ;
                silence=0 ;
                noise_count++ ;
                treshold_row = my_decoder.getThresh();
                // After more than eight windows without a key reaching backward_window, the
                // threshold becomes 2.0. It stays in force for the following samples until the
                // next window reloads it.
                if ((noise_count>8) && (count<backward_window)) {
                    treshold_row=2.0 ;
                    noise_count=0 ;
                }
                /* No previous tone block: start the Goertzel memory from zero */
                if (prev_energy==0.0) {
                    last_2_2 = 0;
                    last_2_1 = 0;
                    last_1_2 = 0;
                    last_1_1 = 0;
                    last_4_2 = 0;
                    last_4_1 = 0;
                    last_3_2 = 0;
                    last_3_1 = 0;
                    last_row_pow[0] = 0 ;
                    last_row_pow[1] = 0 ;
                    last_row_pow[2] = 0 ;
                    last_row_pow[3] = 0 ;
                }
                // A spoiled key is not analysed further and is dropped when silence arrives.
                if (bad == 1) continue;

                /* Process Goertzel algorithm for the low frequencies */
                double t1 = 0;
                double t2 = 0;
                double t3 = 0;
                double t4 = 0;
                double t11 = 0;
                double t21 = 0;
                double t31 = 0;
                double t41 = 0;
                double c1 = coeff_buf[0];
                double c2 = coeff_buf[1];
                double c3 = coeff_buf[2];
                double c4 = coeff_buf[3];
                /* sum accumulates the signal energy */
                double sum = 0;

                // Goertzel recurrences for the four low frequencies over g_buf[0..d_width-1]. Each
                // power is t2² + t1² - c·t1·t2.
                for (int c = 0; c < d_width; c++)   {
                    double q=g_buf[c] ;
                    sum += q*q;
                    double r1 = q - t2 + c1 * t1;
                    double r2 = q - t4 + c2 * t3;
                    double r3 = q - t21 + c3 * t31;
                    double r4 = q - t41 + c4 * t11;
                    t2 = t1;
                    t1 = r1;
                    t4 = t3;
                    t3 = r2;
                    t21 = t31;
                    t31 = r3;
                    t41 = t11;
                    t11 = r4;
                }

                double low_pow_0=t2*t2+t1*t1-c1*t2*t1 ;
                double low_pow_1=t4*t4+t3*t3-c2*t4*t3 ;
                double low_pow_2=t21*t21+t31*t31-c3*t21*t31 ;
                double low_pow_3=t41*t41+t11*t11-c4*t41*t11 ;
                /* Combine with the Goertzel memory of the previous block */
                row_pow[0] = low_pow_0 + last_row_pow[0]
                             + cos_buf1[0] * (t2 * last_1_1 + t1 * last_1_2)
                             - cos_buf2[0] * t2 * last_1_2 - cos_buf0[0] * t1 * last_1_1 ;
                row_pow[1] = low_pow_1 + last_row_pow[1]
                             + cos_buf1[1] * (t4 * last_2_1 + t3 * last_2_2)
                             - cos_buf2[1] * t4 * last_2_2 - cos_buf0[1] * t3 * last_2_1 ;
                row_pow[2] = low_pow_2 + last_row_pow[2]
                             + cos_buf1[2] * (t21 * last_3_1 + t31 * last_3_2)
                             - cos_buf2[2] * t21 * last_3_2 - cos_buf0[2] * t31 * last_3_1 ;
                row_pow[3] = low_pow_3 + last_row_pow[3]
                             + cos_buf1[3] * (t41 * last_4_1 + t11 * last_4_2)
                             - cos_buf2[3] * t41 * last_4_2 - cos_buf0[3] * t11 * last_4_1 ;

                // Only this window's own powers and final states are kept, so the combination
                // never reaches back more than one window.
                last_row_pow[0] = low_pow_0 ;
                last_row_pow[1] = low_pow_1 ;
                last_row_pow[2] = low_pow_2 ;
                last_row_pow[3] = low_pow_3 ;
                // This is this window's energy plus the previous one's; it equals sum when there
                // is no previous window.
                double energy = prev_energy + sum ;
                my_decoder.last_row_coeff[0]=t2 ;
                my_decoder.last_row_coeff[1]=t1 ;
                my_decoder.last_row_coeff[2]=t4 ;
                my_decoder.last_row_coeff[3]=t3 ;
                my_decoder.last_row_coeff[4]=t21 ;
                my_decoder.last_row_coeff[5]=t31 ;
                my_decoder.last_row_coeff[6]=t41 ;
                my_decoder.last_row_coeff[7]=t11 ;

                double current_low_pow = 0.0;
                int row = 0 ;
                // If every power is zero or less, row stays 0 with power 0.
                for (int c=0; c < 4; c++) {
                    if (row_pow[c]>current_low_pow) {
                        current_low_pow=row_pow[c] ;
                        row=c ;
                    }
                }

                /*
                 * Set the found low power to zero,
                 * so to eliminate it from the future process.
                 */
                row_pow[row] = 0.0;

                /* Process Goertzel algorithm for the high frequencies */
                double h1 = 0;
                double h1_old = 0;
                double h2 = 0;
                double h2_old = 0;
                double h3 = 0;
                double h3_old = 0;
                double h4 = 0;
                double h4_old = 0;
                double h5 = 0;
                double h5_old = 0;
                double h6 = 0;
                double h6_old = 0;
                c1 = coeff_buf[4];
                c2 = coeff_buf[5];
                c3 = coeff_buf[6];
                c4 = coeff_buf[7];
                double c5 = coeff_buf[8];
                double c6 = coeff_buf[9];

                // Six filters run here: 4..7 are the candidate columns, while 8 and 9 only feed
                // the rejection check, the last at one tenth weight.
                for (int c=0; c<d_width; c++) {
                    double q=g_buf[c] ;
                    double r1 = q - h1_old + c1 * h1;
                    double r2 = q - h2_old + c2 * h2;
                    double r3 = q - h3_old + c3 * h3;
                    double r4 = q - h4_old + c4 * h4;
                    double r5 = q - h5_old + c5 * h5;
                    double r6 = q - h6_old + c6 * h6;
                    h1_old = h1;
                    h1 = r1;
                    h2_old = h2;
                    h2 = r2;
                    h3_old = h3;
                    h3 = r3;
                    h4_old = h4;
                    h4 = r4;
                    h5_old = h5;
                    h5 = r5;
                    h6_old = h6;
                    h6 = r6;
                }
                double correct_coeff=0.1 ;

                row_pow[4] = h1_old*h1_old+h1*h1-c1*h1_old*h1;
                row_pow[5] = h2_old*h2_old+h2*h2-c2*h2_old*h2;
                row_pow[6] = h3_old*h3_old+h3*h3-c3*h3_old*h3;
                row_pow[7] = h4_old*h4_old+h4*h4-c4*h4_old*h4;
                row_pow[8] = h5_old*h5_old+h5*h5-c5*h5_old*h5;
                row_pow[9] = correct_coeff*(h6_old*h6_old+h6*h6-c6*h6_old*h6);

                double current_high_pow = 0.0;
                int col = 4 ;
                // Only indices 4..7 can become the column.
                for (int c=4; c < 8; c++) {
                    if (row_pow[c] > current_high_pow) {
                        current_high_pow = row_pow[c];
                        col = c;
                    }
                }
                row_pow[col] = 0.0;
                double k_test;
                double total_width;
                if (prev_energy!=0.0) {
                    // The low powers combine two windows, but the high power covers only this one.
                    // It is scaled by 2·energy/sum, which is 4 when both windows carry equal
                    // energy.
                    current_high_pow *= 2.0*energy/sum;
                    k_test=2.0*energy/sum;
                    total_width=energy*d_width ;
                } else {
                    k_test = 1.0;
                    total_width=energy*(0.5*d_width) ;
                }
                state[5] = sum;
                // Any other frequency, including 8 and 9, above 7.5% of the chosen pair's power
                // rejects the window.
                for (int c=0; c < 10; c++) {
                    if ( row_pow[c] > 0.075*(current_low_pow + current_high_pow)) {
                        flag = true;
                    }
                }
                /* Check first condition */
                if (flag == true) continue;
                /* Check the ratio between the caught low and high signal powers */
                if (current_low_pow > current_high_pow) {
                    // The stronger group may exceed the weaker by at most low_twist or high_twist
                    // times.
                    if (current_low_pow > low_twist * current_high_pow) continue;
                } else {
                    if (current_high_pow > high_twist * current_low_pow) continue;
                }
                /* Check second condition */
                if ((current_high_pow + current_low_pow)<comp_coeff_buf[(row*4)+(col-4)]*total_width)
                    continue;

                /* Check the second harmonics of the found frequencies */
                double w_row_1 = 0 ;
                double w_row_2 = 0 ;
                double w_col_1 = 0 ;
                double w_col_2 = 0 ;
                double coefficient_1 = coeff_buf_2[row];
                double coefficient_2 = coeff_buf_2[col];
                // Goertzel at the coeff_buf_2 entries for the chosen row and column only.
                for (int c = 0; c< d_width; c++) {
                    double samp = g_buf[c];
                    double w_row = samp - w_row_2 + coefficient_1 * w_row_1;
                    double w_col = samp - w_col_2 + coefficient_2 * w_col_1;
                    w_row_2 = w_row_1;
                    w_row_1 = w_row;
                    w_col_2 = w_col_1;
                    w_col_1 = w_col;
                }

                // These tables are indexed row*4 + (col - 4), one entry per key; row 2 with col 5
                // gives 9. Either second-harmonic power, scaled by k_test and its factor, above
                // current_high_pow rejects the window.
                if (dtmf_tables.dtmf_TRH_2ND_HIGH[(row*4)+(col-4)]
                        *(k_test*(w_col_2*w_col_2+w_col_1*w_col_1-coefficient_2*w_col_2*w_col_1)) > current_high_pow
                    || dtmf_tables.dtmf_TRH_2ND_LOW[(row*4)+(col-4)]
                        *(k_test*(w_row_2*w_row_2+w_row_1*w_row_1-coefficient_1*w_row_2*w_row_1)) > current_high_pow) {
                    continue;
                }
                /* Finally get the result */
                if (fini1==-1) {
                    fini1=row;
                    fini2=col;
                    count=1;
                } else {
                    // A different pair within one tone spoils the key; the same pair moves count
                    // toward backward_window.
                    if ((fini1==row) && (fini2==col))
                        count++;
                    else
                        bad=1;
                }
            }
        }

        /*
         * Put found data to the start of
         * the cyclical buffer.
         */
        for (k = block_size; k < block_size + tone_time; k++) {
            // The last tone_time filtered samples move to tmp_tone, so the next block's running
            // sums can subtract them.
            g_buf[tmp_tone + k - block_size] = g_buf[tmp_tone + k];
        }
    }
    // A tone split across calls is still decoded from this saved state. A raised treshold_row is
    // not kept.
    my_decoder.pow_aver = state[0];
    my_decoder.pow_last = state[5];
    my_decoder.on = on;
    my_decoder.off = off;
    my_decoder.q_av = state[4];
    my_decoder.silence = silence;
    my_decoder.bad = bad;
    my_decoder.fini1 = fini1;
    my_decoder.fini2 = fini2;
    my_decoder.count = count;
    my_decoder.noise_count = noise_count;

    return num_of_keys;
}

/* dtmf_reset initializes the object for further decodings.
 */
final void dtmf_reset() {
    // Only parameters are set here; the running state, filter memory and g_buf are left as they
    // are.
    decoder.setThresh(DTMF_DEFAULT_THRESH);
    decoder.setStd(DTMF_DEFAULT_STD);
    decoder.setAmp(DTMF_DEFAULT_AMP);
    decoder.comp_coeff_buf =  dtmf_tables.dtmf_COMP_COEFF_BUF_ATT;
    decoder.setRate(DTMF_DEFAULT_RATE);
}

/* getStd returns the current DTMF standard variant
 */
public int getStd() {
   return decoder.getStd();
}

/* getThresh returns the threshold parameter
 */
public double getThresh() {
   return decoder.getThresh();
}

/* getRate returns the current sampling rate
 */
public int getRate() {
   return decoder.getRate();
}

/* getAmp returns the current amplitude
 */
public int getAmp() {
   return decoder.getAmp();
}

/* setStd sets the currently used standard variant of DTMF
 */
public void setStd(int std) {
   decoder.setStd(std);
}

/* setRate sets the sampling rate
 */
public void setRate(int sampling_rate) {
   decoder.setRate(sampling_rate);
}

/* setAmp sets the amplitude of the signal
 */
public void setAmp(int amp) {
   decoder.setAmp(amp);
}

/*setThresh sets the threshold for capturing the signals
 */
public void setThresh(double thresh) {
   decoder.setThresh(thresh);
}

}
