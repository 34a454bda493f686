/*
 * Four side values: none, left, right or both.
 */
package unnamed;

public enum Side {
   NONE,
   LEFT,
   RIGHT,
   BOTH;
}
