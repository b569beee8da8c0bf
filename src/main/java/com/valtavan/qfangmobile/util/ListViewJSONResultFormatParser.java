/*
 * A QFJSONResultParser subclass whose two overrides only call super, so it behaves exactly like
 * its parent.
 */
package com.valtavan.qfangmobile.util;

import com.valtavan.androidclient.utils.YAON;

public class ListViewJSONResultFormatParser extends QFJSONResultParser {

  @Override
  public void oBDN(YAON n) {
    super.oBDN(n);
  }

  @Override
  public void onJSONResultErrorInOtherThread() {
    super.onJSONResultErrorInOtherThread();

  }
}
