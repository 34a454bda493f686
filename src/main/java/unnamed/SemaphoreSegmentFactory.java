/*
 * Function-reference object for SemaphoreSupport.createSegment: invoke unboxes the segment id from
 * p0, casts p1 to the previous SegmentNode and returns a new SegmentNode built from those and 0.
 */
package unnamed;

public final class SemaphoreSegmentFactory extends FunctionReferenceBase implements BinaryFunction
{
    public static final SemaphoreSegmentFactory CREATE_SEGMENT = new SemaphoreSegmentFactory(2, SemaphoreSupport.class, "createSegment",
            "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);

    @Override
    public final Object invoke(Object p0, Object p1)
    {
        long longValue = ((Number)p0).longValue();
        SegmentNode previous = (SegmentNode)p1;

        final int n = SemaphoreSupport.segmentSize;

        return new SegmentNode(longValue, previous, 0);
    }

    public SemaphoreSegmentFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
