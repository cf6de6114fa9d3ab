// Stand-in for UIL's FailReason: the code's failure callbacks take it and read nothing from it.
package com.g.a.b.a;

public class b {
}
