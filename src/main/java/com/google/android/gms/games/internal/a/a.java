package com.google.android.gms.games.internal.a;

import android.content.Intent;

public final class a
  implements com.google.android.gms.games.a.a
{
  public Intent a(com.google.android.gms.common.api.k client)
  {
    // The intent comes from the object that c.a returns for this client.
    return com.google.android.gms.games.c.a(client).g();
  }
  
  public void a(com.google.android.gms.common.api.k client, String id)
  {
    // The same id fills both string arguments of b.
    client.a(new b(this, id, id));
  }
}
