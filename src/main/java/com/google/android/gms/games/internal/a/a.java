/*
 * Implements com.google.android.gms.games.a.a: one method returns the Intent from c.a(client).g(),
 * and the other passes client.a a new b built from this and the id given twice.
 */
package com.google.android.gms.games.internal.a;

import android.content.Intent;

public final class a
  implements com.google.android.gms.games.a.a
{
  public Intent a(com.google.android.gms.common.api.k client)
  {
    return com.google.android.gms.games.c.a(client).g();
  }
  
  public void a(com.google.android.gms.common.api.k client, String id)
  {
    client.a(new b(this, id, id));
  }
}
