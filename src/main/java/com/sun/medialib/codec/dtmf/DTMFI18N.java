package com.sun.medialib.codec.dtmf;

import java.util.ResourceBundle;

/**
 * This utility class helps to get string from resource bundle. Exception strings can be found in
 * "com.sun.medialib.codec.dtmf.DTMFExceptionStrings"
 * 
 */
class DTMFI18N
{

  /**
   * Returns String by its name
   * 
   * @param name
   *          name of string to be found
   * @return message
   */
  static String getString(String name)
  {
    // The bundle is looked up on every call. A missing bundle or key throws
    // MissingResourceException.
    return ResourceBundle.getBundle("com.sun.medialib.codec.dtmf.DTMFExceptionStrings").getString(name);
  }
}
