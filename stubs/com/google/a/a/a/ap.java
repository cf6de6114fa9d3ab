// Stand-in for Google Analytics v3's log levels (obfuscated name kept), finest first.
package com.google.a.a.a;

public enum ap {
    VERBOSE, INFO, WARNING, ERROR
}
