package com.sun.medialib.codec.dtmf;

/**
 * Provides class for DTMF detection.
 * 
 */
public final class Decoder implements Constants
{

	/**
	 * DTMF File to Java wrapper
	 */
	private dtmf_decoder decoder;

	/** Gets version of decoder */
	public static String getVersion() {
		// This literal is separate from Constants.VERSION, which Encoder reports.
		return "dtmf:0100:20030721:javawrapper";
	}

	/** Is DTMF signal detected? */
	public boolean dtmfDetected() {
		return decoder.dtmf_detected();
	}

	/** decodes DTMF signals in the input array */
	public int decode(int[] tones, short[] inputVector, int inputLength) {
		return decoder.decode(tones, inputVector, inputLength);
	}

	/** default creation of the decoder */
	public Decoder() {
		decoder = new dtmf_decoder();
		// Only this constructor calls dtmf_reset.
		decoder.dtmf_reset();
	}

	/** creation of the decoder with given parameters */
	public Decoder(int Std, int Rate, int Amp, double Thresh) {
		// Parameters are applied in the order std, rate, amp, thresh, and no dtmf_reset follows
		// them.
		decoder = new dtmf_decoder();
		decoder.setStd(Std);
		decoder.setRate(Rate);
		decoder.setAmp(Amp);
		decoder.setThresh(Thresh);
	}

	/** reset the decoder */
	public final void reset() {
		decoder.dtmf_reset();
	}

	/** Get STD value */
	public int getStd() {
		return decoder.getStd();
	}

	/** Get THRESH value */
	public double getThresh() {
		return decoder.getThresh();
	}

	/** Get RATE value */
	public int getRate() {
		return decoder.getRate();
	}

	/** Get AMP value */
	public int getAmp() {
		return decoder.getAmp();
	}

	/** Set STD parameter */
	public void setStd(int Std) {
		decoder.setStd(Std);
	}

	/** Set THRESH parameter */
	public void setThresh(double Thresh) {
		decoder.setThresh(Thresh);
	}

	/** Set RATE parameter */
	public void setRate(int Rate) {
		decoder.setRate(Rate);
	}

	/** Set AMP parameter */
	public void setAmp(int Amp) {
		decoder.setAmp(Amp);
	}

}
