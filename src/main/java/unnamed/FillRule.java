/*
 * Two fill rules, NonZero and EvenOdd, declared in that ordinal order.
 */
package unnamed;

public enum FillRule {
    NonZero,
    EvenOdd
}
