// Stands for the scope a cached lookup is made in (unidentified: a font/typeface lookup key part).
package unnamed;

public class LookupScope {
}
