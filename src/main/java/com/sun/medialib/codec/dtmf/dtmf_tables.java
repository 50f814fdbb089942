/*
 * Constant lookup tables for DTMF tone handling: frequency pairs for sixteen tones, a frequency
 * list, and per-tone coefficient and threshold arrays, held as package-private static finals with
 * no methods.
 */
package com.sun.medialib.codec.dtmf;

final class dtmf_tables {

    // Triples of tone index, low frequency and high frequency in Hz
    static final int dtmf_DTMF[] = {
        0, 941, 1336,
        1, 697, 1209,
        2, 697, 1336,
        3, 697, 1477,
        4, 770, 1209,
        5, 770, 1336,
        6, 770, 1477,
        7, 852, 1209,
        8, 852, 1336,
        9, 852, 1477,
        10, 941, 1209,
        11, 941, 1477,
        12, 697, 1633,
        13, 770, 1633,
        14, 852, 1633,
        15, 941, 1633
    };

    /**
     * Forty values with uneven row lengths, so any reader must index it exactly.
     */
    static final double dtmf_STD[] = {
        0.0, 40.0, 40.0, 10.0, 12.589254, 5.011872, 0.000003162, 1.0, 1.0,
        40.0, 30.0, 10.0, 6.309573, 6.309573, 0.001258925, 0.501187234, 2.0,
        40.0, 70.0, 12.0, 19.952623, 19.952623, 0.001, 0.316227766, 3.0,

        40.0, 30.0, 10.0, 15.848932, 15.848932, 0.00001, 0.501187234, 4.0,
        40.0, 40.0, 20.0, 7.943282, 7.943282, 0.000251189, 0.316227766
    };

    /**
     * The first eight entries are the four row and four column frequencies of dtmf_DTMF in
     * ascending order; 1115 and 1263 belong to no tone pair.
     */
    static final int dtmf_FR[] = {
        697, 770, 852, 941, 1209,
        1336, 1477, 1633, 1115, 1263
    };

    /**
     * Only the first two entries are nonzero, equal in size with opposite signs.
     */
    static final double dtmf_PZ_S[] = {
        -0.7071067812, 0.7071067812, 0.0, 0.0, 0.0, 0.0
    };

    /**
     * Sixteen entries each, matching in count the sixteen tone indices of dtmf_DTMF.
     */
    static final double dtmf_COMP_COEFF_BUF_DAN[] = {
        0.69, 0.63, 0.62, 0.63,
        0.65, 0.62, 0.59, 0.59,
        0.63, 0.59, 0.61, 0.56,
        0.54, 0.59, 0.58, 0.56
    };

    static final double dtmf_COMP_COEFF_BUF_AUS[] = {
        0.62, 0.60, 0.57, 0.56,
        0.59, 0.55, 0.54, 0.53,
        0.56, 0.53, 0.52, 0.51,
        0.49, 0.53, 0.51, 0.47
    };

    static final double dtmf_COMP_COEFF_BUF_ATT[] = {
        0.70, 0.64, 0.63, 0.65,
        0.69, 0.65, 0.60, 0.60,
        0.70, 0.66, 0.62, 0.57,
        0.55, 0.65, 0.62, 0.57
    };

    static final double dtmf_TRH_2ND_LOW[] = {
        6.0, 1.0, 4.0, 12.0, 9.0, 7.0, 1.0, 5.0,
        12.0, 15.0, 18.0, 1.0, 15.0, 18.0, 11.0, 12.0
    };
    /**
     * Each entry here exceeds the entry at the same position in dtmf_TRH_2ND_LOW.
     */
    static final double dtmf_TRH_2ND_HIGH[] = {
        18.0, 18.0, 18.0, 25.0, 26.0, 15.0, 22.0, 21.0,
        27.0, 23.0, 25.0, 23.0, 18.0, 20.0, 16.0, 26.0
    };
}
