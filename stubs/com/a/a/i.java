// Stand-in for the material dialog library's single-choice callback: a(dialog, which).
package com.a.a;

public interface i {
    void a(c dialog, int which);
}
