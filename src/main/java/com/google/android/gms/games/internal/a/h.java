/*
 * Implements com.google.android.gms.games.b.a by forwarding each call to c.a(client): one method
 * returns an Intent for an id, and two send a long value for an id.
 */
package com.google.android.gms.games.internal.a;

import android.content.Intent;

public final class h
  implements com.google.android.gms.games.b.a
{
  public Intent a(com.google.android.gms.common.api.k client, String id)
  {
    return com.google.android.gms.games.c.a(client).a(id);
  }
  
  public void a(com.google.android.gms.common.api.k client, String id, long value)
  {
    // The tag is optional here; this overload passes null for it.
    a(client, id, value, null);
  }
  
  public void a(com.google.android.gms.common.api.k client, String id, long value, String tag)
  {
    com.google.android.gms.games.c.a(client).a(null, id, value, tag);
  }
}
