package com.sun.medialib.codec.dtmf;

/**
 * java.lang.IllegalArgumentException exceptions that can be thrown in DTMFEncoder and/or
 * DTMFDecoder. Their messages are taken from a resource bundle.
 * 
 */
public class DTMFException extends IllegalArgumentException implements Constants
{
  /**
   * Only the int constructor changes reason, so the no-arg and String constructors both report 0
   * from getState.
   */
  private int reason = DTMF_ZEROLENGTHINPUTVECTOR;
  private String default_mes = "DTMFException0";

  /**
   * Creates an exception with default message
   */
  public DTMFException()
  {
    super();
  }

  /**
   * Creates an exception with specified message
   */
  public DTMFException(String s)
  {
    // The key is resolved once, now. If the key or bundle is absent, ResourceBundle throws
    // MissingResourceException instead of this exception being created.
    super(DTMFI18N.getString(s));
    default_mes = s;
  }

  /**
   * Creates an exception with specified reason
   */
  public DTMFException(int r)
  {
    // getMessage stays null here, and the text is produced only by toString.
    reason = r;
  }

  /**
   * Represents DTMFException as String
   */
	public String toString() {
	
	     String res;
	     // For example, DTMF_BADDTMFAMPPARAMETER (8) maps to "DTMFException9".
	     switch (reason) {

	       case DTMF_ZEROLENGTHINPUTVECTOR:
	         res = "DTMFException1";
	         break;
	       case DTMF_BADLENGTHINPUTVECTOR:
	          res = "DTMFException2";
	         break;
	       case DTMF_ERROUTBOUND:
	          res = "DTMFException3";
	         break;
	       case DTMF_BADDTMFSTANDARTPARAMETER:
	          res = "DTMFException4";
	         break;
	       case DTMF_BADDTMFTOFFPARAMETER:
	          res = "DTMFException5";
	         break;
	       case DTMF_BADDTMFTONPARAMETER:
	          res = "DTMFException6";
	         break;
	       case DTMF_BADDTMFRATEPARAMETER:
	          res = "DTMFException7";
	         break;
	       case DTMF_BADDTMFTHRESHPARAMETER:
	          res = "DTMFException8";
	         break;
	       case DTMF_BADDTMFAMPPARAMETER:
	          res = "DTMFException9";
	         break;
	       default:
	         res = default_mes;
	         break;
	     }
	
	     String s = getClass().getName();
	
	     return s + ": " + DTMFI18N.getString(res);
	   }

  /**
   * Gets exception state code
   */
  public int getState()
  {
    return reason;
  }
}
