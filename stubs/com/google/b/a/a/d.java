// Stand-in for the game-services helper's listener: e() when sign-in failed or is needed, f() when signed in.
package com.google.b.a.a;

public interface d {
	void e();

	void f();
}
