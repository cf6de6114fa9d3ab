// Stand-in for the material dialog library's Theme: a light, b dark (framework alert themes).
package com.a.a;

public final class u {
    public static final int a = android.R.style.Theme_Material_Light_Dialog_Alert;
    public static final int b = android.R.style.Theme_Material_Dialog_Alert;
}
