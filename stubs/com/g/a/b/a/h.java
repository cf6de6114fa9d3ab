// Stand-in for UIL's QueueProcessingType: the code holds it as an int, a = FIFO's ordinal.
package com.g.a.b.a;

import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

public final class h {
    public static final int a = QueueProcessingType.FIFO.ordinal();
}
