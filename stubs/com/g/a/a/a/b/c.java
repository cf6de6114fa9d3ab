// Stand-in for UIL's Md5FileNameGenerator.
package com.g.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

public class c extends Md5FileNameGenerator {
}
