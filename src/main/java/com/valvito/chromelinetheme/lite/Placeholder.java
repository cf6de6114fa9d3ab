/*
 * Empty final class with no members, state or behaviour.
 */
package com.valvito.chromelinetheme.lite;

public final class Placeholder {

}
