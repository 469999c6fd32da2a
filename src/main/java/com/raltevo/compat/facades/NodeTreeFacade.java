package com.raltevo.compat.facades;

import m3.h1_2;
import m3.n_2;

import util.fold.q_2;

/**
 * Navigation over q_2 chains; kind sets come back as plain ints.
 */
public interface NodeTreeFacade {
    q_2 getHead(h1_2 self);

    q_2 getTail(h1_2 self);

    q_2 getParent(q_2 self);

    q_2 getChild(q_2 self);

    q_2 getNodeDelegate(n_2 self);

    int getAggregatedChildKindSet(q_2 self);

    int getKindSet(q_2 self);
}
