// Stand-in for the material dialog library's ButtonCallback: a(dialog) positive, b(dialog)
// negative; both do nothing unless overridden.
package com.a.a;

public abstract class h {
    public void a(c dialog) {
    }

    public void b(c dialog) {
    }
}
