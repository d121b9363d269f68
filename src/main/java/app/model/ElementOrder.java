/*
 * Contract exposing two characters, an integer order, a comparison of two e values, and an apply
 * step on two CallbackTargets.
 */
package app.model;

import org.commonmark.internal.e;

import app.node.CallbackTarget;

public interface ElementOrder {

    int compare(e first, e second);

    char firstChar();

    void apply(CallbackTarget first, CallbackTarget second, int i);

    int order();

    char lastChar();
}
