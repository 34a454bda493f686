// Hands a composable lambda written against the renamed composer types the wrapped composer: the runtime
// calls it with its own composer (second-to-last argument), ComposerWrapper.of wraps that, and with its own
// layout scope as the receiver, which Scopes wraps as the renamed scope types. Each wrapper is a Lambda of the
// block's arity, as the runtime's casts check it.
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

final class ComposerBlock {
    private ComposerBlock() {
    }

    /** The wrapper for a block; a block of several arities is taken as a (composer, changed) one. */
    static Object of(Object block) {
        if (block instanceof Function2) {
            return new Block2((Function2) block);
        }
        if (block instanceof Function3) {
            return new Block3((Function3) block);
        }
        return new Block4((Function4) block);
    }

    private static final class Block2 extends Lambda implements Function2 {
        private final Function2 block;

        Block2(Function2 block) {
            super(2);
            this.block = block;
        }

        @Override
        public Object invoke(Object composer, Object changed) {
            return block.invoke(ComposerWrapper.of((Composer) composer), changed);
        }
    }

    private static final class Block3 extends Lambda implements Function3 {
        private final Function3 block;

        Block3(Function3 block) {
            super(3);
            this.block = block;
        }

        @Override
        public Object invoke(Object p1, Object composer, Object changed) {
            return block.invoke(Scopes.wrap(p1), ComposerWrapper.of((Composer) composer), changed);
        }
    }

    private static final class Block4 extends Lambda implements Function4 {
        private final Function4 block;

        Block4(Function4 block) {
            super(4);
            this.block = block;
        }

        @Override
        public Object invoke(Object p1, Object p2, Object composer, Object changed) {
            return block.invoke(Scopes.wrap(p1), p2, ComposerWrapper.of((Composer) composer), changed);
        }
    }
}
