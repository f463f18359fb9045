/*
 * Abstract FragmentActivity base that owns one helper u, creates it on first need, and forwards
 * onCreate, onStart, onStop and activity results to it.
 */
package com.google.b.a.a;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.common.api.k;

public abstract class a
  extends FragmentActivity
  implements d
{
  protected b u;
  protected boolean w = false;
  protected int v = 1;
  
  protected a() {}
  
  protected a(int value)
  {
    a(value);
  }
  
  protected void i()
  {
    u.e();
  }
  
  public b g()
  {
    // u is built once from this activity and v, then given w, so v or w must be set before the
    // first call.
    if (u == null)
    {
      u = new b(this, v);
      u.a(w);
    }
    return u;
  }
  
  protected k h()
  {
    // Like i() and j(), this reads u directly, so call it only after onCreate or g().
    return u.b();
  }
  
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    u.a(requestCode, resultCode, data);
  }
  
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    if (u == null) {
      g();
    }
    u.a((d) this);
  }
  
  protected void onStart()
  {
    super.onStart();
    u.a((Activity) this);
  }
  
  protected void onStop()
  {
    super.onStop();
    u.c();
  }
  
  protected void a(int value)
  {
    v = value;
  }
  
  protected void j()
  {
    u.d();
  }
}
