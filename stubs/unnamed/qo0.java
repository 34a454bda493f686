// Stands for androidx.compose.runtime.ComposerImpl, with its members under their renamed names.
package unnamed;

import androidx.compose.runtime.CompositionLocal;
import kotlin.jvm.functions.Function0;

public abstract class qo0 extends jo0 {
    /** ComposerImpl.inserting, kept current after every group call. */
    public boolean S;

    public final ComposerWrapper c0(int key) {
        return (ComposerWrapper) startRestartGroup(key);
    }

    public final ScopeWrapper t() {
        return (ScopeWrapper) endRestartGroup();
    }

    public final void a0(int key) {
        startReplaceGroup(key);
    }

    /** Ends the innermost group: a node group when isNode, otherwise a replace/restartable group. */
    public abstract void p(boolean isNode);

    public final boolean D() {
        return getSkipping();
    }

    public final void U() {
        skipToGroupEnd();
    }

    public final boolean f(Object value) {
        return changed(value);
    }

    public final boolean h(Object value) {
        return changedInstance(value);
    }

    public final boolean g(boolean value) {
        return changed(value);
    }

    public final boolean d(int value) {
        return changed(value);
    }

    public final boolean c(float value) {
        return changed(value);
    }

    public final boolean e(long value) {
        return changed(value);
    }

    /** rememberedValue(), with the runtime's empty-slot marker handed on as io0.a. */
    public final Object O() {
        Object value = rememberedValue();
        return value == androidx.compose.runtime.Composer.Companion.getEmpty() ? io0.a : value;
    }

    public final void k0(Object value) {
        updateRememberedValue(value);
    }

    /** consume(local); a Density comes back as the renamed f61. */
    @SuppressWarnings("unchecked")
    public final <T> T j(CompositionLocal<T> local) {
        T value = consume(local);
        if (value instanceof androidx.compose.ui.unit.Density && !(value instanceof f61)) {
            return (T) new DensityWrapper((androidx.compose.ui.unit.Density) value);
        }
        return value;
    }

    public final LocalMapWrapper l() {
        return getCurrentCompositionLocalMap();
    }

    public final void e0() {
        startReusableNode();
    }

    public final <T> void k(Function0<? extends T> factory) {
        createNode(factory);
    }

    public final void n0() {
        useNode();
    }

    public final void W() {
        startDefaults();
    }

    public final boolean A() {
        return getDefaultsInvalid();
    }

    public final void q() {
        endDefaults();
    }

    /** The current value of a renamed composition local. */
    public final Object j(mq3 local) {
        return consume(local.real);
    }

    /** startMovableGroup(key, dataKey), as key(...) opens it. */
    public final void Y(int key, Object dataKey) {
        startMovableGroup(key, dataKey);
    }
}
