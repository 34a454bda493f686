/*
 * Each wrapper is built around the shared INSTANCE of the matching numbered body, so every request
 * for a given lambda returns the identical object. The static block fills all fields before a
 * getter can run, and the getters only read them.
 */
package me.didit.sdk.features.poa.ui;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import unnamed.jn0;

/**
 * Holds six wrappers built once at class load. Numbers 2, 5 and 6 wrap scope-less Function2 bodies and
 * the rest wrap Function3 bodies, so each getter's type must match.
 */
public final class ComposableSingletons$PoaStepViewKt {
    public static final ComposableSingletons$PoaStepViewKt INSTANCE;
    /**
     * Nothing in this class reassigns these fields after the static block.
     */
    private static Function3 lambda_1;
    private static Function2 lambda_2;
    private static Function3 lambda_3;
    private static Function3 lambda_4;
    private static Function2 lambda_5;
    private static Function2 lambda_6;

    static {
        ComposableSingletons$PoaStepViewKt singleton = new ComposableSingletons$PoaStepViewKt();
        INSTANCE = singleton;
        // Reading each body's INSTANCE first runs that body class's own static block.
        ComposableSingletons$PoaStepViewKt$1 content1 = ComposableSingletons$PoaStepViewKt$1.INSTANCE;
        // Each jn0 gets a fixed int that is distinct among the six here, and every one passes
        // false.
        jn0 lambda1 = new jn0(-1009353426, false, content1);
        lambda_1 = lambda1;
        ComposableSingletons$PoaStepViewKt$2 content2 = ComposableSingletons$PoaStepViewKt$2.INSTANCE;
        jn0 lambda2 = new jn0(-1041120460, false, content2);
        lambda_2 = lambda2;
        ComposableSingletons$PoaStepViewKt$3 content3 = ComposableSingletons$PoaStepViewKt$3.INSTANCE;
        jn0 lambda3 = new jn0(1189938172, false, content3);
        lambda_3 = lambda3;
        ComposableSingletons$PoaStepViewKt$4 content4 = ComposableSingletons$PoaStepViewKt$4.INSTANCE;
        jn0 lambda4 = new jn0(-890645506, false, content4);
        lambda_4 = lambda4;
        ComposableSingletons$PoaStepViewKt$5 content5 = ComposableSingletons$PoaStepViewKt$5.INSTANCE;
        jn0 lambda5 = new jn0(726589570, false, content5);
        lambda_5 = lambda5;
        ComposableSingletons$PoaStepViewKt$6 content6 = ComposableSingletons$PoaStepViewKt$6.INSTANCE;
        jn0 lambda6 = new jn0(1396097010, false, content6);
        lambda_6 = lambda6;
    }

    /**
     * Returns wrapper 1, whose body takes a scope, a composer and an int.
     */
    public final Function3 getLambda_1$sdk_core_release() {
        return lambda_1;
    }

    /**
     * Typed Function2 because body 2 takes no scope.
     */
    public final Function2 getLambda_2$sdk_core_release() {
        return lambda_2;
    }

    /**
     * Returns wrapper 3, whose body takes a scope, a composer and an int.
     */
    public final Function3 getLambda_3$sdk_core_release() {
        return lambda_3;
    }

    /**
     * Returns wrapper 4, whose body takes a scope, a composer and an int.
     */
    public final Function3 getLambda_4$sdk_core_release() {
        return lambda_4;
    }

    /**
     * Returns wrapper 5, whose body takes only a composer and an int.
     */
    public final Function2 getLambda_5$sdk_core_release() {
        return lambda_5;
    }

    /**
     * Returns wrapper 6, whose body takes only a composer and an int.
     */
    public final Function2 getLambda_6$sdk_core_release() {
        return lambda_6;
    }
}
