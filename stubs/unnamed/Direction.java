// Stands for a layout direction (left to right, right to left) that DirectionSwitchMap maps.
package unnamed;

public enum Direction {
    Ltr, Rtl
}
