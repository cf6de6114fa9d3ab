// Stand-in for UIL's HashCodeFileNameGenerator.
package com.g.a.a.a.b;

import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;

public class b extends HashCodeFileNameGenerator {
}
