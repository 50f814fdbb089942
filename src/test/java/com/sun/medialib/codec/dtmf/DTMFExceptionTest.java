/*
 * Checks that each DTMFException state code maps to its own text in the DTMFExceptionStrings
 * bundle, that a rejected encoder rate reports that bundle's seventh text, and that the string
 * constructor reads its message by bundle key.
 */
package com.sun.medialib.codec.dtmf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashSet;
import java.util.ResourceBundle;
import java.util.Set;

import org.junit.Test;

public class DTMFExceptionTest implements Constants
{
  @Test
  public void textsComeFromTheBundle()
  {
    ResourceBundle bundle = ResourceBundle.getBundle("com.sun.medialib.codec.dtmf.DTMFExceptionStrings");
    Set<String> texts = new HashSet<String>();
    for (int code = 0; code <= DTMF_BADDTMFAMPPARAMETER; code++)
    {
      // Bundle keys are numbered from one, so state code 0 reads DTMFException1 and each later
      // code reads the key one above it.
      String text = bundle.getString("DTMFException" + (code + 1));
      assertEquals(DTMFException.class.getName() + ": " + text, new DTMFException(code).toString());
      texts.add(text);
    }
    assertEquals(9, texts.size());

    try
    {
      new Encoder().setRate(-1);
      fail("no DTMFException");
    }
    catch (DTMFException e)
    {
      assertTrue(e.toString().contains(bundle.getString("DTMFException7")));
    }
    assertEquals(bundle.getString("DTMFException0"), new DTMFException("DTMFException0").getMessage());
  }
}
